// Stand-in for the JiuYao channel SDK's relogin callback, called from its float window.
package com.zqhy.sdk.callback;

public interface ReLoginCallBack {

    void onReLogin();
}
