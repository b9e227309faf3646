package com.example.mpemaps.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.example.mpemaps.ContentService;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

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
        JSONObject reply = new WebService(context).getShaderByCategory();
        assertEquals("GET_SHADER", reply.getString("function"));
        assertEquals("5e1f00d1", reply.getString("mid"));
        assertTrue(ContentService.received().contains("POST /api/shader/index.php function=GET_SHADER&mid="));
    }

    @Test
    public void downloadIsReportedWithoutWaiting() throws Exception {
        new WebService(context).setDownMods("3", "12");
        ContentService.waitFor(() -> ContentService.received().contains("POST /api/mods/index.php function=IS_DOWN_MODS&id_cat=3&id_item=12&mid="));
    }

    @Test
    public void crashReportsGoToTheService() {
        new WebService(context).sendCrash("CRASH PRO", "Error: boom");
        new WebService(context).sendCrashBad("CRASH CHEAP", "Error: bad");
        String received = ContentService.received();
        assertTrue(received, received.contains("function=SEND_CRASH&subject=CRASH+PRO&message=Error%3A+boom&mid="));
        assertTrue(received, received.contains("function=SEND_CRASH_BAD&subject=CRASH+CHEAP&message=Error%3A+bad&mid="));
    }

    @Test
    public void apacheClientPostsTheFormAndParsesTheReply() throws Exception {
        ArrayList<BasicNameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("function", "GET_MAPS"));
        JSONObject reply = new JSONParser().makeHttpRequest(context, "https://www.content-host.example/api/catalog/index.php", pairs);
        assertEquals("GET_MAPS", reply.getString("function"));
    }

    @Test
    public void failedQueriesAreTriedFourTimesAndLogged() {
        JSONParser.errSms = "";
        ArrayList<BasicNameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("function", "GET_MAPS"));
        // The stand-in's certificate is not for this name, so every attempt fails.
        assertNull(new JSONParser().setQuery(context, "https://localhost/api/catalog/index.php", pairs));
        assertEquals(4, JSONParser.errSms.split("Splash Fail").length - 1);
        assertNull(new JSONParser().makeHttpRequest(context, "https://localhost/api/catalog/index.php", pairs));
        assertTrue(JSONParser.errSms.contains("<b>_(82)_</b>"));
    }
}
