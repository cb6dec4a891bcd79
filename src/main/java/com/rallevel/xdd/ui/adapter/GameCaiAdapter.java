/*
 * Binds a list of strings, one per row, each into a TextView inflated from item_game_cai. The list
 * is kept by reference, so a caller that changes it must notify the adapter.
 */
package com.rallevel.xdd.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.xdd.R;

import java.util.List;

/**
 * The clue lines of the idiom game's question, one text row each.
 */
public class GameCaiAdapter extends RecyclerView.Adapter<GameCaiAdapter.ClueHolder> {
    public final List<String> rows;

    public GameCaiAdapter(List<String> rows) {
        this.rows = rows;
    }

    @NonNull
    @Override
    public ClueHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires item_game_cai's root view to be a TextView.
        return new ClueHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_cai, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClueHolder holder, int position) {
        holder.text.setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Keeps the TextView so that binding needs no findViewById.
     */
    public static class ClueHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ClueHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
