/*
 * Holds the channel's state in one lazily created instance and translates between U8SDK and
 * JYGameSDKApi. initSDK runs first: it reads the app id and key, hooks activity lifecycle events
 * to show, hide or destroy the floating window, and starts the channel SDK. When that SDK starts
 * successfully, a re-login callback mapped to U8SDK.onLogout is registered. A successful login
 * stores the user name and token, and pay copies them into each order, so pay relies on an earlier
 * login. Results go back through U8SDK.onResult codes: 0 no network, 1 and 2 init, 4 and 5 login,
 * 10 and 11 pay.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.platform.BTGameSDKApi;
import com.zqhy.sdk.platform.JYGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import org.json.JSONException;
import org.json.JSONObject;

public class JiuYaoSDK {
	
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static JiuYaoSDK instance;
	
	private String TAG = "JiuYaoSDK";
	
	private String appKey;
	private String appId;
	
	/**
	 * Set only by a successful login and read by pay.
	 */
	private String uname;
	private String utoken;
	
	public static JiuYaoSDK getInstance(){
		if(instance == null) 
			instance = new JiuYaoSDK();
		
		return instance;
	}
	
	private void parseParams(SDKParams params){
		
		// Both values must be read before the private initSDK, which passes them to
		// JYGameSDKApi.init.
		this.appKey = params.getString("JiuYao_APPKey");
		this.appId = params.getString("JiuYao_APPId");
	}
	
	public void initSDK(SDKParams params){
		parseParams(params);		
		this.initSDK();
	}
	
	private void initSDK(){
		try
		{
			// Lifecycle forwarding: resume shows the floating window, stop hides it and destroy
			// removes it; the other events do nothing.
			U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter()
			{

				@Override
				public void onNewIntent(Intent intent)
				{

				}

				@Override
				public void onResume()
				{
					FloatWindowManager.getInstance(U8SDK.getInstance().getContext()).showFloat();
				}

				@Override
				public void onPause()
				{

				}

				@Override
				public void onDestroy()
				{
					FloatWindowManager.getInstance(U8SDK.getInstance().getContext()).destroyFloat();
				}

				@Override
				public void onStart()
				{

				}

				@Override
				public void onStop()
				{
					FloatWindowManager.getInstance(U8SDK.getInstance().getContext()).hideFloat();
				}

				@Override
				public void onRestart()
				{

				}
				
				@Override
				public void onActivityResult(int requestCode, int resultCode, Intent data)
				{

				}

				@Override
				public void onBackPressed(){

				}

				@Override
				public void onCreate()
				{

				}
				
			});
		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, "初始化 e=="+e.toString());
			// This failure reports code 2, but the channel SDK init below still runs afterwards.
			U8SDK.getInstance().onResult(2, "init failed. exception:" + e.getMessage());
		}
		
		// Created before init but registered only inside the init success callback.
		ReLoginCallBack reLoginCallBack=new ReLoginCallBack() {

			@Override
			public void onReLogin() {
				//退出登录
				U8SDK.getInstance().onLogout();

			}
		};
		 // The result arrives asynchronously: code 1 on success, code 2 on failure.
		 JYGameSDKApi.getInstance().init(U8SDK.getInstance().getContext(), appId, appKey, new InitCallBack() {

			@Override
			public void onInitSuccess() {
				Log.d(TAG, "init success");
				U8SDK.getInstance().onResult(1, "init success");
				//注册界面切换登录,退出登录回调监听
				BTGameSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
			}

			@Override
			public void onInitFailure(String msg) {
				Log.d(TAG, "init failed arg0=="+msg);
				U8SDK.getInstance().onResult(2, "init failed");				
			}
			
		});
		 
		 //开启日志
		 JYGameSDKApi.getInstance().setFloatWindowLogger(true);
	}
	
	public void login(){
		final Context context = U8SDK.getInstance().getContext();
		// Without a network connection, login is refused with code 0 and the channel UI never
		// opens.
		if(!SDKTools.isNetworkAvailable(context)){
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}		
		try {
			JYGameSDKApi.getInstance().login(context, new LoginCallBack() {
				@Override
				public void onLoginSuccess(String uid, String username, String token) {
					// Stored before the success result is sent, so pay can use them right after
					// login.
					uname = username;
					utoken = token;
					Log.d(TAG, "login success");
					//usdk登录成功回调
					U8SDK.getInstance().onResult(4, "login success");

					//返回usdk服务端需要的数据
					JSONObject json = new JSONObject();
					// Server-side data goes to onLoginResult as JSON with the keys uid, userName
					// and token. If building the JSON fails, code 4 has already been sent but no
					// login result follows.
					try {
						json.put("uid", uid);
						json.put("userName", username);
						json.put("token", token);
						U8SDK.getInstance().onLoginResult(json.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onLoginFailure(String msg){
					Log.d(TAG, "login failed arg0="+msg);
					U8SDK.getInstance().onResult(5, "login failed");
				}

				@Override
				public void onLoginCancel(){
					Log.d(TAG, "login cancel");
					// Cancel and failure share code 5; only the message tells them apart.
					U8SDK.getInstance().onResult(5,"login cancel");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void pay(final PayParams params)
	{
		Context mContext = U8SDK.getInstance().getContext();

		if(!SDKTools.isNetworkAvailable(mContext)){
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}
		Log.d(TAG, "start pay");
		
		try {
			com.zqhy.sdk.model.PayParams payParams = new com.zqhy.sdk.model.PayParams();
			// This log line already parses the server id. A non-numeric id throws here, and the
			// catch below reports it as code 11.
			Log.d(TAG, "Integer.valueOf(params.getServerId()==="+Integer.valueOf(params.getServerId()));
			Log.d(TAG, "uname="+uname);
			// The U8 order id is sent twice, as extendsinfo text and as out_trade_no.
			payParams.extendsinfo=params.getOrderID()+"";
			payParams.username=uname;
			payParams.token=utoken;
			payParams.serverid=Integer.valueOf(params.getServerId());
			// The price is passed unchanged. When it comes from NtModuleImpl_U8, it is already
			// Mount divided by 100.
			payParams.amount= params.getPrice();
			payParams.role_id=params.getRoleId();
			payParams.role_name=params.getRoleName();
			payParams.product_name=params.getProductName();
			payParams.servername=params.getServerName();
			payParams.out_trade_no=params.getOrderID();
			JYGameSDKApi.getInstance().pay(U8SDK.getInstance().getContext(), payParams, new PayCallBack() {
				@Override
				public void onPaySuccess(String username){
					Log.d(TAG, "pay success");
					U8SDK.getInstance().onResult(10, "pay success");
				}

				@Override
				public void onPayFailure(String username){
					Log.d(TAG, "onPayFailure");
					U8SDK.getInstance().onResult(11, "onPayFailure");
				}

				@Override
				public void onPayCancel(){
					Log.d(TAG, "onPayCancel");
					// Cancel reports the same code and message as a failure.
					U8SDK.getInstance().onResult(11, "onPayFailure");
				}
			});
		} catch (Exception e) {
			U8SDK.getInstance().onResult(11, "pay failed. exception:" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	public void submitExtraData(UserExtraData data){

	}

	/**
	 * Builds a JSON string with username, uin and token. If an error occurs, the keys added before
	 * it are kept.
	 */
	private String encodeLoginResult(String username, String uin, String token){
		
		JSONObject json = new JSONObject();
		try {
			json.put("username", username);
			json.put("uin", uin);
			json.put("token", token);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return json.toString();
	}

	public void exit(){

		// Only onExit ends the game, by finishing the activity and killing the process; continue
		// and cancel leave it running.
		JYGameSDKApi.getInstance().exit(U8SDK.getInstance().getContext(), 1,new ExitCallBack() {

			@Override
			public void onExit() {
				Activity activity = U8SDK.getInstance().getContext();
				activity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}

			@Override
			public void onContinueGame() {
				//继续游戏

			}

			@Override
			public void onCancel() {

			}
		}, null);
	}
}
