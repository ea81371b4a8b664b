// Stand-in for the analytics SDK's agent: logs each call where the SDK would report to its server.
package com.umeng.a.b;

import android.content.Context;
import android.util.Log;

public final class a {
    private static void log(String call, Context context) {
        Log.i("umeng", call + " " + context.getClass().getSimpleName());
    }

    public static void a(Context context) {
        log("pause", context);
    }

    public static void b(Context context) {
        log("resume", context);
    }

    public static void c(Context context) {
        log("kill", context);
    }

    public static void d(Context context) {
        log("start", context);
    }

    public static void a(int price, int coins) {
        Log.i("umeng", "pay " + price + " " + coins);
    }

    public static void a(Context context, String event, String label) {
        log("event " + event + " " + label, context);
    }
}
