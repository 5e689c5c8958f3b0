/*
 * GL-thread task that passes an error message to the script handler SDKIGop.onPayError as a quoted
 * string; the caller argument is ignored.
 */
package wingame;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class SDKIGopErrorRunnable implements Runnable {
    final String errID;

    SDKIGopErrorRunnable(GameInterface.IPayCallback caller, String data) {
        this.errID = data;
    }

    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("SDKIGop.onPayError(\"" + errID + "\");");
    }
}
