/*
 * Shared fixture for the tests. Before each test it runs MainActivity through Robolectric's setup,
 * from create to visible, and makes a fresh module. Because UnityPlayer logs every message,
 * unity(), last() and reports() are views of Robolectric's captured log, in the order the messages
 * arrived. The dialog helpers click buttons and then drain the main looper, so callbacks have run
 * before a test asserts.
 */
package com.miberel;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Launches the program as Android does and creates the module as the game's C# code does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    /**
     * Role fields without braces or a step, so a test can prepend a step and wrap the result in
     * braces.
     */
    static final String ROLE = "\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"3\",\"roleGoldMoney\":50,"
            + "\"zoneName\":\"S1\",\"zoneId\":1,\"extra\":\"1700000000\"";

    protected ActivityController<MainActivity> controller;
    protected NtModuleImpl_U8 module;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        module = new NtModuleImpl_U8();
    }

    /**
     * Only serverId varies, which lets a test pass a non-numeric id such as "s1"; the purchase
     * test expects Mount 650 to reach the channel as amount 6.0.
     */
    static String order(String serverId) {
        return "{\"Mount\":650,\"ItemName\":\"Gems\",\"Count\":60,\"ProductId\":\"p1\",\"ChargePoint\":\"c1\","
                + "\"Order\":\"o1\",\"Extension\":\"x\",\"Url\":\"http://localhost/notify\",\"RoleId\":\"r1\","
                + "\"RoleLevel\":3,\"RoleName\":\"Hero\",\"serverId\":\"" + serverId + "\",\"serverName\":\"S1\","
                + "\"VipLevel\":\"0\"}";
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The role reports that U8 handed to the channel plugin, by type. */
    static List<String> reports() {
        List<String> reports = new ArrayList<String>();
        for (String message : logs("U8SDK")) {
            // Keeps only the lines U8User logs before handing a report to the plugin, such as
            // "submitExtraData type 2".
            if (message.startsWith("submitExtraData")) reports.add(message);
        }
        return reports;
    }

    /** What Unity received so far. */
    static List<String> unity() {
        return logs("UnityPlayer");
    }

    /** The last message that Unity received. */
    static String last() {
        List<String> unity = unity();
        // Throws IndexOutOfBoundsException if Unity has received nothing yet.
        return unity.get(unity.size() - 1);
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Drains the main looper so work posted by the click has run before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens login and answers the channel's dialog with the given account name. */
    void login(String account) {
        module.authLogin("", "");
        AlertDialog dialog = latestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }
}
