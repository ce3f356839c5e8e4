/*
 * Persists app preferences in the private SharedPreferences file "Mobilebet60". These cover remote
 * hosts, login credentials and flags, token data, per-lottery play type choices, sound and cookie.
 * Every method opens that file through the shared application instance and reads or writes a
 * single key, so a getter and a setter only see each other's data when their key strings match
 * exactly. Most keys start with "Mobilebet60", but "token" and "user_logout" do not. Account and
 * password are decrypted on read only while the password-saved flag is set, which ties those three
 * entries together.
 */
package com.lanvonex.mobilebet.tianxiahui.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.util.AesUtil;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.KeyHolder;

import java.util.ArrayList;

import org.json.JSONArray;

public class AppSettings {

    /**
     * Captured once when the class is loaded and reused by every method; it is never refreshed
     * afterwards.
     */
    private static MobileBetApplication app = MobileBetApplication.getInstance();

    /**
     * Each host is encrypted separately and stored as one element of a JSON array string, so the
     * order is kept and loadRemoteHosts can decrypt element by element. An empty list stores "[]".
     */
    public static void saveRemoteHosts(ArrayList<String> hosts) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        JSONArray array = new JSONArray();
        for(String h : hosts) {
            array.put(AppUtils.encryptText(app, h));
        }

