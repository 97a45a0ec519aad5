/*
 * Drives both selection adapters in a Robolectric activity. It checks taps, single and multiple
 * selection, pick-order badges and the max-count limit. It also checks that a reused cell resets
 * its tint and tag, and that the option and item types survive a Parcel. show() builds an adapter
 * over three type 3 items and resets what the listener recorded. view() runs the main looper
 * before looking up a cell, and tap() and badge() go through it.
 */
package app.picker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsanor.cyxtzdaka.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.picker.adapter.MediaSelectAdapter;
import app.picker.adapter.MediaSelectAdapter2;
import app.picker.adapter.SelectableAdapter;
import app.picker.adapter.SelectionListener;
import app.picker.model.MediaItem;
import app.picker.model.PickerOptions;
import app.picker.model.ThemeOptions;

@RunWith(RobolectricTestRunner.class)
public class MediaSelectAdapterTest {

    /**
     * Every item passed to onItemClick, in order; show() clears it.
     */
    private final List<MediaItem> clicked = new ArrayList<>();
    /**
     * Counts onLimitReached calls; show() resets it to 0.
     */
    private int limits;
    private final SelectionListener listener = new SelectionListener() {
        @Override
        public void onItemClick(View imageView, MediaItem image) {
            clicked.add(image);
        }

        @Override
        public void onLimitReached() {
            limits++;
        }
    };
    /**
     * Each test instance gets its own list, but both passes of a test's loop share it; mediaType
     * is changed in place, so a pass that depends on it sets it first.
     */
    private final List<MediaItem> items = Arrays.asList(item("a"), item("b"), item("c"));
    /**
     * The RecyclerView from the latest show() call; view() searches it.
     */
    private RecyclerView list;

    /** Type 3 items: no Glide load. */
    private static MediaItem item(String path) {
        MediaItem item = new MediaItem();
        item.setPath(path);
        item.setName(path);
        item.setMediaType(3);
        return item;
    }

    /** Options as the picker receives them: read from a Parcel (fields in writeToParcel's order). */
    private static PickerOptions options(boolean multiSelect, boolean preview, int maxCount) {
        // ColorIds.accent is also the resource behind ColorIds.defaultTint, so with this default,
        // type 3 items stay untinted.
        return options(multiSelect, preview, maxCount, ColorIds.accent);
    }

    private static PickerOptions options(boolean multiSelect, boolean preview, int maxCount, int badgeTextColor) {
        // Writes values in the order PickerOptions reads them and lets CREATOR parse them; any
        // change to PickerOptions' field order must be mirrored in this array.
        Parcel p = Parcel.obtain();
        // After the nineteenth value come three bytes: a fixed 0, then multiSelect and preview as
        // 1 or 0. badgeTextColor is the 24th value and maxCount the 26th. The rest are fixed, and
        // "tip" is what getTip returns after a round trip.
        for (Object v : new Object[] {"Dark", DefaultValues.theme, "Photos", ColorIds.title, "Recent",
                ColorIds.subtitle, 2, "DCIM", ColorIds.title, ColorIds.divider, 4, 7, 1, Color.BLACK,
                ColorIds.selector, ColorIds.selector, ColorIds.accent, 16, 4, (byte) 0,
                (byte) (multiSelect ? 1 : 0), (byte) (preview ? 1 : 0), ColorIds.accent,
                badgeTextColor, 2, maxCount, 2048, 1, "tip", 30, 1}) {
            // Strings and Bytes get their own write calls; every other value is cast to Integer,
            // so a long or boolean in the array throws ClassCastException.
            if (v instanceof String) {
                p.writeString((String) v);
            } else if (v instanceof Byte) {
                p.writeByte((Byte) v);
            } else {
                p.writeInt((Integer) v);
            }
        }
        // Rewinds so CREATOR reads from the first value written.
        p.setDataPosition(0);
        return PickerOptions.CREATOR.createFromParcel(p);
    }

