/*
 * Static helpers for the HR screens: a message dialog, a time comparison, and launchers that open
 * a member or department picker in SingleFragmentActivity_ for a result. Each launcher puts tid,
 * did and an owning oid into a Bundle, adds the entries already selected so the picker can
 * preselect them, and starts the picker. Member pickers return with RequestCodeStore.SELECT_MEMBER
 * and department pickers with 324, so the caller's result handler tells them apart by code. A
 * selection list key is left out of the Bundle when that list would be empty.
 */
package com.belvalia.hrs.android.ui;

import android.content.Context;
import android.os.Bundle;

import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HrsUtils {
    /**
     * titleId is resolved to its string, and that string becomes the dialog text.
     */
    public static void showDialog(Context context,int titleId){
        MessageUtil_.getInstance_(context).showADialogNoTrack(context, context.getString(titleId));
    }
    /**
     * slotEbo must not be null, because its timeSlotOid is read at once and sent as
     * newCustWorkTimeSlotOid. For example, three employees, two with a userUid and one without,
     * give a selectedUidList of two uids and a selectedEmpOidList of one empOid.
     */
    static void goToWorkHourSelectMember(Context context,String tid,String did,CustWorkTimeSlotEbo slotEbo){
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("did", did);
        bundle.putInt("newCustWorkTimeSlotOid", slotEbo.timeSlotOid);
        List<EmployeeEbo> employeeEbos = slotEbo.employeeList;
        // A null or empty employee list puts neither selection key, so the picker opens with
        // nothing preselected.
        if(employeeEbos!=null && employeeEbos.size()>0) {
            ArrayList<String> uidList = new ArrayList<String>();
            ArrayList<Integer> empOidList = new ArrayList<Integer>();
            for (EmployeeEbo employeeEbo : employeeEbos) {
                // An employee with a non-empty userUid is sent only by uid, and its empOid is not
                // included.
                if(!StringUtil.isEmpty(employeeEbo.userUid)) {
                    uidList.add(employeeEbo.userUid);
                }else{
                    empOidList.add(employeeEbo.empOid);
                }
            }
            if(uidList.size()>0) {
                bundle.putStringArrayList("selectedUidList", uidList);
            }
            if(empOidList.size()>0) {
                bundle.putIntegerArrayList("selectedEmpOidList", empOidList);
            }
        }
        SingleFragmentActivity_.intent(context).fragmentClass(HRSWorkHoursSelectMemberFragment_.class.getCanonicalName())
                .args(bundle)
                .startForResult(RequestCodeStore.SELECT_MEMBER);
    }
    /**
     * This works like goToWorkHourSelectMember, but the department's depOid is sent under the key
     * depOid and its employeeList supplies the preselection.
     */
    static void goToDepartmentSelectMember(Context context,String tid,String did,DepartmentEbo departmentEbo){
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("did", did);
        bundle.putInt("depOid", departmentEbo.depOid);
        List<EmployeeEbo> employeeEbos = departmentEbo.employeeList;
        if(employeeEbos!=null && employeeEbos.size()>0) {
            ArrayList<String> uidList = new ArrayList<String>();
            ArrayList<Integer> empOidList = new ArrayList<Integer>();
            for (EmployeeEbo employeeEbo : employeeEbos) {
                if(!StringUtil.isEmpty(employeeEbo.userUid)){
                    uidList.add(employeeEbo.userUid);
                }else{
                    empOidList.add(employeeEbo.empOid);
                }
            }
            if(uidList.size()>0) {
                bundle.putStringArrayList("selectedUidList",uidList);
            }
            if(empOidList.size()>0) {
                bundle.putIntegerArrayList("selectedEmpOidList",empOidList);
            }

        }

        SingleFragmentActivity_.intent(context).fragmentClass(HRSDepartmentSelectMemberFragment_.class.getCanonicalName())
                .args(bundle)
                .startForResult(RequestCodeStore.SELECT_MEMBER);
    }
    /**
     * calListOid must not be null, because putInt unboxes it and a null Integer throws
     * NullPointerException.
     */
    static void goToCalendarsSelectMember(Context context,String tid,String did,List<EmployeeEbo> employeeEbos,Integer calListOid){
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("did", did);
        bundle.putInt("calListOid", calListOid);
        if(employeeEbos!=null && employeeEbos.size()>0) {
            ArrayList<String> uidList = new ArrayList<String>();
            ArrayList<Integer> empOidList = new ArrayList<Integer>();
            for (EmployeeEbo employeeEbo : employeeEbos) {
                if(!StringUtil.isEmpty(employeeEbo.userUid)) {
                    uidList.add(employeeEbo.userUid);
                }else{
                    empOidList.add(employeeEbo.empOid);
                }
            }
            if(uidList.size()>0) {
                bundle.putStringArrayList("selectedUidList", uidList);
            }
            if(empOidList.size()>0) {
                bundle.putIntegerArrayList("selectedEmpOidList", empOidList);
            }
        }
        SingleFragmentActivity_.intent(context).fragmentClass(HRSCalendarsSelectMemberFragment_.class.getCanonicalName())
                .args(bundle)
                .startForResult(RequestCodeStore.SELECT_MEMBER);
    }

    /**
     * Departments are identified only by depOid, with no uid split, and the result comes back with
     * request code 324.
     */
    static void goToCalendarsSelectDepartment(Context context,String tid,String did,List<DepartmentEbo> departmentEbos,Integer calListOid){
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("did", did);
        bundle.putInt("calListOid", calListOid);

        if(departmentEbos!=null && departmentEbos.size()>0){
            ArrayList<Integer> depOidList = new ArrayList<Integer>();
            for (DepartmentEbo departmentEbo : departmentEbos) {
                depOidList.add(departmentEbo.depOid);
            }
            if(depOidList.size()>0) {
                bundle.putIntegerArrayList("selectedDepOidList",depOidList);
            }
        }

        SingleFragmentActivity_.intent(context).fragmentClass(HRSCalendarsSelectDepartmentFragment_.class.getCanonicalName())
                .args(bundle)
                .startForResult(324);
    }

    /**
     * slotEbo must not be null; its timeSlotOid and departmentList fill the Bundle as in the
     * member variant.
     */
    static void goToWorkHourSelectDepartment(Context context,String tid,String did,CustWorkTimeSlotEbo slotEbo){
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("did", did);
        bundle.putInt("newCustWorkTimeSlotOid", slotEbo.timeSlotOid);
        List<DepartmentEbo> departmentEbos = slotEbo.departmentList;
        if(departmentEbos!=null && departmentEbos.size()>0){
            ArrayList<Integer> depOidList = new ArrayList<Integer>();
            for (DepartmentEbo departmentEbo : departmentEbos) {
                depOidList.add(departmentEbo.depOid);
            }
            if(depOidList.size()>0) {
                bundle.putIntegerArrayList("selectedDepOidList", depOidList);
            }
        }
        SingleFragmentActivity_.intent(context).fragmentClass(HRSWorkHoursSelectDepartmentFragment_.class.getCanonicalName())
                .args(bundle)
                .startForResult(324);
    }

    /**
     * Returns true only when both times are present and start sorts after end. Equal times, or a
     * null on either side, give false.
     */
    static boolean isStartTimeAfterEndTime(Hhmm startTime,Hhmm endTime) {
        if(startTime!=null && endTime!=null && startTime.compareTo(endTime)>0){
            return true;
        }
        return false;
    }
}
