/*
 * Exposes the JiuYao channel as the U8 user plugin. Constructing it initializes JiuYaoSDK with
 * U8SDK's parameters, and login, exit and submitExtraData are forwarded to that singleton.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class JiuYaoUser extends U8UserAdapter {
	/**
	 * isSupportMethod answers from this list, so only these three names report as supported.
	 */
	private String[] supportedMethods = {"login", "exit", "submitExtraData"};
	
	public JiuYaoUser(Activity context){
		JiuYaoSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());			
	}
	
	@Override
	public boolean isSupportMethod(String method){
		
		return Arrays.contain(supportedMethods, method);
	}
    
	@Override
    public void exit(){
    	JiuYaoSDK.getInstance().exit();
    }
    
    public void login()
    {
        // Posted so that the channel login UI is opened from the main thread.
        U8SDK.getInstance().runOnMainThread(new Runnable()
        {
            public void run()
            {
                JiuYaoSDK.getInstance().login();
            }
        });
    }
    
    @Override
    public void submitExtraData(UserExtraData data){
    	JiuYaoSDK.getInstance().submitExtraData(data);
    }	
}
