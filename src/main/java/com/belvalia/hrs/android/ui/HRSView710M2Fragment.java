/*
 * Extends the employee view page with a layout spacer and row navigation. onViewCreated reads the
 * current domain id into did and appends a 70 dp blank spacer to the scroll body. bindDataToUI
 * fills the name, department and time-slot rows and wires three click handlers. The department and
 * time-slot handlers open further pages through the host activity as CgContext, passing a key
 * entity under "ARG_KEY_EBO"; the work-hours-type row opens through Starter. The host activity
 * must implement CgContext, and setting must be assigned before onViewCreated.
 */
package com.belvalia.hrs.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.widget.CgPhoneEmail;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.CgViewUtils;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HRSView710M2Fragment extends HRSView710M2CoreFragment{
	private static final Logger logger = LoggerFactory.getLogger(HRSView710M2Fragment.class);
	protected SkyMobileSetting	setting;
	private String did;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// did is read once the view exists; the department click handler reads this field at click
		// time, not when the handler is created.
		this.did = this.setting.getCurrentDomainId();
		final View blankView = new View(getActivity());
		// The height is 70 dp converted to pixels by DisplayUtil_, so the spacer keeps the same
		// physical size on any screen density.
		int height = (int) DisplayUtil_.getInstance_(getActivity())
				.getPxFromDp(70);
		blankView.setMinimumHeight(height);

		View scrollBody = getScrollBody();
		if (scrollBody != null) {
			try {
				// The spacer goes into the first child of the scroll body, not the body itself. If
				// either is not a ViewGroup, the cast fails, nothing is added and the error is
				// only logged.
				View containerRoot = ((ViewGroup) scrollBody).getChildAt(0);
				if (containerRoot != null) {
					((ViewGroup) containerRoot).addView(blankView);
				}
			} catch (ClassCastException e) {
				logger.error("class cast error, please check xml file !");
			}
		}
	}

	@Override
	protected void bindDataToUI(final EmployeeEbo ebo,
			Map<String, List<?>> child,View view) {
		super.bindDataToUI(ebo, child,view);
		// Runs after the superclass binding and stops when the fragment is detached or there is no
		// entity, since every step below needs both.
		if(this.getActivity() == null||ebo==null)
			return;
		CgWidget fieldNameLayout = (CgWidget) view.findViewById(R.id.hrs_view710m2_field_name);
	    ImageView userPhotoView = (ImageView)view.findViewById(R.id.user_photo);
	    TextView tvUserName = (TextView)view.findViewById(R.id.user_name);
	    TextView tvWorkHoursType = (TextView) view.findViewById(R.id.tv_timeSlotType);
	    TextView tvTimeSlotName = (TextView) view.findViewById(R.id.tv_timeSlotName);
	    View layoutWorkHoursType = view.findViewById(R.id.layout_timeSlotType);
	    View layoutTimeSlotName = view.findViewById(R.id.layout_timeSlotName);
        TextView tvDepName = (TextView) view.findViewById(R.id.tv_dep_name);
		View layoutDepName = view.findViewById(R.id.layout_depName);
		if(ebo.departmentEbo != null){
			tvDepName.setText(ebo.departmentEbo.name);
		}
	    CgPhoneEmail workEmailView =(CgPhoneEmail) view.findViewById(R.id.hrs_view710m2_field_workemail);
	    if(workEmailView!= null){
	    	workEmailView.setMutiLine();
	    }
		CgPhoneEmail personalemail = (CgPhoneEmail) view.findViewById(R.id.hrs_view710m2_field_personalemail);
	    if(personalemail!= null){
	    	personalemail.setMutiLine();
	    }
	    if(fieldNameLayout != null){
	    	// The generic name field is hidden; the name is written into user_name below instead.
	    	fieldNameLayout.setVisibility(View.GONE);
	    }
	    if(tvUserName!= null && ebo.name!=null){
	    	tvUserName.setText(ebo.name);
	    }
		if(tvWorkHoursType != null && ebo.timeSlotType!= null)
			tvWorkHoursType.setText(ebo.timeSlotType.toString(getActivity()));
		if(tvTimeSlotName != null)
			tvTimeSlotName.setText(ebo.timeSlotName);
		// 设置部门层层展开
		layoutDepName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Navigation happens only for a positive department id, so a null or zero depOid
				// makes the click do nothing. Both the plain and the encoded id are copied into
				// the new DepartmentEbo, and the request code is 0.
				if (ebo.depOid != null && ebo.depOid > 0) {
					DepartmentEbo depEbo = new DepartmentEbo();
					depEbo.depOidEnc = ebo.depOidEnc;
					depEbo.depOid = ebo.depOid;
					Intent intent = new Intent();
					intent.putExtra("did", did);
					intent.putExtra("ARG_KEY_EBO", depEbo);
					CgContext context = (CgContext) getActivity();
					context.goToNextPage(HRSView710M2Fragment.this, "hrs",
							"View750M4", intent, 0);
				}
			}
		});

		if (layoutTimeSlotName != null) {
			layoutTimeSlotName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same guard for the configured time slot: the target page receives only
					// timeSlotOid plus the isFromView710M2 flag.
					if (ebo.timeSlotOidOfSetting != null
							&& ebo.timeSlotOidOfSetting > 0) {
						CustWorkTimeSlotEbo workTimeSlotEbo = new CustWorkTimeSlotEbo();
						workTimeSlotEbo.timeSlotOid = ebo.timeSlotOidOfSetting;
						Intent intent = new Intent();
						intent.putExtra("ARG_KEY_EBO",
								(Serializable) workTimeSlotEbo);
						intent.putExtra("isFromView710M2", true);
						CgContext context = (CgContext) getActivity();
						context.goToNextPage(HRSView710M2Fragment.this, "hrs",
								"View780M3", intent, 0);
					}
				}
			});
		}

		if (layoutWorkHoursType != null) {
			layoutWorkHoursType.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Starter.startHRSWorkHoursTypeFragment(getActivity(), ebo);
				}
			});
		}
		
		CgViewUtils.setUserPhotoOrLetterAvatar(userPhotoView, ebo.displayPhoto, ebo.name , true);
	}

	/**
	 * Returns null until onViewCreated has run.
	 */
	protected String getDid() {
		return did;
	}
}
