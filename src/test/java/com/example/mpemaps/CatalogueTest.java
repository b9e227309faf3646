/*
 * Runs MainActivity under Robolectric and drives the catalogue as a user would. The tests switch
 * pager tabs, tap the first row of the All tab and check which activity starts; others cover the
 * share and more menu items and the exit dialog. InterstitialAd's static flags decide whether an
 * ad loads or shows, and fillAds puts them back after each test. The helpers share the activity
 * field, so start, or an equivalent build, must run before any of them.
 */
package com.example.mpemaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.mbuild.BuildVariantPro;
import com.example.mpemaps.adapter.ViewPagerAdapter;
import com.example.mpemaps.w_new.AlertItemActivity_new;
import com.example.mpemaps.w_new.ShEntity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private MainActivity activity;

    /**
     * The flags are static and outlive a test, so they are reset after each one; otherwise the
     * next test's ads would not load or show.
     */
    @After
    public void fillAds() {
        InterstitialAd.noFill = false;
        InterstitialAd.failToShow = false;
    }

    /**
     * setup takes the activity through create, start and resume and makes it visible.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list of the tab now shown in the pager. */
    private RecyclerView showTab(int tab) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        // false skips the animated scroll, and idling the main looper runs whatever the switch
        // posted before the page's view is read.
        viewPager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // getItem hands back the stored fragment instance rather than a new one, so its view is
        // the one on screen, and that view is the RecyclerView root.
        Fragment page = ((ViewPagerAdapter) viewPager.getAdapter()).getItem(tab);
        return (RecyclerView) page.requireView();
    }

    private void clickFirstRow() {
        RecyclerView list = showTab(0);
        // A RecyclerView creates rows only once it is measured and laid out; the 480 by 800 box
        // leaves room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private void assertOpened(ShEntity item, Intent intent) {
        assertEquals(AlertItemActivity_new.class.getName(), intent.getComponent().getClassName());
        // The item travels as Gson JSON under "p_item"; equal strings mean equal field values,
        // serialized in declaration order.
        assertEquals(new Gson().toJson(item), intent.getStringExtra("p_item"));
    }

    private ShEntity firstItem() {
        // The first item of the first category is also row 0 of the All tab, which lists the
        // categories one after another.
        return BuildVariantPro.getItems(activity).get(0).get(0);
    }

    @Test
    public void tabsHoldTheCatalogueWithNameAndFirstPictureAndTheCacheIsCleared() throws Exception {
        // A leftover file of that name in the cache directory must be gone once the activity has
        // started.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mdata.mcpack");
        assertTrue(cached.createNewFile());
        start();
        assertFalse(cached.exists());

        ArrayList<ArrayList<ShEntity>> categories = BuildVariantPro.getItems(activity);
        List<ShEntity> all = new ArrayList<>();
        categories.forEach(all::addAll);
        // Tab 0 lists every item, with the categories joined in order, and each later tab holds
        // one category.
        List<List<ShEntity>> tabs = new ArrayList<>();
        tabs.add(all);
        tabs.addAll(categories);
        // The All count is the sum of the others: 26 + 20 + 17 + 15 + 6 = 84.
        int[] sizes = {84, 26, 20, 17, 15, 6};
        for (int tab = 0; tab < tabs.size(); tab++) {
            RecyclerView list = showTab(tab);
            RecyclerView.Adapter adapter = list.getAdapter();
            assertEquals(sizes[tab], adapter.getItemCount());
            for (int i = 0; i < sizes[tab]; i++) {
                // Rows are created and bound directly rather than through layout, so every
                // position is checked without scrolling.
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(row, i);
                ShEntity item = tabs.get(tab).get(i);
                assertEquals(item.getName(), ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString());
                ImageView icon = row.itemView.findViewById(R.id.ivIcon);
                // The shadow records the resource id the drawable was built from, which must be
                // the item's drawable1.
                assertEquals(item.getDrawable1(), shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void clickOnlineShowsTheAdAndOpensTheItemWhenItIsDismissed() {
        start();
        clickFirstRow();
        // An ad is shown first, so nothing starts at the moment of the tap.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Idling lets the ad be dismissed; only then is the item opened, for a result.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertOpened(firstItem(), started.intent);
        // The mask keeps the low 16 bits, because a request started through a fragment may carry
        // extra bits above them.
        assertEquals(99, started.requestCode & 0xffff);
    }

    @Test
    public void clickWithNoAdLoadedOpensTheItemAtOnceAndLoadsAnAd() {
        // The ad load at start finds no fill; clearing the flag afterwards lets the load that the
        // click makes succeed.
        InterstitialAd.noFill = true;
        start();
        InterstitialAd.noFill = false;

        clickFirstRow();
        assertOpened(firstItem(), shadowOf(activity).getNextStartedActivity());
        // The ad loaded by that click is shown by the next one, which waits for its dismissal.
        clickFirstRow();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clickWhenTheAdFailsToShowOpensTheItemAtOnce() {
        start();
        // The flag is set after start, so an ad is loaded but showing it fails.
        InterstitialAd.failToShow = true;
        clickFirstRow();
        assertOpened(firstItem(), shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void afterRecreationTheAllTabListsItsItemsAndOpensTheTappedOne() {
        InterstitialAd.noFill = true;
        // recreate saves the state, destroys the activity and builds a new one from that state;
        // the All tab must still list and open items afterwards.
        activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();

        assertEquals(84, showTab(0).getAdapter().getItemCount());
        clickFirstRow();
        assertOpened(firstItem(), shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clickOfflineOnlyTellsThereIsNoInternet() {
        start();
        // With no active network, a tap shows a toast and starts nothing, neither ad nor item.
        ContentService.goOffline(activity);

        clickFirstRow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareAndMoreAreLeftToTheCatalogue() {
        start();
        // Share wraps an ACTION_SEND intent carrying a fixed link in a chooser.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=minecraft.shadertop.shader", share.getStringExtra(Intent.EXTRA_TEXT));

        // More opens a fixed link with ACTION_VIEW.
        shadowOf(activity).clickMenuItem(R.id.menu_more);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("http://play.google.com/store/apps/developer?id=Sample+Studio", more.getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        start();
        // Back shows a confirmation dialog instead of finishing; No only dismisses it, and on the
        // second back, Yes finishes the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.btnYes));
        dialog.findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }
}
