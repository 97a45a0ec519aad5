/*
 * Holds the state shared by media picker adapters: the options, the listener, a live list of
 * selected items seeded from the options' preselected items, and one checked position. Subclasses
 * read and change that state through the protected getters while binding rows. Outside callers get
 * the same list object from getSelectedItems and move the checked mark with setCheckedPosition,
 * which refreshes the affected rows.
 */
package app.picker.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;

import app.picker.model.MediaItem;
import app.picker.model.PickerOptions;

import java.util.ArrayList;

public abstract class SelectableAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> implements DraggableModule {

    private final PickerOptions options;
    private final SelectionListener listener;
    /**
     * The order of this list is the selection order that the numbered badges display.
     */
    private final ArrayList<MediaItem> selectedItems;
    /**
     * -1 means no row is checked.
     */
    private int checkedPosition = -1;

    /**
     * Returns the live list, not a copy, so changes made through it show up in later binds.
     */
    public final ArrayList<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    public final int getSelectedCount() {
        return selectedItems.size();
    }

    public final int getCheckedPosition() {
        return checkedPosition;
    }

    public final void setCheckedPosition(final int checkedPosition) {
        // Does nothing when the position is unchanged. Otherwise notifyItemChanged runs on both the old and the
        // new value, including -1 if nothing was checked before.
        if (checkedPosition == this.checkedPosition) {
            return;
        }
        final int old = this.checkedPosition;
        this.checkedPosition = checkedPosition;
        notifyItemChanged(old);
        notifyItemChanged(this.checkedPosition);
    }

    public SelectableAdapter(@NonNull PickerOptions options,
                             @NonNull SelectionListener listener, int layoutResId) {
        super(layoutResId, null);
        this.options = options;
        this.listener = listener;
        this.selectedItems = new ArrayList<>();
        // addAll copies the references into this new list, so adding or removing selections here
        // does not change options.getItems().
        this.selectedItems.addAll(this.options.getItems());
    }

    protected final SelectionListener getListener() {
        return this.listener;
    }

    protected final ArrayList<MediaItem> getSelectedItemsInternal() {
        return this.selectedItems;
    }

    protected final int getCheckedPositionInternal() {
        return this.checkedPosition;
    }

    protected final PickerOptions getOptions() {
        return this.options;
    }
}
