/*
 * Fills one task row per position from three parallel arrays of icons, names and infos, kept by
 * reference. getItemCount uses names.length, so icons and infos must be at least as long. A click
 * goes to the listener, which is read at click time, with the holder's current adapter position.
 */
package com.rallevel.xdd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevel.xdd.R;

/**
 * The earn tab's task list: a game per row with its icon, name and what it pays; a click goes to
 * the listener with the row's position.
 */
public class LoanBodyRevAdapter extends RecyclerView.Adapter<LoanBodyRevAdapter.TaskHolder> {
    public Context context;
    public int[] icons;
    public String[] names;
    public String[] infos;
    public BodyItemClickListener listener;

    public interface BodyItemClickListener {
        void onItemClick(View view, int position);
    }

    public LoanBodyRevAdapter(Context context, int[] icons, String[] names, String[] infos) {
        this.context = context;
        this.icons = icons;
        this.names = names;
        this.infos = infos;
    }

    public void setOnItemClickListener(BodyItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(LayoutInflater.from(context).inflate(R.layout.item_loan_body, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        holder.icon.setImageResource(icons[position]);
        holder.name.setText(names[position]);
        holder.info.setText(infos[position]);
        // The handler is set again on every bind and replaces the one from the row's last
        // position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition gives -1 if the holder has left the adapter, so the listener
                // may see -1.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public static class TaskHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView info;

        public TaskHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so bind only sets their content.
            icon = itemView.findViewById(R.id.body_icon);
            name = itemView.findViewById(R.id.body_name);
            info = itemView.findViewById(R.id.body_info);
        }
    }
}
