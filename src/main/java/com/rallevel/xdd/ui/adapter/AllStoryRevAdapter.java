/*
 * Shows two fixed text rows in the stock simple_list_item_1 layout. The row's position is the
 * subject id handed to SubjectClickListener together with the adapter, and the listener reaches
 * the activity through the static getActivity.
 */
package com.rallevel.xdd.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.SubjectClickListener;

import com.rallevel.xdd.R;

/**
 * The two subjects of stories, psyche and text (ids 0 and 1); each opens its stories
 * (SubjectActivity).
 */
public class AllStoryRevAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;

    public AllStoryRevAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static accessor so that listeners holding only the adapter can reach its activity.
     */
    public static Activity getActivity(AllStoryRevAdapter adapter) {
        return adapter.activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row, which is a single
        // TextView.
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(position == 0 ? R.string.psyche : R.string.text);
        // A new listener is made on each bind, so a recycled row carries its current position.
        holder.itemView.setOnClickListener(new SubjectClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
