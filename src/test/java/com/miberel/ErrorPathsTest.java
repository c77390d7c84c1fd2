/*
 * Checks the failure answers Unity gets. Each test drives the module as the game would, then reads
 * the messages the UnityPlayer class logged. Cancelling login, a blank name, no active network, a
 * non-numeric server id, incomplete role reports and an empty app key must each give a failure
 * code or submit nothing.
 */
package com.miberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.u8.sdk.JiuYaoSDK;
import com.u8.sdk.SDKParams;

import org.junit.Test;

import java.util.Collections;
import java.util.Properties;

/** The failures that the jobs rest on. */
public class ErrorPathsTest extends GameTestBase {

    @Test
    public void loginCancelAndEmptyAccountFail() {
        module.authLogin("", "");
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("GameData.OnNtResult {\"code\":5,\"msg\":\"login cancel\"}", last());
        // The channel dialog trims the name, so a single space becomes empty and counts as a
        // failure rather than a cancel.
        login(" ");
        assertEquals("GameData.OnNtResult {\"code\":5,\"msg\":\"login failed\"}", last());
    }

    @Test
    public void noNetworkFailsLoginAndPay() {
        ConnectivityManager manager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both the login and the purchase must each report code 0 once,
        // which is why the frequency must be 2.
        shadowOf(manager).setActiveNetworkInfo(null);
        module.authLogin("", "");
        module.iapBuyProduct(order("1"), "");
        assertEquals(2, Collections.frequency(unity(), "GameData.OnNtResult {\"code\":0,\"msg\":\"The network now is unavailable\"}"));
    }

    @Test
    public void nonNumericServerIdFailsPayment() {
        // "s1" is not numeric, so the purchase is expected to fail with code 11 and the exception
        // text appended to msg.
        module.iapBuyProduct(order("s1"), "");
        assertTrue(last().startsWith("GameData.OnNtResult {\"code\":11,\"msg\":\"pay failed. exception:"));
    }

    @Test
    public void badReportsSubmitNothing() {
        assertTrue(module.authHandleExtraData("{\"step\":\"EnterGame\",\"roleId\":\"r1\"}"));
        // Role fields without any step still return true but must submit nothing, just like
        // EnterGame with only a roleId.
        assertTrue(module.authHandleExtraData("{" + ROLE + "}"));
        assertTrue(reports().isEmpty());
    }

    @Test
    public void channelInitWithEmptyAppKeyFails() {
        Properties props = new Properties();
        props.setProperty("JiuYao_APPId", "10001");
        // An empty key with a valid id must still make channel init report code 2.
        props.setProperty("JiuYao_APPKey", "");
        JiuYaoSDK.getInstance().initSDK(new SDKParams(props));
        assertEquals("GameData.OnNtResult {\"code\":2,\"msg\":\"init failed\"}", last());
    }
}
