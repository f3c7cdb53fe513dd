/*
 * Keeps the anti-cheat settings and role fields from JS in one merged static e_2 and hands them
 * out through typed getters. getGameJson parses the stored game_json text again on each call, so
 * each caller gets its own e_2 to change.
 */
package com.callano.yfdrr.config;

import com.a.a.a_2;
import com.a.a.e_2;

import org.json.JSONException;

import java.util.Iterator;

/**
 * Anti-cheat settings and role info that JS sends on the anti-cheat route (1001-2-x). Keys that a
 * message holds replace the stored ones, others stay.
 */
public class HTProtectData {

    private static final e_2 data = new e_2();

    public static void setData(e_2 info) {
        for (Iterator<String> keys = info.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A JSON null is stored as JSONObject.NULL, so c-based getters such as getRoleId then
            // return null for that key.
            data.a(key, info.opt(key));
        }
    }

    public static String getProductId() {
        return data.c("product_id");
    }

    public static String getBusinessId() {
        return data.c("business_id");
    }

    public static String getRoleId() {
        return data.c("role_id");
    }

    public static String getRoleName() {
        return data.c("role_name");
    }

    public static String getRoleAccount() {
        return data.c("role_account");
    }

    public static String getRoleServer() {
        return data.c("role_server");
    }

    public static int getServerId() {
        // optInt gives 0 when server_id is absent or not a number.
        return data.optInt("server_id");
    }

    public static e_2 getGameJson() {
        try {
            // optString turns a nested object such as {"level":9} into its JSON text, which is
            // then parsed back; an absent key parses "{}".
            return a_2.b(data.optString("game_json", "{}"));
        } catch (JSONException e) {
            // Text that is not a JSON object gives an empty e_2 rather than an exception.
            return new e_2();
        }
    }
}
