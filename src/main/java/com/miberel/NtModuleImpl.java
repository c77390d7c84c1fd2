/*
 * Declares the calls the game's script side makes on a channel module; a concrete subclass,
 * NtModuleImpl_U8 in the tests, supplies all the behavior, so nothing here holds state or logic.
 */
package com.miberel;

/**
 * The calls that the game's C# code makes on the channel module; each channel overrides them.
 */
public abstract class NtModuleImpl {

    public abstract void applicationStartup(String paramString);

    /**
     * Takes JSON with a step such as CreateRole or EnterGame plus role fields; the tests expect
     * true even when nothing gets submitted.
     */
    public abstract boolean authHandleExtraData(String extraDataJson);

    public abstract void authLogin(String password, String quicklyRegisterUserName);

    public abstract void authSwitchAccount(String userName, String password);

    public abstract void showExit();

    public abstract boolean authIsLogined();

    public abstract boolean authIsGuest();

    public abstract boolean iapCanMakePayments();

    public abstract void authRoleCreated(int roleSex);

    public abstract void authEnterPlatform();

    public abstract void authEnterAppBBS();

    public abstract void authLoginAnonymous(String password, String quicklyRegisterUserName);

    public abstract void authLogined(int isLog);

    public abstract void iapFinishOrder(String paramString);

    public abstract void reinitialize();

    public abstract String authGetNickname();

    /**
     * orderJson carries fields like those built by the tests' order(): Mount, Count, ProductId,
     * Order, serverId and more.
     */
    public abstract boolean iapBuyProduct(String orderJson, String paramString2);
}
