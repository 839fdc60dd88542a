/*
 * Lists the files in the app's folder under the public Pictures directory, sorted by path, and
 * shows them in a two-column staggered grid. A tap starts FinalScreenActivity with the tapped
 * file's absolute path as the "final_image_path" extra. The path list and the adapter are static,
 * so other code can drop a deleted path through onImageDeleted without holding the activity.
 * onCreate must have run before onImageDeleted is called with refresh true, because adapter stays
 * null until then.
 */
package com.daltevo.phototext.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.daltevo.phototext.R;
import com.daltevo.phototext.adapters.ImageListAdapter;
import com.daltevo.phototext.listener.ItemClickCallback;
import com.daltevo.phototext.listener.RecyclerItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the saved pictures as a two-column grid; a tap opens one in FinalScreenActivity.
 */
public class Albums_Activity extends AppCompatActivity {

    static final ArrayList<String> imagePaths = new ArrayList<>();
    static ImageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_albums);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The static list outlives each activity instance, so it is emptied first; without this a
        // second onCreate would show every picture twice.
        imagePaths.clear();
        // listFiles returns null when the folder is missing or unreadable, and the grid then stays
        // empty.
        File[] pictures = picturesFolder().listFiles();
        if (pictures != null) {
            // File sorts by path name, so a.png comes before b.png and grid positions follow that
            // order.
            Arrays.sort(pictures);
            for (File picture : pictures) {
                imagePaths.add(picture.getAbsolutePath());
            }
        }
        RecyclerView grid = findViewById(R.id.albums_grid);
        grid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Kept in the static field so that onImageDeleted can notify it.
        adapter = new ImageListAdapter(this, imagePaths);
        grid.setAdapter(adapter);
        grid.addOnItemTouchListener(new RecyclerItemClickListener(this, grid, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(Albums_Activity.this, FinalScreenActivity.class);
                // position indexes imagePaths directly: with a.png and b.png, tapping cell 1 sends
                // b.png's path.
                intent.putExtra("final_image_path", imagePaths.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    /** The app's pictures folder, under the device's Pictures directory. */
    public static File picturesFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoText");
    }

    /**
     * ArrayList.remove(Object) drops the first equal path, and an unknown path changes nothing.
     * With refresh false only the list changes, and the grid shows the change once something else
     * notifies the adapter.
     */
    public static void onImageDeleted(String path, boolean refresh) {
        imagePaths.remove(path);
        if (refresh) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added without an id, this is the only entry in the menu.
        menu.add("Privacy");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // item is not checked, so any selection opens PrivacyActivity.
        startActivity(new Intent(this, PrivacyActivity.class));
        return true;
    }
}
