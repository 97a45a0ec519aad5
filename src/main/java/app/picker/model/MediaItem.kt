/*
 * Holds the metadata of one local media file and implements Parcelable so that it can be passed
 * between Android components. Equality and the hash code rest only on path, so the adapter's
 * contains and indexOf calls treat any two instances with the same path as the same item. The
 * Parcel constructor reads the fields in exactly the order that writeToParcel writes them.
 */
package app.picker.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

class MediaItem() : Parcelable {
    /*媒体唯一本地地址*/
    var path = ""
    /*媒体名称*/
    var name = ""
    /*媒体被选中的位置*/
    var selectIndex = 0
    /*媒体旋转角度*/
    var rotation = 0
    /*媒体大小，字节*/
    var sizeBytes = 0L
    /*媒体大小，字符串*/
    var size = "0B"
    /*媒体最后修改时间*/
    var lastModified = 0L
    /*媒体时长*/
    var duration = "00:00"
    /*媒体添加时间*/
    var dateAdded =
        Calendar.getInstance().timeInMillis
    /*媒体类型*/
    var mediaType =
        1

    /**
     * Only path is compared, so two items that differ in name, size or type but share a path are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MediaItem
        if (path != other.path) return false
        return true
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    /**
     * The read order must match writeToParcel field by field, or later values are misread. A null
     * string becomes "", not the field default, so size and duration can end up empty instead of
     * "0B" or "00:00".
     */
    constructor(parcel: Parcel) : this() {
        path = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        selectIndex = parcel.readInt()
        rotation = parcel.readInt()
        sizeBytes = parcel.readLong()
        size = parcel.readString() ?: ""
        lastModified = parcel.readLong()
        duration = parcel.readString() ?: ""
        dateAdded = parcel.readLong()
        mediaType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeInt(selectIndex)
        parcel.writeInt(rotation)
        parcel.writeLong(sizeBytes)
        parcel.writeString(size)
        parcel.writeLong(lastModified)
        parcel.writeString(duration)
        parcel.writeLong(dateAdded)
        parcel.writeInt(mediaType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR, which is why the companion object carries
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
