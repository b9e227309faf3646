/*
 * Shows a tabbed pager of item lists and opens an item's detail screen when one is clicked, with
 * an interstitial ad placed in front when one is ready. When the view is created, the app cache is
 * wiped, the item lists are fetched for the current build variant and split into tabs, and the ad
 * SDK is started with a first ad load. Each tab's page fragment gets the same click listener,
 * which needs a network connection. With no ad loaded it opens the detail screen at once;
 * otherwise it shows the ad and the ad's callback opens the screen. The listener and the ad
 * callback share the loaded ad and the pending item through two fields.
 */
package com.example.mpemaps.w_new;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.mbuild.BuildVariantPro;
import com.example.mpemaps.R;
import com.example.mpemaps.adapter.ViewPagerAdapter;
import com.example.mpemaps.tools.IOnBackPressed;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class PrincipalFragment_new extends Fragment implements IOnBackPressed {

    private ViewPagerAdapter viewPagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * One list per category; the tab setup reads them by index, so the order these lists are
     * returned in decides which items land under which tab title.
     */
    private ArrayList<ArrayList<ShEntity>> listItem;
    private ArrayList<ShEntity> all;
    private Activity mActivity;
    /**
     * Non-null only between a successful load and the ad being closed or failing to show; the
     * click listener uses this to choose between showing an ad and opening the item directly.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Carries the clicked item from the click listener to the ad's dismiss callback, which runs
     * later and has no other way to know which item to open.
     */
    private ShEntity sendShEntity;

    /*
    This listener receives the clicked item and its position from the item fragments
    (It manages the Interstitial Ad call and starts AlertItemActivity)
     */
    private MapAdapterOnClick_new mClick = (shEntity, position) -> {
        // Uses the active network to decide; with no active network, networkInfo is null and
        // connected is false, so only the toast is shown.
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();
        // If the user is connected to the Internet
        if (connected) {
            // Check if the interstitial ad loaded
            if (mInterstitialAd != null) {
                // Interstitial ad is loaded, remember the current item for when it is dismissed.
                // The field is read by the ad's callback, once the user closes the ad or it fails
                // to show, so it is set before show().
                sendShEntity = shEntity;
                // Nothing else happens here; the detail screen is started from the ad's dismiss or
                // show-failure callback.
                mInterstitialAd.show(mActivity);
            } else {
                // Interstitial ad not loaded, activates loadInterstitial for a new ad,
                //and begins AlertItemActivity
                loadInterstitial();
                // The item travels to the detail screen as a JSON string under the "p_item" key,
                // and request code 99 marks this launch for the result callback.
                Intent intent = new Intent(getActivity(), AlertItemActivity_new.class);
                Gson gson = new Gson();
                String myJson = gson.toJson(shEntity);
                intent.putExtra("p_item", myJson);
                startActivityForResult(intent, 99);
            }
        } else {
            // If the user is NOT connected to the Internet
            Toast.makeText(mActivity, getResources().getString(R.string.text_no_internet), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment does not receive toolbar item clicks in
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity is set only when the host is an Activity; the click listener, cache wipe, data
        // load and ad load all use it.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both views must be found before getDataBase runs, since it sets the pager's adapter and
        // links the tabs to it.
        View view = inflater.inflate(R.layout.fragment_principal_new, container, false);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);

        /** Delete your cache
         */
        deleteCache(mActivity);
        /** Call the database
         */
        getDataBase();
        // The completion callback is empty and the ad load below starts right away without waiting
        // for it.
        MobileAds.initialize(mActivity, initializationStatus -> {
        });

        /*
         * Loads a new ad
         */
        loadInterstitial();
        return view;
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource; the callback fills or clears
        // mInterstitialAd.
        InterstitialAd.load(mActivity, getString(R.string.add_interest), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A shown ad is not reused, so the field is cleared and a fresh load is
                        // started before the item opens; clicks made before that load completes go
                        // straight to the detail screen.
                        mInterstitialAd = null;
                        /** Loads a new ad
                         */
                        loadInterstitial();
                        /*
                        This starts AlertItemActivity once the ad has been closed
                         */
                        Intent intent = new Intent(getActivity(), AlertItemActivity_new.class);
                        Gson gson = new Gson();
                        // Relies on the click listener having stored the item before calling
                        // show().
                        String myJson = gson.toJson(sendShEntity);
                        intent.putExtra("p_item", myJson);
                        startActivityForResult(intent, 99);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Handled as a closed ad: it is cleared, a new one loads and the item
                        // opens.
                        onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Leaving the field null makes later clicks open items directly, and each such
                // click starts a new load attempt.
                mInterstitialAd = null;
            }
        });
    }

    /*
    This handles the options in the ToolBar
    (share and more)
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Both handled cases fall through to the superclass call, so its return value is returned
        // even after a share or store intent is started.
        switch (item.getItemId()) {
            case R.id.menu_share:
                try {
                    /*
                    This shares the app's Google Play link
                     */
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Minecraft Mods");
                    String shareMessage = "https://play.google.com/store/apps/details?id="
                            + "minecraft.shadertop.shader";
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // The chooser lets the user pick the sharing app; a failure to start is caught
                    // and only printed.
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.menu_more:
                try {
                    /*
                    This menu option opens Google Play showing the developer's other apps
                     */
                    mActivity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Calling of Database information
     */
    private void getDataBase() {
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Load the items from each category
        listItem = BuildVariantPro.getItems(mActivity);

        // Map categories (build 'whatDownload' 1)
        if (BuildVariantPro.whatDownload() == 1) {
            // Tab order differs from list order. For example, "Creation" comes first but reads
            // list 1, while "Adventure" comes last and reads list 0; this branch reads indices 0
            // to 6, so seven lists are needed.
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(1))).setOnClick(mClick), "Creation");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(6))).setOnClick(mClick), "Survival");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(4))).setOnClick(mClick), "Parkour");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(3))).setOnClick(mClick), "Minigame");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(5))).setOnClick(mClick), "Puzzle");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(2))).setOnClick(mClick), "CTM");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(0))).setOnClick(mClick), "Adventure");
            // Shader and texture categories plus a combined "All" tab (build 'whatDownload' 2)
        } else if (BuildVariantPro.whatDownload() == 2) {
            // The "All" tab joins lists 0 to 4 in that order, so with lists of sizes 3, 2, 4, 1
            // and 5 it holds 15 items. Each item also appears again in its own category tab.
            all = new ArrayList<>();
            all.addAll(listItem.get(0));
            all.addAll(listItem.get(1));
            all.addAll(listItem.get(2));
            all.addAll(listItem.get(3));
            all.addAll(listItem.get(4));
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(all)).setOnClick(mClick), "All");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(0))).setOnClick(mClick), "Shaders");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(1))).setOnClick(mClick), "16x16");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(2))).setOnClick(mClick), "32x32");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(3))).setOnClick(mClick), "64x64");
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(4))).setOnClick(mClick), "128x128");
            // Any other build: a single tab with the first category
        } else {
            // Only list 0 is shown here; any other lists are not given a tab.
            viewPagerAdapter.addFragment(PrincipalFragmentItem_new.newInstance(new Gson().toJson(listItem.get(0))).setOnClick(mClick), "All Mods");
        }

        /*
        Keep one page on each side of the current one in memory
         */
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(viewPagerAdapter);
        // Called after the adapter is set so the tabs are built from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            // Passes the cache directory itself, so on success the directory is removed as well as
            // its contents.
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean deleteDir(File dir) {
        // Works depth first: a directory is only deleted after its children, because deleting a
        // non-empty directory fails.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // The first child that cannot be deleted stops the walk and returns false, leaving
                // the rest in place; deleteCache ignores the result.
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            // A path that is neither a file nor a directory, such as one that does not exist,
            // counts as a failure.
            return false;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false on every call, whatever state the fragment is in.
        return false;
    }
}
