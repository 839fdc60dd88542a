/*
 * Reads the raw JSON array resource into AppInfo objects in array order, taking each object's
 * name, label, icon and url strings. The list is built locally and assigned only after every entry
 * has parsed. A malformed file, an empty resource or a missing key therefore leaves apps as it was
 * (null on a first load) and only logs the error.
 */
package com.daltevo.phototext.data;

import android.content.Context;
import android.util.Log;

import com.daltevo.phototext.R;
import com.daltevo.phototext.model.AppInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The More Apps list, null until it is loaded from res/raw/apps.json.
 */
public class AppRegistry {
    public static List<AppInfo> apps;

    public static void load(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.apps)) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<AppInfo> loaded = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                loaded.add(new AppInfo(app.getString("name"), app.getString("label"),
                        app.getString("icon"), app.getString("url")));
            }
            apps = loaded;
        } catch (Exception e) {
            Log.e("AppRegistry", "More Apps list not loaded", e);
        }
    }
}
