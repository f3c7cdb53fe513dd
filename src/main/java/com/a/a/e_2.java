/*
 * A JSONObject whose c reads a missing key or a JSON-null key as Java null, and whose a methods
 * put values without checked exceptions and turn the object into text; the config classes keep
 * their merged state in one of these.
 */
package com.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object that reads missing keys as null and puts without checked exceptions.
 */
public class e_2 extends JSONObject {

    public e_2() {
    }

    public e_2(String json) throws JSONException {
        super(json);
    }

    public String c(String key) {
        // isNull is true both for an absent key and for JSONObject.NULL, so either one gives null
        // here instead of the empty string that optString would return.
        return isNull(key) ? null : optString(key);
    }

    /**
     * Returns this so that puts can be chained, as RewardAdClass.sendEcpm does; a null value
     * removes the key, as JSONObject.put does, and a JSONException is printed and the object left
     * as it was.
     */
    public e_2 a(String key, Object value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public String a() {
        return toString();
    }
}
