package app.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Login profile fields in the private "wx_cache" file. Every setter writes synchronously with
 * commit().
 */
public class WxPrefs {
    public String wxName = "wx_cache";
    public SharedPreferences pref;

    public WxPrefs(Context context) {
        this.pref = context.getSharedPreferences(this.wxName, 0);
    }

    public void saveAccessToken(String str) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("access_token", str);
        edit.commit();
    }

    public void saveUserId(String str) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("userId", str);
        edit.commit();
    }

    public void saveNickIcon(String str) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("nickIcon", str);
        edit.commit();
    }

    public void saveLang(String str) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("lang", str);
        edit.commit();
    }

    public void saveNickName(String str) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("nickName", str);
        edit.commit();
    }

    public void saveOpenId(String str) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("openId", str);
        edit.commit();
    }

    public void saveRefreshToken(String str) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("refresh_token", str);
        edit.commit();
    }

    public void saveFirstLogin(boolean z) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putBoolean("isFirstLogin", z);
        edit.commit();
    }

    /**
     * Each string getter returns "" for a key that was never saved.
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
     * Defaults to true, so a fresh install counts as a first login until saveFirstLogin(false)
     * runs.
     */
    public boolean isFirstLogin() {
        return this.pref.getBoolean("isFirstLogin", true);
    }
}
