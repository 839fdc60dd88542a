/*
 * Checks the albums grid. Two written pictures give two cells sized from the screen, each showing
 * its own picture, and a tap on the second starts FinalScreenActivity with that file's path. An
 * empty folder gives no cells.
 */
package com.daltevo.phototext;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltevo.phototext.activities.Albums_Activity;
import com.daltevo.phototext.activities.FinalScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    @Test
    public void gridShowsEachPictureAndATapOpensIt() throws Exception {
        // ImageListAdapter: cells sized from the screen, each loading its picture (of the cell's
        // size, so that Glide shows it as decoded)
        DisplayMetrics screen = Flow.app().getResources().getDisplayMetrics();
        // On a 320 by 470 screen this gives 320 / 2.1 = 152 and 470 / 2.5 = 188, both truncated by
        // the int cast.
        int width = (int) (screen.widthPixels / 2.1);
        int height = (int) (screen.heightPixels / 2.5);
        Flow.picture("a.png", width, height, Color.RED);
        // b.png sorts after a.png, so it lands at position 1.
        File second = Flow.picture("b.png", width, height, Color.BLUE);
        Albums_Activity albums = Flow.start();
        ViewGroup grid = albums.findViewById(R.id.albums_grid);
        assertEquals(2, grid.getChildCount());
        ImageView cell = (ImageView) grid.getChildAt(1);
        assertEquals(height, cell.getLayoutParams().height);
        assertEquals(width, cell.getLayoutParams().width);
        // A blue centre pixel proves that cell 1 shows b.png rather than a.png.
        assertEquals(Color.BLUE, Flow.loaded(cell).getPixel(width / 2, height / 2));

        Flow.tap(grid, 1);
        Intent opened = shadowOf(albums).getNextStartedActivity();
        assertEquals(FinalScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), opened.getStringExtra("final_image_path"));
    }

    @Test
    public void emptyFolderGivesEmptyGrid() throws Exception {
        Albums_Activity albums = Flow.start();
        // With no picture written, the folder has no files and the grid has no children.
        assertEquals(0, ((ViewGroup) albums.findViewById(R.id.albums_grid)).getChildCount());
    }
}
