/*
 * Keeps the ad settings from JS in one merged static e_2, with getters that the ad classes read
 * each time they load, plus two plain flags: the GroMore/CSJ init result and the charging state.
 * setData copies every key of a message into the store, so a later {"order_no":"o2"} changes only
 * order_no and leaves uid as it was, as AppTest checks.
 */
package com.callano.yfdrr.config;

import com.a.a.e_2;

import java.util.Iterator;

/**
 * Ad settings that JS sends on the ads route (1001-1-x), plus the csj init flag and the charging
 * state. Keys that a message holds replace the stored ones, others stay.
 */
public class DataConfig {

    /**
     * Created once and only merged into, never replaced.
     */
    private static final e_2 data = new e_2();
    private static boolean is_csj_init = false;
    private static int isBattery = 0;

    public static void setData(e_2 info) {
        for (Iterator<String> keys = info.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // opt returns JSONObject.NULL for a JSON null, which is stored as it is and then read
            // back as null by c; a message with {"app_id":null} therefore clears app_id for the
            // getters.
            data.a(key, info.opt(key));
        }
    }

    public static Boolean getIs_new_model() {
        // optBoolean gives false when the key is absent, so the old mode is the default until JS
        // sends is_new_model.
        return data.optBoolean("is_new_model");
    }

    // "sigmob" puts Sigmob first in the old mode; anything else puts GroMore first.
    public static String getPriority() {
        // An absent key gives the empty string here, never null.
        return data.optString("priority");
    }

    // GroMore/CSJ app id
    public static String getApp_id() {
        // Like the other c-based getters, this gives null for an absent or JSON-null key, and that
        // null is passed straight to TTAdSdk.init.
        return data.c("app_id");
    }

    // GroMore reward video slot
    public static String getReward_ad_id() {
        return data.c("reward_ad_id");
    }

    public static String getFull_screen_ad_id() {
        return data.c("full_screen_ad_id");
    }

    public static String getFeed_ad_id() {
        return data.c("feed_ad_id");
    }

    public static String getSigmob_app_id() {
        return data.c("sigmob_app_id");
    }

    public static String getSigmob_reward_ad_id() {
        return data.c("sigmob_reward_ad_id");
    }

    public static String getSigmob_interstitial_ad_id() {
        return data.c("sigmob_interstitial_ad_id");
    }

    public static String getSigmob_splash_ad_id() {
        return data.c("sigmob_splash_ad_id");
    }

    // Network of the new mode: csj, gromore, sigmob, gdt or ks
    public static String getAdType() {
        return data.c("ad_type");
    }

    // Slot of the new mode's network
    public static String getAdID() {
        return data.c("ad_id");
    }

    public static String getUID() {
        return data.c("uid");
    }

    public static String getOderNo() {
        // Read by every ECPM report as its order_no field.
        return data.c("order_no");
    }

    public static boolean getIs_csj_init() {
        return is_csj_init;
    }

    /**
     * Overwritten with the TTAdSdk.init result each time an ads-route message arrives.
     */
    public static void setIs_csj_init(boolean init) {
        is_csj_init = init;
    }

    public static int getIsBattery() {
        return isBattery;
    }

    public static void setIsBattery(int battery) {
        // Set to 1 while charging and 0 otherwise; it is written at start by AppActivity and
        // afterwards by the BatteryFunc receiver.
        isBattery = battery;
    }
}
