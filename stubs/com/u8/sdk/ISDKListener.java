// Stand-in for the U8 framework's result listener, set on U8SDK by the game.
package com.u8.sdk;

public interface ISDKListener {

    void onResult(int code, String msg);

    void onLoginResult(String result);

    void onLogout();
}
