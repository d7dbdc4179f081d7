/*
 * Calendar helpers for shift marks and a stored per-user shift type. getMarkPoints turns each
 * day's shift data into a map from date to a list of colours, and the list means different things
 * depending on whether a uid is given. The shift-type pair reads and writes one integer in user
 * preferences under a key built from the uid.
 */
package com.belvalia.sft.android.ui;

import android.graphics.Color;

import com.belvalia.sft.android.data.CalItemData;
import com.belvalia.sft.android.data.DayShiftPartialData;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SFTUtils {
    protected SkyMobileSetting settings;

    /**
     * Without a uid, marks days on which shifts have members (null when all do);
     * with a uid, collects the colors of that user's shifts per day.
     */
    public Map<CalDate, List<Integer>> getMarkPoints(String uid, List<CalItemData> calItems) {
        Map<CalDate, List<Integer>> markPoints = new HashMap<>();
        // Example for the no-uid case: a day with three shifts, two of which have members, gets an
        // empty list; if all three have members it gets null; if none do, or the day has no
        // shifts, the day is left out of the map.
        if (StringUtil.isEmpty(uid)) {
            int shiftMemberCount, dayShiftSize;
            for (CalItemData calItem : calItems) {
                shiftMemberCount = 0;
                List<DayShiftPartialData> dayShiftList = calItem.dayShiftList;
                dayShiftSize = dayShiftList == null ? 0 : dayShiftList.size();
                if(dayShiftList != null && dayShiftSize > 0){
                    for (DayShiftPartialData dayShift : dayShiftList) {
                        if(dayShift.memberCnt > 0){
                            shiftMemberCount++;
                        }
                    }

                    if(shiftMemberCount == dayShiftSize){
                        markPoints.put(calItem.date, null);
                    }else {
                        if(shiftMemberCount > 0){
                            markPoints.put(calItem.date, new ArrayList<Integer>());
                        }
                    }
                }
            }
        } else  {
            for (CalItemData calItem : calItems) {
                List<DayShiftPartialData> dayShiftList = calItem.dayShiftList;
                List<Integer> markColors = new ArrayList<>();
                // Here each day's shift list and each member list are iterated without a null
                // check, unlike the no-uid branch.
                for (DayShiftPartialData dayShift : dayShiftList) {
                    if(dayShift.memberCnt > 0){
                        for(String memberUid : dayShift.memberUidList){
                            // Each matching uid adds that shift's colour, so a user on two shifts
                            // that day gets two colours, in shift order.
                            if(memberUid.equals(uid)){
                                markColors.add(Color.parseColor("#" + dayShift.color.hexValue));
                            }
                        }
                    }
                }
                // Days where the user has no shift are left out, so the map only holds dates that
                // have at least one colour.
                if(markColors.size() > 0){
                    markPoints.put(calItem.date,markColors);
                }
            }
        }
        return markPoints;
    }

    public int getLastShiftType(String uid) {
        int type;
        String key = "PREF_SFT_TYPE_" + uid;
        // Returns -1 when nothing has been stored for this uid; the key is per user, so each uid
        // keeps its own last type.
        type = settings.getUserPreference().getInt(key, -1);
        return type;
    }

    public void setLastShiftType(String uid, int type) {
        String key = "PREF_SFT_TYPE_" + uid;
        settings.getUserPreference().put(key, type);
    }
}
