// Stand-in for China Telecom's EgamePay. Billing is not rebuilt: pay reaches no server, charges nothing
// and answers at once through `answer`, which says unpaid; only a test's own call sets another.
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.function.BiConsumer;

public class EgamePay {
    /** Given the params map and the listener; code -1: no billing service here. */
    public static BiConsumer<Map<String, String>, EgamePayListener> answer = (params, listener) -> listener.payFailed(params, -1);

    public static void moreGame(Context context) {
        Log.d("EgamePay", "moreGame: China Telecom's more-games page asked for");
    }

    public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
        answer.accept(params, listener);
    }
}
