/*
 * Shows a month calendar of day shifts for one chosen shift type, with an optional member filter,
 * and lists the selected day's shift entries below it. afterViews decides admin mode from the
 * arguments and loads the visible shift types synchronously. handleShiftResult picks a default
 * type, handleMemberResult picks a default member, and each choice leads to listCalendar, which
 * fetches the month's calendar items and fills both the calendar marks and the day list.
 * currentMonthData and currentDayData keep the last fetched month and its selected-day rows, so
 * tapping a date re-filters locally without a request. Month scrolling, pull-to-refresh, the empty
 * view and results from other pages all lead back to listCalendar.
 */
package com.belvalia.sft.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.sft.android.data.CalItemData;
import com.belvalia.sft.android.data.DayEntryListCalendarArgData;
import com.belvalia.sft.android.data.DayShiftEbo;
import com.belvalia.sft.android.data.DayShiftPartialData;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.data.ShiftTypeListMemberShiftTypeArgData;
import com.belvalia.sft.android.resource.SFT101MRsc;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.util.BottomListDialog;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.haibin.calendarview.Calendar;
import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;
import com.ralvovo.ama.data.AccessRole;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.calendar.CalendarListView;
import com.ralvovo.ama.widget.calendar.CalendarViewer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener for day-list rows and as the calendar's date-selection
 * listener. The package-private view fields, bam and sftUtils are read here but never assigned, so
 * they must be set before afterViews runs.
 */
public class SFTCustom101M4Fragment extends SFTCustom101M4CoreFragment implements AdapterView.OnItemClickListener, CalendarViewer.OnDateSelectedListener {
    private final static Logger                               logger                   = LoggerFactory.getLogger(SFTCustom101M4Fragment.class);
    DisplayNameRetriever                                      displayNameRetriever     = DisplayNameRetriever.INSTANCE;
    RelativeLayout                                            shiftFilter;
    TextView                                                  shiftHint;
    RelativeLayout                                            memberFilter;
    TextView                                                  memberHint;
    CalendarViewer                                            calendarViewer;

    private View                                              option_edit;
    private CalendarListView                                  calendarListView;
    private PDRListView                                       pdrListView;
    private String                                            tid;
    private Ids                                               ids;
    private ShiftTypeEbo                                      shiftTypeEbo;
    private String                                            myUid;
    /**
     * is admin mode
     */
    private boolean                                           isAdmin                  = false;
    BuddyAccountManager                                       bam;
    private List<CalItemData>                                 currentMonthData;           // user selected month data
    private List<DayShiftPartialData>                         currentDayData;             // user selected day data
    private CalendarListView.CalendarListAdapter<DayShiftPartialData, SFTCustom101M4ItemView_> listAdapter;
    /**
     * Index into the shift type list from the last load, also used as the preselected row of the
     * shift dialog.
     */
    private int                                               shiftSelectIndex         = 0;
    /**
     * 0 means all members; any other value n points to memberUidList.get(n - 1), because the
     * dialog list puts the all-members row first.
     */
    private int                                               memberSelectIndex        = 0;
    /**
     * Reset in afterViews so that the first month-change callback only records the initial year
     * and month and does not schedule a reload.
     */
    private boolean                                           isFirstIn                = true;
    /**
     * Used only to debounce month-change reloads through mRunnable.
     */
    private Handler                                           mHandler                 = new Handler();

    SFTUtils                                                  sftUtils;

    /**
     * The order matters. initPreConditions fills ids and myUid, which loadShiftTypes needs.
     * findViews creates calendarListView, listAdapter and option_edit, which handleShiftResult,
     * checkEditMode and listCalendar use. addListeners runs last, after the first load.
     */
    protected void afterViews() {
        isFirstIn = true;
        isAdmin = isAdmin();
        initPreConditions();
        findViews();
        loadShiftTypes(isAdmin);
        addListeners();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the role on every resume and reloads only when admin mode flipped, since admins
        // get every shift type and others only their own.
        boolean tempIsAdmin = isAdmin();
        if (isAdmin != tempIsAdmin) {
            isAdmin = tempIsAdmin;
            loadShiftTypes(isAdmin);
        }
    }

