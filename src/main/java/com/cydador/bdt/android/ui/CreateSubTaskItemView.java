/*
 * A single editable sub-task row: a name field, an assignee avatar with an edit label, due date
 * and due time buttons, and a delete button, all reporting back to a host through
 * onCreateItemListener with the row index. The host calls init first, then may fill the row from a
 * task with initData or copyMainTaskData, and reads the result back with getEbo. The fields
 * dueDate, dueTime and isSetDueTime are shared by the two picker dialogs and by getEbo, and they
 * decide whether the task carries a plain date or a full date-time. setAssigneeOids keeps
 * assigneeOids, which setAssigneeInfos later turns into a member type and assignee list.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.MemberTypeEnum;
import com.belvalia.bdt.android.data.TaskAssigneeEbo;
import com.belvalia.bdt.android.data.TaskEbo;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.SizableImageSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.ui.BDDCommonIconsView;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.datepicker.DatePickUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreateSubTaskItemView extends LinearLayout{

    /**
     * Callbacks to the hosting screen; each one receives the row's current index, so the host can
     * tell which row fired.
     */
    public interface onCreateItemListener{
        public void onDelete(int index);
        public void onTaskAssignee(int index, ArrayList<String> assigneeOid, boolean isAll);
        public void onItemEditClicked(View view, int index);
    }

    protected SkyMobileSetting settings;

    protected       EditText    taskEditText;

    protected  ImageView taskAssignee;

    protected  ImageView deleteItem;

    BDDCommonIconsView iconsView;

    protected TextView subAssigneeEdit;

    protected LinearLayout subAssigneeEditFrame;

    private onCreateItemListener mListener;

    /**
     * Parent task id; it becomes ebo.tid for a new row and decides which photo source a single
     * assignee uses.
     */
    private String tid;
    /**
     * A list holding one empty string is the marker for "all members"; setAssigneeInfos tests for
     * that exact shape.
     */
    private ArrayList<String> assigneeOids;
    /**
     * Shared by both picker callbacks. Seconds and milliseconds are never reset, so they keep the
     * values from when init created it.
     */
    private Calendar calendar;
    private CalDate dueDate;
    private Date dueTime;
    /**
     * True once a time is chosen; getEbo then sends dueTime and drops dueDate, otherwise it sends
     * dueDate only.
     */
    private boolean isSetDueTime = false;
    private Integer index;
    private TaskEbo ebo;
    private String did;
    private boolean isAll;
    /**
     * Set when a loaded due time is already past, so the time picker opens at the current time
     * instead.
     */
    private boolean isTaskOverDue;

    protected BuddyDao buddyDao;


    public CreateSubTaskItemView(Context context) {
        super(context);
    }

    /**
     * Runs from the subclass init_ after settings is injected; the domain id is needed later for
     * UserPhotoSource.
     */
    protected void afterInject(){
        did = settings.getCurrentDomainId();
    }

    /**
     * Must run after the child views are bound, because it dereferences iconsView, deleteItem and
     * the other view fields.
     */
    public void init(int index, boolean isHideAssignee){
        if(isHideAssignee){
            subAssigneeEditFrame.setVisibility(View.GONE);
        }
        this.index = index;
        calendar = Calendar.getInstance();
        iconsView.getDateView().setText(Html.fromHtml("<u>" + getContext().getString(R.string.bdt_650m_6_btn_subtaskDueDate) + "</u>"));
        iconsView.getDateView().setOnClickListener(dateDialogListener);
        iconsView.getTimeView().setText(Html.fromHtml("<u>" + getContext().getString(R.string.bdt_650m_6_btn_dueTime) + "</u>"));
        iconsView.getTimeView().setOnClickListener(timeDialogListener);

        // No task has been loaded yet, so only the placeholder label is shown and dueDate is left
        // untouched.
        setDueDate(null);

        subAssigneeEditFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the index field at click time, so a later setIndex call is honoured
                // without rebinding the listener.
                if(mListener !=null)
                    mListener.onTaskAssignee(CreateSubTaskItemView.this.index, assigneeOids, isAll);
            }
        });

        deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null)
                    mListener.onDelete(CreateSubTaskItemView.this.index);
            }
        });

        taskEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                if (taskEditText.hasFocus()) {
                    // Keeps a scrolling parent from taking the drag while the field is focused, so
                    // the EditText can scroll its own text.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Action 1 is MotionEvent.ACTION_UP, so the host is told once per tap rather than
                // on every move event.
                if(1 == event.getAction()) {
                    if (mListener != null) {
                        mListener.onItemEditClicked(taskEditText,CreateSubTaskItemView.this.index);
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for focus and
                // cursor placement.
                return false;
            }
        });
    }

    /**
     * Uses the main task as the starting values. It mutates the passed object: a due date before
     * today or a due time before now is set to null on it. setDueDate runs while ebo.dueTime is
     * still set, so the shown date comes from the main task's due time when it has one.
     */
    public void copyMainTaskData(TaskEbo taskEbo){
        ebo = taskEbo;

        setAssigneeOids((ArrayList<String>)taskEbo.memberList, ebo.memberType == MemberTypeEnum.All);

        if(taskEbo.dueDate != null && !taskEbo.dueDate.before(new CalDate())) {
            setDueDate(taskEbo.dueDate);
        }else {
            ebo.dueDate = null;
        }

        if(taskEbo.dueTime != null && !taskEbo.dueTime.before(new Date())) {
            setDueTime(taskEbo.dueTime);
        }else{
            ebo.dueTime = null;
            // The time was dropped but the date kept, so the time button stays reachable for
            // picking a new time.
            if(taskEbo.dueDate != null) {
                iconsView.getTimeView().setVisibility(View.VISIBLE);
            }

        }
        showEditAssigneeView(true);
    }

    /**
     * Restores an existing sub-task for editing. setDueDate must run before setDueTime, whose null
     * branch copies this.dueDate into dueTime.
     */
    public void initData(TaskEbo taskEbo){
        ebo = taskEbo;
        setTaskName(taskEbo.subject);
        setAssigneeOids((ArrayList<String>)taskEbo.memberList, taskEbo.memberType == MemberTypeEnum.All);
        iconsView.setIsCreateSubTask(true);
        iconsView.initView("bdt", taskEbo, false);

        setDueDate(taskEbo.dueDate);
        setDueTime(taskEbo.dueTime);
        showEditAssigneeView(true);
    }

    /**
     * An underlined edit label is shown only when there are assignees; with none the label is
     * blanked.
     */
    private void showEditAssigneeView(final boolean isShow){
        if(isShow) {
            String text = getContext().getString(R.string.bdd_system_common_btn_edit);
            SpannableString spannableString = new SpannableString(text);
            UnderlineSpan usl = new UnderlineSpan();
            spannableString.setSpan(usl, 0, spannableString.length(), 0);
            subAssigneeEdit.setText(spannableString);
        }else{
            subAssigneeEdit.setText("");
        }
    }

    public void setIndex(Integer index){
        this.index = index;
    }

    public void setListener(onCreateItemListener listener){
        mListener = listener;
    }

    public String getTaskName(){
        return taskEditText.getText().toString();
    }
    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Builds the task on first call with mainTask false and the parent tid, then refreshes it on
     * every call. Example: only a date picked gives dueDate set and dueTime null; adding a time of
     * 14:30 sets isSetDueTime, so dueDate becomes null and dueTime holds that day at 14:30.
     */
    public TaskEbo getEbo(){

        if(ebo == null){
            ebo = new TaskEbo();
            ebo.mainTask = false;
            ebo.tid = tid;
            ebo.hasMemo = false;
            ebo.content = "";
        }

        ebo.subject = taskEditText.getText().toString();
        if(isSetDueTime){
            ebo.dueDate = null;
            ebo.dueTime = dueTime;
        }else{
            ebo.dueDate = dueDate;
            ebo.dueTime = null;
        }

        ebo.previewUrls = getPreviewUrl();

        setAssigneeInfos();
        return ebo;
    }

    /**
     * Mapping: the [""] marker gives All with no list, one id gives Single, two or more give
     * Multiple with one entry per id, and a null or empty list clears both the member type and the
     * list.
     */
    private void setAssigneeInfos() {
        List<TaskAssigneeEbo> list = new ArrayList<TaskAssigneeEbo>();
        if (assigneeOids != null && 1 == assigneeOids.size() && assigneeOids.get(0).isEmpty()) {
            ebo.memberType = MemberTypeEnum.All;
            ebo.taskAssigneeList = null;
        } else {
            if (assigneeOids != null && assigneeOids.size() > 0) {
                if (assigneeOids.size() == 1) {
                    ebo.memberType = MemberTypeEnum.Single;
                    for (int i = 0; i < assigneeOids.size(); i++) {
                        list.add(productTaskAssigneeEbo(i));
                    }
                    ebo.taskAssigneeList = list;

                } else {
                    ebo.memberType = MemberTypeEnum.Multiple;
                    for (int i = 0; i < assigneeOids.size(); i++) {
                        list.add(productTaskAssigneeEbo(i));
                    }
                    ebo.taskAssigneeList = list;

                }

            } else { // no assignee
                ebo.memberType = null;
                ebo.taskAssigneeList = null;
            }
        }
    }

    /**
     * Returns null rather than an empty list when there are no preview files; otherwise it
     * collects the info of each t3 file in order.
     */
    public List<String> getPreviewUrl(){
        List<String> previewUrlList = null;
        if(ebo != null && ebo.previewUrlFiles != null && ebo.previewUrlFiles.t3Files != null){
            previewUrlList = new ArrayList<>();
            for(int i=0;i< ebo.previewUrlFiles.t3Files.size();i++){
                previewUrlList.add(ebo.previewUrlFiles.t3Files.get(i).info);
            }
        }
        return previewUrlList;
    }


    /**
     * Copies task ids and status from ebo, so ebo must already be set; getEbo guarantees this.
     */
    private TaskAssigneeEbo productTaskAssigneeEbo(int i){
        TaskAssigneeEbo taskAssigneeEbo = new TaskAssigneeEbo();
        taskAssigneeEbo.taskOid = ebo.taskOid;
        taskAssigneeEbo.mainTaskOid = ebo.mainTaskOid;
        taskAssigneeEbo.taskStatus = ebo.taskStatus;
        taskAssigneeEbo.uid = assigneeOids.get(i);
        return taskAssigneeEbo;
    }

    /**
     * When isAll is true the passed list is ignored and only the marker is stored. A non-empty
     * list is copied into a new list, so later changes to the caller's list do not reach this row.
     */
    public void setAssigneeOids(ArrayList<String> assigneeOids, boolean isAll) {
        this.isAll = isAll;
        if(isAll){
            taskAssignee.setImageResource(R.drawable.img_avatar_select_all);
            this.assigneeOids = new ArrayList<String>();
            this.assigneeOids.add("");
            showEditAssigneeView(true);
        }else if(assigneeOids != null && assigneeOids.size() > 0){
            this.assigneeOids = new ArrayList<String>();
            this.assigneeOids.addAll(assigneeOids);
            if(assigneeOids.size() == 1){
                SizableImageSource photoSizableImageSource = null;
                String uid = assigneeOids.get(0);
                // Depends on tid set through setTid. A buddy group loads the user photo by domain
                // id; otherwise the member photo is loaded by task id.
                if (buddyDao.isBuddyGroup(tid)) {
                    photoSizableImageSource = new UserPhotoSource(uid, did, ImageSizeEnum.Tiny);
                } else {
                    photoSizableImageSource = new MemberPhotoSource(uid, tid, ImageSizeEnum.Tiny);
                }
                BDDImageLoader.loadPhoto(taskAssignee, photoSizableImageSource);
            }else{
                taskAssignee.setImageResource(R.drawable.img_avatar_select_members);
            }
            showEditAssigneeView(true);
        }else{
            //clear
            this.assigneeOids = new ArrayList<String>();
            taskAssignee.setImageResource(R.drawable.ic_bdt650m_assignee);
            showEditAssigneeView(false);
        }
    }

    private void setTaskName(String taskName){
        if(taskName != null){
            taskEditText.setText(taskName);
        }
    }

    /**
     * Date picker with today as the earliest choice, opening on the current dueDate and offering a
     * clear action.
     */
    private View.OnClickListener dateDialogListener = new View.OnClickListener() {
        public void onClick(View v) {
            DatePickUtil.Builder pickerBuilder =
                new DatePickUtil.Builder(CreateSubTaskItemView.this.getContext())
                    .setDefaultDate(dueDate)
                    .setMinDate(new Date())
                    .enableClear(true)
                    .setCallback(new DatePickUtil.DatePickerCallback() {
                        public void pickDone(DatePicker datePicker, TimePicker timePicker) {
                            isShowDueTimeView(true);
                            calendar.set(Calendar.YEAR, datePicker.getYear());
                            calendar.set(Calendar.MONTH, datePicker.getMonth());
                            calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

                            // Picking the same date again changes nothing, so any time already
                            // chosen survives.
                            if(!new CalDate(calendar.getTime()).equals(dueDate)){
                                isTaskOverDue = false;
                                isSetDueTime = false;
                                clearDueTime();
                                dueDate = new CalDate(calendar.getTime());
                                iconsView.getDateView().setText(Html.fromHtml("<u>" + DateUtil.getFormatedTime(getContext(), dueDate, DateUtil.TIME_FORMAT_3) + "</u>"));
                                // For a later day, dueTime starts at the stored date. For today,
                                // it takes the current clock time on the picked day, so the time
                                // picker opens at now. isSetDueTime stays false until a time is
                                // actually picked.
                                if(new CalDate().before(dueDate)){
                                    CreateSubTaskItemView.this.dueTime = dueDate;
                                }else{
                                    Calendar tmpCal = Calendar.getInstance();
                                    tmpCal.set(Calendar.YEAR,datePicker.getYear());
                                    tmpCal.set(Calendar.MONTH,datePicker.getMonth());
                                    tmpCal.set(Calendar.DAY_OF_MONTH,datePicker.getDayOfMonth());
                                    CreateSubTaskItemView.this.dueTime = tmpCal.getTime();
                                }

                            }
                        }

                        // Clearing the date also hides the time button and drops dueTime through
                        // isShowDueTimeView.
                        public void clear() {
                            isShowDueTimeView(false);
                            isSetDueTime = false;
                            dueDate = null;
                            iconsView.getDateView().setText(
                                Html.fromHtml("<u>"+ getContext().getString(R.string.bdt_650m_6_btn_subtaskDueDate) +"</u>"));
                        }
                    });

            pickerBuilder.show();
        }
    };

    /**
     * Resets only the value and the label; the button's visibility is left as it is.
     */
    private void clearDueTime(){
        dueTime = null;
        iconsView.getTimeView().setText(Html.fromHtml("<u>"+ getContext().getString(R.string.bdt_650m_6_btn_dueTime) +"</u>"));
    }

    /**
     * Hiding also wipes dueTime and its label, so a hidden time button never carries a stale time.
     */
    private void isShowDueTimeView(boolean isShow){
        if(isShow) {
            iconsView.getTimeView().setVisibility(View.VISIBLE);
        }else {
            iconsView.getTimeView().setVisibility(View.GONE);
            dueTime = null;
            iconsView.getTimeView().setText(
                Html.fromHtml("<u>"+ getContext().getString(R.string.bdt_650m_6_btn_dueTime) +"</u>"));

        }
    }

    /**
     * Time-only picker. It opens at now when the loaded time is overdue, else at dueTime, else at
     * dueDate.
     */
    private View.OnClickListener timeDialogListener = new View.OnClickListener() {
        public void onClick(View v) {
            DatePickUtil.Builder timePicker =
                new DatePickUtil.Builder(CreateSubTaskItemView.this.getContext())
                    .setDefaultDate(isTaskOverDue ? new Date() : ((dueTime != null) ? dueTime : dueDate))
                    .setMinDate(new Date())
                    .enableClear(true)
                    .enableDatePicker(false)
                    .enableTimePicker(true)
                    .setCallback(new DatePickUtil.DatePickerCallback() {
                         public void pickDone(DatePicker datePicker, TimePicker timePicker) {
                             isTaskOverDue = false;
                             isSetDueTime = true;
                             // The day comes from the picker's hidden date part and the hour and
                             // minute from the time part. Example: a default of the 10th and a
                             // pick of 14:30 gives dueTime on the 10th at 14:30.
                             calendar.set(Calendar.YEAR, datePicker.getYear());
                             calendar.set(Calendar.MONTH, datePicker.getMonth());
                             calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                             calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                             calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                             dueTime = calendar.getTime();
                             iconsView.getTimeView().setText(Html.fromHtml("<u>" + DateUtil.getFormatedTime(getContext(),
                                 dueTime,
                                 DateUtil.TIME_FORMAT_6
                             ) + "</u>"));
                         }

                         // Only the time is dropped; dueDate remains and getEbo sends it again.
                         public void clear() {
                             isSetDueTime = false;
                             clearDueTime();
                         }
                     });

            timePicker.show();
        }
    };

    /**
     * Reads ebo.dueDate, so ebo must be non-null. A non-null time marks the task as time-based; if
     * the task's date is already past, the time button is hidden and shows the placeholder.
     */
    private void setDueTime(Date taskTime) {
        if(ebo.dueDate != null) {
            iconsView.getTimeView().setVisibility(View.VISIBLE);
        }
        String formattedTime;

        if (taskTime != null) {
            isSetDueTime = true;
            this.dueTime = taskTime;
            formattedTime = DateUtil.getFormatedTime(getContext(), this.dueTime, DateUtil.TIME_FORMAT_6);
            if(ebo.dueDate != null && ebo.dueDate.before(new CalDate())) {
                formattedTime = getContext().getString(R.string.bdt_650m_6_btn_dueTime);
                iconsView.getTimeView().setVisibility(View.GONE);
            }
            if(this.dueTime.before(new Date())){
                isTaskOverDue = true;
            }


        } else {
            // Without a time, a future date is copied into dueTime only as the picker's starting
            // point; isSetDueTime is not changed.
            if(ebo.dueDate != null && ebo.dueDate.after(new CalDate())) {
                this.dueTime = this.dueDate;// set time
            }else if(ebo.dueDate != null && ebo.dueDate.before(new CalDate())) {
                iconsView.getTimeView().setText(Html.fromHtml("<u>" + getContext().getString(R.string.bdt_650m_6_btn_dueTime) + "</u>"));
                iconsView.getTimeView().setVisibility(View.GONE);
            }
            formattedTime = getContext().getString(R.string.bdt_650m_6_btn_dueTime);
        }
        iconsView.getTimeView().setText(Html.fromHtml("<u>" + formattedTime + "</u>"));
    }

    /**
     * The date button is always made visible. A null argument shows the placeholder and keeps the
     * previous dueDate.
     */
    private void setDueDate(CalDate duedate) {
        iconsView.getDateView().setVisibility(View.VISIBLE);
        String formattedTime;
        if (duedate != null) {
            // When ebo has a due time, its day wins over the argument. For example, a due time on
            // the 12th at 09:00 makes dueDate the 12th, and the passed date is not used.
            this.dueDate = ebo.dueTime != null ? new CalDate(ebo.dueTime) : duedate;
            CalDate temp = ebo.dueTime != null ? new CalDate(ebo.dueTime) : duedate;
            formattedTime = DateUtil.getFormatedTime(getContext(), temp, DateUtil.TIME_FORMAT_3);
        } else {
            formattedTime = getContext().getString(R.string.bdt_650m_6_btn_dueDate);
        }
        iconsView.getDateView().setText(Html.fromHtml("<u>" + formattedTime + "</u>"));
    }


}
