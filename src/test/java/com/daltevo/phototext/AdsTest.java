/*
 * Checks the final screen's ad area against connectivity. Online, the banner container holds one
 * child, and the More Apps list has one row per AppRegistry entry with alternating row layouts,
 * each row opening its url. Offline, both stay hidden and the list gets no rows. One test clears
 * AppRegistry.apps after start to pin how long the screen waits before hiding the list.
 */
package com.daltevo.phototext;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltevo.phototext.activities.FinalScreenActivity;
import com.daltevo.phototext.data.AppRegistry;
import com.daltevo.phototext.model.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void writePicture() throws Exception {
        // One green picture gives the albums grid a cell for Flow.openFirstPicture to tap.
        Flow.picture("p.png", 30, 30, Color.GREEN);
    }

    private static ViewGroup moreAppsAfter(FinalScreenActivity screen, int seconds) {
        // idleFor moves the paused main looper's clock forward and runs every post due by then;
        // the time adds up across calls on the same test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return screen.findViewById(R.id.appgrid);
    }

    private static String opened(FinalScreenActivity screen) {
        // getNextStartedActivity removes the oldest recorded start, so each call reads the next
        // intent.
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void onlineShowsTheBannerAndTheMoreAppsList() throws Exception {
        FinalScreenActivity screen = Flow.openFirstPicture();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.banner_lay_shareLayout).getVisibility());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.bannerShare)).getChildCount());

        // One second of looper time is expected to be enough for the list to be filled.
        ViewGroup list = moreAppsAfter(screen, 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(AppRegistry.apps.size(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            AppInfo app = AppRegistry.apps.get(i);
            View row = list.getChildAt(i);
            assertEquals(app.getName(), ((TextView) row.findViewById(R.id.app_name)).getText().toString());
            assertEquals(app.getLabel(), ((TextView) row.findViewById(R.id.app_label)).getText().toString());
            // layout_1 on even rows puts the icon on the left, layout_2 on odd rows on the right
            int[] rules = ((RelativeLayout.LayoutParams) row.findViewById(R.id.app_icon).getLayoutParams()).getRules();
            // getRules holds 0 for an unset rule, so a non-zero ALIGN_PARENT_LEFT means the icon
            // is aligned left: true for row 0, false for row 1.
            assertEquals(i % 2 == 0, rules[RelativeLayout.ALIGN_PARENT_LEFT] != 0);
        }

        // Row 0 is opened by a tap through the list's touch handling, and row 1 by its install
        // button.
        Flow.tap(list, 0);
        assertEquals(AppRegistry.apps.get(0).getUrl(), opened(screen));
        list.getChildAt(1).findViewById(R.id.install_button).performClick();
        assertEquals(AppRegistry.apps.get(1).getUrl(), opened(screen));
    }

    @Test
    public void rowOpensTheStoreLinkWhenNothingHandlesTheAppUrl() throws Exception {
        // With checkActivities on, starting an intent that nothing resolves fails, and only the
        // store URL registered below has a handler.
        shadowOf(Flow.app()).checkActivities(true);
        String store = "https://play.google.com/store/apps/details?id=com.daltevo.textart";
        Flow.install(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), "com.example.store", "Store");
        FinalScreenActivity screen = Flow.openFirstPicture();
        Flow.tap(moreAppsAfter(screen, 1), 0);
        assertEquals(store, opened(screen));
    }

    @Test
    public void listThatNeverArrivesIsHiddenAfterTwentyFivePolls() throws Exception {
        Flow.start();
        // Cleared after start because the splash loads the list during start; the final screen
        // then finds none.
        AppRegistry.apps = null;
        // Flow.albums is the albums screen that start reached.
        Flow.tap(Flow.albums.findViewById(R.id.albums_grid), 0);
        FinalScreenActivity screen = Flow.follow(Flow.albums, FinalScreenActivity.class);
        // At 24 seconds the list still shows, and one more second (25 in all) hides it, which pins
        // the limit.
        assertEquals(View.VISIBLE, moreAppsAfter(screen, 24).getVisibility());
        assertEquals(View.GONE, moreAppsAfter(screen, 1).getVisibility());
    }

    @Test
    public void offlineShowsNoBannerAndNoMoreApps() throws Exception {
        // A null active network makes getActiveNetworkInfo return null, which
        // AdConfig.isNetworkAvailable reads as no connection.
        shadowOf((ConnectivityManager) Flow.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FinalScreenActivity screen = Flow.openFirstPicture();
        assertEquals(View.GONE, screen.findViewById(R.id.banner_lay_shareLayout).getVisibility());
        ViewGroup list = moreAppsAfter(screen, 1);
        assertEquals(View.GONE, list.getVisibility());
        // Offline, no rows are added at all, not just hidden.
        assertEquals(0, list.getChildCount());
    }
}
