// Stand-in for the U8 framework's pay plugin interface.
package com.u8.sdk;

public interface IPay {

    boolean isSupportMethod(String method);

    void pay(PayParams params);
}
