package com.cydador.bdt.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.MemberTypeEnum;
import com.belvalia.bdt.android.data.PrivacyEnum;
import com.belvalia.bdt.android.data.TaskAssigneeEbo;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.resource.BDT650MRsc;
import com.cydador.acc.android.data.GroupMemberData;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.IntentOption;
import com.cydador.acc.android.util.RecentPostPreferenceUtil;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.RecentPostData;
import com.cydador.bdd.android.ui.AssigneeInfoView;
import com.cydador.bdd.android.ui.BDD778MAttachedCommonFragment;
import com.cydador.bdd.android.ui.BDDCustomCreateFragment;
import com.cydador.bdd.android.ui.BDDScvCreateActivity_;
import com.cydador.bdd.android.ui.SelectPrivacyView;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.PerformanceTuningUtils;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.datepicker.DatePickUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the listener of every CreateSubTaskItemView row, so onTaskAssignee and onDelete serve
 * both the rows (their own index) and the main assignee zone (index -1).
 */
public class BDT650M6CreateTaskFragment extends BDDCustomCreateFragment<BDDScvCreateActivity_> implements CreateSubTaskItemView.onCreateItemListener
{
    private static final Logger logger                     = LoggerFactory.getLogger(BDT650M6CreateTaskFragment.class);
    /**
     * The task being edited; null means create mode, and most branches below switch on this.
     */
    protected TaskEbo           todoEbo;

    protected EditText topic;
    /**
     * Shared by both dialog callbacks; the date callback overwrites only year, month and day, so
     * its hour and minute stay as last set (the creation moment at first).
     */
    private Calendar     calendar;
    protected LinearLayout assigneeZone;
    protected AssigneeInfoView assigneeInfoView;
    protected LinearLayout createSubTask;
    /**
     * Holds one CreateSubTaskItemView per subtask; each row's index must equal its child position,
     * which resetAllIndex restores after a removal.
     */
    LinearLayout taskList;
    protected SelectPrivacyView selectPrivacyView;

    protected TextView dueDateTv;
    protected TextView dueTimeTv;
    protected LinearLayout dueTimeLayout;
    protected LinearLayout fragmentZone;
    /**
     * When true, a successful update or an upload start flags the task detail page for refresh.
     */
    protected boolean isFromSubTask;

    /** QuickAssigneeView **/
    protected QuickAssigneeView quick_assignee_view;

    /**
     * Initial topic text for create mode; setTopic cuts it to 256 characters before showing it.
     */
    protected String           subject;

    private BDT650MRsc       bdt650Rsc;

    /**
     * Only one of dueDate and dueTime reaches the server: setMainTaskData picks dueTime when
     * isSetDueTime is true and dueDate otherwise.
     */
    private CalDate dueDate;
    private Date    dueTime;

    /**
     * Assignee ids of the main task; in a buddy group this reference is replaced by the list from
     * quick_assignee_view rather than filled in place.
     */
    private ArrayList<String>   mTmpMemberList = new ArrayList<String>();
    /**
     * Null means no main assignee; otherwise All, Single or Multiple, derived from the picker
     * result or from the list size.
     */
    private MemberTypeEnum mTmpAssignType;

    private boolean isSelectAll         = false;    // 是否是全選
    private boolean isClickedAssignee   = false;    // 是否有點擊指派對象連回來的
    private boolean isOnlyAssignerShow  = false;    // 是否只能被指派者看見
    private boolean isSetDueTime        = false;   // 是否有設定時間
    private boolean isTaskOverDue;                  // 選擇日期是否有過期
    private boolean isPrivacyLoaded     = false;    // 是否已載入原本的隱私設定
    /**
     * The attached common fragment, added by setCommonFragment; its own isDataChange also counts
     * as an unsaved change.
     */
    private Fragment mFragment;

