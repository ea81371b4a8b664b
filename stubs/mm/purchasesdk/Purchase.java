// Stand-in for the carrier billing SDK: no billing service is here, so it answers unpaid.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
    static final int NO_SERVICE = 1, ORDER_FAILED = 2, ORDER_OK = 102;
    /** Set by test code only: order then answers paid. */
    public static boolean paid;
    private static final Purchase instance = new Purchase();

    public static Purchase getInstance() {
        return instance;
    }

    /**
     * Only three answers here, every other code giving "order failed"; the SDK has a message per
     * code.
     */
    public static String getReason(int code) {
        return code == NO_SERVICE ? "billing service not available" : code == ORDER_OK ? "order paid" : "order failed";
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        Log.i("Purchase", "init: " + getReason(NO_SERVICE));
        listener.onInitFinish(NO_SERVICE);
    }

    public void order(Context context, String payCode, OnPurchaseListener listener) {
        if (paid) {
            HashMap<String, String> result = new HashMap<>();
            result.put("Paycode", payCode);
            listener.onBillingFinish(ORDER_OK, result);
        } else {
            listener.onBillingFinish(ORDER_FAILED, null);
        }
    }
}
