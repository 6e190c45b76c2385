package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's {@code PayTask} as the app calls it ({@code pay(String)}; the served
 * Alipay SDK only has {@code pay(String, boolean)} and would open Alipay). Every payment answers
 * unpaid, in Alipay's result format, unless a test has set another answer with
 * {@link #setAnswerForTest}.
 */
public class PayTask {
    /** Alipay's answer when the payment was not made. */
    public static final String UNPAID = "resultStatus={6001};memo={not paid};result={}";

    private static volatile String answer = UNPAID;

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo and returns at once; Alipay's pay blocks until the payment ends.
     */
    public String pay(String orderInfo) {
        return answer;
    }

    /** For tests only: the answer of the following payments (null restores unpaid). */
    public static void setAnswerForTest(String result) {
        answer = result != null ? result : UNPAID;
    }
}
