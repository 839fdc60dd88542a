/*
 * Opens PrivacyActivity from the albums screen's menu and checks both connectivity cases. Online,
 * the WebView loads the policy page with JavaScript on, keeps link clicks inside itself, and the
 * up arrow finishes the screen. Offline, a toast appears and no page loads.
 */
package com.daltevo.phototext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.Toolbar;

import com.daltevo.phototext.activities.Albums_Activity;
import com.daltevo.phototext.activities.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    private static PrivacyActivity openFromAlbumsMenu() throws Exception {
        Albums_Activity albums = Flow.start();
        // clickMenuItem takes an item id; 0 matches the item added with Menu.add(title), whose id
        // is Menu.NONE, and onOptionsItemSelected ignores the item anyway.
        shadowOf(albums).clickMenuItem(0);
        return Flow.follow(albums, PrivacyActivity.class);
    }

    @Test
    public void onlineLoadsThePolicyPage() throws Exception {
        PrivacyActivity privacy = openFromAlbumsMenu();
        WebView web = privacy.findViewById(R.id.webvw_show);
        assertEquals("http://privacy.example/policy.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // A true return means the client loaded the link itself, which the last loaded URL then
        // confirms.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://privacy.example/terms.html"));
        assertEquals("http://privacy.example/terms.html", shadowOf(web).getLastLoadedUrl());

        Toolbar toolbar = privacy.findViewById(R.id.toolbar_web);
        assertEquals("Privacy", toolbar.getTitle().toString());
        Flow.up(toolbar);
        // The up arrow must finish the activity rather than start another one.
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void offlineSaysSoAndLoadsNothing() throws Exception {
        // A null active network stands for being offline here.
        shadowOf((ConnectivityManager) Flow.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PrivacyActivity privacy = openFromAlbumsMenu();
        assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
        // A null last URL means loadUrl was never called.
        assertNull(shadowOf((WebView) privacy.findViewById(R.id.webvw_show)).getLastLoadedUrl());
    }
}
