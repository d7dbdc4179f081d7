/*
 * Adjusts the calendar entry view when it is reached from page "View731M2". The isFromView731M2
 * argument, read in afterViews, decides three things: whether the more-options item shows, where
 * update opens, and where a successful delete returns. bindDataToUI shows either a single date
 * field or start and end times, depending on the entry's date type.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.hrs.android.data.CalendarEbo;
import com.belvalia.hrs.android.data.EventDateTypeEnum;
import com.ralvovo.ama.util.RequestCodeStore;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HRSView730M2Fragment extends HRSView730M2CoreFragment{

	boolean isFromView731M2 = false;

	protected void afterViews() {
		if(this.getArguments() != null){
			// A missing argument reads as false, the same as the field's default.
			isFromView731M2 = this.getArguments().getBoolean("isFromView731M2");
		}
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		if(moreOption != null){
			moreOption.setVisible(isFromView731M2);
		}
	}

	
	@Override
	protected void bindDataToUI(CalendarEbo ebo, Map<String, List<?>> child,View view) {
		super.bindDataToUI(ebo, child,view);
		if(this.getActivity() == null||view==null)
			return;
		CgWidget widgetDate = (CgWidget)view.findViewById(R.id.hrs_view730m2_field_eventdate);
		CgWidget widgetStartTime = (CgWidget)view.findViewById(R.id.hrs_view730m2_field_eventstarttime);
		CgWidget widgetEndTime = (CgWidget)view.findViewById(R.id.hrs_view730m2_field_eventendtime);
		// A CustomRange entry hides the date and shows start and end; any other type, a null type
		// or a null ebo does the reverse.
		if(ebo != null && EventDateTypeEnum.CustomRange.equals(ebo.eventDateType)){
			widgetDate.setVisibility(View.GONE);
			widgetStartTime.setVisibility(View.VISIBLE);
			widgetEndTime.setVisibility(View.VISIBLE);
		}else{
			widgetDate.setVisibility(View.VISIBLE);
			widgetStartTime.setVisibility(View.GONE);
			widgetEndTime.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDeleteSuccessGoToNextPage(Fragment fragment,
			CgPage currentPage, Intent intent, int requestCode) {
		// After a delete reached from View731M2, control returns to View731M2 in the same app with
		// RESULT_ENTITY_UPDATED; other cases use the default.
		if (isFromView731M2 && requestCode == RequestCodeStore.RESULT_ENTITY_DELETED) {
			getCgContext().goToNextPage(this, getCgPage().getApp().getAppCode(), "View731M2", intent, RequestCodeStore.RESULT_ENTITY_UPDATED);
		} else {
			super.onDeleteSuccessGoToNextPage(fragment, currentPage, intent,requestCode);
		}
	}

	@Override
	public boolean onOptionsItemSelected(long itemId) {
		// Only the update option from View731M2 is handled here. The key entity and the flag go to
		// the update button's next page with request code 0, and returning true keeps the
		// superclass from handling the item too.
		if(itemId == com.belvalia.codegen.R.id.option_update && isFromView731M2){
			Intent intent = new Intent();
			intent.putExtra("ARG_KEY_EBO", (Serializable)getKeyEbo());
			intent.putExtra("isFromView731M2", true);
			String pageId = getCgPage().getUpdateButton().getNextPage().getPageId();
			this.getCgContext().goToNextPage(this, this.getAppMeta().getAppCode(), pageId, intent, 0);
			return true;
		}else{
			return super.onOptionsItemSelected(itemId);
		}
	}
	
}
