/*
 * Renders a row of small indicators for one wall item: a date or status label plus counters for
 * photos, memo, links, files, subtasks, member completion, poll votes and event attendance.
 * initView picks a task, poll or event branch from a service key, casts the record to that type,
 * and each branch shows or hides the shared TextViews and fills in their text. The TextView fields
 * are not assigned here, so a subclass must bind them before initView runs. setIsMySelfArg and
 * setIsCreateSubTask must be called before initView, because they change what the task and event
 * branches show. For tasks, the completed and total member counts stay in fields so that later
 * toggles can update the ratio shown without rebuilding the view.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.MemberTypeEnum;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskStatusEnum;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollStatusEnum;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventStatusEnum;
import com.cydador.evt.android.data.ReplyTypeEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class BDDCommonIconsView extends LinearLayout{
      protected TextView photosInfo;
      protected TextView memoInfo;
      protected TextView fileInfo;
      protected TextView linkInfo;
      protected TextView subtaskInfo;
      protected TextView completionInfo;
      protected TextView dateInfo;
      protected TextView timeInfo;
      protected TextView pollSelectCount;
      protected TextView eventJoinNumInfo;
      
      /**
       * When true, the member completion ratio, the event reply or status label and the event join
       * count are hidden.
       */
      private boolean isMySelf = false;
      /**
       * When true, the detail-mode task branch skips setDate, so dateInfo keeps the plain due-date
       * label.
       */
      private boolean isCreateSubTask = false;
      /**
       * Members counted as done (progress state value 2); set by setCompletionInfo and then moved
       * up or down by one on each toggle.
       */
      private int completedNum = 0;
      /**
       * Size of the task's member list, kept from the last setCompletionInfo call that saw a
       * non-null list.
       */
      private int totalMembers = 0;
      
      /**
       * Set only by the "bdt" branch of initView; checkIsRemove4Tasklist reads it, so that method
       * needs such an initView call first.
       */
      private TaskEbo taskEbo = null;
      
      public BDDCommonIconsView(Context context){
            super(context);
      }

      public BDDCommonIconsView(Context context, AttributeSet attrs){
            super(context, attrs);
      }
      
      /**
       * The service key must match the record's real type, or the cast throws ClassCastException;
       * any key other than "bdt", "bdp" or "evt" leaves every view untouched. isTasklistAdapter
       * selects the compact list layout for all three kinds.
       */
      public void initView(String serviceName, WallActivityIntf walldata, boolean isTasklistAdapter){
            if(serviceName.equals("bdt")){
                  taskEbo = (TaskEbo) walldata;
                  setTaskIconsInfo(taskEbo, isTasklistAdapter);
            }else if(serviceName.equals("bdp")){
                  setPollIconsInfo((PollEbo) walldata, isTasklistAdapter);
            }else if(serviceName.equals("evt")){
                  setEventIconsInfo((EventEbo) walldata, isTasklistAdapter);
            }
      }
      
      public void setIsMySelfArg(boolean isMySelf){
            this.isMySelf = isMySelf;
      }

      public void setIsCreateSubTask(boolean isCreateSubTask){
            this.isCreateSubTask = isCreateSubTask;
      }

      public TextView getDateView(){
            return dateInfo;
      }

      public TextView getTimeView(){
            return timeInfo;
      }
      
      /**
       * Needs at least one member, so 0/0 gives false while 3/3 gives true.
       */
      public boolean isSubtaskComp(){
            if(totalMembers <= 0){
                  return false;
            }
            return completedNum == totalMembers;
      }

      /**
       * Changes the stored count before drawing it; with 2/3 shown, an increase renders "3/3" and
       * returns true, and a decrease renders "1/3" and returns false.
       */
      public boolean updateCompletionInfo(boolean isIncrease){
            completionInfo.setText(new StringBuilder().append(isIncrease ? ++completedNum : --completedNum).append("/").append(totalMembers).toString());
            return completedNum == totalMembers;
      }
      
      /**
       * Decides after a completion toggle whether the item should leave the task list. For a
       * single-member task, an increase keeps the item while subtasks are unfinished, and a
       * decrease keeps it unless the task status is Completed. For other member types the stored
       * ratio is first moved by one and redrawn; an increase then keeps the item until every
       * member is done and all subtasks are done. Any case that passes these checks returns true.
       */
      public boolean checkIsRemove4Tasklist(boolean isIncrease){
            // single member
            if(taskEbo.memberType == MemberTypeEnum.Single){
                  if (isIncrease) {
                        // Objects.equals compares the boxed counts by value and tolerates null;
                        // with 4 subtasks and 3 done this returns false.
                        if(taskEbo.subTaskCnt > 0 && !Objects.equals(taskEbo.completedSubTaskCnt, taskEbo.subTaskCnt)){
                              return false;
                        }
                        
                  } else {
                        if(taskEbo.taskStatus != TaskStatusEnum.Completed){
                              return false;
                        }
                  }
            }else{
                  // multiple member
                  completionInfo.setText(new StringBuilder().append(isIncrease ? ++completedNum : --completedNum).append("/").append(totalMembers).toString());
                  if (isIncrease) {
                        // Example: going from 1/3 to 2/3 returns false here; only 3/3 can go on to
                        // the subtask check.
                        if(completedNum != totalMembers){
                              return false;
                        }
                        
                        if(taskEbo.subTaskCnt > 0 && !Objects.equals(taskEbo.completedSubTaskCnt, taskEbo.subTaskCnt)){
                              return false;
                        }
                  } else {
                        if(taskEbo.taskStatus != TaskStatusEnum.Completed){
                              return false;
                        }
                  }
            }
            return true;
      }
      
      /**
       * In compact mode only the reply or status label and the join count are set; the detail mode
       * also sets the file, memo, link and photo counters. A null set or a null file list counts
       * as zero.
       */
      private void setEventIconsInfo(EventEbo eventEbo, boolean isCompact){
            if(!isCompact){
                  setFileMsg(eventEbo.attFiles);
                  setMemoMsg(StringUtil.isNonEmpty(eventEbo.detail));
                  
                  if(eventEbo.previewUrlFiles != null && eventEbo.previewUrlFiles.t3Files != null){
                        setLinkMsg(eventEbo.previewUrlFiles.t3Files.size());
                  }else{
                        setLinkMsg(0);
                  }
                  
                  if(eventEbo.images != null && eventEbo.images.t3Files != null){
                        setPhotosMsg(eventEbo.images.t3Files.size());
                  }else{
                        setPhotosMsg(0);
                  }               
                  
            }
            
            setEventDateStatus(eventEbo, isCompact);
            
            setEventJoinNumInfo(eventEbo);
      }
      
      /**
       * The poll already carries its counts as fields; the memo icon shows when emptyContent is
       * false.
       */
      private void setPollIconsInfo(PollEbo pollEbo, boolean isCompact){
            if(!isCompact){
                  setMemoMsg(!pollEbo.emptyContent);
                  setLinkMsg(pollEbo.previewUrlFileCnt);
                  setFileMsg(pollEbo.attFiles);
                  setPhotosMsg(pollEbo.imageCnt);
            }

            setPollStatus(pollEbo);
            
            setPollSelectCountInfo(pollEbo);
      }
      
      /**
       * List mode shows only the due date, the member ratio and the subtask ratio. Detail mode
       * adds the photo, memo, link and file counters. For both, a task counts as completed when
       * isCompleted is set or the user's own progress state is 2.
       */
      private void setTaskIconsInfo(TaskEbo taskEbo, boolean isTasklistAdapter){
            if(isTasklistAdapter){
                  //Date icon&info
                  setDate(taskEbo, taskEbo.isCompleted || (taskEbo.myPrgsStateValue != null && taskEbo.myPrgsStateValue == 2));
                  //Members completion number
                  setCompletionInfo(taskEbo);
                  //Substatus completion number
                  setTaskMsg(taskEbo.subTaskCnt, taskEbo.completedSubTaskCnt);
            }else{
                  // Default label; setDate replaces it when it runs and finds a due date, or hides
                  // the view when there is none.
                  dateInfo.setText(getContext().getString(R.string.bdt_650m_6_btn_dueDate));
                  //Date icon&info
                  if(!isCreateSubTask){
                        setDate(taskEbo, taskEbo.isCompleted || (taskEbo.myPrgsStateValue != null && taskEbo.myPrgsStateValue == 2));
                  }
                  //Photo/Attachment number
                  setPhotosMsg(taskEbo.attachmentCnt);
                  //Memo
                  setMemoMsg(taskEbo.hasMemo);
                  //Link
                  setLinkMsg(taskEbo.urlCnt);
                  //Complete member number
                  setCompletionInfo(taskEbo);
                  //File
                  setFileMsg(taskEbo.attFiles);
                  //Substatus completion number
                  if(!taskEbo.mainTask){
                        // Subtask ratios are shown only on main tasks.
                        subtaskInfo.setVisibility(View.GONE);
                  }else{
                        setTaskMsg(taskEbo.subTaskCnt, taskEbo.completedSubTaskCnt);
                  }
            }
      }
      
      /**
       * Picks dueTime when useLocalTime is true and dueDate otherwise; a null useLocalTime falls
       * back to dueDate and date-only comparison. It then styles the label as completed, due
       * today, upcoming or overdue, and hides it when there is no due date.
       */
      public void setDate(TaskEbo task, Boolean isCompleted){
            Date dueDate2Disp = null;
            boolean isUseLT = false;

            if(task.useLocalTime == null){
                  dueDate2Disp = task.dueDate;
            }else{
                  dueDate2Disp = task.useLocalTime ? task.dueTime : task.dueDate;
                  isUseLT = task.useLocalTime;
            }

            if(dueDate2Disp != null){
                  dateInfo.setVisibility(View.VISIBLE);
                  dateInfo.setText(DateUtil.getFormatedTime(getContext(), dueDate2Disp, DateUtil.TIME_FORMAT_12));
                  Date currentDate = new Date();
                  Drawable drawable = null;

                  // && binds tighter than ||, so this reads (isCompleted non-null and true) or
                  // status Discarded; either gives the dark style.
                  if(isCompleted != null && isCompleted || (task.taskStatus != null && TaskStatusEnum.Discarded.equals(task.taskStatus))){
                        dateInfo.setTextAppearance(getContext(), R.style.svc6b);
                        drawable = getResources().getDrawable(R.drawable.ic_walllist_time_dark);
                  }else{
                        // A result of 0 is treated as the same day as now.
                        int remainDays = DateUtil.getDaystoNow(dueDate2Disp, currentDate);
                        // A local-time due value is compared with the current instant, a date-only
                        // one with a new CalDate.
                        if(dueDate2Disp.after(isUseLT ? new Date() : new CalDate())){
                              if(remainDays == 0){
                                    dateInfo.setTextAppearance(getContext(), R.style.svc5d);
                                    drawable = getResources().getDrawable(R.drawable.ic_walllist_time_today);
                              }else{
                                    dateInfo.setTextAppearance(getContext(), R.style.svc5b);
                                    drawable = getResources().getDrawable(R.drawable.ic_walllist_time_tomorrow);
                              }
                        }else{
                              // A past date-only due with 0 days left still shows as today, while
                              // a past local-time due is overdue. Example: local-time due at 09:00
                              // today, now 10:00, gives overdue.
                              if(remainDays == 0 && !isUseLT){
                                    dateInfo.setTextAppearance(getContext(), R.style.svc5d);
                                    drawable = getResources().getDrawable(R.drawable.ic_walllist_time_today);
                              }else{
                                    dateInfo.setTextAppearance(getContext(), R.style.svc5c);
                                    drawable = getResources().getDrawable(R.drawable.ic_walllist_time_overdue);
                              }
                        }

                  }
                  // Every branch above assigns a drawable, and setCompoundDrawables draws nothing
                  // without bounds, so the intrinsic minimum size is applied here.
                  drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                  dateInfo.setCompoundDrawables(drawable, null, null, null);
            }else{
                  dateInfo.setVisibility(View.GONE);
            }
      }

      /**
       * Hidden when isMySelf is set. Otherwise the total comes from the member list and the
       * completed count from the first progress summary entry whose stateValue is 2. The ratio is
       * shown only for tasks whose member type is not Single.
       */
      private void setCompletionInfo(TaskEbo task){
            if(isMySelf){
                  completionInfo.setVisibility(View.GONE);
                  return;
            }
            if(task.memberList != null){
                  totalMembers = task.memberList.size();
            }
            if(task.memberType != MemberTypeEnum.Single){
                  completionInfo.setVisibility(View.VISIBLE);
                  
                  // Reset so that a count from an earlier record cannot carry over when no done
                  // entry exists.
                  completedNum = 0;
                  List<PrgsStateClcData> prgsStateClcDatas = task.prgsStateClcList;
                  if(prgsStateClcDatas != null && prgsStateClcDatas.size() > 0){
                        for(int i = 0; i < prgsStateClcDatas.size(); i++){
                              PrgsStateClcData data = prgsStateClcDatas.get(i);
                              // state value 2 = done
                              if(data.stateValue == 2){
                                    // The count is taken only when the member total is known; with
                                    // zero members the ratio stays 0/0.
                                    if(totalMembers > 0){
                                          completedNum = data.count;
                                    }
                                    break;
                              }
                        }
                  }
                  // With a null member list the view is made visible but its text is not changed.
                  if(task.memberList != null){
                        completionInfo.setText(completedNum + "/" + totalMembers);
                  }
            }else{
                  completionInfo.setVisibility(View.GONE);
            }
      }

      /**
       * Hidden first so that a reused view loses an earlier count; null or zero keeps it hidden.
       */
      private void setPhotosMsg(Integer photoCount){
            photosInfo.setVisibility(View.GONE);
            if(photoCount == null){
                  return;
            }
            if (photoCount > 0) {
                  photosInfo.setVisibility(View.VISIBLE);
                  photosInfo.setText(photoCount+"");
            }
      }

      private void setMemoMsg(Boolean hasMemo){
            memoInfo.setVisibility(View.GONE);
            if (hasMemo != null && hasMemo) {
                  memoInfo.setVisibility(View.VISIBLE);
            }
      }

      /**
       * Shows done/total, for example "2/5", only when both counts are present and the total is
       * above zero.
       */
      private void setTaskMsg(Integer numSubTasks, Integer numSubTaskDone){
            subtaskInfo.setVisibility(View.GONE);
            if (numSubTasks != null && numSubTaskDone != null && numSubTasks > 0) {
                  subtaskInfo.setVisibility(View.VISIBLE);
                  subtaskInfo.setText(numSubTaskDone + "/" + numSubTasks);
            }
      }

      /**
       * Same hide-then-show pattern as the other counters; zero or a negative count keeps the link
       * icon hidden.
       */
      private void setLinkMsg(int urlCount) {
            linkInfo.setVisibility(View.GONE);
            if (urlCount > 0) {
                  linkInfo.setVisibility(View.VISIBLE);
                  linkInfo.setText(urlCount+"");
            }
      }

      /**
       * Shows the number of files; a null set, a null list or an empty list keeps the icon hidden.
       */
      private void setFileMsg(T3FileSet fileSet) {
            fileInfo.setVisibility(View.GONE);
            if (fileSet != null && fileSet.t3Files != null && !fileSet.t3Files.isEmpty() && fileSet.t3Files.size() > 0) {
                  fileInfo.setVisibility(View.VISIBLE);
                  fileInfo.setText(fileSet.t3Files.size() + "");
            }
      }

      /**
       * Maps the poll status to codes: 1100 open, 1101 closed, 1102 cancelled, and 0 for any other
       * status or a null poll. Callers test only 1100 and 1101.
       */
      private int getStatus(PollEbo poll) {
            if (poll == null) {
                  return 0;
            }

            int status;
            if (PollStatusEnum.Open.equals(poll.status)) {
                  status = 1100;
            } else if (PollStatusEnum.Closed.equals(poll.status)) {
                  status = 1101;
            } else if (PollStatusEnum.Cancelled.equals(poll.status)) {
                  status = 1102;
            } else {
                  status = 0;
            }
            return status;
      }

      private void setPollStatus(PollEbo poll) {
            dateInfo.setVisibility(View.VISIBLE);
            int status = getStatus(poll);
            // Only an open poll gets the active icon; every other code uses the dark one.
            Drawable drawable = getResources().getDrawable(status == 1100 ? R.drawable.ic_walllist_ongoing: R.drawable.ic_walllist_ongoing_dark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            dateInfo.setCompoundDrawables(drawable, null, null, null);

            // Codes 1102 and 0 both fall through to the discarded text.
            int textId = status == 1100 ? R.string.bdp_600m_3_status_ongoing : (status == 1101 ? R.string.bdp_600m_3_status_closed: R.string.bdp_600m_3_status_discarded);
            dateInfo.setText(textId);
            dateInfo.setTextAppearance(getContext(), status == 1100 ? R.style.svc5b: R.style.svc6b);
      }

      /**
       * Always visible, showing voters over assignees, for example "3/8".
       */
      private void setPollSelectCountInfo(PollEbo ebo){
            pollSelectCount.setVisibility(View.VISIBLE);
            pollSelectCount.setText(ebo.getVoterCount() + "/" + ebo.getAssigneeCount());
      }
      
      /**
       * In detail mode it shows the user's own reply, and only when RSVP is on and the reply is
       * not NotAvailable. In compact mode it shows the event's time status instead. isMySelf hides
       * the label in both modes.
       */
      private void setEventDateStatus(EventEbo eventEbo, boolean isCompact) {
            if (isMySelf) {
                  dateInfo.setVisibility(View.GONE);
                  return;
            }
            
            if (!isCompact) {
                  if(!eventEbo.rsvp || eventEbo.myReplyType == ReplyTypeEnum.NotAvailable){ 
                        dateInfo.setVisibility(View.GONE);
                        return;
                  }
                  dateInfo.setVisibility(View.VISIBLE);
                  // setTextSize with a single argument uses scaled pixel units.
                  dateInfo.setTextSize(14);
                  dateInfo.getPaint().setFakeBoldText(true) ;
                        // The reply text is always set; a reply kind not listed in the switch
                        // keeps the current icon and color.
                        dateInfo.setText(eventEbo.myReplyType.toString(getContext()));
                        switch (eventEbo.myReplyType) {
                              case Yes:
                                    // The intrinsic-bounds variant sizes the drawable itself, so
                                    // no setBounds call is needed in this mode.
                                    dateInfo.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_walllist_evt_going), null, null, null);
                                    dateInfo.setTextColor(getResources().getColor(R.color.evt_guest_going));
                                    break;
                              case No:
                                    dateInfo.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_walllist_evt_notgoing), null, null, null);
                                    dateInfo.setTextColor(getResources().getColor(R.color.evt_guest_not_going));
                                    break;
                              case Maybe:
                                    dateInfo.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_walllist_evt_maybe), null, null, null);
                                    dateInfo.setTextColor(getResources().getColor(R.color.evt_guest_maybe));
                                    break;
                              case NotReply:
                                    dateInfo.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_walllist_evt_unreplied), null, null, null);
                                    dateInfo.setTextColor(getResources().getColor(R.color.evt_guest_not_reply));
                                    break;
                        default:
                              break;
                  }
            } else {
                  dateInfo.setVisibility(View.VISIBLE);
                  Drawable drawable = null;
                  int textRes = -1;
                  if(eventEbo.status != EventStatusEnum.Discarded) {
                        Date now = new Date();
                        // Ended once now is past the end time, upcoming while the start is still
                        // ahead, and ongoing otherwise, including when now equals the start time.
                        if(now.after(eventEbo.eventEndTime)) {
                              // end
                              drawable = getResources().getDrawable(R.drawable.ic_walllist_ongoing_dark);
                              textRes = R.string.evt_500m_101_status_history;
                              dateInfo.setTextColor(Color.GRAY);
                        } else if (eventEbo.eventStartTime.after(now)) {
                              // upcoming
                              drawable = getResources().getDrawable(R.drawable.ic_walllist_ongoing);
                              textRes = R.string.evt_500m_101_status_upcoming;
                              // Upcoming and ongoing share the blue text; ended and discarded use
                              // grey.
                              dateInfo.setTextColor(Color.parseColor("#409ed5"));
                        } else {
                              // ongoing
                              drawable = getResources().getDrawable(R.drawable.ic_walllist_ongoing);
                              textRes = R.string.evt_500m_101_status_ongoing;
                              dateInfo.setTextColor(Color.parseColor("#409ed5"));
                        } 
                  } else {
                        drawable = getResources().getDrawable(R.drawable.ic_walllist_ongoing_dark);
                        textRes = R.string.evt_500m_101_status_discarded;
                        dateInfo.setTextColor(android.graphics.Color.GRAY);
                  }
                  
                  // Each branch assigns a drawable, so bounds can be set here without a null
                  // check.
                  drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                  dateInfo.setText(textRes);
                  dateInfo.setCompoundDrawables(drawable, null, null, null);
            }
      }
      
      /**
       * Shows yes replies over invitees, for example "4/10". It stays hidden for the user's own
       * item, for events without RSVP, and when yesCount is null; otherwise the invitee list is
       * read and must be non-null.
       */
      private void setEventJoinNumInfo(EventEbo eventEbo){
            eventJoinNumInfo.setVisibility(View.GONE);
            
            if(isMySelf || !eventEbo.rsvp || eventEbo.yesCount == null){
                  return;
            }
            
            eventJoinNumInfo.setVisibility(View.VISIBLE);
            eventJoinNumInfo.setText(eventEbo.yesCount + "/" + eventEbo.inviteeList.size());
      }
}
