/*
 * Binds one MediaItem into a grid cell and wires the taps that change the selection held by
 * SelectableAdapter. Each bind loads or tints the thumbnail, fills in the duration, resets every
 * selection indicator and then shows the ones that fit the options. The order of
 * selectedItemsInternal is the selection order, and each cell shows its 1-based index in that
 * list. Three modes exist. With preview and multiSelect, the oval number toggles selection. With
 * preview and single mode, a checkbox click area toggles it. Without preview, tapping the photo
 * toggles it. A full list either swaps the one slot when maxCount is 1 or calls
 * listener.onLimitReached.
 */
package app.picker.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.picker.AdapterDefaults
import app.picker.ColorIds
import app.picker.DrawableIds
import app.picker.ViewIds
import app.picker.model.MediaItem
import app.picker.model.PickerOptions
import app.ui.util.DisplayUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

/**
 * Selection state is read from selectedItemsInternal and checkedPositionInternal, which come from
 * SelectableAdapter. This class only reads and changes them for the cell being bound.
 */
class MediaSelectAdapter(options: PickerOptions, listener: SelectionListener) :
    SelectableAdapter(options, listener, AdapterDefaults.itemMedia) {
    override fun convert(helper: BaseViewHolder, item: MediaItem) {
        // The position is used here only to compare against checkedPositionInternal for the type 3
        // tag icon.
        val position = getItemPosition(item)
        val ivPhoto = helper.getView<QMUIRadiusImageView2>(ViewIds.ivPhoto)
        // Type 3 gets no Glide load. It is only tinted, and only when the badge colour is not the
        // default tint. Other types clear the tint that a recycled type 3 cell may have left.
        if (item.mediaType == 3) {
            if (options.badgeTextColor != ColorIds.defaultTint) {
                ivPhoto.setColorFilter(ContextCompat.getColor(context, options.badgeTextColor))
            }
        } else {
            ivPhoto.clearColorFilter()
            Glide.with(context).load(item.path).into(ivPhoto)
        }
        // Types 2 and 3 show their duration string. Every other type gets an empty string so that
        // a recycled cell does not keep an old duration.
        val isVideo = item.mediaType == 2
                || item.mediaType == 3
        if (isVideo) {
            helper.setText(ViewIds.tvDuration, item.duration)
        } else {
            helper.setText(ViewIds.tvDuration, "")
        }
        val checkBox = helper.getView<CheckBox>(ViewIds.checkBox)
        val checkBoxClickView = helper.getView<View>(ViewIds.checkBoxClick)
        val tvNumBlue = helper.getView<TextView>(ViewIds.tvNumBlue)
        val tvNumBlueOval = helper.getView<TextView>(ViewIds.tvNumBlueOval)
        val ivTag = helper.getView<ImageView>(ViewIds.ivTag)
        // Every indicator is hidden first because cells are recycled. The branches below show
        // again only what the current mode needs.
        checkBox.visibility = View.GONE
        checkBoxClickView.visibility = View.GONE
        ivTag.visibility = View.GONE
        checkBox.isChecked = selectedItemsInternal.contains(item)
        tvNumBlue.visibility = View.GONE
        tvNumBlueOval.visibility = View.GONE
        // The number is the 1-based place in the selection order. For example, the third item
        // selected shows "3", and an item that is not selected shows an empty string.
        val selectedIndex = selectedItemsInternal.indexOf(item)
        tvNumBlue.text = if (selectedIndex < 0) "" else (selectedIndex + 1).toString()
        tvNumBlueOval.text =
            if (selectedIndex < 0) "" else (selectedIndex + 1).toString()
        // The number badge gets a 1dp outline in options.accentColor. The cast needs the badge
        // background to be a GradientDrawable.
        val shape = tvNumBlue.background as GradientDrawable
        shape.setStroke(DisplayUtils.dp2px(context, 1), ContextCompat.getColor(context, options.accentColor))
        tvNumBlue.background = shape
        // The tag marks the single position stored in checkedPositionInternal, which is separate
        // from the selectedItemsInternal list.
        if (item.mediaType == 3) {
            ivTag.visibility = View.VISIBLE
            ivTag.setImageResource(if (checkedPositionInternal == position) DrawableIds.tagChecked else DrawableIds.tagUnchecked)
        }
        // With preview on, a tap on the photo is passed to listener.onItemClick, so selecting has
        // to go through the oval or the checkbox instead.
        if (options.enablePreview) {
            ivPhoto.setOnClickListener(View.OnClickListener {
                listener.onItemClick(ivPhoto, item)
            })
            if (options.multiSelect) {
                tvNumBlueOval.visibility = View.VISIBLE
                tvNumBlueOval.setOnClickListener(View.OnClickListener {
                    // Removing an item moves every later item up one slot, so their numbers drop
                    // by one. The loop rebinds them. For example, removing B from [A,B,C,D]
                    // rebinds C and D, which now show 2 and 3.
                    if (selectedItemsInternal.contains(item)) {
                        val startIndex = selectedItemsInternal.indexOf(item)
                        selectedItemsInternal.removeAt(startIndex)
                        val size = selectedItemsInternal.size
                        for (i in startIndex until size) {
                            notifyItemChanged(getItemPosition(selectedItemsInternal[i]))
                        }
                        // Only this cell is updated directly. The cells after it were already
                        // refreshed by the loop.
                        tvNumBlueOval.text = ""
                    } else {
                        if (selectedItemsInternal.size < options.maxCount) {
                            selectedItemsInternal.add(item)
                        } else {
                            // When the list is full, it holds at least one item, so index 0
                            // exists. With maxCount 1, the new pick replaces the old one and the
                            // old cell is rebound so that it clears.
                            if (options.maxCount == 1) {
                                val oldPosition = getItemPosition(selectedItemsInternal[0])
                                selectedItemsInternal.clear()
                                selectedItemsInternal.add(item)
                                notifyItemChanged(oldPosition)
                            } else {
                                listener.onLimitReached()
                                return@OnClickListener
                            }
                        }
                        // The new item was appended, so its 1-based number equals the new size.
                        tvNumBlueOval.text = selectedItemsInternal.size.toString()
                    }
                })
            } else {
                // This is single mode with preview. The checkbox only displays state, and the
                // separate click view toggles it.
                checkBox.visibility = View.VISIBLE
                checkBoxClickView.visibility = View.VISIBLE
                checkBoxClickView.setOnClickListener(View.OnClickListener {
                    if (selectedItemsInternal.contains(item)) {
                        val startIndex = selectedItemsInternal.indexOf(item)
                        selectedItemsInternal.removeAt(startIndex)
                        val size = selectedItemsInternal.size
                        for (i in startIndex until size) {
                            notifyItemChanged(getItemPosition(selectedItemsInternal[i]))
                        }
                        checkBox.isChecked = false
                    } else {
                        if (selectedItemsInternal.size < options.maxCount) {
                            selectedItemsInternal.add(item)
                        } else {
                            if (options.maxCount == 1) {
                                val oldPosition = getItemPosition(selectedItemsInternal[0])
                                selectedItemsInternal.clear()
                                selectedItemsInternal.add(item)
                                notifyItemChanged(oldPosition)
                            } else {
                                listener.onLimitReached()
                                return@OnClickListener
                            }
                        }
                        checkBox.isChecked = true
                    }
                })
            }
        } else {
            // Without preview, multi mode shows the number only on selected cells, and single mode
            // always shows the checkbox.
            if (options.multiSelect) {
                if (selectedItemsInternal.contains(item)) {
                    tvNumBlue.visibility = View.VISIBLE
                } else {
                    tvNumBlue.visibility = View.GONE
                }
            } else {
                checkBox.visibility = View.VISIBLE
            }
            // With preview off, tapping the photo itself toggles selection.
            ivPhoto.setOnClickListener(View.OnClickListener {
                if (selectedItemsInternal.contains(item)) {
                    val startIndex = selectedItemsInternal.indexOf(item)
                    selectedItemsInternal.removeAt(startIndex)
                    val size = selectedItemsInternal.size
                    for (i in startIndex until size) {
                        notifyItemChanged(getItemPosition(selectedItemsInternal[i]))
                    }
                    checkBox.isChecked = false
                    tvNumBlue.visibility = View.GONE
                } else {
                    if (selectedItemsInternal.size < options.maxCount) {
                        selectedItemsInternal.add(item)
                        checkBox.isChecked = true
                        // Appending never changes the numbers of items chosen earlier, so only
                        // this cell needs new text.
                        tvNumBlue.text = selectedItemsInternal.size.toString()
                        if (options.multiSelect) {
                            tvNumBlue.visibility = View.VISIBLE
                        }
                    } else {
                        if (options.maxCount == 1) {
                            val oldPosition = getItemPosition(selectedItemsInternal[0])
                            selectedItemsInternal.clear()
                            selectedItemsInternal.add(item)
                            notifyItemChanged(oldPosition)
                            checkBox.isChecked = true
                            tvNumBlue.text = selectedItemsInternal.size.toString()
                            if (options.multiSelect) {
                                tvNumBlue.visibility = View.VISIBLE
                            }
                        } else {
                            // Nothing follows in this branch, so no early return is needed here.
                            listener.onLimitReached()
                        }
                    }
                }
            })
        }
    }
}
