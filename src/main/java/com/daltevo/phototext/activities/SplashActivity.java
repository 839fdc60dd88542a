/*
 * Shows the launcher icon as the whole screen and loads the More Apps list on the main thread
 * before anything else. After 1.5 seconds it starts Albums_Activity and finishes itself, so Back
 * does not return to the splash.
 */
package com.daltevo.phototext.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.daltevo.phototext.R;
import com.daltevo.phototext.data.AppRegistry;

/**
 * The launcher: loads the More Apps list, shows the app's icon for a moment, then opens the albums.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.mipmap.ic_launcher);
        setContentView(logo);
        AppRegistry.load(this);
        // A Handler made with no arguments posts to the current thread's looper, here the main
        // one; the delay is in milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, Albums_Activity.class));
                finish();
            }
        }, 1500);
    }

    /**
     * Uses the system display density: at density 2.0, 10 dp gives 20 px, and Math.round rounds
     * halves up.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
