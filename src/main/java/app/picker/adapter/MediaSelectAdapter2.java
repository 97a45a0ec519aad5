/*
 * Binds each media item into a grid cell and lets the user select it, keeping the selection in the
 * list owned by SelectableAdapter. convert first fills the thumbnail and a one-line info text. It
 * then hides every selection widget and shows only the ones the options call for. Click listeners
 * created here change that list in place and call notifyItemChanged on other rows whose badge
 * number or check state is now out of date, while the clicked row updates its own views directly.
 * The checked position read for type 3 items is set through SelectableAdapter.setCheckedPosition.
 */
package app.picker.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import app.picker.AdapterDefaults;
import app.picker.ColorIds;
import app.picker.DrawableIds;
import app.picker.ViewIds;
import app.picker.model.MediaItem;
import app.picker.model.PickerOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picks one of three selection modes from PickerOptions. With preview on, a container click goes
 * to the listener, and the number badge (multi-select) or the checkbox area (single-select)
 * toggles selection. With preview off, the container click itself toggles selection.
 */
public final class MediaSelectAdapter2 extends SelectableAdapter {

    /**
     * One formatter is built per adapter and reused for every bind; the pattern gives year, month
     * and day separated by dots.
     */
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    public MediaSelectAdapter2(@NonNull PickerOptions options,
                               @NonNull SelectionListener listener) {
        super(options, listener, AdapterDefaults.itemLayout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull MediaItem item) {
        final QMUIRadiusImageView2 imageView = helper.getView(ViewIds.thumbnail);
        // items of type 3 keep their placeholder image, tinted when a badge text colour is set
        if (item.getMediaType() == 3) {
            // ColorIds.accent is the default badgeTextColor in PickerOptions, so the tint is
            // applied only when that default was replaced; the value is passed to
            // ContextCompat.getColor, so it is a colour resource id.
            if (getOptions().getBadgeTextColor() != ColorIds.accent) {
                imageView.setColorFilter(ContextCompat.getColor
                        (this.getContext(), getOptions().getBadgeTextColor()));
            }
        } else {
            // a recycled holder may still carry a type 3 item's tint
            imageView.clearColorFilter();
            // Glide loads the image from the item's path into the thumbnail view.
            Glide.with(this.getContext()).load
                    (item.getPath()).into(imageView);
        }
        helper.setText(ViewIds.name, item.getName());
        // The info text is the first part, two tabs, the date, two tabs, then the size; for
        // example an item of another type with select index 4 and rotation 90 starts with "4x90".
        final StringBuffer sb = new StringBuffer();
        // types 2 and 3 show their duration
        if (item.getMediaType() == 2 || item.getMediaType() == 3) {
            sb.append(item.getDuration());
        } else {
            sb.append(item.getSelectIndex());
            sb.append("x");
            sb.append(item.getRotation());
        }
        sb.append("\t\t");
        // getDateAdded is passed to the Date constructor, which takes milliseconds since the
        // epoch.
        sb.append(dateFormat.format(new Date(item.getDateAdded())));
        sb.append("\t\t");
        sb.append(item.getSize());
        helper.setText(ViewIds.info, sb.toString());

        final ConstraintLayout container = helper.getView(ViewIds.container);
        final CheckBox checkBox = helper.getView(ViewIds.checkBox);
        final View checkBoxArea = helper.getView(ViewIds.checkBoxArea);
        final TextView textViewNumOval = helper.getView(ViewIds.numOval);
        final ImageView checkImage = helper.getView(ViewIds.check);

        // Camera mode only adds white styling and a badge background; nothing here undoes it when
        // the option is off.
        if (getOptions().getShowCamera()) {
            helper.setTextColor(ViewIds.name, Color.WHITE);
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
            textViewNumOval.setBackgroundResource(DrawableIds.numOvalBackground);
        }

        // Holders are recycled, so every bind starts with all selection widgets hidden and
        // unchecked as needed; the branches below show only what the current mode uses.
        checkBox.setVisibility(View.GONE);
        checkBoxArea.setVisibility(View.GONE);
        checkImage.setVisibility(View.GONE);
        checkBox.setChecked(getSelectedItemsInternal().contains(item));
        textViewNumOval.setVisibility(View.GONE);
        // The badge shows the 1-based place in the selection list: an item at index 0 shows "1",
        // and an unselected item (indexOf gives -1) shows an empty string.
        final int selectIndex = getSelectedItemsInternal().indexOf(item);
        textViewNumOval.setText(selectIndex < 0 ? "" : String.valueOf(selectIndex + 1));

        // For type 3 items the check image marks the row whose adapter position equals
        // checkedPosition.
        if (item.getMediaType() == 3) {
            checkImage.setVisibility(View.VISIBLE);
            checkImage.setImageResource(getCheckedPositionInternal() == this.getItemPosition(item) ?
                    DrawableIds.checked : DrawableIds.unchecked);
        }
        if (getOptions().getEnablePreview()) {
            // In preview mode a container tap goes to the listener with the thumbnail view, and
            // selection moves to the badge or the checkbox area.
            container.setOnClickListener(v -> getListener().onItemClick(imageView, item));
            if (getOptions().getMultiSelect()) {
                textViewNumOval.setVisibility(View.VISIBLE);
                // Toggles this item. A selected item is removed. Otherwise the item is appended
                // while the list is under maxCount, swapped in when maxCount is 1, or refused
                // through onLimitReached.
                textViewNumOval.setOnClickListener(v -> {
                    if (getSelectedItemsInternal().contains(item)) {
                        // After the removal, every later item's number drops by one, so notifyItemChanged runs for
                        // each of them from the removed index on.
                        final int index = getSelectedItemsInternal().indexOf(item);
                        getSelectedItemsInternal().remove(index);
                        // For example, with [A, B, C] selected and A removed, B and C are rebound
                        // and show 1 and 2.
                        for (int i = index, i_length = getSelectedItemsInternal().size(); i < i_length; i++) {
                            this.notifyItemChanged(this.getItemPosition(getSelectedItemsInternal().get(i)));
                        }
                        // This row is not notified, so its own badge is cleared directly.
                        textViewNumOval.setText("");
                    } else {
                        // With maxCount 0 or less, both this test and the maxCount == 1 test fail,
                        // so every attempt ends in onLimitReached.
                        if (getSelectedItemsInternal().size() < getOptions().getMaxCount()) {
                            getSelectedItemsInternal().add(item);
                        } else {
                            // Reaching here means the list already holds at least maxCount items,
                            // so with maxCount 1 index 0 exists.
                            if (getOptions().getMaxCount() == 1) {
                                final int oldPos = this.getItemPosition(getSelectedItemsInternal().get(0));
                                getSelectedItemsInternal().clear();
                                getSelectedItemsInternal().add(item);
                                // The old item's view still shows its badge, so notifyItemChanged runs on its
                                // former getItemPosition after the swap.
                                this.notifyItemChanged(oldPos);
                            } else {
                                getListener().onLimitReached();
                                return;
                            }
                        }
                        // The new item was appended last, so its number is the list size: with two
                        // items already chosen the badge reads "3".
                        textViewNumOval.setText(String.valueOf(getSelectedItemsInternal().size()));
                    }
                });
            } else {
                checkBox.setVisibility(View.VISIBLE);
                checkBoxArea.setVisibility(View.VISIBLE);
                // Uses the same toggle rules as the badge listener, but shows the result in the
                // checkbox instead of a number.
                checkBoxArea.setOnClickListener(v -> {
                    if (getSelectedItemsInternal().contains(item)) {
                        final int index = getSelectedItemsInternal().indexOf(item);
                        getSelectedItemsInternal().remove(index);
                        for (int i = index, i_length = getSelectedItemsInternal().size(); i < i_length; i++) {
                            this.notifyItemChanged(this.getItemPosition(getSelectedItemsInternal().get(i)));
                        }
                        checkBox.setChecked(false);
                    } else {
                        if (getSelectedItemsInternal().size() < getOptions().getMaxCount()) {
                            getSelectedItemsInternal().add(item);
                        } else {
                            if (getOptions().getMaxCount() == 1) {
                                final int oldPos = this.getItemPosition(getSelectedItemsInternal().get(0));
                                getSelectedItemsInternal().clear();
                                getSelectedItemsInternal().add(item);
                                this.notifyItemChanged(oldPos);
                            } else {
                                getListener().onLimitReached();
                                return;
                            }
                        }
                        checkBox.setChecked(true);
                    }
                });
            }
        } else {
            // Without preview the whole cell toggles selection. Only the badge or the checkbox is
            // shown, yet both are updated on each tap.
            if (getOptions().getMultiSelect()) {
                textViewNumOval.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }
            container.setOnClickListener(v -> {
                if (getSelectedItemsInternal().contains(item)) {
                    final int index = getSelectedItemsInternal().indexOf(item);
                    getSelectedItemsInternal().remove(index);
                    for (int i = index, i_length = getSelectedItemsInternal().size(); i < i_length; i++) {
                        this.notifyItemChanged(this.getItemPosition(getSelectedItemsInternal().get(i)));
                    }
                    // Both widgets are reset because either one may be the visible indicator in
                    // this mode.
                    checkBox.setChecked(false);
                    textViewNumOval.setText("");
                } else {
                    if (getSelectedItemsInternal().size() < getOptions().getMaxCount()) {
                        getSelectedItemsInternal().add(item);
                    } else {
                        if (getOptions().getMaxCount() == 1) {
                            final int oldPos = this.getItemPosition(getSelectedItemsInternal().get(0));
                            getSelectedItemsInternal().clear();
                            getSelectedItemsInternal().add(item);
                            this.notifyItemChanged(oldPos);
                        } else {
                            this.getListener().onLimitReached();
                            return;
                        }
                    }
                    checkBox.setChecked(true);
                    textViewNumOval.setText(String.valueOf(
                            getSelectedItemsInternal().size()));
                }
            });
        }
    }
}
