/*
 * Shows count eggs, each row an egg image and a hammer view. Every bind loads the whole egg, hides
 * the hammer and attaches a new GameSmashClickListener that gets the holder and the adapter; the
 * listener reaches the activity through the static getActivity. The count is final, so the grid's
 * size cannot change without a new adapter.
 */
package com.rallevel.xdd.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.GameSmashClickListener;

import com.bumptech.glide.Glide;
import com.rallevel.xdd.R;

/**
 * The grid of eggs. A tap swings the egg's hammer and opens it (GameSmashClickListener); binding a
 * row again shows it whole, so notifyDataSetChanged() resets the grid.
 */
public class GameSmashAdapter extends RecyclerView.Adapter<GameSmashAdapter.SmashViewHolder> {
    public final Activity activity;
    /**
     * The number of eggs; getItemCount returns it unchanged.
     */
    public final int count;

    public GameSmashAdapter(Activity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    public static Activity getActivity(GameSmashAdapter adapter) {
        return adapter.activity;
    }

    @NonNull
    @Override
    public SmashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SmashViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_smash, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmashViewHolder holder, int position) {
        // Through Glide too, so this replaces the opened egg that GameSmashAnimEndListener loads.
        Glide.with(activity).load(R.drawable.game_egg).into(holder.image);
        // Given the holder, so the click acts on this row's own image and hammer.
        holder.image.setOnClickListener(new GameSmashClickListener(holder, this));
        // Hidden on every bind, so a recycled row never shows a hammer left from an earlier swing.
        holder.rotateView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class SmashViewHolder extends RecyclerView.ViewHolder {
        /**
         * Back-reference so that code holding only the holder can reach the adapter.
         */
        public final GameSmashAdapter adapter;
        public final ImageView image;
        public final View rotateView;

        public SmashViewHolder(GameSmashAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Both ids must exist in item_game_smash, or these fields are null.
            image = itemView.findViewById(R.id.egg_image);
            rotateView = itemView.findViewById(R.id.egg_hammer);
        }
    }
}
