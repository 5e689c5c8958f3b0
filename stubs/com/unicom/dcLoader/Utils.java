// Stand-in for China Unicom's Unipay SDK. Billing is not rebuilt: pay reaches no server, charges nothing
// and answers at once through `answer`, which says unpaid; only a test's own call sets another.
// getSimType is no billing and does the real work from the SIM operator code (MCC+MNC).
package com.unicom.dcLoader;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.function.BiConsumer;

public class Utils {
    public enum SimType { chinaunicom, chinamobile, chinatele, other }

    public interface UnipayPayResultListener {
        void PayResult(String payCode, int flag, int flag2, String error);
    }

    /** Flag 1 paid, 2 failed, 3 cancelled; given the pay code and the listener. */
    public static BiConsumer<String, UnipayPayResultListener> answer =
            (payCode, listener) -> listener.PayResult(payCode, 2, 0, "unpaid: no billing service here");

    private static final Utils instance = new Utils();

    public static Utils getInstances() {
        return instance;
    }

    public SimType getSimType(Context context) {
        String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        switch (operator == null ? "" : operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return SimType.chinamobile;
            case "46001": case "46006": case "46009":
                return SimType.chinaunicom;
            case "46003": case "46005": case "46011":
                return SimType.chinatele;
            default:
                return SimType.other;
        }
    }

    public void moreGame(Context context) {
        Log.d("Unipay", "moreGame: China Unicom's more-games page asked for");
    }

    public void pay(Context context, String payCode, UnipayPayResultListener listener) {
        answer.accept(payCode, listener);
    }
}
