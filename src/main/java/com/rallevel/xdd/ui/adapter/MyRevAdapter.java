/*
 * Binds a list of ExchangeItem to rows inflated from item_my_function, each showing an icon
 * resource and a name. A row's click looks up the listener only when tapped, so a listener set
 * after binding still receives clicks. The click also reads the row's position only when tapped.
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

import app.core.xdd.ui.adapter.item.ExchangeItem;

import com.rallevel.xdd.R;
import com.rallevel.xdd.mvp.model.MyFRFunctionHolder;

import java.util.List;

/**
 * The mine tab's function rows (MyFRFunctionHolder): icon and name; a click goes to the listener
 * with the row's position.
 */
public class MyRevAdapter extends RecyclerView.Adapter<MyRevAdapter.FunctionHolder> {
    public List<ExchangeItem> data;
    public Context context;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MyRevAdapter(List<ExchangeItem> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FunctionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, and RecyclerView attaches the row itself.
        return new FunctionHolder(LayoutInflater.from(context).inflate(R.layout.item_my_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionHolder holder, int position) {
        // Binding fixes the element type: every element must be a MyFRFunctionHolder, or this cast
        // throws ClassCastException.
        MyFRFunctionHolder item = (MyFRFunctionHolder) data.get(position);
        holder.icon.setImageResource(item.getF_icon());
        holder.name.setText(item.getF_name());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition gives the row's index at tap time, not the one it was bound
                // at, so a row that has moved since binding reports where it is now. It can be
                // RecyclerView.NO_POSITION while a change is pending.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class FunctionHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public FunctionHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.f_icon);
            name = itemView.findViewById(R.id.f_name);
        }
    }
}
