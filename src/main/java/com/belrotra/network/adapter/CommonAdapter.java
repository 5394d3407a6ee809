/*
 * A RecyclerView adapter that inflates one row layout and passes every bind and click to a
 * RyItem.BindAdapter, tagging each callback with the screen's type number. The first AddItem
 * entries of the list are hidden: the row count drops by AddItem and row n binds item n + AddItem.
 * Click listeners are attached once per created holder. They report the holder's adapter position
 * at the moment of the click, which is a row number and not an index into data.
 */
package com.belrotra.network.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout a row over a list. The first AddItem items are skipped (a screen shows them
 * elsewhere); row positions count from the first item shown. Binding and clicks go to the
 * RyItem.BindAdapter, with the type the screen gave boundControl.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /** Leading items that the list does not show. */
    public int AddItem = 0;

    private List<T> data;
    private final int layoutId;
    private final int type;
    private final List<Integer> clickIds;
    private final RyItem.BindAdapter<T> binding;

    public CommonAdapter(List<T> data, int layoutId, int type, List<Integer> clickIds, RyItem.BindAdapter<T> binding) {
        this.data = data;
        this.layoutId = layoutId;
        this.type = type;
        // A null list of click ids becomes an empty one, so the loop in onCreateViewHolder needs
        // no null check.
        this.clickIds = clickIds == null ? new ArrayList<>() : clickIds;
        this.binding = binding;
    }

    /**
     * This only swaps the list. The caller must still call one of RecyclerView's notify methods
     * before the rows change.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The position is a row position; add AddItem to find the item in data. It is read at
        // click time so it follows later moves, and it can be NO_POSITION while the row is being
        // removed.
        holder.itemView.setOnClickListener(v -> binding.onBindItemClick(v, holder, holder.getAdapterPosition(), type));
        holder.itemView.setOnLongClickListener(v -> {
            binding.onBindItemLongClick(v, holder, holder.getAdapterPosition(), type);
            return true;
        });
        for (int id : clickIds) {
            View child = holder.getView(id);
            // Ids that are missing from the row layout are skipped instead of failing.
            if (child != null) {
                child.setOnClickListener(v -> binding.onBindFollowStatusChange(holder, holder.getAdapterPosition(), id, type));
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: with AddItem 2, row 0 binds data item 2, but the position passed on is still
        // the row number 0.
        binding.bind(data.get(position + AddItem), holder, position, type);
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with AddItem 2 give 3 rows. An AddItem larger than the list gives 0
        // rows rather than a negative count.
        return data == null ? 0 : Math.max(0, data.size() - AddItem);
    }
}
