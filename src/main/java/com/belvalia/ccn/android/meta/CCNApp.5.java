package com.belvalia.ccn.android.meta;
import com.belvalia.ccn.android.data.PersonalSummaryTypeEnum;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchRuleEnum;
import com.belvalia.ccn.android.data.PunchSourceEnum;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Declares the pages of the CCN app for the codegen framework: each create method registers one
 * page on the given function, then adds its fields and buttons. Page ids given to newPage are the
 * targets that buttons reference through setNextPageId, so renaming a page means updating every
 * button that points at it.
 */
public class CCNApp extends CgApp {

	protected void createList113M2(CgFunction function) {
		// The list of personal summary rows; the view button opens View113M3 within function 113M.
		CgPage page = function.newPage(CgPage.Type.List, "List113M2");
		page.childPage(false);
		CgField type = page.newField("type", CgField.Type.Text);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(false).setAllowUpdate(false);
		type.realType(PersonalSummaryTypeEnum.class);

		CgField value = page.newField("value", CgField.Type.Hidden);
		value.setDispClassField("value");
		value.setValueClassField("value");
		value.setAllowCreate(true).setAllowUpdate(true);
		// The Float rule checks input against the declared Float real type; the field is hidden
		// here, with dispValue below as the text shown to the user.
		value.addValidationRule(new com.belvalia.codegen.validation.Float());
		value.realType(Float.class);

		CgField dispValue = page.newField("dispValue", CgField.Type.Text);
		dispValue.setDispClassField("dispValue");
		dispValue.setValueClassField("dispValue");
		dispValue.setAllowCreate(true).setAllowUpdate(true);
		dispValue.realType(String.class);

		// Kept hidden and read-only; the list of punch date strings travels with each row so the
		// next page can use it without the user editing it.
		CgField punchDateList = page.newField("punchDateList", CgField.Type.Hidden);
		punchDateList.setDispClassField("punchDateList");
		punchDateList.setValueClassField("punchDateList");
		punchDateList.setAllowCreate(false).setAllowUpdate(false);
		// The anonymous TypeReference subclass keeps the generic List<String> type at runtime,
		// which a plain List.class would lose.
		punchDateList.realType(new TypeReference<List<String>>() {}.getType());

		CgButton view = page.newButton("view");
		view.setNextPageId("View113M3");
		view.setNextFunctionCode("113M");
		// setHasApi marks that following the button calls the backend before showing the next
		// page.
		view.setHasApi(true);
		view.setLabelResId("ccn_list113m2_label_view");

	}
	protected void createView113M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View113M3");
		page.childPage(false);
		page.setEform(false);
		CgField type = page.newField("type", CgField.Type.Text);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(false).setAllowUpdate(false);
		type.realType(PersonalSummaryTypeEnum.class);

		CgField value = page.newField("value", CgField.Type.Hidden);
		value.setDispClassField("value");
		value.setValueClassField("value");
		value.setAllowCreate(true).setAllowUpdate(true);
		value.addValidationRule(new com.belvalia.codegen.validation.Float());
		value.realType(Float.class);

		CgField dispValue = page.newField("dispValue", CgField.Type.Text);
		dispValue.setDispClassField("dispValue");
		dispValue.setValueClassField("dispValue");
		dispValue.setAllowCreate(true).setAllowUpdate(true);
		dispValue.realType(String.class);

