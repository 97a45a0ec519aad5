package app.picker.adapter;

import android.view.View;

import app.picker.model.MediaItem;

/**
 * Callbacks from the selection adapters. onLimitReached fires only when maxCount is not 1, because
 * a limit of 1 swaps the selection instead.
 */
public interface SelectionListener {

    /**
     * Called when an item is clicked while preview is enabled.
     *
     * @param imageView The thumbnail view of the clicked item.
     * @param image     The clicked item.
     */
    void onItemClick(View imageView, MediaItem image);

    /**
     * Called when an item cannot be selected because the number of
     * selected images has reached the maximum.
     */
    void onLimitReached();
}
