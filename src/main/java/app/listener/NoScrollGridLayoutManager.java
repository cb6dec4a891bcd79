/*
 * Grid layout manager for GameSmashEggActivity that reports it cannot scroll vertically. The grid
 * still lays out items as GridLayoutManager does, but RecyclerView ignores vertical drags and
 * flings.
 */
package app.listener;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.rallevel.xdd.GameSmashEggActivity;

/**
 * 不滚动的GridLayoutManager
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {
    public final GameSmashEggActivity activity;

    public NoScrollGridLayoutManager(GameSmashEggActivity gameSmashEggActivity, Context context,
                                     int spanCount) {
        super(context, spanCount);
        this.activity = gameSmashEggActivity;
    }

    @Override  public boolean canScrollVertically() {
        return false;
    }
}
