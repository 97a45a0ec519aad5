package app.picker;

import com.belsanor.cyxtzdaka.R;

/**
 * Item layouts of the selection adapters.
 */
public final class AdapterDefaults {

    /** One grid cell of MediaSelectAdapter. */
    public static final int itemMedia = R.layout.picker_item_media;
    /** One list row of MediaSelectAdapter2. */
    public static final int itemLayout = R.layout.picker_item_media2;

    private AdapterDefaults() {
    }
}
