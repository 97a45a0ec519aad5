/*
 * Butter Knife binder that assigns AddActivity's top bar, two text inputs, date button and type
 * button from the source view by id. Each lookup throws if its view is missing or has another
 * type.
 */
package com.belsanor.cyxtzdaka.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;

public class AddActivity_ViewBinding implements Unbinder {
  public AddActivity_ViewBinding(AddActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topbar'", QMUITopBarLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.time_btn = Utils.findRequiredViewAsType(source, R.id.time_btn, "field 'time_btn'", QMUIAlphaTextView.class);
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", QMUIAlphaTextView.class);
  }

  @Override
  public void unbind() { }
}
