/*
 * Collects advanced search criteria in a Fragment and returns them to the calling activity as an
 * AdvanceSearchData extra named "data" with RESULT_OK. The criteria are a keyword, a post id, a
 * service code, an update-date range and a creator, plus a due-date range, assignee and status for
 * some service codes. afterViews builds the working object ebo, adds the search button to the
 * action bar and prefills ebo from key, defaultEbo or appCode. Text watchers, date-picker
 * callbacks, the status dialog and onActivityResult each write into ebo and then call setCheck,
 * which turns the search button on or off. The view fields, mSettings and the other injected
 * fields must be assigned before afterViews runs, because it dereferences them at once.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.data.SvcItemStatusEnum;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.AdvanceSearchData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.util.AppServiceUtil;
import com.cydador.bdd.android.util.BottomListDialog;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.SelectMember;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.datepicker.DatePickUtil;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD749M3AdvanceSearchFragment extends Fragment {

    private static final Logger logger = LoggerFactory.getLogger(BDD749M3AdvanceSearchFragment.class);

    /**
     * Used only in getNameFromUid: in moment mode, the signed-in user's uid is resolved by a
     * different route than other buddies.
     */
    protected BuddyAccountManager bam;

    /**
     * A filter used to prefill the form in initReq. When it is null the form starts from key and
     * appCode only.
     */
    protected AdvanceSearchData defaultEbo;


    /**
     * Supplies the current domain id and the official-domain check that selects which member
     * picker to open.
     */
    protected SkyMobileSetting mSettings;

    /**
     * The service code the screen was opened with. It is the baseline that reset restores and that
     * setCheck compares ebo.appCode against.
     */
    protected String appCode;

    /**
     * In moment mode the buddy picker and the buddy-table name lookup are used; the flag is also
     * passed on to the service picker.
     */
    protected boolean isFromMoment = false;

    protected boolean isFromMyWall;

    /**
     * When set, the creator and assignee rows are hidden and any default creator or assignee is
     * dropped.
     */
    protected boolean isFromMyself;

    /**
     * Initial keyword put into the keyword box by initReq.
     */
    protected String key;

    protected CoreApplication app;

    protected BuddyDao mBuddyDao;

    /**
     * Passed to the member picker and to display-name lookup when neither moment nor wall mode
     * applies.
     */
    protected String tid;

    /**
     * Runs once the views are bound. The order matters: ebo must exist and the search button must
     * be created before initReq, because initReq ends in setCheck, which changes that button.
     */
    protected void afterViews() {
        // These arrays become the status choices for the "bdt" and "bdp" services, in this order.
        taskStatusMenu = new SvcItemStatusEnum[]{SvcItemStatusEnum.TaskUncompleted, SvcItemStatusEnum.TaskCompleted,SvcItemStatusEnum.TaskDiscarded};
        pollStatusMenu = new SvcItemStatusEnum[]{SvcItemStatusEnum.PollOpen, SvcItemStatusEnum.PollCancelled,SvcItemStatusEnum.PollClosed};
        // Shows the keyboard on entry and resizes the window so that the form stays visible above
        // it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // One Calendar is shared by all four date pickers, and each pick overwrites its fields.
        calendar = Calendar.getInstance();
        did = mSettings.getCurrentDomainId();
        ebo = new AdvanceSearchData();
        setCustomActionBar();
        initReq();

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });

        edit_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the raw text, spaces included. doSearch trims it just before returning the
                // result.
                ebo.content=edit_key.getText().toString();
                setCheck();
            }
        });

        editPostId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputStr=s.toString();
                // drop a leading zero from the post id
                if(s.toString().length()>=1&&inputStr.startsWith("0")){
                    // Editing s inside afterTextChanged fires the watcher again, so the strip
                    // repeats. For example, "007" becomes "07" in this call and "7" in the nested
                    // one, and "0" becomes empty, which leaves postId null.
                    s.replace(0,1,"");
                }
                // Reads the field again after the replace so that postId holds the stripped value.
                // Input past the int range leaves postId unset.
                if(StringUtil.isNonEmpty(editPostId.getText().toString())) {
                    try {
                        ebo.postId=Integer.parseInt(editPostId.getText().toString());
                    } catch (NumberFormatException e) {
                        ebo.postId=null;
                    }
                } else
                    ebo.postId=null;
                setCheck();
            }
        });
    }

    /**
     * Puts the search button into the action bar as a custom view, aligned to the end edge and
     * centred vertically. The button exists only if the host activity has an action bar.
     */
    private void setCustomActionBar(){
        final ActionBar actionbar = getActivity().getActionBar();
        if (actionbar != null) {
            actionbar.setTitle(getString(R.string.bdd_749m_1_header_advSearch));
            actionbar.setDisplayShowCustomEnabled(true);

            // Inflated with no parent, so the layout params are supplied explicitly when the view
            // is attached below.
            View customNav = LayoutInflater.from(getActivity()).inflate(R.layout.search_advance_button, null);
            btn_serach = (Button) customNav.findViewById(R.id.btn_search);
            btn_serach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   doSearch();
                }
            });
            ActionBar.LayoutParams lp1 = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT);
            lp1.gravity =
                    Gravity.END|Gravity.CENTER_VERTICAL;
            actionbar.setCustomView(customNav, lp1);
        }
    }
    /**
     * Sets the button's clickability and dims it to half alpha when no search is possible.
     */
    private void setSearchBtnActive(){
        btn_serach.setClickable(isCanSearch);
        btn_serach.setAlpha(isCanSearch? 1f : 0.5f);
    }
    /**
     * Any concrete criterion makes the search possible. Otherwise only a service change counts.
     * For example, if the screen opened with appCode "bdt" and the user picks "all", ebo.appCode
     * is null and appCode is non-empty, so the search is enabled. If both are null, or both are
     * "bdt", it stays disabled.
     */
    private void setCheck() {
        if (ebo.postId != null
                || StringUtil.isNonEmpty(ebo.content)
                || ebo.updateTimeFrom != null
                || ebo.updateTimeTo != null
                || ebo.creatorUid != null
                || ebo.dueDateFrom != null
                || ebo.dueDateTo != null
                || ebo.assigneeUid != null
                || ebo.status != null) {
            isCanSearch = true;
            setSearchBtnActive();
            return;
        }
        // only the service was chosen: searchable if it differs from the initial one
        if(StringUtil.isNonEmpty(ebo.appCode)){
            if(StringUtil.isEmpty(appCode)){
                isCanSearch = true;
                setSearchBtnActive();
                return;
            }else if(!appCode.equals(ebo.appCode)){
                isCanSearch = true;
                setSearchBtnActive();
                return;
            }
        }else {
            if(StringUtil.isNonEmpty(appCode)){
                isCanSearch = true;
                setSearchBtnActive();
                return;
            }
        }
        isCanSearch = false;
        setSearchBtnActive();
    }

    /**
     * Fills ebo and the views either from defaultEbo or from the plain defaults. The service is
     * chosen in this order: defaultEbo.appCode, then appCode, then "all" shown as null.
     */
    private void initReq() {
        if (isFromMyself) {
            layout_creator.setVisibility(View.GONE);
        }
        else {
            layout_creator.setVisibility(View.VISIBLE);
        }
        if (key != null && key.length() > 0){
            ebo.content=key;
            // setText fires the keyword watcher, which also writes ebo.content and calls setCheck.
            // setSelection then puts the cursor after the text.
            edit_key.setText(key);
            edit_key.setSelection(key.length());
        }
        if (defaultEbo != null){
            logger.debug("defaultEbo=" + defaultEbo.toString());
            if(defaultEbo.postId!=null){
                // The post-id watcher also parses this text into ebo.postId. The next line sets
                // the same value directly.
                editPostId.setText(String.valueOf(defaultEbo.postId));
                ebo.postId=defaultEbo.postId;
            }

            if(StringUtil.isNonEmpty(defaultEbo.appCode)){
                ebo.appCode=defaultEbo.appCode;
                tv_service.setText(getServiceString(ebo.appCode));
            }else if (StringUtil.isNonEmpty(appCode)){
                ebo.appCode=appCode;
                tv_service.setText(getServiceString(appCode));
            }else {
                tv_service.setText(getString(R.string.bdd_system_hint_all));
                ebo.appCode=null;
            }

            if(defaultEbo.updateTimeTo!=null){
                ebo.updateTimeTo=defaultEbo.updateTimeTo;
                setDateTextViewChange(tv_end_date,ebo.updateTimeTo);
            }else {
                ebo.updateTimeTo=null;
                setDateTextViewChange(tv_end_date,null);
            }

            if(defaultEbo.updateTimeFrom!=null){
                ebo.updateTimeFrom=defaultEbo.updateTimeFrom;
                setDateTextViewChange(tv_start_date,ebo.updateTimeFrom);
            }else {
                ebo.updateTimeFrom=null;
                setDateTextViewChange(tv_start_date,null);
            }

            // A default creator is kept only when a display name resolves for it. Otherwise it is
            // cleared, so the row never shows a uid that has no name.
            if(!isFromMyself && defaultEbo.creatorUid!=null){
                ebo.creatorUid=defaultEbo.creatorUid;
                if (StringUtil.isNonEmpty(getNameFromUid(ebo.creatorUid)))
                    setCreator(getNameFromUid(ebo.creatorUid));
                else{
                    ebo.creatorUid=null;
                    setCreator(getString(R.string.bdd_749m_1_hint_creator));
                }
            }else {
                ebo.creatorUid=null;
                setCreator(getString(R.string.bdd_749m_1_hint_creator));
            }

            // Must run after ebo.appCode is settled and before the due-date, assignee and status
            // rows are filled, because it decides which of those rows are visible and what their
            // labels say.
            InitAddConditionsUI(ebo.appCode);

            if(defaultEbo.dueDateFrom!=null){
                ebo.dueDateFrom=defaultEbo.dueDateFrom;
                setDateTextViewChange(tv_date_from,ebo.dueDateFrom);
            }else {
                ebo.dueDateFrom=null;
                setDateTextViewChange(tv_date_from,null);
            }

            if(defaultEbo.dueDateTo!=null){
                ebo.dueDateTo=defaultEbo.dueDateTo;
                setDateTextViewChange(tv_date_to,ebo.dueDateTo);
            }else {
                ebo.dueDateTo=null;
                setDateTextViewChange(tv_date_to,null);
            }

            if(!isFromMyself && defaultEbo.assigneeUid!=null){
                ebo.assigneeUid=defaultEbo.assigneeUid;
                if (!StringUtil.isEmpty(getNameFromUid(ebo.assigneeUid)))
                    setAssignee(getNameFromUid(ebo.assigneeUid));
                else{
                    ebo.assigneeUid=null;
                    setAssignee(null);
                }
            }else {
                ebo.assigneeUid=null;
                setAssignee(null);
            }

            if(defaultEbo.status!=null){
                ebo.status=defaultEbo.status;
                setStatus(ebo.status);
            }else {
                ebo.status=null;
                setStatus(null);
            }

        } else {
            // With no default filter, every criterion except the keyword and the service is
            // cleared.
            if(StringUtil.isNonEmpty(appCode)){
                ebo.appCode=appCode;
                tv_service.setText(getServiceString(appCode));
            }else{
                tv_service.setText(getString(R.string.bdd_system_hint_all));
                ebo.appCode=null;
            }

            ebo.updateTimeFrom=null;
            ebo.updateTimeTo=null;
            ebo.creatorUid=null;
            setDateTextViewChange(tv_end_date,null);
            setDateTextViewChange(tv_start_date,null);
            setCreator(getString(R.string.bdd_749m_1_hint_creator));

            InitAddConditionsUI(ebo.appCode);

            ebo.status=null;
            ebo.dueDateTo=null;
            ebo.dueDateFrom=null;
            ebo.assigneeUid=null;
            setDateTextViewChange(tv_date_from,null);
            setDateTextViewChange(tv_date_to,null);
            setAssignee(null);
            setStatus(null);
        }
        // A single check at the end sets the button state to match the prefilled values.
        setCheck();
    }

    /**
     * Only the "bdt", "evt" and "bdp" codes show the extra rows. "evt" labels them as event date
     * and invitee and hides status. "bdt" uses due date and assignee, "bdp" uses active date and
     * voter, and both of those show status. Any other code, or none, hides all three rows.
     */
    private void InitAddConditionsUI(String code) {
        if(!StringUtil.isEmpty(code)){
            if (code.equals("bdt")
                    || code.equals("evt")
                    || code.equals("bdp")) {
                if (isFromMyself) {
                    layout_assignee.setVisibility(View.GONE);
                } else {
                    layout_assignee.setVisibility(View.VISIBLE);
                }
                layout_due_date.setVisibility(View.VISIBLE);
                if (code.equals("evt")) {
                    tv_due_date.setText(getString(R.string.bdd_749m_1_listItem_eventDate));
                    text_assignee.setText(getString(R.string.bdd_749m_1_listItem_invitee));
                    layout_status.setVisibility(View.GONE);
                } else {
                    if (code.equals("bdt")) {
                        tv_due_date.setText(getString(R.string.bdd_749m_1_listItem_dueDate));
                        text_assignee.setText(getString(R.string.bdd_749m_1_listItem_assignee));
                    } else {
                        tv_due_date.setText(getString(R.string.bdd_749m_1_listItem_activeDate));
                        text_assignee.setText(getString(R.string.bdd_749m_1_listItem_voter));
                    }
                    layout_status.setVisibility(View.VISIBLE);
                }
            } else {
                layout_assignee.setVisibility(View.GONE);
                layout_due_date.setVisibility(View.GONE);
                layout_status.setVisibility(View.GONE);
            }
        }else {
            layout_assignee.setVisibility(View.GONE);
            layout_due_date.setVisibility(View.GONE);
            layout_status.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the form to the appCode baseline. Clearing editPostId fires its watcher, which also
     * nulls postId and calls setCheck before the final check below.
     */
    private void reset() {
        editPostId.setText(null);
        ebo.postId=null;

        if(StringUtil.isNonEmpty(appCode)){
            ebo.appCode=appCode;
            tv_service.setText(getServiceString(appCode));
        }else{
            tv_service.setText(getString(R.string.bdd_system_hint_all));
            ebo.appCode=null;
        }
        setDateTextViewChange(tv_end_date,null);
        setDateTextViewChange(tv_start_date,null);
        setCreator(getString(R.string.bdd_749m_1_hint_creator));
        ebo.updateTimeFrom=null;
        ebo.updateTimeTo=null;
        ebo.creatorUid=null;

        InitAddConditionsUI(ebo.appCode);

        ebo.status=null;
        ebo.dueDateTo=null;
        ebo.dueDateFrom=null;
        ebo.assigneeUid=null;
        setDateTextViewChange(tv_date_from,null);
        setDateTextViewChange(tv_date_to,null);
        setAssignee(null);
        setStatus(null);
        setCheck();
    }

    /**
     * Passes the current code so the picker can show it as selected. The reply arrives in
     * onActivityResult under ADV_SEARCH_SELECT_SVC.
     */
    protected void selectAppCode(){
        Starter.startSelectSvcFragmentForResult(this,RequestCodeStore.ADV_SEARCH_SELECT_SVC,isFromMoment,isFromMyself,ebo.appCode);
    }

    /**
     * Only "bdt" (tasks) and "bdp" (polls) have status menus. For any other code, or none, nothing
     * opens.
     */
    protected void selectStatus(){
        if(!StringUtil.isEmpty(ebo.appCode)){
            if(ebo.appCode.equals("bdt"))
                showMenuDialog(taskStatusMenu);
            else if(ebo.appCode.equals("bdp"))
                showMenuDialog(pollStatusMenu);
        }
    }

    /**
     * Moment mode, or the wall of an official domain, picks from buddies in the domain. Every
     * other case picks from members scoped by tid. The current uid is passed as the preselection.
     */
    protected void selectCreator(){
        if (isFromMoment || (isFromMyWall && mSettings.isOfficialDomain(did))) {
            SelectMember.startBDDCommonSelectBuddyForResult(
                    this, RequestCodeStore.ADV_SEARCH_SELECT_CREATOR, did, ebo.creatorUid);
        }
        else {
            SelectMember.startBDDCommonSelectMemberForResult(
                    this, RequestCodeStore.ADV_SEARCH_SELECT_CREATOR, did, tid, ebo.creatorUid);
        }
    }

    protected void selectAssignee(){
        if (isFromMoment || (isFromMyWall && mSettings.isOfficialDomain(did))) {
            SelectMember.startBDDCommonSelectBuddyForResult(
                    this, RequestCodeStore.ADV_SEARCH_SELECT_ASSIGNEE, did, ebo.assigneeUid);
        }
        else {
            SelectMember.startBDDCommonSelectMemberForResult(
                    this, RequestCodeStore.ADV_SEARCH_SELECT_ASSIGNEE, did, tid, ebo.assigneeUid);
        }
    }

    /**
     * Checks isCanSearch again instead of relying on the button's clickability. It then hands ebo
     * back with the trimmed keyword and closes the host activity.
     */
    void doSearch(){
        if(isCanSearch){
            ebo.content= edit_key.getText().toString().trim();
            Intent i = new Intent();
            i.putExtra("data",ebo);
            getActivity().setResult(Activity.RESULT_OK, i);
            getActivity().finish();
        }
    }

    /**
     * The end date caps the selectable start, and the start is set to 00:00:00 of the chosen day.
     * DatePicker months and Calendar months are both zero-based, so the month is passed through
     * unchanged.
     */
    protected void selectStartDate(){
        new DatePickUtil.Builder(getActivity()).setDefaultDate(ebo.updateTimeFrom)
                .setMaxDate(ebo.updateTimeTo).enableClear(true)
                .setCallback(new DatePickUtil.DatePickerCallback() {
                    @Override
                    public void pickDone(DatePicker datePicker, TimePicker timePicker) {
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),0,0,0);
                        ebo.updateTimeFrom = calendar.getTime();
                        setDateTextViewChange(tv_start_date, ebo.updateTimeFrom);
                        setCheck();
                    }
                    @Override
                    public void clear() {
                        ebo.updateTimeFrom=null;
                        setCheck();
                        setDateTextViewChange(tv_start_date,null);
                    }

                }).show();
    }

    protected void selectEndDate(){
        new DatePickUtil.Builder(getActivity()).setDefaultDate(ebo.updateTimeTo)
                .setMinDate(ebo.updateTimeFrom).enableClear(true)
                .setCallback(new DatePickUtil.DatePickerCallback() {
                    @Override
                    public void pickDone(DatePicker datePicker, TimePicker timePicker) {
                        // Setting 23:59:59 makes the whole end day count. Picking the 5th yields
                        // the 5th at 23:59:59, so items updated that afternoon still fall inside
                        // the range.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),23,59,59);
                        ebo.updateTimeTo = calendar.getTime();
                        setDateTextViewChange(tv_end_date, ebo.updateTimeTo);
                        setCheck();
                    }
                    @Override
                    public void clear() {
                        ebo.updateTimeTo=null;
                        setDateTextViewChange(tv_end_date,null);
                        setCheck();
                    }

                }).show();
    }

    /**
     * The due-date "to" value caps this picker, so it cannot pass the end of the range.
     */
    protected void selectDateFrom(){
        new DatePickUtil.Builder(getActivity()).setDefaultDate(ebo.dueDateFrom)
                .setMaxDate(ebo.dueDateTo).enableClear(true)
                .setCallback(new DatePickUtil.DatePickerCallback() {
                    @Override
                    public void pickDone(DatePicker datePicker, TimePicker timePicker) {
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),0,0,0);
                        ebo.dueDateFrom = calendar.getTime();
                        setDateTextViewChange(tv_date_from, ebo.dueDateFrom);
                        setCheck();
                    }
                    @Override
                    public void clear() {
                        ebo.dueDateFrom=null;
                        setCheck();
                        setDateTextViewChange(tv_date_from,null);
                    }

                }).show();
    }

    /**
     * The due-date "from" value is the lower bound, so this pick cannot fall before the start of
     * the range.
     */
    protected void selectDateTo(){
        new DatePickUtil.Builder(getActivity()).setDefaultDate(ebo.dueDateTo)
                .setMinDate(ebo.dueDateFrom).enableClear(true)
                .setCallback(new DatePickUtil.DatePickerCallback() {
                    @Override
                    public void pickDone(DatePicker datePicker, TimePicker timePicker) {
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),0,0,0);
                        ebo.dueDateTo = calendar.getTime();
                        setDateTextViewChange(tv_date_to, ebo.dueDateTo);
                        setCheck();
                    }
                    @Override
                    public void clear() {
                        ebo.dueDateTo=null;
                        setCheck();
                        setDateTextViewChange(tv_date_to,null);
                    }

                }).show();
    }
    /**
     * A null date shows the "unspecified" hint with style i1l. A set date shows the date formatted
     * with TIME_FORMAT_4 and style i1.
     */
    private void setDateTextViewChange(TextView tv,Date date){
        if (date == null) {
            tv.setTextAppearance(getActivity(),R.style.i1l);
            tv.setText(getString(R.string.bdd_system_hint_unspecified));
        } else {
            tv.setTextAppearance(getActivity(),R.style.i1);
            tv.setText(DateUtil.getFormatedTime(getActivity(), date, DateUtil.TIME_FORMAT_4));
        }

    }
    /**
     * Only RESULT_OK replies are handled. A cancelled picker leaves ebo and the views as they
     * were.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (reqCode == RequestCodeStore.ADV_SEARCH_SELECT_SVC) {
                if (data != null) {
                    // The previous code is kept so that the service-specific criteria can be
                    // cleared when the service changes. If the previous code was empty, nothing is
                    // cleared.
                    String tempCode =ebo.appCode;
                    ebo.appCode = data.getStringExtra("svc");
                    // The picker returns "all" when no service is chosen, and that is stored as
                    // null.
                    if (ebo.appCode.equals("all")){
                        ebo.appCode=null;
                        tv_service.setText(getString(R.string.bdd_system_hint_all));
                    }else{
                        tv_service.setText(getServiceString(ebo.appCode));
                    }
                    InitAddConditionsUI(ebo.appCode);
                    if(!StringUtil.isEmpty(tempCode)){
                        if(!tempCode.equals(ebo.appCode)){
                            ebo.status=null;
                            ebo.dueDateTo=null;
                            ebo.dueDateFrom=null;
                            ebo.assigneeUid=null;
                            setDateTextViewChange(tv_date_from,null);
                            setDateTextViewChange(tv_date_to,null);
                            setAssignee(null);
                            setStatus(null);
                        }
                    }
                    setCheck();
                }
            } else if (reqCode == RequestCodeStore.ADV_SEARCH_SELECT_CREATOR) {
                // An empty uid from the picker means the choice was cleared, so the row goes back
                // to its hint.
                String uid=data.getStringExtra("CheckedItemUid");
                if(StringUtil.isNonEmpty(uid)){
                    ebo.creatorUid =uid;
                    // The resolved name is stored in ebo beside the uid, so the caller receives
                    // both.
                    ebo.creatorName=getNameFromUid(ebo.creatorUid);
                    setCreator(getNameFromUid(ebo.creatorUid));
                }else{
                    ebo.creatorUid=null;
                    setCreator(getString(R.string.bdd_749m_1_hint_creator));
                }
                setCheck();
            }else if (reqCode == RequestCodeStore.ADV_SEARCH_SELECT_ASSIGNEE) {

                String uid=data.getStringExtra("CheckedItemUid");
                if(!StringUtil.isEmpty(uid)){
                   ebo.assigneeUid =uid;
                    ebo.assigneeName=getNameFromUid(ebo.assigneeUid);
                    setAssignee(getNameFromUid(ebo.assigneeUid));
                }else{
                    ebo.assigneeUid=null;
                    setAssignee(null);
                }
                setCheck();
            }
        }
    }

    /**
     * Wall mode is checked first and wins over moment mode. In moment mode, users other than the
     * signed-in one are looked up in the local buddy table, and the result is null if they are not
     * there. initReq treats an empty or null name as unresolved.
     */
    private String getNameFromUid(String uid) {
        String name;
        if (isFromMyWall){
            name = displayNameRetriever.obtainUserDisplayName(uid, did, "A1244");
        } else if (isFromMoment) {
            if (bam.getUid().equals(uid))
                name = displayNameRetriever.obtainUserDisplayName(uid, did, "A1245");
            else {
                Buddy user = mBuddyDao.queryByUid(uid, did);
                if (user != null)
                    name = user.displayName;
                else
                    name = null;
            }
        }
        else {
            name = displayNameRetriever.obtainDisplayName(tid, uid, did);
        }
        return name;
    }

    /**
     * Callers pass either a resolved name or the hint string for "no creator".
     */
    private void setCreator(String creator){
        tv_creator.setText(creator);
    }

    /**
     * A null value shows the same hint string resource that the creator row uses.
     */
    private void setAssignee(String assignee){
        if(assignee!=null)
            tv_assignee.setText(assignee);
        else
            tv_assignee.setText(getString(R.string.bdd_749m_1_hint_creator));
    }

    /**
     * The status text is localised through the enum's Context-aware toString. A null status shows
     * the service-status hint.
     */
    private void setStatus(SvcItemStatusEnum status){
        if(status!=null){
            tv_status.setText(status.toString(getActivity()));
        }else{
            tv_status.setText(getString(R.string.bdd_749m_1_hint_serviceStatus));
        }
    }

    private String getServiceString(String serviceCode) {
        return AppServiceUtil.codeToString(getActivity(), serviceCode);
    }

    /**
     * Builds the choices with an "all statuses" entry at index 0 and the statuses shifted up by
     * one. For taskStatusMenu with TaskCompleted current, the list is [all, Uncompleted,
     * Completed, Discarded] and the default index is 2. Picking 0 clears the status, and picking 3
     * yields TaskDiscarded.
     */
    private void showMenuDialog(SvcItemStatusEnum[] statusMenuList) {
        // The dialog needs a live activity, so the method stops if the fragment is detached.
        if (isDetached() || getActivity() == null) {
            return;
        }

        final BottomListDialog dialog = new BottomListDialog(getActivity());

        int statusListSize = statusMenuList.length;
        String[] menuList = new String[statusListSize + 1];

        String all = getString(R.string.bdd_749m_1_hint_serviceStatus);
        menuList[0] = all;
        for (int index = 0; index < statusListSize; index++) {
            menuList[index+1] = statusMenuList[index].toString(getActivity());
        }
        int defaultIndex = 0;
        for (int i = 1, len = menuList.length; i < len; i++) {
            if(statusMenuList[i-1] == ebo.status){
                defaultIndex = i;
            }
        }
        dialog.setList(menuList, defaultIndex, which -> {
            if(which==0){
                ebo.status=null;
            }else{
                ebo.status=statusMenuList[which-1];
            }
            dialog.dismiss();
            setStatus(ebo.status);
            setCheck();
        });

        dialog.show();
    }

    /**
     * Created in setCustomActionBar and enabled or dimmed only through setSearchBtnActive.
     */
    protected Button btn_serach;

    private SvcItemStatusEnum[] taskStatusMenu;
    private SvcItemStatusEnum[] pollStatusMenu;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * These views are not inflated in this class and must be bound before afterViews runs.
     */
    TextView tv_reset,tv_date_to,tv_date_from,tv_start_date,tv_end_date,
            tv_service,tv_creator,tv_assignee,tv_due_date,tv_status;

    LinearLayout layout_due_date;

    RelativeLayout layout_assignee,layout_creator,layout_status;
    EditText editPostId;
    EditText edit_key;
    TextView text_assignee;
    private Calendar calendar;

    /**
     * Domain id read from mSettings in afterViews. It scopes pickers and name lookups.
     */
    String did;
    /**
     * Written only by setCheck, and read by setSearchBtnActive and doSearch.
     */
    private boolean isCanSearch=false;
    /**
     * The working filter shared by every handler. It is created in afterViews and returned by
     * doSearch.
     */
    private AdvanceSearchData ebo=null;
}
