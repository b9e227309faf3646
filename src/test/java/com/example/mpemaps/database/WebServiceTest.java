/*
 * Runs WebService's requests against the local content server and checks, in the server's printed
 * log, what each one posts. Each form-encoded post carries the function name, its parameters and
 * the device's ANDROID_ID as mid.
 */
package com.example.mpemaps.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.example.mpemaps.ContentService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void startService() throws Exception {
        ContentService.start();
        // Every device has one; Robolectric's starts empty.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d1");
    }

    @Test
    public void queryPostsFunctionAndDeviceAndReturnsTheReply() throws Exception {
        // The reply's function and mid must match what was posted.
        JSONObject reply = new WebService(context).getShaderByCategory();
        assertEquals("GET_SHADER", reply.getString("function"));
        assertEquals("5e1f00d1", reply.getString("mid"));
        assertTrue(ContentService.received().contains("POST /api/shader/index.php function=GET_SHADER&mid="));
    }

    @Test
    public void downloadIsReportedWithoutWaiting() throws Exception {
        // setDownMods returns before its post is made, so the test polls the log instead of
        // checking it at once.
        new WebService(context).setDownMods("3", "12");
        ContentService.waitFor(() -> ContentService.received().contains("POST /api/mods/index.php function=IS_DOWN_MODS&id_cat=3&id_item=12&mid="));
    }

    @Test
    public void crashReportsGoToTheService() {
        // Both crash posts are finished when the calls return, since the log is read right after
        // them.
        new WebService(context).sendCrash("CRASH PRO", "Error: boom");
        new WebService(context).sendCrashBad("CRASH CHEAP", "Error: bad");
        String received = ContentService.received();
        // Form encoding turns spaces into + and the colon into %3A, so Error: boom becomes
        // Error%3A+boom.
        assertTrue(received, received.contains("function=SEND_CRASH&subject=CRASH+PRO&message=Error%3A+boom&mid="));
        assertTrue(received, received.contains("function=SEND_CRASH_BAD&subject=CRASH+CHEAP&message=Error%3A+bad&mid="));
    }
}
