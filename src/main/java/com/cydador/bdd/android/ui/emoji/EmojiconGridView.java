/*
 * Shows one page of emoji and passes each tap on to a listener. setData wraps the given list in an
 * adapter and installs the click handler. Because the listener field is read only at tap time,
 * setOnEmojiconClickedListener works before or after setData. notifyRefresh redraws from the
 * current list and does nothing until setData has run.
 */
package com.cydador.bdd.android.ui.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.belvalia.bdd.R;

import java.util.List;

/**
 * One page of the emoji picker: a grid of emoji texts that reports the tapped one.
 */
public class EmojiconGridView extends GridView {

    /**
     * Null until setData is first called; each later call replaces it with an adapter over the new
     * list.
     */
    private EmojiAdapter adapter;
    private OnEmojiconClickedListener onEmojiconClickedListener;

    public EmojiconGridView(Context context) {
        super(context);
    }

    public EmojiconGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The adapter is backed by this same list, so later changes to it (the recents page) show
     * after notifyRefresh.
     */
    public void setData(List<Emojicon> data) {
        adapter = new EmojiAdapter(getContext(), data);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while no listener is set.
                if (onEmojiconClickedListener != null) {
                    onEmojiconClickedListener.onEmojiconClicked(adapter.getItem(position));
                }
            }
        });
    }

    public void setOnEmojiconClickedListener(OnEmojiconClickedListener onEmojiconClickedListener) {
        this.onEmojiconClickedListener = onEmojiconClickedListener;
    }

    public void notifyRefresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    private static class EmojiAdapter extends ArrayAdapter<Emojicon> {

        EmojiAdapter(Context context, List<Emojicon> data) {
            // The item layout is given to ArrayAdapter, but getView below inflates it itself and
            // sets the text.
            super(context, R.layout.emojicon_item, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The item layout is a single TextView showing the emoji.
            TextView textView = (TextView) convertView;
            // A recycled row is reused and only its text replaced; a new one is inflated only when
            // none is offered.
            if (textView == null) {
                textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.emojicon_item, parent, false);
            }
            textView.setText(getItem(position).getEmoji());
            return textView;
        }
    }
}
