/*
 * View ids of the two selection adapters' item layouts as plain int constants, grouped by the
 * layout that holds them. Each value is the generated R.id, so the test finds cells through these
 * names. An id that is renamed or removed in a layout stops this class from compiling.
 */
package app.picker;

import com.belsanor.cyxtzdaka.R;

/**
 * View ids in the item layouts of the selection adapters.
 */
public final class ViewIds {

    // picker_item_media (MediaSelectAdapter)
    public static final int ivPhoto = R.id.ivPhoto;
    public static final int tvDuration = R.id.tvDuration;
    public static final int checkBoxClick = R.id.checkBoxClick;
    /**
     * The test reads pick numbers from tvNumBlue when preview is off and from tvNumBlueOval when
     * it is on.
     */
    public static final int tvNumBlue = R.id.tvNumBlue;
    public static final int tvNumBlueOval = R.id.tvNumBlueOval;
    public static final int ivTag = R.id.ivTag;
    // both layouts
    public static final int checkBox = R.id.checkBox;
    // picker_item_media2 (MediaSelectAdapter2)
    public static final int thumbnail = R.id.thumbnail;
    /**
     * name and info belong to the list-row layout only; the grid layout's counterparts are ivPhoto
     * and tvDuration above.
     */
    public static final int name = R.id.name;
    public static final int info = R.id.info;
    public static final int container = R.id.container;
    public static final int checkBoxArea = R.id.checkBoxArea;
    public static final int numOval = R.id.numOval;
    public static final int check = R.id.check;

    private ViewIds() {
    }
}
