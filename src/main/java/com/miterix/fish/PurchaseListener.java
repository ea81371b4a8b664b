/*
 * Receives callbacks from the mm.purchasesdk SDK and turns billing results into coin credits,
 * analytics records and a toast. It reads the pending item type that the activity stored before
 * ordering, so payIAP must set it before the SDK reports back. The type is reset to -1 afterwards.
 */
package com.miterix.fish;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public final class PurchaseListener implements OnPurchaseListener {
    private fish mContext;
    private IapHandler mIAPHandler;

    public PurchaseListener(Context context, IapHandler handler) {
        mContext = (fish) context;
        mIAPHandler = handler;
    }

    @Override
    public final void onAfterApply() {
    }

    @Override
    public final void onAfterDownload() {
    }

    @Override
    public final void onBeforeApply() {
    }

    @Override
    public final void onBeforeDownload() {

    }

    @Override
    public final void onBillingFinish(int code, HashMap result) {
    	Message msg = mIAPHandler.obtainMessage(IapHandler.MSG_BILLFINISH);


        String message = "购买成功！";
        switch (code) {
        case 102: // 移动反馈购买成功
        case 104: // 购买已经成功，并且购买的商品是不可消耗商品类型
            if (result != null) {

            	// This passes the pending type index, not a coin count. With a null result nothing
            	// is credited, no event is recorded, and the type stays set.
            	mContext.addCoin(mContext.getType());

                mContext.recordPurchaseEvent(mContext.getType());

                mContext.setType(-1);
            }
            break;
        default: // 购买失败
            message = "购买失败！";

            // A failed purchase still calls the native side, with -1 as the amount.
            mContext.addCoin(-1);
            mContext.setType(-1);
            break;
        }

        // IapHandler shows this text as a toast on its own thread.
        msg.obj = message;
    	msg.sendToTarget();
    }

    @Override
    public final void onInitFinish(int code) {
    	Message msg = mIAPHandler.obtainMessage(IapHandler.MSG_INITFINISH);

    	msg.obj = Purchase.getReason(code);
    	msg.sendToTarget();
    }

    @Override
    public final void onQueryFinish(int code, HashMap result) {

    }

    @Override
    public final void onUnsubscribeFinish(int code) {

    }
}
