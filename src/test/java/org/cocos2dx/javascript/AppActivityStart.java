package org.cocos2dx.javascript;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the game's activity, then plays the game script's part. With -Dcall=class.method
 * it calls that public static method as jsb.reflection.callStaticMethod does, with -Darg as its String,
 * and prints what it returned and every log line, the scripts sent back through evalString among them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityStart {
    @Test
    public void start() throws Exception {
        // setup runs onCreate, which hands the activity to NativeAndroidClass before any call
        // below.
        Robolectric.buildActivity(AppActivity.class).setup();
        String call = System.getProperty("call");
        if (call != null) {
            // The last dot splits the class from the method: "a.b.C.m" gives class "a.b.C" and
            // method "m". With no dot, substring(0, -1) throws.
            int dot = call.lastIndexOf('.');
            String name = call.substring(dot + 1);
            // Takes the first public method of that name, so overloads are not told apart. A
            // missing name throws.
            Method method = Arrays.stream(Class.forName(call.substring(0, dot)).getMethods())
                    .filter(m -> m.getName().equals(name)).findFirst().orElseThrow();
            // Only one-parameter methods get -Darg, which is null when it is not set.
            Object[] args = method.getParameterCount() == 1 ? new Object[] {System.getProperty("arg")} : new Object[0];
            // The null target works only for static methods.
            System.out.println(call + " returned " + method.invoke(null, args));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + " " + item.msg);
        }
    }
}
