/*
 * Two static helpers: b parses JSON text into an e_2 and throws JSONException on bad input, and a
 * writes an e_2 back as JSON text.
 */
package com.a.a;

import org.json.JSONException;

/**
 * Parses and writes e_2 JSON objects.
 */
public class a_2 {

    public static e_2 b(String json) throws JSONException {
        return new e_2(json);
    }

    public static String a(e_2 json) {
        return json.a();
    }
}
