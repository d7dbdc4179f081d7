/*
 * Edits a room booking request: it fills a room spinner, a date field and start and end time
 * pickers from the loaded request, and proposes the next half hour and a one-hour slot when times
 * are absent. Every change to the date or to either time starts getListTask, which asks the server
 * for rooms free in the chosen slot and hands the list to updateData to refill the spinner and
 * warn when the chosen room drops out. selected_room and isClickedEndtime are shared between the
 * listeners. collectDataFromUI joins the date with both times and rejects a range whose start is
 * not before its end.
 */
package com.cydador.rms.android.ui;

import android.content.Context;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.codegen.widget.CgDateTimePicker;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.lve.android.ui.utils.LveUtils;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqListAvailableRoomArgData;
import com.cydador.rms.android.resource.RMS700MRsc;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.MessageUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RMSUpdate700M4Fragment extends RMSUpdate700M4CoreFragment{

    private static final Logger logger = LoggerFactory.getLogger(RMSUpdate700M4Fragment.class);
    
    /**
     * Request id copied from the loaded entity when present and sent with every available-room
     * query.
     */
    Integer reqOid;
    
    CgDateTimePicker rsvStartTime;
    CgDateTimePicker rsvEndTime;
    
    CgSpinner roomname;
    
    /**
     * True once the user has replaced the end time; while it is true and the end still lies after
     * a new start, start changes leave the end alone.
     */
    boolean isClickedEndtime = false;
    
    /**
     * Id of the chosen room, or -1 when no room is chosen.
     */
    int selected_room = -1;
    
    CgWidget startDate;
    
    private List<LabelValueBean> list_room;
    /**
     * Spinner entries built by updateData from the last query result.
     */
    private List<LabelValueBean<String, ?>> ds = new ArrayList<LabelValueBean<String, ?>>();
    
    @Override
    protected void bindDataToUI(RoomBookingReqEbo ebo, Map<String, List<?>> relatedEntities, View fragmentView) {
        super.bindDataToUI(ebo, relatedEntities, fragmentView);
        logger.debug("bindDataToUI ebo="+ebo);
        // A null id leaves any earlier value in place.
        if(ebo.reqOid != null)
                 reqOid = ebo.reqOid;
      
        roomname = (CgSpinner)fragmentView.findViewById(R.id.rms_update700m4_field_roomoid);
        if(ebo.roomEbo!=null)
            if(ebo.roomEbo.roomOid!=null)   {
                        // selected_room mirrors the preset so that updateData can select the room
                        // again or report it after the first query.
                        roomname.setValue(ebo.roomEbo.roomOid);
                        this.selected_room = ebo.roomEbo.roomOid;
                        roomname.resetValueChange();
                   }
        
        startDate = (CgWidget)fragmentView.findViewById(R.id.rms_update700m4_field_startdate);
        // The date comes from the first source present: today's CalDate when neither date nor time
        // is stored, then the stored date, then the date part of the stored start time.
        if(ebo.startDate == null && ebo.startTime == null){
                 CalDate c = new CalDate();
                 startDate.setValue(c);
            }
            else if(ebo.startDate != null)
                 startDate.setValue(ebo.startDate);
        else{
                 CalDate c = new CalDate(ebo.startTime);
                 startDate.setValue(c);
        }
        startDate.resetValueChange();
              
        rsvStartTime = (CgDateTimePicker)fragmentView.findViewById(R.id.rms_update700m4_field_rsvstarttime);
        if(ebo.startTime != null){
            String startTime = DateUtil.getFormatedTime(getActivity(), ebo.startTime, DateUtil.TIME_FORMAT_6);
            Hhmm hhmm_start = new Hhmm(startTime);
            rsvStartTime.setValue(hhmm_start.toString());
        }
        else{
            // default start: next half hour
            Date date = new Date();
            // Rounds up to the next half hour: 10:12 becomes 10:30 and 10:45 becomes 11:00. At
            // 23:45 the Date rolls over to 00:00, but only the time text is used, so the date
            // field is not moved.
            if (date.getMinutes()  < 30){
                  date.setMinutes(30);
            }
            else{
                  date.setHours(date.getHours() + 1);
                  date.setMinutes(0);
            }
            String startTime = DateUtil.getFormatedTime(getActivity(), date, DateUtil.TIME_FORMAT_6);
            Hhmm hhmm_start = new Hhmm(startTime);
            rsvStartTime.setValue(hhmm_start.toString());
        }
           
        rsvEndTime = (CgDateTimePicker)fragmentView.findViewById(R.id.rms_update700m4_field_rsvendtime);
        if(ebo.endTime != null){
              String endtime_String = DateUtil.getFormatedTime(getActivity(), ebo.endTime, DateUtil.TIME_FORMAT_6);
              Hhmm hhmm_end = new Hhmm(endtime_String);
              // A stored midnight end is shown as 23:59 so that the end stays on the same day as
              // the start.
              if(hhmm_end.toString().equals("00:00")){
                    hhmm_end.setHour(23);
                    hhmm_end.setMinute(59);
               }
              rsvEndTime.setValue(hhmm_end.toString());
              // The minimum end time comes from the start picker's value, which was set just
              // above.
              Hhmm hhmm_starttime_sub = new Hhmm(rsvStartTime.getValue().toString());
              setEndTimeMinTime(hhmm_starttime_sub);
         }
         else{
              // Without a stored end, the end is proposed one hour after the start and capped at
              // 23:59: 22:30 gives 23:30, while 23:00 and 23:30 both give 23:59.
              Hhmm hhmm_start = new Hhmm(rsvStartTime.getValue().toString());
              setEndTimeMinTime(hhmm_start);
              int hour = hhmm_start.getHourDigit();
              if(hour < 23){
                   hour++;
                   hhmm_start.setHour(hour);
              }
              else{
                     hhmm_start.setHour(23);
                     hhmm_start.setMinute(59);
             }
             rsvEndTime.setValue(hhmm_start.toString());
          }
      
        roomname.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {

                @Override
                public void onValueChange(Object oldValue, Object newValue) {
                    // A null value is ignored, so selected_room keeps the last chosen id.
                    if(newValue!=null){
                          selected_room = (Integer)newValue;
                     }
                }
        });
          
        rsvStartTime.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {
                  @Override
                  public void onValueChange(Object oldValue, Object newValue) {
                        if(newValue != null){
                            String startTime = newValue.toString();
                            Hhmm hhmm_start = new Hhmm(startTime);
                            setEndTimeMinTime(hhmm_start);
                            int hour = hhmm_start.getHourDigit();
                            // move the end time one hour after the start unless the user already chose a later end time
                            if(isClickedEndtime == false || RMSUtils.isBeforeEndTime(hhmm_start, rsvEndTime)== false){
                                 
                                    if(hour < 23){
                                        hour++;
                                        hhmm_start.setHour(hour);
                                    }
                                    else{
                                        hhmm_start.setHour(23);
                                        hhmm_start.setMinute(59);
                                    }
                                    // Setting the end value here can fire rsvEndTime's listener,
                                    // which would mark the end as chosen by the user; saving and
                                    // restoring the flag stops this automatic move from counting
                                    // as a user choice.
                                    boolean clickedBefore = isClickedEndtime;
                                    rsvEndTime.setValue(hhmm_start.toString());
                                    isClickedEndtime = clickedBefore;
                            }   
                          
                            logger.debug("getListTask rsvStartTime");        
                            // Each start change queries availability again for the new slot.
                            new getListTask(RMSUpdate700M4Fragment.this.getActivity()).execute();
                        }
                  }
         });
         
       startDate.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {
                  @Override
                  public void onValueChange(Object oldValue, Object newValue) {
                      if(newValue != null){
                        logger.debug("getListTask startDate");         
                        new getListTask(RMSUpdate700M4Fragment.this.getActivity()).execute();
                       }
                  }
        });
        
        rsvEndTime.setOnValueChangeListener(new CgWidget.OnValueChangeListener() {
                    @Override
                    public void onValueChange(Object oldValue, Object newValue) {
                           // The flag is raised only when an existing end value is replaced, so
                           // the first fill does not count as a user choice.
                           if(newValue != null && oldValue != null)
                                    isClickedEndtime = true;
                           if(newValue != null){
                           String endTime = newValue.toString();
                           // Midnight is swapped for 23:59, and that value comes back through this
                           // listener.
                           if(endTime.equals("00:00"))
                           rsvEndTime.setValue("23:59");
                           }
                           if(newValue != null){
                               logger.debug("getListTask rsvEndTime");        
                               new getListTask(RMSUpdate700M4Fragment.this.getActivity()).execute();
                             }
                      }
      
              });
            
      // The first query runs only for a request with an id and only while the fragment has an
      // activity; otherwise rooms load after the first date or time change.
      if (getActivity() != null  && roomname != null && reqOid != null){
          new getListTask(RMSUpdate700M4Fragment.this.getActivity()).execute();
      }                                      
  }
    
    /**
     * Keeps the end picker at least half an hour after the start: 14:00 gives 14:30 and 14:30
     * gives 15:00. 23:30 gives 23:30 because the day has no later half hour, and any other minute
     * value leaves the limit unchanged.
     */
    private void setEndTimeMinTime(Hhmm hhmm_start){
          if(hhmm_start == null)
                  return;
          int hour_start = hhmm_start.getHourDigit();
          int minute_start = hhmm_start.getMinuteDigit();
          if(minute_start == 0){
                   rsvEndTime.setMinTime(hour_start, 30);
           }
          if(minute_start == 30){
                   if(hour_start == 23)
                           rsvEndTime.setMinTime(hour_start, 30);
                   else
                           rsvEndTime.setMinTime(hour_start+1, 0);
          }
   }
    
    
    @Override
    protected void collectDataFromUI(Object ebo) throws ValidationException {
        // The parent fills the request fields first; startDate, rsvStartTime and rsvEndTime are
        // read from them.
        super.collectDataFromUI(ebo);
        
        RoomBookingReqEbo data = (RoomBookingReqEbo) ebo;
        // Both instants share the selected date, so a range cannot cross midnight.
        data.startTime = RMSUtils.collectDataOfTime(data.startDate.toString(), data.rsvStartTime);
        data.endTime = RMSUtils.collectDataOfTime(data.startDate.toString(), data.rsvEndTime);
        
        logger.debug("ebo.startTime="+data.startTime+"endtime="+data.endTime);
        // Equal times are rejected as well: 10:00 to 10:00 shows the toast and throws, which stops
        // the save.
        if(!data.startTime.before(data.endTime)){
                   MessageUtil.showToastNoTrack(getActivity(), R.string.rms_700m_timeRangeCheck);
                    throw new ValidationException();
        }
    }
    
    /**
     * Refills the spinner from a successful query and checks the current choice against the new
     * list.
     */
    private void updateData(RestResult<SkyListWrapper<LabelValueBean>> result){
        list_room = result.getEntity().getList();
        ds = new ArrayList<LabelValueBean<String, ?>>();
        // With no rooms the spinner is emptied. If a room was chosen, the user is told it is
        // unavailable and the choice is dropped; otherwise the user is told that no room is free
        // at this time.
        if(list_room.size() == 0){
           if(selected_room > 0){
               showAlertDialog(R.string.rms_system_ppContent_roomUnavailable);
               roomname.setLabelValueBeanDateSource(ds,true);
               selected_room = -1;
               return;
           }

           showAlertDialog(R.string.rms_system_ppContent_noRoomThisTime);
           roomname.setLabelValueBeanDateSource(ds,true);
           return;
      }
      ds = RMSUtils.getRoomDateSource(list_room);
      roomname.setLabelValueBeanDateSource(ds);
      // With nothing chosen, the new list is shown without selecting any room.
      if(selected_room == -1)
             return;
      // When the chosen room is missing from the list the user is warned, but selected_room keeps
      // its id, so a later query that includes the room selects it again.
      if(RMSUtils.checkIsHaveSelectedRoom(selected_room,ds) == false){
          showAlertDialog(R.string.rms_system_ppContent_roomUnavailable);
          return;
      }
      roomname.setValue(selected_room);
    }
    
    protected void showAlertDialog(int resId){
          LveUtils.showDialog(getActivity(), resId);
    }
    
     /**
      * Runs one available-room query without a progress indicator.
      */
     class getListTask extends AccAsyncTask<Void/*param type*/, Void /*progress value type*/, RestResult<SkyListWrapper<LabelValueBean>>/*return type*/>{
        
        public getListTask(Context context)   {
             super(context);
             setShowProgress(false);
             }
         
         @Override
        protected  RestResult<SkyListWrapper<LabelValueBean>> doInBackground(Void... params) {
            
            // The task's context is the hosting activity, which must be a CgContext to supply the
            // tenant id.
            Ids ids = new Ids().tid(((CgContext)getContext()).getTenantId());
            RoomBookingReqListAvailableRoomArgData argData = new RoomBookingReqListAvailableRoomArgData();
            
            // Each instant joins the current date field with one picker's time, the same way
            // collectDataFromUI builds them.
            argData.startTime = RMSUtils.getTimePicker(rsvStartTime,startDate.getValue().toString());
            argData.endTime = RMSUtils.getTimePicker(rsvEndTime,startDate.getValue().toString());
            argData.reqOid = reqOid;
            return RestRscHolder.getObjectMap(RMS700MRsc.class).listAvailableRoomSync(argData, ids);
            
        }
        
         @Override
        protected void onPostExecute(RestResult<SkyListWrapper<LabelValueBean>> result){
            super.onPostExecute(result);
            // A result is applied only when it is present and successful and the fragment still
            // has an activity; any other result leaves the spinner as it is.
            if(result!=null )
                if(RMSUpdate700M4Fragment.this.getActivity()!=null)
                    if(result.isSuccess())
                        updateData(result);
        }
     }
    
}
