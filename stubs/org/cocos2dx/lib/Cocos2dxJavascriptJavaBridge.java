// Stand-in for the Cocos2d-x JavaScript bridge; there is no JavaScript engine here, so each script is
// written to the Android log, one line per script, where the start and the tests read it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
