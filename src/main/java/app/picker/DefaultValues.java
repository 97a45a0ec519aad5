package app.picker;

import com.belsanor.cyxtzdaka.R;

/**
 * Default values of PickerOptions.
 */
public final class DefaultValues {

    /** The style the picker uses unless the options carry another. */
    public static final int theme = R.style.AppTheme;

    private DefaultValues() {
    }
}
