/* Stand-in for the Alipay SDK, which no registry serves: the Alipay app is not here, so a payment answers unpaid (resultStatus "6001", cancelled) unless a test sets the answer (PayTask.setNextResult). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order through the Alipay app. Like the real one it blocks, so it is called off the main
 * thread; it answers {"resultStatus": "6001", "result": "", "memo": ...} (cancelled) unless a test
 * has set the next answer through {@link #setNextResult}.
 */
public class PayTask {

    private static Map<String, String> nextResult;

    /** The activity would host the Alipay screens; the stand-in shows none. */
    public PayTask(Activity activity) {
    }

    /** Sets the answer of the next payV2 call (once), e.g. resultStatus "9000" for paid; for tests. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    private static synchronized Map<String, String> takeNextResult() {
        Map<String, String> result = nextResult;
        nextResult = null;
        return result;
    }

    /** Pays the signed order string; the answer has the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = takeNextResult();
        if (result != null) {
            return new HashMap<>(result);
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "cancelled");
        return cancelled;
    }
}
