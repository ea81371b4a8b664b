/*
 * Reads the SIM's state and operator code from the telephony service, which the constructor
 * fetches once; each getter asks that service again on every call and caches nothing.
 */
package com.miterix.a;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The SIM card's state and provider, as the phone's TelephonyManager tells them. */
public final class SimCardInfo {
    private final TelephonyManager mTelephony;

    private SimCardInfo(Context context) {
        mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static SimCardInfo of(Context context) {
        return new SimCardInfo(context);
    }

    /** The SIM's provider id (MCC and MNC). */
    public final String getProviderId() {
        // Valid only when getSimState gives SIM_STATE_READY, so check that first.
        return mTelephony.getSimOperator();
    }

    /** The SIM's state, one of TelephonyManager.SIM_STATE_*. */
    public final int getSimState() {
        return mTelephony.getSimState();
    }
}
