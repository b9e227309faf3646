/*
 * Runs each remote request on a new Thread that calls JSONParser.setQuery with form pairs naming a
 * function and carrying the device's ANDROID_ID as mid. Every method of an instance shares one
 * parser, one parameter list, one result field and one latch with a count of one. Each request
 * appends its pairs to that list and stores the reply in json. The get methods and the crash
 * reports make the caller wait on the latch until the worker counts down, then read json. The
 * setDown methods start the worker and return json without waiting.
 */
package com.example.mpemaps.database;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Sends the app's queries to the remote service and returns the parsed responses.
 */
@SuppressWarnings("unused")
public class WebService {

    /**
     * Shared by every call, so its jObj fallback can return one call's earlier reply from a later
     * call that fails.
     */
    private JSONParser jsonParser;
    private JSONObject json;
    /**
     * Each request appends its pairs here, and setQuery sends the whole contents of the list.
     */
    private ArrayList<BasicNameValuePair> params;
    /**
     * Created with a count of one; a CountDownLatch cannot be reset, and once it reaches zero,
     * await returns at once.
     */
    private CountDownLatch latch;
    private Context context;

    public WebService(Context context) {
        json = new JSONObject();
        jsonParser = new JSONParser();
        params = new ArrayList<>();
        latch = new CountDownLatch(1);
        this.context = context;
    }

    public JSONObject getMapsByCategory(final String... parms) {
        // The query runs off the calling thread because Android does not allow network I/O on the
        // main thread, but the caller still waits on the latch below.
        Thread thread = new Thread(() -> {
            params.add(new BasicNameValuePair("function", "GET_MAPS"));
            params.add(new BasicNameValuePair("mid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
            // setQuery can return null, or an earlier reply, when every attempt fails, so callers
            // need to check the result.
            json = jsonParser.setQuery(context, "https://www.content-host.example/api/" +
                    "catalog/index.php", params);
            // countDown comes after the assignment, and countDown happens-before the return from
            // await, so the waiting caller sees this json value.
            latch.countDown();
        });
        thread.start();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        return json;
    }

    /**
     * Same flow as getMapsByCategory, but with the GET_SHADER function on the shader endpoint.
     */
    public JSONObject getShaderByCategory(final String... parms) {
        Thread thread = new Thread(() -> {
            params.add(new BasicNameValuePair("function", "GET_SHADER"));
            params.add(new BasicNameValuePair("mid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
            json = jsonParser.setQuery(context, "https://www.content-host.example/api/" +
                    "shader/index.php", params);
            latch.countDown();
        });
        thread.start();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Same flow as getMapsByCategory, but with the GET_MODS function on the mods endpoint.
     */
    public JSONObject getModByCategory(final String... parms) {
        Thread thread = new Thread(() -> {
            params.add(new BasicNameValuePair("function", "GET_MODS"));
            params.add(new BasicNameValuePair("mid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
            json = jsonParser.setQuery(context, "https://www.content-host.example/api/" +
                    "mods/index.php", params);
            latch.countDown();
        });
        thread.start();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        return json;
    }

    /**
     * Sends the SEND_CRASH function; parms must hold a subject and a message.
     */
    public void sendCrash(final String... parms) {
        sendReport("SEND_CRASH", parms);
    }

    public void sendCrashBad(final String... parms) {
        sendReport("SEND_CRASH_BAD", parms);
    }

    /**
     * parms[0] is sent as subject and parms[1] as message. Like the queries above, the calling
     * thread waits for the reply, so a crash report goes out before the process ends.
     */
    private void sendReport(final String function, final String... parms) {
        Thread thread = new Thread(() -> {
            params.add(new BasicNameValuePair("function", function));
            // parms needs at least two entries; with a shorter array the worker throws here,
            // before it reaches countDown.
            params.add(new BasicNameValuePair("subject", parms[0]));
            params.add(new BasicNameValuePair("message", parms[1]));
            params.add(new BasicNameValuePair("mid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
            json = jsonParser.setQuery(context, "https://www.content-host.example/api/" +
                    "shader/index.php", params);
            latch.countDown();
        });
        thread.start();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an item by category id parms[0] and item id parms[1]. There is no latch wait, so the
     * return value is json as it stands when the worker starts: an earlier reply, or the empty
     * JSONObject set by the constructor, which need not be this request's reply.
     */
    public JSONObject setDownMaps(final String... parms) {
        Thread thread = new Thread(() -> {
            params.add(new BasicNameValuePair("function", "IS_DOWN_MAPS"));
            params.add(new BasicNameValuePair("id_cat", parms[0]));
            params.add(new BasicNameValuePair("id_item", parms[1]));
            params.add(new BasicNameValuePair("mid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
            json = jsonParser.setQuery(context, "https://www.content-host.example/api/" +
                    "catalog/index.php", params);
        });
        thread.start();

        return json;
    }

    /**
     * Same as setDownMaps, with the IS_DOWN_SHADER function on the shader endpoint.
     */
    public JSONObject setDownShader(final String... parms) {
        Thread thread = new Thread(() -> {
            params.add(new BasicNameValuePair("function", "IS_DOWN_SHADER"));
            params.add(new BasicNameValuePair("id_cat", parms[0]));
            params.add(new BasicNameValuePair("id_item", parms[1]));
            params.add(new BasicNameValuePair("mid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
            json = jsonParser.setQuery(context, "https://www.content-host.example/api/" +
                    "shader/index.php", params);
        });
        thread.start();

        return json;
    }

    /**
     * Same as setDownMaps, with the IS_DOWN_MODS function on the mods endpoint.
     */
    public JSONObject setDownMods(final String... parms) {
        Thread thread = new Thread(() -> {
            params.add(new BasicNameValuePair("function", "IS_DOWN_MODS"));
            params.add(new BasicNameValuePair("id_cat", parms[0]));
            params.add(new BasicNameValuePair("id_item", parms[1]));
            params.add(new BasicNameValuePair("mid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
            json = jsonParser.setQuery(context, "https://www.content-host.example/api/" +
                    "mods/index.php", params);
        });
        thread.start();

        return json;
    }

}
