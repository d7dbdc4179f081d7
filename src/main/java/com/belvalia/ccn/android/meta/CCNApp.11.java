package com.belvalia.ccn.android.meta;

import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchStateFsm;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

public class CCNApp extends CgApp {

    /**
     * Builds the read-only detail page "View153M3" for one punch-day request. Field order here is
     * the order the fields are added to the page, so moving a block moves it on screen. Each
     * field's display and value bindings name the same property path, and the two must be changed
     * together.
     */
    protected void createView153M3(CgFunction funcPunchDayReq) {
        CgPage viewPunchDayReq = funcPunchDayReq.newPage(CgPage.Type.View, "View153M3");
        viewPunchDayReq.childPage(false);
        viewPunchDayReq.setEform(false);

        CgField fieldSetPunchDayReq = viewPunchDayReq.newField("punchInfo", CgField.Type.FieldSet);
        fieldSetPunchDayReq.setDispClassField("punchInfo");
        fieldSetPunchDayReq.setValueClassField("punchInfo");
        fieldSetPunchDayReq.setAllowCreate(true).setAllowUpdate(true);

        // A dotted path such as "departmentEbo.name" reads through a related object. The field is
        // locked on both create and update because its value comes from the linked department, not
        // from user input.
        CgField textPunchDayReqEboName = viewPunchDayReq.newField("departmentEbo.name", CgField.Type.Text);
        textPunchDayReqEboName.setDispClassField("departmentEbo.name");
        textPunchDayReqEboName.setValueClassField("departmentEbo.name");
        textPunchDayReqEboName.setAllowCreate(false).setAllowUpdate(false);
        textPunchDayReqEboName.realType(String.class);

        // Only the day and the type carry Required on this page, and both may be set on create but
        // not on update, so a saved request keeps its day and type.
        CgField y6dDatePunchDayReqPunchDay = viewPunchDayReq.newField("punchDay", CgField.Type.Y6dDate);
        y6dDatePunchDayReqPunchDay.setDispClassField("punchDay");
        y6dDatePunchDayReqPunchDay.setValueClassField("punchDay");
        y6dDatePunchDayReqPunchDay.setAllowCreate(true).setAllowUpdate(false);
        y6dDatePunchDayReqPunchDay.addValidationRule(new Required());
        y6dDatePunchDayReqPunchDay.realType(CalDate.class);

        CgField textPunchDayReqType = viewPunchDayReq.newField("type", CgField.Type.Text);
        textPunchDayReqType.setDispClassField("type");
        textPunchDayReqType.setValueClassField("type");
        textPunchDayReqType.setAllowCreate(true).setAllowUpdate(false);
        textPunchDayReqType.addValidationRule(new Required());
        textPunchDayReqType.realType(PunchTypeEnum.class);

        // The original and requested states share the PunchStateFsm type, so the page can show the
        // old value next to the requested one for the same punch.
        CgField textPunchDayReqOrigState = viewPunchDayReq.newField("origState", CgField.Type.Text);
        textPunchDayReqOrigState.setDispClassField("origState");
        textPunchDayReqOrigState.setValueClassField("origState");
        textPunchDayReqOrigState.setAllowCreate(true).setAllowUpdate(false);
        textPunchDayReqOrigState.realType(PunchStateFsm.class);

        CgField timePunchDayReqOrigPunchTime = viewPunchDayReq.newField("origPunchTime", CgField.Type.Time);
        timePunchDayReqOrigPunchTime.setDispClassField("origPunchTime");
        timePunchDayReqOrigPunchTime.setValueClassField("origPunchTime");
        timePunchDayReqOrigPunchTime.setAllowCreate(true).setAllowUpdate(false);
        timePunchDayReqOrigPunchTime.realType(java.util.Date.class);

        // The Hhmm copy of the original time is kept hidden and locked, next to the visible Date
        // field above, so both forms of the same time travel with the record.
        CgField hiddenPunchDayReqOrigPunchHhmm = viewPunchDayReq.newField("origPunchHhmm", CgField.Type.Hidden);
        hiddenPunchDayReqOrigPunchHhmm.setDispClassField("origPunchHhmm");
        hiddenPunchDayReqOrigPunchHhmm.setValueClassField("origPunchHhmm");
        hiddenPunchDayReqOrigPunchHhmm.setAllowCreate(false).setAllowUpdate(false);
        hiddenPunchDayReqOrigPunchHhmm.realType(Hhmm.class);

        CgField textPunchDayReqReqState = viewPunchDayReq.newField("reqState", CgField.Type.Text);
        textPunchDayReqReqState.setDispClassField("reqState");
        textPunchDayReqReqState.setValueClassField("reqState");
        textPunchDayReqReqState.setAllowCreate(true).setAllowUpdate(false);
        textPunchDayReqReqState.realType(PunchStateFsm.class);

        CgField timePunchDayReqReqPunchTime = viewPunchDayReq.newField("reqPunchTime", CgField.Type.Time);
        timePunchDayReqReqPunchTime.setDispClassField("reqPunchTime");
        timePunchDayReqReqPunchTime.setValueClassField("reqPunchTime");
        timePunchDayReqReqPunchTime.setAllowCreate(true).setAllowUpdate(false);
        timePunchDayReqReqPunchTime.realType(java.util.Date.class);

        CgField textAreaPunchDayReqReqPunchPoint = viewPunchDayReq.newField("reqPunchPoint", CgField.Type.TextArea);
        textAreaPunchDayReqReqPunchPoint.setDispClassField("reqPunchPoint");
        textAreaPunchDayReqReqPunchPoint.setValueClassField("reqPunchPoint");
        textAreaPunchDayReqReqPunchPoint.setAllowCreate(false).setAllowUpdate(false);
        textAreaPunchDayReqReqPunchPoint.realType(String.class);

        CgField hiddenPunchDayReqReqPunchHhmm = viewPunchDayReq.newField("reqPunchHhmm", CgField.Type.Hidden);
        hiddenPunchDayReqReqPunchHhmm.setDispClassField("reqPunchHhmm");
        hiddenPunchDayReqReqPunchHhmm.setValueClassField("reqPunchHhmm");
        hiddenPunchDayReqReqPunchHhmm.setAllowCreate(false).setAllowUpdate(false);
        hiddenPunchDayReqReqPunchHhmm.realType(Hhmm.class);

        // "ModifyDesc" is a FieldSet with no real type. It groups the fields that follow, just as
        // "punchInfo" groups the fields before it.
        CgField fieldSetModifyDesc = viewPunchDayReq.newField("ModifyDesc", CgField.Type.FieldSet);
        fieldSetModifyDesc.setDispClassField("ModifyDesc");
        fieldSetModifyDesc.setValueClassField("ModifyDesc");
        fieldSetModifyDesc.setAllowCreate(true).setAllowUpdate(true);

        CgField textPunchDayReqCreateUser = viewPunchDayReq.newField("createUserMemberEbo.dispName", CgField.Type.Text);
        textPunchDayReqCreateUser.setDispClassField("createUserMemberEbo.dispName");
        textPunchDayReqCreateUser.setValueClassField("createUserMemberEbo.dispName");
        textPunchDayReqCreateUser.setAllowCreate(false).setAllowUpdate(false);
        textPunchDayReqCreateUser.realType(String.class);

        CgField textAreaPunchDayReqRemark = viewPunchDayReq.newField("remark", CgField.Type.TextArea);
        textAreaPunchDayReqRemark.setDispClassField("remark");
        textAreaPunchDayReqRemark.setValueClassField("remark");
        textAreaPunchDayReqRemark.setAllowCreate(true).setAllowUpdate(false);
        textAreaPunchDayReqRemark.realType(String.class);

        // logTime is hidden and can never be edited, yet it is marked Required, so a value has to
        // be supplied by something other than the form.
        CgField hiddenPunchDayReqLogTime = viewPunchDayReq.newField("logTime", CgField.Type.Hidden);
        hiddenPunchDayReqLogTime.setDispClassField("logTime");
        hiddenPunchDayReqLogTime.setValueClassField("logTime");
        hiddenPunchDayReqLogTime.setAllowCreate(false).setAllowUpdate(false);
        hiddenPunchDayReqLogTime.addValidationRule(new Required());
        hiddenPunchDayReqLogTime.realType(java.util.Date.class);

        // Both file fields read from the linked clock-punch request and are hidden when empty, so
        // a request without images or attachments shows no blank file rows.
        CgField fileImages = viewPunchDayReq.newField("clockPunchReqEbo.images", CgField.Type.File);
        fileImages.setDispClassField("clockPunchReqEbo.images");
        fileImages.setValueClassField("clockPunchReqEbo.images");
        fileImages.setAllowCreate(false).setAllowUpdate(false);
        fileImages.setHideIfEmpty(true);
        fileImages.realType(T3FileSet.class);

        CgField fileAttFiles = viewPunchDayReq.newField("clockPunchReqEbo.attFiles", CgField.Type.File);
        fileAttFiles.setDispClassField("clockPunchReqEbo.attFiles");
        fileAttFiles.setValueClassField("clockPunchReqEbo.attFiles");
        fileAttFiles.setAllowCreate(false).setAllowUpdate(false);
        fileAttFiles.setHideIfEmpty(true);
        fileAttFiles.realType(T3FileSet.class);
    }

