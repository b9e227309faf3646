/*
 * Hosts the app's main screen. onCreate sets up the layout, a toolbar with its title hidden, a
 * banner ad, and the main fragment inside the cc_activity_main container. Back presses go first to
 * the fragment in that container. Only when that fragment does not consume the press does an exit
 * prompt appear, and its Yes button is the only place here that calls finish().
 */
package com.example.mpemaps;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.example.mpemaps.tools.IOnBackPressed;
import com.example.mpemaps.w_new.PrincipalFragment_new;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    public static int click_back = 0;
    public static int click_next = 0;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        // The initialization callback is empty, so the banner request below is built and loaded
        // without waiting for it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        // replace, unlike add, leaves only this fragment in the container after each onCreate.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.cc_activity_main, new PrincipalFragment_new())
                .commit();
    }

    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.cc_activity_main);

        // The prompt is the default. A fragment that implements IOnBackPressed and returns true
        // from its onBackPressed takes over the back press instead, while any other fragment, or
        // none, leads to the prompt.
        boolean showExitPrompt = true;
        if (f instanceof IOnBackPressed) {
            if (((IOnBackPressed) f).onBackPressed()) {
                showExitPrompt = false;
            }
        }

        if (showExitPrompt) {
            final Dialog dialog_sub = new Dialog(MainActivity.this);
            dialog_sub.setContentView(R.layout.alert_exit);
            dialog_sub.setCancelable(true);
            dialog_sub.setCanceledOnTouchOutside(true);
            View btnYes = dialog_sub.findViewById(R.id.btnYes);
            View btnNo = dialog_sub.findViewById(R.id.btnNo);
            btnNo.setOnClickListener(v -> dialog_sub.dismiss());
            btnYes.setOnClickListener(view -> {
                dialog_sub.dismiss();
                finish();
            });
            dialog_sub.show();
            // The window is styled and sized after show(). Its width is 90% of the screen, so a
            // 1080 px wide display gives 972 px, and its height wraps the content.
            Objects.requireNonNull(dialog_sub.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_sub.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menu_more and menu_share return false, so the event is left unhandled here. Any other
        // item is reported as handled, with no action taken.
        switch (item.getItemId()) {
            case R.id.menu_more:
            case R.id.menu_share:
                return false;
            default:
                return true;
        }
    }
}
