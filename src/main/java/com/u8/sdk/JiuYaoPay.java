/*
 * Adapts the JiuYao channel to IPay. It reports every method as supported and hands each pay
 * request to the JiuYaoSDK singleton on the main thread; the constructor does not keep its
 * activity.
 */
package com.u8.sdk;

import android.app.Activity;

public class JiuYaoPay implements IPay {

    public JiuYaoPay (Activity activity)
    {

    }

    @Override
    public boolean isSupportMethod(String method)
    {
        return true;
    }

    @Override
    public void pay(final PayParams params)
    {
        U8SDK.getInstance().runOnMainThread(new Runnable()
        {
            public void run()
            {
                JiuYaoSDK.getInstance().pay(params);
            }
        });
    }
}
