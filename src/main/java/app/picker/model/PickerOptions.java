/*
 * Carries the picker's settings between components as a Parcelable. Each field starts with the
 * default from its initializer. The Parcel constructor then overwrites the fields that
 * writeToParcel sends, reading them in exactly the written order and replacing a null string with
 * its default. The ignorePaths and items lists are neither written nor read, so a copy rebuilt
 * from a parcel holds empty lists.
 */
package app.picker.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.picker.ColorIds;
import app.picker.DefaultValues;

import java.util.ArrayList;

public final class PickerOptions implements Parcelable {

    private String theme = "Light";
    private int themeValue = DefaultValues.theme;
    /**
     * Initializers run in textual order, so bgColor copies titleColor after titleColor is already
     * set.
     */
    private String title = "", subtitle = "", folder = "";
    private int titleColor = ColorIds.title, subtitleColor = ColorIds.subtitle,
            gridSpan, lastPosition = -1, minCount, maxCount = 1,
            bgColor = titleColor, dividerColor = ColorIds.divider, sortMode;
    /**
     * checkColor and badgeColor chain back to selectorColor, so all three start as
     * ColorIds.selector; moving a declaration above the one it copies would not compile.
     */
    private int toolbarColor = Color.parseColor("#666666"),
            selectorColor = ColorIds.selector, checkColor = selectorColor,
            badgeColor = checkColor;
    public int getSpacing() {
        return spacing;
    }

    private int spacing = 24, columnCount = 3;

    public int getBadgeColor() {
        return badgeColor;
    }

    public int getCheckColor() {
        return checkColor;
    }

    private boolean showCamera, multiSelect, enablePreview = true;
    /**
     * badgeTextColor starts equal to accentColor, which is ColorIds.accent; MediaSelectAdapter2
     * tints type 3 thumbnails only when the two differ.
     */
    private int accentColor = ColorIds.accent, badgeTextColor = accentColor, gridMode = 1;

    /**
     * Returns the live list; SelectableAdapter copies its contents into its selection when it is
     * constructed.
     */
    public ArrayList<MediaItem> getItems() {
        return items;
    }

    private int maxSize = 1024;

    public int getSelectorColor() {
        return selectorColor;
    }

    public boolean getMultiSelect() {
        return multiSelect;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public final void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    private int orientation = -1;
    private String tip = "";

    private ArrayList<String> ignorePaths = new ArrayList<>();

    /**
     * Not part of the parcel, so items added here stay only on this instance.
     */
    private ArrayList<MediaItem> items = new ArrayList<>();

    /**
     * newArray only allocates an array of null slots of the requested size.
     */
    public static final class PickerOptionsCreator implements Parcelable.Creator<PickerOptions> {
        @Override
        public PickerOptions createFromParcel(Parcel in) {
            return new PickerOptions(in);
        }

        @Override
        public PickerOptions[] newArray(int size) {
            return new PickerOptions[size];
        }

    }

    /**
     * Android's Parcelable mechanism requires a public static field named exactly CREATOR.
     */
    public static final PickerOptionsCreator CREATOR = new PickerOptionsCreator();

    private int pageSize = 1;

    /**
     * Written as the last int of the parcel and read back unchanged.
     */
    private int flags = 4097;

    /**
     * Reads must mirror writeToParcel field for field; adding a read or write on only one side
     * shifts every later value into the wrong field.
     */
    public PickerOptions(Parcel source) {
        theme = source.readString();
        // readString yields null when null was written, so a null read here comes back as the
        // default.
        if (theme == null) {
            theme = "Light";
        }
        themeValue = source.readInt();
        title = source.readString();
        if (title == null) {
            title = "";
        }
        titleColor = source.readInt();
        subtitle = source.readString();
        if (subtitle == null) {
            subtitle = "";
        }
        subtitleColor = source.readInt();
        sortMode = source.readInt();
        folder = source.readString();
        if (folder == null) {
            folder = "";
        }
        bgColor = source.readInt();
        dividerColor = source.readInt();
        gridSpan = source.readInt();
        lastPosition = source.readInt();
        minCount = source.readInt();
        toolbarColor = source.readInt();
        selectorColor = source.readInt();
        checkColor = source.readInt();
        badgeColor = source.readInt();
        spacing = source.readInt();
        columnCount = source.readInt();
        // Each boolean is sent as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        showCamera = (source.readByte() != 0);
        multiSelect = (source.readByte() != 0);
        enablePreview = (source.readByte() != 0);
        accentColor = source.readInt();
        badgeTextColor = source.readInt();
        gridMode = source.readInt();
        maxCount = source.readInt();
        maxSize = source.readInt();
        orientation = source.readInt();
        tip = source.readString();
        if (tip == null) {
            tip = "";
        }
        pageSize = source.readInt();
        flags = source.readInt();
    }

    /**
     * Keeps every initializer default, including maxCount 1 and enablePreview true.
     */
    public PickerOptions() {
    }

    public final int getThemeValue() {
        return this.themeValue;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleColor() {
        return this.titleColor;
    }


    public final String getSubtitle() {
        return this.subtitle;
    }

    public final int getSubtitleColor() {
        return this.subtitleColor;
    }

    public final int getSortMode() {
        return this.sortMode;
    }

    public final String getFolder() {
        return this.folder;
    }

    public final void setFolder(@NonNull String folder) {
        this.folder = folder;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final int getDividerColor() {
        return this.dividerColor;
    }

    public final int getGridSpan() {
        return this.gridSpan;
    }


    public final int getMinCount() {
        return this.minCount;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }


    public final int getToolbarColor() {
        return this.toolbarColor;
    }



    public final String getTheme() {
        return this.theme;
    }

    public final int getAccentColor() {
        return this.accentColor;
    }

    public final int getBadgeTextColor() {
        return this.badgeTextColor;
    }

    public final int getGridMode() {
        return this.gridMode;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final String getTip() {
        return this.tip;
    }

    public final ArrayList<String> getIgnorePaths() {
        return this.ignorePaths;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    @Override
    public int describeContents() {
        // 0 declares that the written data contains no file descriptors.
        return 0;
    }

    public final boolean getShowCamera() {
        return this.showCamera;
    }

    public final boolean getEnablePreview() {
        return this.enablePreview;
    }

    public final int getLastPosition() {
        return this.lastPosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads, so keep both in step.
        dest.writeString(theme);
        dest.writeInt(themeValue);
        dest.writeString(title);
        dest.writeInt(titleColor);
        dest.writeString(subtitle);
        dest.writeInt(subtitleColor);
        dest.writeInt(sortMode);
        dest.writeString(folder);
        dest.writeInt(bgColor);
        dest.writeInt(dividerColor);
        dest.writeInt(gridSpan);
        dest.writeInt(lastPosition);
        dest.writeInt(minCount);
        dest.writeInt(toolbarColor);
        dest.writeInt(selectorColor);
        dest.writeInt(checkColor);
        dest.writeInt(badgeColor);
        dest.writeInt(spacing);
        dest.writeInt(columnCount);
        dest.writeByte(showCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(multiSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(enablePreview ? (byte) 1 : (byte) 0);
        dest.writeInt(accentColor);
        dest.writeInt(badgeTextColor);
        dest.writeInt(gridMode);
        dest.writeInt(maxCount);
        dest.writeInt(maxSize);
        dest.writeInt(orientation);
        dest.writeString(tip);
        dest.writeInt(pageSize);
        // this. is needed because the parameter flags hides the field of the same name; the
        // parameter's value is never written.
        dest.writeInt(this.flags);
    }
}
