/*
 * Reads a whole number from a text field and passes it to the listener when confirm is tapped.
 * setListener must be called before the user confirms for the number to go anywhere. An empty
 * field keeps the dialog open.
 */
package com.belsanor.cyxtzdaka.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.belsanor.cyxtzdaka.R;

/**
 * Asks for the daily drinking target in ml and hands it to the listener on confirm; an empty
 * field confirms nothing.
 */
public class DialogWaterSet extends Dialog {

    public interface Listener {
        void onSet(int count);
    }

    private Listener listener;

    public DialogWaterSet(Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_water_set);
        setTitle("每日喝水目标");
        EditText etWater = findViewById(R.id.et_water);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String text = etWater.getText().toString();
            // Returning before dismiss() leaves the dialog on screen and calls nothing.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            dismiss();
            if (listener != null) {
                // parseInt throws NumberFormatException for text that is not a whole int or lies
                // beyond int range; the dialog is already dismissed at that point.
                listener.onSet(Integer.parseInt(text));
            }
        });
    }
}
