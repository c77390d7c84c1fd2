// Stand-in for the JiuYao channel SDK's pay callback.
package com.zqhy.sdk.callback;

public interface PayCallBack {

    void onPaySuccess(String username);

    void onPayFailure(String username);

    void onPayCancel();
}