    /** The README example: an adapter over the items in a RecyclerView on screen. */
    private SelectableAdapter show(boolean kotlin, PickerOptions options) {
        // true gives MediaSelectAdapter in a three-column grid, false gives MediaSelectAdapter2 in
        // one column.
        SelectableAdapter adapter = kotlin ? new MediaSelectAdapter(options, listener)
                : new MediaSelectAdapter2(options, listener);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup() so that views inflated with this activity pick up
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        Activity activity = controller.setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, kotlin ? 3 : 1));
        list.setAdapter(adapter);
        adapter.setList(items);
        activity.setContentView(list);
        // Cleared last, after anything the adapter reported while being set up.
        clicked.clear();
        limits = 0;
        return adapter;
    }

    private <V extends View> V view(int position, int id) {
        // Idling runs pending layout and rebinding, so the holder found below reflects the latest
        // tap; a position not laid out gives a null holder and a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void tap(int position, int id) {
        view(position, id).performClick();
    }

    private String badge(int position, int id) {
        return this.<TextView>view(position, id).getText().toString();
    }

    @Test
    public void pickerJob() {
        // {photo, checkbox area, checkbox, oval badge} of each layout
        int[][] layouts = {
                {ViewIds.ivPhoto, ViewIds.checkBoxClick, ViewIds.checkBox, ViewIds.tvNumBlueOval},
                {ViewIds.container, ViewIds.checkBoxArea, ViewIds.checkBox, ViewIds.numOval}};
        // Each pass runs the same script on one layout, with ids holding that layout's photo,
        // checkbox area, checkbox and oval badge.
        for (int[] ids : layouts) {
            boolean kotlin = ids == layouts[0];
            // With default options, a photo tap only reports a click and leaves the selection
            // empty.
            SelectableAdapter adapter = show(kotlin, new PickerOptions());
            tap(0, ids[0]);
            assertEquals(items.subList(0, 1), clicked);
            assertTrue(adapter.getSelectedItems().isEmpty());
            tap(0, ids[1]);
            assertTrue(this.<CheckBox>view(0, ids[2]).isChecked());
            // A single selection moves: tapping row 1's checkbox area unchecks row 0.
            tap(1, ids[1]);
            assertEquals(items.subList(1, 2), adapter.getSelectedItems());
            assertFalse(this.<CheckBox>view(0, ids[2]).isChecked());
            assertTrue(this.<CheckBox>view(1, ids[2]).isChecked());

            // multiSelect and preview on, with max 2: badge taps select, numbered in pick order.
            adapter = show(kotlin, options(true, true, 2));
            tap(0, ids[3]);
            tap(1, ids[3]);
            assertEquals("1", badge(0, ids[3]));
            assertEquals("2", badge(1, ids[3]));
            // A third pick over max 2 fires onLimitReached once and leaves row 2 unnumbered.
            tap(2, ids[3]);
            assertEquals(1, limits);
            assertEquals("", badge(2, ids[3]));
            // Unpicking row 0 renumbers the rest: row 1 drops from 2 to 1.
            tap(0, ids[3]);
            assertEquals(items.subList(1, 2), adapter.getSelectedItems());
            assertEquals("", badge(0, ids[3]));
            assertEquals("1", badge(1, ids[3]));
            // Badge taps select only; none reach onItemClick.
            assertTrue(clicked.isEmpty());
        }
    }

    @Test
    public void numbersFollowPickOrderAndPreviewOffTapsSelect() {
        // Preview off: photo taps select instead of reporting clicks. Tapping rows 2, 0, 1 in that
        // order gives badges 2, 3, 1 on rows 0, 1, 2.
        show(true, options(true, false, 3));
        for (int position : new int[] {2, 0, 1}) {
            tap(position, ViewIds.ivPhoto);
        }
        assertEquals("2", badge(0, ViewIds.tvNumBlue));
        assertEquals("3", badge(1, ViewIds.tvNumBlue));
        assertEquals("1", badge(2, ViewIds.tvNumBlue));
        // Unpicking row 0, the second pick, hides its badge and moves row 1 from 3 to 2.
        tap(0, ViewIds.ivPhoto);
        assertEquals(View.GONE, view(0, ViewIds.tvNumBlue).getVisibility());
        assertEquals("2", badge(1, ViewIds.tvNumBlue));
        assertTrue(clicked.isEmpty());
    }

    @Test
    public void maxCountOneSwapsAndMoreCallsOnLimitReached() {
        // With max 1 under multiSelect, a second pick replaces the first without a limit callback.
        SelectableAdapter adapter = show(false, options(true, true, 1));
        tap(0, ViewIds.numOval);
        tap(1, ViewIds.numOval);
        assertEquals(items.subList(1, 2), adapter.getSelectedItems());
        assertEquals("", badge(0, ViewIds.numOval));
        assertEquals("1", badge(1, ViewIds.numOval));
        assertEquals(0, limits);
        // With multiSelect off and max 2, two container taps are still kept, and the third is
        // refused with one limit callback.
        adapter = show(false, options(false, false, 2));
        for (int position = 0; position < 3; position++) {
            tap(position, ViewIds.container);
        }
        assertEquals(1, limits);
        assertEquals(items.subList(0, 2), adapter.getSelectedItems());
        assertFalse(this.<CheckBox>view(2, ViewIds.checkBox).isChecked());
    }

    /** A cell that showed a tinted, tagged type 3 item shows neither once it is reused for a photo. */
    @Test
    public void reusedCellDropsTypeThreeTagAndTint() {
        // {image view, tag view} of each layout; the list row uses check as its tag.
        int[][] layouts = {{ViewIds.ivPhoto, ViewIds.ivTag}, {ViewIds.thumbnail, ViewIds.check}};
        for (int[] ids : layouts) {
            items.get(0).setMediaType(3);
            // The badge colour title differs from defaultTint, so a type 3 item gets a colour
            // filter.
            SelectableAdapter adapter = show(ids == layouts[0], options(true, true, 2, ColorIds.title));
            // With no item animator, notifyItemChanged rebinds the same holder, which view() then
            // finds.
            list.setItemAnimator(null);
            assertNotNull(this.<ImageView>view(0, ids[0]).getColorFilter());
            assertEquals(View.VISIBLE, view(0, ids[1]).getVisibility());
            // Switching item 0 to type 1 and notifying it rebinds the same cell, which must clear
            // the filter and hide the tag.
            items.get(0).setMediaType(1);
            adapter.notifyItemChanged(0);
            assertNull(this.<ImageView>view(0, ids[0]).getColorFilter());
            assertEquals(View.GONE, view(0, ids[1]).getVisibility());
        }
    }

    @Test
    public void optionsThemeAndItemSurviveAParcel() {
        // Round-trips a parsed option set and reads back fields that options() set.
        PickerOptions options = survives(options(true, false, 5), PickerOptions.CREATOR);
        assertTrue(options.getMultiSelect());
        assertFalse(options.getEnablePreview());
        assertEquals(5, options.getMaxCount());
        assertEquals("tip", options.getTip());
        ThemeOptions theme = new ThemeOptions().setTheme("Dark").setPath("/sdcard/a");
        assertEquals("/sdcard/a", survives(theme, ThemeOptions.CREATOR).getPath());
        MediaItem item = item("/sdcard/v.mp4");
        item.setDuration("01:05");
        item.setSizeBytes(2048);
        assertEquals("01:05", survives(item, MediaItem.CREATOR).getDuration());
    }

    /** Writes, reads back and checks that the copy writes the same bytes. */
    private static <T extends Parcelable> T survives(T value, Parcelable.Creator<T> creator) {
        // Comparing bytes rather than getters catches any field that writeToParcel and CREATOR
        // drop or reorder, including fields no getter exposes.
        byte[] bytes = marshall(value);
        Parcel in = Parcel.obtain();
        in.unmarshall(bytes, 0, bytes.length);
        in.setDataPosition(0);
        T back = creator.createFromParcel(in);
        assertArrayEquals(bytes, marshall(back));
        return back;
    }

    private static byte[] marshall(Parcelable value) {
        Parcel out = Parcel.obtain();
        value.writeToParcel(out, 0);
        return out.marshall();
    }
}
