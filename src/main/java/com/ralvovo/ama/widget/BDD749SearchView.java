/*
 * A search view with its own layout that always keeps the action button hidden. While text is
 * being set programmatically, it drops any invoke call made during that time. Typed input still
 * reaches invoke normally.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belvalia.coreui.R;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD749SearchView extends IconSearchView {

	private static final Logger logger = LoggerFactory.getLogger(BDD749SearchView.class);
	private boolean textChangedCallback = true;

	public BDD749SearchView(Context context) {
		super(context);
	}

	public BDD749SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.bdd749_search_view;
	}
	
	@Override
	public void toggleActionButton(boolean visibility) {
		getActionButton().setVisibility(View.GONE);
	}
	
	@Override
	protected void invoke(String inputText) {
		logger.debug("textChangedCallback" + textChangedCallback);
		if (textChangedCallback) {
			super.invoke(inputText);
		}
	}

	@Override
	public void setSearchInputText(String s) {
		// The flag is false only while the parent sets the text, so any invoke made during that
		// call is skipped, and it is restored afterwards.
		textChangedCallback = false;
		super.setSearchInputText(s);
		// The clear-button state is shown only for non-empty text; empty input leaves it
		// unchanged.
		if(!StringUtil.isEmpty(s)){
			showCleanBtnState();
		}
		textChangedCallback = true;
	}
}
