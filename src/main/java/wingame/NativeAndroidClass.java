/*
 * Gives game script code static access to Android services through one shared Activity held in
 * context, which must be assigned before any method here runs because each one reads it. The
 * methods end the app, write debug logs, put text on the clipboard, check for an active network,
 * report the SIM type as an integer code and launch an external app through a custom URI. The
 * payment helper classes in this package read the same context field.
 */
package wingame;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class NativeAndroidClass {
    /**
     * Shared by every method here and by the pay helpers; if it is left null, each of them throws
     * NullPointerException.
     */
    public static Activity context;

    public static void exit() {
        // finish closes the activity first, then System.exit(0) ends the whole process.
        context.finish();
        System.exit(0);
    }

    public static void clog(String info) {
        Log.d("unHappyDebug:", info);
    }

    public static void copyString(String data) {
        // The clipboard write is posted to the UI thread; if the caller is already on it,
        // runOnUiThread runs it at once.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, data));
            }
        });
    }

    public static boolean connect() {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null and returns false; otherwise that network's availability
        // decides the result.
        if(connectivityManager.getActiveNetworkInfo() != null) {
            return connectivityManager.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }

    public static int getSimType() {
        // Maps the three recognised SIM type constants to 2, 1 and 0; a null or any other value
        // falls through to -1.
        Utils.SimType simType = Utils.getInstances().getSimType(context);
        if (simType == Utils.SimType.chinaunicom) {
            return 2;
        }else if (simType == Utils.SimType.chinamobile) {
            return 1;
        }else if (simType == Utils.SimType.chinatele) {
            return 0;
        }else {
            return -1;
        }
    }

    public static boolean joinQQGroup(String key) {
        Intent i = new Intent();
        // The key is appended without encoding to the end of an already percent-encoded query, so
        // it becomes the last parameter value.
        i.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(i);
            return true;
        } catch(Exception e) {
            return false;
        }
    }
}
