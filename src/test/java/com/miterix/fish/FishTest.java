/*
 * Robolectric tests of the fish activity: each test sets up a fresh activity, calls by reflection
 * the private methods that the native game calls through JNI, idles the main looper, then checks
 * toasts, dialogs, stderr and log lines. The analytics and billing stubs log under the tags umeng
 * and Purchase. The static Purchase.paid flag picks the billing answer, so a test that sets it
 * must clear it.
 */
package com.miterix.fish;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.sankwan.nuhaihuangjin.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FishTest {
    /**
     * Kept so restoreStderr can put the real stream back; otherwise later tests would keep writing
     * into this test's buffer.
     */
    private final PrintStream stderr = System.err;
    private final ByteArrayOutputStream nativeLines = new ByteArrayOutputStream();
    private ActivityController<fish> controller;
    private fish game;

    @Before
    public void start() {
        // Redirected before the activity is built so lines printed during setup are captured too;
        // autoflush makes text visible to contains() at once.
        System.setErr(new PrintStream(nativeLines, true));
        // setup() runs create, start, postCreate, resume and visible in that order.
        controller = Robolectric.buildActivity(fish.class).setup();
        game = controller.get();
    }

    @After
    public void restoreStderr() {
        System.setErr(stderr);
    }

    /** Calls one of fish's private methods as the native game does through JNI, then runs the main looper. */
    private void jni(String name, Object... args) throws Exception {
        // Matches by name only: every overload of that name is invoked with the same arguments,
        // and a name that matches nothing invokes nothing and throws nothing.
        for (Method method : fish.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                // invoke unboxes arguments, so jni("addCoinMsg", 1) passes Integer 1 to an int
                // parameter; an exception thrown inside the method arrives wrapped in
                // InvocationTargetException.
                method.invoke(game, args);
            }
        }
        // Runs the work the call queued on the main thread, so its toasts and dialogs exist before
        // the assertions read them.
        shadowOf(getMainLooper()).idle();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void startShowsTheGameAndStartsAnalyticsAndBilling() {
        assertTrue(game.findViewById(R.id.textField) instanceof Cocos2dxEditText);
        assertTrue(game.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
        // Only the first two analytics lines are pinned: init before start.
        assertEquals(List.of("init fish", "start fish"), logs("umeng").subList(0, 2));
        assertEquals(List.of("init: billing service not available"), logs("Purchase"));
    }

    @Test
    public void pauseAndResumeReachAnalytics() {
        controller.pause().resume();
        List<String> analytics = logs("umeng");
        // Setup already logged earlier lines, so only the last two are checked.
        assertEquals(List.of("pause fish", "resume fish"), analytics.subList(analytics.size() - 2, analytics.size()));
    }

    @Test
    public void unpaidPurchaseIsRefused() throws Exception {
        jni("addCoinMsg", 1);
        assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(nativeLines.toString().contains("nativeAddCoin(-1)"));
        assertEquals(-1, game.getType());
    }

    @Test
    public void paidPurchaseCreditsAndRecordsThePack() throws Exception {
        // The flag is static and shared across tests; finally clears it even if the call throws.
        Purchase.paid = true;
        try {
            jni("addCoinMsg", 1);
        } finally {
            Purchase.paid = false;
        }
        assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(nativeLines.toString().contains("nativeAddCoin(1)"));
        // Pack 1 is expected to report price 4 and 400 coins to analytics.
        assertTrue(logs("umeng").containsAll(List.of("pay 4 400", "event pay_3kwan_mm 400金币 fish")));
        assertEquals(-1, game.getType());
    }

    @Test
    public void exitAlertCancelsOrExits() throws Exception {
        jni("exitMsg");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(logs("umeng").contains("kill fish"));
        assertFalse(nativeLines.toString().contains("nativeExit"));

        // A second exitMsg opens a new dialog, which getLatestAlertDialog now returns instead of
        // the dismissed one.
        jni("exitMsg");
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(logs("umeng").contains("kill fish"));
        assertTrue(nativeLines.toString().contains("nativeExit()"));
    }

    @Test
    public void simCheckReadsTheProviderOrWarnsWithoutSim() throws Exception {
        TelephonyManager telephony = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimOperator("46000");
        jni("initSIMCardInfo");
        assertEquals("46000", fish.mProvidersID);

        // The operator is still set, yet an absent SIM must overwrite the id with "none".
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        jni("initSIMCardInfo");
        assertEquals("未插入SIM卡", ShadowToast.getTextOfLatestToast());
        assertEquals("none", fish.mProvidersID);
    }

    @Test
    public void messageDialogShowsItsTextAndClosesOnOk() {
        IapHandler handler = new IapHandler(game);
        handler.showDialog("Title", "Message");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Message", shadowOf(dialog).getMessage());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());

        // A null message falls back to the text Undefined error.
        handler.showDialog("Title", null);
        assertEquals("Undefined error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
