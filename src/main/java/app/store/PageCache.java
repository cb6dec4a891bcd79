/*
 * Persists paging numbers, two game indexes, date-time parts and boolean flags in the private
 * "cache" preferences file, with each setter committing its own edit. The two index setters also
 * start a background thread (SaveAllIndexTask or SaveGameIndexTask) that writes the same value to
 * KeyValueStore. The load methods read from that store, while the get methods read the preferences
 * file, so callers pick a source by which pair they call.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.unlock.util.KeyValueStore;

/**
 * Wraps the private "cache" preferences file. The two game indexes are also mirrored into
 * KeyValueStore.
 */
public class PageCache {
    public String name;
    public Context context;
    public SharedPreferences pref;

    public PageCache(Context context) {
        this.name = "cache";
        this.context = context;
        this.pref = context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

    /**
     * Example: saveAllIndex(5) stores int 5 under game_cai_all_index in the preferences file and
     * the string "5" in KeyValueStore; with a null context only the preferences copy is written.
     */
    public void saveAllIndex(int index) {
        // Also mirrored to the shared key-value store on a background thread
        if (this.context != null) {
            new Thread(new SaveAllIndexTask(this, index)).start();
        }
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putInt("game_cai_all_index", index);
        edit.commit();
        edit.apply();
    }

    /**
     * Reads the KeyValueStore copy, not the preferences file. A null or empty value gives -1, and
     * a non-numeric value makes Integer.valueOf throw NumberFormatException. Because the mirror is
     * written on its own thread, a call right after saveAllIndex may still see the older value.
     */
    public int loadAllIndex() {
        String value = KeyValueStore.get("game_cai_all_index");
        return !TextUtils.isEmpty(value) ? Integer.valueOf(value).intValue() : -1;
    }

    public void saveIndex(String index) {
        // Also mirrored to the shared key-value store on a background thread
        if (this.context != null) {
            new Thread(new SaveGameIndexTask(this, index)).start();
        }
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("game_cai_index", index);
        edit.commit();
        edit.apply();
    }

    public void saveJokeImgPage(String page) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("joke_img_page", page);
        edit.commit();
        edit.apply();
    }

    public String getJokeImgPage() {
        return this.pref.getString("joke_img_page", "1");
    }

    public String getJokeTextPage() {
        return this.pref.getString("joke_text_page", "1");
    }

    /**
     * Resets only the flags stored under keys "0" to "3"; flags set through setFlag under any
     * other key keep their value.
     */
    public void clearFlags() {
        SharedPreferences.Editor edit = this.pref.edit();
        for (int i = 0; i < 4; i++) {
            edit.putBoolean(String.valueOf(i), false);
        }
        edit.commit();
        edit.apply();
    }

    public void saveJokeTextPage(String page) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putString("joke_text_page", page);
        edit.commit();
    }

    public void setFlag(String key) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putBoolean(key, true);
        edit.commit();
        edit.apply();
    }

    public String loadIndex() {
        return KeyValueStore.get("game_cai_index");
    }

    public int getAllIndex() {
        return this.pref.getInt("game_cai_all_index", -1);
    }

    public String getIndex() {
        return this.pref.getString("game_cai_index", "");
    }

    public void saveDateTime(int year, int month, int day, int hour, int min) {
        SharedPreferences.Editor edit = this.pref.edit();
        edit.putInt("year", year);
        edit.putInt("month", month);
        edit.putInt("day", day);
        edit.putInt("hour", hour);
        edit.putInt("min", min);
        edit.commit();
        edit.apply();
    }

    public boolean isFlagSet(String key) {
        return this.pref.getBoolean(key, false);
    }
}
