/*
 * GL-thread task that tells the script a payment was cancelled by calling SDKWow.onPayCancel; the
 * listener passed in is not kept.
 */
package wingame;

import com.unicom.dcLoader.Utils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class SDKUnipayCancelRunnable implements Runnable {
    SDKUnipayCancelRunnable(Utils.UnipayPayResultListener caller) {
    }

    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("SDKWow.onPayCancel();");
    }
}
