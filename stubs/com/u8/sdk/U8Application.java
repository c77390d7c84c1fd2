// Stand-in for the U8 framework's Application, which hands its hooks to the channel's proxy.
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class U8Application extends Application {

    private IApplicationListener listener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        String className = U8SDK.loadParams(base).getString("U8_ApplicationListener");
        try {
            listener = (IApplicationListener) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e("U8SDK", "cannot create application listener " + className, e);
        }
        if (listener != null) listener.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (listener != null) listener.onProxyCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (listener != null) listener.onProxyConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (listener != null) listener.onTerminate();
    }
}
