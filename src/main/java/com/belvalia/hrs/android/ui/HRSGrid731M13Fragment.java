/*
 * Calendar grid that renders each CalendarEbo as an HRS730M1CalendarsItemView. Clicking a row
 * opens the "View730M2" page of "hrs", passing the calendar and an isFromView731M2 flag. It
 * reports custom grid items with zero divider height, and afterViews adds a hintLabelTx call after
 * the base setup.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.view.View;

import com.belvalia.codegen.context.CgContext;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.ralvovo.ama.util.DisplayUtil;

public class HRSGrid731M13Fragment extends HRSGrid731M13CoreFragment {

    @Override
    protected void afterViews() {
        super.afterViews();
        // Runs after the base afterViews has finished its own setup.
        hintLabelTx();
    }

	@Override
  protected View getCustomGridItem(final CalendarEbo calendarEbo) {
 		final HRS730M1CalendarsItemView view = HRS730M1CalendarsItemView_.build(getActivity());
 		view.bindDataToUI(calendarEbo);
 		view.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
 				// Ignores clicks after the fragment has lost its activity, because the activity is
 				// cast to CgContext below.
 				if (getActivity() == null) return;
 				Intent intent = new Intent();
 				intent.putExtra("ARG_KEY_EBO", calendarEbo);
                // Tells View730M2 that it was opened from this grid.
                intent.putExtra("isFromView731M2", true);
 				((CgContext)getActivity()).goToNextPage(getParentFragment(), "hrs", "View730M2", intent, 0);
 			}
 		});

 		return view;
  }

	@Override
	protected int getCustomDividerHeight() {
		return 0;
	}

    @Override
    protected boolean isCustomGridItem() {
        return true;
    }

	DisplayUtil mDisplayUtil;
}
