/*
 * Lists tag names, in stock one-line rows, from a list held by reference. Each row stores its
 * tag's id as the view tag and gets a LabelClickListener built from the adapter and the view.
 * Listeners reach the activity through the static getActivity.
 */
package com.rallevel.xdd.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.LabelClickListener;

import com.rallevel.model.bean.AllStoryBean;

import java.util.List;

/**
 * The story tags; a tag opens its stories (LabelActivity).
 */
public class HomeBodyRevAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Kept as passed, so changes to it need a notify call before they show.
     */
    public final List<AllStoryBean.Tag> tags;

    public HomeBodyRevAdapter(Activity activity, List<AllStoryBean.Tag> tags) {
        this.activity = activity;
        this.tags = tags;
    }

    public static Activity getActivity(HomeBodyRevAdapter adapter) {
        return adapter.activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView;
        name.setText(tags.get(position).getName());
        // LabelClickListener reads the tag's id from here.
        name.setTag(tags.get(position).getId());
        // A new listener is made on each bind and reads the id from the view, so a recycled row
        // opens its current tag.
        name.setOnClickListener(new LabelClickListener(this, name));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list would throw here.
        return tags.size();
    }
}
