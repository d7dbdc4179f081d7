package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PDRListView extends ListView {
    public interface IPDRListViewListener {
        void onRefresh();
        void onLoadMore();
    }
    public PDRListView(Context context) { super(context); }
    public PDRListView(Context context, AttributeSet attrs) { super(context, attrs); }
}
