/*
 * Shows one catalogue entry passed in as JSON, with its images, description and remote file size,
 * and holds back its download behind three timed steps, each of which may first show an
 * interstitial ad. onCreate parses the entry, builds the download URL on a background thread,
 * loads a native and an interstitial ad, and clears the three step flags in shared preferences.
 * Tapping a step records it in current; the ad callback or onClick then runs showStepProgress,
 * whose delayed callback sets that step's flag. The fourth button checks all three flags, then
 * downloading streams the file to the cache directory and hands it to an app that accepts its
 * type. The url, type, stream and dialog fields are shared between the UI thread and these worker
 * threads.
 */
package com.example.mpemaps.w_new;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mbuild.BuildVariantPro;
import com.example.mpemaps.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlertItemActivity_new extends AppCompatActivity implements View.OnClickListener {

    /**
     * The entry parsed from the "p_item" extra; its path, id and name build the download URL.
     */
    private ShEntity item;
    private TextView tvDescription, tvSize;
    private RecyclerView rvScreenshots;
    private ImageView ivTitle;
    private ImageView ivBack;
    private Dialog dialogProgress;

    /**
     * The four step buttons share onClick; the first three switch to the finished background once
     * their step completes, the fourth once the file is handed off.
     */
    private View llDown1, llDown2, llDown3, llDown4;
    private ImageAdapter_new imageAdapterNew;
    /**
     * Resource ids of the entry's second to fourth images, shown in the screenshots list.
     */
    private List<Integer> drImgs;
    /**
     * name is the file's base name with a trailing dot and type its extension; both come from the
     * build variant and form the remote file name and the MIME subtype. If whatDownload returns
     * any other value, both stay null.
     */
    private String type, name;

    /**
     * Set by the size-query thread in onCreate and read later by downloading; it stays null if
     * that thread failed before building it or has not run yet.
     */
    private URL url;
    private TextView tvInfo;

    /**
     * Streams of the running download, kept as fields so onPause and onDestroy can flush or close
     * them from other threads.
     */
    private InputStream inputStream;
    private OutputStream output;
    private ProgressBar mProgressBar;
    /**
     * Byte length reported by the server, or -1 when the response gives none; downloading computes
     * a percentage only when it is positive.
     */
    private long fileSize;
    private int percent;
    private NativeAd nativeAd;

    private TemplateView my_template1;

    /**
     * Preferences file holding the pa1 to pa3 step flags and the went flag of the rating prompt.
     */
    private SharedPreferences shaderRate;
    private TextView toolbarTitle;
    private View linearClosee;

    private InterstitialAd mInterstitialAd;
    /**
     * Step tapped last: 1 to 3, or 0 before any tap; read by the callbacks in showStepProgress.
     */
    private int current = 0;

    /**
     * Wires the views, parses the entry, starts the size query and the ad loads, then clears the
     * step flags so each creation of the screen starts with no step done.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alert_item_new);

        // Keeps the display awake while this screen is in front, so a long download is not cut
        // short by the device sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final Toolbar mToolbar = this.findViewById(R.id.toolBar);
        setSupportActionBar(mToolbar);
        final ActionBar mActionBar = getSupportActionBar();
        // The title is shown in the custom toolbarTitle view, so the action bar's own title is
        // hidden; requireNonNull throws at once if no action bar was set.
        Objects.requireNonNull(mActionBar).setDisplayShowTitleEnabled(false);

        tvDescription = findViewById(R.id.tvDescription);
        rvScreenshots = findViewById(R.id.rvScreenshots);

        ivTitle = findViewById(R.id.ivTitle);
        ivBack = findViewById(R.id.ivBack);

        llDown1 = findViewById(R.id.llDown1);
        llDown2 = findViewById(R.id.llDown2);
        llDown3 = findViewById(R.id.llDown3);
        llDown4 = findViewById(R.id.llDown4);

        tvSize = findViewById(R.id.tvSize);

        toolbarTitle = findViewById(R.id.toolbarTitle);

        ivBack.setOnClickListener(this);
        llDown1.setOnClickListener(this);
        llDown2.setOnClickListener(this);
        llDown3.setOnClickListener(this);
        llDown4.setOnClickListener(this);

        Gson gson = new Gson();
        String str = getIntent().getStringExtra("p_item");
        // Gson returns null for a null string and throws on malformed JSON, so the caller must
        // pass a ShEntity as JSON in "p_item" for the lines below to work.
        item = gson.fromJson(str, ShEntity.class);
        toolbarTitle.setText(item.getName());
        tvDescription.setText(item.getDesc());
        ivTitle.setImageDrawable(getResources().getDrawable(item.getDrawable1()));
        drImgs = new ArrayList<>();

        drImgs.add(item.getDrawable2());
        drImgs.add(item.getDrawable3());
        drImgs.add(item.getDrawable4());

        imageAdapterNew = new ImageAdapter_new(this);
        imageAdapterNew.setList(drImgs);
        rvScreenshots.setAdapter(imageAdapterNew);

        shaderRate = getSharedPreferences("shared2212", Context.MODE_PRIVATE);

        // Variant 1 gives map.mcworld, 2 gives shader.mcpack and 3 gives mod.mcaddon.
        switch (BuildVariantPro.whatDownload()) {
            case 1:
                name = "map.";
                type = "mcworld";
                break;
            case 2:
                name = "shader.";
                type = "mcpack";
                break;
            case 3:
                name = "mod.";
                type = "mcaddon";
                break;
        }


        // Android forbids network calls on the main thread, so the size is read on a worker; it
        // only opens a connection to read the length, then disconnects.
        new Thread(() -> {
            try {
                // The folder is path, a slash, the id padded to two digits, an underscore, the
                // name without spaces and a slash. Example: path P, id 7, name "Big City" gives
                // "P/07_BigCity/", and with variant 1 the URL ends in "07_BigCity/map.mcworld"; an
                // id of 12 is not padded and gives "12_".
                String folder = item.getPath() + "/" + (item.getId() < 10 ? "0" + item.getId() : item.getId()) + "_" + item.getName().replace(" ", "") + "/";
                url = new URL(folder + name + type);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("connection", "close");
                // Asking for the identity encoding keeps the reported length equal to the bytes
                // later read, which the percentage in downloading depends on.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.connect();
                fileSize = urlConnection.getContentLength();
                // Views may only be touched on the UI thread, so the size label is posted there.
                runOnUiThread(() -> tvSize.setText(getResources().getString(R.string.text_more_info3) + " " + getSize(fileSize)));

                urlConnection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();


        MobileAds.initialize(this, initializationStatus -> {
        });

        // The native ad is placed in my_template1 when it arrives; the reference is kept so
        // onBackPressed can destroy it.
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.add_native)).forNativeAd(nativeAd1 -> {
            nativeAd = nativeAd1;
            my_template1 = findViewById(R.id.my_template1);

            my_template1.setNativeAd(nativeAd1);
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

        MobileAds.initialize(this, initializationStatus -> {
        });
        loadInterstitial();
        // The flags are cleared on every creation, so steps finished on an earlier visit or for
        // another entry do not count here.
        shaderRate.edit().putBoolean("pa1", false).apply();
        shaderRate.edit().putBoolean("pa2", false).apply();
        shaderRate.edit().putBoolean("pa3", false).apply();
    }

    /**
     * Requests an interstitial and stores it in mInterstitialAd once loaded; until then, or after
     * a failed load, the field is null and onClick runs the step without an ad.
     */
    private void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.add_interest), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.

                mInterstitialAd = interstitialAd;
                // After the ad closes, or if it fails to show, a fresh ad is requested and the
                // progress dialog for the chosen step runs.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the reference before the new load means a tap during that load
                        // finds no ad and runs its step straight away.
                        mInterstitialAd = null;
                        loadInterstitial();
                        showStepProgress();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show: handled as a closed ad.
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // No need.
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose help item onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_toolbar_new2, menu);
        return true;
    }

    /**
     * Routes taps to going back, the three ad-gated steps and the final download; every step first
     * checks the active network and shows a no-internet toast when there is none.
     */
    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.llDown1:
                ConnectivityManager cm1 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork1 = cm1.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null with no network, so the null check must come
                // first.
                boolean isConnected1 = activeNetwork1 != null && activeNetwork1.isConnected();
                if (isConnected1) {
                    // Records which step was tapped. The timed callback in
                    // showStepProgress() reads it to mark that step done. If no ad is
                    // ready, the progress dialog runs at once while a new ad loads.
                    current = 1;
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(this);
                    } else {
                        loadInterstitial();
                        showStepProgress();
                    }

                } else {
                    Toast.makeText(this, getResources().getString(R.string.text_no_internet), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.llDown2:
                ConnectivityManager cm2 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork2 = cm2.getActiveNetworkInfo();
                boolean isConnected2 = activeNetwork2 != null && activeNetwork2.isConnected();
                if (isConnected2) {
                    // Same flow as the first step, recording step 2.
                    current = 2;
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(this);
                    } else {
                        loadInterstitial();
                        showStepProgress();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.text_no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llDown3:
                ConnectivityManager cm3 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork3 = cm3.getActiveNetworkInfo();
                boolean isConnected3 = activeNetwork3 != null && activeNetwork3.isConnected();
                if (isConnected3) {
                    // Same flow, recording step 3; this step's close button also leads to the
                    // rating prompt.
                    current = 3;
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(this);
                    } else {
                        loadInterstitial();
                        showStepProgress();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.text_no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llDown4:
                ConnectivityManager cm4 = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork4 = cm4.getActiveNetworkInfo();
                boolean isConnected4 = activeNetwork4 != null && activeNetwork4.isConnected();

                if (isConnected4) {
                    // the real download is unlocked only after the three preceding steps were completed
                    if (shaderRate.getBoolean("pa1", false) && shaderRate.getBoolean("pa2", false) && shaderRate.getBoolean("pa3", false)) {

                        // A fresh dialog that back cannot cancel while the file streams; its close
                        // area stays hidden because downloading dismisses the dialog itself.
                        dialogProgress = new Dialog(this);
                        dialogProgress.setCancelable(false);
                        dialogProgress.setContentView(R.layout.alert_sending2);
                        tvInfo = dialogProgress.findViewById(R.id.tvInfo);
                        mProgressBar = dialogProgress.findViewById(R.id.mProgressBar);
                        linearClosee = dialogProgress.findViewById(R.id.linearClosee);
                        tvInfo.setText("Starting…");

                        mProgressBar.setVisibility(View.VISIBLE);
                        linearClosee.setVisibility(View.GONE);
                        // The download thread starts one second after the tap; the dialog is shown
                        // below in the same pass, before that delay ends.
                        new Handler().postDelayed(this::downloading, 1000);

                        dialogProgress.show();

                        // The background is set after show(), once the dialog window exists; the
                        // width is 80% of the screen, e.g. 864 px on a 1080 px wide display.
                        dialogProgress.getWindow()
                                .setBackgroundDrawable(new
                                        ColorDrawable(Color.TRANSPARENT));
                        dialogProgress.getWindow()
                                .setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

                    } else {
                        // Reached when any of pa1 to pa3 is still false.
                        Toast.makeText(this, "Download required", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.text_no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Shows a dialog with a spinner that back cannot cancel, and three seconds later swaps the
     * spinner for the close area and marks step current done, both in its button background and in
     * its pa flag. current is read when the delay ends, not when the dialog opens.
     */
    private void showStepProgress() {
        dialogProgress = new Dialog(this);
        dialogProgress.setCancelable(false);
        dialogProgress.setContentView(R.layout.alert_sending2);
        tvInfo = dialogProgress.findViewById(R.id.tvInfo);
        mProgressBar = dialogProgress.findViewById(R.id.mProgressBar);
        linearClosee = dialogProgress.findViewById(R.id.linearClosee);

        tvInfo.setText("Downloading…");


        mProgressBar.setVisibility(View.VISIBLE);
        linearClosee.setVisibility(View.GONE);
        // Closing after step 1 or 2 only dismisses the dialog; closing after step 3 also offers
        // the rating prompt unless the went flag is already set.
        linearClosee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (current == 1 || current == 2) {
                    // The checks keep dismiss from running on a destroyed activity or on a dialog
                    // that is already gone.
                    if (!isDestroyed() && dialogProgress != null && dialogProgress.isShowing()) {
                        dialogProgress.dismiss();
                    }
                } else if (current == 3) {
                    if (!isDestroyed() && dialogProgress != null && dialogProgress.isShowing()) {
                        dialogProgress.dismiss();
                    }
                    if (!isFinishing()) {
                        if (!shaderRate.getBoolean("went", false)) {
                            // Rating prompt; OK sets went so the prompt is not offered again, then
                            // opens this package's store listing, while Later only closes it.
                            final Dialog dialog = new Dialog(AlertItemActivity_new.this);
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.alert_rate_bad);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.findViewById(R.id.btnOk).setOnClickListener(view1 -> {
                                shaderRate.edit().putBoolean("went", true).apply();
                                dialog.dismiss();
                                // The market scheme opens the Play Store app; when no app handles
                                // it, ActivityNotFoundException leads to the web page of the same
                                // listing.
                                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                // NO_HISTORY keeps the store screen out of the back stack once the
                                // user leaves it, and the other two flags open it as a separate
                                // task.
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                try {
                                    startActivity(goToMarket);
                                } catch (ActivityNotFoundException e1) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                }
                            });
                            dialog.findViewById(R.id.btnLater).setOnClickListener(view1 -> dialog.dismiss());
                            dialog.show();
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.getWindow()
                                    .setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);

                        }
                    }
                }
            }
        });


        // If the dialog was dismissed before the three seconds end, as onPause does, this callback
        // skips everything and the step stays undone.
        new Handler().postDelayed(() -> {
            if (!isDestroyed() && dialogProgress != null && dialogProgress.isShowing()) {
                mProgressBar.setVisibility(View.GONE);
                linearClosee.setVisibility(View.VISIBLE);
                // current 0 or any other value changes only the text.
                if (current == 1) {
                    llDown1.setBackground(getResources().getDrawable(R.drawable.white_all_round_downloadfinish));
                    shaderRate.edit().putBoolean("pa1", true).apply();
                } else if (current == 2) {
                    llDown2.setBackground(getResources().getDrawable(R.drawable.white_all_round_downloadfinish));
                    shaderRate.edit().putBoolean("pa2", true).apply();
                } else if (current == 3) {
                    llDown3.setBackground(getResources().getDrawable(R.drawable.white_all_round_downloadfinish));
                    shaderRate.edit().putBoolean("pa3", true).apply();
                }

                tvInfo.setText("Completed");
            }
        }, 3000);

        // The three seconds run from the postDelayed call just above, so the callback finds the
        // dialog shown.
        dialogProgress.show();

        dialogProgress.getWindow()
                .setBackgroundDrawable(new
                        ColorDrawable(Color.TRANSPARENT));
        dialogProgress.getWindow()
                .setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Only the help item opens a dialog, whose layout matches the build variant; every item
     * returns true, marking it handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_help) {

            Dialog dialog = new Dialog(AlertItemActivity_new.this);

            switch (BuildVariantPro.whatDownload()) {
                case 1:
                    dialog.setContentView(R.layout.alert_help_map);
                    break;
                case 2:
                    dialog.setContentView(R.layout.alert_help_shader);
                    break;
                case 3:
                    dialog.setContentView(R.layout.alert_help_mods);
                    break;
            }

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.findViewById(R.id.ivClose)
                    .setOnClickListener(view -> dialog.dismiss());
            dialog.show();

            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 85% of the screen; for variants 2 and 3 the height is 90% of the screen,
            // e.g. 1800 px on a 2000 px tall display, otherwise it wraps the content.
            dialog.getWindow()
                    .setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85),
                            (BuildVariantPro.whatDownload() == 2 || BuildVariantPro.whatDownload() == 3) ? (int) (getResources().getDisplayMetrics().heightPixels * 0.9) : ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        return true;
    }


    /**
     * On a worker thread, streams url into mdata.<type> in the cache directory while the dialog
     * text shows the percentage, then on the UI thread opens the file with an app that accepts
     * application/<type>. It needs url and type set by onCreate.
     */
    private void downloading() {
        new Thread(() -> {

            try {
                URLConnection urlConnection = url.openConnection();
                urlConnection.setRequestProperty("connection", "close");
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                inputStream = urlConnection.getInputStream();
                // Every download of one type uses the same cache file name, and FileOutputStream
                // truncates it first, so each download replaces the last.
                File newFile = new File(getCacheDir(), "mdata." + type);
                output = new FileOutputStream(newFile);

                byte[] data = new byte[1024];
                int count;
                // read returns -1 at the end of the stream; each pass writes only count bytes,
                // since the last read may fill only part of the buffer.
                while ((count = inputStream.read(data)) != -1) {
                    output.write(data, 0, count);
                    try {
                        if (fileSize > 0) {
                            // The product is formed in long before the divide. Example: 512000
                            // bytes written of 2048000 gives 25; values above 95 are not posted,
                            // so the text stays at the last one up to 95.
                            percent = (int) (newFile.length() * 100 / fileSize);
                            if (percent <= 95) {
                                // percent is a field, so the UI thread may show a newer value than
                                // the one computed on this pass.
                                runOnUiThread(() -> {
                                    try {
                                        tvInfo.setText("Starting… "
                                                + percent + "%");
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                output.close();
                // closing streams
                inputStream.close();

                runOnUiThread(() -> {
                    Intent intent = null;
                    if (newFile != null && newFile.exists()) {
                        // Below Android 7 a file URI is passed as it is; from 7 on, file URIs may
                        // not cross apps, so a content URI from the FileProvider with authority
                        // <package>.provider is used and read access is granted to the receiving
                        // app.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            intent = new Intent(Intent.ACTION_VIEW)
                                    .setDataAndType(Uri.fromFile(newFile), "application/" + type);
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW)
                                    .setDataAndType(FileProvider.getUriForFile(AlertItemActivity_new.this, getPackageName() + ".provider",
                                            newFile), "application/" + type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        try {
                            PackageManager packageManager = getPackageManager();
                            // queryIntentActivities lists the apps that accept the intent; with
                            // none, the not-installed toast is shown and the button keeps its
                            // background.
                            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                            if (activities.size() > 0) {
                                llDown4.setBackground(getResources().getDrawable(R.drawable.white_all_round_downloadfinish));
                                startActivity(intent);
                            } else {
                                runOnUiThread(() ->
                                        Toast.makeText(AlertItemActivity_new.this, R.string.text_minecraft_not_installed, Toast.LENGTH_SHORT).show());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(() -> Toast.makeText(AlertItemActivity_new.this, R.string.text_minecraft_not_installed, Toast.LENGTH_SHORT).show());
                        }
                    }
                });


            } catch (final Exception e) {
                // Any stream failure shows a failure toast and closes whichever streams were
                // opened.
                e.printStackTrace();
                runOnUiThread(() -> Toast.makeText(AlertItemActivity_new.this, "Download failed", Toast.LENGTH_SHORT).show());
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception ignored) {
                    e.printStackTrace();
                }
            }

            // Reached after both the success and the failure path, so the dialog closes either way
            // unless it is already gone.
            if (!isDestroyed() && dialogProgress != null && dialogProgress.isShowing()) {
                dialogProgress.dismiss();
            }

        }).start();
    }

    /**
     * Formats a byte count in decimal units of 1000 with two decimals. Example: 999 gives "999
     * Bytes" and 2048000 gives "2.05 MB". Negative sizes, such as -1 for an unknown length, fall
     * in the first branch; String.format uses the default locale, so the decimal mark may be a
     * comma.
     */
    public static String getSize(long size) {
        double kb = size / 1000.0;
        double mb = kb / 1000;
        double gb = mb / 1000;

        if (size < 1000) {
            return size + " Bytes";
        } else if (size >= 1000 && size < 1000000) {
            return String.format("%.2f", kb) + " KB";
        } else if (size >= 1000000 && size < 1000000000) {
            return String.format("%.2f", mb) + " MB";

        } else if (size >= 1000000000 && size < 1000000000000L) {
            return String.format("%.2f", gb) + " GB";
        } else if (size >= 1000000000000L) {
            double tb = gb / 1000;
            return String.format("%.2f", tb) + " TB";
        } else
            return "";
    }

    /**
     * When a dialog is open it is dismissed, and any open output is flushed on a worker thread
     * because that is file I/O. A step dialog dismissed here is never marked done.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (dialogProgress != null && dialogProgress.isShowing()) {
            new Thread(() -> {

                try {
                    if (output != null) {
                        output.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }).start();


            dialogProgress.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download goes on while the screen is paused. Closing its stream when the screen is
        // destroyed makes the worker's next read fail, and the worker then closes the file.
        new Thread(() -> {
            // Closing a network stream can block, so it runs off the UI thread.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Frees the native ad and hides its view before the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (nativeAd != null) {
            nativeAd.destroy();
            if (my_template1 != null && my_template1.getNativeAdView() != null) {
                my_template1.destroyNativeAd();
                my_template1.setVisibility(View.INVISIBLE);
            }

        }

        super.onBackPressed();
    }

}
