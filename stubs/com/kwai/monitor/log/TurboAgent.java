// Stand-in for the Kuaishou monitoring SDK (an ad-attribution service, not rebuilt): each event is logged, not sent.
package com.kwai.monitor.log;

import android.content.Context;
import android.util.Log;

public class TurboAgent {
    private static final String TAG = "TurboAgent";

    private static void report(String event, Object value) {
        Log.i(TAG, value == null ? event : event + " " + value);
    }

    public static void init(TurboConfig config) {
        report("init", config.appId + " " + config.appName + " debug=" + config.enableDebug);
    }

    public static void registerOAIDListener(Context context, OAIDListener listener) {
        report("registerOAIDListener", null);
    }

    public static void reportGameServer(ServerType type) {
        report("reportGameServer", type);
    }

    public static void onGameCreateRole(String roleName) {
        report("onGameCreateRole", roleName);
    }

    public static void reportKeyPathOptimization(String path) {
        report("reportKeyPathOptimization", path);
    }

    public static void onAppActive() {
        report("onAppActive", null);
    }

    public static void onNextDayStay() {
        report("onNextDayStay", null);
    }

    public static void onWeekStay() {
        report("onWeekStay", null);
    }

    public static void onRegister() {
        report("onRegister", null);
    }

    public static void onFormSubmit() {
        report("onFormSubmit", null);
    }

    public static void onAffairFinish() {
        report("onAffairFinish", null);
    }

    public static void onCreditGrant() {
        report("onCreditGrant", null);
    }

    public static void onGameWatchRewardVideo() {
        report("onGameWatchRewardVideo", null);
    }

    public static void onWatchAppAd() {
        report("onWatchAppAd", null);
    }

    public static void onPassKeyGameCard() {
        report("onPassKeyGameCard", null);
    }

    public static void on2dayStay() {
        report("on2dayStay", null);
    }

    public static void on3dayStay() {
        report("on3dayStay", null);
    }

    public static void on4dayStay() {
        report("on4dayStay", null);
    }

    public static void on5dayStay() {
        report("on5dayStay", null);
    }

    public static void on6dayStay() {
        report("on6dayStay", null);
    }

    public static void on14dayStay() {
        report("on14dayStay", null);
    }

    public static void on30dayStay() {
        report("on30dayStay", null);
    }

    public static void on24hStay() {
        report("on24hStay", null);
    }

    public static void reportUsersReceiveRedEnvelopes() {
        report("reportUsersReceiveRedEnvelopes", null);
    }

    public static void reportUsersIndependentNaming() {
        report("reportUsersIndependentNaming", null);
    }

    public static void reportUsersReceiveGiftBags() {
        report("reportUsersReceiveGiftBags", null);
    }

    public static void reportInsufficientGoldCoins() {
        report("reportInsufficientGoldCoins", null);
    }

    public static void onPay(double value) {
        report("onPay", value);
    }

    public static void onGoodsView(double value) {
        report("onGoodsView", value);
    }

    public static void onAddShoppingCart(double value) {
        report("onAddShoppingCart", value);
    }

    public static void onOrderSubmit(double value) {
        report("onOrderSubmit", value);
    }

    public static void onOrderPayed(double value) {
        report("onOrderPayed", value);
    }

    public static void onGameUpgradeRole(int value) {
        report("onGameUpgradeRole", value);
    }

    public static void onVipLevelUp(int value) {
        report("onVipLevelUp", value);
    }

    public static void reportMainCityUpgrade(int value) {
        report("reportMainCityUpgrade", value);
    }
}
