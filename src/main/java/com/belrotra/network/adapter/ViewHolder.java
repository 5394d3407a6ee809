/*
 * A RecyclerView row holder that looks up each child view by id once, caches it in a SparseArray,
 * and offers chained setters (each returns this) for text, images, visibility, background and text
 * colour. Every setter goes through getView, so repeated binds of a recycled row cost one
 * findViewById per id over the holder's life.
 */
package com.belrotra.network.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * A row of CommonAdapter: finds its child views once and sets texts, images, visibility and
 * colours by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // An id missing from the layout is stored as null and searched again on every call,
        // because a null entry reads the same as no entry.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned, for example inside setText, and not here.
        return (V) view;
    }

    public ViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    /** Loads the image at url with Glide. */
    public ViewHolder setImageResource(int id, String url) {
        ImageView view = getView(id);
        // Glide ties the load to the view, so a recycled row's earlier request for this ImageView
        // is replaced by the new one.
        Glide.with(view.getContext()).load(url).into(view);
        return this;
    }

    public ViewHolder setImageResource(int id, int drawableRes) {
        ImageView view = getView(id);
        view.setImageResource(drawableRes);
        return this;
    }

    public ViewHolder setTextV(int id, boolean visible) {
        return setVisible(id, visible);
    }

    public ViewHolder setRlV(int id, boolean visible) {
        return setVisible(id, visible);
    }

    public ViewHolder setLlV(int id, boolean visible) {
        return setVisible(id, visible);
    }

    /**
     * false uses GONE, so the hidden view takes no space in the layout, unlike INVISIBLE.
     */
    private ViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Sets the view's background to the drawable. */
    public ViewHolder setLlColor(int id, int drawableRes) {
        getView(id).setBackgroundResource(drawableRes);
        return this;
    }

    public ViewHolder setTextColor(int id, CharSequence text, int colorRes) {
        TextView view = getView(id);
        view.setText(text);
        // colorRes is a colour resource id, resolved through the view's context and theme, not a
        // packed colour value.
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        return this;
    }
}
