package app.picker;

import com.belsanor.cyxtzdaka.R;

/**
 * Drawables the selection adapters set on their item views.
 */
public final class DrawableIds {

    public static final int tagChecked = R.drawable.picker_checked;
    public static final int tagUnchecked = R.drawable.picker_unchecked;
    /** The number badge's background on a dark item (showCamera). */
    public static final int numOvalBackground = R.drawable.picker_num_oval;
    public static final int checked = R.drawable.picker_checked;
    public static final int unchecked = R.drawable.picker_unchecked;

    private DrawableIds() {
    }
}
