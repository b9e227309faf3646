/*
 * Exercises JSONParser's two request paths, setQuery and makeHttpRequest, against the local
 * content server. The cases are a normal reply, a body that is not JSON, UTF-8 text and a host
 * whose certificate doesn't match. JSONParser.errSms is a static log of HTML-tagged entries; form
 * empties it, and the tests read it after each call.
 */
package com.example.mpemaps.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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
public class JSONParserTest {

    private static final String SERVICE = "https://www.content-host.example/api/";
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void startService() throws Exception {
        ContentService.start();
    }

    /** A GET_MAPS form; the log is emptied first, so it holds only the request this form goes to. */
    private static ArrayList<BasicNameValuePair> form() {
        // Because form runs while the call's arguments are evaluated, the log is emptied just
        // before the request, even when a second request follows in the same test.
        JSONParser.errSms = "";
        ArrayList<BasicNameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("function", "GET_MAPS"));
        return pairs;
    }

    @Test
    public void queryGoesOnWithoutPlayServicesAndKeepsTheLastReplyWhenABodyIsNotJson() throws Exception {
        JSONParser parser = new JSONParser();
        JSONObject reply = parser.setQuery(context, SERVICE + "catalog/index.php", form());
        assertEquals("GET_MAPS", reply.getString("function"));
        assertTrue(JSONParser.errSms, JSONParser.errSms.contains("<b>ProviderInstaller</b>"));
        assertTrue(JSONParser.errSms, JSONParser.errSms.contains("<b>Bien 0 function=GET_MAPS</b>"));

        // A body that is not JSON leaves the parser's previous reply in place, so the very same
        // object comes back.
        assertSame(reply, parser.setQuery(context, SERVICE + "broken/index.php", form()));
        // split takes a regular expression, so [01] matches the digit 0 or 1. The number of pieces
        // minus one counts the matching entries, here four, one per attempt.
        assertEquals(JSONParser.errSms, 4, JSONParser.errSms.split("Splash Fail [01] function=GET_MAPS</b> org.json.JSONException").length - 1);
    }

    @Test
    public void apacheClientParsesTheReplyAndKeepsItWhenABodyIsNotJson() throws Exception {
        JSONParser parser = new JSONParser();
        JSONObject reply = parser.makeHttpRequest(context, SERVICE + "catalog/index.php", form());
        assertEquals("GET_MAPS", reply.getString("function"));

        assertSame(reply, parser.makeHttpRequest(context, SERVICE + "broken/index.php", form()));
        // makeHttpRequest logs the parse failure as its first entry.
        assertTrue(JSONParser.errSms, JSONParser.errSms.startsWith("<b>_(102)_</b> org.json.JSONException"));
    }

    @Test
    public void apacheClientReadsTheReplyAsUtf8() throws Exception {
        // The reply is read as UTF-8, so the accented name comes back unchanged.
        assertEquals("Árvore Café", new JSONParser().makeHttpRequest(context, SERVICE + "accents/index.php", form()).getString("name"));
    }

    @Test
    public void failedRequestsAreTriedFourTimesAndLogged() {
        // The stand-in's certificate is not for this name, so every attempt fails.
        assertNull(new JSONParser().setQuery(context, "https://localhost/api/catalog/index.php", form()));
        // setQuery tries four times and logs each failure; makeHttpRequest then logs a failure
        // entry of its own.
        assertEquals(4, JSONParser.errSms.split("Splash Fail").length - 1);
        assertNull(new JSONParser().makeHttpRequest(context, "https://localhost/api/catalog/index.php", form()));
        assertTrue(JSONParser.errSms.contains("<b>_(82)_</b>"));
    }
}
