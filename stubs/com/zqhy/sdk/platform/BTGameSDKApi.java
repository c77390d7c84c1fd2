// Stand-in for the JiuYao channel SDK's relogin registry.
package com.zqhy.sdk.platform;

import com.zqhy.sdk.callback.ReLoginCallBack;

public class BTGameSDKApi {

    private static BTGameSDKApi instance;

    private ReLoginCallBack reLoginCallBack;

    public static BTGameSDKApi getInstance() {
        if (instance == null) {
            instance = new BTGameSDKApi();
        }
        return instance;
    }

    public void registerReLoginCallBack(ReLoginCallBack callBack) {
        this.reLoginCallBack = callBack;
    }

    public ReLoginCallBack getReLoginCallBack() {
        return reLoginCallBack;
    }
}
