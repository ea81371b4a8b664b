package com.miterix.a;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The SIM card's state and provider, as the phone's TelephonyManager tells them. */
public final class a {
    private final TelephonyManager mTelephony;

    private a(Context context) {
        mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static a a(Context context) {
        return new a(context);
    }

    /** The SIM's provider id (MCC and MNC). */
    public final String a() {
        return mTelephony.getSimOperator();
    }

    /** The SIM's state, one of TelephonyManager.SIM_STATE_*. */
    public final int b() {
        return mTelephony.getSimState();
    }
}
