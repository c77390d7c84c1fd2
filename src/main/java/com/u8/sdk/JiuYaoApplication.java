/*
 * Implements the U8 application listener with all four proxy hooks (attach, create, configuration
 * change, terminate) left empty, so this channel adds no app-level setup.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * android.app.Application替代类
 */
public class JiuYaoApplication implements IApplicationListener {


	@Override
	public void onProxyAttachBaseContext(Context base){
		
	}
	

	@Override
	public void onTerminate(){
	}
	
	@Override
	public void onProxyCreate() {
	}
	
	@Override
	public void onProxyConfigurationChanged(Configuration newConfig){
		
	}
	
}
