// Stand-in for China Mobile's game billing. Billing is not rebuilt: doBilling reaches no server, charges
// nothing and answers at once through `answer`, which says unpaid; only a test's own call sets another.
package cn.cmgame.billing.api;

import android.content.Context;

import java.util.function.BiConsumer;

public class GameInterface {
    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object extra);
    }

    /** Result code 1 paid, 2 failed, 3 cancelled; given the billing index and the callback. */
    public static BiConsumer<String, IPayCallback> answer = (billingIndex, callback) -> callback.onResult(2, billingIndex, "");

    public static void doBilling(Context context, boolean isShowDialog, boolean isRepeated, String billingIndex,
                                 String cpParam, IPayCallback callback) {
        answer.accept(billingIndex, callback);
    }
}
