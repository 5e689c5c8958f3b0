/*
 * Starts a purchase through the EgamePay SDK and relays its outcome back to the script side. Pay
 * builds the request on the UI thread, and each listener callback hops onto the GL thread before
 * calling evalString, so the script engine is called from its own thread. Success reports the
 * toolsAlias from the result map, failure reports the numeric error code as a string, and cancel
 * passes no value. moreGames opens the SDK's more-games screen with the shared context.
 */
package wingame;

import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SDKEGameUtils {
    public static void moreGames() {
        EgamePay.moreGame(NativeAndroidClass.context);
    }

    public static void Pay(String id) {
        Log.d("SDKEGameUtils", "pay:"+id);
        NativeAndroidClass.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<String, String>();
                // id goes into the request map as toolsAlias, and priority is fixed to sms.
                map.put("toolsAlias", id);
                map.put("priority", "sms");
                EgamePay.pay(NativeAndroidClass.context, map, new EgamePayListener() {
                    @Override
                    public void payFailed(Map<String, String> map, int errorCode) {
                        ((AppActivity) NativeAndroidClass.context).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // errorCode is an int, so the quoted string holds digits only; for
                                // example, -3 becomes SDKEGame.onPayError("-3").
                                Cocos2dxJavascriptJavaBridge.evalString("SDKEGame.onPayError(\"" + errorCode + "\");");
                            }
                        });
                    }

                    @Override
                    public void payCancel(Map<String, String> map) {
                        ((AppActivity) NativeAndroidClass.context).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("SDKEGame.onPayCancel();");
                            }
                        });
                    }

                    @Override
                    public void paySuccess(Map<String, String> map) {
                        // Read on the callback thread and captured for the GL runnable; a missing
                        // key puts the text null into the script call.
                        String iid = map.get("toolsAlias");
                        ((AppActivity) NativeAndroidClass.context).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("SDKEGame.onPayResult(\"" + iid + "\");");
                            }
                        });
                    }
                });
            }
        });
    }
}
