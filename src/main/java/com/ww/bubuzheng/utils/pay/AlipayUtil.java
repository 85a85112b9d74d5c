package com.ww.bubuzheng.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a signed Alipay order string through the Alipay SDK and reports the outcome on the main
 * thread.
 */
public class AlipayUtil {
    /**
     * resultStatus of a completed payment.
     */
    private static final String STATUS_PAID = "9000";

    private final String orderInfo;
    private final Activity activity;
    /**
     * Read only when the result arrives, so a listener set after confirmPay still gets it.
     */
    private AliPayResult aliPayResult;

    /**
     * Outcome of one payment; payFailed receives the SDK's memo, or its resultStatus when there is
     * no memo.
     */
    public interface AliPayResult {
        void paySuccess();

        void payFailed(String msg);
    }

    public AlipayUtil(String orderInfo, Activity activity) {
        this.orderInfo = orderInfo;
        this.activity = activity;
    }

    public void setAliPayResult(AliPayResult aliPayResult) {
        this.aliPayResult = aliPayResult;
    }

    /**
     * Runs the payment off the main thread, as the SDK requires, and answers on the main thread.
     */
    public void confirmPay() {
        // Created here so the answer always goes to the main thread, whatever thread calls this.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this thread until the user leaves the Alipay screen; true shows the SDK's
                // loading indicator. The activity stays referenced until then.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Without a listener the outcome is dropped.
                        if (aliPayResult == null) {
                            return;
                        }
                        // Any status other than STATUS_PAID, including a missing one, is reported
                        // as a failure.
                        String status = result == null ? null : result.get("resultStatus");
                        if (STATUS_PAID.equals(status)) {
                            aliPayResult.paySuccess();
                        } else {
                            String memo = result == null ? null : result.get("memo");
                            // If both memo and status are missing, payFailed receives null.
                            aliPayResult.payFailed(memo == null || memo.isEmpty() ? status : memo);
                        }
                    }
                });
            }
        }).start();
    }
}
