/*
 * Screen for adding a checklist entry with a title, content, a type picked from a three-item menu,
 * and a date picked in a dialog. The dialogs write the chosen type, its index and the date into
 * fields. The top bar's save button reads those fields together with the two text boxes and, if
 * all are present, saves a new BjModel through LitePal and closes the screen.
 */
package com.belsanor.cyxtzdaka.activty;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.belsanor.cyxtzdaka.R;
import com.belsanor.cyxtzdaka.ad.AdActivity;
import com.belsanor.cyxtzdaka.util.DateUtils;
import com.belsanor.cyxtzdaka.entity.BjModel;

public class AddActivity extends AdActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout topbar;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.time_btn)
    QMUIAlphaTextView time_btn;
    @BindView(R.id.et_type)
    QMUIAlphaTextView et_type;

    /**
     * type holds the chosen menu label, and typeIndex holds its position in the menu, with -1
     * until a choice is made. date stays null until the picker sets it.
     */
    private String type;
    private String date;
    private int typeIndex = -1;

    private void onBackClick(View v) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }

    /**
     * Checks run in the order title, type, date, content. The first empty one shows its toast and
     * returns, so nothing is saved and the screen stays open.
     */
    private void saveEntry() {
        String title = et_title.getText().toString();
        String content = et_content.getText().toString();

        if (TextUtils.isEmpty(title)) {
            Toast.makeText(activity, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(type)) {
            Toast.makeText(activity, "类型不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(date)) {
            Toast.makeText(activity, "日期不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(activity, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // New entries always start unfinished. hour gets the current date and time, type gets the
        // menu index, and item gets the label text.
        BjModel bjModel = new BjModel();
        bjModel.setTitle(title);
        bjModel.setContent(content);
        bjModel.setDate(date);
        bjModel.setFinish(false);
        bjModel.setHour(DateUtils.currentDateTime());
        bjModel.setType(typeIndex);
        bjModel.setItem(type);

        // save is the LitePal persistence call for the model. The success toast and finish run
        // only after it.
        bjModel.save();


        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();

        finish();
    }


    @Override
    protected void init() {
        topbar.setTitle("添加我的清单");
        topbar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onBackClick(v));

        Button button = topbar.addRightTextButton("保存", R.id.topbar_right_btn);
        button.setTextColor(Color.parseColor("#787677"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEntry();
            }
        });
        time_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        et_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });

    }

    private void showTypeDialog() {
        // which is the index into items, so picking the second label stores that label in type and
        // sets typeIndex to 1.
        final String[] items = new String[]{"个人", "工作", "生活"};
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MenuDialogBuilder(context)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        type = items[which];
                        et_type.setText(type);
                        typeIndex = which;
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showDatePicker() {
        // The picker only opens on API 24 or newer, the level where the context-only
        // DatePickerDialog constructor exists. On older devices a tap does nothing, date stays
        // empty, and saveEntry stops at the date check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DatePickerDialog dialog = new DatePickerDialog(context);
            dialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Joins the picker's values with hyphens and no zero padding. The picker's month
                    // is 0-based, so April 7 2024 (month 3) gives "2024-4-7".
                    date = year + "-" + (month + 1) + "-" + dayOfMonth;
                    time_btn.setText(date);
                }
            });
            dialog.show();

        }
    }
}
