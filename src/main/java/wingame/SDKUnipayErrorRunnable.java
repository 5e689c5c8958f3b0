/*
 * GL-thread task that hands an error text to SDKWow.onPayError after URL-encoding it as UTF-8, so
 * quotes or non-ASCII characters in the text cannot break the script string literal.
 */
package wingame;

import com.unicom.dcLoader.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class SDKUnipayErrorRunnable implements Runnable {
    final String errID;

    SDKUnipayErrorRunnable(Utils.UnipayPayResultListener caller, String data) {
        this.errID = data;
    }

    public void run() {
        try {
            Cocos2dxJavascriptJavaBridge.evalString("SDKWow.onPayError(\"" + URLEncoder.encode(errID, "UTF-8") + "\");");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
