/*
 * Runs on the thread that created it, sending purchase and exit requests from the game activity to
 * payIAP and showExitAlert.
 */
package com.miterix.fish;

import android.os.Handler;
import android.os.Message;

final class GameHandler extends Handler {
	
	final fish mGame;
	
	GameHandler(fish pMain) {
		mGame = pMain;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case fish.HANDLER_MSG_ADDCOIN: // add coin: start a purchase
			mGame.payIAP(msg.arg1);
			break;
		case fish.HANDLER_MSG_EXIT: // exit
			mGame.showExitAlert();
			break;
		// Other codes, such as 3 to 5, are ignored here.
		default:
			break;
		}
	}
}