    /**
     * An empty string means no member filter; listCalendar then leaves memberUidList out of the
     * request.
     */
    private String curMemberUid;
    /**
     * curYear and curMonth hold the last values from the month-change listener and are passed to
     * the edit page.
     */
    private int    curYear;
    private int    curMonth;
    private String did;

    /**
     * Caches the domain id, which is the key for the remembered shift type, along with the tenant
     * id, the user's uid, and an Ids carrying the tenant id that every resource call receives.
     */
    private void initPreConditions() {
        Context ctx = getActivity();
        did = SkyMobileSetting_.getInstance_(ctx).getCurrentDomainId();
        tid = getCgContext().getTenantId();
        myUid = bam.getUid();
        ids = new Ids();
        ids.tid(tid);
    }

    /**
     * Lets handleListCalendarResult choose the calendar's shrunk or expanded state on the first
     * applied result only; later loads leave the state alone.
     */
    private boolean oneTime = true;

    /**
     * The adapter builds item views of class SFTCustom101M4ItemView_ from DayShiftPartialData rows
     * and gets the tenant id through the bundle. Load-more is off because each request already
     * covers the whole month view, and pull-to-refresh re-runs listCalendar.
     */
    private void findViews() {
        calendarListView = calendarViewer.getContentView();
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        listAdapter = new CalendarListView.CalendarListAdapter<DayShiftPartialData, SFTCustom101M4ItemView_>(getActivity(), SFTCustom101M4ItemView_.class, DayShiftPartialData.class, bundle);
        calendarViewer.setOnDateSelectedListener(this);
        pdrListView = calendarListView.getPdrListView();
        pdrListView.setAdapter(listAdapter);
        pdrListView.setOnItemClickListener(this);
        pdrListView.setEnableLoadMore(false);
        pdrListView.setPDRListViewListener(pdrListViewListener);
        calendarListView.setCustomProgressBar(new LoadingEffectBridge(this));
        option_edit = getView().findViewById(R.id.option_edit);
    }

