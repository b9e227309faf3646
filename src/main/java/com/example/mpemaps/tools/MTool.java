/*
 * Groups device-level helpers that share the Context passed to the constructor: a global crash
 * reporter, an English locale switch, a locale summary, a connectivity check and status bar
 * styling. The static scroll helper needs no Context. catchCrash changes process-wide state, so
 * only uncaught exceptions thrown after it runs are reported.
 */
package com.example.mpemaps.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;

import com.example.mpemaps.database.WebService;

import java.util.Locale;

public class MTool {
    /**
     * Used by every instance method; the crash handler keeps it for the life of the process.
     */
    private Context context;
    public MTool(Context context){
        this.context = context;
    }

    /**
     * Wraps the current default handler rather than replacing it, so any handler installed earlier
     * keeps running.
     */
    public void catchCrash (){
        // The previous default handler runs after these reports, so the platform's own crash
        // handling still ends the process.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Runs on the crashing thread, so both network reports must start before control passes to
        // the previous handler.
        Thread.UncaughtExceptionHandler handler = (thread, throwable) -> {
            String err = throwable.getMessage();
            String errDetallado = Log.getStackTraceString(throwable);
            // Each report has its own try block, so a failure building or sending the first one
            // still lets the second be attempted.
            try{
                WebService webService= new WebService(context);
                String subject = "CRASH CHEAP ("+context.getPackageName()+" - "+context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName+")";
                String message = "Error: "+err+"<br>" +
                        "Mas detallado: "+errDetallado+"<br>" +
                        "Dispositivo: "+ "" ;
                webService.sendCrashBad(subject,message);

            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                WebService webService= new WebService(context);
                String subject = "CRASH PRO ("+context.getPackageName()+" - "+context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName+")";
                String message = "Error: "+err+"<br>" +
                        "Mas detallado: "+errDetallado+"<br>" +
                        "Dispositivo: "+ "" ;
                webService.sendCrash(subject,message);
            }catch (Exception e){
                e.printStackTrace();
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Only on API 17 and above; on older versions the call changes nothing.
     */
    public void switchLang(){
        Resources res;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            res = context.getResources();
            // Change locale settings in the app.
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // Changes only this context's resources; the JVM default locale read by getLang stays
            // as it was.
            conf.setLocale(new Locale("en"));
            res.updateConfiguration(conf, dm);
        }
    }

    /**
     * Returns eight descriptions of the default locale, joined with HTML line breaks in the same
     * format as the crash messages.
     */
    public String getLang(){
       return Locale.getDefault().getLanguage()
                +"<br>" +Locale.getDefault().getISO3Language()
                +"<br>"+ Locale.getDefault().getCountry()
                +"<br>"+  Locale.getDefault().getISO3Country()
                +"<br>"+ Locale.getDefault().getDisplayCountry()
                +"<br>"+ Locale.getDefault().getDisplayName()
                +"<br>"+ Locale.getDefault().toString()
                +"<br>"+ Locale.getDefault().getDisplayLanguage();
    }

    public boolean hasInternet(){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network, as well as when one exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void setNotificationBar(Activity activity, int color){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = activity.findViewById(android.R.id.content);
            // The light status bar flag draws dark icons, which suits light colors.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = activity.getWindow();
            // The window must draw the system bar background, and translucency must be cleared,
            // for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The color argument is a resource id, not a packed ARGB value.
            window.setStatusBarColor(activity.getResources().getColor(color));
        }
    }

    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the scroll until the view's queued work has run, so
                // targetView.getBottom() reflects its laid-out position.
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }


}
