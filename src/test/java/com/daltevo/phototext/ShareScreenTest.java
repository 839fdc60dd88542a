/*
 * Tests the final screen for one 30 by 30 green picture: the preview and toolbar, a share grid
 * built from installed apps that accept images, setting the wallpaper, and deleting the picture
 * through its confirm dialog. Every test reaches the screen through Flow.openFirstPicture, so a
 * picture must be in the albums folder before start. Started activities, broadcasts, toasts,
 * dialogs and the wallpaper are all read back from Robolectric shadows.
 */
package com.daltevo.phototext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.daltevo.phototext.activities.Albums_Activity;
import com.daltevo.phototext.activities.FinalScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {
    /**
     * Used to check the path in the share intent and that delete removes the file.
     */
    private File picture;

    @Before
    public void writePicture() throws Exception {
        picture = Flow.picture("p.png", 30, 30, Color.GREEN);
    }

    @Test
    public void showsThePictureUnderAShareToolbar() throws Exception {
        FinalScreenActivity screen = Flow.openFirstPicture();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.saved_image)).getDrawable()).getBitmap();
        // The preview bitmap is expected at a third of the file's 30-pixel width.
        assertEquals(10, shown.getWidth());
        assertEquals(Color.GREEN, shown.getPixel(5, 5));
        DisplayMetrics display = screen.getResources().getDisplayMetrics();
        // Integer math: a 470-pixel-high display expects 470 * 40 / 100 = 188.
        assertEquals(display.heightPixels * 40 / 100, screen.findViewById(R.id.image_layout).getLayoutParams().height);

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals(screen.getString(R.string.share), toolbar.getTitle().toString());
        Flow.up(toolbar);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sharesToMatchingAppsAndToMore() throws Exception {
        // Apps are listed only if they answer ACTION_SEND with an image type.
        Intent query = new Intent(Intent.ACTION_SEND).setType("image/*");
        Flow.install(query, "com.whatsapp", "WhatsApp");
        Flow.install(query, "com.example.notes", "Notes");
        Flow.install(query, "com.google.android.gm", "Gmail");
        FinalScreenActivity screen = Flow.openFirstPicture();
        GridView grid = screen.findViewById(R.id.share_grid);
        // Three items: the two apps with fixed colours plus More, while the notes app is left out.
        assertEquals(3, grid.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh item view.
        View whatsapp = grid.getAdapter().getView(0, null, grid);
        assertShareItem(whatsapp, "WhatsApp", "#20b384");
        assertShareItem(grid.getAdapter().getView(1, null, grid), "Gmail", "#e84c5f");
        View more = grid.getAdapter().getView(2, null, grid);
        assertShareItem(more, "More", "#a9a8a8");

        whatsapp.findViewById(R.id.shareicon).performClick();
        Intent send = chosen(screen);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared as a content Uri from the app's provider, not as a file Uri, with
        // its path ending in the file's absolute path.
        assertEquals("content", stream.getScheme());
        assertEquals("com.daltevo.phototext.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(picture.getAbsolutePath()));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.daltevo.phototext"));
        // A set package sends the intent to the chosen app only.
        assertEquals("com.whatsapp", send.getPackage());

        more.findViewById(R.id.shareicon).performClick();
        // More leaves the package unset, so the chooser offers every handler.
        assertNull(chosen(screen).getPackage());
    }

    private static void assertShareItem(View item, String name, String color) {
        TextView label = item.findViewById(R.id.appnametv);
        assertEquals(name, label.getText().toString());
        assertEquals(Color.parseColor(color), label.getCurrentTextColor());
        assertNotNull(((ImageView) item.findViewById(R.id.shareicon)).getDrawable());
    }

    private static Intent chosen(Activity screen) {
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void setsWallpaperToTheScreenLessTenPixels() throws Exception {
        FinalScreenActivity screen = Flow.openFirstPicture();
        shadowOf(screen).clickMenuItem(R.id.setWallpaper);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(Flow.app())).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics display = screen.getResources().getDisplayMetrics();
        // On a 320 by 470 display the wallpaper must be 310 by 460.
        assertEquals(display.widthPixels - 10, wallpaper.getWidth());
        assertEquals(display.heightPixels - 10, wallpaper.getHeight());
        assertEquals("Updated wallpaper successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unreadablePictureSetsNoWallpaper() throws Exception {
        // a.png sorts before the p.png written in setup, so openFirstPicture opens the unreadable
        // file.
        Files.write(new File(Albums_Activity.picturesFolder(), "a.png").toPath(), "no image".getBytes());
        FinalScreenActivity screen = Flow.openFirstPicture();
        shadowOf(screen).clickMenuItem(R.id.setWallpaper);
        assertNull(shadowOf(WallpaperManager.getInstance(Flow.app())).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // A failed decode must show no success toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteYesRemovesThePictureEverywhere() throws Exception {
        FinalScreenActivity screen = Flow.openFirstPicture();
        Dialog dialog = askToDelete(screen);
        // btn_exit is the dialog's confirm button.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(picture.exists());
        Intent scan = shadowOf(Flow.app()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // A media scanner broadcast for the file's Uri lets the gallery drop the deleted file.
        assertEquals(Uri.fromFile(picture), scan.getData());
        // The albums screen that opened the picture, kept in Flow.albums, must show no cells
        // afterwards.
        assertEquals(0, ((ViewGroup) Flow.albums.findViewById(R.id.albums_grid)).getChildCount());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteNoKeepsThePicture() throws Exception {
        FinalScreenActivity screen = Flow.openFirstPicture();
        Dialog dialog = askToDelete(screen);
        // Cancel must only dismiss the dialog, leaving the file and the screen in place.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(picture.exists());
        assertFalse(screen.isFinishing());
    }

    /**
     * Picks the delete menu item by id and returns the newest dialog after checking its question.
     */
    private static Dialog askToDelete(FinalScreenActivity screen) {
        shadowOf(screen).clickMenuItem(R.id.delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete?", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        return dialog;
    }
}