    /**
     * Admin mode comes only from the first entry returned by the role map's iterator: true when
     * its role code contains "Admin", so "ShiftAdmin" gives true and "Member" gives false. Missing
     * arguments, user info or roles give false.
     */
    private boolean isAdmin() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            SkyUserInfo skyUserInfo = (SkyUserInfo) bundle.getSerializable("skyUserInfo");
            if (skyUserInfo != null) {
                Map<String, ? extends AccessRole> roleMap = skyUserInfo.getDwebRoles();
                if (roleMap != null && roleMap.size() > 0) {
                    Map.Entry<String, ? extends AccessRole> entry = roleMap.entrySet().iterator().next();
                    String code = entry.getValue().getRoleCode();
                    return code.contains("Admin");
                }
            }
        }
        return false;
    }

    /**
     * The edit option shows only for admins and only when enabled, which handleShiftResult sets to
     * mean at least one shift type was loaded.
     */
    private void checkEditMode(boolean enabled) {
        if (isAdmin) {
            option_edit.setVisibility((enabled) ? View.VISIBLE : View.GONE);
        } else {
            option_edit.setVisibility(View.GONE);
        }
    }

    private void addListeners() {
        option_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Does nothing until a shift type is selected; otherwise it opens page Custom101M5
                // with the current type, member uid, year and month.
                if (shiftTypeEbo == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("ShiftTypeEbo", shiftTypeEbo);
                intent.putExtra("Member", curMemberUid);
                intent.putExtra("Year", curYear);
                intent.putExtra("Month", curMonth);

                getCgContext().goToNextPage(SFTCustom101M4Fragment.this, getCgPage().getApp().getAppCode(), "Custom101M5", intent, 0);
            }
        });
        calendarViewer.setOnMonthChangeListener(new CalendarViewer.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                curYear = year;
                curMonth = month;
                // The first callback after afterViews only records the year and month; the
                // calendar load comes from the shift and member selection chain instead.
                if (isFirstIn) {
                    isFirstIn = false;
                } else {
                    // reload only once the month stops changing
                    mHandler.removeCallbacks(mRunnable);
                    // Each change cancels the pending reload and schedules a new one 500 ms later,
                    // so swiping through three months quickly sends one request, for the last
                    // month.
                    mHandler.postDelayed(mRunnable, 500);
                }
            }
        });
        // Pulling down on the empty view also refetches, so an empty month can be refreshed even
        // without list rows.
        calendarListView.getEmptyViewFrame().setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {

            @Override
            public void onRefresh() {
                listCalendar(false);
            }
        });
    }

    /**
     * Both calls are synchronous: admins get all shift types, others only those listing myUid.
     * handleShiftResult then cascades into member selection and calendar loading before the
     * loading effect stops.
     */
    protected void loadShiftTypes(boolean isAdmin) {
        startLoadingEffect();
        RestResult<List<ShiftTypeEbo>> shiftResult = null;
        if (isAdmin) {
            shiftResult = ((SFT101MRsc) getRsc()).listAllShiftTypeSync(ids);
        } else {
            ShiftTypeListMemberShiftTypeArgData arg = new ShiftTypeListMemberShiftTypeArgData();
            arg.memberUid = myUid;
            shiftResult = ((SFT101MRsc) getRsc()).listMemberShiftTypeSync(arg, ids);
        }
        handleShiftResult(shiftResult);
        stopLoadingEffect();
    }

    /**
     * Set true when any loaded shift type lists the current user. It then decides whether a
     * passed-in or remembered type may override that membership, and whether an admin's pick is
     * remembered.
     */
    private boolean haveAnyShift = false;

    /**
     * A null or empty entity expands the calendar, shows the empty text and returns, leaving
     * shiftTypeEbo and the filters as they were.
     */
    protected void handleShiftResult(RestResult<List<ShiftTypeEbo>> shiftResult) {
        final List<ShiftTypeEbo> result = shiftResult.getEntity();
        checkEditMode(result != null && result.size() > 0);
        if ((result == null || result.size() == 0)) {
            calendarViewer.expand();
            calendarListView.showEmpty(true);
            calendarListView.setEmptyText(getString(R.string.sft_system_empPageContent_shiftCalendar));
            return;
        }

        // The selection and filter wiring run only while the activity is alive and not finishing.
        if (result.size() > 0 && getActivity() != null && !getActivity().isFinishing()) {
            // priority handle
            // if get last shift type selected and list not filtered and not conflict with roles.
            ShiftTypeEbo defaultSelection = null;
            // defaultIndex starts at the first record; the code treats a lastShiftTypeId of -1 as
            // nothing remembered for this domain.
            int defaultIndex = 0, lastShiftTypeId = sftUtils.getLastShiftType(did);
            if (StringUtil.isNonEmpty(myUid)) {
                for (ShiftTypeEbo shift : result) {
                    // first priority is shift records that related to you.
                    if (shift.memberUidList != null && shift.memberUidList.contains(myUid)) {
                        haveAnyShift = true;
                        defaultIndex = result.indexOf(shift);
                        break;
                    }
                }
                // filterItem is compared with each shiftTypeOid as a string. The remembered type
                // is consulted only when no filterItem was passed, and neither is consulted when
                // myUid is empty.
                String filterItem = getArguments() != null ? getArguments().getString("filterItem") : null;
                if (!StringUtil.isEmpty(filterItem)) {
                    for (final ShiftTypeEbo shift : result) {
                        // second priority is shift records were passing as filterItem argument.
                        if (filterItem.equals(shift.shiftTypeOid.toString())) {
                            defaultSelection = shift;
                            break;
                        }
                    }
                } else if (lastShiftTypeId != -1) {
                    for (ShiftTypeEbo shift : result) {
                        // third priority is shift records which you last selected from drop-down menu.
                        if (lastShiftTypeId == shift.shiftTypeOid) {
                            defaultSelection = shift;
                            break;
                        }
                    }
                }
            }
            // Example with result = [A, B, C], where the user belongs only to B and filterItem
            // names C: defaultIndex is 1 and defaultSelection is C. Because haveAnyShift is true
            // and C lacks the user, index 1 (B) wins. If the user belonged to no type, C at index
            // 2 would win.
            if (defaultSelection != null && (haveAnyShift == false || (defaultSelection.memberUidList != null && defaultSelection.memberUidList.contains(myUid)))) {
                // get shift type list index which you're belongs to
                shiftSelectIndex = result.indexOf(defaultSelection);
            } else {
                // otherwise the first shift you belong to, or the first record.
                shiftSelectIndex = defaultIndex;
            }

            shiftTypeEbo = result.get(shiftSelectIndex);
            shiftHint.setTextAppearance(getActivity(), com.belvalia.codegen.R.style.btn_text_dark);
            shiftHint.setText(result.get(shiftSelectIndex).name);

            // Names are copied once per load, in the same order as result, so a dialog position
            // maps directly to result.get(pos).
            final String[] shiftItems = new String[result.size()];
            for (int i = 0; i < result.size(); i++) {
                shiftItems[i] = result.get(i).name;
            }

            shiftFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final BottomListDialog dialog = new BottomListDialog(getActivity());
                    // A pick updates the hint and reruns member selection, which reloads the
                    // calendar. The type is remembered for an admin who belongs to no loaded type,
                    // or otherwise only when the picked type lists the user. The dialog closes 200
                    // ms later.
                    dialog.setList(shiftItems, shiftSelectIndex, (pos) -> {
                        shiftSelectIndex = pos;
                        shiftTypeEbo = result.get(pos);
                        shiftHint.setText(shiftTypeEbo.name);
                        if (isAdmin && !haveAnyShift) { // record last shift type selected only if there aren't any joined shift
                            sftUtils.setLastShiftType(did, shiftTypeEbo.shiftTypeOid); // record last shift type selected by admin
                        } else if (StringUtil.isNonEmpty(myUid) && (shiftTypeEbo.memberUidList != null && shiftTypeEbo.memberUidList.contains(myUid))) {
                            sftUtils.setLastShiftType(did, shiftTypeEbo.shiftTypeOid); // record last shift type selected
                        }
                        handleMemberResult(shiftTypeEbo);
                        delayDismiss(dialog.getContentView(), dialog);
                    });
                    dialog.show();
                }
            });
            handleMemberResult(result.get(shiftSelectIndex));
        } else {
            // Reached only when the activity is gone or finishing: the shift filter gets no click
            // handler and shows the no-shift hint.
            shiftFilter.setOnClickListener(null);
            shiftHint.setTextAppearance(getActivity(), com.belvalia.codegen.R.style.btn_text_dark);
            shiftHint.setText(R.string.sft_system_hint_noShift);
        }
    }

    /**
     * Dismissal is posted 200 ms later on the dialog's content view instead of happening inside
     * the selection callback.
     */
    private void delayDismiss(View view, final BottomListDialog dialog) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 200);
    }

    /**
     * Does nothing, not even the loading effect, until a type is selected. The synchronous request
     * covers the viewer's month range for that type and is narrowed to curMemberUid when it is
     * non-empty. hasProgress is true only from mRunnable and also hides the list and empty view
     * behind the progress bar.
     */
    protected void listCalendar(boolean hasProgress) {
        if (shiftTypeEbo == null || calendarViewer == null) {
            return;
        }

        startLoadingEffect();
        if (hasProgress) {
            showProgress();
        }
        DayEntryListCalendarArgData calArg = new DayEntryListCalendarArgData();
        calArg.shiftTypeOid = shiftTypeEbo.shiftTypeOid;
        calArg.dateRange = calendarViewer.getMonthViewRange();
        if (!StringUtil.isEmpty(curMemberUid)) {
            List<String> members = new ArrayList<String>();
            members.add(curMemberUid);
            calArg.memberUidList = members;
        }
        RestResult<List<CalItemData>> calResponse = ((SFT101MRsc) getRsc()).listCalendarSync(calArg, ids);
        boolean isSuccess = calResponse.isSuccess();
        // Results are applied only when the call succeeded, returned an entity and the fragment is
        // visible. A null from filterDate then skips the redraw, but the month is still kept.
        if (isSuccess && calResponse.getEntity() != null && isVisible()) {

            currentMonthData = calResponse.getEntity();
            currentDayData = filterDate(currentMonthData, calendarViewer.getSelectedDay().getTime());
            if (currentDayData != null) {
                handleListCalendarResult(calResponse.getEntity(), currentDayData);
            }
        }
        stopLoadingEffect();
    }

    /**
     * Preselects the current user when the type lists them, otherwise all members. Example:
     * memberUidList = [u1, me, u3] gives memberSelectIndex 2, curMemberUid me, and dialog items
     * [All members, u1, me, u3] as display names. A positive memberCnt is taken to mean
     * memberUidList is non-null.
     */
    private void handleMemberResult(final ShiftTypeEbo shiftType) {
        if (shiftType.memberCnt > 0) {
            memberHint.setTextAppearance(getActivity(), com.belvalia.codegen.R.style.btn_text_dark);
            memberSelectIndex = 0;
            curMemberUid = "";
            for (String userUid : shiftType.memberUidList) {
                if (userUid.equals(myUid) && shiftType.memberUidList.indexOf(userUid) >= 0) {
                    memberSelectIndex = shiftType.memberUidList.indexOf(userUid) + 1;
                    curMemberUid = userUid;
                    break;
                }
            }
            final String[] memberItems = new String[shiftType.memberUidList.size() + 1];
            memberItems[0] = getString(R.string.abs_system_common_btn_allMembers);
            for (int i = 0; i < shiftType.memberUidList.size(); i++) {
                memberItems[i + 1] = displayNameRetriever.obtainDisplayName(tid, shiftType.memberUidList.get(i), "A1150");
            }
            memberHint.setText((memberSelectIndex == 0) ? getString(R.string.abs_system_common_btn_allMembers) :
                    displayNameRetriever.obtainDisplayName(tid, shiftType.memberUidList.get(memberSelectIndex - 1), "A1151"));
            memberFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final BottomListDialog dialog = new BottomListDialog(getActivity());
                    // Ignores picks after the fragment detaches. Position 0 clears the filter,
                    // position n selects memberUidList.get(n - 1), and then the calendar reloads.
                    dialog.setList(memberItems, memberSelectIndex, (pos) -> {
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        memberSelectIndex = pos;
                        if (pos == 0) {
                            curMemberUid = "";
                        } else {
                            curMemberUid = shiftType.memberUidList.get(pos - 1);
                        }
                        memberHint.setText("".equals(curMemberUid) ? getString(R.string.abs_system_common_btn_allMembers)
                                : displayNameRetriever.obtainDisplayName(tid, curMemberUid, "A1152"));
                        listCalendar(false);
                        delayDismiss(dialog.getContentView(), dialog);
                    });
                    dialog.show();
                }
            });
            listCalendar(false);
        } else {
            // With no members, the filter gets no click handler and the calendar loads unfiltered.
            // Because that load is synchronous, clearSchemeDate then removes whatever marks it
            // set.
            curMemberUid = "";
            memberFilter.setOnClickListener(null);
            listCalendar(false);
            memberHint.setTextAppearance(getActivity(), com.belvalia.codegen.R.style.btn_text_dark);
            memberHint.setText(R.string.sft_system_hint_noEmployee);
            calendarViewer.clearSchemeDate();
        }
    }

    /**
     * Marks come from the whole month result for curMemberUid. The second argument receives the
     * selected day's rows from listCalendar, and these decide on the first call whether the
     * calendar shrinks (rows exist) or expands.
     */
    protected void handleListCalendarResult(List<CalItemData> calendarResult, List<DayShiftPartialData> monthData) {
        if (getActivity() == null) {
            return;
        }

        calendarViewer.setCustomMarkPoints(sftUtils.getMarkPoints(curMemberUid, calendarResult), true);
        if (listAdapter != null) {
            listAdapter.clear();

            if (oneTime) {
                if (monthData != null && monthData.size() > 0) {
                    calendarViewer.shrink();
                } else {
                    calendarViewer.expand();
                }
                oneTime = false;
            }
            if (monthData != null && monthData.size() > 0) {
                listAdapter.addAll(monthData);
                calendarListView.showEmpty(false);
            } else {
                calendarListView.showEmpty(true);
                calendarListView.setEmptyText(getString(R.string.sft_system_empPageContent_shiftCalendar));
            }

            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by onDateSelected; listCalendar reads the viewer's selected day instead.
     */
    private Date  currentSelectDate;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without dayShiftOid cannot be opened. Others open View104M3 with a DayShiftEbo that
        // carries only dayShiftOid and itemId. The cast requires the hosting activity to be a
        // CgContext.
        DayShiftPartialData dsp = (DayShiftPartialData) pdrListView.getAdapter().getItem(position);
        if (dsp.dayShiftOid != null) {
            DayShiftEbo dayShiftEbo = new DayShiftEbo();
            dayShiftEbo.dayShiftOid = dsp.dayShiftOid;
            dayShiftEbo.itemId = dsp.itemId;
            Intent intent = new Intent();
            intent.putExtra("ARG_KEY_EBO", dayShiftEbo);
            ((CgContext) getActivity()).goToNextPage(this, "sft", "View104M3", intent, 0);
        }
    }

    @Override
    public void onDateSelected(Calendar date, boolean longClick) {
        java.util.Calendar selectDate = java.util.Calendar.getInstance();
        // The calendar widget's month is 1-based and java.util.Calendar's is 0-based, so month 3
        // becomes index 2. The time of day left from getInstance does not matter because
        // filterDate compares whole days.
        selectDate.set(date.getYear(), date.getMonth() - 1, date.getDay());
        currentSelectDate = selectDate.getTime();
        // Nothing can be filtered before the first month load; after that, selection is filtered
        // locally with no network call, and a null from filterDate shows the empty text.
        if (currentMonthData == null || listAdapter == null) {
            return;
        }
        List<DayShiftPartialData> dayData = filterDate(currentMonthData, currentSelectDate);
        currentDayData = dayData;
        listAdapter.clear();
        if (dayData != null && dayData.size() > 0) {
            listAdapter.addAll(dayData);
            calendarListView.showEmpty(false);
        } else {
            calendarListView.showEmpty(true);
            calendarListView.setEmptyText(getString(R.string.sft_system_empPageContent_shiftCalendar));
        }
        listAdapter.notifyDataSetChanged();
    }

    protected void startLoadingEffect() {
        // The null check covers calls that come before findViews has set calendarListView.
        if (calendarListView != null) {
            calendarListView.startLoadingEffect();
        }
    }

    protected void stopLoadingEffect() {
        if (calendarListView != null) {
            calendarListView.stopLoadingEffect();
            // Also hides the bar that showProgress made visible.
            calendarListView.getProgressBar().setVisibility(View.GONE);
        }
    }

    protected void showProgress() {
        // Hides both the list and the empty view so that only the progress bar shows while the
        // request runs.
        calendarListView.getPdrListView().setVisibility(View.GONE);
        calendarListView.getEmptyViewFrame().setVisibility(View.GONE);
        calendarListView.getProgressBar().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list when isListExists, otherwise the empty view; the progress bar is hidden
     * either way.
     */
    protected void hideProgress(boolean isListExists) {
        if (isListExists) {
            calendarListView.getPdrListView().setVisibility(View.VISIBLE);
            calendarListView.getEmptyViewFrame().setVisibility(View.GONE);
        } else {
            calendarListView.getPdrListView().setVisibility(View.GONE);
            calendarListView.getEmptyViewFrame().setVisibility(View.VISIBLE);
        }
        calendarListView.getProgressBar().setVisibility(View.GONE);
    }

    /**
     * Pull-down refetches the month. Load-more is disabled in findViews, so onLoadMore has nothing
     * to do.
     */
    private final PDRListView.IPDRListViewListener                          pdrListViewListener    = new PDRListView.IPDRListViewListener() {

                                                                                                      @Override
                                                                                                      public void onRefresh() {
                                                                                                          listCalendar(false);
                                                                                                      }

                                                                                                      @Override
                                                                                                      public void onLoadMore() {
                                                                                                      }
                                                                                                  };


    /**
     * The debounced month-change reload, and the only caller that passes true to show the progress
     * bar.
     */
    private Runnable    mRunnable        = new Runnable() {
                                             @Override
                                             public void run() {
                                                 listCalendar(true);
                                             }
                                         };

    /**
     * Returns the rows of the first item on the same calendar day, and an empty list when none
     * matches. It returns null when the argument date is null or when an item, or its date,
     * checked before a match is null. Only one item per day adds rows because of the break.
     */
    private List<DayShiftPartialData> filterDate(List<CalItemData> allData, Date date) {
        List<DayShiftPartialData> dayData = new ArrayList<DayShiftPartialData>();
        for (CalItemData itemData : allData) {
            if (itemData == null || itemData.date == null || date == null) {
                logger.error("filter data error.");
                return null;
            }
            if (DateUtil.isSameDay(new CalDate(itemData.date), new CalDate(date))) {
                dayData.addAll(itemData.dayShiftList);
                break;
            }
        }
        return dayData;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode.
        switch (resultCode) {
            case RequestCodeStore.COMMENT_LIKE_UPDATED:
                DayShiftEbo resultDayShiftEbo = (DayShiftEbo) data.getSerializableExtra("DayShiftEbo");
                // Copies comment and like state into the rows of currentDayData that match both
                // shiftOid and dayShiftOid, then rebuilds the adapter from those rows without a
                // request.
                if (currentDayData != null && resultDayShiftEbo != null) {
                    for (DayShiftPartialData dataTemp : currentDayData) {
                        if (dataTemp.shiftOid.equals(resultDayShiftEbo.shiftOid) && dataTemp.dayShiftOid.equals(resultDayShiftEbo.dayShiftOid)) {
                            dataTemp.isComment = resultDayShiftEbo.isComment;
                            dataTemp.commentCnt = resultDayShiftEbo.commentCnt;

                            dataTemp.isLike = resultDayShiftEbo.isLike;
                            dataTemp.likeCnt = resultDayShiftEbo.likeCnt;

                            listAdapter.clear();
                            listAdapter.addAll(currentDayData);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case RequestCodeStore.RESULT_ENTITY_UPDATED:
                listCalendar(false);
                break;
            case 322:
                if (data == null) {
                    return;
                }
                int year = data.getIntExtra("Year", -1);
                int month = data.getIntExtra("Month", -1);
                String member = data.getStringExtra("Member");
                boolean isNeedRefresh = data.getBooleanExtra("isNeedRefresh", false);
                int day = 1;
                // Keeps the selected day when the returned month is the one shown, otherwise moves
                // to day 1. For example, with day 18 selected in month 5, a returned month 5
                // scrolls to day 18 and month 6 scrolls to day 1.
                if (calendarViewer != null && year != -1 && month != -1) {
                    java.util.Calendar cal = calendarViewer.getSelectedDay();
                    int currentYear = cal.get(java.util.Calendar.YEAR);
                    int currentMonth = cal.get(java.util.Calendar.MONTH) + 1;
                    day = (currentYear == year && currentMonth == month) ? cal.get(java.util.Calendar.DATE) : 1;
                    calendarViewer.scrollToCalendar(year, month, day);
                }
                // Only a changed member updates the hint. Selection and reload follow only when
                // the current type has members; a uid missing from memberUidList gives index 0,
                // while curMemberUid still holds that uid.
                if (!curMemberUid.equals(member)) {
                    if (StringUtil.isEmpty(member)) {
                        memberHint.setText(getString(R.string.abs_system_common_btn_allMembers));
                    } else {
                        memberHint.setText(displayNameRetriever.obtainDisplayName(tid, member, "A1153"));
                    }

                    if (shiftTypeEbo != null && shiftTypeEbo.memberCnt > 0) {
                        if (StringUtil.isEmpty(member)) {
                            memberSelectIndex = 0;
                        } else {
                            memberSelectIndex = shiftTypeEbo.memberUidList.indexOf(member) + 1;
                        }
                        curMemberUid = member;
                        listCalendar(false);
                    }
                }
                // May run a second load after the member-change reload above.
                if (isNeedRefresh) {
                    listCalendar(false);
                }
                break;
        }
    }
}
