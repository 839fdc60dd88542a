/*
 * Shows a policy web page in a WebView under a toolbar whose up arrow just finishes the activity.
 * onCreate checks connectivity once through AdConfig. Only when a network is reported does it call
 * loadPage; otherwise it shows a toast and leaves the WebView blank. loadPage installs a
 * WebViewClient that raises a "Loading..." dialog on the first resource of a load, drops it when
 * the page finishes, and keeps link clicks inside the same WebView. Long presses on the WebView
 * are consumed, so they trigger nothing.
 */
package com.daltevo.phototext.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.daltevo.phototext.R;
import com.daltevo.phototext.utils.AdConfig;

public class PrivacyActivity extends AppCompatActivity {


    Toolbar toolbar;
    WebView webView;
    AdConfig networkChecker;
    /**
     * A snapshot taken once in onCreate; it is not refreshed if the network changes while the
     * screen is open.
     */
    boolean connected;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_privacy);
        networkChecker = new AdConfig(PrivacyActivity.this);
        connected = networkChecker.isNetworkAvailable();
        toolbar = findViewById(R.id.toolbar_web);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Privacy");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        // The overflow icon is tinted white to match the white toolbar title.
        toolbar.getOverflowIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        webView = findViewById(R.id.webvw_show);
        webView.setHorizontalScrollBarEnabled(false);
        if(connected) {
            loadPage("http://privacy.example/policy.html");
        } else {
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
        }
        webView.setOnTouchListener(null);
        // Returning true marks the long press as handled, so the WebView's default long-press
        // action, such as text selection, does not start; the lines after it also turn off
        // long-clicking and its haptic feedback.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(webView.canGoBack()){
            webView.goBack();
        }
        finish();
    }
    private void loadPage(String url){
        webView.setWebViewClient(new WebViewClient(){
            // Null before a load's first resource arrives and set back to null in onPageFinished,
            // so onLoadResource creates and shows only one dialog per page load.
            ProgressDialog progressDialog;
            @Override
            public void onLoadResource(WebView view, String url) {
                if(progressDialog == null) {
                    try {
                        progressDialog = new ProgressDialog(PrivacyActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog = new ProgressDialog(PrivacyActivity.this);
                    }
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                    // Cleared so the next page load shows a new dialog.
                    progressDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked URL here and returning true keeps navigation in this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript is turned on before loadUrl so that scripts on the first page run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
