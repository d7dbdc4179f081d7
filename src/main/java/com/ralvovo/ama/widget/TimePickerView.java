/*
 * Two-wheel time chooser limited to a given list of Hhmm values. The hour wheel lists each
 * distinct hour once, and the minute wheel lists only the minutes paired with the selected hour.
 * bindData fills both wheels, and each hour change rebuilds the minute wheel for that hour. The
 * pickers are set by the subclass after inflation, so bindData must come after that. getValue
 * returns the single retVal object that the wheels keep updating.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;

import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TimePickerView extends LinearLayout {
    
    NumberPicker hourPicker;

    NumberPicker minutePicker;
    
    private List<Hhmm> hhmmList;
    private Hhmm retVal;
    
    public TimePickerView(Context context) {
        super(context);
    }
    
    public TimePickerView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }
    
    public void bindData(List<Hhmm> hhmmList, String defaultValue){
        // An empty list returns at once, leaving earlier data and retVal untouched.
        if(hhmmList.isEmpty())
            return;
        
        this.hhmmList = hhmmList;
        retVal = new Hhmm(defaultValue);
        Hhmm initial = StringUtil.isEmpty(defaultValue) ? null : new Hhmm(defaultValue);
        
        // LinkedHashSet drops repeated hours but keeps first-seen order: 09:00, 09:30, 10:00 give
        // hours [09, 10].
        Set<String> setHour = new LinkedHashSet<String>();
        for (Hhmm hhmm : hhmmList) {
            setHour.add(hhmm.getHour());
        }
        List<String> hour = new ArrayList<String>(setHour);
        
        initHourPicker(hour, initial);
        List<String> minute = getMinuteList(initial);
        initMinutePicker(minute, initial);
    }

    private void initHourPicker(final List<String> hourList, Hhmm initial) {
        if (hourList.isEmpty()) {
            return;
        }
        
        // initialize hour picker
        hourPicker.setWrapSelectorWheel(false);
        hourPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // Shrinking the range to one value first keeps the old range from exceeding the length of
        // the new labels while they are swapped in.
        hourPicker.setMaxValue(0);
        hourPicker.setDisplayedValues(hourList.toArray(new String[hourList.size()]));
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(hourList.size() - 1);
        if (initial != null && hourList.contains(initial.getHour())) {
            hourPicker.setValue(hourList.indexOf(initial.getHour()));
        }
        hourPicker.setOnValueChangedListener(new OnValueChangeListener() {
            
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Example: the minutes for 09 are [00, 30] and for 10 only [00]; moving from 09:30
                // to 10 finds no 30, so the minute wheel resets and retVal becomes 10:00.
                retVal.setHour(hourList.get(newVal));
                initMinutePicker(getMinuteList(retVal), retVal);
            }
        });
    }
    
    private void initMinutePicker(final List<String> minuteList, Hhmm initial) {
        if (minuteList.isEmpty()) {
            return;
        }
        
        // initialize minute picker
        minutePicker.setWrapSelectorWheel(false);
        minutePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setMaxValue(0);
        String minuteArray[] = minuteList.toArray(new String[minuteList.size()]);
        minutePicker.setDisplayedValues(minuteArray);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minuteList.size() - 1);
        if (initial != null && minuteList.contains(initial.getMinute())) {
            minutePicker.setValue(minuteList.indexOf(initial.getMinute()));
        } else {
            // When the current minute is not offered for this hour, retVal takes the first listed
            // minute, which matches the wheel, since setMaxValue(0) above left it at index 0.
            retVal.setMinute(minuteList.get(0));
        }
        minutePicker.setOnValueChangedListener(new OnValueChangeListener() {
            
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                retVal.setMinute(minuteList.get(newVal));
            }
        });
    }

    private List<String> getMinuteList(Hhmm hhmm) {
        // A null argument falls back to the first entry's hour; minutes keep list order, and
        // repeats are not removed.
        Hhmm filter = hhmm == null ? hhmmList.get(0) : hhmm;
        List<String> lstMinute = new ArrayList<String>();
        for(Hhmm h : hhmmList){
            if(h.getHour().equals(filter.getHour()))
                lstMinute.add(h.getMinute());
        }
        return lstMinute;
    }
    
    public Hhmm getValue(){
        return retVal;
    }
}
