// Stand-in for the JiuYao channel SDK's exit prompt callback.
package com.zqhy.sdk.callback;

public interface ExitCallBack {

    void onExit();

    void onContinueGame();

    void onCancel();
}