		// The field code "Grid113M10" must match the page id created in createGrid113M10, and the
		// data it carries comes from clockPunchReqList on the view's object. As a Containee child
		// page the grid's rows are part of this view, not a separate page reached by navigation.
		CgField grid113M10 = page.newField("Grid113M10", CgField.Type.ChildPage);
		grid113M10.setDispClassField("clockPunchReqList");
		grid113M10.setValueClassField("clockPunchReqList");
		grid113M10.setAllowCreate(true).setAllowUpdate(true);
		grid113M10.setChildPageType(ChildPageType.Containee);

	}
	protected void createGrid113M10(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Grid, "Grid113M10");
		// Marked as a child page because it is only reached through the ChildPage field on
		// View113M3; it has no buttons of its own.
		page.childPage(true);
		CgField punchDay = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDay.setDispClassField("punchDay");
		punchDay.setValueClassField("punchDay");
		// The day can be set when a punch is created but not changed afterwards, and it is
		// required; the same create-only pattern applies to type below.
		punchDay.setAllowCreate(true).setAllowUpdate(false);
		punchDay.addValidationRule(new Required());
		punchDay.realType(CalDate.class);

		CgField punchDate = page.newField("punchDate", CgField.Type.Hidden);
		punchDate.setDispClassField("punchDate");
		punchDate.setValueClassField("punchDate");
		punchDate.setAllowCreate(false).setAllowUpdate(false);
		punchDate.realType(Date.class);

		// Menu fields typed with an enum offer that enum's values as choices.
		CgField type = page.newField("type", CgField.Type.Menu);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(true).setAllowUpdate(false);
		type.addValidationRule(new Required());
		type.realType(PunchTypeEnum.class);

		CgField result = page.newField("result", CgField.Type.Menu);
		result.setDispClassField("result");
		result.setValueClassField("result");
		result.setAllowCreate(false).setAllowUpdate(false);
		result.realType(PunchResultEnum.class);

		CgField punchHhmmStrForCD = page.newField("punchHhmmStrForCD", CgField.Type.Text);
		punchHhmmStrForCD.setDispClassField("punchHhmmStrForCD");
		punchHhmmStrForCD.setValueClassField("punchHhmmStrForCD");
		punchHhmmStrForCD.setAllowCreate(false).setAllowUpdate(false);
		punchHhmmStrForCD.realType(String.class);

		// Hidden; the visible time on this grid is punchHhmmStrForCD.
		CgField punchTime = page.newField("punchTime", CgField.Type.Hidden);
		punchTime.setDispClassField("punchTime");
		punchTime.setValueClassField("punchTime");
		punchTime.setAllowCreate(false).setAllowUpdate(false);
		punchTime.realType(Date.class);

		CgField rule = page.newField("rule", CgField.Type.Hidden);
		rule.setDispClassField("rule");
		rule.setValueClassField("rule");
		rule.setAllowCreate(false).setAllowUpdate(false);
		rule.addValidationRule(new Required());
		rule.realType(PunchRuleEnum.class);

		CgField gpsPlace = page.newField("gpsPlace", CgField.Type.Hidden);
		gpsPlace.setDispClassField("gpsPlace");
		gpsPlace.setValueClassField("gpsPlace");
		gpsPlace.setAllowCreate(true).setAllowUpdate(true);
		gpsPlace.realType(String.class);

		CgField punchPoint = page.newField("punchPoint", CgField.Type.Text);
		punchPoint.setDispClassField("punchPoint");
		punchPoint.setValueClassField("punchPoint");
		punchPoint.setAllowCreate(true).setAllowUpdate(true);
		punchPoint.realType(String.class);

		CgField source = page.newField("source", CgField.Type.Menu);
		source.setDispClassField("source");
		source.setValueClassField("source");
		source.setAllowCreate(true).setAllowUpdate(true);
		source.addValidationRule(new Required());
		source.realType(PunchSourceEnum.class);

		CgField procNameL10n = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameL10n.setDispClassField("procNameL10n");
		procNameL10n.setValueClassField("procNameL10n");
		procNameL10n.setAllowCreate(true).setAllowUpdate(true);
		procNameL10n.realType(String.class);

		CgField showMakeUpButton = page.newField("showMakeUpButton", CgField.Type.Hidden);
		showMakeUpButton.setDispClassField("showMakeUpButton");
		showMakeUpButton.setValueClassField("showMakeUpButton");
		showMakeUpButton.setAllowCreate(true).setAllowUpdate(true);
		showMakeUpButton.realType(Boolean.class);

		CgField showAppealButton = page.newField("showAppealButton", CgField.Type.Hidden);
		showAppealButton.setDispClassField("showAppealButton");
		showAppealButton.setValueClassField("showAppealButton");
		showAppealButton.setAllowCreate(true).setAllowUpdate(true);
		showAppealButton.realType(Boolean.class);

		CgField flowState = page.newField("flowState", CgField.Type.Hidden);
		flowState.setDispClassField("flowState");
		flowState.setValueClassField("flowState");
		flowState.setAllowCreate(false).setAllowUpdate(false);
		// Required yet not creatable or updatable: the flow state is always filled by the server
		// side, never by the user.
		flowState.addValidationRule(new Required());
		flowState.realType(PunchFlowStateFsm.class);

		CgField shiftTypeName = page.newField("shiftTypeName", CgField.Type.Text);
		shiftTypeName.setDispClassField("shiftTypeName");
		shiftTypeName.setValueClassField("shiftTypeName");
		shiftTypeName.setAllowCreate(true).setAllowUpdate(true);
		shiftTypeName.realType(String.class);

		CgField shiftName = page.newField("shiftName", CgField.Type.Text);
		shiftName.setDispClassField("shiftName");
		shiftName.setValueClassField("shiftName");
		shiftName.setAllowCreate(true).setAllowUpdate(true);
		shiftName.realType(String.class);

		CgField breakStartTime = page.newField("breakStartTime", CgField.Type.Time);
		breakStartTime.setDispClassField("breakStartTime");
		breakStartTime.setValueClassField("breakStartTime");
		breakStartTime.setAllowCreate(true).setAllowUpdate(true);
		breakStartTime.realType(Date.class);


		CgField breakEndTime = page.newField("breakEndTime", CgField.Type.Time);
		breakEndTime.setDispClassField("breakEndTime");
		breakEndTime.setValueClassField("breakEndTime");
		breakEndTime.setAllowCreate(true).setAllowUpdate(true);
		breakEndTime.realType(Date.class);


		CgField reqBreakStartTime = page.newField("reqBreakStartTime", CgField.Type.Time);
		reqBreakStartTime.setDispClassField("reqBreakStartTime");
		reqBreakStartTime.setValueClassField("reqBreakStartTime");
		reqBreakStartTime.setAllowCreate(true).setAllowUpdate(true);
		reqBreakStartTime.realType(Date.class);


		CgField reqBreakEndTime = page.newField("reqBreakEndTime", CgField.Type.Time);
		reqBreakEndTime.setDispClassField("reqBreakEndTime");
		reqBreakEndTime.setValueClassField("reqBreakEndTime");
		reqBreakEndTime.setAllowCreate(true).setAllowUpdate(true);
		reqBreakEndTime.realType(Date.class);


		CgField displayState = page.newField("displayState", CgField.Type.Text);
		displayState.setDispClassField("displayState");
		displayState.setValueClassField("displayState");
		displayState.setAllowCreate(false).setAllowUpdate(false);
		displayState.realType(String.class);

	}
	/**
	 * Query page with no input fields; its only action runs the query and opens List114M2.
	 */
	protected void createQuery114M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query114M1");
		page.childPage(false);

		CgButton query = page.newButton("query");
		query.setNextPageId("List114M2");
		query.setNextFunctionCode("114M");
		query.setHasApi(true);
		query.setLabelResId("ccn_query114m1_label_query");

	}
	protected void createList114M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List114M2");
		page.childPage(false);
		CgField type = page.newField("type", CgField.Type.Text);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(false).setAllowUpdate(false);
		type.realType(PersonalSummaryTypeEnum.class);

		// Unlike List113M2, value is shown directly as Text on this page and there is no dispValue
		// field.
		CgField value = page.newField("value", CgField.Type.Text);
		value.setDispClassField("value");
		value.setValueClassField("value");
		value.setAllowCreate(true).setAllowUpdate(true);
		value.addValidationRule(new com.belvalia.codegen.validation.Float());
		value.realType(Float.class);

		CgField punchDateList = page.newField("punchDateList", CgField.Type.Hidden);
		punchDateList.setDispClassField("punchDateList");
		punchDateList.setValueClassField("punchDateList");
		punchDateList.setAllowCreate(false).setAllowUpdate(false);
		punchDateList.realType(new TypeReference<List<String>>() {}.getType());

		CgButton view = page.newButton("view");
		view.setNextPageId("View114M3");
		view.setNextFunctionCode("114M");
		view.setHasApi(true);
		view.setLabelResId("ccn_list114m2_label_view");

	}
	protected void createView114M3(CgFunction function) {
		// setEform(false) keeps this as a plain view page, the same as View113M3.
		CgPage page = function.newPage(CgPage.Type.View, "View114M3");
		page.childPage(false);
		page.setEform(false);

		CgField empName = page.newField("empName", CgField.Type.Text);
		empName.setDispClassField("empName");
		empName.setValueClassField("empName");
		empName.setAllowCreate(true).setAllowUpdate(true);
		empName.realType(String.class);

		CgField depName = page.newField("depName", CgField.Type.Text);
		depName.setDispClassField("depName");
		depName.setValueClassField("depName");
		depName.setAllowCreate(true).setAllowUpdate(true);
		depName.realType(String.class);

		CgField type = page.newField("type", CgField.Type.Text);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(false).setAllowUpdate(false);
		type.realType(PersonalSummaryTypeEnum.class);

		CgField value = page.newField("value", CgField.Type.Text);
		value.setDispClassField("value");
		value.setValueClassField("value");
		value.setAllowCreate(true).setAllowUpdate(true);
		value.addValidationRule(new com.belvalia.codegen.validation.Float());
		value.realType(Float.class);

		// Same pairing as View113M3: "Grid114M10" must match the page id in createGrid114M10, and
		// rows come from clockPunchReqList.
		CgField grid114M10 = page.newField("Grid114M10", CgField.Type.ChildPage);
		grid114M10.setDispClassField("clockPunchReqList");
		grid114M10.setValueClassField("clockPunchReqList");
		grid114M10.setAllowCreate(true).setAllowUpdate(true);
		grid114M10.setChildPageType(ChildPageType.Containee);

	}
	protected void createGrid114M10(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Grid, "Grid114M10");
		// Child page embedded in View114M3 only.
		page.childPage(true);
		CgField punchDay = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDay.setDispClassField("punchDay");
		punchDay.setValueClassField("punchDay");
		punchDay.setAllowCreate(true).setAllowUpdate(false);
		punchDay.addValidationRule(new Required());
		punchDay.realType(CalDate.class);

		CgField punchDate = page.newField("punchDate", CgField.Type.Hidden);
		punchDate.setDispClassField("punchDate");
		punchDate.setValueClassField("punchDate");
		punchDate.setAllowCreate(false).setAllowUpdate(false);
		punchDate.realType(Date.class);

		CgField type = page.newField("type", CgField.Type.Menu);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(true).setAllowUpdate(false);
		type.addValidationRule(new Required());
		type.realType(PunchTypeEnum.class);

		CgField result = page.newField("result", CgField.Type.Menu);
		result.setDispClassField("result");
		result.setValueClassField("result");
		result.setAllowCreate(false).setAllowUpdate(false);
		result.realType(PunchResultEnum.class);

		// Unlike Grid113M10, where punchTime is hidden and punchHhmmStrForCD is the visible time
		// text, this grid shows punchTime directly as a Time field and has no punchHhmmStrForCD
		// column.
		CgField punchTime = page.newField("punchTime", CgField.Type.Time);
		punchTime.setDispClassField("punchTime");
		punchTime.setValueClassField("punchTime");
		punchTime.setAllowCreate(false).setAllowUpdate(false);
		punchTime.realType(Date.class);

		CgField rule = page.newField("rule", CgField.Type.Hidden);
		rule.setDispClassField("rule");
		rule.setValueClassField("rule");
		rule.setAllowCreate(false).setAllowUpdate(false);
		rule.addValidationRule(new Required());
		rule.realType(PunchRuleEnum.class);

		CgField gpsPlace = page.newField("gpsPlace", CgField.Type.Hidden);
		gpsPlace.setDispClassField("gpsPlace");
		gpsPlace.setValueClassField("gpsPlace");
		gpsPlace.setAllowCreate(true).setAllowUpdate(true);
		gpsPlace.realType(String.class);

		CgField punchPoint = page.newField("punchPoint", CgField.Type.Text);
		punchPoint.setDispClassField("punchPoint");
		punchPoint.setValueClassField("punchPoint");
		punchPoint.setAllowCreate(true).setAllowUpdate(true);
		punchPoint.realType(String.class);

		CgField procNameL10n = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameL10n.setDispClassField("procNameL10n");
		procNameL10n.setValueClassField("procNameL10n");
		procNameL10n.setAllowCreate(true).setAllowUpdate(true);
		procNameL10n.realType(String.class);

		CgField source = page.newField("source", CgField.Type.Menu);
		source.setDispClassField("source");
		source.setValueClassField("source");
		source.setAllowCreate(true).setAllowUpdate(true);
		source.addValidationRule(new Required());
		source.realType(PunchSourceEnum.class);

	}
	protected void createQuery121M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query121M1");
		page.childPage(false);
		CgField punchDay = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDay.setDispClassField("punchDay");
		punchDay.setValueClassField("punchDay");
		punchDay.setAllowCreate(true).setAllowUpdate(false);
		// Query fields bind to a differently named request field: the value entered for punchDay
		// is sent as punchDayEq and compared with Equal, so the field code and the real field code
		// have to change together with the query API.
		punchDay.setRealFieldCode("punchDayEq");
		punchDay.queryOper(QueryOperEnum.Equal);
		punchDay.realType(CalDate.class);

		CgField type = page.newField("type", CgField.Type.Menu);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(true).setAllowUpdate(false);
		type.setRealFieldCode("typeEq");
		type.queryOper(QueryOperEnum.Equal);
		type.realType(PunchTypeEnum.class);

		// A Suggest field typed Integer: the user picks an employee by name while the query sends
		// the numeric oid as empOidEq.
		CgField empOid = page.newField("empOid", CgField.Type.Suggest);
		empOid.setDispClassField("empOid");
		empOid.setValueClassField("empOid");
		empOid.setAllowCreate(true).setAllowUpdate(false);
		empOid.setRealFieldCode("empOidEq");
		empOid.queryOper(QueryOperEnum.Equal);
		empOid.realType(Integer.class);

		CgButton query = page.newButton("query");
		query.setNextPageId("List121M2");
		query.setNextFunctionCode("121M");
		query.setHasApi(true);
		query.setLabelResId("ccn_query121m1_label_query");

	}
	protected void createList121M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List121M2");
		page.childPage(false);
		// Hidden, required request oid that identifies each row for the view and batch actions.
		CgField reqOid = page.newField("reqOid", CgField.Type.Hidden);
		reqOid.setDispClassField("reqOid");
		reqOid.setValueClassField("reqOid");
		reqOid.setAllowCreate(false).setAllowUpdate(false);
		reqOid.addValidationRule(new Required());
		reqOid.realType(Integer.class);

		CgField applicantName = page.newField("applicantName", CgField.Type.Hidden);
		applicantName.setDispClassField("applicantName");
		applicantName.setValueClassField("applicantName");
		applicantName.setAllowCreate(true).setAllowUpdate(true);
		applicantName.realType(String.class);

		CgField depName = page.newField("depName", CgField.Type.Hidden);
		depName.setDispClassField("depName");
		depName.setValueClassField("depName");
		depName.setAllowCreate(true).setAllowUpdate(true);
		depName.realType(String.class);

		CgField procNameL10n = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameL10n.setDispClassField("procNameL10n");
		procNameL10n.setValueClassField("procNameL10n");
		procNameL10n.setAllowCreate(true).setAllowUpdate(true);
		procNameL10n.realType(String.class);

		CgField source = page.newField("source", CgField.Type.Text);
		source.setDispClassField("source");
		source.setValueClassField("source");
		source.setAllowCreate(true).setAllowUpdate(true);
		source.addValidationRule(new Required());
		source.realType(PunchSourceEnum.class);

		CgField punchDay = page.newField("punchDay", CgField.Type.Hidden);
		punchDay.setDispClassField("punchDay");
		punchDay.setValueClassField("punchDay");
		punchDay.setAllowCreate(true).setAllowUpdate(false);
		punchDay.addValidationRule(new Required());
		punchDay.realType(CalDate.class);

		CgField punchDate = page.newField("punchDate", CgField.Type.Hidden);
		punchDate.setDispClassField("punchDate");
		punchDate.setValueClassField("punchDate");
		punchDate.setAllowCreate(false).setAllowUpdate(false);
		punchDate.realType(Date.class);

		CgField type = page.newField("type", CgField.Type.Text);
		type.setDispClassField("type");
		type.setValueClassField("type");
		type.setAllowCreate(true).setAllowUpdate(false);
		type.addValidationRule(new Required());
		type.realType(PunchTypeEnum.class);

		CgField result = page.newField("result", CgField.Type.Hidden);
		result.setDispClassField("result");
		result.setValueClassField("result");
		result.setAllowCreate(true).setAllowUpdate(true);
		result.realType(PunchResultEnum.class);

		CgField punchTime = page.newField("punchTime", CgField.Type.Hidden);
		punchTime.setDispClassField("punchTime");
		punchTime.setValueClassField("punchTime");
		punchTime.setAllowCreate(false).setAllowUpdate(false);
		punchTime.realType(Date.class);

		CgField reqPunchTime = page.newField("reqPunchTime", CgField.Type.Time);
		reqPunchTime.setDispClassField("reqPunchTime");
		reqPunchTime.setValueClassField("reqPunchTime");
		reqPunchTime.setAllowCreate(true).setAllowUpdate(true);
		reqPunchTime.realType(Date.class);

		// TimeRg fields carry a start and end time as one DateRg value, here for the actual and
		// the requested break.
		CgField breakDuration = page.newField("breakDuration", CgField.Type.TimeRg);
		breakDuration.setDispClassField("breakDuration");
		breakDuration.setValueClassField("breakDuration");
		breakDuration.setAllowCreate(true).setAllowUpdate(true);
		breakDuration.realType(DateRg.class);

		CgField reqBreakDuration = page.newField("reqBreakDuration", CgField.Type.TimeRg);
		reqBreakDuration.setDispClassField("reqBreakDuration");
		reqBreakDuration.setValueClassField("reqBreakDuration");
		reqBreakDuration.setAllowCreate(true).setAllowUpdate(true);
		reqBreakDuration.realType(DateRg.class);

		CgField flowState = page.newField("flowState", CgField.Type.Hidden);
		flowState.setDispClassField("flowState");
		flowState.setValueClassField("flowState");
		flowState.setAllowCreate(false).setAllowUpdate(false);
		flowState.addValidationRule(new Required());
		flowState.realType(PunchFlowStateFsm.class);

		CgField businessKey = page.newField("businessKey", CgField.Type.Hidden);
		businessKey.setDispClassField("businessKey");
		businessKey.setValueClassField("businessKey");
		businessKey.setAllowCreate(false).setAllowUpdate(false);
		businessKey.realType(String.class);

		CgField flowApplyTime = page.newField("flowApplyTime", CgField.Type.Hidden);
		flowApplyTime.setDispClassField("flowApplyTime");
		flowApplyTime.setValueClassField("flowApplyTime");
		flowApplyTime.setAllowCreate(true).setAllowUpdate(false);
		flowApplyTime.realType(Date.class);

		// Batch button: it acts on the rows selected in the list and then returns to the same
		// List121M2 page, so the list reloads with the changed flow states. rejectBb below follows
		// the same pattern.
		CgButton approveBb = page.newButton("approveBb");
		approveBb.setNextPageId("List121M2");
		approveBb.setNextFunctionCode("121M");
		approveBb.setIsBatch(true);
		approveBb.setHasApi(true);
		approveBb.setLabelResId("ccn_list121m2_label_approveBb");

		CgButton rejectBb = page.newButton("rejectBb");
		rejectBb.setNextPageId("List121M2");
		rejectBb.setNextFunctionCode("121M");
		rejectBb.setIsBatch(true);
		rejectBb.setHasApi(true);
		rejectBb.setLabelResId("ccn_list121m2_label_rejectBb");

		// Opens the detail page of a single request, while approveBb and rejectBb act on a
		// selection of rows.
		CgButton view = page.newButton("view");
		view.setNextPageId("View121M3");
		view.setNextFunctionCode("121M");
		view.setHasApi(true);
		view.setLabelResId("ccn_list121m2_label_view");

	}
}
