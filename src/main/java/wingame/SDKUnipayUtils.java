/*
 * Pays for an item through the Utils singleton and reports the outcome to the script side. Pay
 * builds the result listener, then posts the pay call to the UI thread. When the SDK calls
 * PayResult, flag picks a runnable that is queued on the GL thread to invoke an SDKWow script
 * handler; flag2 is not read. moreGames opens the SDK's more-games screen.
 */
package wingame;

import android.util.Log;

import com.unicom.dcLoader.Utils;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SDKUnipayUtils {
    public static void moreGames() {
        Utils.getInstances().moreGame(NativeAndroidClass.context);
    }

    public static void Pay(String pid) {
        Utils.UnipayPayResultListener callback = new Utils.UnipayPayResultListener() {
            public void PayResult(String payCode, int flag, int flag2, String error) {
                // 1 is a success, 2 a failure with the SDK's error text and 3 a cancel; every other
                // code is sent as an unknown error.
                switch (flag) {
                    case 1:
                        // the item id is the last three characters of the pay code
                        final String iid = payCode.substring(payCode.length()-3);
                        ((AppActivity)NativeAndroidClass.context).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("SDKWow.onPayResult(\"" + iid + "\");");
                            }
                        });
                        break;
                    case 2:
                        ((AppActivity)NativeAndroidClass.context).runOnGLThread(new SDKUnipayErrorRunnable(this, error));
                        break;
                    case 3:
                        ((AppActivity)NativeAndroidClass.context).runOnGLThread(new SDKUnipayCancelRunnable(this));
                        break;
                    default:
                        ((AppActivity)NativeAndroidClass.context).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // A fixed message is sent, unencoded, for any flag outside 1 to 3.
                                Cocos2dxJavascriptJavaBridge.evalString("SDKWow.onPayError(\"" + "未知错误" + "\");");
                            }
                        });
                        break;
                }
            }
        };

        Log.d("SDKUnipayUtils", "pay:"+ pid);

        NativeAndroidClass.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pay returns right after posting this, and the outcome arrives later through
                // callback.
                Utils.getInstances().pay(NativeAndroidClass.context, pid, callback);
            }
        });
    }

}
