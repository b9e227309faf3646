package com.example.mpemaps.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.example.mpemaps.ContentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MToolTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void hasInternetFollowsTheActiveNetwork() {
        assertTrue(new MTool(context).hasInternet());
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(new MTool(context).hasInternet());
    }

    @Test
    public void crashesAreReportedTwiceToTheService() throws Exception {
        ContentService.start();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d1");
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            new MTool(context).catchCrash();
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash 1234"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        String received = ContentService.received();
        assertTrue(received, received.contains("function=SEND_CRASH_BAD&subject=CRASH+CHEAP+%28minecraft.shadertop.shader+-+8.10%29&message=Error%3A+crash+1234"));
        assertTrue(received, received.contains("function=SEND_CRASH&subject=CRASH+PRO+%28minecraft.shadertop.shader+-+8.10%29&message=Error%3A+crash+1234"));
    }

    @Test
    public void switchLangSetsEnglish() {
        RuntimeEnvironment.setQualifiers("de");
        assertEquals("de", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        new MTool(context).switchLang();
        assertEquals("en", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
