/*
 * Shows a number picker of drink amounts and reports the chosen amount on confirm. The picker
 * works in indexes 1 to 20. STEP turns an index into millilitres both for the labels and for the
 * value handed to the listener.
 */
package com.belsanor.cyxtzdaka.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.belsanor.cyxtzdaka.R;

/**
 * Lets the user pick an amount to drink, 50 ml to 1000 ml in steps of 50, and hands it to the
 * listener on confirm.
 */
public class DialogNumber extends Dialog {

    public interface OnNumberSelectListener {
        void onNumberSelect(int number);
    }

    private static final int STEP = 50;
    private OnNumberSelectListener listener;

    public DialogNumber(Context context) {
        super(context);
    }

    public void setOnNumberSelectListener(OnNumberSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_number);
        setTitle("喝了多少水");
        NumberPicker picker = findViewById(R.id.number_picker);
        // Twenty labels, where entry i reads (i + 1) × 50, from "50 ml" up to "1000 ml".
        String[] labels = new String[20];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (i + 1) * STEP + " ml";
        }
        // A minimum of 1 lines labels[0] up with value 1, so value × STEP always equals the amount
        // on the shown label.
        picker.setMinValue(1);
        picker.setMaxValue(labels.length);
        picker.setDisplayedValues(labels);
        // Value 4 preselects the fourth label, 200 ml.
        picker.setValue(4);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // dismiss() runs first; with no listener set, confirm only closes the dialog.
            dismiss();
            if (listener != null) {
                // For example, value 4 gives 4 × 50 = 200.
                listener.onNumberSelect(picker.getValue() * STEP);
            }
        });
    }
}
