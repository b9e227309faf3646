/*
 * Covers MTool's helpers under Robolectric: the network check, and the crash handler that reports
 * to the content server. It also covers the language switch and description, the status bar setup
 * and a deferred scroll. Tests that change JVM-wide state, the default uncaught exception handler
 * or the default Locale, restore it in a finally block so later tests start as before.
 */
package com.example.mpemaps.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.example.mpemaps.ContentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MToolTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void hasInternetFollowsTheActiveNetwork() {
        // Robolectric starts with an active network, and goOffline clears it.
        assertTrue(new MTool(context).hasInternet());
        ContentService.goOffline(context);
        assertFalse(new MTool(context).hasInternet());
    }

    @Test
    public void crashesAreReportedTwiceToTheServiceThenHandedToThePlatform() throws Exception {
        ContentService.start();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d1");
        // The default handler is global to the JVM, so the previous one is saved and restored
        // whatever happens.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        IllegalStateException crash = new IllegalStateException("crash 1234");
        try {
            // The recording handler is installed before catchCrash, so MTool's handler has it to
            // pass crashes on to.
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn[0] = throwable);
            new MTool(context).catchCrash();
            // The installed handler is invoked directly with the exception, as the runtime would
            // call it on an uncaught crash, so the test thread keeps running.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertSame(crash, handedOn[0]);
        String received = ContentService.received();
        // Both reports put the app's package and version in brackets after the subject, encoded as
        // %28 and %29, and the message is "Error: " followed by the exception's message.
        assertTrue(received, received.contains("function=SEND_CRASH_BAD&subject=CRASH+CHEAP+%28minecraft.shadertop.shader+-+8.10%29&message=Error%3A+crash+1234"));
        assertTrue(received, received.contains("function=SEND_CRASH&subject=CRASH+PRO+%28minecraft.shadertop.shader+-+8.10%29&message=Error%3A+crash+1234"));
    }

    @Test
    public void switchLangSetsEnglish() {
        // The qualifiers first set the configuration locale to German, so the switch to English
        // shows.
        RuntimeEnvironment.setQualifiers("de");
        assertEquals("de", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        new MTool(context).switchLang();
        assertEquals("en", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void getLangJoinsTheDefaultLocaleForAMessage() {
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.US);
            // The parts, joined by <br>, are the language, its ISO3 code, the country, its ISO3
            // code, the display country, the display name, the locale string and the display
            // language.
            assertEquals("en<br>eng<br>US<br>USA<br>United States<br>English (United States)<br>en_US<br>English", new MTool(context).getLang());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void notificationBarTakesTheColourResourceWithDarkIcons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new MTool(activity).setNotificationBar(activity, android.R.color.holo_orange_light);
        // The argument is a colour resource id, resolved to its colour value on the status bar.
        assertEquals(activity.getColor(android.R.color.holo_orange_light), activity.getWindow().getStatusBarColor());
        // The light status bar flag asks for dark icons, and the window must draw system bar
        // backgrounds for the status bar colour to apply.
        assertTrue((activity.findViewById(android.R.id.content).getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
    }

    @Test
    public void nestedScrollToBringsTheViewsBottomToTheTopOnceLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NestedScrollView nested = new NestedScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        View target = new View(activity);
        // The target spans 300 to 500 in the content, and the 2000-pixel spacer below makes the
        // content tall enough that a scroll to 500 is not clamped.
        content.addView(new View(activity), new LinearLayout.LayoutParams(480, 300));
        content.addView(target, new LinearLayout.LayoutParams(480, 200));
        content.addView(new View(activity), new LinearLayout.LayoutParams(480, 2000));
        nested.addView(content);
        activity.setContentView(nested);

        MTool.nestedScrollTo(nested, target);
        // The scroll is posted, so nothing moves until the main looper runs. Then scrollY equals
        // the target's bottom, 300 + 200 = 500.
        assertEquals(0, nested.getScrollY());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, nested.getScrollY());
    }
}
