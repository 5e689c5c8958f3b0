/*
 * Drives NativeAndroidClass's static calls against a Robolectric AppActivity and reads their
 * effects back from Android shadows: finish state, log, clipboard, network, telephony and started
 * intents. A fresh activity is built before each test, and building it sets
 * NativeAndroidClass.context.
 */
package wingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.security.Permission;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAndroidClassTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void exitFinishesTheActivityThenEndsTheProcess() {
        // A one-element array lets the anonymous SecurityManager record the exit code; -1 remains
        // if exit is never checked.
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // System.exit asks the installed SecurityManager first, so throwing from checkExit
        // captures the status without ending the JVM; the empty checkPermission refuses nothing
        // else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            NativeAndroidClass.exit();
            fail("the process did not end");
        } catch (SecurityException expected) {
        } finally {
            // Restored even when fail throws, so later tests run without this manager.
            System.setSecurityManager(before);
        }
        assertTrue(activity.isFinishing());
        assertEquals(0, status[0]);
    }

    @Test
    public void clogLogsUnderTheDebugTag() {
        NativeAndroidClass.clog("hello");
        assertEquals("hello", ShadowLog.getLogsForTag("unHappyDebug:").get(0).msg);
    }

    @Test
    public void copyStringPutsTheTextOnTheClipboard() {
        NativeAndroidClass.copyString("abc 123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void connectIsFalseWithNoActiveNetwork() {
        // Robolectric starts with an active network, so connect is true until the shadow clears
        // it.
        assertTrue(NativeAndroidClass.connect());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NativeAndroidClass.connect());
    }

    @Test
    public void getSimTypeMapsTheCarrier() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // In the stub Utils.getSimType, 46001, 46000 and 46003 hit the chinaunicom, chinamobile
        // and chinatele cases and 310260 hits other; the expected codes pair with them by index.
        String[] operators = {"46001", "46000", "46003", "310260"};
        int[] types = {2, 1, 0, -1};
        for (int n = 0; n < operators.length; n++) {
            shadowOf(telephony).setSimOperator(operators[n]);
            assertEquals(operators[n], types[n], NativeAndroidClass.getSimType());
        }
    }

    @Test
    public void joinQQGroupOpensTheGroupPageOrFailsWithNoApp() {
        assertTrue(NativeAndroidClass.joinQQGroup("KEY42"));
        // The started intent's data must end with a URL-encoded =KEY42, so the key follows an
        // encoded equals sign.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("%3DKEY42"));
        // With activity checking on, an intent that no app resolves fails to start, and
        // joinQQGroup must then report false.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(NativeAndroidClass.joinQQGroup("KEY42"));
    }
}
