/*
 * Stores login and profile strings (tokens, user id, open id, nickname, icon, language) and a
 * first-login flag in the private "wx_cache" preferences file. Each save method writes one key and
 * calls commit, so the value is on disk when the method returns. Each getter reads its key
 * straight from the preferences, with no caching in this class.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

public class WxPrefs {
    public String wxName = "wx_cache";
    public SharedPreferences pref;

    /**
     * Every instance built from any Context opens the same named file, so values written through
     * one instance are seen by another.
     */
    public WxPrefs(Context context) {
        this.pref = context.getSharedPreferences(this.wxName, Context.MODE_PRIVATE);
    }

    public void saveAccessToken(String accessToken) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("access_token", accessToken);
        edit.commit();
    }

    public void saveUserId(String userId) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("userId", userId);
        edit.commit();
    }

    public void saveNickIcon(String nickIcon) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("nickIcon", nickIcon);
        edit.commit();
    }

    public void saveLang(String lang) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("lang", lang);
        edit.commit();
    }

    public void saveNickName(String nickName) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("nickName", nickName);
        edit.commit();
    }

    public void saveOpenId(String openId) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("openId", openId);
        edit.commit();
    }

    public void saveRefreshToken(String refreshToken) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("refresh_token", refreshToken);
        edit.commit();
    }

    public void saveFirstLogin(boolean firstLogin) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putBoolean("isFirstLogin", firstLogin);
        edit.commit();
    }

    /**
     * The string getters return "" when a key was never saved, so callers cannot tell an unsaved
     * value from a saved empty string.
     */
    public String getUserId() {
        return this.pref.getString("userId", "");
    }

    public String getNickIcon() {
        return this.pref.getString("nickIcon", "");
    }

    public String getLang() {
        return this.pref.getString("lang", "");
    }

    public String getNickName() {
        return this.pref.getString("nickName", "");
    }

    public String getOpenId() {
        return this.pref.getString("openId", "");
    }

    public String getRefreshToken() {
        return this.pref.getString("refresh_token", "");
    }

    /**
     * Defaults to true, so a fresh install reads as a first login until saveFirstLogin(false) is
     * called.
     */
    public boolean isFirstLogin() {
        return this.pref.getBoolean("isFirstLogin", true);
    }
}
