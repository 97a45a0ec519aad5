package app.picker;

import com.belsanor.cyxtzdaka.R;

/**
 * Colour resources used as the picker's default colours.
 */
public final class ColorIds {

    public static final int title = R.color.picker_title;
    public static final int subtitle = R.color.picker_subtitle;
    public static final int divider = R.color.picker_divider;
    public static final int selector = R.color.picker_selector;
    public static final int accent = R.color.picker_accent;
    /** The default badge text colour, for which MediaSelectAdapter leaves type 3 items untinted. */
    public static final int defaultTint = R.color.picker_accent;

    private ColorIds() {
    }
}
