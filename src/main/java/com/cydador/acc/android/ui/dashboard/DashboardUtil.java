/*
 * Static helpers for dashboard entries. They find the positions of digits, wrap a description so
 * each digit is red, and check whether an app code is among a display group's owner app codes.
 */
package com.cydador.acc.android.ui.dashboard;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.DispGroupData;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DashboardUtil {


    /**
     * Returns, in ascending order, every index whose character Character.isDigit accepts. For
     * example, "a 12" gives [2, 3]. The source must be non-null.
     */
    public static List<Integer> findTextAllNumberIndex(final String source){
        List<Integer> digitalIndexList = new ArrayList<Integer>();
        for(int i = 0; i < source.length(); i++){
            if(Character.isDigit(source.charAt(i))){
                digitalIndexList.add(i);
            }
        }
        return digitalIndexList;
    }


    /**
     * Returns null when StringUtil.isEmpty accepts the text. A multi-digit count gets one
     * single-character span per digit.
     */
    public static SpannableString getSpannableStringDescription(final Context context, final String description){
        if (StringUtil.isEmpty(description)) {
            return null;
        }
        final SpannableString sb = new SpannableString(description);
        List<Integer> digitsIndex = DashboardUtil.findTextAllNumberIndex(description);
        for (Integer index : digitsIndex) {
            sb.setSpan(new TextAppearanceSpan(context, R.style.dashboard_lable_red), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return sb;
    }

    /**
     * A null group counts as not enabled. Otherwise the owner codes are scanned in order for an
     * equal code, and appCode must be non-null once any code is compared.
     */
    public static boolean isAppEnabled(DispGroupData dispGroupData, String appCode){
        if(dispGroupData != null){
            for(String code : dispGroupData.getOwnerAppCodes()){
                if(appCode.equals(code)){
                    return true;
                }
            }
        }
        return false;
    }


    public static boolean isAppDisabled(DispGroupData dispGroupData, String appCode){
        return !isAppEnabled(dispGroupData, appCode);
    }

}
