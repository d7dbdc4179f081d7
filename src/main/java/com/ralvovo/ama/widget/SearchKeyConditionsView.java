/*
 * FlowView subclass that builds each search key's view by inflating one grid-item layout and
 * writing the key into its key TextView.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvalia.coreui.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchKeyConditionsView extends FlowView{
	private static final Logger logger = LoggerFactory.getLogger(SearchKeyConditionsView.class);

	public SearchKeyConditionsView(Context context) {
		super(context);
	}

	public SearchKeyConditionsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SearchKeyConditionsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View constructKeyView(String key) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflated with no parent, so the layout root's own layout attributes are dropped and the
		// parent that adds the view applies its defaults.
		View view = inflater.inflate(R.layout.bdd_749_search_result_grid_item, null);
		
		TextView keyTv = (TextView) view.findViewById(R.id.key);

		keyTv.setText(key);
		return view;
	}
}
