/*
 * Starts the app through its manifest launcher and checks the application class, that the route
 * reaches Albums_Activity, and that the splash loaded three More Apps entries with the expected
 * first name. It then prints the route it took.
 */
package com.daltevo.phototext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltevo.phototext.activities.Albums_Activity;
import com.daltevo.phototext.application.Myapplication;
import com.daltevo.phototext.data.AppRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app started as its host starts it; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensAlbumsWithMoreAppsLoaded() throws Exception {
        assertTrue(Flow.app() instanceof Myapplication);
        Albums_Activity albums = Flow.start();
        // The count and the first name come from the bundled apps.json resource.
        assertEquals(3, AppRegistry.apps.size());
        assertEquals("Text Art", AppRegistry.apps.get(0).getName());
        // Printed to standard output so that a run of this test shows the route.
        System.out.println("Started " + Flow.app().getClass().getSimpleName() + " -> SplashActivity -> "
                + albums.getClass().getSimpleName() + " with " + AppRegistry.apps.size() + " More Apps");
    }
}
