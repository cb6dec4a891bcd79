/*
 * Builds one TextView entry per position from three tables that must stay in the same order:
 * ICONS, IDS and the caption array. onBindViewHolder gives each entry its id, caption and top
 * icon, and a click handler that reports a key to the listener. The RecyclerView it is attached to
 * is kept, so setCurrentItem can scroll it.
 */
package com.rallevel.xdd.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.xdd.R;
import com.rallevel.xdd.XDDInfoActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The strip of the daily video, the share, the sign-in chest and the four games, on the home
 * feed's banner row and on the joke detail. A tap names its entry to the listener: the joke
 * detail's listener by the entry's view id, the home's by its icon.
 */
public class HomeXDDBannerAdapter extends RecyclerView.Adapter<HomeXDDBannerAdapter.ItemHolder> {
    /**
     * ICONS[i] and IDS[i] belong to the same entry; getItemCount is ICONS.length, which is 7.
     */
    public static final int[] ICONS = {R.mipmap.main_every_day_mv, R.mipmap.main_share, R.drawable.game_treasure,
            R.drawable.main_game_cai, R.drawable.main_game_circle, R.drawable.main_game_egg, R.drawable.main_game_tree};
    public static final int[] IDS = {R.id.tv_see_ad, R.id.tv_share, R.id.layout_record,
            R.id.layout_game_1, R.id.layout_game_2, R.id.tv_sign, R.id.layout_game_3};

    public final Activity activity;
    /** The entries' captions, in the order of ICONS. */
    public final List<String> data;
    /**
     * Read at click time, so a listener set after binding still gets clicks; while it is null,
     * clicks are ignored.
     */
    public BannerItemClickListener listener;
    public RecyclerView recyclerView;

    public HomeXDDBannerAdapter(Activity activity) {
        this.activity = activity;
        // The caption array needs at least seven items, or data.get throws when a row is bound.
        data = Arrays.asList(activity.getResources().getStringArray(R.array.home_xdd_banner_titles));
    }

    public interface BannerItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(BannerItemClickListener listener) {
        this.listener = listener;
    }

    public List<String> getItems() {
        return data;
    }

    public List<String> getData() {
        return data;
    }

    /** Scrolls the strip to the entry at position. */
    public void setCurrentItem(int position) {
        if (recyclerView != null) {
            // Before the adapter is attached, recyclerView is null and the call does nothing.
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /** Draws the entry at position again. */
    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(activity).inflate(R.layout.home_xdd_banner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        // The inflated view's id is replaced by the entry's id, so a listener can tell entries
        // apart by v.getId().
        view.setId(IDS[position]);
        view.setText(data.get(position));
        // A 0 means no drawable on that side, so the icon sits only above the caption.
        view.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
        // On the detail activity the key is the entry's view id, anywhere else its icon: position
        // 2 reports R.id.layout_record there and R.drawable.game_treasure on the home feed. The
        // key is fixed when the row is bound.
        int key = activity instanceof XDDInfoActivity ? IDS[position] : ICONS[position];
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, key);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ICONS.length;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
