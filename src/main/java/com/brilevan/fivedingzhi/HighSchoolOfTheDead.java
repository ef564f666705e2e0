/*
 * Game activity that serves the native layer's requests for purchases, exit, more games, music and
 * the payment file, routing each through the billing SDK chosen by the inherited mobileState: 1
 * uses GameInterface, 2 the Utils pay SDK, 3 EgamePay and CheckTool. A purchase stores its
 * commodity index in nShopIndex, which each asynchronous pay callback reads back to report through
 * NativeUtils.iapResult. Resume and pause are forwarded to Umeng and the active SDK.
 */
package com.brilevan.fivedingzhi;

import android.os.Bundle;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.brilevan.jni.NativeUtils;
import com.brilevan.needImpl.Cocos2d_2_0_4_Activity;
import com.brilevan.payment.Payment;
import com.umeng.analytics.game.UMGameAgent;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class HighSchoolOfTheDead extends Cocos2d_2_0_4_Activity {
    /**
     * Index of the purchase in flight, -1 before any request; callbacks read it later, so a new
     * request before a result arrives changes the reported index.
     */
    private int nShopIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UMGameAgent.init(this);
		// Only states 1 and 3 need SDK init here; the Utils SDK used by state 2 is initialised in
		// the application class.
		if(mobileState == 1)
		{
			 GameInterface.initializeApp(this);
		}
		else if(mobileState == 3)
		{
			EgamePay.init(this);
		}
		
	}	
	/**
	 * Records revenue with Umeng only for commodities Payment marks for it, using Payment's fee as
	 * the amount.
	 */
	public static void sendMobClickAsIapSuccess(int shopIndex)
	{
		if(Payment.useUmeng(shopIndex))
		{
			UMGameAgent.pay(Payment.getFeiYong(shopIndex), "buy", 1, 1.0, 1);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
        UMGameAgent.onResume(this);
        if(mobileState == 2)
        {
        	Utils.getInstances().onResume(this);
        }
        else if(mobileState == 3)
        {
        	EgameAgent.onResume(this);
        }
	}

	@Override
	public void onPause() {
		super.onPause();
        UMGameAgent.onPause(this);
        if(mobileState == 2)
        {
        	Utils.getInstances().onPause(this);
        }
        else if(mobileState == 3)
        {
        	EgameAgent.onPause(this);
        }
	}
	
	@Override
	public void iapRequest(int nCommodity) {
		nShopIndex = nCommodity;
		// The progress circle is optional per commodity; the state 1 and 3 callbacks repeat this
		// check before dismissing it.
		if(Payment.getShowCircle(nShopIndex)) 
		{
			showCircleProgressDialog();
		}
		if(mobileState == 1)
		{
            GameInterface.doBilling(this, true,
                    true,
                    Payment.getBillCode(nCommodity),
                    null,
                    new GameInterface.IPayCallback() {
	                	public void onResult(int resultCode, String billingIndex,
	                			Object obj) {
	                		// 1 = success, anything else counts as failure
	                		switch (resultCode) {
	                			case 1:
	                			{
	                				NativeUtils.iapResult(true, nShopIndex);
	                				sendMobClickAsIapSuccess(nShopIndex);
	                			}
	                			break;
	                			// Code 2 and any unknown code fall through to failure, so the
	                			// native side always gets a result.
	                			case 2:
	                			default:
	                				NativeUtils.iapResult(false, nShopIndex);
	                				break;
                			}
	                		if(Payment.getShowCircle(nShopIndex))
	                		{
	                			dismissCircleProgressDialog();
	                		}
	                	}
            });
		}
		else if(mobileState == 2)
		{
			// State 2 results arrive in Paylistener, which reads the nShopIndex set above.
			Utils.getInstances().pay(this,Payment.getBillCode(nCommodity),new Paylistener());
		}
		else if (mobileState == 3)
		{
			// The bill code is passed to EgamePay under the toolsAlias key.
			java.util.HashMap<String, String> mapParam = new java.util.HashMap<String, String>();
			mapParam.put("toolsAlias", Payment.getBillCode(nCommodity));	
			Pay(mapParam);
		}
	}
	private class Paylistener implements Utils.UnipayPayResultListener
	{

		@Override
		public void PayResult(String arg0, int resultCode, int arg2, String arg3) 
		{
			// 编写购买道具成功后处理购买的游戏道具发放，奖励等处理的逻辑代码
            switch (resultCode) {
                // Only result code 1 counts as success; every other code reports failure.
                case 1:
                	NativeUtils.iapResult(true, nShopIndex);
                	sendMobClickAsIapSuccess(nShopIndex);
                    break;
                default:
    				NativeUtils.iapResult(false, nShopIndex);
                    break;
            }
            
    		dismissCircleProgressDialog();
		}
		
	}
	
	private void Pay(java.util.HashMap<String,String> param) 
	{
		// Each of the three outcomes reports to the native side and dismisses the circle; only
		// success is logged to Umeng.
		EgamePay.pay(getContext(), param, new EgamePayListener() {

			@Override
			public void paySuccess(Map<String, String> params) 
			{
				NativeUtils.iapResult(true, nShopIndex);
				sendMobClickAsIapSuccess(nShopIndex);
				if(Payment.getShowCircle(nShopIndex))
        		{
        			dismissCircleProgressDialog();
        		}
			}

			@Override
			public void payFailed(Map<String, String> params,int errorInt) {
				NativeUtils.iapResult(false, nShopIndex);
				if(Payment.getShowCircle(nShopIndex))
        		{
        			dismissCircleProgressDialog();
        		}
				Toast.makeText(HighSchoolOfTheDead.getContext(), "SIM卡无效，请使用电信手机卡支付！" + errorInt, Toast.LENGTH_LONG).show();
			}

			@Override
			public void payCancel(Map<String, String> params) {
				NativeUtils.iapResult(false, nShopIndex);
				if(Payment.getShowCircle(nShopIndex))
        		{
        			dismissCircleProgressDialog();
        		}
			}
		});
	}
	@Override
	public void exitGame() 
	{
		
		// States other than 3 confirm exit at once; state 3 lets CheckTool show its exit prompt
		// and reports the user's choice.
		if(mobileState == 1)
		{
			NativeUtils.giveExitGame(true);
		}
		else if(mobileState == 3)
		{
			CheckTool.exit(getContext(), new ExitCallBack() 
			{
				@Override
				public void exit() 
				{
					HighSchoolOfTheDead.this.finish();
					NativeUtils.giveExitGame(true);
				}
				@Override
				public void cancel() {
					NativeUtils.giveExitGame(false);
				}
			});
		}
		else
		{
			NativeUtils.giveExitGame(true);
		}
	}
	@Override
	public void requestMusic()
	{
		// Music is always reported as on.
		NativeUtils.giveMusicOn(true);
	}
	
    @Override
    public void showMoreGame() 
    {
    	//更多游戏
    	if(mobileState == 2)
        {
        	Utils.getInstances().MoreGame(this);
        }
        else if(mobileState == 3)
        {
        	 // CheckTool.more runs on the UI thread via runOnUiThread, unlike the state 2 call.
        	 runOnUiThread(new Runnable() {
     	        public void run() {
     	    		CheckTool.more(getContext());
     	        }
     	    });
        }
	}
	@Override
	public String getPaymentFile()
	{
		// Picks the payment data file per state; any other state returns null.
		if(mobileState == 1)
		{
			return "five_jidi.pd";
		}
		else if(mobileState == 2)
		{
			return "five_liantong.pd";
		}
		else if(mobileState == 3)
		{
			return "five_dianxing.pd";
		}
		return null;
	}
}
