/*
 * Shows a calendar for one shift type, lets the user pick a day or a date range, then lists and
 * edits who works which shift in that range. listCalendar fetches the visible month into
 * listCalRet and keeps the prior result in lastCalRet. onCalendarRangeSelect turns the selected
 * range and that data into list rows. With no member chosen, the rows are the shifts plus a final
 * unscheduled row, and tapping a shift opens a member picker whose result returns through
 * onActivityResult; with a member chosen, the rows are checkable shifts. doSave sends the edits as
 * schedule actions, refetches and clears the selection, while isDirty guards leaving, switching
 * member or re-picking dates behind a confirm dialog.
 */
package com.belvalia.sft.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvalia.bdd.R;
import com.belvalia.sft.android.data.CalItemData;
import com.belvalia.sft.android.data.DayEntryListCalendarArgData;
import com.belvalia.sft.android.data.DayEntryScheduleArgData;
import com.belvalia.sft.android.data.DayShiftPartialData;
import com.belvalia.sft.android.data.MbrScheduleActionEnum;
import com.belvalia.sft.android.data.MbrScheduleData;
import com.belvalia.sft.android.data.ShiftEbo;
import com.belvalia.sft.android.data.ShiftTypeEbo;
import com.belvalia.sft.android.resource.SFT101MRsc;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.BottomListDialog;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.haibin.calendarview.BaseMonthView;
import com.haibin.calendarview.CalendarView;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.Y6dRg;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.calendar.CalendarListView;
import com.ralvovo.ama.widget.calendar.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Receives range selections and month changes from the calendar view, and its canCalendarClick
 * answer decides whether a calendar tap is accepted.
 */
