/*
 * Extends the link wall item view so that, once the parent has bound an item, a pin icon shows
 * when the item's pinTime is set and is hidden otherwise.
 */
package com.cydador.lnk.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.belvalia.lnk.android.data.LinkEbo;

import org.androidannotations.annotations.ViewById;

public class PinLinkWallItemView extends LinkWallItemView {

	@ViewById(resName = "pin_view")
	protected ImageView         pin_view;

	public PinLinkWallItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PinLinkWallItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinLinkWallItemView(Context context) {
		super(context);
	}

	@Override
	protected void bindContent() {
		super.bindContent();

		// This runs after the parent's binding, so currentData already holds the item being shown.
		boolean isPinned = isPinItem();
		this.setPinViewState(isPinned);
	}

	protected void setPinViewState(boolean isPinned) {
		if (isPinned) {
			pin_view.setVisibility(View.VISIBLE);
			pin_view.setImageResource(R.drawable.ic_pin_wall);
		} else {
			// INVISIBLE keeps the icon's space, so pinned and unpinned rows keep the same layout.
			pin_view.setVisibility(View.INVISIBLE);
		}
	}

	protected boolean isPinItem() {
		// currentData must be a LinkEbo or the cast throws; any non-null pinTime counts as pinned.
		LinkEbo item = (LinkEbo) currentData;
		return (item.pinTime != null);
	}

}
