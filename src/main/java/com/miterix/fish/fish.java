/*
 * Hosts the cocos2d-x game view, loads the native game library and connects native code to
 * Android. Native strings supply the SDK app info and product codes, and native calls credit coins
 * and quit. Purchase and exit requests travel as messages through a static GameHandler to payIAP
 * and showExitAlert, and the SDK's answer comes back through PurchaseListener. mType holds the
 * pending item index between ordering and the billing callback, with -1 meaning none. onCreate
 * must run initMM and createHandler before any message helper or purchase is used.
 */
package com.miterix.fish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.miterix.a.SimCardInfo;
import com.sankwan.nuhaihuangjin.R;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class fish extends Cocos2dxActivity{
	
	final static int HANDLER_MSG_ADDCOIN = 1;
	final static int HANDLER_MSG_EXIT = 2;
	private final static int HANDLER_MSG_MOREGAME = 3;
	private final static int HANDLER_MSG_BBS = 4;
	private final static int HANDLER_MSG_ONLIENCHECK = 5;
	/**
	 * Static and null until createHandler runs, so the message helpers throw NullPointerException
	 * if called earlier.
	 */
	private static Handler handler;
	
	//=====游戏框架及界面===========
	private Cocos2dxGLSurfaceView mGLView;
	
	//=== 购物===================
	private int mType = -1;

	public void setType(int type) {
		mType = type;
	}
	public int getType() {
		return mType;
	}
	
	//===============================
	//===SIM卡信息====================
	//=======================================================
	public static String mProvidersID = null;
	//=======================================================
	//=======================================================
	//====== 1 基本信息购买监听对象====================
	private PurchaseListener mListener;
	//========增加购买种类时注意====================================
	private String[] strName = {"400金币", "700金币", "1300金币", "2000金币", "4250金币"};
	/**
	 * Parallel arrays indexed by item type minus one, so type 1 maps to 400 coins at price 4. A
	 * new item needs all three extended, plus a native product code.
	 */
	private int[] arryPrice = {4, 6, 10, 15, 30};
	private int[] arryItem = {400, 700, 1300, 2000, 4250};
	
	//========================================
	//====== 2 游戏Context =====================
	private Context mContext;
	//========================================
	//==========3 Purchase===================
	public static Purchase mPurchase;
	
    static {
        // Loaded in the static initializer so the library is present before any native method
        // below is called.
        System.loadLibrary("game");
    }

    private static native void nativeAddCoin(int amount);
    private static native void nativeExit();
    private static native String nativeGetString(int nStringIndex);
    
    public void addCoin(int amount) {
    	nativeAddCoin(amount);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//===场景===
		super.setPackageName(getApplication().getPackageName());
		setContentView(R.layout.game_demo);
		mGLView = findViewById(R.id.game_gl_surfaceview);
		mGLView.setTextField(findViewById(R.id.textField));
		//===== 添加统计
		com.umeng.b.a.a(this);
		com.umeng.a.b.a.d(this);
		
		initMM();
		createHandler();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
		
	    com.umeng.a.b.a.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		
	    com.umeng.a.b.a.b(this);
	}
	
    public String getStringCode(int nCode) {
    	return nativeGetString(nCode);
    }
	
    private void addCoinMsg(int amount) {
    	Message message=new Message();
		message.what = HANDLER_MSG_ADDCOIN;
		message.arg1 = amount;
		handler.sendMessage(message);
    }

    
    //Handle visual change
	void createHandler() {
		// Created on the main thread during onCreate, so its messages are handled there.
		handler = new GameHandler(this);
	}
    
	private void exitMsg() {
		Message message=new Message();
		message.what = HANDLER_MSG_EXIT;
		handler.sendMessage(message);
	}
	
	private void moreGameMsg() {
		Message message=new Message();
		message.what = HANDLER_MSG_MOREGAME;
		handler.sendMessage(message);
	}
	
	private void bbsMsg() {
		Message message=new Message();
		message.what = HANDLER_MSG_BBS;
		handler.sendMessage(message);
	}
	
	private void onlineCheckMsg() {
		Message message=new Message();
		message.what = HANDLER_MSG_ONLIENCHECK;
		handler.sendMessage(message);
	}

	private void initMM() {

		mContext = this;
		
   		mListener = new PurchaseListener(this, new IapHandler(this));

		mPurchase = Purchase.getInstance();
		try {

			// App info comes from native string codes 5 and 6; a failure is only logged, and init
			// still runs.
			mPurchase.setAppInfo(getStringCode(5), getStringCode(6));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The init outcome arrives later in PurchaseListener.onInitFinish.
			mPurchase.init(mContext, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	
	private void initSIMCardInfo()
	{
		if (SimCardInfo.of(this).getSimState() == TelephonyManager.SIM_STATE_READY)
		{
			mProvidersID = SimCardInfo.of(this).getProviderId();
		}
		else
		{
			showToast("未插入SIM卡");
			// Without a ready SIM the provider ID becomes "none" instead of staying null.
			mProvidersID = "none";
		}
	}

	public void exitGame() {
		com.umeng.a.b.a.c(this);
		nativeExit();
	}
	
	final void payIAP(int type) {
		try {
			
			// Stored before ordering so the billing callback knows which item to credit and
			// record.
			setType(type);
			// The product code comes from native string index type - 1, so type 1 uses code 0.
			// Exceptions are only logged and leave mType set.
			mPurchase.order(mContext, getStringCode(type - 1), mListener);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void showExitAlert() {
		new AlertDialog.Builder(this)
				.setTitle("确定要退出怒海黄金鲨？")
				.setPositiveButton(
						"确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								exitGame();
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.cancel();
							}
						})
				.show();
	}
	
	/**
	 * index is the 1-based item type: 1 reads arryPrice[0] = 4 and arryItem[0] = 400, and values
	 * outside 1 to 5 throw ArrayIndexOutOfBoundsException.
	 */
	public void recordPurchaseEvent(int index) {
		com.umeng.a.b.a.a(arryPrice[index - 1], arryItem[index - 1]);
		com.umeng.a.b.a.a(this, "pay_3kwan_mm", strName[index - 1]);
	}
	
}
