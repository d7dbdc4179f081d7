/*
 * Customises the calendar list view page. After the core binds an entry, it styles the title and
 * two field sets, hides the third field set when the entry has no calendars, and puts a
 * confirmation dialog in front of the deactivate option. It also opens the event creation page
 * with the current entry, and passes the domain id and calendar list oid to the List731M11 and
 * List731M12 child pages. The domain id is read in AfterViews, and isShowDeactivateDialog is
 * shared between the option handler and bindDataToUI.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.widget.CgFieldSet;
import com.belvalia.codegen.widget.CgTextArea;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.List;
import java.util.Map;

public class HRSView731M2Fragment
extends	HRSView731M2CoreFragment
{
	protected DisplayUtil displayUtil;
	/**
	 * Current domain id, filled by AfterViews; it stays null until that runs.
	 */
	private String did;
	
	/**
	 * While true, choosing deactivate shows the confirm dialog. Confirming clears it so the repeat
	 * call reaches the parent, and each full bind sets it back to true.
	 */
	boolean isShowDeactivateDialog = true;
	
	protected void AfterViews(){
		did = SkyMobileSetting_.getInstance_(getActivity()).getCurrentDomainId();
	}
	
    @Override
    protected void bindDataToUI(com.belvalia.hrs.android.data.CalendarListEbo ebo, Map<String, List<?>> extras, View contentView) {
        super.bindDataToUI(ebo, extras, contentView);
        // Styling needs a live activity, a root view and data. If any is missing nothing below
        // runs, including the flag reset.
        if(getActivity() == null || contentView == null || ebo == null)
        	return;
        
        isShowDeactivateDialog = true;
        //title
        CgTextArea textArea = (CgTextArea)contentView.findViewById(R.id.hrs_view731m2_field_title);
        if(textArea != null){
        	textArea.setAlwaysMaxLines();
        }
        
        //Set Frame
        CgFieldSet fieldSet = (CgFieldSet)contentView.findViewById(R.id.hrs_view731m2_field_set2);
        if(fieldSet != null){
        	// The cast to int drops any fraction of the converted pixel value.
        	fieldSet.setFrameTopMargin((int)displayUtil.getPxFromDp(8));
        	TextView label = fieldSet.getLabel();
        	if(label != null){
        		label.setTextAppearance(getActivity(), R.style.list_subtitle_dark);
        		label.setBackgroundColor(getResources().getColor(R.color.white));
        	}
        }
        CgFieldSet fieldSet3 = (CgFieldSet)contentView.findViewById(R.id.hrs_view731m2_field_set3);
        if(fieldSet3 != null){
        	// Shown only when the list has at least one item: null or an empty list gives GONE,
        	// and a list of 3 gives VISIBLE.
        	fieldSet3.setVisibility((ebo.calendarList != null && ebo.calendarList.size() > 0) ? View.VISIBLE : View.GONE);
        	fieldSet3.setFrameTopMargin((int)displayUtil.getPxFromDp(8));
        	TextView label = fieldSet3.getLabel();
        	if(label != null){
        		label.setTextAppearance(getActivity(), R.style.list_subtitle_dark);
        		label.setBackgroundColor(getResources().getColor(R.color.white));
        	}
        }
        
    }
    
    @Override
    public boolean onOptionsItemSelected(final long optId) {
        // The dialog appears only while the flag is true; otherwise deactivate falls through to
        // the parent handler.
        if(optId == R.id.option_deactivate && isShowDeactivateDialog) {
            final DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null
            		,getString(R.string.hrs_system_ppContent_deactivateCalendar));
            dialogHelper.setButtonText(
            		new int[]{R.string.bdd_system_common_btn_cancel,R.string.hrs_view731m2_label_deactivate});
            
            dialogHelper.getButton(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogHelper.dismiss();
                }
            });
            // Confirm clears the flag and calls this method again with the same id. The second
            // call skips the dialog and reaches super.onOptionsItemSelected.
            dialogHelper.getButton(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogHelper.dismiss();
                    isShowDeactivateDialog = false;
                    onOptionsItemSelected(optId);
                }
            });
            
            dialogHelper.show();
            return true;
        } else if(optId == R.id.option_createevent) {
            // Passes the whole current entry and a marker flag to page Create730M3. The activity
            // is cast to CgContext, so it must implement it.
            Intent intent = new Intent();
            intent.putExtra("CalendarListEbo", getEbo());
            intent.putExtra("isFromView731M2", true);
            ((CgContext)getActivity()).goToNextPage(this, getCgPage().getApp().getAppCode(), "Create730M3", intent, 0);
        	return true;
        }
         return super.onOptionsItemSelected(optId);
    }
    
    @Override
    protected void onChildPageButtonSelect(Intent intent, String pageId) {
		// Only these two child pages get the domain id and, when an entry is loaded, its
		// calListOid. Every page id is then opened the same way.
		if("List731M11".equals(pageId) || "List731M12".equals(pageId)){
			com.belvalia.hrs.android.data.CalendarListEbo ebo = getEbo();
			intent.putExtra("did", did);
			if(ebo != null)
				intent.putExtra("calListOid", ebo.calListOid);
		}
		getCgContext().goToNextPage(this, getAppMeta().getAppCode(), pageId, intent, 0);
    }

}