    /**
     * Builds the search page "Query154M1" under function 154M. The "query" button opens List154M2
     * in the same function and makes an API call.
     */
    protected void createQuery154M1(CgFunction funcClockPunch) {
        CgPage queryTimeCardStatus = funcClockPunch.newPage(CgPage.Type.Query, "Query154M1");
        queryTimeCardStatus.childPage(false);

        CgField suggestPunchDayEmpOid = queryTimeCardStatus.newField("empOid", CgField.Type.Suggest);
        suggestPunchDayEmpOid.setDispClassField("empOid");
        suggestPunchDayEmpOid.setValueClassField("empOid");
        suggestPunchDayEmpOid.setAllowCreate(true).setAllowUpdate(false);
        // The form field stays "empOid", but it is sent under the real code "empOidEq" with an
        // Equal operator. If this code is renamed, the name the query sends changes with it.
        suggestPunchDayEmpOid.setRealFieldCode("empOidEq");
        suggestPunchDayEmpOid.queryOper(QueryOperEnum.Equal);
        suggestPunchDayEmpOid.realType(java.lang.Integer.class);

        CgField y6dDatePunchDayPunchDay = queryTimeCardStatus.newField("punchDay", CgField.Type.Y6dDate);
        y6dDatePunchDayPunchDay.setDispClassField("punchDay");
        y6dDatePunchDayPunchDay.setValueClassField("punchDay");
        y6dDatePunchDayPunchDay.setAllowCreate(true).setAllowUpdate(false);
        // The day is sent as "punchDayRg" with a Range operator, so one date field on the form
        // stands for a start and end bound in the query.
        y6dDatePunchDayPunchDay.setRealFieldCode("punchDayRg");
        y6dDatePunchDayPunchDay.queryOper(QueryOperEnum.Range);
        y6dDatePunchDayPunchDay.realType(CalDate.class);

        CgButton btnQuery = queryTimeCardStatus.newButton("query");
        btnQuery.setNextPageId("List154M2");
        btnQuery.setNextFunctionCode("154M");
        btnQuery.setHasApi(true);
        // This label resource id follows the page id. If the page is renamed, the resource id must
        // be renamed with it.
        btnQuery.setLabelResId("ccn_query154m1_label_query");
    }

