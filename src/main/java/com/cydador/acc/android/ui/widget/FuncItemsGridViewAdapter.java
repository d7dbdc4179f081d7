/*
 * Supplies function buttons to a grid: each position maps to a FunctionAttachView.FuncItem, whose
 * icon and label fill a FuncButtonView built for that call. Each cell gets the fixed column width
 * and item height given to the constructor, applied in a runnable posted to the button.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

class FuncItemsGridViewAdapter extends BaseAdapter {

    private final Context context;

    private final List<FunctionAttachView.FuncItem> funcItems;

    private final int itemWidth;

    private final int itemHeight;

    public FuncItemsGridViewAdapter(Context context, List<FunctionAttachView.FuncItem> funcItems, int columnWidth, int itemHeight) {
        this.context = context;
        this.funcItems = funcItems;
        this.itemWidth = columnWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getCount() {
        return funcItems.size();
    }

    @Override
    public Object getItem(int position) {
        return funcItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionAttachView.FuncItem item = funcItems.get(position);
        // A new button is built on every call, and the item is kept as its tag.
        final FuncButtonView funcButtonView = FuncButtonView_.build(context, null);
        funcButtonView.setTag(item);
        funcButtonView.setFuncImage(item.isvgSource);
        funcButtonView.setFuncStr(item.strRes);
        // Not focusable, so the button does not take focus from the grid cell.
        funcButtonView.setFocusable(false);
        funcButtonView.setFocusableInTouchMode(false);

        // Runs after the grid has taken the view, then either resizes the params the grid set or
        // creates AbsListView.LayoutParams at the fixed size.
        funcButtonView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = funcButtonView.getLayoutParams();
                if (lp == null) {
                    lp = new AbsListView.LayoutParams(itemWidth, itemHeight);
                } else {
                    lp.width = itemWidth;
                    lp.height = itemHeight;
                }
                funcButtonView.setLayoutParams(lp);
                funcButtonView.setOrientation(LinearLayout.VERTICAL);
                funcButtonView.setGravity(Gravity.CENTER);
            }
        });

        return funcButtonView;
    }
}
