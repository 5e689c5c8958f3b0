/*
 * Bills an item through the GameInterface SDK and reports the result to the script side. Pay
 * creates the callback first, then posts doBilling to the UI thread with the item id. The SDK
 * later calls onResult, and each of its branches posts a runnable to the GL thread that invokes
 * one of the SDKIGop script handlers. Errors reach the script as fixed messages, and success
 * reaches it as the product id the SDK returned.
 */
package wingame;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SDKIGopUtils {

    public static void Pay(String id) {
        GameInterface.IPayCallback callback = new GameInterface.IPayCallback() {
            @Override
            public void onResult(int resultCode, String pid, Object extra) {
                // 1 is a completed charge unless the extra result marks a timeout, 2 a failure; 3 and
                // every other code are reported as a cancel.
                switch (resultCode) {
                    case 1:
                        // result "10" means the SMS billing timed out
                        if ("10".equals(extra.toString())) {
                            ((AppActivity)NativeAndroidClass.context).runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("SDKIGop.onPayError(\"" + "短信计费超时" + "\");");
                                }
                            });
                        }else {
                            ((AppActivity)NativeAndroidClass.context).runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reports pid as the SDK passed it to the callback, not the id
                                    // given to Pay.
                                    Cocos2dxJavascriptJavaBridge.evalString("SDKIGop.onPayResult(\"" + pid + "\");");
                                }
                            });
                        }

                        break;
                    case 2:
                        ((AppActivity)NativeAndroidClass.context).runOnGLThread(new SDKIGopErrorRunnable(this, "计费失败"));
                        break;
                    default:
                        ((AppActivity)NativeAndroidClass.context).runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("SDKIGop.onPayCancel();");
                            }
                        });
                        break;
                }
            }
        };

        Log.d("SDKIGopUtils", "pay:"+id);

        NativeAndroidClass.context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pay returns right after posting this, so the outcome reaches the script later
                // and only through callback.
                GameInterface.doBilling(NativeAndroidClass.context, true, true, id, null, callback);
            }
        });
    }

}
