// Stand-in for the JiuYao channel SDK (sign-in and billing): local dialogs, and no payment is taken.
package com.zqhy.sdk.platform;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.model.PayParams;

import java.util.UUID;

public class JYGameSDKApi {

    private static final String TAG = "JYGameSDKApi";

    private static JYGameSDKApi instance;

    private boolean paying;

    public static JYGameSDKApi getInstance() {
        if (instance == null) {
            instance = new JYGameSDKApi();
        }
        return instance;
    }

    public void init(Context context, String appId, String appKey, InitCallBack callBack) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            callBack.onInitFailure("empty app id or app key");
        } else {
            callBack.onInitSuccess();
        }
    }

    public void setFloatWindowLogger(boolean enabled) {
        Log.d(TAG, "float window logger " + enabled);
    }

    /** Login asks for an account name: a name logs in, an empty one fails; cancel or back cancels. */
    public void login(Context context, final LoginCallBack callBack) {
        final EditText account = new EditText(context);
        account.setHint("account");
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = account.getText().toString().trim();
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    callBack.onLoginCancel();
                } else if (name.isEmpty()) {
                    callBack.onLoginFailure("empty account");
                } else {
                    callBack.onLoginSuccess(String.valueOf(name.hashCode() & 0x7fffffff), name,
                            UUID.randomUUID().toString());
                }
            }
        };
        showDialog(new AlertDialog.Builder(context).setTitle("JiuYao login").setView(account)
                .setPositiveButton("Login", answer).setNegativeButton("Cancel", answer), answer);
    }

    /** Only a test's own call turns payment on; the stand-in otherwise answers unpaid. */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void pay(Context context, PayParams params, PayCallBack callBack) {
        Log.d(TAG, "pay amount " + params.amount + " order " + params.out_trade_no + " server " + params.serverid);
        if (paying) {
            callBack.onPaySuccess(params.username);
        } else {
            callBack.onPayFailure(params.username);
        }
    }

    public void exit(Context context, int type, final ExitCallBack callBack, Object unused) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    callBack.onExit();
                } else if (which == DialogInterface.BUTTON_NEUTRAL) {
                    callBack.onContinueGame();
                } else {
                    callBack.onCancel();
                }
            }
        };
        showDialog(new AlertDialog.Builder(context).setTitle("Exit the game?").setPositiveButton("Exit", answer)
                .setNeutralButton("Continue", answer).setNegativeButton("Cancel", answer), answer);
    }

    /** Back or a touch outside the dialog answers as its cancel button. */
    private static void showDialog(AlertDialog.Builder builder, final DialogInterface.OnClickListener answer) {
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                answer.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        }).show();
    }
}
