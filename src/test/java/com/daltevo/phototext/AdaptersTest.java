package com.daltevo.phototext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltevo.phototext.adapters.BackgroundAdapter;
import com.daltevo.phototext.adapters.ColorAdapter;
import com.daltevo.phototext.adapters.FontAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyTypeface;

/** The list adapters on the app's RecyclerView in its albums screen (ImageListAdapter: AlbumsTest). */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final DisplayMetrics screen = Flow.app().getResources().getDisplayMetrics();

    private static RecyclerView list(int columns, RecyclerView.Adapter adapter) throws Exception {
        RecyclerView list = Flow.albums.findViewById(R.id.albums_grid);
        list.setLayoutManager(new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(adapter);
        return list;
    }

    @Test
    public void backgroundsAreSquareFifthsWithTheirThumbnails() throws Exception {
        Flow.start();
        RecyclerView list = list(5, new BackgroundAdapter(Flow.albums, new int[]{R.drawable.share_all, R.drawable.ic_stub}));
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View cell = list.getChildAt(i);
            assertEquals(screen.widthPixels / 5, cell.getLayoutParams().width);
            assertEquals(screen.widthPixels / 5, cell.getLayoutParams().height);
            assertNotNull(Flow.loaded((ImageView) cell.findViewById(R.id.img)));
        }
    }

    @Test
    public void colorsArePickerThenTintedSwatches() throws Exception {
        Flow.start();
        String[] colors = {"", "#ff0000", "#00ff00"};
        RecyclerView list = list(5, new ColorAdapter(Flow.albums, colors, screen.heightPixels, screen.widthPixels));
        assertEquals(R.drawable.color_picker_icon, shadowOf(list.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY), list.getChildAt(1).getBackground().getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY), list.getChildAt(2).getBackground().getColorFilter());
        assertEquals(screen.heightPixels / 12, list.getChildAt(2).getLayoutParams().width);
    }

    @Test
    public void fontsAreDrawnInTheirOwnTypeface() throws Exception {
        Flow.start();
        String font = "fonts/DejaVuSansMono-Oblique.ttf";
        RecyclerView list = list(1, new FontAdapter(Flow.albums, new String[]{font}, 0, 0));
        TextView row = list.getChildAt(0).findViewById(R.id.fontstyle);
        assertEquals(font, ((ShadowLegacyTypeface) shadowOf(row.getTypeface())).getFontDescription().getFamilyName());
    }
}
