/*
 * Static helpers for the room booking pages. They build a Date from a "yyyy-MM-dd" date string and
 * a time, compare a start time with an end picker, and turn a room list from the server into
 * spinner entries with integer ids.
 */
package com.cydador.rms.android.ui;

import com.belvalia.codegen.widget.CgDateTimePicker;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RMSUtils {
    /**
     * Parses the date, sets the hour and minute from the picker and zeroes the seconds; a picker
     * at 09:30 gives that date at 09:30:00.
     */
    public static Date getTimePicker(CgDateTimePicker pickerTemp,String str){
        Date date_start = DateUtil.getDateFromStringDate(str,"yyyy-MM-dd");
        Hhmm hhmm = new Hhmm(pickerTemp.getValue().toString());
        date_start.setHours(hhmm.getHourDigit());
        date_start.setMinutes(hhmm.getMinuteDigit());
        date_start.setSeconds(0);
        return date_start;
    }
    
    /**
     * Returns true only when the start is strictly earlier: 10:30 against an end of 10:30 returns
     * false, and so does any later start hour.
     */
    public static boolean isBeforeEndTime(Hhmm hhmm_start, CgDateTimePicker pickerTemp){
        Hhmm endTime = new Hhmm(pickerTemp.getValue().toString());
        if(hhmm_start.getHourDigit().intValue()<endTime.getHourDigit().intValue()){
            return true;
        }else if(hhmm_start.getHourDigit()==endTime.getHourDigit()){
            return hhmm_start.getMinuteDigit() < endTime.getMinuteDigit();
        }else{
            return false;
        }
    }
    
    // truncates the fractional part of a double value
    public  static int stringToInt(Double doublevalue){
        return doublevalue.intValue();
    }
    
    /**
     * A null or empty list gives false; otherwise a linear scan compares the id with each entry's
     * value, which must be an Integer.
     */
    public static boolean checkIsHaveSelectedRoom(int selected_room,List<LabelValueBean<String, ?>> ds){
        if(ds == null)
               return false;
        if(ds.size() == 0)
               return false;
        for(int i=0;i<ds.size();i++){
               if(selected_room == (Integer)ds.get(i).getValue())
                      return true;
        }
        return false;
    }
    
    /**
     * Each value is cast to Double and truncated to an int id, so 12.0 becomes 12; each label is
     * turned into a string by appending "".
     */
    public static List<LabelValueBean<String, ?>> getRoomDateSource(List<LabelValueBean> list_room){
          List<LabelValueBean<String, ?>> ds = new ArrayList<LabelValueBean<String, ?>>();
          for(int i=0;i<list_room.size();i++){
              LabelValueBean<String, Integer> ds_1 = new LabelValueBean<String, Integer>();
              ds_1.setLabel(list_room.get(i).getLabel()+"");
              ds_1.setValue(stringToInt((Double)(list_room.get(i).getValue())));
              ds.add(ds_1);
          }
          return ds;
    }
    
    /**
     * Works like getTimePicker but takes the time as a string, which is how collectDataFromUI
     * supplies it.
     */
    public static Date collectDataOfTime(String startDate,String endTime){
        Date date_end = DateUtil.getDateFromStringDate(startDate, "yyyy-MM-dd");
        Hhmm hhmm = new Hhmm(endTime);
        date_end.setHours(hhmm.getHourDigit());
        date_end.setMinutes(hhmm.getMinuteDigit());
        date_end.setSeconds(0);
        return date_end;
    }
    
}
