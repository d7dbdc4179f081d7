/*
 * Fills the employee view page beyond the core's binding: it hides the name widget and shows the
 * name and photo or letter avatar in the header. It fills the time slot type and name and makes
 * those two rows open their own pages, and hides the face device tab when the tenant lacks that
 * feature. On back, if the employee was updated, it passes EMPLOYEE_UPDATED to the View750M4 or
 * Update750M5 fragment before leaving.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.CgBaseFragment;
import com.belvalia.codegen.widget.CgPhoneEmail;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.util.FeatureUtils;
import com.ralvovo.ama.util.RequestCodeStore;

import java.util.List;
import java.util.Map;

public class HRSView740M4Fragment
	extends HRSView740M4CoreFragment
{
	@Override
    protected void bindDataToUI(final EmployeeEbo ebo, Map<String, List<?>> extras, View contentView) {
        super.bindDataToUI(ebo, extras, contentView);
        
        ImageView iv_userPhoto = (ImageView)contentView.findViewById(R.id.user_photo);
        TextView name = (TextView)contentView.findViewById(R.id.user_name);
        TextView timeSlotType = (TextView)contentView.findViewById(R.id.tv_timeSlotType);
        TextView timeSlotName = (TextView)contentView.findViewById(R.id.tv_timeSlotName);
        View timeSlotTypeLayout = contentView.findViewById(R.id.layout_timeSlotType);
        View timeSlotNameLayout = contentView.findViewById(R.id.layout_timeSlotName);
        
        // With no employee nothing is filled or wired, and the photo stays as the layout left it.
        if(ebo == null){
        	return;
        }
        
        CgPhoneEmail workNo = (CgPhoneEmail)contentView.findViewById(R.id.hrs_view740m4_field_workemail);
        if(workNo != null){
        	workNo.setMutiLine();
        }
        
        CgWidget tibName = (CgWidget)contentView.findViewById(R.id.hrs_view740m4_field_name);
        if(tibName != null)
        	tibName.setVisibility(View.GONE);
        
        //set user name
        if(ebo.name != null){
        	name.setText(ebo.name);
        }
        
        // Type text is set only when a type exists; its toString takes the activity as context.
        if(timeSlotType != null && ebo.timeSlotType != null){
        	timeSlotType.setText(ebo.timeSlotType.toString(getActivity()));
		}
		
		// The name is set even when null, which leaves the row empty.
		if(timeSlotName != null){
			timeSlotName.setText(ebo.timeSlotName);
		}
		
		if(timeSlotTypeLayout != null) {
			timeSlotTypeLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Passes the employee captured at bind time to the work hours type page.
					Starter.startHRSWorkHoursTypeFragment(getActivity(), ebo);
					
				}
			});
		}
		if(timeSlotNameLayout != null) {
			timeSlotNameLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					com.belvalia.hrs.android.data.CustWorkTimeSlotEbo targetEbo = new com.belvalia.hrs.android.data.CustWorkTimeSlotEbo(); 
					
					// Reads getEbo() at click time rather than the bound ebo. Only
					// timeSlotOidOfSetting is copied into a new time slot entity for page
					// View780M3 of the hrs app.
					targetEbo.timeSlotOid = getEbo().timeSlotOidOfSetting;
					
					Intent intent = new Intent();
			        intent.putExtra("ARG_KEY_EBO", targetEbo);
			        intent.putExtra("isFromView740M4", true);
			        
			        ((CgContext)getActivity()).goToNextPage(HRSView740M4Fragment.this, "hrs", "View780M3", intent, 0);
				}
			});
		}

		// The tab is hidden when the face device feature is off for the current tenant id.
		if (!FeatureUtils.enableFaceDoDevice(requireContext(), getCgContext().getTenantId())) {
			contentView.findViewById(R.id.hrs_view740m4_field_tabfacedo).setVisibility(View.GONE);
		}

        CgViewUtils.setUserPhotoOrLetterAvatar(iv_userPhoto, ebo.displayPhoto, ebo.name, true);
    }
	
	@Override
    public boolean onBackPressed() {
        // Only an updated employee is reported back. The target fragment is found by a tag equal
        // to the source page id and must be a CgBaseFragment.
        if (getResultCode() == RequestCodeStore.RESULT_ENTITY_UPDATED) {
            if ("View750M4".equals(getFromPageId())) {
                Fragment fragment = getFragmentManager().findFragmentByTag("View750M4");
                if (fragment != null && fragment instanceof CgBaseFragment) {
                    ((CgBaseFragment)fragment).setResult(RequestCodeStore.EMPLOYEE_UPDATED, new Intent());
                }
            } else if ("Update750M5".equals(getFromPageId())) {
                Fragment fragment = getFragmentManager().findFragmentByTag("Update750M5");
                if (fragment != null && fragment instanceof CgBaseFragment) {
                    ((CgBaseFragment)fragment).setResult(RequestCodeStore.EMPLOYEE_UPDATED, new Intent());
                }
            }
        }
		// Back handling always continues to the parent, whether or not a result was set.
		return super.onBackPressed();
	}
}
