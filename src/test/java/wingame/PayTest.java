/*
 * Checks that each SDK*Utils pay wrapper turns a billing callback into the right script for the
 * game. A test sets the billing class's static answer, calls Pay, and compares the newest script
 * evalString logged under the bridge's tag; moreGames is checked by the log lines each billing
 * class writes.
 */
package wingame;

import static org.junit.Assert.assertEquals;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each test sets its carrier stand-in's answer, then checks the script that the pay sends back. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Builds the activity first, which sets NativeAndroidClass.context.
     */
    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Returns the last line under the bridge tag; it throws if no script was logged, so call it
     * only after a Pay.
     */
    private static String lastScript() {
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        return scripts.get(scripts.size() - 1).msg;
    }

    @Test
    public void unipayReportsPaidFailedCancelledAndUnknown() {
        int[] flag = {0};
        // flag is an array so the lambda reads the loop's current value on each Pay call.
        Utils.answer = (payCode, listener) -> listener.PayResult(payCode, flag[0], 0, "a \"b\"");
        // Indexed by flag minus one: a paid result reports only 123 from pay code 90012345123, the
        // failure text arrives form-encoded (space as +, quote as %22), and flag 4 falls to a
        // fixed unknown-error message.
        String[] scripts = {"SDKWow.onPayResult(\"123\");", "SDKWow.onPayError(\"a+%22b%22\");",
                "SDKWow.onPayCancel();", "SDKWow.onPayError(\"未知错误\");"};
        for (flag[0] = 1; flag[0] <= 4; flag[0]++) {
            SDKUnipayUtils.Pay("90012345123");
            assertEquals(scripts[flag[0] - 1], lastScript());
        }
    }

    @Test
    public void chinaMobileReportsPaidTimedOutFailedAndCancelled() {
        GameInterface.answer = (index, callback) -> callback.onResult(1, index, "");
        SDKIGopUtils.Pay("007");
        assertEquals("SDKIGop.onPayResult(\"007\");", lastScript());
        // Result code 1 with extra "10" is reported as an error rather than as paid.
        GameInterface.answer = (index, callback) -> callback.onResult(1, index, "10");
        SDKIGopUtils.Pay("007");
        assertEquals("SDKIGop.onPayError(\"短信计费超时\");", lastScript());
        GameInterface.answer = (index, callback) -> callback.onResult(2, index, "");
        SDKIGopUtils.Pay("007");
        assertEquals("SDKIGop.onPayError(\"计费失败\");", lastScript());
        GameInterface.answer = (index, callback) -> callback.onResult(3, index, "");
        SDKIGopUtils.Pay("007");
        assertEquals("SDKIGop.onPayCancel();", lastScript());
    }

    @Test
    public void egameReportsPaidFailedAndCancelled() {
        EgamePay.answer = (params, listener) -> listener.paySuccess(params);
        SDKEGameUtils.Pay("prop5");
        assertEquals("SDKEGame.onPayResult(\"prop5\");", lastScript());
        EgamePay.answer = (params, listener) -> listener.payFailed(params, 5);
        SDKEGameUtils.Pay("prop5");
        assertEquals("SDKEGame.onPayError(\"5\");", lastScript());
        EgamePay.answer = (params, listener) -> listener.payCancel(params);
        SDKEGameUtils.Pay("prop5");
        assertEquals("SDKEGame.onPayCancel();", lastScript());
    }

    @Test
    public void moreGamesReachesEachCarrier() {
        SDKEGameUtils.moreGames();
        SDKUnipayUtils.moreGames();
        // Each moreGames call must write exactly one line under its own tag.
        assertEquals(1, ShadowLog.getLogsForTag("EgamePay").size());
        assertEquals(1, ShadowLog.getLogsForTag("Unipay").size());
    }
}
