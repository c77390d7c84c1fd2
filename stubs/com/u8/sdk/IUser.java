// Stand-in for the U8 framework's user plugin interface.
package com.u8.sdk;

public interface IUser {

    void login();

    void logout();

    void exit();

    void submitExtraData(UserExtraData data);

    boolean isSupportMethod(String method);
}
