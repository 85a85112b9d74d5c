/* Stand-in for the Alipay SDK, which no registry serves: the Alipay app is not here, so an authorisation is not granted unless a test sets the answer (OpenAuthTask.setNextResult). */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Asks the Alipay app for an authorisation and reports its answer on the main thread. The
 * stand-in answers 4001 (Alipay not installed), unless a test has set the next answer through
 * {@link #setNextResult}.
 */
public class OpenAuthTask {

    /** Result code: the Alipay app is not installed (9000 would be authorised). */
    private static final int NOT_INSTALLED = 4001;

    private static Integer nextResultCode;
    private static String nextMemo;
    private static Bundle nextResult;

    /** The activity would host the Alipay screens; the stand-in shows none. */
    public OpenAuthTask(Activity activity) {
    }

    /**
     * Sets the answer of the next execute call (once), e.g. 9000 (authorised) with a bundle
     * holding "auth_code"; for tests.
     */
    public static void setNextResult(int resultCode, String memo, Bundle result) {
        nextResultCode = resultCode;
        nextMemo = memo;
        nextResult = result;
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback,
                        boolean isShowLoading) {
        final int resultCode;
        final String memo;
        final Bundle result;
        if (nextResultCode != null) {
            resultCode = nextResultCode;
            memo = nextMemo;
            result = nextResult;
            nextResultCode = null;
            nextMemo = null;
            nextResult = null;
        } else {
            resultCode = NOT_INSTALLED;
            memo = "Alipay is not installed";
            result = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(resultCode, memo, result));
    }

    /** Kind of authorisation asked for. */
    public enum BizType {
        AccountAuth
    }

    /** Told the answer of an authorisation. */
    public interface Callback {
        void onResult(int resultCode, String memo, Bundle result);
    }
}
