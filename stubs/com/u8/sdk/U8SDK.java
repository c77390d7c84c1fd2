// Stand-in for the U8 channel framework's core (com.u8.sdk.U8SDK): a small working replacement.
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class U8SDK {

    private static final String TAG = "U8SDK";
    private static final String CONFIG_FILE = "developer_config.properties";

    private static U8SDK instance;

    private Activity context;
    private SDKParams sdkParams;
    private ActivityCallbackAdapter activityCallback;
    private ISDKListener listener;

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void init(final Activity activity) {
        this.context = activity;
        this.sdkParams = loadParams(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
                if (a == activity && activityCallback != null) activityCallback.onResume();
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
                if (a == activity && activityCallback != null) activityCallback.onStop();
            }

            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            public void onActivityDestroyed(Activity a) {
                if (a != activity) return;
                if (activityCallback != null) activityCallback.onDestroy();
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        });
        U8User.getInstance().setPlugin((IUser) newPlugin("U8_UserPlugin"));
        U8Pay.getInstance().setPlugin((IPay) newPlugin("U8_PayPlugin"));
    }

    static SDKParams loadParams(Context context) {
        Properties props = new Properties();
        try {
            InputStream in = context.getAssets().open(CONFIG_FILE);
            props.load(new InputStreamReader(in, "UTF-8"));
            in.close();
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + CONFIG_FILE, e);
        }
        return new SDKParams(props);
    }

    private Object newPlugin(String key) {
        String className = sdkParams.getString(key);
        try {
            return Class.forName(className).getConstructor(Activity.class).newInstance(context);
        } catch (Exception e) {
            Log.e(TAG, "cannot create plugin " + className, e);
            return null;
        }
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public int getCurrChannel() {
        return Integer.parseInt(sdkParams.getString("U8_Channel"));
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    public void setSDKListener(ISDKListener listener) {
        this.listener = listener;
    }

    public void onResult(int code, String msg) {
        Log.d(TAG, "onResult " + code + " " + msg);
        if (listener != null) listener.onResult(code, msg);
    }

    public void onLoginResult(String result) {
        Log.d(TAG, "onLoginResult " + result);
        if (listener != null) listener.onLoginResult(result);
    }

    public void onLogout() {
        Log.d(TAG, "onLogout");
        if (listener != null) listener.onLogout();
    }
}
