/*
 * Parcelable holder for three strings: theme, path and name. writeToParcel sends them in that
 * order and the Parcel constructor reads them back in the same order. setTheme and setPath return
 * the instance so calls can be chained. name has no setter and is assigned only from a parcel.
 */
package app.picker.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ThemeOptions implements Parcelable {
    private String theme = "Light";
    private String path = "";
    private String name = "";

    /**
     * A null read, which happens when null was written, falls back to the field's default, so the
     * getters return no null after a parcel round trip.
     */
    public ThemeOptions(Parcel source) {
        theme = source.readString();
        if (theme == null) {
            theme = "Light";
        }
        path = source.readString();
        if (path == null) {
            path = "";
        }
        name = source.readString();
        if (name == null) {
            name = "";
        }
    }

    public ThemeOptions() {
    }

    public final String getPath() {
        return this.path;
    }

    public final ThemeOptions setPath(@NonNull String path) {
        this.path = path;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.theme);
        dest.writeString(this.path);
        dest.writeString(this.name);
    }

    public final ThemeOptions setTheme(@NonNull String theme) {
        this.theme = theme;
        return this;
    }

    public final String getTheme() {
        return this.theme;
    }


    public final String getName() {
        return this.name;
    }

    public static final class ThemeOptionsCreator implements Parcelable.Creator<ThemeOptions> {
        @Override
        public ThemeOptions createFromParcel(Parcel in) {
            return new ThemeOptions(in);
        }

        @Override
        public ThemeOptions[] newArray(int size) {
            return new ThemeOptions[size];
        }

    }

    /**
     * Android's Parcelable mechanism requires this public static field named CREATOR.
     */
    public static final ThemeOptionsCreator CREATOR = new ThemeOptionsCreator();
}
