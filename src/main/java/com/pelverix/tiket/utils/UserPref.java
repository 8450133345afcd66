package com.pelverix.tiket.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * The session and settings kept across starts. Written in Java so that Kotlin callers may use
 * both the property form (appPref.xUser) and the getter form (appPref.getXUser()). Values that
 * may be missing are @Nullable, so appPref.fcmKey.toString() gives "null" for a missing key.
 */
public class UserPref {
    private static final String PREF_NAME = "tiket_pref";
    private static final String TOKEN = "x_token_key";
    private static final String USER = "x_user";
    private static final String AGEN = "x_agen";
    private static final String FCM = "fcm_key";
    private static final String PRINTER_MODEL = "printer_model";
    private static final String INFO_PUSAT = "info_pusat";

    private final SharedPreferences pref;

    public UserPref(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /** The login token, sent as the Authorization header; null when logged out. */
    @Nullable
    public String getXTokenKey() { return pref.getString(TOKEN, null); }
    public void setXTokenKey(String value) { put(TOKEN, value); }

    /** The logged-in user as UserItem JSON. */
    @Nullable
    public String getXUser() { return pref.getString(USER, null); }
    public void setXUser(String value) { put(USER, value); }

    /** The user's agent as AgenItem JSON. */
    @Nullable
    public String getXAgen() { return pref.getString(AGEN, null); }
    public void setXAgen(String value) { put(AGEN, value); }

    @Nullable
    public String getFcmKey() { return pref.getString(FCM, null); }
    public void setFcmKey(String value) { put(FCM, value); }

    /** "" is the default 58 mm printer, "80" the 80 mm one. */
    public String getPrinterModel() { return pref.getString(PRINTER_MODEL, ""); }
    public void setPrinterModel(String value) { put(PRINTER_MODEL, value); }

    /** The head office's info text as last shown on the account screen. */
    public String getInfoPusat() { return pref.getString(INFO_PUSAT, ""); }
    public void setInfoPusat(String value) { put(INFO_PUSAT, value); }

    /** Ends the session: without a token the app starts at the login screen. */
    public void deleteToken() {
        pref.edit().remove(TOKEN).apply();
    }
}
