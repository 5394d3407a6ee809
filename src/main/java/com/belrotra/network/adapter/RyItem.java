/*
 * Wires a RecyclerView for a screen: it picks a grid or linear layout manager that can be kept
 * from scrolling, builds a CommonAdapter over the data and sets it on the list. setBinding must be
 * called before boundControl, because the adapter takes the binding held at that moment and keeps
 * it. A later setBinding does not reach an adapter that already exists.
 */
package com.belrotra.network.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Sets up a RecyclerView with a CommonAdapter whose rows are bound by the screen.
 */
public class RyItem<T> {

    /**
     * Null until setBinding is called; it is handed unchanged to every adapter made afterwards.
     */
    private BindAdapter<T> binding;

    public void setBinding(BindAdapter<T> binding) {
        this.binding = binding;
    }

    /**
     * Gives the list its layout manager (a grid when spanCount is above 1, else a line in the
     * orientation) and a new adapter over data with the row layout. type comes back in every
     * callback; clicks on the child ids in clickIds go to onBindFollowStatusChange. scroll false
     * keeps the list from scrolling on its own.
     */
    public CommonAdapter<T> boundControl(ArrayList<Integer> clickIds, CommonAdapter<T> adapter, int type, ArrayList<T> data,
                                         RecyclerView recyclerView, Context context, boolean scroll, int layoutId,
                                         int spanCount, int orientation) {
        // A spanCount of 0 or 1 goes to the linear manager, so the list is laid out as a plain
        // line, not as a one-span grid.
        if (spanCount > 1) {
            // The grid blocks only vertical scrolling, so a horizontal grid still scrolls when
            // scroll is false.
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false) {
                @Override
                public boolean canScrollVertically() {
                    return scroll && super.canScrollVertically();
                }
            });
        } else {
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context, orientation);
            manager.setScrollEnabled(scroll);
            recyclerView.setLayoutManager(manager);
        }
        // The adapter argument is never used and is replaced here. Assigning to a parameter does
        // not change the caller's variable, so callers must keep the returned adapter.
        adapter = new CommonAdapter<>(data, layoutId, type, clickIds, binding);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * The screen's side of a list: binds each row and hears its clicks.
     */
    public interface BindAdapter<T> {
        /**
         * position is the row number, without AddItem added, and type is the value given to
         * boundControl.
         */
        void bind(T item, ViewHolder holder, int position, int type);

        void onBindItemClick(View view, ViewHolder holder, int position, int type);

        void onBindItemLongClick(View view, ViewHolder holder, int position, int type);

        /** A click on one of the child ids given to boundControl. */
        void onBindFollowStatusChange(ViewHolder holder, int position, int viewId, int type);
    }
}
