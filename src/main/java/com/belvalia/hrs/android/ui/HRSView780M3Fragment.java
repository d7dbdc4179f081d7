/*
 * Shows one custom work-time slot record after the core fragment has bound it. It formats the
 * sign-in, flex and sign-out times with day-before or next-day markers, using the earliest sign-in
 * time as the reference. It draws the seven weekdays as selected or unselected entries, and shows
 * the clock-time fields only when withCcn is true. afterViews stores the domain id and two origin
 * flags from the arguments. The menu, child-page and delete handlers then use that state to route
 * to member or department selection, to list pages, or back to View710M2 or View740M4. An OK
 * result for request code 324 reloads the data.
 */
package com.belvalia.hrs.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgFieldSet;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.WeekEnum;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HRSView780M3Fragment extends HRSView780M3CoreFragment {
    protected DisplayUtil displayUtil;
    protected SkyMobileSetting settings;
    private HRS780M3WorkHourFlowView custWorkDayLayout;
    /**
     * Domain id from settings, set in afterViews. It is passed to the member and department
     * selection screens and to the List780M11/List780M12 pages, so it stays null if those run
     * before afterViews.
     */
    private String did;
    private TextView flexWorkStartTimeTv;
    private TextView latestSignOutTimeTv;
    private TextView flexWorkEndTimeTv;
    private TextView earliestSignInTimeTv;
    /**
     * Both flags come from the fragment arguments and default to false when there are no
     * arguments. When either one is true, the update menu item and a successful delete take the
     * caller-specific routes instead of the base behaviour.
     */
    private boolean isFromView710M2;
    private boolean isFromView740M4;

    /**
     * This reads did and the two origin flags once. Until it runs, did is null and both flags are
     * false.
     */
    protected void afterViews() {
        did = settings.getCurrentDomainId();

        if (getArguments() != null) {
            isFromView710M2 = getArguments().getBoolean("isFromView710M2");
            isFromView740M4 = getArguments().getBoolean("isFromView740M4");
        }
    }

    @Override
    protected void bindDataToUI(CustWorkTimeSlotEbo ebo, Map<String, List<?>> refObj, View resultView) {
        // The core binding runs first, so the texts, labels and visibilities set below override
        // whatever it applied. An early return leaves the view exactly as the core binding left
        // it.
        super.bindDataToUI(ebo, refObj, resultView);

        if (getActivity() == null || resultView == null || ebo == null) {
            return;
        }
        // These four plain TextViews are used without null checks, unlike the widgets further
        // down, so the layout is expected to contain all of them.
        flexWorkStartTimeTv = (TextView) resultView.findViewById(R.id.flex_work_start_time);
        latestSignOutTimeTv = (TextView) resultView.findViewById(R.id.latest_sign_out_time);
        flexWorkEndTimeTv = (TextView) resultView.findViewById(R.id.flex_work_end_time);
        earliestSignInTimeTv = (TextView) resultView.findViewById(R.id.earliest_sign_in_time);
        // Earliest sign-in gets the day-before format when the slot-1 start exists and HrsUtils
        // reports the earliest sign-in as after that start. Otherwise it shows plain text, or
        // empty when it is null.
        if (ebo.slot1Time != null && HrsUtils.isStartTimeAfterEndTime(ebo.earliestSignInTime, ebo.slot1Time.getStart())) {
            earliestSignInTimeTv.setText(getString(R.string.abs_system_common_txt_dayBefore, ebo.earliestSignInTime.toString()));
        } else {
            earliestSignInTimeTv.setText(ebo.earliestSignInTime != null ? ebo.earliestSignInTime.toString() : "");
        }
        // Flex start, latest sign-out and flex end are each checked against earliestSignInTime,
        // not against the slot start. Each one gets the next-day format when the check holds and
        // plain or empty text otherwise.
        if (HrsUtils.isStartTimeAfterEndTime(ebo.earliestSignInTime, ebo.flexWorkStartTime)) {
            flexWorkStartTimeTv.setText(getString(R.string.abs_system_common_txt_nextDay, ebo.flexWorkStartTime.toString()));
        } else {
            flexWorkStartTimeTv.setText(ebo.flexWorkStartTime != null ? ebo.flexWorkStartTime.toString() : "");
        }
        if (HrsUtils.isStartTimeAfterEndTime(ebo.earliestSignInTime, ebo.latestSignOutTime)) {
            latestSignOutTimeTv.setText(getString(R.string.abs_system_common_txt_nextDay, ebo.latestSignOutTime.toString()));
        } else {
            latestSignOutTimeTv.setText(ebo.latestSignOutTime != null ? ebo.latestSignOutTime.toString() : "");
        }
        if (HrsUtils.isStartTimeAfterEndTime(ebo.earliestSignInTime, ebo.flexWorkEndTime)) {
            flexWorkEndTimeTv.setText(getString(R.string.abs_system_common_txt_nextDay, ebo.flexWorkEndTime.toString()));
        } else {
            flexWorkEndTimeTv.setText(ebo.flexWorkEndTime != null ? ebo.flexWorkEndTime.toString() : "");
        }
        final TextView workTimeNameTv = (TextView) resultView.findViewById(R.id.work_time_name);
        if (workTimeNameTv != null) {
            workTimeNameTv.setText(ebo.name);
        }

        // Both slot label widgets are hidden, because the slot label text is shown as the label of
        // the matching slot time field below.
        final CgWidget slot1LabelTv = (CgWidget) resultView.findViewById(R.id.hrs_view780m3_field_slot1label);
        if (slot1LabelTv != null) {
            slot1LabelTv.setVisibility(View.GONE);
        }

        final CgWidget slot2LabelTv = (CgWidget) resultView.findViewById(R.id.hrs_view780m3_field_slot2label);
        if (slot2LabelTv != null) {
            slot2LabelTv.setVisibility(View.GONE);
        }

        final CgTextView slot1TimeTv = (CgTextView) resultView.findViewById(R.id.hrs_view780m3_field_slot1time);
        if (slot1TimeTv != null && ebo.slot1Label != null) {
            // slot1Label is turned into display text through the activity context. The label is
            // left as the core binding set it when slot1Label is null.
            slot1TimeTv.setLabel(ebo.slot1Label.toString(getActivity()));
        }

        final CgTextView slot2TimeTv = (CgTextView) resultView.findViewById(R.id.hrs_view780m3_field_slot2time);
        if (slot2TimeTv != null && ebo.slot2Label != null) {
            slot2TimeTv.setLabel(ebo.slot2Label.toString(getActivity()));
        }

        final CgTextView workHoursTv = (CgTextView) resultView.findViewById(R.id.hrs_view780m3_field_workhours);
        if (workHoursTv != null) {
            // The value is the work hours followed by a suffix string from the hrs resources. For
            // example, a value of 8 becomes "8" with the suffix appended.
            workHoursTv.setValue(ebo.workHours + getActivity().getString(com.belvalia.hrs.R.string.hrs_list780m2_suffix_workhours));
        }

        // Cast without a null check. removeAllViews clears the entries from any earlier binding,
        // so that binding again does not stack a second set of weekday views.
        custWorkDayLayout = (HRS780M3WorkHourFlowView) resultView.findViewById(R.id.cust_work_day_layout);
        custWorkDayLayout.removeAllViews();
        // LinkedHashMap keeps insertion order, so the weekday entries appear in the array's order,
        // Sunday to Saturday. The keys are the localized day names.
        Map<String, Boolean> stringBooleanMap = new LinkedHashMap<String, Boolean>();
        WeekEnum[] values = new WeekEnum[]{
                WeekEnum.Sunday,
                WeekEnum.Monday,
                WeekEnum.Tuesday,
                WeekEnum.Wednesday,
                WeekEnum.Thursday,
                WeekEnum.Friday,
                WeekEnum.Saturday};

        for (WeekEnum value : values) {
            String text = value.toString(getActivity());
            // Each day is flagged selected only if custWorkDay exists and its selected types
            // include that day. When custWorkDay is null, all seven are false.
            stringBooleanMap.put(text, ebo.custWorkDay != null && ebo.custWorkDay.getSelectedType().contains(value));
        }

        custWorkDayLayout.addKeyStringView(stringBooleanMap);

        final CgWidget cgFrequency = (CgWidget) resultView.findViewById(R.id.hrs_view780m3_field_frequency);

        if (cgFrequency != null) {
            // withCcn is a Boolean, so null counts as false. The frequency field, the four time
            // pickers and the clock-time fieldset are all shown only for Boolean.TRUE.
            cgFrequency.setVisibility(ebo.withCcn != null && ebo.withCcn ? View.VISIBLE : View.GONE);
        }

        // These locals shadow the TextView fields of the same names and refer to date-time picker
        // widgets. Each picker keeps its bottom line but hides its own text view.
        final CgDateTimePicker earliestSignInTimeTv = (CgDateTimePicker) resultView.findViewById(R.id.hrs_view780m3_field_earliestsignintime);
        if (earliestSignInTimeTv != null) {
            earliestSignInTimeTv.setBottomLineVisibility(true);
            earliestSignInTimeTv.getTextView().setVisibility(View.GONE);
            earliestSignInTimeTv.setVisibility(ebo.withCcn != null && ebo.withCcn ? View.VISIBLE : View.GONE);
        }

        final CgDateTimePicker flexWorkStartTimeTv = (CgDateTimePicker) resultView.findViewById(R.id.hrs_view780m3_field_flexworkstarttime);
        if (flexWorkStartTimeTv != null) {
            flexWorkStartTimeTv.setBottomLineVisibility(true);
            flexWorkStartTimeTv.getTextView().setVisibility(View.GONE);
            flexWorkStartTimeTv.setVisibility(ebo.withCcn != null && ebo.withCcn ? View.VISIBLE : View.GONE);
        }

        final CgDateTimePicker flexWorkEndTimeTv = (CgDateTimePicker) resultView.findViewById(R.id.hrs_view780m3_field_flexworkendtime);
        if (flexWorkEndTimeTv != null) {
            flexWorkEndTimeTv.setBottomLineVisibility(true);
            flexWorkEndTimeTv.getTextView().setVisibility(View.GONE);
            flexWorkEndTimeTv.setVisibility(ebo.withCcn != null && ebo.withCcn ? View.VISIBLE : View.GONE);
        }

        final CgDateTimePicker latestSignOutTimeTv = (CgDateTimePicker) resultView.findViewById(R.id.hrs_view780m3_field_latestsignouttime);
        if (latestSignOutTimeTv != null) {
            latestSignOutTimeTv.setBottomLineVisibility(true);
            latestSignOutTimeTv.getTextView().setVisibility(View.GONE);
            latestSignOutTimeTv.setVisibility(ebo.withCcn != null && ebo.withCcn ? View.VISIBLE : View.GONE);
        }

        final CgFieldSet workDayLayout = (CgFieldSet) resultView.findViewById(R.id.hrs_view780m3_field_worktime);
        if (workDayLayout != null) {
            // 8dp is converted to pixels and truncated to int for the fieldset's top margin. The
            // same styling is applied to the work-time, clock-time and department fieldsets.
            workDayLayout.setFrameTopMargin((int) displayUtil.getPxFromDp(8));
            TextView label = workDayLayout.getLabel();
            if (label != null) {
                label.setTextAppearance(getActivity(), R.style.list_subtitle_dark);
                label.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }

        final CgFieldSet clockTimeLayout = (CgFieldSet) resultView.findViewById(R.id.hrs_view780m3_field_clocktime);
        if (clockTimeLayout != null) {
            // The clock-time fieldset is styled only when it is shown; otherwise it is simply
            // hidden.
            if (ebo.withCcn != null && ebo.withCcn) {
                clockTimeLayout.setVisibility(View.VISIBLE);
                clockTimeLayout.setFrameTopMargin((int) displayUtil.getPxFromDp(8));
                TextView label = clockTimeLayout.getLabel();
                if (label != null) {
                    label.setTextAppearance(getActivity(), R.style.list_subtitle_dark);
                    label.setBackgroundColor(getResources().getColor(R.color.white));
                }
            } else {
                clockTimeLayout.setVisibility(View.GONE);
            }
        }

        final CgFieldSet tabDepartmentLayout = (CgFieldSet) resultView.findViewById(R.id.hrs_view780m3_field_tabdepartment);
        if (tabDepartmentLayout != null) {
            tabDepartmentLayout.setFrameTopMargin((int) displayUtil.getPxFromDp(8));
            TextView label = tabDepartmentLayout.getLabel();
            if (label != null) {
                label.setTextAppearance(getActivity(), R.style.list_subtitle_dark);
                label.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        if (itemId == R.id.option_addmember) {
            HrsUtils.goToWorkHourSelectMember(getActivity(), getCgContext().getTenantId(), did, getEbo());
            return true;
        }
        if (itemId == R.id.option_adddepartment) {
            HrsUtils.goToWorkHourSelectDepartment(getActivity(), getCgContext().getTenantId(), did, getEbo());
            return true;
        }
        if (itemId == com.belvalia.codegen.R.id.option_update) {
            if (isFromView710M2 || isFromView740M4) {
                Intent intent = new Intent();
                // The key record and both origin flags are passed on, so the next page can keep
                // routing back to the same origin. The target page id comes from the page
                // metadata's update button.
                intent.putExtra("ARG_KEY_EBO", getKeyEbo());
                intent.putExtra("isFromView710M2", isFromView710M2);
                intent.putExtra("isFromView740M4", isFromView740M4);
                final String pageId = getCgPage().getUpdateButton().getNextPage().getPageId();
                getCgContext().goToNextPage(this, getAppMeta().getAppCode(), pageId, intent, 0);
                return true;
            }
        }
        return super.onOptionsItemSelected(itemId);
    }

    @Override
    protected void onChildPageButtonSelect(Intent intent, String pageId) {
        if ("List780M11".equals(pageId) || "List780M12".equals(pageId)) {
            CustWorkTimeSlotEbo ebo = getEbo();
            intent.putExtra("did", did);
            intent.putExtra("timeSlotOid", ebo.timeSlotOid);
        }
        getCgContext().goToNextPage(this, getAppMeta().getAppCode(), pageId, intent, 0);
    }

    @Override
    protected void onDeleteSuccessGoToNextPage(Fragment fragment, CgPage page, Intent intent, int requestCode) {
        // After a delete made from an origin page that reports RESULT_ENTITY_DELETED, this goes to
        // that origin view with RESULT_ENTITY_UPDATED. If both flags are set, View710M2 wins. All
        // other cases use the parent's routing.
        if ((isFromView710M2 || isFromView740M4) && requestCode == RequestCodeStore.RESULT_ENTITY_DELETED) {
            getCgContext().goToNextPage(this, getCgPage().getApp().getAppCode(), isFromView710M2 ? "View710M2" : "View740M4", intent, RequestCodeStore.RESULT_ENTITY_UPDATED);
        } else {
            super.onDeleteSuccessGoToNextPage(fragment, page, intent, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The parent handles the result first. Only RESULT_OK together with request code 324
        // triggers a reload here.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 324) {
                executeDataLoadingTask();
            }
        }
    }
}
