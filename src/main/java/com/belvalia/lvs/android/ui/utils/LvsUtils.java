/*
 * Small static helpers for leave screens: null-tolerant text for a leave balance row, setting a
 * widget value without flagging it as changed, and showing a message dialog.
 */
package com.belvalia.lvs.android.ui.utils;

import android.content.Context;

import com.belvalia.codegen.widget.CgWidget;
import com.belvalia.lvs.android.data.EmpLeaveBalanceEbo;
import com.ralvovo.ama.util.MessageUtil_;

public class LvsUtils {

    public static final String KEY_TYPE_APPLIED = "typeApplied";

    /**
     * 获取类型名称
     */
    public static String getLvsType(EmpLeaveBalanceEbo empLeaveBalanceEbo) {
        // Returns an empty string when the balance or its leave type is missing, so a caller can
        // pass the result straight to setText.
        if (empLeaveBalanceEbo != null && empLeaveBalanceEbo.leaveTypeEbo != null) {
            return  empLeaveBalanceEbo.leaveTypeEbo.leaveTypeName;
        } else {
            return "";
        }
    }

    /**
     * 获取剩余可用时数
     */
    public static String getLvsOddDays(EmpLeaveBalanceEbo empLeaveBalanceEbo) {
        if (empLeaveBalanceEbo == null)
            return "";
        // Only a null balance is mapped to ""; a null currAvailBlnForUi is returned as null.
        return empLeaveBalanceEbo.currAvailBlnForUi;
    }

    public static void setValueWithoutChanges(final CgWidget widget, final Object value){
        widget.setValue(value);
        // Must follow setValue: clearing the change flag afterwards makes a value loaded by code
        // look unedited to the widget.
        widget.resetValueChange();
    }

    public static void showDialog(final Context context, final String message){
        MessageUtil_.getInstance_(context).showADialogNoTrack(context, message);
    }
}
