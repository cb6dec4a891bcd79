package app.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.unlock.util.KeyValueStore;

/**
 * Wraps the private "cache" preferences file (mode 0). The two game indexes are also mirrored into
 * KeyValueStore.
 */
public class PageCache {
    public String name;
    public Context context;
    public SharedPreferences pref;

    public PageCache(Context context) {
        this.name = "cache";
        this.context = context;
        this.pref = context.getSharedPreferences(this.name, 0);
    }

    public void saveAllIndex(int i) {
        // Also mirrored to the shared key-value store on a background thread
        if (this.context != null) {
            new Thread(new SaveAllIndexTask(this, i)).start();
        }
        // The preference write runs on the calling thread, whether or not the mirror thread was
        // started.
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putInt("game_cai_all_index", i);
        edit.commit();
        edit.apply();
    }

    /**
     * Reads the KeyValueStore copy, not the preferences. Null or empty yields -1; non-numeric text
     * throws NumberFormatException.
     */
    public int loadAllIndex() {
        String value = KeyValueStore.get("game_cai_all_index");
        return !TextUtils.isEmpty(value) ? Integer.valueOf(value).intValue() : -1;
    }

    public void saveIndex(String str) {
        // Also mirrored to the shared key-value store on a background thread
        if (this.context != null) {
            new Thread(new SaveGameIndexTask(this, str)).start();
        }
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("game_cai_index", str);
        edit.commit();
        edit.apply();
    }

    public void saveJokeImgPage(String str) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("joke_img_page", str);
        edit.commit();
        edit.apply();
    }

    /**
     * Page numbers are kept as strings, and a page never saved reads as "1".
     */
    public String getJokeImgPage() {
        return this.pref.getString("joke_img_page", "1");
    }

    public String getJokeTextPage() {
        return this.pref.getString("joke_text_page", "1");
    }

    /**
     * Resets only the flags keyed "0" to "3"; other setFlag keys keep their value.
     */
    public void clearFlags() {
        SharedPreferences.Editor edit = this.pref.edit();
        for (int i = 0; i < 4; i++) {
            edit.putBoolean(String.valueOf(i), false);
        }
        edit.commit();
        edit.apply();
    }

    public void saveJokeTextPage(String str) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("joke_text_page", str);
        edit.commit();
    }

    public void setFlag(String str) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putBoolean(str, true);
        edit.commit();
        edit.apply();
    }

    /**
     * Reads the KeyValueStore copy; getIndex reads the preference copy instead.
     */
    public String loadIndex() {
        return KeyValueStore.get("game_cai_index");
    }

    public int getAllIndex() {
        return this.pref.getInt("game_cai_all_index", -1);
    }

    public String getIndex() {
        return this.pref.getString("game_cai_index", "");
    }

    public void saveDateTime(int i, int i2, int i3, int i4, int i5) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putInt("year", i);
        edit.putInt("month", i2);
        edit.putInt("day", i3);
        edit.putInt("hour", i4);
        edit.putInt("min", i5);
        edit.commit();
        edit.apply();
    }

    public boolean isFlagSet(String str) {
        return this.pref.getBoolean(str, false);
    }
}
