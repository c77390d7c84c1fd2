/*
 * Checks, from Unity's side, each job the module does for the game: startup channel info, login,
 * account switch, logout from the float button, role reports, payment, the exit prompt, the float
 * button's life with the activity, and toasts. Each test starts from GameTestBase's fresh activity
 * and module. It asserts on the logged Unity messages, the role reports or Robolectric's shadows.
 */
package com.miberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.zqhy.sdk.platform.JYGameSDKApi;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test a job, in the order of the jobs. */
public class JobsTest extends GameTestBase {

    private View floatButton() {
        ArrayList<View> found = new ArrayList<View>();
        // Looks for the float button by its text in the activity's window; gives null when no view
        // matches.
        controller.get().getWindow().getDecorView().findViewsWithText(found, "switch account", View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void launchReportsInitSuccess() {
        // Init reports during activity setup, before the test body runs, so its result is message
        // zero.
        assertEquals("GameData.OnNtResult {\"code\":1,\"msg\":\"init success\"}", unity().get(0));
    }

    @Test
    public void applicationStartupSendsChannelFromSettings() {
        module.applicationStartup("");
        // Even with an empty argument, both fields are expected to carry 12.
        assertTrue(unity().contains("GameData.OnNtApplicationLoaded {\"ChannelCode\":12,\"ChannelLab\":12}"));
    }

    @Test
    public void loginSendsCodeFourAndLoginJson() throws Exception {
        login("player1");
        List<String> unity = unity();
        // Login sends two messages: code 4, then the login JSON last, which holds the typed name
        // as userName.
        assertEquals("GameData.OnNtResult {\"code\":4,\"msg\":\"login success\"}", unity.get(unity.size() - 2));
        JSONObject json = new JSONObject(last().replace("GameData.OnNtLoginResult ", ""));
        assertEquals("player1", json.getString("userName"));
    }

    @Test
    public void switchAccountOpensLoginAgain() {
        login("player1");
        AlertDialog first = latestDialog();
        module.authSwitchAccount("", "");
        // A new dialog must open and be showing, not the first one shown again.
        assertNotSame(first, latestDialog());
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void floatButtonClickLogsOut() {
        floatButton().performClick();
        // The empty logout message leaves a trailing space after the method name.
        assertEquals("GameData.OnNtLogout ", last());
    }

    @Test
    public void createRoleSubmitsTypeTwoThenFour() {
        assertTrue(module.authHandleExtraData("{\"step\":\"CreateRole\"," + ROLE + "}"));
        // One CreateRole step must submit two reports, types 2 then 4, in that order.
        assertEquals(Arrays.asList("submitExtraData type 2", "submitExtraData type 4"), reports());
    }

    @Test
    public void purchaseAnswersUnpaidUntilTheChannelPays() {
        module.iapBuyProduct(order("1"), "");
        // JYGameSDKApi pays only while setPaying(true) is in effect, so the first purchase fails
        // with code 11.
        assertEquals("GameData.OnNtResult {\"code\":11,\"msg\":\"onPayFailure\"}", last());
        JYGameSDKApi.getInstance().setPaying(true);
        try {
            module.iapBuyProduct(order("1"), "");
        } finally {
            JYGameSDKApi.getInstance().setPaying(false);
        }
        assertEquals("GameData.OnNtResult {\"code\":10,\"msg\":\"pay success\"}", last());
        assertTrue(logs("JYGameSDKApi").contains("pay amount 6.0 order o1 server 1"));
    }

    @Test
    public void exitPromptContinueOrCancelKeepsTheGame() {
        module.showExit();
        // In the exit dialog Neutral is Continue and Negative is Cancel; neither may finish the
        // activity.
        press(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertFalse(controller.get().isFinishing());
        module.showExit();
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void floatButtonFollowsTheActivity() {
        View button = floatButton();
        assertEquals(View.VISIBLE, button.getVisibility());
        controller.pause().stop();
        // Stopping only hides the button; destroying the activity is what detaches it from its
        // parent.
        assertEquals(View.GONE, button.getVisibility());
        controller.destroy();
        assertNull(button.getParent());
    }

    @Test
    public void showToastShowsItsText() {
        // showToast is not among NtModuleImpl's calls, so it is made on the concrete module.
        module.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