        Editor editor = sp.edit();
        editor.putString("Mobilebet60remote_hosts", array.toString());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate loadRemoteHosts in this process already sees the new list.
        editor.apply();
    }

    /**
     * Returns an empty list when nothing was saved, because the default is "[]".
     */
    public static ArrayList<String> loadRemoteHosts() {
        ArrayList<String> hosts = new ArrayList<String>();
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(sp.getString("Mobilebet60remote_hosts", "[]"));
            for(int idx = 0, l = array.length(); idx < l; idx++) {
                hosts.add(AppUtils.decryptText(array.getString(idx)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hosts;
    }

    /**
     * Uses apply(), which returns before the disk write finishes. The credential, token and
     * play-type setters below use commit(), which writes synchronously on the calling thread.
     */
    public static void setQuickBet(boolean quickBet) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("Mobilebet60isQuickBet", quickBet);
        editor.apply();
    }

    public static boolean isQuickBet() {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        // Defaults to false until setQuickBet has run; the other boolean flags here also default
        // to false, except isSoundOn.
        return sp.getBoolean("Mobilebet60isQuickBet", false);
    }

    public static void setQuickBetDialogShowed(boolean dialogShowed) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("Mobilebet60isQuickBetDialogShowed", dialogShowed);
        editor.apply();
    }

    public static boolean isQuickBetDialogShowed() {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        return sp.getBoolean("Mobilebet60isQuickBetDialogShowed", false);
    }

    public static void setQrCodeClicked(boolean qrCodeClicked) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("Mobilebet60qrCodeClicked", qrCodeClicked);
        editor.apply();
    }

    public static boolean isQrCodeClicked() {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        return sp.getBoolean("Mobilebet60qrCodeClicked", false);
    }

    public static void setShareAppClicked(boolean shareAppClicked) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("Mobilebet60shareAppClicked", shareAppClicked);
        editor.apply();
    }

    public static boolean isShareAppClicked() {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        return sp.getBoolean("Mobilebet60shareAppClicked", false);
    }

    /**
     * 获取帐号
     */
    public static String getAccount() {
        String name = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getString("Mobilebet60account", "");
        // Decryption with KeyHolder.secretKey happens only while the password-saved flag is true.
        // With the flag false, the stored text (or "" if absent) is returned as is. A value
        // written by setAccount while the flag is set must therefore be text that AesUtil.decrypt
        // accepts.
        if(isPasswordSaved()) {
            try {
                name = AesUtil.decrypt(KeyHolder.secretKey, name);
            } catch (Exception e) {
                e.printStackTrace();
                // A decryption failure yields null rather than the raw text, so callers must
                // handle null as well as the "" default.
                name = null;
            }
        }
        return name;
    }

    /**
     * Read fresh on every call, so changing it with setPasswordSaved changes how the next
     * getAccount or getPassword call treats values already stored.
     */
    public static boolean isPasswordSaved() {
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getBoolean("Mobilebet60userpsw.save", false);
    }

    public static void setAccount(String account) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        // Stored exactly as given, with no encryption here; the caller decides the form that
        // getAccount later decodes.
        e.putString("Mobilebet60account", account);
        e.commit();
    }

    public static void setPasswordSaved(boolean passwordSaved) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putBoolean("Mobilebet60userpsw.save", passwordSaved);
        e.commit();
    }

    /**
     * 获取密码
     */
    public static String getPassword() {
        String psw = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getString("Mobilebet60password", "");
        // Same rule as getAccount: the value is decrypted only when the saved flag is set, becomes
        // null if decryption throws, and otherwise is the raw stored string or "".
        if(isPasswordSaved()) {
            try {
                psw = AesUtil.decrypt(KeyHolder.secretKey, psw);
            } catch (Exception e) {
                e.printStackTrace();
                psw = null;
            }
        }

        return psw;
    }

    /**
     * 保存密码
     */
    public static void setPassword(String password) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        // Stored unchanged; see getPassword for how it is read back.
        e.putString("Mobilebet60password", password);
        e.commit();
    }

    public static void setCodeLogin(boolean iscodelogin) {

        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putBoolean("Mobilebet60iscodelogin", iscodelogin);
        e.commit();
    }

    public static String getCodeLoginTime() {
        // Null until setCodeLoginTime has stored a value; the time is kept as an unparsed string.
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getString("Mobilebet60codelogintime", null);
    }

    public static boolean isUserLogout() {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        // Uses the unprefixed key "user_logout", shared only with setUserLogout.
        return sp.getBoolean("user_logout", false);
    }

    public static void setUserLogout(boolean loggedOut) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        // The boolean result of commit() is ignored, so a failed write goes unnoticed here.
        sp.edit().putBoolean("user_logout", loggedOut).commit();
    }

    /**
     * 保存时间步到本地
     */
    public static void setTokenTimeStep(String tokenTimeStep) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        // The key is the literal "MoblieBet60.TokenTimeStep" and is not built from the
        // "Mobilebet60" prefix, so any reader must use this exact string.
        e.putString("MoblieBet60.TokenTimeStep", tokenTimeStep);
        e.commit();
    }

    /**
     * 缓存token
     */
    public static void setToken(String token) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putString("token", token);
        e.commit();
    }

    /**
     * 获取token
     */
    public static String getToken() {
        // Returns null when setToken has never run; the key "token" carries no prefix.
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getString("token", null);
    }

    public static void setCodeLoginTime(String codelogintime) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putString("Mobilebet60codelogintime", codelogintime);
        e.commit();
    }

    public static void setYjflMode(String yjflMode) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putString("Mobilebet60yjfl.mode", yjflMode);
        e.commit();
    }

    public static String getYjflMode() {
        // Null when no mode was saved.
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getString("Mobilebet60yjfl.mode", null);
    }

    public static void setImsi(String imsi) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putString("Mobilebet60Phone.IMSI", imsi);
        e.commit();
    }

    public static boolean isPlayTypeEditMode() {
        // False until setPlayTypeEditMode(true) is stored.
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getBoolean("Mobilebet60playType.edit.mode", false);
    }

    public static void setPlayTypeEditMode(boolean editMode) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putBoolean("Mobilebet60playType.edit.mode", editMode);
        e.commit();
    }

    public static void setSscPlayTypeId(int playTypeId) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putInt("Mobilebet60sscPlayType.id", playTypeId);
        e.commit();
    }

    public static int getSscPlayTypeId() {
        // Returns 0 when nothing was saved, which a caller cannot tell apart from a stored id of
        // 0.
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getInt("Mobilebet60sscPlayType.id", 0);
    }

    public static void set11P5PlayTypeId(int playTypeId) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putInt("Mobilebet6011P5PlayType.id", playTypeId);
        e.commit();
    }

    public static void setKl10PlayTypeId(int playTypeId) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putInt("Mobilebet60KL10PlayType.id", playTypeId);
        e.commit();
    }

    public static int get11P5PlayTypeId() {
        // As with getSscPlayTypeId, 0 means either no saved id or a stored 0.
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getInt("Mobilebet6011P5PlayType.id", 0);
    }

    public static int getKl10PlayTypeId() {
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getInt("Mobilebet60KL10PlayType.id", 0);
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException when it is unboxed for
     * putBoolean.
     */
    public static void setSoundOn(Boolean isSound) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putBoolean("Mobilebet60isSoundOn", isSound);
        e.commit();
    }

    public static boolean isSoundOn() {
        // Defaults to true, unlike the other flags, so sound is on until it is explicitly switched
        // off.
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getBoolean("Mobilebet60isSoundOn", true);
    }

    public static void setSscPlayTypeName(String name) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putString("Mobilebet60sscPlayType.name", name);
        e.commit();
    }

    public static void set11P5PlayTypeName(String name) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putString("Mobilebet6011P5PlayType.name", name);
        e.commit();
    }

    public static void setKl10PlayTypeName(String name) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor e = sp.edit();
        e.putString("Mobilebet60KL10PlayType.name", name);
        e.commit();
    }

    public static String getSscPlayTypeName() {
        // Null when unset. Each name is stored under a separate key from its id and written by a
        // separate setter, so nothing here keeps a name and its id consistent.
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getString("Mobilebet60sscPlayType.name", null);
    }

    public static String get11P5PlayTypeName() {
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getString("Mobilebet6011P5PlayType.name", null);
    }

    public static String getKl10PlayTypeName() {
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getString("Mobilebet60KL10PlayType.name", null);
    }

    /**
     * cookie
     */
    public static void setCookie(String cookie) {
        SharedPreferences sp = app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("Mobilebet60cookie", cookie);
        // Uses apply() like the other cookie-free UI flags; the write reaches disk asynchronously.
        editor.apply();
    }

    public static String getCookie() {
        // Returns "" rather than null when no cookie was saved.
        return app.getSharedPreferences("Mobilebet60", Context.MODE_PRIVATE).getString("Mobilebet60cookie", "");
    }

}
