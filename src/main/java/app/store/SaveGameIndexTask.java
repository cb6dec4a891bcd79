/*
 * Background task that writes a string index unchanged to KeyValueStore under game_cai_index;
 * PageCache.saveIndex starts it when its context is non-null.
 */
package app.store;

import app.unlock.util.KeyValueStore;

public class SaveGameIndexTask implements Runnable {
    public final PageCache cache;
    public final String index;

    public SaveGameIndexTask(PageCache pageCache, String index) {
        this.cache = pageCache;
        this.index = index;
    }

    @Override
    public void run() {
        KeyValueStore.put("game_cai_index", this.index);
    }
}
