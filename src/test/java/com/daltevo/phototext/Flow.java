package com.daltevo.phototext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.daltevo.phototext.activities.Albums_Activity;
import com.daltevo.phototext.activities.FinalScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Drives the app as a person would: from its launcher, with taps on its screens. */
public final class Flow {
    /** The albums screen that the last start reached. */
    public static Albums_Activity albums;

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity the manifest names, and the screen it opens after its splash. */
    public static Albums_Activity start() throws Exception {
        // The launcher comes from the manifest, so a change of launcher activity is followed
        // rather than hard-coded.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Two seconds covers the splash's 1500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Started activities are only recorded, so the albums screen is built from the recorded
        // intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Albums_Activity.class.getName(), next.getComponent().getClassName());
        // Kept so tests can still reach the albums grid after moving on to another screen.
        albums = Robolectric.buildActivity(Albums_Activity.class, next).setup().get();
        return albums;
    }

    /** Opens the activity that the given one started last. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Starts the app and taps the first picture of its albums. */
    public static FinalScreenActivity openFirstPicture() throws Exception {
        Albums_Activity albums = start();
        tap(albums.findViewById(R.id.albums_grid), 0);
        return follow(albums, FinalScreenActivity.class);
    }

    /** Installs an activity of another app that handles the intent. */
    public static void install(Intent intent, String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        // The label the share grid shows for this app.
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        // Only intents matching this one resolve to the app.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Taps a toolbar's up arrow. */
    public static void up(Toolbar toolbar) {
        // Fails when there is no up arrow, rather than silently clicking nothing.
        assertNotNull(toolbar.getNavigationIcon());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The up arrow is the toolbar's ImageButton child; every such child is clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** The bitmap that Glide loaded into the view, once it has arrived. */
    public static Bitmap loaded(ImageView view) throws InterruptedException {
        // Glide sets a TransitionDrawable when it fades an image in, and its own drawable
        // otherwise.
        await(() -> view.getDrawable() instanceof TransitionDrawable || view.getDrawable() instanceof GlideDrawable);
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) {
            // Layer 1 of the transition is the loaded image; layer 0 is the one it fades from.
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        // getCurrent unwraps a delegating drawable. Only bitmaps are handled here.
        return ((GlideBitmapDrawable) drawable.getCurrent()).getBitmap();
    }

    /** Writes a solid PNG into the app's pictures folder. */
    public static File picture(String name, int width, int height, int color) throws Exception {
        File folder = Albums_Activity.picturesFolder();
        // An existing folder is fine; the result is not checked.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // One int per pixel: 30 × 30 gives 900.
            int[] pixels = new int[width * height];
            Arrays.fill(pixels, color);
            // PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the middle of a child of a list, through the list's touch handling. */
    public static void tap(ViewGroup list, int index) {
        View child = list.getChildAt(index);
        // Child bounds are in the list's coordinates, the same ones the list's events use.
        float x = (child.getLeft() + child.getRight()) / 2f;
        float y = (child.getTop() + child.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down, well inside the long-press timeout, so it counts as a
        // tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs the main looper until the condition holds, as images load on Glide's threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 20 ms. On timeout it returns quietly, and the caller's next step
        // fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
