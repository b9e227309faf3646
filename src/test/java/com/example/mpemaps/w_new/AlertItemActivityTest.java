package com.example.mpemaps.w_new;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mbuild.BuildVariantPro;
import com.example.mpemaps.ContentService;
import com.example.mpemaps.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class AlertItemActivityTest {

    private static final byte[] PACK = new byte[150000];

    private ShEntity item;
    private AlertItemActivity_new activity;

    @Before
    public void openFirstShader() throws Exception {
        new Random(7).nextBytes(PACK);
        ContentService.serve("shaders/01_ESBE2G/shader.mcpack", PACK);
        item = BuildVariantPro.getItems(RuntimeEnvironment.getApplication()).get(0).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertItemActivity_new.class)
                .putExtra("p_item", new Gson().toJson(item));
        activity = Robolectric.buildActivity(AlertItemActivity_new.class, intent).setup().get();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    /** Clicks a step, lets the ad be dismissed and the 3 s pass; returns the progress dialog. */
    private Dialog doStep(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailShowsTheItemItsPicturesAndSize() throws Exception {
        assertEquals("ESBE 2G", text(R.id.toolbarTitle).getText().toString());
        assertEquals(item.getDesc(), text(R.id.tvDescription).getText().toString());
        assertEquals(item.getDrawable1(), shadowOf(((ImageView) activity.findViewById(R.id.ivTitle)).getDrawable()).getCreatedFromResId());

        RecyclerView screenshots = activity.findViewById(R.id.rvScreenshots);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) screenshots.getLayoutManager()).getOrientation());
        int[] pictures = new int[screenshots.getAdapter().getItemCount()];
        for (int i = 0; i < pictures.length; i++) {
            RecyclerView.ViewHolder row = screenshots.getAdapter().createViewHolder(screenshots, 0);
            screenshots.getAdapter().bindViewHolder(row, i);
            pictures[i] = shadowOf(((ImageView) row.itemView).getDrawable()).getCreatedFromResId();
        }
        assertArrayEquals(new int[]{item.getDrawable2(), item.getDrawable3(), item.getDrawable4()}, pictures);

        ContentService.waitFor(() -> text(R.id.tvSize).length() > 0);
        assertEquals("Size: 150.00 KB", text(R.id.tvSize).getText().toString());
    }

    @Test
    public void stepsCompleteAfterTheAdIsDismissedAndThreeSeconds() {
        View step = activity.findViewById(R.id.llDown1);
        step.performClick();
        // The ad shows first; the progress dialog comes once it is dismissed.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        TextView info = progress.findViewById(R.id.tvInfo);
        assertEquals("Downloading…", info.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Completed", info.getText().toString());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.linearClosee).getVisibility());
        assertEquals(R.drawable.white_all_round_downloadfinish, shadowOf(step.getBackground()).getCreatedFromResId());
        assertTrue(activity.getSharedPreferences("shared2212", Context.MODE_PRIVATE).getBoolean("pa1", false));
    }

    @Test
    public void aStepRunsWhenTheAdFailsToShow() {
        InterstitialAd.failToShow = true;
        try {
            doStep(R.id.llDown2);
        } finally {
            InterstitialAd.failToShow = false;
        }
        assertTrue(activity.getSharedPreferences("shared2212", Context.MODE_PRIVATE).getBoolean("pa2", false));
    }

    @Test
    public void closingStepThreeOffersTheRatingUntilItIsAccepted() {
        doStep(R.id.llDown3).findViewById(R.id.linearClosee).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.btnLater).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        doStep(R.id.llDown3).findViewById(R.id.linearClosee).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals("market://details?id=minecraft.shadertop.shader", shadowOf(activity).getNextStartedActivity().getDataString());

        Dialog progress = doStep(R.id.llDown3);
        progress.findViewById(R.id.linearClosee).performClick();
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void stepsOfflineOnlyTellThereIsNoInternet() {
        ContentService.goOffline(activity);
        for (int id : new int[]{R.id.llDown1, R.id.llDown4}) {
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.text_no_internet), ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void download() throws Exception {
        activity.findViewById(R.id.llDown4).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Starting…", ((TextView) progress.findViewById(R.id.tvInfo)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ContentService.waitFor(() -> !progress.isShowing());
    }

    // One test only: FileProvider keeps the first cache dir it saw for the rest of the process.
    @Test
    public void downloadNeedsTheStepsThenSavesThePackAndOpensItInTheGame() throws Exception {
        activity.findViewById(R.id.llDown4).performClick();
        assertEquals("Download required", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ContentService.waitFor(() -> text(R.id.tvSize).length() > 0);
        doStep(R.id.llDown1);
        doStep(R.id.llDown2);
        doStep(R.id.llDown3);
        download();
        File saved = new File(activity.getCacheDir(), "mdata.mcpack");
        assertArrayEquals(PACK, Files.readAllBytes(saved.toPath()));
        assertEquals(activity.getString(R.string.text_minecraft_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/mcpack");
        ComponentName game = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, filter);
        assertTrue(saved.delete());
        download();
        assertArrayEquals(PACK, Files.readAllBytes(saved.toPath()));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://minecraft.shadertop.shader.provider/cache/mdata.mcpack", open.getDataString());
        assertEquals("application/mcpack", open.getType());
        assertEquals(R.drawable.white_all_round_downloadfinish, shadowOf(activity.findViewById(R.id.llDown4).getBackground()).getCreatedFromResId());
    }

    @Test
    public void helpOpensAndCloses() {
        shadowOf(activity).clickMenuItem(R.id.menu_help);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.ivClose).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void backDestroysTheNativeAdAndCloses() {
        // The template is hidden only when a native ad was loaded into it and destroyed.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.my_template1).getVisibility());
        assertTrue(activity.isFinishing());
    }
}
