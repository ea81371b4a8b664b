// Stand-in for the analytics SDK's start-up call: logs it where the SDK would report to its server.
package com.umeng.b;

import android.content.Context;
import android.util.Log;

public final class a {
    public static void a(Context context) {
        Log.i("umeng", "init " + context.getClass().getSimpleName());
    }
}
