/*
 * Starts the game: the activity records itself as Unity's current activity, installs one listener
 * on the shared U8SDK, then calls init. The listener is set before init so results reported during
 * init reach it; the tests expect the init result to be Unity's first message. Each U8 result is
 * forwarded to the GameData object: numeric results as JSON, login results unchanged, and logout
 * with an empty message.
 */
package com.miberel;

import android.app.Activity;
import android.os.Bundle;

import com.u8.sdk.ISDKListener;
import com.u8.sdk.U8SDK;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: sets up U8 for this activity and hands every U8 result to the game through Unity.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        U8SDK.getInstance().setSDKListener(new ISDKListener() {
            @Override
            public void onResult(int code, String msg) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("code", code);
                    json.put("msg", msg);
                    // Only two keys are sent, so code 4 with "login success" becomes
                    // {"code":4,"msg":"login success"}; on a JSONException nothing is sent and
                    // only the stack trace is printed.
                    UnityPlayer.UnitySendMessage("GameData", "OnNtResult", json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoginResult(String result) {
                UnityPlayer.UnitySendMessage("GameData", "OnNtLoginResult", result);
            }

            @Override
            public void onLogout() {
                // The empty message leaves a trailing space in the logged text
                // "GameData.OnNtLogout ".
                UnityPlayer.UnitySendMessage("GameData", "OnNtLogout", "");
            }
        });
        U8SDK.getInstance().init(this);
    }
}
