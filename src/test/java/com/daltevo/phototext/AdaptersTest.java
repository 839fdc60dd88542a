/*
 * Robolectric tests that mount each picker adapter, one at a time, on the albums screen's
 * RecyclerView and then check the rows that were laid out. The albums activity is only a host:
 * list() replaces its layout manager and adapter, so the pictures it found do not matter. The
 * checks cover cell sizes derived from the screen metrics, swatch backgrounds and tints, rebinding
 * a reused holder, and the typeface given to a font row.
 */
package com.daltevo.phototext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltevo.phototext.activities.Albums_Activity;
import com.daltevo.phototext.adapters.BackgroundAdapter;
import com.daltevo.phototext.adapters.ColorAdapter;
import com.daltevo.phototext.adapters.FontAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.util.function.Function;

/** The list adapters on the app's RecyclerView in its albums screen (ImageListAdapter: AlbumsTest). */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Expected sizes are computed from these metrics rather than fixed, so the tests follow
     * whatever screen Robolectric configures.
     */
    private final DisplayMetrics screen = Flow.app().getResources().getDisplayMetrics();

    /** Starts the app and shows the adapter made for its albums screen on that screen's list. */
    private static RecyclerView list(int columns, Function<Albums_Activity, RecyclerView.Adapter> adapter) throws Exception {
        Albums_Activity albums = Flow.start();
        RecyclerView list = albums.findViewById(R.id.albums_grid);
        // A new layout manager replaces the two-column one set in onCreate, so each test picks its
        // own column count.
        list.setLayoutManager(new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(adapter.apply(albums));
        return list;
    }

    @Test
    public void backgroundsAreSquareFifthsWithTheirThumbnails() throws Exception {
        // Two drawables give two cells, and with five columns both fit in the first row.
        RecyclerView list = list(5, albums -> new BackgroundAdapter(albums, new int[]{R.drawable.share_all, R.drawable.ic_stub}));
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View cell = list.getChildAt(i);
            // Integer division: a 320-pixel-wide screen expects cells of 64 by 64.
            assertEquals(screen.widthPixels / 5, cell.getLayoutParams().width);
            assertEquals(screen.widthPixels / 5, cell.getLayoutParams().height);
            // Flow.loaded idles the main looper until Glide has set the thumbnail, then returns
            // its bitmap.
            assertNotNull(Flow.loaded((ImageView) cell.findViewById(R.id.img)));
        }
    }

    @Test
    public void colorsArePickerThenTintedSwatches() throws Exception {
        // Position 0 is expected to show the picker icon, and rows 1 and 2 to be tinted with their
        // hex colours.
        String[] colors = {"", "#ff0000", "#00ff00"};
        // A one-element array lets the lambda hand the adapter it creates back out, since a
        // captured local must be effectively final.
        ColorAdapter[] adapter = new ColorAdapter[1];
        RecyclerView list = list(5, albums -> adapter[0] = new ColorAdapter(albums, colors, screen.heightPixels, screen.widthPixels));
        // Robolectric's drawable shadow records the resource id that the background was inflated
        // from.
        assertEquals(R.drawable.color_picker_icon, shadowOf(list.getChildAt(0).getBackground()).getCreatedFromResId());
        // A MULTIPLY filter with pure red is what a red swatch must carry.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY), list.getChildAt(1).getBackground().getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY), list.getChildAt(2).getBackground().getColorFilter());
        // The swatch width follows the height argument: a 470-pixel-high screen expects 470 / 12 =
        // 39.
        assertEquals(screen.heightPixels / 12, list.getChildAt(2).getLayoutParams().width);

        // The picker's row, bound again to a colour, shows that colour's swatch.
        ColorAdapter.ColorHolder reused = adapter[0].createColorHolder(list, 0);
        adapter[0].bindColorHolder(reused, 0);
        adapter[0].bindColorHolder(reused, 1);
        assertTrue(reused.itemView.getBackground() instanceof ColorDrawable);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY), reused.itemView.getBackground().getColorFilter());
    }

    @Test
    public void fontsAreDrawnInTheirOwnTypeface() throws Exception {
        String font = "fonts/DejaVuSansMono-Oblique.ttf";
        RecyclerView list = list(1, albums -> new FontAdapter(albums, new String[]{font}, 0, 0));
        TextView row = list.getChildAt(0).findViewById(R.id.fontstyle);
        // Robolectric's legacy typeface shadow keeps the asset path as the family name, so this
        // proves the row's typeface came from that file.
        assertEquals(font, ((ShadowLegacyTypeface) shadowOf(row.getTypeface())).getFontDescription().getFamilyName());
    }
}
