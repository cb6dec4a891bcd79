/*
 * Background task that writes an int index to KeyValueStore under game_cai_all_index as a decimal
 * string, so 7 becomes "7".
 */
package app.store;

import app.unlock.util.KeyValueStore;

public class SaveAllIndexTask implements Runnable {
    public final PageCache cache;
    public final int index;

    public SaveAllIndexTask(PageCache pageCache, int index) {
        this.cache = pageCache;
        this.index = index;
    }

    @Override
    public void run() {
        KeyValueStore.put("game_cai_all_index", this.index + "");
    }
}
