/*
 * Drives the overtime request form: binding fills the start and end date pickers, the start and
 * end time fields and the duration text from the entity, then wires listeners that keep working
 * copies of the dates and times current. Each accepted change to a date or time starts a
 * GetDurationTask. That task sends the current dates, times and duration to calcOtInfoSync in the
 * background. On success it writes the returned end date, end time, duration and time choice lists
 * back into the working copies and widgets. One picker dialog serves both time fields, and on save
 * the tracked times are copied into the entity before a successful save moves to the next page.
 */
package com.belvalia.ots.android.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.codegen.utils.Task;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.codegen.widget.CgTextView;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.lve.android.ui.utils.LveUtils;
import com.belvalia.ots.android.data.OtInfoArgData;
import com.belvalia.ots.android.data.OtInfoData;
import com.belvalia.ots.android.data.OvertimeReqEbo;
import com.belvalia.ots.android.resource.OTS101MRsc;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.widget.TimePickerView;
import com.ralvovo.ama.widget.TimePickerView_;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class OTSCreate101M4Fragment extends OTSCreate101M4CoreFragment {
    /**
     * Working copies of the form values: set from the entity on binding, changed by the listeners
     * and by updateUi, and read by GetDurationTask when it builds its request.
     */
    String duration, startTime, endTime;
    CgTextView sp_startTime, sp_endTime,tv_duration;
    CgDateTimePicker picker_startDate, picker_endDate;
    CalDate startDate,endDate;
    /**
     * Choices offered by the time picker for each field; updateUi replaces a list only when the
     * calculation returns a non-null one.
     */
    List<Hhmm> otStartHhmmObjList,otEndHhmmObjList;
    CgSpinner sp_type;

    @Override
    protected void bindDataToUI(final OvertimeReqEbo data,
            Map<String, List<?>> lefMap, View containerView) {
        super.bindDataToUI(data, lefMap, containerView);
        // The base class binding runs first; with no entity, nothing below is wired and the
        // working copies stay unset.
        if (data == null) {
            return;
        }
        duration = data.otDurationUi;
        startDate = data.otStartDate;
        endDate = data.otEndDate;
        startTime = data.otStartHhmmStr;
        endTime = data.otEndHhmmStr;
        otStartHhmmObjList = data.otStartHhmmObjList;
        otEndHhmmObjList = data.otEndHhmmObjList;

        // A single time picker view and dialog are shared by both time fields; each field's click
        // rebinds the picker with its own choice list and current value before showing it.
        final TimePickerView timePickerView = TimePickerView_.build(getContext());
        sp_startTime = (CgTextView) containerView.findViewById(R.id.spinner_startTime);
        sp_endTime = (CgTextView) containerView.findViewById(R.id.spinner_endTime);
        picker_startDate=(com.belvalia.codegen.widget.CgDateTimePicker)containerView.findViewById(R.id.ots_create101m4_field_otstartdate);
        picker_endDate=(com.belvalia.codegen.widget.CgDateTimePicker)containerView.findViewById(R.id.ots_create101m4_field_otenddate);
        sp_type = (CgSpinner) containerView.findViewById(R.id.ots_create101m4_field_compensationtype);
        tv_duration = (CgTextView) containerView.findViewById(R.id.ots_create101m4_field_otdurationui);
        // When compensation is disabled, the spinner is locked and shows the entity's type if it
        // has one; a null disableCompensation counts as enabled.
        if(data.disableCompensation!=null && data.disableCompensation){
            if(data.compensationType!=null){
                sp_type.setValue(data.compensationType);
            }
            sp_type.setEnabled(false);
        }
        final DialogHelper helper = new DialogHelper(getContext(),
                        DialogTypeEnum.DialogType.Two_Button_Horizontal, timePickerView);
        // Button 1 of the two-button dialog confirms the chosen time; the dialog is dismissed at
        // the end whether or not a value was applied.
        helper.getButton(1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Hhmm hhmm = timePickerView.getValue();
                if(hhmm!=null){
                    Object o = sp_startTime.getTag();
                    if(o!=null){
                        Integer type = (Integer) o;
                        // Tag 0: a changed start time updates startTime and recalculates with
                        // isResetEndTime true, and the field shows the chosen time even when it is
                        // unchanged.
                        if(type==0){
                            if(isNotSameDate(sp_startTime.getValue(),hhmm.toString())){
                                startTime = hhmm.toString();
                                new GetDurationTask(OTSCreate101M4Fragment.this, true).execute();
                            }
                            sp_startTime.setValue(hhmm);
                        }else if(type==1){
                            if(isNotSameDate(sp_endTime.getValue(),hhmm.toString())){
                                // The new end time is checked against the start using the current
                                // start and end dates; if the end is earlier, a warning shows and
                                // endTime and the field stay as they were. Example: start 18:30
                                // and end 17:00 on the same day puts the end before the start, so
                                // the warning shows.
                                Boolean isEndBeforBeg = isEndDateBeforeFromDate(startDate,endDate,startTime,hhmm.toString());
                                if(isEndBeforBeg){
                                    LveUtils.showDialog(getActivity(), R.string.ots_system_warn_checkEndDate);
                                }else{
                                    endTime = hhmm.toString();
                                    new GetDurationTask(OTSCreate101M4Fragment.this, false).execute();
                                    sp_endTime.setValue(hhmm);

                                }
                            }
                        }
                    }


                }
                helper.dismiss();
            }
        });
        sp_startTime.setValue(data.otStartHhmmStr);
        sp_startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp_startTime.setTag(0);//0表示开始时间，1表示结束时间
                timePickerView.bindData(otStartHhmmObjList, sp_startTime.getValue().toString());
                helper.show();
            }
        });

        sp_endTime.setValue(data.otEndHhmmStr);
        sp_endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end field also stores its tag on sp_startTime, because the OK handler reads
                // the tag only from sp_startTime; 1 selects the end-time branch.
                sp_startTime.setTag(1);
                timePickerView.bindData(otEndHhmmObjList, sp_endTime.getValue().toString());
                helper.show();
            }
        });


        // A picker is preset only when the entity has that date; a null date leaves the picker
        // untouched.
        if(data.otStartDate!=null){
            picker_startDate.setValue(data.otStartDate);
        }
        if(data.otEndDate!=null){
            picker_endDate.setValue(data.otEndDate);
        }

        picker_startDate.setOnValueChangeListener(new CgWidget.OnValueChangeListener(){
            @Override
            public void onValueChange(Object oldValue, Object newValue) {
                // A start date change is taken only if it differs from the old value; it
                // recalculates with isResetEndTime true and, unlike the end date, is not checked
                // for order.
                if(isNotSameDate(oldValue,newValue)){
                    startDate =  (CalDate)newValue;
                    new GetDurationTask(OTSCreate101M4Fragment.this, true).execute();
                }
            }
        });
        picker_endDate.setOnValueChangeListener(new CgWidget.OnValueChangeListener(){
            @Override
            public void onValueChange(Object oldValue, Object newValue) {
                if(isNotSameDate(oldValue,newValue)){
                            // The end date is checked with the current start date, start time and
                            // end time. If the end would fall before the start, the warning shows
                            // and the picker is set back to oldValue. Otherwise endDate is updated
                            // and the calculation runs with isResetEndTime false.
                            Boolean isEndBeforBeg = isEndDateBeforeFromDate(startDate,(CalDate)newValue,startTime,endTime);
                            if(isEndBeforBeg){
                                LveUtils.showDialog(getActivity(), R.string.ots_system_warn_checkEndDate);
                                picker_endDate.setValue(oldValue);
                            }else{
                                endDate = (CalDate)newValue;
                                new GetDurationTask(OTSCreate101M4Fragment.this, false).execute();

                            }
                    }
                }
            });
    }


    @Override
    protected void collectDataFromUI(Object data) throws ValidationException {
        // After the base class collects its fields, the two times are written from the working
        // copies, since the time fields are set from the dialog and tracked in startTime and
        // endTime.
        super.collectDataFromUI(data);
        OvertimeReqEbo updatedData = (OvertimeReqEbo) data;
        if (updatedData != null) {
            updatedData.otEndHhmmStr = endTime;
            updatedData.otStartHhmmStr = startTime;
        }
    }



    @Override
    protected void onSaveEntitySuccess(final OvertimeReqEbo entity) {
        hideSoftKeyboard();
        Intent intent = new Intent();
        // The saved entity is put under both RESULT_EBO and ARG_KEY_EBO, along with this page's
        // id, before moving to the next page.
        intent.putExtra("RESULT_EBO", entity);
        intent.putExtra("ARG_KEY_EBO", entity);
        intent.putExtra("ARG_FROM_PAGE_ID",this.getCgPage().getPageId());
        goToNextPage(intent);
    }

    @Override
    protected RestResult<OvertimeReqEbo> saveEntityBG(
            final OvertimeReqEbo data, final Ids ids) {
        return getRsc().saveFromCreate101M4Sync(data, ids);
    }

    /**
     * Returns true when newValue counts as a change. It returns false for a null newValue, for a
     * CalDate old value with the same string form as the new one, and for a String old value equal
     * to it. Anything else is true, including a null old value or one of another type. Example:
     * two equal strings give false, so no recalculation starts.
     */
    private boolean isNotSameDate(Object oldValue,Object newValue){
        if(newValue==null){
            return false;
        }else{
            if(oldValue instanceof CalDate){
                String oldObj = oldValue.toString();
                String newObj = newValue.toString();
                if(oldObj.equals(newObj)){
                    return false;
                }
            }else if(oldValue instanceof String){
                if(oldValue.equals(newValue)){
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Combines each date with its time and tests whether the end instant is strictly before the
     * start; an end equal to the start is not before, so it passes.
     */
    private boolean isEndDateBeforeFromDate(CalDate beginDate,CalDate endDate,String beginDateStr,String endDateStr){
        Hhmm beginTime =  new  Hhmm(beginDateStr);
        Hhmm endTime =  new  Hhmm(endDateStr);

        Calendar beginCal = getCalFormatTime(beginTime,beginDate);
        Calendar endCal = getCalFormatTime(endTime,endDate);

        return endCal.before(beginCal);
    }
    private Calendar getCalFormatTime(Hhmm disHhmm,CalDate date){
        // Starts from the date's full time value and overwrites hour (as HOUR_OF_DAY, 0–23),
        // minute and second; parseInt throws if an Hhmm part is not numeric. CalDate is passed to
        // setTime, so it is a java.util.Date.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(disHhmm.getHour()));
        c.set(Calendar.MINUTE, Integer.parseInt(disHhmm.getMinute()));
        c.set(Calendar.SECOND, 0);

        return c;
    }

    /**
     * Background recalculation of the overtime figures; isResetEndTime is passed into the request,
     * true after start changes and false after end changes.
     */
    protected class GetDurationTask extends Task<Object, Void, RestResult> {

        boolean isResetEndTime;

        public GetDurationTask(Fragment fragment,boolean isResetEndTime) {
            super(fragment);
            this.isResetEndTime = isResetEndTime;
        }

        @Override
        protected RestResult run(Object... params) {
            // Builds the request from the fragment's working copies as they are when run()
            // executes, with the tenant id from the context.
            Ids ids = new Ids().tid(getCgContext().getTenantId());
            OtInfoArgData otInfoArgData = new OtInfoArgData();
            otInfoArgData.otDurationUi  = duration;
            otInfoArgData.otStartDate = startDate;
            otInfoArgData.otEndDate = endDate;
            otInfoArgData.otStartHhmmStr = startTime;
            otInfoArgData.otEndHhmmStr = endTime;
            otInfoArgData.isResetEndTime = isResetEndTime;
            return getRsc().calcOtInfoSync(otInfoArgData, ids);
        }

        @Override
        protected void onPostExecute(RestResult result) {
            // Results are applied only while the fragment still has an activity and the call
            // succeeded; a failed result leaves the form unchanged.
            if (OTSCreate101M4Fragment.this.getActivity() != null && result.isSuccess()) {
                OtInfoData r= (OtInfoData)result.getEntity();
                updateUi(r);
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Choice lists change only when non-null, while duration, end date and end time are
     * overwritten and pushed to their widgets even when they are null.
     */
    private void updateUi(OtInfoData data){
        if(data.otStartHhmmObjList!=null){
            otStartHhmmObjList = data.otStartHhmmObjList;
        }
        if(data.otEndHhmmObjList!=null){
            otEndHhmmObjList = data.otEndHhmmObjList;
        }
        duration = data.otDurationUi;
        endDate = data.otEndDate;
        endTime = data.otEndHhmmStr;

        picker_endDate.setValue(endDate);
        sp_endTime.setValue(endTime);
        tv_duration.setValue(duration);
    }



}
