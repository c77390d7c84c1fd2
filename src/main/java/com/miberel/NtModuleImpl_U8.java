/*
 * Bridges calls from the Unity game layer to the U8 user and payment plugins. JSON strings from
 * the game are parsed and turned into UserExtraData role reports or PayParams orders, and startup
 * info is sent back to Unity through UnitySendMessage. Login, logout and pay are posted to the
 * main thread through U8SDK.runOnMainThread, so these methods return before the plugin acts.
 * Several auth and purchase hooks return fixed values or have empty bodies, so the game always
 * sees a logged-in, non-guest user who can make payments.
 */
package com.miberel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class NtModuleImpl_U8 extends NtModuleImpl {

    protected String mAccessToken = null;

    /**
     * Builds one role report from the game's JSON and submits it through U8User. The step handler
     * below passes dataType 1 to 5, with 5 used for the exit step.
     */
    private void DoSetData(JSONObject json, int dataType) {
        Log.w("Unity", "DoSetDataType: " + dataType);
        UserExtraData mGameAttrUpload = new UserExtraData();
        mGameAttrUpload.setDataType(dataType); // 1.选择服时; 2.创建角色;
                                               // 3.进入游戏;4.等级提升;

        try {
            // Every key must be present with the right type. A missing or mistyped key throws
            // JSONException, which skips the submit, so no report is sent for that event.
            String roleId = json.getString("roleId");
            String roleName = json.getString("roleName");
            String roleLevel = json.getString("roleLevel");
            int roleGoldMoney = json.getInt("roleGoldMoney");
            String zoneName = json.getString("zoneName");
            int zoneId = json.getInt("zoneId");
            String extra = json.getString("extra");
            // An empty role name is replaced by a fixed default name, so the report never carries
            // an empty name.
            if (roleName.isEmpty()) {
                roleName = "将军在上玩家";
            }
            mGameAttrUpload.setRoleID(roleId);
            mGameAttrUpload.setRoleName(roleName);
            mGameAttrUpload.setRoleLevel(roleLevel);
            mGameAttrUpload.setServerID(zoneId);
            mGameAttrUpload.setServerName(zoneName);
            mGameAttrUpload.setMoneyNum(roleGoldMoney);
            // extra must hold numeric text, which is read as a long.
            mGameAttrUpload.setRoleCreateTime(Long.parseLong(extra));// 角色创建时间
            // Only level-up reports carry a level-up time, taken from the device clock at the
            // moment of the call.
            if (dataType == 4) {
                mGameAttrUpload.setRoleLevelUpTime(System.currentTimeMillis());// 角色升级时间
            }

            U8User.getInstance().submitExtraData(mGameAttrUpload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the plugin's own exit flow. When the plugin does not support exit, a local confirm
     * dialog on the current Unity activity is shown instead.
     */
    private void doExit() {
        if (U8User.getInstance().isSupport("exit")) {
            U8User.getInstance().exit();
        } else {
            Log.i("Unity", "exit2");
            AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
            builder.setTitle("确定退出？");
            builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Finishing the activity and then killing this process ends the game fully
                    // instead of leaving it in the background.
                    UnityPlayer.currentActivity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Used for account switching. A plugin that supports logout logs out; otherwise the login UI
     * is opened again so the player can choose another account. Both paths run on the main thread.
     */
    private void doLogout() {
        Log.i("Unity", "begin doLogout");
        if (U8User.getInstance().isSupport("logout")) {
            U8SDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    U8User.getInstance().logout();
                }
            });
        } else {
            U8SDK.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    U8User.getInstance().login();
                }
            });
        }
    }

    @Override
    public void applicationStartup(String paramString) {
        // The same channel number is sent under both ChannelCode and ChannelLab.
        int currChannel = U8SDK.getInstance().getCurrChannel();
        try {
            JSONObject json = new JSONObject();
            json.put("ChannelCode", currChannel);
            json.put("ChannelLab", currChannel);

            // Delivered as a JSON string to the Unity object GameData, method
            // OnNtApplicationLoaded.
            UnityPlayer.UnitySendMessage("GameData", "OnNtApplicationLoaded", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the game's step name to a report type. Always returns true, even when the JSON cannot
     * be parsed or the step is unknown.
     */
    @Override
    public boolean authHandleExtraData(String extraDataJson) {
        try {
            JSONObject json = new JSONObject(extraDataJson);
            switch (json.getString("step")) {
            case "EnterGame":
                // 进入游戏
                DoSetData(json, 3);
                break;
            case "SelectServer":
                // 选择服务器
                DoSetData(json, 1);
                break;
            case "CreateRole":
                // 创建角色触发，之后继续上报一次等级提升
                DoSetData(json, 2);
            // Reached directly and also by falling through from CreateRole. That means a
            // CreateRole step sends two reports from the same JSON, type 2 and then type 4.
            case "LevelUp":
                // 角色升级
                DoSetData(json, 4);
                break;
            case "ExitGame":
                // 角色退出
                DoSetData(json, 5);
                break;
            // Unknown step names send no report.
            default:
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Both arguments are ignored; the plugin's own login UI collects credentials.
     */
    @Override
    public void authLogin(String password, String quicklyRegisterUserName) {

        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                U8User.getInstance().login();
            }
        });
    }

    @Override
    public void authSwitchAccount(String userName, String password) {
        Log.i("Unity", "authSwitchAccount1");
        doLogout();
    }

    @Override
    public void showExit() {
        doExit();
    }

    /**
     * Always true, whatever the plugin's actual login state.
     */
    @Override
    public boolean authIsLogined() {
        return true;
    }

    @Override
    public boolean authIsGuest() {
        return false;
    }

    @Override
    public boolean iapCanMakePayments() {
        return true;
    }

    @Override
    public void authRoleCreated(int roleSex) {
    }

    @Override
    public void authEnterPlatform() {
    }

    @Override
    public void authEnterAppBBS() {

    }

    @Override
    public void authLoginAnonymous(String password, String quicklyRegisterUserName) {

    }

    @Override
    public void authLogined(int isLog) {

    }

    @Override
    public void iapFinishOrder(String paramString) {

    }

    @Override
    public void reinitialize() {
    }

    @Override
    public String authGetNickname() {
        return "";
    }

    /**
     * Returns true as soon as the order is queued on the main thread. Neither parse errors nor the
     * payment outcome affect the return value.
     */
    @Override
    public boolean iapBuyProduct(final String orderJson, final String paramString2) {
        U8SDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(orderJson);
                    int amount = json.getInt("Mount");
                    String itemName = json.getString("ItemName");
                    int count = json.getInt("Count");
                    String productId = json.getString("ProductId");
                    String chargePoint = json.getString("ChargePoint");
                    String order = json.getString("Order");
                    String extension = json.getString("Extension");
                    String url = json.getString("Url");
                    String roleId = json.getString("RoleId");
                    int roleLevel = json.getInt("RoleLevel");
                    String roleName = json.getString("RoleName");
                    // Keys are case-sensitive: serverId and serverName are lowercase, unlike the
                    // other keys.
                    String serverId = json.getString("serverId");
                    String serverName = json.getString("serverName");
                    String vipLevel = json.getString("VipLevel");
                    PayParams payParams = new PayParams();
                    // The buy number is fixed at 1, and Count is passed as the coin count.
                    payParams.setBuyNum(1);
                    payParams.setCoinNum(count);
                    payParams.setExtension(extension);
                    payParams.setOrderID(order);
                    // Integer division gives whole units and drops the remainder. For example,
                    // Mount 650 gives price 6 and Mount 99 gives price 0.
                    payParams.setPrice(amount / 100);
                    payParams.setProductId(productId);
                    payParams.setProductName(itemName);
                    // ChargePoint is used as the product description.
                    payParams.setProductDesc(chargePoint);
                    payParams.setRoleId(roleId);
                    payParams.setRoleLevel(roleLevel);
                    payParams.setRoleName(roleName);
                    payParams.setServerId(serverId);
                    payParams.setServerName(serverName);
                    payParams.setVip(vipLevel);
                    payParams.setPayNotifyUrl(url);
                    U8Pay.getInstance().pay(payParams);
                } catch (JSONException e) {
                    // A missing key stops the order before pay is called, and only a log line
                    // records it.
                    Log.i("Unity", "call pay Error:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    public void showToast(String info) {
        // Shows info as a long toast over the current Unity activity.
        Toast.makeText(UnityPlayer.currentActivity, info, Toast.LENGTH_LONG).show();
    }

}
