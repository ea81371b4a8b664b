/*
 * Shows purchase results to the player. The purchase listener posts billing outcomes as messages,
 * and they appear as long toasts on this handler's thread. A dialog helper that shows the game
 * icon is also provided.
 */
package com.miterix.fish;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sankwan.nuhaihuangjin.R;

public final class IapHandler extends Handler {
    public static final int MSG_INITFINISH = 0;
    public static final int MSG_BILLFINISH = 1;
    private fish mContext;

    public IapHandler(Activity activity) {
        // The cast assumes the activity is the game activity; any other Activity throws
        // ClassCastException.
        mContext = (fish)activity;
    }

    private void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        // msg.obj must be a String, which the listener supplies; init results fall to default and
        // are ignored.
        case IapHandler.MSG_BILLFINISH:
            showMsg((String)msg.obj);
            break;
        default:
            break;
        }
    }

    public final void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setIcon(mContext.getResources().getDrawable(R.drawable.icon));
        if (message == null) {
            message = "Undefined error";
        }
        builder.setMessage(message);
        builder.setPositiveButton("OK" , new DismissListener(this));
        builder.create().show();
    }
}
