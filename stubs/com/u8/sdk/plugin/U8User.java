// Stand-in for the U8 framework's user entry point, which forwards to the channel's user plugin.
package com.u8.sdk.plugin;

import android.util.Log;

import com.u8.sdk.IUser;
import com.u8.sdk.UserExtraData;

public class U8User {

    private static U8User instance;

    private IUser plugin;

    public static U8User getInstance() {
        if (instance == null) {
            instance = new U8User();
        }
        return instance;
    }

    public void setPlugin(IUser plugin) {
        this.plugin = plugin;
    }

    public boolean isSupport(String method) {
        return plugin != null && plugin.isSupportMethod(method);
    }

    public void login() {
        if (plugin != null) plugin.login();
    }

    public void logout() {
        if (plugin != null) plugin.logout();
    }

    public void exit() {
        if (plugin != null) plugin.exit();
    }

    public void submitExtraData(UserExtraData data) {
        if (plugin == null) return;
        Log.d("U8SDK", "submitExtraData type " + data.getDataType());
        plugin.submitExtraData(data);
    }
}
