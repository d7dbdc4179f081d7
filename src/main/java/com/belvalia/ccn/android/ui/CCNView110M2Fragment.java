/*
 * Shows a user's clock-in and clock-out configuration as labels that only admins can click. Once
 * the views are bound, afterViews caches localized headers and starts GetPersonalClockCfgTask.
 * That task fetches the configuration for the current domain in the background and, on success,
 * hands the parsed result to reloadUI. reloadUI converts each stored time into the domain's time
 * zone with CCNUtil, marks times that fall on another day, and makes the labels clickable only
 * when isAdmin is set. The CCNView110M2Fragment_ subclass fills the labels and the isAdmin, tid
 * and setting fields, and it calls afterViews and clockInfo.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.ClockCfgQueryBean;
import com.belvalia.ccn.android.data.LocationEnum;
import com.belvalia.ccn.android.data.PunchFreqEnum;
import com.belvalia.ccn.android.data.UserLocationEnum;
import com.belvalia.ccn.android.data.WeekEnum;
import com.belvalia.ccn.android.resource.CCN110MRsc;
import com.belvalia.lve.android.ui.utils.LveUtils;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.List;

public class CCNView110M2Fragment extends CCNView110M2CoreFragment {

    /**
     * These labels are bound from the layout by the subclass and set back to null when the view is
     * destroyed, which is why reloadUI checks clockTimeZone first.
     */
    protected TextView clockInTime;
    protected TextView clockOutTime;
    protected TextView clockWeekTime;

    protected TextView clockType;
    protected TextView clockInStartTime;
    protected TextView clockInTimeEnd;
    protected TextView clockOutEndTime;
    protected TextView clockOutLatestTime;
    protected TextView clockTimeZone;
    protected View clockTimeInfo;

    protected TextView tv_allow_remote;

    /**
     * Passed as the base object to ClockCfg.parse when a fetch result arrives.
     */
    private ClockCfg clockCfg;

    private String[] cardTypeList;

    private int hourInterval = 1 ;
    private int minuteInterval = 5 ;

    private String timeZoneHeader;
    private String workStartTimeHeader;
    private String workEndTimeHeader;
    private String workWeekTimeHeader;
    /**
     * Localized time-zone name from the last successful fetch; while it is null, reloadUI shows
     * the raw domainTimeZone value instead.
     */
    private String domainTimeZoneL10n = null;

    /**
     * Injected before onCreate; supplies the domain id used as the request key.
     */
    SkyMobileSetting setting;

    String tid;

    /**
     * Read from the fragment arguments; decides whether the labels become clickable in reloadUI.
     */
    boolean isAdmin;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Must run after the labels are bound, because the fetch it starts ends in reloadUI writing to
     * them; the header strings are read first so they exist before that callback.
     */
    public void afterViews() {
        cardTypeList = PunchFreqEnum.getAllEnumLocalizedName(getActivity());
        timeZoneHeader = getString(R.string.ccn_101m_1_listItem_timezone);
        workStartTimeHeader = getString(R.string.ccn_101m_1_listItem_workStartTime);
        workEndTimeHeader = getString(R.string.ccn_101m_1_listItem_workEndTime);
        workWeekTimeHeader = getString(R.string.ccn_101m_1_listItem_workDays);
        // The request key is the current domain id, not the tid argument.
        new GetPersonalClockCfgTask(getActivity()).execute(setting.getCurrentDomainId());
    }

    /**
     * Runs the REST call off the UI thread with a progress indicator, then applies the result on
     * the UI thread.
     */
    private class GetPersonalClockCfgTask extends AccAsyncTask<String, Void, RestResult<ClockCfgEbo>> {

        public GetPersonalClockCfgTask(Context ctx) {
            super(ctx);
            setShowProgress(true);
        }

        @Override
        protected RestResult<ClockCfgEbo> doInBackground(String... params) {
            // params[0] is the domain id passed to execute, wrapped as the tid of the request Ids.
            Ids ids = new Ids().tid(params[0]);

            CCN110MRsc rsc = RestRscHolder.getObjectMap(CCN110MRsc.class);
            return rsc.getPersonalClockCfgSync(ids);
        }

        @Override
        protected void onPostExecute(RestResult<ClockCfgEbo> result) {
            super.onPostExecute(result);
            // On failure nothing changes, so the labels keep their previous text.
            if (result.isSuccess()) {
                ClockCfg oldClockCfg = clockCfg;
                ClockCfg newClockCfg = ClockCfg.parse(clockCfg, result.getEntity());

                //set domain day light time zone
                domainTimeZoneL10n = result.getEntity().domainTimeZoneL10n;

                reloadUI(newClockCfg);
            }
        }
    }

    private void reloadUI(ClockCfg clockCfg){
        // Skips all work when the configuration is null or the view has already been destroyed.
        if(clockCfg != null && clockTimeZone != null) {

            if (domainTimeZoneL10n != null) {
                clockTimeZone.setText(timeZoneHeader + " " + domainTimeZoneL10n);
            } else {
                clockTimeZone.setText(timeZoneHeader + " " + clockCfg.domainTimeZone);
            }
            String workStartTime = CCNUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.workStartTime, clockCfg.domainTimeZone);
            String workEndTime = CCNUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.workEndTime, clockCfg.domainTimeZone);

            // clock-in/out ranges are stored as "start~end"
            String clockInEarliestTime = CCNUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.clockInTime.substring(0, clockCfg.clockInTime.lastIndexOf("~")).replace("\"", ""), clockCfg.domainTimeZone);
            // Each range's start is the text before the last "~" and its end the text after it,
            // with double quotes stripped; for example "\"22:00\"~\"02:00\"" gives 22:00 and
            // 02:00, each then shifted to the domain time zone.
            String clockInLatestTime = CCNUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.clockInTime.substring(clockCfg.clockInTime.lastIndexOf("~") + 1, clockCfg.clockInTime.length()).replace("\"", ""), clockCfg.domainTimeZone);
            String clockOutEarliestTime = CCNUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.clockOutTime.substring(0, clockCfg.clockOutTime.lastIndexOf("~")).replace("\"", ""), clockCfg.domainTimeZone);
            String clockOutLatest = CCNUtil.getChangeTimeZoneHhmmWithDayLight(clockCfg.clockOutTime.substring(clockCfg.clockOutTime.lastIndexOf("~") + 1, clockCfg.clockOutTime.length()).replace("\"", ""), clockCfg.domainTimeZone);

            clockInTime.setText(workStartTimeHeader +   " " + workStartTime);
            clockOutTime.setText(workEndTimeHeader + " " + workEndTime);
            clockWeekTime.setText(workWeekTimeHeader + " " + buildWorkDay(clockCfg.weeklyWorkDay));

            clockType.setText(PunchFreqEnum.getEnum(clockCfg.frequency).toString(getActivity()));


            // These Hhmm values of the converted strings are compared below to decide which times
            // fall on another calendar day.
            Hhmm workStartHhmm = new Hhmm(workStartTime);
            Hhmm clockInStartHhmm = new Hhmm(clockInEarliestTime);
            Hhmm clockInEndHhmm = new Hhmm(clockInLatestTime);
            Hhmm clockOutStartHhmm = new Hhmm(clockOutEarliestTime);
            Hhmm clockOutEndHhmm = new Hhmm(clockOutLatest);

            // A clock-in window that starts later than work start is taken to open the day before;
            // for example, with work start 08:00 and earliest clock-in 23:00, the label shows
            // 23:00 with the day-before text.
            if (clockInStartHhmm.compareTo(workStartHhmm) > 0) {
                clockInStartTime.setText(getString(R.string.abs_system_common_txt_dayBefore, clockInEarliestTime));
            } else {
                clockInStartTime.setText(clockInEarliestTime);
            }

            // The next three checks compare against the earliest clock-in time, and any time
            // earlier than it gets the next-day text; so for a window from 22:00 to 02:00, 02:00
            // is shown as the next day.
            if (clockInStartHhmm.compareTo(clockInEndHhmm)> 0) {
                clockInTimeEnd.setText(getString(R.string.abs_system_common_txt_nextDay, clockInLatestTime));
            } else {
                clockInTimeEnd.setText(clockInLatestTime);
            }

            // clockOutEndTime receives the earliest clock-out time and clockOutLatestTime the
            // latest one.
            if (clockInStartHhmm.compareTo(clockOutStartHhmm)> 0) {
                clockOutEndTime.setText(getString(R.string.abs_system_common_txt_nextDay, clockOutEarliestTime));
            } else {
                clockOutEndTime.setText(clockOutEarliestTime);
            }

            if (clockInStartHhmm.compareTo(clockOutEndHhmm)> 0) {
                clockOutLatestTime.setText(getString(R.string.abs_system_common_txt_nextDay, clockOutLatest));
            } else {
                clockOutLatestTime.setText(clockOutLatest);
            }

            // Clickability follows isAdmin again on every reload.
            clockInTime.setClickable(isAdmin);
            clockOutTime.setClickable(isAdmin);

            clockWeekTime.setClickable(isAdmin);
            // Remote punching is shown as allowed when the limit is AllOtherCity, or when both the
            // user's location and the limit are OtherCity.
            if(clockCfg.limitLocation == LocationEnum.AllOtherCity  || (clockCfg.ccnLocation == UserLocationEnum.OtherCity && clockCfg.limitLocation == LocationEnum.OtherCity)){
                tv_allow_remote.setText(R.string.abs_system_boolean_true);
            } else {
                tv_allow_remote.setText(R.string.abs_system_boolean_false);
            }
            clockType.setClickable(isAdmin);
            clockInStartTime.setClickable(isAdmin);
            clockInTimeEnd.setClickable(isAdmin);
            clockOutEndTime.setClickable(isAdmin);
            clockOutLatestTime.setClickable(isAdmin);
        }
    }

    /**
     * Maps each comma-separated day code through WeekEnum to its localized name and joins them
     * with ", "; for two codes the loop builds "A, B, ", and the final substring cuts at the last
     * comma to give "A, B".
     */
    private String buildWorkDay(String workDayStr) {
        String str = "";
        String[] strs = workDayStr.split(",");
        try {
            for (int i = 0; i < strs.length; i ++) {
                str += WeekEnum.getEnum(strs[i]).toString(getActivity()) + ", ";
            }
        } catch (Exception ex) {
            // If a code cannot be mapped, the names built so far are returned as they are, still
            // ending in ", ".
            return str;
        }
        str = str.substring(0, str.lastIndexOf(","));
        return str;
    }

    /**
     * Injected by the subclass; reloadUI itself calls CCNUtil's static methods.
     */
    CCNUtil ccnUtil;

    /**
     * Called when the time-info view is tapped; shows the dialog that explains work hours.
     */
    protected void clockInfo() {
        showInfoDialog();
    }

    private void showInfoDialog() {
        LveUtils.showDialog(getActivity(), R.string.ccn_101m_1_ppContent_workHours);
    }

    /**
     * Sends an empty query bean and returns only the first row, or null when the page is empty.
     */
    @Override
    protected ClockCfgEbo queryEntityByCustomQueryBG(Ids ids) {
        ClockCfgQueryBean queryBean = new ClockCfgQueryBean();

        CCN110MRsc rsc = getRsc();
        RestResult<Page<ClockCfgEbo>> result = rsc.execute110M2FromMenuSync(queryBean, ids);
        Page<ClockCfgEbo> page = result.getEntity();
        List<ClockCfgEbo> rs = page.getList();
        if (rs.isEmpty()) {
            return null;
        }
        return rs.get(0);
    }
}
