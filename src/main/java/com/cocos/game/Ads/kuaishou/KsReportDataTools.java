/*
 * Forwards game events to TurboAgent reporting calls, one static agent call per method, through a
 * single lazily created instance. KuaiShouTools.reportData picks which method to call from a
 * numeric report id and supplies any amount, level or role name. The methods keep no state, so
 * each report is independent of the ones before it.
 */
package com.cocos.game.Ads.kuaishou;

import android.util.Log;
import android.view.View;

import com.kwai.monitor.log.ServerType;
import com.kwai.monitor.log.TurboAgent;

public class KsReportDataTools {
    private static KsReportDataTools instance;
    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static KsReportDataTools getInstance() {
        if (instance == null) {
            instance = new KsReportDataTools();
        }

        return instance;
    }

    private KsReportDataTools() {}

    public void testGameDuration(View view) {
    }

    /**
     * Reports app activation after logging at error level; reportData routes report id 1 here.
     */
    public void onActive() {
        Log.e("TAG","===老子来了") ;
        TurboAgent.onAppActive();
    }


    public void testActiveNextDayStay() {
        TurboAgent.onNextDayStay();
    }
    /**
     * reportData routes report id 8 here.
     */
    public void testActiveWeekStay() {
        TurboAgent.onWeekStay();
    }


    /**
     * reportData routes report id 2 here.
     */
    public void testRegister() {
        TurboAgent.onRegister();
    }

    /**
     * The amount goes straight through as the payment value; reportData calls this right after
     * testOrderPayed with the same number.
     */
    public void testPay(double value) {
        TurboAgent.onPay(value);
    }

    public void testFormSubmit() {
        TurboAgent.onFormSubmit();
    }

    public void testAffairFinish() {
        TurboAgent.onAffairFinish();
    }



    public void testCreditGrant() {
        TurboAgent.onCreditGrant();
    }

    public void testGoodsView(double value) {
        TurboAgent.onGoodsView(value);
    }

    public void testAddShoppingCart(double value) {
        TurboAgent.onAddShoppingCart(value);
    }

    public void testOrderSubmit(double value) {
        TurboAgent.onOrderSubmit(value);
    }

    /**
     * Logs the amount, then reports an order payment; reportData routes id 4 here with the JSON
     * field val, for example 6.0.
     */
    public void testOrderPayed(double value) {
        Log.e("TAG","===老子点击支付了" + value) ;
        TurboAgent.onOrderPayed(value);
    }


    /**
     * The role name comes from the JSON string field val when reportData handles id 5.
     */
    public void testCreateRole(String roleName) {
        TurboAgent.onGameCreateRole(roleName);
    }

    /**
     * The level comes from the int field val (id 6) and is reported as a role upgrade.
     */
    public void testUpdateLevel(int lvl) {
        TurboAgent.onGameUpgradeRole(lvl);
    }

    /**
     * reportData routes report id 7 here.
     */
    public void testWatchRewardVideo() {
        Log.e("TAG","===老看广告了") ;
        TurboAgent.onGameWatchRewardVideo();
    }

    public void testOnWatchAppAd() {
        TurboAgent.onWatchAppAd();
    }

    public void testOnPassKeyGameCard() {
        TurboAgent.onPassKeyGameCard();
    }

    public void testOnVipLevelUp(int lvl) {
        TurboAgent.onVipLevelUp(lvl);
    }


    public void testOn2dayStay() {
        TurboAgent.on2dayStay();
    }

    public void testOn3dayStay() {
        TurboAgent.on3dayStay();
    }

    public void testOn4dayStay() {
        TurboAgent.on4dayStay();
    }

    public void testOn5dayStay() {
        TurboAgent.on5dayStay();
    }

    public void testOn6dayStay() {
        TurboAgent.on6dayStay();
    }

    public void testOn14dayStay() {
        TurboAgent.on14dayStay();
    }

    public void testOn30dayStay() {
        TurboAgent.on30dayStay();
    }

    /**
     * reportData sends report id 3, named next-day stay, here rather than to
     * testActiveNextDayStay.
     */
    public void testOn24hStay() {
        TurboAgent.on24hStay();
    }

    /**
     * Always reports the dedicated server type; callers cannot choose another.
     */
    public void testReportGameServer() {
        TurboAgent.reportGameServer(ServerType.DedicatedServer);
    }

    /**
     * Reports a fixed main-city level of 10, whatever the game state.
     */
    public void testMainCityUpgrade() {
        TurboAgent.reportMainCityUpgrade(10);
    }

    public void testUsersReceiveRedEnvelopes() {
        TurboAgent.reportUsersReceiveRedEnvelopes();
    }

    public void testUsersIndependentNaming() {
        TurboAgent.reportUsersIndependentNaming();
    }

    public void testUsersReceiveGiftBags() {
        TurboAgent.reportUsersReceiveGiftBags();
    }

    public void testInsufficientGoldCoins() {
        TurboAgent.reportInsufficientGoldCoins();
    }

    /**
     * Sends the fixed string shown, not a caller-supplied path.
     */
    public void testKeyPathOptimization() {
        TurboAgent.reportKeyPathOptimization("XXXXXXXX");
    }

    public void testPlatform() {
    }


}
