/*
 * Shows each StoryTable as a platform two-line list row, with the title in text1 and the summary
 * in text2. The list is read at every bind, so after changing it a caller must notify the adapter
 * before RecyclerView shows the new rows.
 */
package com.rallevel.xdd.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.model.bean.StoryTable;

import java.util.List;

/**
 * Story rows (title and summary) of the tag and subject screens.
 */
public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.StoryHolder> {
    public final List<StoryTable> stories;

    public StoryListAdapter(List<StoryTable> stories) {
        this.stories = stories;
    }

    @NonNull
    @Override
    public StoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent's context gives the row the list's theme; the platform layout
        // needs no resource of the app.
        return new StoryHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StoryHolder holder, int position) {
        holder.title.setText(stories.get(position).getTitle());
        holder.summary.setText(stories.get(position).getSummary());
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public static class StoryHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView summary;

        public StoryHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            summary = itemView.findViewById(android.R.id.text2);
        }
    }
}
