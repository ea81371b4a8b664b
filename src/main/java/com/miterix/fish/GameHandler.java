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
		case 1: // add coin: start a purchase
			mGame.payIAP(msg.arg1);
			break;
		case 2: // exit
			mGame.showExitAlert();
			break;
		default:
			break;
		}
	}
}
