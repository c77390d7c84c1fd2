/*
 * Plays one session in the game's order (startup, login, entering the game, a purchase, then exit
 * with Continue) and prints every message Unity received and whether the activity still runs; it
 * asserts nothing.
 */
package com.miberel;

import android.app.AlertDialog;

import org.junit.Test;

/** Does Unity's part for one session and prints what Unity receives: mvn test -Dtest=UnityHostExample */
public class UnityHostExample extends GameTestBase {

    @Test
    public void playOneSession() {
        module.applicationStartup("");
        login("player1");
        module.authHandleExtraData("{\"step\":\"EnterGame\"," + ROLE + "}");
        module.iapBuyProduct(order("1"), "");
        module.showExit();
        press(latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        for (String message : unity()) {
            System.out.println("Unity receives: " + message);
        }
        System.out.println("activity still running after continue: " + !controller.get().isFinishing());
    }
}