    /**
     * Builds the result list "List154M2" for the query above. Its "view" button opens View154M3
     * with an API call. The list and the detail page declare the same fields in the same order, so
     * a field added to one usually has to be added to the other.
     */
    protected void createList154M2(CgFunction funcClockPunch) {
        CgPage listTimeCardStatus = funcClockPunch.newPage(CgPage.Type.List, "List154M2");
        listTimeCardStatus.childPage(false);

        CgField hiddenTimeCardStatusApplyUid = listTimeCardStatus.newField("applyUid", CgField.Type.Hidden);
        hiddenTimeCardStatusApplyUid.setDispClassField("applyUid");
        hiddenTimeCardStatusApplyUid.setValueClassField("applyUid");
        hiddenTimeCardStatusApplyUid.setAllowCreate(false).setAllowUpdate(false);
        hiddenTimeCardStatusApplyUid.realType(String.class);
        // applyUid is hidden and flagged as a user field. The same flag is set on the detail page,
        // so both pages treat this value the same way.
        hiddenTimeCardStatusApplyUid.setUserField(true);

        CgField textTimeCardStatusEboName = listTimeCardStatus.newField("employeeEbo.name", CgField.Type.Text);
        textTimeCardStatusEboName.setDispClassField("employeeEbo.name");
        textTimeCardStatusEboName.setValueClassField("employeeEbo.name");
        textTimeCardStatusEboName.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusEboName.realType(String.class);

        CgField textTimeCardStatusDepartmentEboName = listTimeCardStatus.newField("departmentEbo.name", CgField.Type.Text);
        textTimeCardStatusDepartmentEboName.setDispClassField("departmentEbo.name");
        textTimeCardStatusDepartmentEboName.setValueClassField("departmentEbo.name");
        textTimeCardStatusDepartmentEboName.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusDepartmentEboName.realType(String.class);

        CgField y6dDateTimeCardStatusPunchDay = listTimeCardStatus.newField("punchDay", CgField.Type.Y6dDate);
        y6dDateTimeCardStatusPunchDay.setDispClassField("punchDay");
        y6dDateTimeCardStatusPunchDay.setValueClassField("punchDay");
        y6dDateTimeCardStatusPunchDay.setAllowCreate(true).setAllowUpdate(false);
        y6dDateTimeCardStatusPunchDay.addValidationRule(new Required());
        y6dDateTimeCardStatusPunchDay.realType(CalDate.class);

        CgField textTimeCardStatusType = listTimeCardStatus.newField("type", CgField.Type.Text);
        textTimeCardStatusType.setDispClassField("type");
        textTimeCardStatusType.setValueClassField("type");
        textTimeCardStatusType.setAllowCreate(true).setAllowUpdate(false);
        textTimeCardStatusType.addValidationRule(new Required());
        textTimeCardStatusType.realType(PunchTypeEnum.class);

        // The shift and break fields allow update, unlike the day and type, which may only be set
        // on create.
        CgField textTimeCardStatusShiftType = listTimeCardStatus.newField("shiftTypeName", CgField.Type.Text);
        textTimeCardStatusShiftType.setDispClassField("shiftTypeName");
        textTimeCardStatusShiftType.setValueClassField("shiftTypeName");
        textTimeCardStatusShiftType.setAllowCreate(true).setAllowUpdate(true);
        textTimeCardStatusShiftType.realType(String.class);

        CgField textTimeCardStatusShift = listTimeCardStatus.newField("shiftName", CgField.Type.Text);
        textTimeCardStatusShift.setDispClassField("shiftName");
        textTimeCardStatusShift.setValueClassField("shiftName");
        textTimeCardStatusShift.setAllowCreate(true).setAllowUpdate(true);
        textTimeCardStatusShift.realType(String.class);

        CgField timeTimeCardStatusBreakStartTime = listTimeCardStatus.newField("breakStartTime", CgField.Type.Time);
        timeTimeCardStatusBreakStartTime.setDispClassField("breakStartTime");
        timeTimeCardStatusBreakStartTime.setValueClassField("breakStartTime");
        timeTimeCardStatusBreakStartTime.setAllowCreate(true).setAllowUpdate(true);
        timeTimeCardStatusBreakStartTime.realType(Date.class);

        CgField timeTimeCardStatusBreakEndTime = listTimeCardStatus.newField("breakEndTime", CgField.Type.Time);
        timeTimeCardStatusBreakEndTime.setDispClassField("breakEndTime");
        timeTimeCardStatusBreakEndTime.setValueClassField("breakEndTime");
        timeTimeCardStatusBreakEndTime.setAllowCreate(true).setAllowUpdate(true);
        timeTimeCardStatusBreakEndTime.realType(Date.class);

        // The visible state is the string "displayState", while the typed PunchResultEnum value
        // travels hidden as "result". Sorting or filtering on what the user sees uses the string.
        CgField textTimeCardStatusPunchState = listTimeCardStatus.newField("displayState", CgField.Type.Text);
        textTimeCardStatusPunchState.setDispClassField("displayState");
        textTimeCardStatusPunchState.setValueClassField("displayState");
        textTimeCardStatusPunchState.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusPunchState.realType(String.class);

        CgField hiddenTimeCardStatusResult = listTimeCardStatus.newField("result", CgField.Type.Hidden);
        hiddenTimeCardStatusResult.setDispClassField("result");
        hiddenTimeCardStatusResult.setValueClassField("result");
        hiddenTimeCardStatusResult.setAllowCreate(true).setAllowUpdate(true);
        hiddenTimeCardStatusResult.realType(PunchResultEnum.class);

        CgButton btnView = listTimeCardStatus.newButton("view");
        btnView.setNextPageId("View154M3");
        btnView.setNextFunctionCode("154M");
        btnView.setHasApi(true);
        btnView.setLabelResId("ccn_list154m2_label_view");
    }

