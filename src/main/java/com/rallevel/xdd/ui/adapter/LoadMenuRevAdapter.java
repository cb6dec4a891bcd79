/*
 * Shows one entry per game from two parallel arrays, icons and names, kept by reference. The item
 * count is names.length, so icons needs at least as many entries. Each bound row reports its
 * clicks to the listener set through setOnItemClickListener.
 */
package com.rallevel.xdd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.xdd.R;

/**
 * The earn tab's games menu: one icon with its name per game; a click goes to the listener with
 * the game's position.
 */
public class LoadMenuRevAdapter extends RecyclerView.Adapter<LoadMenuRevAdapter.GameHolder> {
    public Context context;
    public int[] icons;
    public String[] names;
    public MenuItemClickListener listener;

    public interface MenuItemClickListener {
        void onItemClick(View view, int position);
    }

    public LoadMenuRevAdapter(Context context, int[] icons, String[] names) {
        this.context = context;
        this.icons = icons;
        this.names = names;
    }

    public void setOnItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(context).inflate(R.layout.item_loan_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameHolder holder, int position) {
        holder.name.setText(names[position]);
        // The icon goes above the name; the zeros leave the other sides empty.
        holder.name.setCompoundDrawablesWithIntrinsicBounds(0, icons[position], 0, 0);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the click happens, not when the row was bound, so it
                // follows moves; it is -1 if the holder has left the adapter.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public static class GameHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public GameHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.menu_name);
        }
    }
}
