/*
 * Lays out a flat list as rows of ROW cells in a ListView. Subclasses supply an empty cell view
 * and bind each item to it. The row count reported to the list differs from the item count that
 * getItemCount returns.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.DisplayUtil_;

import java.util.List;

abstract public  class GridInListAdapter<T> extends ArrayAdapter<T> {
	private int ROW;
	protected DisplayUtil mDisplayUtil;
	public GridInListAdapter(Context context, int row_layout, List<T> objects, int row){
		super(context, row_layout, objects);
		ROW = row;
		mDisplayUtil = DisplayUtil_.getInstance_(context);
	}

	@Override
	public int getCount() {
		int count = super.getCount();
		// Rounds up, for example 7 items with ROW 3 gives 2 rows plus 1 partial row, so 3 rows.
		int mode = count % ROW;
		count = count / ROW;
		return (mode>0?count+1:count);
	}
	
	public Integer getItemCount(){
		return super.getCount();
	}
	
	abstract void onItemRefreshed(View view, T data);
	abstract View getGridItemView();
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is assumed to already hold ROW cells.
		LinearLayout container = (LinearLayout) convertView;
		Integer item_width = null;
		if (container == null) {
			int rowPadding = (int)getContext().getResources().getDimension(R.dimen.GridinListRowPadding);
			int rowleftMargin = (int) getContext().getResources().getDimension(R.dimen.GridinListRowleftMargin);
			container = new LinearLayout(getContext());
			// Cells are square, with the row's padding taken from the screen width; the children
			// split the width equally by weight.
			item_width = Math.round((mDisplayUtil.getScreenWidth() - rowPadding)/ROW);
			container.setOrientation(LinearLayout.HORIZONTAL);
			for (int i=0; i<ROW; i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, item_width);
				params.weight = 1;
				if (i > 0)
					params.leftMargin = rowleftMargin;
				container.addView(getGridItemView(), params);
			}
		}
		
		for (int i=0; i<ROW; i++) {
			int pos_ = position * ROW + i;
			View view = container.getChildAt(i);
			if (pos_ < getItemCount()) {
				view.setVisibility(View.VISIBLE);
				onItemRefreshed(view, getItem(pos_));
			} else {
				// Empty cells in the last row stay INVISIBLE rather than GONE, so the filled cells
				// keep their width, and their old click handler is cleared.
				view.setVisibility(View.INVISIBLE);
				view.setOnClickListener(null);
			}
		}
		return container;
	}
}
