/*
 * Shows an image the user just saved and lets them share it to a short list of installed apps, set
 * it as wallpaper or delete it, with a banner and a promoted-apps list when ads are enabled.
 * onCreate reads the path from the "final_image_path" extra and decodes a preview. It builds the
 * share grid from apps that accept an image send and whose labels match six fixed names, then
 * posts adCheckRunnable to wait for AppRegistry.apps. The grid's entries live in shareItems with a
 * catch-all "More" item kept last, an order ShareGridAdapter depends on. ShareAppsAdapter reads
 * AppRegistry.apps directly and is attached only after that list is non-null.
 */
package com.daltevo.phototext.activities;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.daltevo.phototext.R;
import com.daltevo.phototext.data.AppRegistry;
import com.daltevo.phototext.listener.ItemClickCallback;
import com.daltevo.phototext.listener.RecyclerItemClickListener;
import com.daltevo.phototext.utils.AdConfig;
import com.daltevo.phototext.model.AppInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FinalScreenActivity extends android.support.v7.app.AppCompatActivity {

    Toolbar toolbar;
    TextView moreAppsText;
    boolean adsEnabled;
    /**
     * layoutWidth and layoutHeight are copies of the screen pixel size set in onCreate, and they
     * drive every size computed in this activity and its adapters.
     */
    int layoutWidth;

    AdConfig adConfig;
    int layoutHeight;
    String imagePath;
    Bitmap bitmap;
    int screenWidth;
    int screenHeight;
    Context context;
    private Dialog deleteDialog;
    RelativeLayout imageLayout;
    ImageView savedImageView;
    TextView shareToAppsText;
    /**
     * Share grid entries; onCreate inserts each matched app just before the "More" item, so "More"
     * stays last, which ShareGridAdapter uses to decide whether to restrict a share to one
     * package.
     */
    ArrayList<ShareItem> shareItems = new ArrayList<>();
    /**
     * Starts as six display names, then findMatchingApps replaces it with the lowercased labels of
     * installed apps that matched, in the order the package manager returned them.
     */
    List<String> targetAppNames = new ArrayList<>();
    List<String> matchedAppNames;
    /**
     * Parallel to targetAppNames after findMatchingApps: icon i belongs to name i, which is how
     * onCreate picks each item's icon by index.
     */
    List<Drawable> matchedIcons = new ArrayList<>();
    GridView shareGrid;
    RecyclerView appGrid;
    Handler handler = new Handler();
    /**
     * Counts polls that found no promoted-apps list; adCheckRunnable gives up after 25 of them,
     * about 25 seconds after onCreate.
     */
    public int retryCount = 0;
    ShareAppsAdapter shareAppsAdapter;
    // Polls every second until the promoted apps list is available
    private final Runnable adCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // If the list exists but ads are disabled, nothing is shown and the runnable is not
            // reposted, so polling ends here as well.
            if (AppRegistry.apps != null) {

                if (adsEnabled) {

                    shareAppsAdapter = new ShareAppsAdapter();
                    appGrid.setAdapter(shareAppsAdapter);
                    appGrid.setVisibility(View.VISIBLE);
                    moreAppsText.setText("More Apps [Ads]:-");
                    // Drops any still-pending post of this runnable so the adapter is attached
                    // only once.
                    handler.removeCallbacks(adCheckRunnable);
                }

            } else {
                // Counts misses while the list is still null. On the 25th miss the counter resets
                // to zero, the promo grid is hidden and polling stops.
                retryCount++;
                if (retryCount==25){
                    retryCount=0;
                    appGrid.setVisibility(View.GONE);
                    handler.removeCallbacks(adCheckRunnable);
                    return;
                }
                handler.postDelayed(adCheckRunnable, 1000);

            }

        }
    };

    /**
     * The view intent is started only when some activity can handle it, so a link nothing can open
     * is silently ignored instead of throwing.
     */
    private void openLink(FinalScreenActivity finalScreenActivity, String link) {
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(link));
        if (viewIntent.resolveActivity(finalScreenActivity.getPackageManager()) != null) {
            finalScreenActivity.startActivity(viewIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the delete dialog, if open, is then dismissed so it
        // closes together with the activity.
        super.onBackPressed();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    /**
     * Builds a title-less confirm dialog from R.layout.dialog_title and relabels its two buttons
     * as No and Yes; setCancelable(false) means only those buttons close it, not the back key or
     * an outside touch.
     */
    private void showDeleteDialog() {
        deleteDialog = new Dialog(FinalScreenActivity.this);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.dialog_title);
        // Width is the screen width divided by 1.2, e.g. 1080 px gives 900 px; height wraps the
        // content.
        deleteDialog.getWindow().setLayout((int) (layoutWidth / 1.2), LinearLayout.LayoutParams.WRAP_CONTENT);
        deleteDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round);
        deleteDialog.show();
        deleteDialog.setCancelable(false);

        TextView tv_title = deleteDialog.findViewById(R.id.txt_title);
        tv_title.setText("Do you want to delete?");

        Button btn_cancel = deleteDialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText("No");

        final Button btn_exit = deleteDialog.findViewById(R.id.btn_exit);
        btn_exit.setText("Yes");

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes deletes the saved file, asks the media scanner to rescan its URI so
                // galleries drop it, reports the path to Albums_Activity, then closes the dialog
                // and this screen. The result of delete is not checked, so these steps run even if
                // the file remains.
                File oldFile = new File(imagePath);
                oldFile.delete();
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(oldFile)));
                Albums_Activity.onImageDeleted(imagePath, true);


                deleteDialog.dismiss();
                finish();
            }
        });


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.cancel();
            }
        });
    }

    /**
     * Shows the banner row, shrinks the spacer above it to 5 dp, then adds and loads a
     * standard-size AdView; any exception is swallowed, which can leave the row visible with no ad
     * in it.
     */
    private void loadBannerAd() {
        try {
            LinearLayout baseAdView = findViewById(R.id.banner_lay_shareLayout);
            baseAdView.setVisibility(View.VISIBLE);
            RelativeLayout spaceLayout = findViewById(R.id.share_space);
            spaceLayout.getLayoutParams().height = SplashActivity.dpToPx(5);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.banner_ad_id));
            FrameLayout adContainer = findViewById(R.id.bannerShare);
            adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());

        } catch (Exception ignored) {

        }

    }

    /**
     * Queries every activity that accepts the intent and keeps each lowercased label equal,
     * ignoring case, to one of targetAppNames, appending its icon to matchedIcons in the same
     * order. The names list is then replaced by those labels, so a label reported by two
     * activities appears twice, and with no match the list ends empty and the grid holds only
     * "More".
     */
    public void findMatchingApps(Intent intent) {
        matchedAppNames = new ArrayList<>();
        PackageManager manager = getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : info) {
            String appName = resolveInfo.activityInfo.loadLabel(getPackageManager()).toString().toLowerCase();

            for (String targetName : targetAppNames) {
                if (targetName.equalsIgnoreCase(appName)) {
                    matchedAppNames.add(appName);
                    Drawable icon = resolveInfo.loadIcon(getPackageManager());
                    matchedIcons.add(icon);
                }
            }
            Log.e("Size ", " Size ===" + info.size() + "    name  " + appName);
        }
        targetAppNames.clear();
        targetAppNames.addAll(matchedAppNames);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_screen);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        layoutWidth = screenWidth;
        layoutHeight = screenHeight;
        adConfig = new AdConfig(this);
        // Read once here, this flag decides the banner, the promo heading and whether
        // adCheckRunnable attaches the promoted-apps list.
        adsEnabled = adConfig.isEnabled();

        if (adsEnabled) {
            loadBannerAd();
        }
        imageLayout = findViewById(R.id.image_layout);
        // The preview area takes 40% of the screen height, e.g. 768 px on a 1920 px screen.
        imageLayout.getLayoutParams().height = layoutHeight * 40 / 100;
        savedImageView = findViewById(R.id.saved_image);
        shareToAppsText = findViewById(R.id.share_to_apps_text);
        context = this;
        shareGrid = findViewById(R.id.share_grid);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(new SpannableStringBuilder(getResources().getString(R.string.share)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A subsampled decode keeps the preview bitmap smaller than the file; bitmap stays null if
        // the file can't be decoded, and the wallpaper action then does nothing.
        options.inSampleSize = 3;
        // The path read here is also what the share grid sends and what the delete dialog removes.
        imagePath = getIntent().getExtras().getString("final_image_path");
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap != null) {
            savedImageView.setImageBitmap(bitmap);
        }
        appGrid = findViewById(R.id.appgrid);
        appGrid.setHasFixedSize(true);
        // A single vertical column, so promoted apps are listed one per row.
        appGrid.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        moreAppsText = findViewById(R.id.moreappstext);
        if (adsEnabled) {
            moreAppsText.setText("More Apps [AD]:-");
            appGrid.setVisibility(View.VISIBLE);
        }
        // First poll runs one second after creation; adCheckRunnable reposts itself while
        // AppRegistry.apps is still null.
        handler.postDelayed(adCheckRunnable, 1000);
        Log.e("apps", (AppRegistry.apps != null ? AppRegistry.apps.size() : 0) + "********");
        // "More" is added before any app so every app item inserted later lands ahead of it.
        ShareItem moreItem = new ShareItem();
        moreItem.setName("More");
        moreItem.setIcon(getResources().getDrawable(R.drawable.share_all));
        shareItems.add(moreItem);
        targetAppNames.add("Pinterest");
        targetAppNames.add("Facebook");
        targetAppNames.add("LinkedIn");
        targetAppNames.add("WhatsApp");
        targetAppNames.add("Instagram");
        targetAppNames.add("Gmail");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // This resource URI only fills the probe intent used to find which activities accept an
        // image send; the real share in ShareGridAdapter sends the saved file instead.
        Uri streamUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + "drawable" + "/" + "nscrollimage1");
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, streamUri);
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, 0);
        findMatchingApps(shareIntent);
        // For each matched name, every share activity whose lowercased label starts with it is
        // inserted just before "More", using the icon at the same index. E.g. matches ["whatsapp",
        // "gmail"] give WhatsApp, Gmail, More.
        for (int i = 0; i < targetAppNames.size(); i++) {
            for (ResolveInfo info : resInfo) {
                if (info.activityInfo.loadLabel(getPackageManager()).toString().toLowerCase().startsWith(targetAppNames.get(i).toLowerCase())) {
                    ShareItem item = new ShareItem();
                    item.setName(info.activityInfo.loadLabel(getPackageManager()) + "");
                    item.setPackageName(info.activityInfo.packageName);
                    item.setIcon(matchedIcons.get(i));
                    shareItems.add(shareItems.size() - 1, item);
                }
            }
            // The six-item limit is checked only after a whole name is processed, so one name with
            // several matching activities can carry the count past six.
            if (shareItems.size() - 1 >= 6) {
                break;
            }
        }
        ShareGridAdapter shareGridAdapter = new ShareGridAdapter(getApplicationContext(), shareItems);
        shareGrid.setAdapter(shareGridAdapter);
        appGrid.addOnItemTouchListener(new RecyclerItemClickListener(this, appGrid, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                if (AppRegistry.apps != null)
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRegistry.apps.get(position).getUrl()));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        String link = AppRegistry.apps.get(position).getUrl().substring(AppRegistry.apps.get(position).getUrl().lastIndexOf('=') + 1);
                        Log.e("TAG", "" + link);
                        link = "https://play.google.com/store/apps/details?id=" + link;

                        openLink(FinalScreenActivity.this, link);

                    }


            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Removes pending polls so the runnable cannot touch this activity's views after it is
        // destroyed.
        handler.removeCallbacks(adCheckRunnable);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // With no decoded bitmap there is nothing to set, so the wallpaper is left as it is.
        if (id == R.id.setWallpaper && bitmap != null) {
            WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());
            try {
                // Scaled to the screen size minus 10 px each way, e.g. 1080x1920 gives 1070x1910;
                // an IOException from the wallpaper service is logged and no toast is shown.
                Bitmap croppedBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth - 10, screenHeight - 10, true);
                wm.setBitmap(croppedBitmap);
                Toast.makeText(context, "Updated wallpaper successfully", Toast.LENGTH_SHORT).show();
            } catch (IOException e1) {
                e1.printStackTrace();
                Log.i("Erorr", "--->" + e1.getMessage());
            }

        } else if (id == R.id.delete) {
            showDeleteDialog();
        }


        // Both actions still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Grid adapter over the very list the activity built, since the constructor keeps the
     * reference it is given.
     */
    public class ShareGridAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<ShareItem> items;

        public ShareGridAdapter(Context applicationContext, ArrayList<ShareItem> appItems) {
            context = applicationContext;
            items = appItems;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v;
            GridItemHolder holder = new GridItemHolder();
            // A new cell is inflated on every call and the holder is used only within this call.
            v = inflater.inflate(R.layout.item_layout, null);
            holder.icon = v.findViewById(R.id.shareicon);
            holder.label = v.findViewById(R.id.appnametv);
            // Icons are a square one seventh of the screen width, e.g. 154 px on a 1080 px screen.
            holder.icon.getLayoutParams().height = screenWidth / 7;
            holder.icon.getLayoutParams().width = screenWidth / 7;
            holder.icon.setImageDrawable(items.get(position).getIcon());
            holder.label.setText(items.get(position).getName());
            // Label colour follows the item name, matched ignoring case; any other name, including
            // "More", gets grey.
            if (items.get(position).getName().equalsIgnoreCase("Pinterest")) {
                holder.label.setTextColor(Color.parseColor("#e72638"));
            } else if (items.get(position).getName().equalsIgnoreCase("Facebook")) {
                holder.label.setTextColor(Color.parseColor("#5d84c2"));
            } else if (items.get(position).getName().equalsIgnoreCase("LinkedIn")) {
                holder.label.setTextColor(Color.parseColor("#47c3ee"));
            } else if (items.get(position).getName().equalsIgnoreCase("WhatsApp")) {
                holder.label.setTextColor(Color.parseColor("#20b384"));
            } else if (items.get(position).getName().equalsIgnoreCase("Instagram")) {
                holder.label.setTextColor(Color.parseColor("#7b482c"));
            } else if (items.get(position).getName().equalsIgnoreCase("Gmail")) {
                holder.label.setTextColor(Color.parseColor("#e84c5f"));
            } else {
                holder.label.setTextColor(Color.parseColor("#a9a8a8"));
            }
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    // The saved file goes out as a content URI from the FileProvider under this
                    // authority, with a store link to this app as accompanying text.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(FinalScreenActivity.this, "com.daltevo.phototext.provider", new File(imagePath)));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Try this app : https://play.google.com/store/apps/details?id=" + getPackageName());
                    // Every item but the last is sent only to its own package; the last is "More",
                    // so its chooser lists every app that can take the image.
                    if (position != items.size() - 1) {
                        shareIntent.setPackage(items.get(position).getPackageName());
                    }
                    startActivity(Intent.createChooser(shareIntent, "share image using " + items.get(position).getName()));
                }
            });

            return v;
        }

        class GridItemHolder {
            ImageView icon;
            TextView label;
        }

    }

    /**
     * Name, package and icon for one share grid cell; the "More" item never gets a package name.
     */
    public class ShareItem {
        String name;
        String packageName;
        Drawable icon;

        public String getName() {
            return name;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public Drawable getIcon() {
            return icon;
        }
    }

    /**
     * Backed directly by AppRegistry.apps, so it must only be attached once that list is non-null,
     * which adCheckRunnable ensures.
     */
    private class ShareAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return AppRegistry.apps.size();
        }


        @Override
        public int getItemViewType(int position) {
            // Even positions give type 0 and odd positions type 2, e.g. position 3 gives 2, so
            // rows alternate between layout_1 and layout_2.
            return (position % 2) * 2;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder listViewHolder = null;
            Log.e("view type....", "  " + viewType);
            // getItemViewType produces only 0 and 2; any other type would leave the holder null.
            switch (viewType) {
                case 0:
                    View view1 = View.inflate(
                            getApplicationContext(),
                            R.layout.layout_1, null);
                    listViewHolder = new AppViewHolder(view1);
                    break;
                case 2:
                    View view2 = View.inflate(
                            getApplicationContext(),
                            R.layout.layout_2, null);
                    listViewHolder = new AltAppViewHolder(view2);
                    break;
            }
            return listViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            AppInfo app = AppRegistry.apps.get(position);
            // Bind the app data to the view holder matching its view type
            switch (getItemViewType(position)) {
                case 0:
                    final AppViewHolder appView = (AppViewHolder) holder;
                    appView.appName.setText(app.getName());

                    appView.appLabel.setText(app.getLabel());
                    Glide.with(getApplicationContext()).load(app.getIconUrl()).placeholder(R.drawable.ic_stub).into(appView.appIcon);
                    // The install button opens the entry's URL directly; the Play Store fallback
                    // exists only in the row touch listener set in onCreate.
                    appView.installButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRegistry.apps.get(position).getUrl()));
                            startActivity(i);
                        }
                    });
                    break;

                case 2:
                    final AltAppViewHolder altAppView = (AltAppViewHolder) holder;
                    altAppView.appName.setText(app.getName());
                    altAppView.appLabel.setText(app.getLabel());
                    Glide.with(getApplicationContext()).load(app.getIconUrl()).placeholder(R.drawable
                            .ic_stub).into(altAppView.appIcon);

                    altAppView.installButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppRegistry.apps.get(position).getUrl()));
                            startActivity(i);
                        }
                    });


                    break;
            }
        }


        /**
         * Sizes its card to the screen width less a twelfth and a third of the width tall, e.g.
         * 990 by 360 px on a 1080 px screen, with a 308 px square icon and a 98 px high install
         * button.
         */
        class AppViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout cardLayout;
            TextView appName;
            TextView appLabel;
            ImageView appIcon;
            Button installButton;


            public AppViewHolder(View itemView) {
                super(itemView);
                cardLayout = itemView.findViewById(R.id.parent_layout);
                cardLayout.getLayoutParams().width = layoutWidth - (layoutWidth / 12);
                cardLayout.getLayoutParams().height = layoutWidth / 3;
                appName = itemView.findViewById(R.id.app_name);
                appLabel = itemView.findViewById(R.id.app_label);
                appIcon = itemView.findViewById(R.id.app_icon);
                appIcon.getLayoutParams().height = (int) (layoutWidth / 3.5f);
                appIcon.getLayoutParams().width = (int) (layoutWidth / 3.5f);
                installButton = itemView.findViewById(R.id.install_button);
                installButton.getLayoutParams().height = (layoutWidth / 11);
            }

        }

        /**
         * Sized exactly like AppViewHolder; the two differ only in the layout they are built from.
         */
        class AltAppViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout cardLayout;
            TextView appName;
            TextView appLabel;
            ImageView appIcon;
            Button installButton;

            public AltAppViewHolder(View itemView) {
                super(itemView);
                cardLayout = itemView.findViewById(R.id.parent_layout);
                cardLayout.getLayoutParams().width = layoutWidth - (layoutWidth / 12);
                cardLayout.getLayoutParams().height = layoutWidth / 3;
                appName = itemView.findViewById(R.id.app_name);
                appLabel = itemView.findViewById(R.id.app_label);
                appIcon = itemView.findViewById(R.id.app_icon);
                appIcon.getLayoutParams().height = (int) (layoutWidth / 3.5f);
                appIcon.getLayoutParams().width = (int) (layoutWidth / 3.5f);
                installButton = itemView.findViewById(R.id.install_button);
                installButton.getLayoutParams().height = (layoutWidth / 11);
            }

        }

    }

}