public class SFTCustom101M5Fragment extends SFTCustom101M5CoreFragment implements
    CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    CalendarView calendarView;

    RelativeLayout memberFilter;

    TextView memberHint;

    CalendarListView calendarListView;

    TextView startTime;

    TextView endTime;

    TextView todayTv;

    TextView dateTv;

    SFTUtils     sftUtils;

    MenuItem btnSave;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * Read from the fragment arguments; supplies the shift type's members, its shifts and the
     * shiftTypeOid sent with every fetch and save.
     */
    private ShiftTypeEbo shiftTypeEbo;

    private String tid;

    private String did;

    /**
     * Empty means the all-members view; otherwise the uid of the single member whose shifts are
     * listed and edited.
     */
    private String operUid;

    /**
     * The currently selected date range; it stays null until the first selection, and
     * onSaveClicked does nothing while it is null.
     */
    private Y6dRg dateRange;

    private DialogHelper dialog;

    /**
     * While false, isDirty() reports false whatever has changed; the confirm dialog sets it false
     * so the next back press goes through.
     */
    private boolean isCheckDirty = true;

    /**
     * Set after a successful save and handed back to the calling screen in onBackPressed.
     */
    private boolean isNeedRefresh = false;

    /**
     * False while listCalendar is running, so calendar taps are refused until the month data is in
     * place.
     */
    private boolean canCalendarClick = false;

    /**
     * Sorted list positions that were checked when a single day was loaded in the member view;
     * isDirty compares the current checks against it.
     */
    private List<Integer> memberListOriCheckList = new ArrayList<>();

    /**
     * Index into the member picker list: 0 is the all-members entry, and any other value is an
     * index into memberUidList plus one.
     */
    private int memberSelectIndex = 0;

    /**
     * List position of the shift row last tapped in the all-members view; onActivityResult uses it
     * to find the row to update.
     */
    private int operPosition;

    /**
     * curYear and curMonth hold the last month reported by onMonthChange and are returned to the
     * caller on back.
     */
    private int curYear;

    private int curMonth;

    private CalendarUtils calendarUtils;

    /**
     * Rows for the all-members view: shifts with their members, ending with the unscheduled row.
     */
    CalendarListView.CalendarListAdapter<DayShiftPartialData, ShiftTypeItemView_> allAdapter;

    /**
     * Rows for the single-member view: the shifts the member can be checked into.
     */
    CalendarListView.CalendarListAdapter<ShiftEbo, ShiftTypeItemView_> memberAdapter;

    private PDRListView pdrListView;

    private Ids ids;

    /**
     * listCalRet is the latest fetch result and lastCalRet the one before it; both feed the
     * deleted-shift check for ranges.
     */
    List<CalItemData> listCalRet, lastCalRet;

    /** Set when the members of a shift were changed in the all-members view and not saved yet. */
    private boolean isDirty = false;

    /**
     * Pull-to-refresh on the list refetches the month; loading more is turned off in initListView,
     * so onLoadMore has nothing to do.
     */
    private PDRListView.IPDRListViewListener pdrListViewListener = new PDRListView.IPDRListViewListener() {

        @Override
        public void onRefresh() {
            listCalendar();
        }

        @Override
        public void onLoadMore() {

        }
    };

    /**
     * Records which action opened the shared confirm dialog; only Back leads to a further step
     * once the user confirms.
     */
    private enum DirtyType {
        Back, Member, Date
    }

    private DirtyType dirtyType;

    /**
     * The today button scrolls the calendar back to the current date.
     */
    protected void handleClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                if (calendarView != null)
                calendarView.scrollToCurrent();
                break;
        }
    }

    /**
     * Order matters: initData sets operUid and shiftTypeEbo, which initListView needs for the
     * choice mode and initMemberSpinner needs for the names. initMemberSpinner also posts the
     * first listCalendar.
     */
    protected void afterViews() {
        did = SkyMobileSetting_.getInstance_(getActivity()).getCurrentDomainId();
        calendarUtils = CalendarUtils.getInstance(getActivity());
        initData();
        initListView();
        initMemberSpinner();
        initDialog();
        initTitle();
        // Shows today's date until a month change or the Year and Month arguments replace it.
        dateTv.setText(DateUtil.getFormatedTime(getContext(), new Date(), DateUtil.TIME_FORMAT_11));
    }

    /**
     * Runs after enableSaveBtn invalidates the menu; the save title is coloured white when saving
     * is allowed and half-transparent white when it is not.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        btnSave.setEnabled(isSaveEnable);
        SpannableString s = new SpannableString(btnSave.getTitle());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan((ContextCompat.getColor(getActivity(), isSaveEnable ? android.R.color.white : R.color.white_alpha_50percent)));
        s.setSpan(foregroundColorSpan, 0, s.length(),0);
        btnSave.setTitle(s);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Expects non-null arguments holding the shift type under "ShiftTypeEbo" and an optional
     * member uid under "Member".
     */
    private void initData() {
        tid = getCgContext().getTenantId();
        ids = new Ids();
        ids.tid(tid);

        Bundle bundle = getArguments();
        shiftTypeEbo = (ShiftTypeEbo) bundle.getSerializable("ShiftTypeEbo");
        operUid = (String) bundle.getSerializable("Member");
    }

    private void initTitle() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null && shiftTypeEbo != null)
            actionBar.setTitle(shiftTypeEbo.name);
    }

    /**
     * Calendar.MONTH counts from 0 while the view takes months from 1, hence the +1; for example,
     * 5 March gives a selectable span from (year, 3, 5) to 2055-12-31. Earlier days fall outside
     * it and end in onSelectOutOfRange.
     */
    private void setRange(Calendar start) {
        if (calendarView != null && start != null) {
        calendarView.setRange(start.get(Calendar.YEAR), start.get(Calendar.MONTH)+1, start.get(Calendar.DAY_OF_MONTH),
            2055, 12, 31);
        }
    }

    private void initListView() {
        allAdapter = new CalendarListView.CalendarListAdapter<>(getActivity(),
            ShiftTypeItemView_.class, DayShiftPartialData.class, null);
        memberAdapter = new CalendarListView.CalendarListAdapter<>(getActivity(),
            ShiftTypeItemView_.class, ShiftEbo.class, null);

        calendarListView.getEmptyViewFrame().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        PDRListView framePadding = calendarListView.getPdrListView();
        // Converts 8 dp to pixels for the list's top padding.
        final int paddingT = (int) DisplayUtil_.getInstance_(getActivity()).getPxFromDp(8);
        framePadding.setPadding(0, paddingT, 0, 0);

        calendarView.setOnCalendarRangeSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        setRange(Calendar.getInstance());

        Bundle bundle = getArguments();
        // -1 marks a missing argument; the calendar scrolls only when both Year and Month were
        // passed.
        final int year = bundle.getInt("Year", -1);
        final int month = bundle.getInt("Month", -1);
        if (year != -1 && month != -1) {
        dateTv.setText(year + "-" + month);
        // Posted so the scroll runs after the calendar view has been laid out.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                calendarView.scrollToCalendar(year, month, 1);
            }
        });
        }


        pdrListView = calendarListView.getPdrListView();
        // A member view lets several shift rows be checked at once; the all-members view opens a
        // picker on tap and has no checks.
        if (!StringUtil.isEmpty(operUid))
            pdrListView.setChoiceMode(PDRListView.CHOICE_MODE_MULTIPLE);
        else
            pdrListView.setChoiceMode(PDRListView.CHOICE_MODE_NONE);

        calendarListView.setEmptyText(getString(R.string.sft_system_empPageContent_chooseDate));
        pdrListView.setEnableLoadMore(false);

        LoadingEffectBridge loadingEffectBridge = new LoadingEffectBridge(this);
        pdrListView.setCustomProgressBar(loadingEffectBridge);
        calendarListView.getEmptyViewFrame().setCustomProgressBar(loadingEffectBridge);

        pdrListView.setPDRListViewListener(pdrListViewListener);

        // Tap handling depends on the view: in the all-members view it edits members, and in the
        // member view it toggles a check.
        pdrListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
                if (StringUtil.isEmpty(operUid)) {
                    // 目前沒選成員, 點選項目是改動成員安排
                    operPosition = position;
                    // List positions run one ahead of adapter indexes here, so position 1 is the
                    // first row.
                    DayShiftPartialData ste = allAdapter.getItem(position - 1);
                    if (ste == null)
                        return;

                    // 點最後一個項目（未排班員工）
                    if (allAdapter.getCount() == position) {
                        Starter.startSFTMemberListFragment(getActivity(), (ArrayList<String>) ste.memberUidList, getString(R.string.sft_system_listItem_unscheduledWorker), tid);
                    }
                    else if (view != null && view instanceof ShiftTypeItemView) {
                        ShiftTypeItemView itemView = (ShiftTypeItemView) view;
                        // A disabled row opens the member list with no title and can only be
                        // viewed.
                        if (itemView.getItemDisable()) { // 不可編輯的項目, 查閱
                            Starter.startSFTMemberListFragment(getActivity(), (ArrayList<String>) ste.memberUidList, "", tid);
                        }else {
                            // The picker is offered this shift's members plus the unscheduled
                            // ones, so only people on this shift or free that day can be chosen;
                            // the shift's current members come preselected.
                            List<String> originUidList = new ArrayList<>();

                            DayShiftPartialData noShiftDss = allAdapter.getItem(allAdapter.getCount() - 1);
                            if (ste.memberCnt.intValue() > 0) {
                                originUidList.addAll(ste.memberUidList);
                            }

                            if (noShiftDss != null && noShiftDss.memberCnt.intValue() > 0) {
                                originUidList.addAll(noShiftDss.memberUidList);
                            }

                            toSelectMemberList(ste.memberUidList, originUidList);
                        }
                    }
                } else {
                    // Each tap changes the checks in the member view, so saving becomes possible.
                    enableSaveBtn(true);
                }
            }
        });

        // Pulling on the empty view also refetches the month.
        calendarListView.getEmptyViewFrame().setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {
            @Override
            public void onRefresh() {
                listCalendar();
            }
        });
    }

    /**
     * Builds the picker entries, with "all members" first and display names after in memberUidList
     * order. With no shift type or no members it only sets a hint and returns, so no filter
     * listener is set and no first fetch is posted.
     */
    private void initMemberSpinner() {
        if (shiftTypeEbo == null || shiftTypeEbo.memberCnt.intValue() < 1) {
            memberHint.setTextAppearance(getActivity(), com.belvalia.codegen.R.style.btn_text_dark);
            memberHint.setText(R.string.sft_system_hint_noEmployee);
            return;
        }
        final String [] memberItems = new String [shiftTypeEbo.memberUidList.size() + 1];
        memberItems[0] = getString(R.string.abs_system_common_btn_allMembers);
        for (int i = 0; i < shiftTypeEbo.memberUidList.size(); i++) {
            memberItems[i + 1] = displayNameRetriever.obtainDisplayName(tid, shiftTypeEbo.memberUidList.get(i), "A1154");
        }

        if (StringUtil.isEmpty(operUid)) {
            memberSelectIndex = 0;
            memberHint.setText(R.string.abs_system_common_btn_allMembers);
        }
        else {
            // indexOf gives -1 for a uid not in the list, which leaves the index at 0, the
            // all-members entry.
            memberSelectIndex = shiftTypeEbo.memberUidList.indexOf(operUid) + 1;
            memberHint.setText(displayNameRetriever.obtainDisplayName(tid, operUid, "A1155"));
        }

        memberFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unsaved edits ask first: button 1 goes on to the picker, button 0 only closes
                // the dialog.
                if (isDirty()) {
                    final DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                        getString(R.string.abs_system_confirm_leave));
                    dialogHelper.getButton(0).setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            dialogHelper.dismiss();
                        }
                    });
                    dialogHelper.getButton(1).setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            showMemberFilter(memberItems);
                            dialogHelper.dismiss();
                        }
                    });
                    dialogHelper.show();
                }else {
                    showMemberFilter(memberItems);
                }
            }
        });
        // The first fetch is posted, which lets the calendar view settle before its month range is
        // read.
        calendarView.post(new Runnable() {
            @Override
            public void run() {
                listCalendar();
            }
        });
    }

    /**
     * Picking entry 0 clears operUid; any other entry selects memberUidList[pos - 1]. The switch
     * then discards unsaved edits, clears rows and selection, and refetches for the new member.
     */
    private void showMemberFilter(final String [] memberItems) {
        final BottomListDialog dialog = new BottomListDialog(getActivity());
        dialog.setList(memberItems, memberSelectIndex, new BottomListDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(int pos) {
                memberSelectIndex = pos;
                if (pos == 0)
                    operUid = "";
                else
                    operUid = shiftTypeEbo.memberUidList.get(pos - 1);

                // An empty operUid shows the all-members label; otherwise the member's display
                // name is shown.
                memberHint.setText("".equals(operUid) ? getString(R.string.abs_system_common_btn_allMembers) : displayNameRetriever.obtainDisplayName(tid, operUid, "A1156"));
                // Switching member drops pending edits, so both dirty flags go back to their
                // starting state.
                isDirty = false;
                isCheckDirty = true;

                if (!StringUtil.isEmpty(operUid))
                    pdrListView.setChoiceMode(PDRListView.CHOICE_MODE_MULTIPLE);
                else
                    pdrListView.setChoiceMode(PDRListView.CHOICE_MODE_NONE);

                allAdapter.clear();
                allAdapter.notifyDataSetChanged();
                // The user must pick a date again, because the old rows belonged to the previous
                // member filter.
                calendarListView.showEmpty(true);
                calendarView.clearSelectRange();
                listCalendar();
                delayDismiss(dialog.getContentView(), dialog);
            }
        });
        dialog.show();
    }

    /**
     * Closes the bottom list 200 ms later on the content view's handler.
     */
    private void delayDismiss(View contentView, final BottomListDialog dialog) {
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 200);
    }

    /**
     * Builds the shared confirm dialog used by onBackPressed. Button 1 clears the dirty state and,
     * for Back, calls onBackPressed again, which now passes because isCheckDirty is false.
     */
    private void initDialog() {
        dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.abs_system_confirm_leave));
        dialog.getButton(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (dirtyType) {
                    case Date:
                        break;
                    case Member:
                        break;
                }
            }
        });
        dialog.getButton(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheckDirty = false; // 重置dirty
                isDirty = false;
                dialog.dismiss();
                if (dirtyType == DirtyType.Back) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Opens the member selection screen with the tenant, domain, the candidate uids and the
     * preselected uids. When originUidList is null the shift type's members are the candidates,
     * and it returns early only when both are null.
     */
    public void toSelectMemberList(List<String> selectUidList, List<String> originUidList) {
        if (shiftTypeEbo == null) {
            if (originUidList == null)
                return ;
        }

        Bundle bundle = new Bundle();
        String tid = getCgContext().getTenantId();
        bundle.putString("tid", tid);
        bundle.putString("did", did);
        bundle.putStringArrayList("originUidList", (ArrayList<String>) (originUidList == null ? shiftTypeEbo.memberUidList : originUidList));
        bundle.putStringArrayList("selectUidList", (ArrayList<String>) selectUidList);
        SFTSelectMemberFragment.starter(getActivity(), bundle);
    }

    /**
     * Applies the uid list from a successful request 315 to the tapped shift row and the
     * unscheduled row, then marks the view dirty and enables save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 315
            && resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;

                enableSaveBtn(true);
                isDirty = true;
                // Example: shift row [a, b], unscheduled [c], picked [a, c]. The unscheduled row
                // first becomes [a, b, c], the shift row becomes [a, c], and removing the picked
                // uids leaves the unscheduled row as [b] with a count of 1.
                List<String> uidList = new ArrayList<>();
                // A position below 1 is clamped to the first row.
                DayShiftPartialData ste = allAdapter.getItem(operPosition < 1 ? 0 : operPosition - 1);
                DayShiftPartialData noShiftDss = allAdapter.getItem(allAdapter.getCount() - 1);
                if (ste != null && noShiftDss != null) {
                    uidList.addAll(ste.memberUidList);

                    uidList.addAll(noShiftDss.memberUidList);
                    noShiftDss.memberCnt = uidList.size();
                    noShiftDss.memberUidList = uidList;

                    @SuppressWarnings("unchecked")
                    ArrayList<String> selectUidArrayList = (ArrayList<String>) data.getSerializableExtra("KEY_EXTRA_UID_LIST");
                    ste.memberCnt = selectUidArrayList.size();
                    ste.memberUidList = selectUidArrayList;

                    // The unscheduled row built in onCalendarRangeSelect always has dayShiftOid
                    // -1, so picked members are taken out of it here.
                    if (noShiftDss.dayShiftOid == -1) {
                        noShiftDss.memberUidList.removeAll(selectUidArrayList);
                        noShiftDss.memberCnt = noShiftDss.memberUidList.size();
                    }
                }

            allAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refuses taps while a fetch runs. With unsaved edits it shows a confirm dialog and refuses;
     * on confirm it drops the edits, hides the list and replays the click on the month view, which
     * asks again and now finds nothing dirty.
     */
    private boolean canCalendarViewClicked() {
        if (!canCalendarClick)
            return false;

        if (isDirty()) {
            final DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.abs_system_confirm_leave));
            dialogHelper.getButton(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogHelper.dismiss();
                }
            });
            dialogHelper.getButton(1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseMonthView selectMonthView = calendarView.getMonthView();
                    if (selectMonthView != null) {
                        isDirty = false;
                        allAdapter.clear();
                        allAdapter.notifyDataSetChanged();
                        pdrListView.setVisibility(View.GONE);
                        selectMonthView.performClick();
                    }
                    dialogHelper.dismiss();
                }
            });
            dialogHelper.show();
            return false;
        }

        return true;
    }

    /**
     * The calendar library asks this before it accepts a date tap.
     */
    @Override
    public boolean canCalendarClick() {
        return canCalendarViewClicked();
    }

    @Override
    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    /**
     * Dates before today or after 2055-12-31 are out of range; the user is shown the pick-period
     * message.
     */
    @Override
    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {
        MessageUtil_.getInstance_(getActivity()).showADialogNoTrack(getActivity(), getString(R.string.sft_system_ppContent_pickPeriod));
    }

    /**
     * Runs on each tap. isCount false means a first tap and gives a single-day range; isCount true
     * means the end was picked, and the range is read from the view's start and end. Example: taps
     * on the 3rd then the 5th give 3..3 and then 3..5. Nothing happens before the first fetch
     * arrives.
     */
    @Override
    public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isCount) {
        if (listCalRet == null)
            return;

        Calendar cal = Calendar.getInstance();

        if (isCount) {
            // The library's months count from 1 and Calendar's from 0, hence the -1.
            cal.set(calendarView.getSelectStartCalendar().getYear(), calendarView.getSelectStartCalendar().getMonth() - 1, calendarView.getSelectStartCalendar().getDay());
            if (dateRange == null) {
                dateRange = new Y6dRg(cal.getTime(), cal.getTime());
            }else {
                dateRange = dateRange.setStart(cal.getTime());
            }

            cal.set(calendarView.getSelectEndCalendar().getYear(), calendarView.getSelectEndCalendar().getMonth() - 1, calendarView.getSelectEndCalendar().getDay());
            dateRange = dateRange.setEnd(cal.getTime());
        }else {
            cal.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
            calendarView.setSelectRange(-1, 84);
            dateRange = new Y6dRg(cal.getTime(), cal.getTime());
        }
        startTime.setText(DateUtil.getFormatedTime(getContext(), dateRange.getStart(), DateUtil.TIME_FORMAT_4));
        endTime.setText(DateUtil.getFormatedTime(getContext(), dateRange.getEnd(), DateUtil.TIME_FORMAT_4));

        // Compares the tapped day with today; the flag reaches the row views through the adapter
        // arguments.
        Calendar today = Calendar.getInstance();
        boolean isCurrentDay = today.get(Calendar.YEAR) == calendar.getYear()
            && today.get(Calendar.MONTH) + 1 == calendar.getMonth()
            && today.get(Calendar.DAY_OF_MONTH) == calendar.getDay();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCurrentDay", isCurrentDay);
        bundle.putString("tid", tid);
        calendarListView.showEmpty(false);
        // Both ends come from the same Calendar with only year, month and day changed, so a single
        // day gives equal Dates.
        if (dateRange.getStart().equals(dateRange.getEnd())) { // 一天的选择
            enableSaveBtn(false);
            Calendar c = Calendar.getInstance();
            c.setTime(dateRange.getStart());

            // One day, all members: the rows are that day's shifts followed by an unscheduled row
            // (dayShiftOid -1) holding the day's off members.
            if (StringUtil.isEmpty(operUid)) { // 指定day 的排班, 全员view
                pdrListView.setAdapter(allAdapter);

                if (listCalRet.isEmpty()) {
                    allAdapter.clear();
                    allAdapter.notifyDataSetChanged();
                    return;
                }

                for (CalItemData cid : listCalRet) {
                    if (!isSameDay(cid.date, c))
                        continue;

                    List<DayShiftPartialData> ddsList = new ArrayList<>();

                    DayShiftPartialData dss = new DayShiftPartialData();
                    dss.dayShiftOid = -1;
                    dss.memberCnt = cid.offMemberUidList.size();
                    dss.memberUidList = cid.offMemberUidList;

                    ddsList.addAll(cid.dayShiftList); // 签班过的部分
                    ddsList.add(dss);                 // 没签班部分

                    bundle.putStringArrayList("offUidList", (ArrayList<String>) dss.memberUidList);
                    allAdapter.setArgs(bundle);
                    allAdapter.clear();
                    allAdapter.addAll(ddsList);
                    allAdapter.notifyDataSetChanged();
                    break;
                }
            }else {
                // One day, one member: sList collects the shifts scheduled that day, so a deleted
                // shift is listed only when it is still scheduled.
                List<Integer> sList = new ArrayList<>();
                List<ShiftEbo> dssList = new ArrayList<>();

                for (CalItemData cid : listCalRet) {
                    if (!isSameDay(cid.date, c))
                        continue;

                    if (cid.dayShiftList != null) {
                        for (DayShiftPartialData dss : cid.dayShiftList) {
                            sList.add(dss.shiftOid);
                        }
                    }
                    break;
                }
                if (shiftTypeEbo != null && shiftTypeEbo.shiftList != null) {
                    for (ShiftEbo ste : shiftTypeEbo.shiftList) {
                        if (ste.deleted && !sList.contains(ste.shiftOid))
                            continue;

                        dssList.add(ste);
                    }
                }

                pdrListView.setAdapter(memberAdapter);
                memberAdapter.clear();
                memberAdapter.addAll(dssList);

                // Checks the rows for shifts the member has that day, at adapter index + 1, and
                // records those positions as the starting state.
                memberListOriCheckList = new ArrayList<>();
                for (CalItemData cid : listCalRet) {
                    if (!isSameDay(cid.date, c))
                        continue;

                    if (cid.dayShiftList != null) {
                        for (DayShiftPartialData dss : cid.dayShiftList) {
                            for (ShiftEbo ste : dssList) {
                                if (ste.shiftOid.intValue() == dss.shiftOid.intValue()) {
                                    pdrListView.setItemChecked(dssList.indexOf(ste)+1, true);
                                    memberListOriCheckList.add(dssList.indexOf(ste)+1);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                // Sorted so it can be compared with the checked-position list in isDirty.
                if (memberListOriCheckList.size() > 0) {
                    Collections.sort(memberListOriCheckList);
                }

                memberAdapter.setArgs(bundle);
                memberAdapter.notifyDataSetChanged();
            }
        }else { // 一段时间的选择
            // For a range, saving is allowed at once, since the rows start empty or unchecked.
            enableSaveBtn(true);
            List<ShiftEbo> dssList = new ArrayList<>();
            if (StringUtil.isEmpty(operUid)) {
                if (shiftTypeEbo != null && shiftTypeEbo.shiftList != null) {
                    for (ShiftEbo ste : shiftTypeEbo.shiftList) {
                        if (!ste.deleted) { // shift type normal, not deleted
                            dssList.add(ste);
                        }else { // shift type deleted
                            // A deleted shift is kept when it has members on any date of the range
                            // in either the current or the previous fetch; it may be added twice,
                            // which the set below removes.
                            List<Date> dateList = findDatesInRange(dateRange.getStart(), dateRange.getEnd());
                            if (checkDeleteShiftHasData(ste, dateList, lastCalRet)) {
                                dssList.add(ste);
                            }
                            if (checkDeleteShiftHasData(ste, dateList, listCalRet)) {
                                dssList.add(ste);
                            }
                        }
                    }
                }

                // 去掉重复, 保留顺序
                Set<ShiftEbo> hs = new LinkedHashSet<>();
                hs.addAll(dssList);
                dssList.clear();
                dssList.addAll(hs);

                pdrListView.setAdapter(allAdapter);

                if (listCalRet.isEmpty()) {
                    allAdapter.clear();
                    allAdapter.notifyDataSetChanged();
                    return;
                }

                // Each row starts with no members; dayShiftOid holds the shift type oid, not -1,
                // so doSave sends Replace for it.
                List<DayShiftPartialData> noShiftEboList = new ArrayList<>();
                for (ShiftEbo ste : dssList) {
                    DayShiftPartialData tempDss = new DayShiftPartialData();
                    tempDss.shiftOid = ste.shiftOid;
                    tempDss.dayShiftOid = ste.shiftTypeOid;
                    tempDss.shiftName = ste.shiftName;
                    tempDss.range = ste.range;
                    tempDss.color = ste.color;
                    tempDss.memberCnt = 0;
                    tempDss.memberUidList = new ArrayList<>();
                    noShiftEboList.add(tempDss);
                }

                // The unscheduled row holds every member of the shift type, as no one is placed
                // yet for the range.
                DayShiftPartialData noShiftDss = new DayShiftPartialData();
                noShiftDss.dayShiftOid = -1;
                noShiftDss.memberUidList = shiftTypeEbo.memberUidList;
                noShiftDss.memberCnt = noShiftDss.memberUidList.size();
                noShiftEboList.add(noShiftDss);

                bundle.putStringArrayList("offUidList", (ArrayList<String>) noShiftDss.memberUidList);
                bundle.putBoolean("isCurrentDay", false);

                allAdapter.setArgs(bundle);
                allAdapter.clear();
                allAdapter.addAll(noShiftEboList);
                allAdapter.notifyDataSetChanged();
            }else {
                // Range for one member: only non-deleted shifts, all unchecked; the empty starting
                // list means any check makes the view dirty.
                if (shiftTypeEbo != null && shiftTypeEbo.shiftList != null) {
                    for (ShiftEbo ste : shiftTypeEbo.shiftList) {
                        if (!ste.deleted)
                            dssList.add(ste);
                    }
                }
                memberListOriCheckList = new ArrayList<>();
                pdrListView.setAdapter(memberAdapter);
                bundle.putBoolean("isCurrentDay", false);

                memberAdapter.setArgs(bundle);
                memberAdapter.clear();
                memberAdapter.addAll(dssList);
                memberAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns true when any date in dateList has a fetched day where this shift has at least one
     * member. Example: range 3..5 with the shift holding 2 members on the 4th gives true; a range
     * starting after the last fetched day gives false at once.
     */
    private boolean checkDeleteShiftHasData(ShiftEbo ste, List<Date> dateList, List<CalItemData> allEmpSchlList) {
        if (allEmpSchlList == null || allEmpSchlList.isEmpty())
            return false;

        CalItemData last = allEmpSchlList.get(allEmpSchlList.size() - 1);
        if (dateList.get(0).getTime() > last.getDate().getTime())
            return false;

        for (Date date : dateList) {
            for (CalItemData cid : allEmpSchlList) {
                if (!isSameDay(cid.date, date))
                    continue;

                if (cid.dayShiftList != null) {
                    for (DayShiftPartialData dss : cid.dayShiftList) {
                        if (ste.shiftOid.intValue() == dss.shiftOid.intValue() && dss.memberCnt > 0) {
                            return true;
                        }
                    }
                }
                // Each date matches at most one fetched day, so the search moves to the next date.
                break;
            }
        }

        return false;
    }

    /**
     * In the all-members view it reports the isDirty flag set by picker results; in the member
     * view it compares the checked positions with the starting ones. A hidden list counts as
     * clean.
     */
    private boolean isDirty() {
        if (isCheckDirty) {
            if (StringUtil.isEmpty(operUid)) {
                if (isDirty)
                    return true;
            }else {
                if (pdrListView.getVisibility() == View.GONE)
                    return false;
                List<Integer> currentCheckList = pdrListView.getCheckedItemPositionList();
                if (!memberListOriCheckList.equals(currentCheckList))
                    return true;
            }
        }

        return false;
    }

    /**
     * Shows the new month as "year-month" and refetches the marks for it.
     */
    @Override
    public void onMonthChange(int year, int month) {
        this.curYear = year;
        this.curMonth = month;
        dateTv.setText(year + "-" + month);
        listCalendar();
    }

    /**
     * Fetches the calendar items for the month the view shows, filtered to operUid when one is
     * set, and blocks calendar taps meanwhile. On failure or an empty entity, listCalRet keeps its
     * previous value.
     */
    protected void listCalendar() {
        canCalendarClick = false;

        startLoadingEffect();

        DayEntryListCalendarArgData args = new DayEntryListCalendarArgData();
        args.shiftTypeOid = shiftTypeEbo.shiftTypeOid;
        args.dateRange = calendarUtils.getMonthViewRange(calendarView);
        if (!StringUtil.isEmpty(operUid)) {
            List<String> memberUidList = new ArrayList<>();
            memberUidList.add(operUid);
            args.memberUidList = memberUidList;
        }
        RestResult<List<CalItemData>> retObj = ((SFT101MRsc)getRsc()).listCalendarSync(args, ids);

        if (retObj.isSuccess() && retObj.getEntity() != null)
            handleListCalendarResult(retObj.getEntity());

        canCalendarClick = true;
        stopLoadingEffect();
    }

    /**
     * Skips the update once the fragment is detached; otherwise the previous result moves to
     * lastCalRet before the new one is stored.
     */
    protected void handleListCalendarResult(List<CalItemData> calData) {
        if (getActivity() == null)
            return ;

        lastCalRet = listCalRet;
        listCalRet = calData;
        // Update customMark to calendarView
        calendarUtils.setCustomMarkPoints(calendarView, sftUtils.getMarkPoints(operUid, calData), true);
    }

    /**
     * Compare two calendars only with the exactly same year, month, day
     */
    private boolean isSameDay(CalDate dt1, Calendar c) {
        // Converts in the default time zone before comparing the fields.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(dt1);
        return c1.get(Calendar.YEAR) == c.get(Calendar.YEAR)
            && c1.get(Calendar.MONTH) == c.get(Calendar.MONTH)
            && c1.get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Same comparison for a plain Date, converted through a Calendar first.
     */
    private boolean isSameDay(CalDate dt1, Date dt2) {
        Calendar c2 = Calendar.getInstance();
        c2.setTime(dt2);
        return isSameDay(dt1, c2);
    }

    /**
     * Disables save before sending, so a second tap can't start another save while this one runs.
     */
    protected void onSaveClicked() {
        if (this.dateRange == null)
            return;

        enableSaveBtn(false);
        doSave(this.dateRange);
    }

    /**
     * Builds one schedule entry per row for the whole range, sends it synchronously, then
     * refetches the month either way.
     */
    protected void doSave(Y6dRg dateRange) {
        showLoadingDialog();

        List<MbrScheduleData> list = new ArrayList<>();
        if (!StringUtil.isEmpty(operUid)) { // 指定成员的排班over write
            // Checked positions are adapter index + 1. Example: 3 shifts with position 2 checked
            // gives shift 0 Off, shift 1 On and shift 2 Off; with nothing checked, every shift is
            // Off.
            List<Integer> checkList = pdrListView.getCheckedItemPositionList();

            List<String> uidList = new ArrayList<>();
            uidList.add(operUid);

            for (int i = 0; i < memberAdapter.getCount(); i++) {
                ShiftEbo ste = memberAdapter.getItem(i);
                if (ste == null)
                    continue;

                MbrScheduleData obj = new MbrScheduleData();
                obj.dateRange = dateRange;
                obj.memberUidList = uidList;
                obj.shiftOid = ste.shiftOid;
                if (checkList == null || checkList.size() == 0) {
                    obj.action = MbrScheduleActionEnum.Off;
                }else {
                    obj.action = checkList.contains(i+1) ? MbrScheduleActionEnum.On : MbrScheduleActionEnum.Off;
                }
                list.add(obj);
            }
        }else {
            // 替换每个班的成员, dayShiftOid == -1 (未排班) 的项目不算
            for (int i = 0; i < allAdapter.getCount(); i++) {
                DayShiftPartialData dss = allAdapter.getItem(i);
                // Skips the unscheduled row and any row without a dayShiftOid.
                if (dss == null || dss.dayShiftOid == null || dss.dayShiftOid == -1)
                    continue;

                MbrScheduleData obj = new MbrScheduleData();
                obj.dateRange = dateRange;
                obj.shiftOid = dss.shiftOid;
                obj.memberUidList = dss.memberUidList;
                obj.action = MbrScheduleActionEnum.Replace;

                list.add(obj);
            }
        }

        DayEntryScheduleArgData args = new DayEntryScheduleArgData();
        args.shiftTypeOid = shiftTypeEbo.shiftTypeOid;
        args.scheduleDataList = list;

        // Success resets the view through handleScheduleResult; failure turns save back on so the
        // user can retry.
        if (((SFT101MRsc)getRsc()).scheduleSync(args, ids).isSuccess()){
            handleScheduleResult();
            enableSaveBtn(false);
        }else {
            enableSaveBtn(true);
        }
        listCalendar();
        dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    /**
     * After a save the list is emptied and the date selection cleared, so the next edit starts
     * from a fresh pick.
     */
    protected void handleScheduleResult() {
        isCheckDirty = true;
        isDirty = false;
        MessageUtil.showToastNoTrack(getActivity(), R.string.abs_system_message_update_success);

        isNeedRefresh = true;
        allAdapter.clear();
        allAdapter.notifyDataSetChanged();
        calendarListView.showEmpty(true);
        calendarListView.setEmptyText(getString(R.string.sft_system_empPageContent_chooseDate));

        // 存好资料之后清掉上次选日期, 要重新选才能做事的状态
        cleanCalendarView();
    }

    private void cleanCalendarView() {
        startTime.setText("-");
        endTime.setText("-");
        if (calendarView != null)
            calendarView.clearSelectRange();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    /**
     * Read by onPrepareOptionsMenu; change it only through enableSaveBtn so the menu is redrawn.
     */
    private boolean isSaveEnable = false;

    /**
     * Stores the flag and invalidates the options menu, which leads to onPrepareOptionsMenu.
     */
    void enableSaveBtn(boolean enable) {
        isSaveEnable = enable;
        getActivity().invalidateOptionsMenu();
    }

    protected void startLoadingEffect() {
        if (calendarListView != null)
            calendarListView.startLoadingEffect();
    }

    protected void stopLoadingEffect() {
        if (calendarListView != null)
            calendarListView.stopLoadingEffect();
    }

    @Override
    public boolean onBackPressed() {
        // Recorded so the confirm dialog knows to go back after the user agrees.
        dirtyType = DirtyType.Back;
        // With unsaved edits the back press is consumed and the dialog shown; otherwise result 322
        // carries the month, the member and the refresh flag. curYear and curMonth stay 0 if no
        // month change came in.
        if (isDirty()) {
            dialog.show();
            return true;
        }else {
            Intent intent = new Intent();
            intent.putExtra("Year", curYear);
            intent.putExtra("Month", curMonth);
            intent.putExtra("Member", operUid);
            intent.putExtra("isNeedRefresh", isNeedRefresh);
            getActivity().setResult(322, intent);
            return super.onBackPressed();
        }
    }

    /**
     * Lists every day from start to end, both included. Example: 1st to 3rd gives 1st, 2nd, 3rd,
     * because the loop stops once the added day is no longer before end. The added days keep
     * start's time of day.
     */
    private static List<Date> findDatesInRange(Date start, Date end) {
        List<Date> datesInRange = new ArrayList<>();
        datesInRange.add(start);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(start);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(end);

        while (end.after(startCalendar.getTime())) {
            startCalendar.add(Calendar.DATE, 1);
            datesInRange.add(startCalendar.getTime());
        }

        return datesInRange;
    }
}