    /**
     * Builds the detail page for one time-card row chosen in List154M2. It has no buttons, so this
     * page is the end of the 154M flow.
     */
    protected void createView154M3(CgFunction funcClockPunch) {
        CgPage viewTimeCardStatusDetail = funcClockPunch.newPage(CgPage.Type.View, "View154M3");
        viewTimeCardStatusDetail.childPage(false);
        viewTimeCardStatusDetail.setEform(false);
        CgField hiddenTimeCardStatusApplyUid = viewTimeCardStatusDetail.newField("applyUid", CgField.Type.Hidden);
        hiddenTimeCardStatusApplyUid.setDispClassField("applyUid");
        hiddenTimeCardStatusApplyUid.setValueClassField("applyUid");
        hiddenTimeCardStatusApplyUid.setAllowCreate(false).setAllowUpdate(false);
        hiddenTimeCardStatusApplyUid.realType(String.class);
        hiddenTimeCardStatusApplyUid.setUserField(true);

        CgField textTimeCardStatusDetailEboName = viewTimeCardStatusDetail.newField("employeeEbo.name", CgField.Type.Text);
        textTimeCardStatusDetailEboName.setDispClassField("employeeEbo.name");
        textTimeCardStatusDetailEboName.setValueClassField("employeeEbo.name");
        textTimeCardStatusDetailEboName.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusDetailEboName.realType(String.class);

        CgField textTimeCardStatusDetailDepartmentEboName = viewTimeCardStatusDetail.newField("departmentEbo.name", CgField.Type.Text);
        textTimeCardStatusDetailDepartmentEboName.setDispClassField("departmentEbo.name");
        textTimeCardStatusDetailDepartmentEboName.setValueClassField("departmentEbo.name");
        textTimeCardStatusDetailDepartmentEboName.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusDetailDepartmentEboName.realType(String.class);

        CgField y6dDateTimeCardStatusDetailPunchDay = viewTimeCardStatusDetail.newField("punchDay", CgField.Type.Y6dDate);
        y6dDateTimeCardStatusDetailPunchDay.setDispClassField("punchDay");
        y6dDateTimeCardStatusDetailPunchDay.setValueClassField("punchDay");
        y6dDateTimeCardStatusDetailPunchDay.setAllowCreate(true).setAllowUpdate(false);
        y6dDateTimeCardStatusDetailPunchDay.addValidationRule(new Required());
        y6dDateTimeCardStatusDetailPunchDay.realType(CalDate.class);

        CgField textTimeCardStatusDetailType = viewTimeCardStatusDetail.newField("type", CgField.Type.Text);
        textTimeCardStatusDetailType.setDispClassField("type");
        textTimeCardStatusDetailType.setValueClassField("type");
        textTimeCardStatusDetailType.setAllowCreate(true).setAllowUpdate(false);
        textTimeCardStatusDetailType.addValidationRule(new Required());
        textTimeCardStatusDetailType.realType(PunchTypeEnum.class);

        CgField textTimeCardStatusDetailShiftType = viewTimeCardStatusDetail.newField("shiftTypeName", CgField.Type.Text);
        textTimeCardStatusDetailShiftType.setDispClassField("shiftTypeName");
        textTimeCardStatusDetailShiftType.setValueClassField("shiftTypeName");
        textTimeCardStatusDetailShiftType.setAllowCreate(true).setAllowUpdate(true);
        textTimeCardStatusDetailShiftType.realType(String.class);

        CgField textTimeCardStatusDetailShift = viewTimeCardStatusDetail.newField("shiftName", CgField.Type.Text);
        textTimeCardStatusDetailShift.setDispClassField("shiftName");
        textTimeCardStatusDetailShift.setValueClassField("shiftName");
        textTimeCardStatusDetailShift.setAllowCreate(true).setAllowUpdate(true);
        textTimeCardStatusDetailShift.realType(String.class);

        CgField timeTimeCardStatusDetailBreakStartTime = viewTimeCardStatusDetail.newField("breakStartTime", CgField.Type.Time);
        timeTimeCardStatusDetailBreakStartTime.setDispClassField("breakStartTime");
        timeTimeCardStatusDetailBreakStartTime.setValueClassField("breakStartTime");
        timeTimeCardStatusDetailBreakStartTime.setAllowCreate(true).setAllowUpdate(true);
        timeTimeCardStatusDetailBreakStartTime.realType(Date.class);

        CgField timeTimeCardStatusDetailBreakEndTime = viewTimeCardStatusDetail.newField("breakEndTime", CgField.Type.Time);
        timeTimeCardStatusDetailBreakEndTime.setDispClassField("breakEndTime");
        timeTimeCardStatusDetailBreakEndTime.setValueClassField("breakEndTime");
        timeTimeCardStatusDetailBreakEndTime.setAllowCreate(true).setAllowUpdate(true);
        timeTimeCardStatusDetailBreakEndTime.realType(Date.class);

        CgField textTimeCardStatusDetailPunchState = viewTimeCardStatusDetail.newField("displayState", CgField.Type.Text);
        textTimeCardStatusDetailPunchState.setDispClassField("displayState");
        textTimeCardStatusDetailPunchState.setValueClassField("displayState");
        textTimeCardStatusDetailPunchState.setAllowCreate(false).setAllowUpdate(false);
        textTimeCardStatusDetailPunchState.realType(String.class);

        CgField hiddenTimeCardStatusDetailResult = viewTimeCardStatusDetail.newField("result", CgField.Type.Hidden);
        hiddenTimeCardStatusDetailResult.setDispClassField("result");
        hiddenTimeCardStatusDetailResult.setValueClassField("result");
        hiddenTimeCardStatusDetailResult.setAllowCreate(true).setAllowUpdate(true);
        hiddenTimeCardStatusDetailResult.realType(PunchResultEnum.class);
    }
}
