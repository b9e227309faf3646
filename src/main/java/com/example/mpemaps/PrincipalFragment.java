/*
 * Defines a Fragment whose screen comes from the fragment_principal layout. The lifecycle methods
 * shown run in order on each attach: onAttach keeps the attaching Activity in mActivity, onCreate
 * asks to take part in the options menu, and onCreateView inflates the layout. The other fields
 * keep their initial values in the code shown here.
 */
package com.example.mpemaps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.mpemaps.adapter.ImageAdapter;
import com.example.mpemaps.adapter.ViewPagerAdapter;
import com.example.mpemaps.entity.MapEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PrincipalFragment extends Fragment {

    /////////base
    private SharedPreferences sharedPreferences;
    private SharedPreferences shaderRate;
    private Menu menu;
    /////////customIU
    private NestedScrollView nsvScroll;
    private TextView tvInfo;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerAdapter viewPagerAdapter;
    private List<ArrayList<MapEntity>> tabList;
    /////////customIU Detail
    private TextView tvDescription;
    private ImageView ivDownPlay;
    private TextView tvDownPlay;
    private ImageAdapter photosAdapter;
    private ImageAdapter screenshotsAdapter;
    private RecyclerView rvScreenshots;
    private List<String> listPhotos;
    private List<String> listScreenshots;
    private View ccItem;
    private boolean isItem = false;
    private File destination;
    private OutputStream output;
    private InputStream inputStream;
    private long fileSize;
    /////////base
    private MapEntity currentItem;
    private boolean firstTimeAlertDialog = true;
    private String name, type;
    /**
     * Set in onAttach only when the context is an Activity; otherwise it keeps its previous value,
     * which is null before any attach.
     */
    private Activity mActivity;
    /////////favorites
    private View ccFav;
    private PrincipalFragmentItem fragmentFav;
    private List<String> favIDS;
    private boolean isFav = false;
    /////////adds
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    /////////dialog
    private Dialog dialogProgress;
    private URL url;
    private URLConnection connection;
    private ImageView ivTitle;
    private ImageView currentStar;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, for
     * example after a configuration change or a process restart; any arguments have to go through
     * setArguments instead.
     */
    public PrincipalFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // The Fragment base class requires this super call and throws SuperNotCalledException when
        // it is skipped.
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the host does not call this fragment's options-menu callbacks, so any
        // menu items it adds would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself; the container is still passed so the root's layout parameters are
        // resolved against it.
        return inflater.inflate(R.layout.fragment_principal, container, false);
    }

}
