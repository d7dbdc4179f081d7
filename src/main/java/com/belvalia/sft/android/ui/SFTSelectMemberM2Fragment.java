/*
 * Specialises member selection for one day shift: it lists candidate members, tags each with the
 * other shifts they hold that day, and on Done assigns the checked members to this shift. bgLoad
 * fetches that day's calendar for the shift type and passes it to handleResult, which builds the
 * option list and hands it to onLoadingComplete. onDoneClicked builds a schedule request from the
 * day and time range of dayShiftEbo and sends it through ScheduleTask, which closes the activity
 * with RESULT_OK on success. dayShiftEbo must be set before either path runs.
 */
package com.belvalia.sft.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.sft.android.data.CalItemData;
import com.belvalia.sft.android.data.DayEntryListCalendarArgData;
import com.belvalia.sft.android.data.DayEntryScheduleArgData;
import com.belvalia.sft.android.data.DayShiftEbo;
import com.belvalia.sft.android.data.DayShiftPartialData;
import com.belvalia.sft.android.data.MbrScheduleData;
import com.belvalia.sft.android.data.ScheduleResultData;
import com.belvalia.sft.android.resource.SFT101MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.ui.SelectAssigneeData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.Y6dRg;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SFTSelectMemberM2Fragment extends SFTSelectMemberFragment {

    /**
     * The shift being filled; it supplies the day, time range, shift id and shift type id for both
     * the calendar query and the schedule request.
     */
    protected DayShiftEbo dayShiftEbo;

    @Override
    protected void bgLoad() {
        Ids ids = new Ids();
        ids.tid(tid);

        // Queries a single day, with dayShiftEbo.day as both start and end, using an empty member
        // list and the shift's type id.
        DayEntryListCalendarArgData dayEntryListCalendarArgData = new DayEntryListCalendarArgData();
        dayEntryListCalendarArgData.shiftTypeOid = dayShiftEbo.shiftTypeOid;
        dayEntryListCalendarArgData.memberUidList = new ArrayList<String>();
        dayEntryListCalendarArgData.dateRange = new Y6dRg(dayShiftEbo.day, dayShiftEbo.day);

        // A synchronous call, so it must run off the main thread; a null result or an empty entity
        // still produces the member list, only without shift descriptions.
        RestResult<List<CalItemData>> result = RestRscHolder.getObjectMap(SFT101MRsc.class).listCalendarSync(dayEntryListCalendarArgData, ids);
        handleResult(result);
    }

    private void handleResult(RestResult<List<CalItemData>> result) {
        // Sorts the field's list in place, so the new order persists; originUidList must be
        // non-null at this point.
        Collections.sort(originUidList, comparator2);

        List<SelectOptionItem> selectOptionItemList = new ArrayList<SelectOptionItem>();
        for (String uid : originUidList) {
            StringBuilder assignedShift = new StringBuilder();

            // Each uid gets a new item, which is marked selected only if that uid appears in
            // selectUidList.
            SelectAssigneeData assigneeData = new SelectAssigneeData(did, tid, selectedTid);
            assigneeData.setName(CgUtils.getUserName(getActivity(), tid, uid));
            assigneeData.setUid(uid);
            if ( selectUidList != null && selectUidList.size() > 0) {
                if (selectUidList.contains(uid)) {
                    assigneeData.setSelected(true);
                }
            }
            if (result != null && result.getEntity() != null && result.getEntity().size() > 0) {

                // Only the first calendar item is read, which matches the one-day range requested
                // in bgLoad.
                List<DayShiftPartialData> dayShiftPartialDataList = result.getEntity().get(0).dayShiftList;

                if (dayShiftPartialDataList != null) {
                    for (DayShiftPartialData data : dayShiftPartialDataList) {

                        // Collects the other shifts that include this member, leaving out the
                        // shift being edited. For example, a member in Early and Late while Late
                        // is edited gets Early; a member in Early, Night and Late gets Early,
                        // Night.
                        if (data.memberUidList != null && data.memberUidList.contains(uid) && !dayShiftEbo.shiftOid.equals(data.shiftOid)) {
                            if (assignedShift.length() > 0) {
                                assignedShift.append(", ");
                            }
                            assignedShift.append(data.shiftName);
                        }
                    }
                }
            }
            // Members with no other shift that day keep the item's default description.
            if (StringUtil.isNonEmpty(assignedShift.toString())) {
                assigneeData.setSubDescription(assignedShift.toString());
            }
            selectOptionItemList.add(assigneeData);
        }

        // Always passes a null error, so the list is shown even when the calendar data is missing.
        onLoadingComplete(selectOptionItemList, null);
    }

    @Override
    protected void onDoneClicked() {
        List<String> uidList = getCheckedItemUid();

        // Only the time of day is kept from these parses; the date fields are replaced below from
        // dayShiftEbo.day.
        Date startTime = DateUtil.parseDateWithZoneFromString(dayShiftEbo.range.getStart().toString(), "HH:mm");
        Date endTime = DateUtil.parseDateWithZoneFromString(dayShiftEbo.range.getEnd().toString(), "HH:mm");

        Calendar screenCal = Calendar.getInstance();
        screenCal.setTime(dayShiftEbo.day);

        Calendar startCal  = Calendar.getInstance();
        startCal.setTime(startTime);
        startCal.set(Calendar.YEAR, screenCal.get(Calendar.YEAR));
        startCal.set(Calendar.MONTH, screenCal.get(Calendar.MONTH));
        startCal.set(Calendar.DAY_OF_MONTH, screenCal.get(Calendar.DAY_OF_MONTH));

        // An end time earlier than the start is rolled to the next day, so overnight shifts end
        // after they start.
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(endTime);
        endCal.set(Calendar.YEAR, screenCal.get(Calendar.YEAR));
        endCal.set(Calendar.MONTH, screenCal.get(Calendar.MONTH));
        endCal.set(Calendar.DAY_OF_MONTH, screenCal.get(Calendar.DAY_OF_MONTH));
        // before is strict, so a 22:00 to 06:00 shift on the 5th becomes the 5th at 22:00 to the
        // 6th at 06:00, while equal start and end times stay on the same day.
        if (endCal.before(startCal)) {
            endCal.add(Calendar.DAY_OF_MONTH, 1);
        }

        DayEntryScheduleArgData arg = new DayEntryScheduleArgData();
        List<MbrScheduleData> mbrScheduleDataList = new ArrayList<MbrScheduleData>();
        MbrScheduleData mbrScheduleData = new MbrScheduleData();
        // A single schedule entry holds all checked uids for this shift; if nothing is checked,
        // the entry is still sent with an empty member list.
        mbrScheduleData.dateRange = new Y6dRg(new CalDate(startCal.getTime()), new CalDate(endCal.getTime()));
        mbrScheduleData.shiftOid = dayShiftEbo.shiftOid;
        mbrScheduleData.memberUidList = uidList;
        mbrScheduleDataList.add(mbrScheduleData);
        arg.shiftTypeOid = dayShiftEbo.shiftTypeOid;
        arg.scheduleDataList = mbrScheduleDataList;

        new ScheduleTask(getActivity()).execute(arg);
    }

    private class  ScheduleTask extends AccAsyncTask<DayEntryScheduleArgData, Void, RestResult<ScheduleResultData>> {

        public ScheduleTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<ScheduleResultData> doInBackground(DayEntryScheduleArgData... args) {
            // tid is read from the enclosing fragment on the background thread when the task runs.
            Ids ids = new Ids().tid(tid);
            return RestRscHolder.getObjectMap(SFT101MRsc.class).scheduleSync(args[0], ids);
        }

        @Override
        protected void onPostExecute(RestResult<ScheduleResultData> result) {
            super.onPostExecute(result);
            // The fragment may be detached by the time the task completes; in that case there is
            // no activity to finish. On failure the picker stays open, the error having been shown
            // by the global REST error handler.
            if (getActivity() == null || !result.isSuccess()) {
                return;
            }
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            getActivity().finish();
        }

    }

}
