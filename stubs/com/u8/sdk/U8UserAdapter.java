// Stand-in for the U8 framework's empty user plugin that channels extend.
package com.u8.sdk;

public abstract class U8UserAdapter implements IUser {

    public void login() {
    }

    public void logout() {
    }

    public void exit() {
    }

    public void submitExtraData(UserExtraData data) {
    }

    public boolean isSupportMethod(String method) {
        return false;
    }
}