    /**
     * Order matters: the due date is set before the due time because setDueTime reads dueDate,
     * setPrivacyView needs mTmpAssignType from initUpdateData, and changeCode is taken last so
     * that it reflects the loaded state.
     */
    public void afterViews()
    {
        setTopic();
        if ( todoEbo != null)
        {
            initUpdateData();
            setDueDate(todoEbo.dueDate);
            setDueTime(todoEbo.dueTime);
            setTaskAssignee();
            initSubTasks();
        }
        setPrivacyView();
        changeCode = getChangeCode();

        // In a buddy group the quick assignee view replaces the assignee zone and starts from the
        // ids loaded for the task.
        if (isBuddyGroup())
        {
            // 如果是buddyGroup, 要看是哪一個buddy
            assigneeZone.setVisibility(View.GONE);
            quick_assignee_view.setVisibility(View.VISIBLE);
            quick_assignee_view.initData(tid, "bdt", mTmpMemberList);
        }
        else
        {
            if (!isFromMySelf)
            {
                assigneeZone.setVisibility(View.VISIBLE);
            }
            else
            {
                assigneeZone.setVisibility(View.GONE);
            }

            quick_assignee_view.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header, the topic text and the assignee zone listener for the current mode, then
     * underlines the due date and time labels and makes them open the picker dialogs.
     */
    private void setTopic()
    {
        if ( todoEbo != null)
        {
            if ( todoEbo.mainTask)
            {
                getActivity().getActionBar().setTitle(R.string.bdt_650m_7_header_editTask);
                dueDateTv.setText(getString(R.string.bdt_650m_6_btn_dueDate));
            }
            else
            {
                getActivity().getActionBar().setTitle(R.string.bdt_650m_8_header_editSubtask);
                dueDateTv.setText(getString(R.string.bdt_650m_6_btn_subtaskDueDate));
            }

            topic.setText(todoEbo.subject);
            // Puts the cursor at the end of the loaded subject.
            topic.setSelection(todoEbo.subject.length());

            // In edit mode the selectAll flag is derived from mTmpAssignType, not from
            // isSelectAll.
            assigneeZone.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onClickSelectAssignee();
                    // Marks that the user opened the picker; without this, setAssigneeInfo keeps
                    // the assignee fields already on the edited task.
                    isClickedAssignee = true;
                }
            });
        }
        else
        {
            getActivity().getActionBar().setTitle(R.string.bdt_650m_6_header_createTask);
            if (!StringUtil.isEmpty(subject))
            {
                // 只取前256個字元
                if ( subject.length() > 256)
                {
                    subject = subject.substring( 0, 256);
                }
                topic.setText(subject);
                topic.setSelection(subject.length());
            }

            // for new click
            assigneeZone.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Index -1 routes the picker result to the main task rather than to a subtask
                    // row.
                    onTaskAssignee(-1, mTmpMemberList, isSelectAll);
                    isClickedAssignee = true;
                }
            });
        }

        // Myself mode shows a built subtitle; otherwise the tenant or buddy name for tid.
        getActivity().getActionBar().setSubtitle(isFromMySelf ? tenantNameUtils.buildActionBarSubtitle(getString(R.string.bdd_system_common_btn_myShelf))
                                                             : tenantNameUtils.getTenantOrBuddyName(tid));

        // 底線
        dueDateTv.getPaint().setFlags(dueDateTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        dueDateTv.setOnClickListener(dateDialogListener);

        dueTimeTv.getPaint().setFlags(dueTimeTv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        dueTimeTv.setOnClickListener(timeDialogListener);
    }

    /**
     * Privacy is offered only when the task is assigned to specific people outside myself and
     * buddy groups; while the view is hidden, setMainTaskData leaves ebo.privacy untouched.
     */
    private void setPrivacyView()
    {
        if ( (MemberTypeEnum.All == mTmpAssignType) || isFromMySelf || isBuddyGroup())
        {
            selectPrivacyView.setVisibility(View.GONE);
        }
        else
        {
            selectPrivacyView.setVisibility(View.VISIBLE);
            selectPrivacyView.setOnClickListener((view) -> showPrivacyDialog());

            // The guard loads the edited task's privacy once, so re-running this from
            // onActivityResult does not overwrite a choice the user has since made.
            if ( (todoEbo != null) && !isPrivacyLoaded )
            {
                isPrivacyLoaded = true;
                selectPrivacyView.setPrivacyInfo(todoEbo.privacy.toString(getActivity()));
                // Any privacy value other than Protected counts as visible only to assignees.
                isOnlyAssignerShow = ( todoEbo.privacy != PrivacyEnum.Protected);
            }
        }
    }

    /**
     * Receives the privacy dialog's choice and keeps isOnlyAssignerShow and the label in step;
     * setMainTaskData later maps the flag back to Private or Protected.
     */
    @Override
    protected void sendPrivacySelect(boolean isProtected)
    {
        if ( isProtected)
        {
            isOnlyAssignerShow = false;
            selectPrivacyView.setPrivacyInfo(PrivacyEnum.Protected.toString(getActivity()));
        }
        else
        {
            isOnlyAssignerShow = true;
            selectPrivacyView.setPrivacyInfo(PrivacyEnum.Private.toString(getActivity()));
        }
    }

    /**
     * 將subtask的顯示出來
     */
    private void initSubTasks()
    {
        if (todoEbo.getTaskList() != null)
        {
            for (int i = 0; i < todoEbo.getTaskList().size(); i++)
            {
                addCreateItem(i, todoEbo.getTaskList().get(i));
            }
        }

        // 子任務不允許再新增子任務
        if ( !todoEbo.mainTask)
        {
            createSubTask.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the shared calendar and looks up the REST resource used by both background tasks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        calendar = Calendar.getInstance();
        bdt650Rsc = RestRscHolder.getObjectMap(BDT650MRsc.class);
    }

    /**
     * 檢查輸入後送出
     */
    @Override
    public void startUpdateOrCreateEbo()
    {
        if (StringUtil.isEmpty(topic.getText()))
        {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 626, null);
            return;
        }

        // Re-derives the type from the quick view's selection: no ids gives null, one gives
        // Single, two or more give Multiple.
        if (isBuddyGroup())
        {
            mTmpMemberList = quick_assignee_view.getMember();
            if ( mTmpMemberList.size() == 0)
            {
                mTmpAssignType = null;
            }
            else if ( mTmpMemberList.size() == 1)
            {
                mTmpAssignType = MemberTypeEnum.Single;
            }
            else
            {
                mTmpAssignType = MemberTypeEnum.Multiple;
            }
        }

        // A task with no main assignee still passes here if it has at least one subtask row;
        // myself tasks never need an assignee.
        if ( !isFromMySelf && (mTmpAssignType == null) && (taskList.getChildCount() < 1))
        {
            errorMessageUtil.showMessageByClientErrorCode(getActivity(), 614, null);
            return;
        }

        for ( int i=0; i<taskList.getChildCount(); i++)
        {
            CreateSubTaskItemView view = (CreateSubTaskItemView) taskList.getChildAt(i);
            // An empty name fails, as does a missing memberType outside myself mode, on any row.
            if ( view.getTaskName().equals(""))
            {
                errorMessageUtil.showMessageByClientErrorCode(getActivity(), 624, null);
                return;
            }
            if ( !isFromMySelf && (view.getEbo().memberType == null))
            {
                errorMessageUtil.showMessageByClientErrorCode(getActivity(), 614, null);
                return;
            }
        }

        // Edits outside myself go through sendNotificationConfirm; new tasks and myself tasks send
        // at once with passNotice false.
        if ( (todoEbo != null) && !isFromMySelf)
        {
            sendNotificationConfirm();
        }
        else
        {
            sendNotification(false);
        }
    }

    /**
     * 將 todoEbo 的值帶入顯示
     */
    private void initUpdateData()
    {
        mTmpAssignType = todoEbo.memberType;
        isSelectAll = (todoEbo.memberType == MemberTypeEnum.All);

        if ( todoEbo.memberType == MemberTypeEnum.Single)
        {
            if ( (todoEbo.memberList != null) && (todoEbo.memberList.size() > 0))
            {
                mTmpMemberList.add(todoEbo.memberList.get(0));
            }
        }
        else if ( todoEbo.memberType == MemberTypeEnum.Multiple)
        {
            mTmpMemberList.addAll(todoEbo.memberList);
        }
    }
    /**
     * 取得內容的CHECK CODE
     * @return
     */
    private String getChangeCode()
    {
        if (isBuddyGroup())
        {
            // Sorting in a buddy group means a selection that differs only in order does not count
            // as a change.
            if (mTmpMemberList != null && mTmpMemberList.size() > 0)
            {
                Collections.sort(mTmpMemberList);
            }
        }

        String    assigneeCheckCode = "";
        if ( (mTmpMemberList != null) && (mTmpMemberList.size() > 0))
        {
            for ( String assignerOid : mTmpMemberList)
            {
                assigneeCheckCode += assignerOid;
            }
        }

        String    checkCode, assigneeCode;
        String    subTaskCheckCode = "";
        for (int i = 0; i < taskList.getChildCount(); i++)
        {
            TaskEbo    ebo = ((CreateSubTaskItemView) (taskList.getChildAt(i))).getEbo();

            assigneeCode = "";
            if ( (ebo.memberList != null) && (ebo.memberList.size() > 0))
            {
                for ( String assignerOid : ebo.memberList)
                {
                    assigneeCode += assignerOid;
                }
            }

            subTaskCheckCode += ebo.subject + ebo.memberType + assigneeCode +
                                DateUtil.getFormatedTime(getActivity(), ebo.dueDate, DateUtil.TIME_FORMAT_3);
        }

        // The label texts are used here rather than the dueDate and dueTime fields, so only
        // changes that alter the displayed text are detected.
        checkCode = topic.getText().toString() + mTmpAssignType +
                    assigneeCheckCode + dueDateTv.getText().toString() + dueTimeTv.getText().toString() +
                    isOnlyAssignerShow + subTaskCheckCode;

        return checkCode;
    }

    /**
     * 選擇指派對象
     */
    private void onClickSelectAssignee()
    {
        if ( mTmpAssignType == MemberTypeEnum.All )
        {
            onTaskAssignee(-1, mTmpMemberList, true);
        }
        else
        {
            onTaskAssignee(-1, mTmpMemberList, false);
        }
    }

    /**
     * 設定MAIN TASK 的值
     * @param ebo
     */
    private void setMainTaskData( TaskEbo ebo)
    {
        ebo.createUserOid   = Long.valueOf(bam.getUserOid()).intValue();
        ebo.subject         = topic.getText().toString().trim();

        // A chosen time replaces the date entirely, and a date alone is sent without a time.
        if ( isSetDueTime)
        {
            ebo.dueDate = null;
            ebo.dueTime = dueTime;
        }
        else
        {
            ebo.dueDate = dueDate;
            ebo.dueTime = null;
        }
        ebo.tid             = tid;
        ebo.mainTask        = true;
        ebo.hasMemo         = false;
        // Privacy is written only while the privacy view is visible, so All, myself and buddy
        // group tasks keep whatever ebo already holds.
        if (selectPrivacyView.getVisibility() == View.VISIBLE)
        {
            if (isOnlyAssignerShow)
            {
                ebo.privacy = PrivacyEnum.Private;
            }
            else
            {
                ebo.privacy = PrivacyEnum.Protected;
            }
        }
        // hasMemo is reset to false above and turned back on only when memo content exists.
        if ( mMemoContent != null)
        {
            ebo.hasMemo     = true;
            ebo.content     = mMemoContent;
        }

        ebo.previewUrls = this.urlList;

        // Assignees are filled after the basic fields because the assignee entries copy taskOid
        // and taskStatus from ebo.
        setAssigneeInfo( ebo);

        // Extra file info is appended to the list ebo already carries; in edit mode that is the
        // edited task's list.
        if ( tempInfo != null)
        {
            ebo.getFileInfoList().addAll( tempInfo);
        }
    }

    /**
     * With no type, ebo becomes Single with no assignees. When the user never opened the picker in
     * edit mode outside a buddy group, ebo keeps its loaded assignees. Otherwise All, or one
     * TaskAssigneeEbo per id.
     */
    private void setAssigneeInfo(TaskEbo ebo )
    {
        if ( mTmpAssignType == null)
        {
            // 必須designate member type
            ebo.memberType = MemberTypeEnum.Single;
            ebo.taskAssigneeList = null;
        }
        else
        {
            //  點選過指派或buddyGroup
            if ( isClickedAssignee || isBuddyGroup() )
            {
                if ( isSelectAll )
                {
                    ebo.memberType          = MemberTypeEnum.All;
                    ebo.taskAssigneeList    = null;
                }
                else
                {
                    List<TaskAssigneeEbo> assigneeList = new ArrayList<>();
                    if ( mTmpMemberList.size() == 0)
                    {
                        ebo.memberType          = MemberTypeEnum.Single;
                        ebo.taskAssigneeList    = null;
                    }
                    else if ( mTmpMemberList.size() == 1)
                    {
                        ebo.memberType = MemberTypeEnum.Single;
                        TaskAssigneeEbo assigneeEbo = new TaskAssigneeEbo();
                        assigneeEbo.taskOid     = ebo.taskOid;
                        assigneeEbo.mainTaskOid = null;
                        assigneeEbo.taskStatus  = ebo.taskStatus;
                        assigneeEbo.uid = mTmpMemberList.get(0);
                        assigneeList.add(assigneeEbo);
                        ebo.taskAssigneeList = assigneeList;
                    }
                    else
                    {
                        // For example ids a, b and c give Multiple and three entries, each with
                        // the main task's taskOid and taskStatus and a null mainTaskOid.
                        ebo.memberType = MemberTypeEnum.Multiple;
                        for ( int i=0; i<mTmpMemberList.size(); i++)
                        {
                            TaskAssigneeEbo assigneeEbo = new TaskAssigneeEbo();
                            assigneeEbo.taskOid     = ebo.taskOid;
                            assigneeEbo.mainTaskOid = null;
                            assigneeEbo.taskStatus  = ebo.taskStatus;
                            assigneeEbo.uid = mTmpMemberList.get(i);
                            assigneeList.add(assigneeEbo);
                        }
                        ebo.taskAssigneeList = assigneeList;
                    }
                }
            }
        }
    }

    /**
     * Index -1 (the main task) uses SELECT_ASSIGNEE and any row index uses SELECT_ASSIGNEE_INDEX;
     * onActivityResult branches on this code and reads the row back from the itemIndex extra.
     */
    @Override
    public void onTaskAssignee(int index, ArrayList<String> memberList, boolean selectAll)
    {
        goToAssignMember( index, selectAll, memberList, (index == -1) ? RequestCodeStore.SELECT_ASSIGNEE : RequestCodeStore.SELECT_ASSIGNEE_INDEX);
    }

    /**
     * Removes the row at index and renumbers the rest; for example deleting row 1 of rows 0, 1 and
     * 2 makes the old row 2 into row 1.
     */
    @Override
    public void onDelete(int index)
    {
        if ( taskList.getChildCount() < 1)
        {
            return;
        }

        taskList.removeViewAt(index);
        resetAllIndex();
    }

    @Override
    public void onItemEditClicked(View view, int index)
    {
        logger.debug(index + " view clicked");
    }

    /**
     * Outside myself mode, records tid under did as a recent post and broadcasts the change before
     * checking readiness against the fragment in task_assist_view.
     */
    protected void onDoneOptionClick()
    {
        if (!isFromMySelf)
        {
            RecentPostPreferenceUtil.saveRecentPostData( new RecentPostData(did, tid) );
            CacheUpdatedActionHelper.broadRecentBuddyGroupChange(getActivity());
        }
        checkReady2Upload((BDD778MAttachedCommonFragment)getFragmentManager().findFragmentById(R.id.task_assist_view));
    }

    /**
     * The new row's index equals the current child count, so it is appended as the last row.
     */
    protected void onClickCreateSubTask()
    {
        addCreateItem(taskList.getChildCount());
    }

    /**
     * A null intent is ignored. For the main task the list and type are rebuilt from the result;
     * for a row the ids go to that row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == RequestCodeStore.SELECT_ASSIGNEE_INDEX || requestCode == RequestCodeStore.SELECT_ASSIGNEE)
        {
            if(data == null){
                // 防呆，不希望直接FC
                return;
            }
            ArrayList<String> members   = (ArrayList<String>)data.getSerializableExtra(GroupMemberData.class.getCanonicalName());
            int               index     = data.getIntExtra("itemIndex", -1);
            // For the main task the itemIndex extra defaults to -1, and ViewGroup.getChildAt
            // returns null out of range, so view is only used in the row branch.
            CreateSubTaskItemView view    = ( (CreateSubTaskItemView) taskList.getChildAt(index));

            if ( requestCode == RequestCodeStore.SELECT_ASSIGNEE)
            {
                isSelectAll = data.getBooleanExtra( "isSelectAllMemberList", false);

                // Cleared before refilling, so select all leaves the list empty and relies on the
                // All type alone.
                mTmpMemberList.clear();

                if ( isSelectAll)
                {
                    mTmpAssignType = MemberTypeEnum.All;
                }
                else if ( members.size() == 1)
                {
                    mTmpAssignType = MemberTypeEnum.Single;
                    mTmpMemberList.add( members.get(0) );
                }
                else if ( members.size() > 1)
                {
                    mTmpAssignType = MemberTypeEnum.Multiple;
                    mTmpMemberList.addAll( members );
                }
                else
                {
                    mTmpAssignType = null;
                }

                // Rerun because switching to or from All hides or shows the privacy choice.
                setPrivacyView();
                // 設定顯示
                setTaskAssignee();
            }
            else // 子任務Assignee進來
            {
                if ( (view != null) && (members != null))
                {
                    view.setAssigneeOids(members, data.getBooleanExtra("isSelectAllMemberList", false));
                }
            }
        }
    }

    /**
     * The picker starts at the current due date, allows no day before today and offers a clear
     * action.
     */
    private View.OnClickListener dateDialogListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            new DatePickUtil.Builder(getActivity())
                            .setDefaultDate(dueDate)
                            .setMinDate(new Date())
                            .enableClear(true)
                            .setCallback(new DatePickUtil.DatePickerCallback()
                                         {
                                             @Override
                                             public void pickDone(DatePicker datePicker, TimePicker timePicker)
                                             {
                                                 // Picking a date always reveals the time row, even
                                                 // when the date is unchanged.
                                                 isShowDueTimeView(true);
                                                 calendar.set(Calendar.YEAR, datePicker.getYear());
                                                 calendar.set(Calendar.MONTH, datePicker.getMonth());
                                                 calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

                                                 // 日期有被修改
                                                 CalDate propDate = new CalDate(calendar.getTime());
                                                 // Only a different date resets the time state, so
                                                 // re-picking the same day keeps an explicitly chosen
                                                 // time.
                                                 if ( !propDate.equals(dueDate))
                                                 {
                                                     isTaskOverDue = false;
                                                     isSetDueTime = false;
                                                     // 將DUE TIME清空
                                                     clearDueTime();

                                                     // 設定該日期為新的日期
                                                     dueDate = new CalDate(calendar.getTime());
                                                     dueDateTv.setText(DateUtil.getFormatedTime(getActivity(), dueDate, DateUtil.TIME_FORMAT_3));

                                                     // 日期今天的話時間設定現在
                                                     if ( new CalDate().before(dueDate) )
                                                     {
                                                         dueTime = dueDate;
                                                     }
                                                     else
                                                     {
                                                         Calendar cal = Calendar.getInstance();
                                                         cal.set(Calendar.YEAR, datePicker.getYear());
                                                         cal.set(Calendar.MONTH, datePicker.getMonth());
                                                         cal.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                                                         dueTime = cal.getTime();
                                                     }
                                                 }
                                             }

                                             // Clearing hides the time row, which also drops
                                             // dueTime and resets its label, and restores the date
                                             // label.
                                             @Override
                                             public void clear()
                                             {
                                                 isShowDueTimeView(false);
                                                 isSetDueTime   = false;
                                                 dueDate           = null;
                                                 dueDateTv.setText(getString(R.string.bdt_650m_6_btn_dueDate));
                                             }
                                         }).show();
        }
    };

    // set time dialog
    private View.OnClickListener timeDialogListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            new DatePickUtil.Builder(getActivity())
                            .setDefaultDate( isTaskOverDue ? new Date() : ((dueTime != null) ? dueTime : dueDate))
                            .setMinDate(new Date())
                            .enableClear(true)
                            .enableDatePicker(false)
                            .enableTimePicker(true)
                            .setCallback(new DatePickUtil.DatePickerCallback()
                                         {
                                             @Override
                                             public void pickDone(DatePicker datePicker, TimePicker timePicker)
                                             {
                                                 // Setting isSetDueTime makes setMainTaskData send
                                                 // this time in place of the date; the date fields
                                                 // are read from the date picker even though it is
                                                 // hidden.
                                                 isTaskOverDue = false;
                                                 isSetDueTime = true;
                                                 calendar.set(Calendar.YEAR, datePicker.getYear());
                                                 calendar.set(Calendar.MONTH, datePicker.getMonth());
                                                 calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

                                                 calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                                                 calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                                                 dueTime = calendar.getTime();
                                                 dueTimeTv.setText(DateUtil.getFormatedTime(getActivity(), dueTime, DateUtil.TIME_FORMAT_6));
                                             }

                                             // Clearing the time falls back to sending the date
                                             // alone.
                                             @Override
                                             public void clear()
                                             {
                                                 isSetDueTime = false;
                                                 clearDueTime();
                                             }
                                         }).show();
        }
    };

    /**
     * 設定日期
     * @param date
     */
    public void setDueDate(CalDate date)
    {
        if ( date != null)
        {
            // 如果人物有時間的話，那就用時間去切
            dueDate = (todoEbo.dueTime == null) ? date : new CalDate(todoEbo.dueTime);
            dueDateTv.setText(DateUtil.getFormatedTime(getActivity(),
                                                       todoEbo.dueTime != null ? new CalDate(todoEbo.dueTime)  : date,
                                                       DateUtil.TIME_FORMAT_3));
        }
    }

    /**
     * Must follow setDueDate, since it reads dueDate. A past due date hides the time row and
     * resets its label, while dueTime and isSetDueTime stay as loaded.
     */
    public void setDueTime(Date time)
    {
        // 有設定日期
        if ( dueDate != null)
        {
            dueTimeLayout.setVisibility(View.VISIBLE);
        }

        // 有設定時間
        if ( time != null)
        {
            isSetDueTime = true;
            dueTime = time;
            dueTimeTv.setText(DateUtil.getFormatedTime(getActivity(), time, DateUtil.TIME_FORMAT_6));
            if ( (dueDate != null) && (dueDate.before(new CalDate())))
            {
                dueTimeTv.setText(getString(R.string.bdt_650m_6_btn_dueTime));
                dueTimeLayout.setVisibility(View.GONE);
            }

            // An overdue time makes the time dialog default to now.
            if ( dueTime.before(new Date()))
            {
                isTaskOverDue = true;
            }
        }
        else if ( dueDate != null)  // 沒有設定時間但有設定日期
        {
            // 未來日期
            if ( dueDate.after(new CalDate()) )
            {
                dueTime = dueDate;
            }
            else if ( dueDate.before(new CalDate()) )   // 過去日期
            {
                dueTimeTv.setText(getString(R.string.bdt_650m_6_btn_dueTime));
                dueTimeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 設定task assignee 的內容
     */
    private void setTaskAssignee()
    {
        if ( isFromMySelf || (isBuddyGroup()))
        {
            assigneeZone.setVisibility(View.GONE);
        }
        else
        {
            assigneeInfoView.setTid( tid);
            assigneeInfoView.setAssigneeInfo(mTmpMemberList, (mTmpAssignType == MemberTypeEnum.All));
        }
    }

    /**
     * Sets each row's index to its child position, which onActivityResult relies on to find the
     * row from itemIndex.
     */
    private void resetAllIndex()
    {
        for ( int i=0; i<taskList.getChildCount(); i++)
        {
            ((CreateSubTaskItemView)taskList.getChildAt(i)).setIndex(i);
        }
    }

    /**
     * Resets only the time value and label; callers set isSetDueTime themselves.
     */
    private void clearDueTime()
    {
        dueTime = null;
        dueTimeTv.setText(getString(R.string.bdt_650m_6_btn_dueTime));
    }

    /**
     * Returns null in create mode.
     */
    @Override
    public WallActivityIntf getDetailEbo()
    {
        return todoEbo;
    }

    /**
     * Intentionally leaves the state unchanged: there is no detail object to clear.
     */
    @Override
    public void clearDetailEbo()
    {
    }

    /**
     * Refreshes the buddy group selection first so the comparison uses what is on screen, then
     * reports a change when the code differs or the attached fragment reports one.
     */
    @Override
    protected boolean isDataChange()
    {
        String      checkCode;

        if (isBuddyGroup())
        {
            mTmpMemberList = quick_assignee_view.getMember();
        }
        checkCode = getChangeCode();
        return ( !(changeCode.equals(checkCode)) || ( mFragment != null && ((BDD778MAttachedCommonFragment)mFragment).isDataChange()));
    }

    /**
     * Hiding the time row also drops dueTime and resets its label, so a hidden row never keeps a
     * stale time.
     */
    private void isShowDueTimeView(boolean enable)
    {
        if ( enable )
        {
            dueTimeLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            dueTimeLayout.setVisibility(View.GONE);
            dueTime = null;
            dueTimeTv.setText(getString(R.string.bdt_650m_6_btn_dueTime));
        }
    }

    /**
     * Pre-fills a new row from the main task's current state: its assignee list and type, its due
     * date, and its due time only when one was explicitly chosen.
     */
    private void addCreateItem(int index)
    {
        CreateSubTaskItemView view = CreateSubTaskItemView_.build(getActivity());
        view.init(index, isFromMySelf);
        view.setTid(tid);
        view.setListener(this);

        TaskEbo subTask = new TaskEbo();

        // Refreshes the buddy group selection in the same way as startUpdateOrCreateEbo so the row
        // starts with the current quick view choice.
        if (isBuddyGroup())
        {
            mTmpMemberList = quick_assignee_view.getMember();
            if ( mTmpMemberList.size() == 0)
            {
                mTmpAssignType = null;
            }
            else if ( mTmpMemberList.size() == 1)
            {
                mTmpAssignType = MemberTypeEnum.Single;
            }
            else
            {
                mTmpAssignType = MemberTypeEnum.Multiple;
            }
        }
        // The fragment's own list object is handed to the row; in a buddy group the field is
        // replaced by a new list on each refresh.
        subTask.memberList = mTmpMemberList; // 將設好的預設指派對象放入裡面
        subTask.memberType = mTmpAssignType;

        subTask.dueDate    = dueDate;

        if ( isSetDueTime)
        {
            subTask.dueTime = dueTime;
        }
        else
        {
            subTask.dueTime = null;
        }
        view.copyMainTaskData(subTask);
        taskList.addView(view);
    }

    // 載入SUB TASK 內容
    private void addCreateItem(int index, TaskEbo ebo)
    {
        CreateSubTaskItemView view = CreateSubTaskItemView_.build(getActivity());
        view.init(index, isFromMySelf);
        view.setTid(tid);
        view.setListener(this);
        view.initData(ebo);
        taskList.addView(view);
    }

    /**
     * Builds the main task from the form and its rows. With attached files it hands the task to
     * the upload service; otherwise it starts an update (edit mode) or a save (create mode).
     */
    @Override
    public void sendNotification(boolean passNotice)
    {
        this.passNotice = passNotice;

        TaskEbo mainTask = (this.todoEbo == null) ? new TaskEbo() : this.todoEbo;
        setMainTaskData(mainTask);

        // 把SUBTASK 放到 MAIN TASK 裡
        List<TaskEbo> taskList = new ArrayList<>();
        TaskEbo       taskEbo;
        for ( int i=0; i<this.taskList.getChildCount(); i++)
        {
            taskEbo = ((CreateSubTaskItemView) (this.taskList.getChildAt(i))).getEbo();
            if ( taskEbo != null)
            {
                taskList.add(taskEbo);
            }
        }
        mainTask.setTaskList( taskList);
        mainTask.passNotice = this.passNotice;

        // With files, the upload service takes over the save and neither background task runs.
        if ( (fileList != null) && (fileList.size() > 0))
        {
            startUploadService(mainTask, "bdt", "Task", "attFiles");

            if (isFromSubTask)
            {
                wallUtils.setTaskDetailPageNeedsRefresh(true);
            }
        }
        else
        {
            if ( this.todoEbo != null)
            {
                // A non-null task blocks repeat submits. The field is cleared only on failure, so
                // after a success further calls return until the activity finishes.
                if ( updateTask != null)
                {
                    return;
                }
                updateTask = new Update650MTask(getActivity());
                updateTask.execute(mainTask);
                manageAsyncTask(updateTask);
            }
            else
            {
                if ( saveTask != null)
                {
                    return;
                }

                saveTask   = new SaveFromCreate650MTask(getActivity());
                saveTask.execute(mainTask);
                manageAsyncTask(saveTask);
            }
        }
    }

    private Update650MTask updateTask;

    /**
     * Sends the edited task to the server. On failure it clears updateTask so the user can submit
     * again, passes the exception to cancelOnException and returns null.
     */
    private class Update650MTask extends AccAsyncTask<TaskEbo, Void, RestResult<TaskEbo>>
    {
        Update650MTask( Context context)
        {
            super( context);
        }

        @Override
        protected RestResult<TaskEbo> doInBackground(TaskEbo... params)
        {
            Ids ids = new Ids().tid(tid);
            RestResult<TaskEbo> result = bdt650Rsc.saveFromUpdate650M5Sync(params[0], ids);
            if (result.isSuccess())
            {
                return result;
            }

            updateTask = null;
            cancelOnException(result.getRestException());
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<TaskEbo> result)
        {
            super.onPostExecute(result);

            // Stops when the fragment has no activity any more.
            if ( getActivity() == null)
            {
                return;
            }

            if (isFromSubTask)
            {
                wallUtils.setTaskDetailPageNeedsRefresh(true);
            }

            if ( (result != null) && (result.getEntity() != null))
            {
                // The wall is flagged for refresh only when the server's lastUpdateTime differs
                // from the one on the edited task.
                if ( !todoEbo.lastUpdateTime.equals(result.getEntity().lastUpdateTime))
                {
                    wallUtils.setTaskNeedsRefresh(true);
                    wallUtils.setNeedsRefresh(true);
                }
            }
            // Whenever this runs with an attached activity it reports RESULT_OK and closes,
            // including when the result is null.
            getActivityInstance().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private SaveFromCreate650MTask saveTask;

    /**
     * Sends a new task through PerformanceTuningUtils; on failure it clears saveTask for a retry,
     * passes the exception to cancelOnException and returns null.
     */
    private class SaveFromCreate650MTask extends AccAsyncTask<TaskEbo, Void, RestResult<TaskEbo>>
    {
        SaveFromCreate650MTask( Context context)
        {
            super( context);
        }

        @Override
        protected RestResult<TaskEbo> doInBackground(TaskEbo... params)
        {
            final TaskEbo ebo = params[0];
            // The original subject is captured first so each call with success true prefixes it
            // afresh, giving for example "3_Buy" for index 3 and subject "Buy" rather than
            // stacking prefixes.
            final String s = ebo.subject;
            final Ids ids = new Ids().tid(tid);
            RestResult<TaskEbo> result = PerformanceTuningUtils.INSTANCE.send((success, index) -> {
                if (success) {
                    ebo.subject = index + "_" + s;
                    return bdt650Rsc.saveFromCreate650M4Sync(ebo, ids);
                }
                else {
                    return bdt650Rsc.saveFromCreate650M4Sync(ebo, ids);
                }
            });
            if (result.isSuccess())
            {
                return result;
            }

            saveTask = null;
            cancelOnException(result.getRestException());
            return null;
        }

        @Override
        protected void onPostExecute(RestResult<TaskEbo> result)
        {
            super.onPostExecute(result);

            if ( getActivity() == null)
            {
                return;
            }

            // Only a successful result returns the saved task under "data" with a bdt
            // IntentOption, flags the wall for refresh and closes the activity; any other result
            // leaves the form open.
            if ( (result != null) && result.isSuccess())
            {
                Intent intent   = new Intent();
                intent.putExtra("data", result.getEntity() );

                IntentOption option = new IntentOption();
                option.function = IntentOption.Function.getFunction("bdt");

                Bundle bundle = new Bundle();
                bundle.putParcelable( "intentOption", option);

                wallUtils.setTaskNeedsRefresh( true);
                wallUtils.setNeedsRefresh( true);

                intent.putExtras(bundle);

                getActivityInstance().setResult( Activity.RESULT_OK, intent );
                getActivityInstance().finish();
            }

        }
    }

    /**
     * Adds the fragment to task_assist_view, the same container onDoneOptionClick looks up; null
     * only clears mFragment.
     */
    public void setCommonFragment(Fragment fragment)
    {
        mFragment = fragment;
        if ( fragment != null)
        {
            getFragmentManager().beginTransaction().add(R.id.task_assist_view, mFragment).commit();
        }
    }

    /**
     * The button reads save in edit mode and post in create mode.
     */
    @Override
    public String getMenuTitle()
    {
        return getString(todoEbo != null ? R.string.bdd_system_common_btn_save1 : R.string.bdd_system_common_btn_post);
    }
}
