/*
 * A clickable list row made of an option label, a selection icon and a divider line. When the row
 * is clicked, it reports the index it was given in initView to the current listener.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BDDSvcTopItemView extends LinearLayout {
    /**
     * initView and setOptionVisible dereference these three views, so they must be assigned before
     * either method is called.
     */
    protected View selectIcon;
    protected TextView mOption;
    protected View mLine;
    public interface OnSortItemClickListener {
        public void onItemClick(int index, View view);
    }

    private OnSortItemClickListener listener;

    public BDDSvcTopItemView(Context context) {
        super(context);
    }

    /**
     * Sets the text and visibility, then installs a click handler that captures index. Calling it
     * again replaces the handler and its index.
     */
    public void initView(String title, final int index, boolean showLine, boolean optionVisible) {
        mOption.setText(title);
        selectIcon.setVisibility(optionVisible ? VISIBLE : GONE);
        mLine.setVisibility(showLine ? VISIBLE : GONE);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so a listener set after initView still
                // receives clicks; with no listener, clicks are ignored.
                if (listener != null) {
                    listener.onItemClick(index, BDDSvcTopItemView.this);
                }
            }
        });
    }

    public void setOnSortItemClickListener(OnSortItemClickListener listener) {
        this.listener = listener;
    }

    public void setOptionVisible(boolean optionVisible) {
        selectIcon.setVisibility(optionVisible ? VISIBLE : GONE);
    }
}
