package com.dralerio.tiyus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.sports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the feed adapters: one row of text for each item, and a tap hands the row's position to
 * the listener.
 */
public abstract class BasicAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    private final Context context;
    private final OnItemClickListener listener;
    private final List<T> datas = new ArrayList<>();

    BasicAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The text that an item's row shows.
     */
    abstract String getText(T item);

    /**
     * Shows a copy of the list, so later changes to it show only with the next call.
     */
    public void setDatas(List<T> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_text, parent, false)) {
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(holder.getAdapterPosition(), view);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getText(datas.get(position)));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
