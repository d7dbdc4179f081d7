/*
 * Builds a code-generation model of a leave app under the code "lvs". The constructor runs a fixed
 * list of protected builders. Each builder gets a function from the inherited newFunction and adds
 * query, list, create, view and dialog pages to it. Every page receives field descriptors (widget
 * type, display and value paths, create and update flags, validation rules, value type) and
 * buttons. A button's next page id and function code are plain strings that must match ids passed
 * to newPage elsewhere in this class. The class keeps no fields; all setup happens through calls
 * made during construction.
 */
package com.belvalia.lvs.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.belvalia.lvs.android.data.EmpLveBlnTypeEnum;
import com.belvalia.lvs.android.data.LeaveDayRangeTypeEnum;
import com.belvalia.lvs.android.data.LeaveStateEnum;
import com.belvalia.lvs.android.data.LeaveTimeTypeEnum;
import com.belvalia.lvs.android.data.LveBlnChgActionEnum;
import com.belvalia.lvs.android.data.OverviewQueryRangeEnum;
import com.belvalia.lvs.android.data.QueryRangeForLveBlnLogEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Declares no fields of its own. Each builder reaches the model only through the CgFunction
 * returned by newFunction and the CgPage, CgField and CgButton objects created from it, so
 * everything built here lives in the base class's objects.
 */
public class LVSApp extends CgApp {
	/**
	 * Java requires the super call to come before any builder runs, so "lvs" is fixed before the
	 * first page exists. That same text opens every label resource id below, for example
	 * lvs_query005m1_label_query. Because the builders are protected and called from the
	 * constructor, an override in a subclass runs before that subclass's own field initializers.
	 * Such an override must therefore not depend on its own instance fields.
	 */
	public LVSApp() {
		super("lvs");
		create005M();
		create011M();
		create012M();
		create013M();
		// Each LeaveFlowLog4LVS function is built right after the function whose code it ends
		// with: 013M, 019M and 218M each get their own separate log function.
		createLeaveFlowLog4LVS013M();
		create014M();
		create019M();
		createLeaveFlowLog4LVS019M();
		create218M();
		createLeaveFlowLog4LVS218M();
		create510M();
	}

	/**
	 * Pairs a query page holding one range menu with the list page its query button opens. Both
	 * pages belong to function 005M, so the button's function code names the page's own function.
	 */
	protected void create005M() {
		CgFunction function = newFunction("005M");

		createQuery005M1(function);
		createList005M2(function);
	}

	/**
	 * Builds Query011M2 before List011M1 although the list carries the lower number. The query
	 * page declares no fields, only a button to the list, and the list's apply button crosses into
	 * function 012M.
	 */
	protected void create011M() {
		CgFunction function = newFunction("011M");

		createQuery011M2(function);
		createList011M1(function);
	}

	/**
	 * Holds a single create page, reached from the apply button of List011M1. Its save button
	 * leads on to List013M1 in function 013M, so the three functions 011M, 012M and 013M are
	 * chained by button targets.
	 */
	protected void create012M() {
		CgFunction function = newFunction("012M");

		createCreate012M1(function);
	}

	/**
	 * Chains Query013M4 to List013M1 and then to View013M2. The view's cancelLeave and
	 * withdrawLeave buttons open the two dialog pages built last, and both dialogs name View013M2
	 * as their next page.
	 */
	protected void create013M() {
		CgFunction function = newFunction("013M");

		createQuery013M4(function);
		createList013M1(function);
		createView013M2(function);
		createApiDialog013M11(function);
		createApiDialog013M12(function);
	}

	/**
	 * Builds a separate function whose only page, List013M10, is created with childPage(true). No
	 * setNextPageId call in this class names List013M10, so no button declared here links to it.
	 */
	protected void createLeaveFlowLog4LVS013M() {
		CgFunction function = newFunction("LeaveFlowLog4LVS013M");

		createList013M10(function);
	}

	/**
	 * Same two-page shape as create005M: a query page with the overviewQueryRange menu leading to
	 * a list with the same six fields. Only page ids, function code and label resource ids differ.
	 */
	protected void create014M() {
		CgFunction function = newFunction("014M");

		createQuery014M1(function);
		createList014M2(function);
	}

	/**
	 * Query019M1 leads to List019M2, whose view button opens View019M3. That view has four action
	 * buttons, and each opens one of the dialogs ApiDialog019M20 to ApiDialog019M23. Every one of
	 * those dialogs names View019M3 as its next page.
	 */
	protected void create019M() {
		CgFunction function = newFunction("019M");

		createQuery019M1(function);
		createList019M2(function);
		createView019M3(function);
		createApiDialog019M20(function);
		createApiDialog019M21(function);
		createApiDialog019M22(function);
		createApiDialog019M23(function);
	}

	/**
	 * Builds the sign-log child list for 019M under its own function code. Its four fields match
	 * those of List013M10 and List218M10 in code, widget, flags and type.
	 */
	protected void createLeaveFlowLog4LVS019M() {
		CgFunction function = newFunction("LeaveFlowLog4LVS019M");

		createList019M10(function);
	}

	/**
	 * Same view and four-dialog layout as create019M. Here the query page Query218M3 has no
	 * fields, and the list List218M1 adds four flow buttons that point back at the list itself.
	 */
	protected void create218M() {
		CgFunction function = newFunction("218M");

		createQuery218M3(function);
		createList218M1(function);
		createView218M2(function);
		createApiDialog218M20(function);
		createApiDialog218M21(function);
		createApiDialog218M22(function);
		createApiDialog218M23(function);
	}

	/**
	 * Builds List218M10, the third sign-log child list. Like the other two, it sits in its own
	 * function rather than among the pages of 218M.
	 */
	protected void createLeaveFlowLog4LVS218M() {
		CgFunction function = newFunction("LeaveFlowLog4LVS218M");

		createList218M10(function);
	}

	/**
	 * Three pages and no dialogs: a query with leave-type and range menus, a list of
	 * balance-change rows, and a view of one row. Every field on List510M2 and View510M3 has
	 * create and update set false, except changeBy on the view.
	 */
	protected void create510M() {
		CgFunction function = newFunction("510M");

		createQuery510M1(function);
		createList510M2(function);
		createView510M3(function);
	}

	/**
	 * Every page in this class calls childPage(false) except the three sign-log lists, List013M10,
	 * List019M10 and List218M10, which pass true.
	 */
	protected void createQuery005M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query005M1");
		page.childPage(false);

		// The field code is overviewQueryRange, but setRealFieldCode gives overviewQueryRangeEq.
		// Throughout this class, a real code ending in Eq is paired with QueryOperEnum.Equal and
		// one ending in Ct with QueryOperEnum.Contain. Keep the suffix and the operator in step
		// when editing either.
		CgField overviewQueryRangeField = page.newField("overviewQueryRange", CgField.Type.Menu);
		// Display and value paths repeat the field code here, the pattern most fields in this
		// class follow, including dotted codes such as leaveTypeEbo.leaveTypeName.
		overviewQueryRangeField.setDispClassField("overviewQueryRange");
		overviewQueryRangeField.setValueClassField("overviewQueryRange");
		overviewQueryRangeField.setAllowCreate(true).setAllowUpdate(true);
		overviewQueryRangeField.setRealFieldCode("overviewQueryRangeEq");
		overviewQueryRangeField.queryOper(QueryOperEnum.Equal);
		// OverviewQueryRangeEnum is the value type of this menu. Query014M1 declares an identical
		// menu with the same enum, so a change to one normally belongs in both.
		overviewQueryRangeField.realType(OverviewQueryRangeEnum.class);

		// List005M2 and 005M are matched as text only, and the compiler checks nothing. Renaming a
		// page in its newPage call without also changing every setNextPageId string that names it
		// leaves those buttons pointing at an id no page in this class uses.
		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List005M2");
		queryButton.setNextFunctionCode("005M");
		queryButton.setHasApi(true);
		// Label resource ids are built as lvs_, then the page id in lower case, then _label_, then
		// the button id with its case kept. For example, page View013M2 with button cancelLeave
		// gives lvs_view013m2_label_cancelLeave. Every button in this class follows this form.
		queryButton.setLabelResId("lvs_query005m1_label_query");
	}

	/**
	 * List page with six fields and no buttons, opened from Query005M1. Only leaveReqState and
	 * dispDuration use the Text widget; the other four are Hidden.
	 */
	protected void createList005M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List005M2");
		page.childPage(false);

		// The same Hidden T3File empPhoto field appears on List014M2, View013M2, List019M2,
		// View019M3, List218M1 and View218M2. On every one of them it has create and update set
		// true.
		CgField empPhotoField = page.newField("empPhoto", CgField.Type.Hidden);
		empPhotoField.setDispClassField("empPhoto");
		empPhotoField.setValueClassField("empPhoto");
		empPhotoField.setAllowCreate(true).setAllowUpdate(true);
		empPhotoField.realType(T3File.class);

		// Unlike empPhoto just above, empName has create and update both false, although both are
		// Hidden.
		CgField empNameField = page.newField("empName", CgField.Type.Hidden);
		empNameField.setDispClassField("empName");
		empNameField.setValueClassField("empName");
		empNameField.setAllowCreate(false).setAllowUpdate(false);
		empNameField.realType(String.class);

		CgField leaveReqStateField = page.newField("leaveReqState", CgField.Type.Text);
		leaveReqStateField.setDispClassField("leaveReqState");
		leaveReqStateField.setValueClassField("leaveReqState");
		leaveReqStateField.setAllowCreate(false).setAllowUpdate(false);
		leaveReqStateField.realType(String.class);

		CgField dispDurationField = page.newField("dispDuration", CgField.Type.Text);
		dispDurationField.setDispClassField("dispDuration");
		dispDurationField.setValueClassField("dispDuration");
		dispDurationField.setAllowCreate(false).setAllowUpdate(false);
		dispDurationField.realType(String.class);

		// Both dates are typed CalDate but their flags differ. leaveFromDate has create and update
		// true, while leaveToDate below has both false. List014M2 repeats this exact pairing.
		CgField leaveFromDateField = page.newField("leaveFromDate", CgField.Type.Hidden);
		leaveFromDateField.setDispClassField("leaveFromDate");
		leaveFromDateField.setValueClassField("leaveFromDate");
		leaveFromDateField.setAllowCreate(true).setAllowUpdate(true);
		leaveFromDateField.realType(CalDate.class);

		CgField leaveToDateField = page.newField("leaveToDate", CgField.Type.Hidden);
		leaveToDateField.setDispClassField("leaveToDate");
		leaveToDateField.setValueClassField("leaveToDate");
		leaveToDateField.setAllowCreate(false).setAllowUpdate(false);
		leaveToDateField.realType(CalDate.class);

	}

	/**
	 * Declares no fields, only the query button to List011M1. Query218M3 has the same bare form.
	 */
	protected void createQuery011M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query011M2");
		page.childPage(false);

		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List011M1");
		queryButton.setNextFunctionCode("011M");
		queryButton.setHasApi(true);
		queryButton.setLabelResId("lvs_query011m2_label_query");
	}

	/**
	 * Lists leave types with four fields and one apply button. leaveTypeEbo.leaveTypeName,
	 * leaveTypeOid and leaveTypeInfoForUi are also declared on Create012M1, the page the apply
	 * button opens.
	 */
	protected void createList011M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List011M1");
		page.childPage(false);

		// A dotted code is used unchanged as the field code and as both paths. The local variable
		// name joins the parts in camel case, for example leaveTypeEboLeaveTypeNameField.
		CgField leaveTypeEboLeaveTypeNameField = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		leaveTypeEboLeaveTypeNameField.setDispClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setValueClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setAllowCreate(false).setAllowUpdate(false);
		// Validation rules are set separately from the create and update flags. This field carries
		// Required even though both flags are false.
		leaveTypeEboLeaveTypeNameField.addValidationRule(new Required());
		leaveTypeEboLeaveTypeNameField.realType(String.class);

		CgField currAvailBlnForUiField = page.newField("currAvailBlnForUi", CgField.Type.Text);
		currAvailBlnForUiField.setDispClassField("currAvailBlnForUi");
		currAvailBlnForUiField.setValueClassField("currAvailBlnForUi");
		currAvailBlnForUiField.setAllowCreate(true).setAllowUpdate(true);
		currAvailBlnForUiField.realType(String.class);

		// Here leaveTypeOid has create true, update false and Required. On Create012M1 the same
		// code is declared with update true as well.
		CgField leaveTypeOidField = page.newField("leaveTypeOid", CgField.Type.Hidden);
		leaveTypeOidField.setDispClassField("leaveTypeOid");
		leaveTypeOidField.setValueClassField("leaveTypeOid");
		leaveTypeOidField.setAllowCreate(true).setAllowUpdate(false);
		leaveTypeOidField.addValidationRule(new Required());
		leaveTypeOidField.realType(Integer.class);

		CgField leaveTypeInfoForUiField = page.newField("leaveTypeInfoForUi", CgField.Type.Hidden);
		leaveTypeInfoForUiField.setDispClassField("leaveTypeInfoForUi");
		leaveTypeInfoForUiField.setValueClassField("leaveTypeInfoForUi");
		leaveTypeInfoForUiField.setAllowCreate(true).setAllowUpdate(true);
		leaveTypeInfoForUiField.realType(String.class);

		// Unlike the query and view buttons, apply gets no setHasApi(true) call. It is the only
		// button in 011M whose function code names another function, 012M.
		CgButton applyButton = page.newButton("apply");
		applyButton.setNextPageId("Create012M1");
		applyButton.setNextFunctionCode("012M");
		applyButton.setLabelResId("lvs_list011m1_label_apply");
	}

	/**
	 * Create page for a leave request. It is the only page in this class given setFlowCode, here
	 * "LeaveRequest". Both save type and assign type are set to "NotSupport". Fields are declared
	 * in this order: the leave-type header fields, then the FieldSet entries singleDaySet,
	 * customRangeSet and default, each followed by the fields declared after it.
	 */
	protected void createCreate012M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Create, "Create012M1");
		page.childPage(false);
		// setEform(true) is also called on View013M2, View019M3 and View218M2, while View510M3
		// passes false.
		page.setEform(true);
		page.setFlowCode("LeaveRequest");
		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		// The first five fields, leave type name, both info strings, leaveBlnForShow and
		// carryOvSlashExp, all have create and update false, so no value in this header is flagged
		// for entry.
		CgField leaveTypeEboLeaveTypeNameField = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		leaveTypeEboLeaveTypeNameField.setDispClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setValueClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setAllowCreate(false).setAllowUpdate(false);
		leaveTypeEboLeaveTypeNameField.addValidationRule(new Required());
		leaveTypeEboLeaveTypeNameField.realType(String.class);

		CgField leaveTypeInfoForUiField = page.newField("leaveTypeInfoForUi", CgField.Type.Hidden);
		leaveTypeInfoForUiField.setDispClassField("leaveTypeInfoForUi");
		leaveTypeInfoForUiField.setValueClassField("leaveTypeInfoForUi");
		leaveTypeInfoForUiField.setAllowCreate(true).setAllowUpdate(true);
		leaveTypeInfoForUiField.realType(String.class);

		// Both info fields are Hidden strings. leaveTypeInfoForUi above has create and update
		// true, while leaveTypeInfoForRpt has both false.
		CgField leaveTypeInfoForRptField = page.newField("leaveTypeInfoForRpt", CgField.Type.Hidden);
		leaveTypeInfoForRptField.setDispClassField("leaveTypeInfoForRpt");
		leaveTypeInfoForRptField.setValueClassField("leaveTypeInfoForRpt");
		leaveTypeInfoForRptField.setAllowCreate(false).setAllowUpdate(false);
		leaveTypeInfoForRptField.realType(String.class);

		CgField leaveBlnForShowField = page.newField("leaveBlnForShow", CgField.Type.Text);
		leaveBlnForShowField.setDispClassField("leaveBlnForShow");
		leaveBlnForShowField.setValueClassField("leaveBlnForShow");
		leaveBlnForShowField.setAllowCreate(false).setAllowUpdate(false);
		leaveBlnForShowField.realType(String.class);

		CgField carryOvSlashExpField = page.newField("carryOvSlashExp", CgField.Type.Text);
		carryOvSlashExpField.setDispClassField("carryOvSlashExp");
		carryOvSlashExpField.setValueClassField("carryOvSlashExp");
		carryOvSlashExpField.setAllowCreate(false).setAllowUpdate(false);
		carryOvSlashExpField.realType(String.class);

		// The only RadioBtn field in the class, typed by LeaveTimeTypeEnum. It is declared just
		// before the two FieldSet entries singleDaySet and customRangeSet.
		CgField leaveTimeTypeField = page.newField("leaveTimeType", CgField.Type.RadioBtn);
		leaveTimeTypeField.setDispClassField("leaveTimeType");
		leaveTimeTypeField.setValueClassField("leaveTimeType");
		leaveTimeTypeField.setAllowCreate(true).setAllowUpdate(true);
		leaveTimeTypeField.realType(LeaveTimeTypeEnum.class);

		// FieldSet entries get no realType call, unlike the value fields around them. singleDaySet
		// is followed by leaveFromDate, leaveDayRange, custLeaveDayRange and timeSlotList.
		CgField singleDaySetField = page.newField("singleDaySet", CgField.Type.FieldSet);
		singleDaySetField.setDispClassField("singleDaySet");
		singleDaySetField.setValueClassField("singleDaySet");
		singleDaySetField.setAllowCreate(true).setAllowUpdate(true);

		// Uses the Y6dDate widget with a CalDate value type. custLeaveFromDate and custLeaveToDate
		// below take the same widget, type and Required rule.
		CgField leaveFromDateField = page.newField("leaveFromDate", CgField.Type.Y6dDate);
		leaveFromDateField.setDispClassField("leaveFromDate");
		leaveFromDateField.setValueClassField("leaveFromDate");
		leaveFromDateField.setAllowCreate(true).setAllowUpdate(true);
		leaveFromDateField.addValidationRule(new Required());
		leaveFromDateField.addValidationRule(new Required());
		leaveFromDateField.realType(CalDate.class);

		// The day range is stored twice: leaveDayRange is a Hidden field typed by
		// LeaveDayRangeTypeEnum, and custLeaveDayRange below is an Include field typed as String.
		CgField leaveDayRangeField = page.newField("leaveDayRange", CgField.Type.Hidden);
		leaveDayRangeField.setDispClassField("leaveDayRange");
		leaveDayRangeField.setValueClassField("leaveDayRange");
		leaveDayRangeField.setAllowCreate(true).setAllowUpdate(true);
		leaveDayRangeField.realType(LeaveDayRangeTypeEnum.class);

		// Include is used only here and for custLeaveFromTime and custLeaveToTime, and all three
		// are typed String.
		CgField custLeaveDayRangeField = page.newField("custLeaveDayRange", CgField.Type.Include);
		custLeaveDayRangeField.setDispClassField("custLeaveDayRange");
		custLeaveDayRangeField.setValueClassField("custLeaveDayRange");
		custLeaveDayRangeField.setAllowCreate(true).setAllowUpdate(true);
		custLeaveDayRangeField.realType(String.class);

		CgField timeSlotListField = page.newField("timeSlotList", CgField.Type.Hidden);
		timeSlotListField.setDispClassField("timeSlotList");
		timeSlotListField.setValueClassField("timeSlotList");
		timeSlotListField.setAllowCreate(true).setAllowUpdate(true);
		// A Class object cannot express List<String>. An anonymous TypeReference subclass is
		// created instead, and getType() returns the parameterized java.lang.reflect.Type it
		// captures. The trailing {} is what makes it a subclass; without it the generic argument
		// would not be kept at runtime.
		timeSlotListField.realType(new TypeReference<List<String>>(){}.getType());

		// customRangeSet is followed by the from and to date-time fields, their string lists and
		// the two Hhmm lists, up to the default FieldSet.
		CgField customRangeSetField = page.newField("customRangeSet", CgField.Type.FieldSet);
		customRangeSetField.setDispClassField("customRangeSet");
		customRangeSetField.setValueClassField("customRangeSet");
		customRangeSetField.setAllowCreate(true).setAllowUpdate(true);

		CgField custLeaveFromDateField = page.newField("custLeaveFromDate", CgField.Type.Y6dDate);
		custLeaveFromDateField.setDispClassField("custLeaveFromDate");
		custLeaveFromDateField.setValueClassField("custLeaveFromDate");
		custLeaveFromDateField.setAllowCreate(true).setAllowUpdate(true);
		custLeaveFromDateField.addValidationRule(new Required());
		custLeaveFromDateField.addValidationRule(new Required());
		custLeaveFromDateField.realType(CalDate.class);

		// custLeaveFromTime is paired with leaveFromTimeList, a Hidden List<String> declared right
		// after it. The to side repeats the same pairing with custLeaveToTime and leaveToTimeList.
		CgField custLeaveFromTimeField = page.newField("custLeaveFromTime", CgField.Type.Include);
		custLeaveFromTimeField.setDispClassField("custLeaveFromTime");
		custLeaveFromTimeField.setValueClassField("custLeaveFromTime");
		custLeaveFromTimeField.setAllowCreate(true).setAllowUpdate(true);
		custLeaveFromTimeField.addValidationRule(new Required());
		custLeaveFromTimeField.addValidationRule(new Required());
		custLeaveFromTimeField.realType(String.class);

		CgField leaveFromTimeListField = page.newField("leaveFromTimeList", CgField.Type.Hidden);
		leaveFromTimeListField.setDispClassField("leaveFromTimeList");
		leaveFromTimeListField.setValueClassField("leaveFromTimeList");
		leaveFromTimeListField.setAllowCreate(true).setAllowUpdate(true);
		leaveFromTimeListField.realType(new TypeReference<List<String>>(){}.getType());

		CgField custLeaveToDateField = page.newField("custLeaveToDate", CgField.Type.Y6dDate);
		custLeaveToDateField.setDispClassField("custLeaveToDate");
		custLeaveToDateField.setValueClassField("custLeaveToDate");
		custLeaveToDateField.setAllowCreate(true).setAllowUpdate(true);
		custLeaveToDateField.addValidationRule(new Required());
		custLeaveToDateField.addValidationRule(new Required());
		custLeaveToDateField.realType(CalDate.class);

		CgField custLeaveToTimeField = page.newField("custLeaveToTime", CgField.Type.Include);
		custLeaveToTimeField.setDispClassField("custLeaveToTime");
		custLeaveToTimeField.setValueClassField("custLeaveToTime");
		custLeaveToTimeField.setAllowCreate(true).setAllowUpdate(true);
		custLeaveToTimeField.addValidationRule(new Required());
		custLeaveToTimeField.addValidationRule(new Required());
		custLeaveToTimeField.realType(String.class);

		CgField leaveToTimeListField = page.newField("leaveToTimeList", CgField.Type.Hidden);
		leaveToTimeListField.setDispClassField("leaveToTimeList");
		leaveToTimeListField.setValueClassField("leaveToTimeList");
		leaveToTimeListField.setAllowCreate(true).setAllowUpdate(true);
		leaveToTimeListField.realType(new TypeReference<List<String>>(){}.getType());

		CgField leaveFromHhmmListField = page.newField("leaveFromHhmmList", CgField.Type.Hidden);
		leaveFromHhmmListField.setDispClassField("leaveFromHhmmList");
		leaveFromHhmmListField.setValueClassField("leaveFromHhmmList");
		leaveFromHhmmListField.setAllowCreate(true).setAllowUpdate(true);
		// Same TypeReference pattern with Hhmm elements. The two Hhmm lists sit beside the two
		// String time lists, one for the from side and one for the to side.
		leaveFromHhmmListField.realType(new TypeReference<List<Hhmm>>(){}.getType());

		CgField leaveToHhmmListField = page.newField("leaveToHhmmList", CgField.Type.Hidden);
		leaveToHhmmListField.setDispClassField("leaveToHhmmList");
		leaveToHhmmListField.setValueClassField("leaveToHhmmList");
		leaveToHhmmListField.setAllowCreate(true).setAllowUpdate(true);
		leaveToHhmmListField.realType(new TypeReference<List<Hhmm>>(){}.getType());

		// The default FieldSet opens the last group: duration text, urgentFlag, deputy name and
		// the Hidden values that follow, ending with lineManager.
		CgField defaultField = page.newField("default", CgField.Type.FieldSet);
		defaultField.setDispClassField("default");
		defaultField.setValueClassField("default");
		defaultField.setAllowCreate(true).setAllowUpdate(true);

		CgField lveDurationForShowField = page.newField("lveDurationForShow", CgField.Type.Text);
		lveDurationForShowField.setDispClassField("lveDurationForShow");
		lveDurationForShowField.setValueClassField("lveDurationForShow");
		lveDurationForShowField.setAllowCreate(false).setAllowUpdate(false);
		lveDurationForShowField.realType(String.class);

		// The only CheckBox field in the class, typed Boolean and given Required.
		CgField urgentFlagField = page.newField("urgentFlag", CgField.Type.CheckBox);
		urgentFlagField.setDispClassField("urgentFlag");
		urgentFlagField.setValueClassField("urgentFlag");
		urgentFlagField.setAllowCreate(true).setAllowUpdate(true);
		urgentFlagField.addValidationRule(new Required());
		urgentFlagField.realType(Boolean.class);

		CgField deputyNameForUiField = page.newField("deputyNameForUi", CgField.Type.Text);
		deputyNameForUiField.setDispClassField("deputyNameForUi");
		deputyNameForUiField.setValueClassField("deputyNameForUi");
		deputyNameForUiField.setAllowCreate(false).setAllowUpdate(false);
		deputyNameForUiField.realType(String.class);

		CgField validationStatusField = page.newField("validationStatus", CgField.Type.Hidden);
		validationStatusField.setDispClassField("validationStatus");
		validationStatusField.setValueClassField("validationStatus");
		validationStatusField.setAllowCreate(true).setAllowUpdate(true);
		// Written fully qualified because the simple name Integer already means java.lang.Integer
		// in realType(Integer.class) throughout this file. Importing the codegen Integer class
		// would shadow java.lang.Integer in every one of those calls.
		validationStatusField.addValidationRule(new com.belvalia.codegen.validation.Integer());
		validationStatusField.realType(Integer.class);

		CgField leaveBlnDurationField = page.newField("leaveBlnDuration", CgField.Type.Hidden);
		leaveBlnDurationField.setDispClassField("leaveBlnDuration");
		leaveBlnDurationField.setValueClassField("leaveBlnDuration");
		leaveBlnDurationField.setAllowCreate(false).setAllowUpdate(false);
		// Fully qualified for the same reason as the Integer rule: the simple name Float already
		// refers to java.lang.Float in realType(Float.class).
		leaveBlnDurationField.addValidationRule(new com.belvalia.codegen.validation.Float());
		leaveBlnDurationField.realType(Float.class);

		CgField takeOffDateField = page.newField("takeOffDate", CgField.Type.Hidden);
		takeOffDateField.setDispClassField("takeOffDate");
		takeOffDateField.setValueClassField("takeOffDate");
		takeOffDateField.setAllowCreate(true).setAllowUpdate(true);
		takeOffDateField.realType(CalDate.class);

		CgField leaveTypeOidField = page.newField("leaveTypeOid", CgField.Type.Hidden);
		leaveTypeOidField.setDispClassField("leaveTypeOid");
		leaveTypeOidField.setValueClassField("leaveTypeOid");
		leaveTypeOidField.setAllowCreate(true).setAllowUpdate(true);
		leaveTypeOidField.addValidationRule(new Required());
		leaveTypeOidField.realType(Integer.class);

		CgField empOidField = page.newField("empOid", CgField.Type.Hidden);
		empOidField.setDispClassField("empOid");
		empOidField.setValueClassField("empOid");
		// empOid has create true and update false plus Required, the same flag and rule
		// combination leaveReqId uses on the 013M, 019M and 218M pages.
		empOidField.setAllowCreate(true).setAllowUpdate(false);
		empOidField.addValidationRule(new Required());
		empOidField.realType(Integer.class);

		CgField notesField = page.newField("notes", CgField.Type.Hidden);
		notesField.setDispClassField("notes");
		notesField.setValueClassField("notes");
		notesField.setAllowCreate(true).setAllowUpdate(true);
		notesField.realType(String.class);

		CgField lineManagerField = page.newField("lineManager", CgField.Type.Hidden);
		lineManagerField.setDispClassField("lineManager");
		lineManagerField.setValueClassField("lineManager");
		lineManagerField.setAllowCreate(false).setAllowUpdate(false);
		lineManagerField.realType(String.class);

		// save names List013M1 in function 013M, not this page's own 012M. Renaming that list page
		// or its function means editing this string as well.
		CgButton saveButton = page.newButton("save");
		saveButton.setNextPageId("List013M1");
		saveButton.setNextFunctionCode("013M");
		saveButton.setHasApi(true);
		saveButton.setLabelResId("lvs_create012m1_label_save");
	}

	/**
	 * Two menus filter by leaveTypeOid (Integer) and leaveState (LeaveStateEnum), each with an Eq
	 * real code and QueryOperEnum.Equal. Query019M1 repeats both and adds a name filter.
	 */
	protected void createQuery013M4(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query013M4");
		page.childPage(false);

		CgField leaveTypeOidField = page.newField("leaveTypeOid", CgField.Type.Menu);
		leaveTypeOidField.setDispClassField("leaveTypeOid");
		leaveTypeOidField.setValueClassField("leaveTypeOid");
		leaveTypeOidField.setAllowCreate(true).setAllowUpdate(true);
		leaveTypeOidField.setRealFieldCode("leaveTypeOidEq");
		leaveTypeOidField.queryOper(QueryOperEnum.Equal);
		leaveTypeOidField.realType(Integer.class);

		CgField leaveStateField = page.newField("leaveState", CgField.Type.Menu);
		leaveStateField.setDispClassField("leaveState");
		leaveStateField.setValueClassField("leaveState");
		leaveStateField.setAllowCreate(true).setAllowUpdate(true);
		leaveStateField.setRealFieldCode("leaveStateEq");
		leaveStateField.queryOper(QueryOperEnum.Equal);
		leaveStateField.realType(LeaveStateEnum.class);

		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List013M1");
		queryButton.setNextFunctionCode("013M");
		queryButton.setHasApi(true);
		queryButton.setLabelResId("lvs_query013m4_label_query");
	}

	/**
	 * List with three fields and a view button to View013M2. leaveReqId is declared here and on
	 * View013M2 with the same flags and Required rule.
	 */
	protected void createList013M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List013M1");
		page.childPage(false);

		CgField leaveTypeNameField = page.newField("leaveTypeName", CgField.Type.Text);
		leaveTypeNameField.setDispClassField("leaveTypeName");
		leaveTypeNameField.setValueClassField("leaveTypeName");
		leaveTypeNameField.setAllowCreate(true).setAllowUpdate(false);
		leaveTypeNameField.realType(String.class);

		CgField dispDurationField = page.newField("dispDuration", CgField.Type.Text);
		dispDurationField.setDispClassField("dispDuration");
		dispDurationField.setValueClassField("dispDuration");
		dispDurationField.setAllowCreate(true).setAllowUpdate(true);
		dispDurationField.realType(String.class);

		CgField leaveReqIdField = page.newField("leaveReqId", CgField.Type.Hidden);
		leaveReqIdField.setDispClassField("leaveReqId");
		leaveReqIdField.setValueClassField("leaveReqId");
		leaveReqIdField.setAllowCreate(true).setAllowUpdate(false);
		leaveReqIdField.addValidationRule(new Required());
		leaveReqIdField.realType(String.class);

		CgButton viewButton = page.newButton("view");
		viewButton.setNextPageId("View013M2");
		viewButton.setNextFunctionCode("013M");
		viewButton.setHasApi(true);
		viewButton.setLabelResId("lvs_list013m1_label_view");
	}

	/**
	 * Field order on this view is the profileList FieldSet with photo, name and state, then the
	 * default FieldSet with the request details. View019M3 and View218M2 follow the same layout.
	 */
	protected void createView013M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View013M2");
		page.childPage(false);
		page.setEform(true);

		CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
		profileListField.setDispClassField("profileList");
		profileListField.setValueClassField("profileList");
		profileListField.setAllowCreate(true).setAllowUpdate(true);

		CgField empPhotoField = page.newField("empPhoto", CgField.Type.Hidden);
		empPhotoField.setDispClassField("empPhoto");
		empPhotoField.setValueClassField("empPhoto");
		empPhotoField.setAllowCreate(true).setAllowUpdate(true);
		empPhotoField.realType(T3File.class);

		CgField empEboNameForListField = page.newField("empEbo.nameForList", CgField.Type.Hidden);
		empEboNameForListField.setDispClassField("empEbo.nameForList");
		empEboNameForListField.setValueClassField("empEbo.nameForList");
		empEboNameForListField.setAllowCreate(false).setAllowUpdate(false);
		empEboNameForListField.realType(String.class);

		CgField leaveReqStateField = page.newField("leaveReqState", CgField.Type.Hidden);
		leaveReqStateField.setDispClassField("leaveReqState");
		leaveReqStateField.setValueClassField("leaveReqState");
		leaveReqStateField.setAllowCreate(false).setAllowUpdate(false);
		leaveReqStateField.realType(String.class);

		CgField defaultField = page.newField("default", CgField.Type.FieldSet);
		defaultField.setDispClassField("default");
		defaultField.setValueClassField("default");
		defaultField.setAllowCreate(true).setAllowUpdate(true);

		CgField leaveTypeEboLeaveTypeNameField = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		leaveTypeEboLeaveTypeNameField.setDispClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setValueClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setAllowCreate(false).setAllowUpdate(false);
		leaveTypeEboLeaveTypeNameField.addValidationRule(new Required());
		leaveTypeEboLeaveTypeNameField.realType(String.class);

		CgField leaveTimeForUiField = page.newField("leaveTimeForUi", CgField.Type.Text);
		leaveTimeForUiField.setDispClassField("leaveTimeForUi");
		leaveTimeForUiField.setValueClassField("leaveTimeForUi");
		leaveTimeForUiField.setAllowCreate(true).setAllowUpdate(true);
		leaveTimeForUiField.realType(String.class);

		CgField lveDurationForShowField = page.newField("lveDurationForShow", CgField.Type.Text);
		lveDurationForShowField.setDispClassField("lveDurationForShow");
		lveDurationForShowField.setValueClassField("lveDurationForShow");
		lveDurationForShowField.setAllowCreate(false).setAllowUpdate(false);
		lveDurationForShowField.realType(String.class);

		CgField deputyNameForUiField = page.newField("deputyNameForUi", CgField.Type.Text);
		deputyNameForUiField.setDispClassField("deputyNameForUi");
		deputyNameForUiField.setValueClassField("deputyNameForUi");
		deputyNameForUiField.setAllowCreate(false).setAllowUpdate(false);
		deputyNameForUiField.realType(String.class);

		CgField depEboNameField = page.newField("depEbo.name", CgField.Type.Text);
		depEboNameField.setDispClassField("depEbo.name");
		depEboNameField.setValueClassField("depEbo.name");
		depEboNameField.setAllowCreate(false).setAllowUpdate(false);
		depEboNameField.addValidationRule(new Required());
		depEboNameField.realType(String.class);

		CgField escalateUserOidField = page.newField("escalateUserOid", CgField.Type.Text);
		escalateUserOidField.setDispClassField("escalateUserOid");
		escalateUserOidField.setValueClassField("escalateUserOid");
		escalateUserOidField.setAllowCreate(true).setAllowUpdate(true);
		// escalateUserOid is the only field in the class that calls setUserField(true). It does so
		// on each of the three eform views, always with setHideIfEmpty(true) and the codegen
		// Integer rule.
		escalateUserOidField.setHideIfEmpty(true);
		escalateUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
		escalateUserOidField.realType(Integer.class);
		escalateUserOidField.setUserField(true);

		// On this page only escalateUserOid calls setHideIfEmpty(true). View019M3 and View218M2
		// also call it on escalateEmp, and there escalateEmp is declared first.
		CgField escalateEmpField = page.newField("escalateEmp", CgField.Type.Hidden);
		escalateEmpField.setDispClassField("escalateEmp");
		escalateEmpField.setValueClassField("escalateEmp");
		escalateEmpField.setAllowCreate(true).setAllowUpdate(false);
		escalateEmpField.realType(String.class);

		CgField helpUrlField = page.newField("helpUrl", CgField.Type.Hidden);
		helpUrlField.setDispClassField("helpUrl");
		helpUrlField.setValueClassField("helpUrl");
		helpUrlField.setAllowCreate(true).setAllowUpdate(true);
		helpUrlField.realType(String.class);

		CgField leaveReqIdField = page.newField("leaveReqId", CgField.Type.Hidden);
		leaveReqIdField.setDispClassField("leaveReqId");
		leaveReqIdField.setValueClassField("leaveReqId");
		leaveReqIdField.setAllowCreate(true).setAllowUpdate(false);
		leaveReqIdField.addValidationRule(new Required());
		leaveReqIdField.realType(String.class);

		CgField notesField = page.newField("notes", CgField.Type.Hidden);
		notesField.setDispClassField("notes");
		notesField.setValueClassField("notes");
		notesField.setAllowCreate(true).setAllowUpdate(true);
		notesField.realType(String.class);

		// cancelLeave and withdrawLeave open their dialogs. share and export013P1 name View013M2
		// itself, and share is the only one of the four without setHasApi(true).
		CgButton cancelLeaveButton = page.newButton("cancelLeave");
		cancelLeaveButton.setNextPageId("ApiDialog013M11");
		cancelLeaveButton.setNextFunctionCode("013M");
		cancelLeaveButton.setHasApi(true);
		cancelLeaveButton.setLabelResId("lvs_view013m2_label_cancelLeave");
		CgButton withdrawLeaveButton = page.newButton("withdrawLeave");
		withdrawLeaveButton.setNextPageId("ApiDialog013M12");
		withdrawLeaveButton.setNextFunctionCode("013M");
		withdrawLeaveButton.setHasApi(true);
		withdrawLeaveButton.setLabelResId("lvs_view013m2_label_withdrawLeave");
		CgButton shareButton = page.newButton("share");
		shareButton.setNextPageId("View013M2");
		shareButton.setNextFunctionCode("013M");
		shareButton.setLabelResId("lvs_view013m2_label_share");
		CgButton export013P1Button = page.newButton("export013P1");
		export013P1Button.setNextPageId("View013M2");
		export013P1Button.setNextFunctionCode("013M");
		export013P1Button.setHasApi(true);
		export013P1Button.setLabelResId("lvs_view013m2_label_export013P1");
	}

	/**
	 * Dialog with one editable signRemark TextArea and one button whose id, cancelLeave, matches
	 * the View013M2 button that opens it. Every ApiDialog page in this class has this shape,
	 * differing only in page id, button id, target view and label.
	 */
	protected void createApiDialog013M11(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog013M11");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton cancelLeaveButton = page.newButton("cancelLeave");
		cancelLeaveButton.setNextPageId("View013M2");
		cancelLeaveButton.setNextFunctionCode("013M");
		cancelLeaveButton.setHasApi(true);
		cancelLeaveButton.setLabelResId("lvs_apidialog013m11_label_cancelLeave");
	}

	/**
	 * Same dialog shape, keyed by withdrawLeave. It returns to View013M2 like ApiDialog013M11.
	 */
	protected void createApiDialog013M12(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog013M12");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton withdrawLeaveButton = page.newButton("withdrawLeave");
		withdrawLeaveButton.setNextPageId("View013M2");
		withdrawLeaveButton.setNextFunctionCode("013M");
		withdrawLeaveButton.setHasApi(true);
		withdrawLeaveButton.setLabelResId("lvs_apidialog013m12_label_withdrawLeave");
	}

	/**
	 * Child list of sign-log rows: signEmp as Text, signAction as a Menu typed by LeaveStateEnum,
	 * signRemark as a TextArea, and logTime. All four fields have create and update false, and the
	 * page declares no buttons.
	 */
	protected void createList013M10(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List013M10");
		page.childPage(true);

		CgField signEmpField = page.newField("signEmp", CgField.Type.Text);
		signEmpField.setDispClassField("signEmp");
		signEmpField.setValueClassField("signEmp");
		signEmpField.setAllowCreate(false).setAllowUpdate(false);
		signEmpField.realType(String.class);

		CgField signActionField = page.newField("signAction", CgField.Type.Menu);
		signActionField.setDispClassField("signAction");
		signActionField.setValueClassField("signAction");
		signActionField.setAllowCreate(false).setAllowUpdate(false);
		signActionField.realType(LeaveStateEnum.class);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(false).setAllowUpdate(false);
		signRemarkField.realType(String.class);

		// logTime uses java.util.Date, not CalDate, with the Time widget. The 510M pages type
		// their logTime the same way.
		CgField logTimeField = page.newField("logTime", CgField.Type.Time);
		logTimeField.setDispClassField("logTime");
		logTimeField.setValueClassField("logTime");
		logTimeField.setAllowCreate(false).setAllowUpdate(false);
		logTimeField.realType(Date.class);

	}

	/**
	 * Identical to Query005M1 apart from ids: one overviewQueryRange menu with real code
	 * overviewQueryRangeEq and Equal, and a query button to List014M2.
	 */
	protected void createQuery014M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query014M1");
		page.childPage(false);

		CgField overviewQueryRangeField = page.newField("overviewQueryRange", CgField.Type.Menu);
		overviewQueryRangeField.setDispClassField("overviewQueryRange");
		overviewQueryRangeField.setValueClassField("overviewQueryRange");
		overviewQueryRangeField.setAllowCreate(true).setAllowUpdate(true);
		overviewQueryRangeField.setRealFieldCode("overviewQueryRangeEq");
		overviewQueryRangeField.queryOper(QueryOperEnum.Equal);
		overviewQueryRangeField.realType(OverviewQueryRangeEnum.class);

		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List014M2");
		queryButton.setNextFunctionCode("014M");
		queryButton.setHasApi(true);
		queryButton.setLabelResId("lvs_query014m1_label_query");
	}

	/**
	 * Same six fields, widgets, flags and types as List005M2. This list declares no buttons
	 * either.
	 */
	protected void createList014M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List014M2");
		page.childPage(false);

		CgField empPhotoField = page.newField("empPhoto", CgField.Type.Hidden);
		empPhotoField.setDispClassField("empPhoto");
		empPhotoField.setValueClassField("empPhoto");
		empPhotoField.setAllowCreate(true).setAllowUpdate(true);
		empPhotoField.realType(T3File.class);

		CgField empNameField = page.newField("empName", CgField.Type.Hidden);
		empNameField.setDispClassField("empName");
		empNameField.setValueClassField("empName");
		empNameField.setAllowCreate(false).setAllowUpdate(false);
		empNameField.realType(String.class);

		CgField leaveReqStateField = page.newField("leaveReqState", CgField.Type.Text);
		leaveReqStateField.setDispClassField("leaveReqState");
		leaveReqStateField.setValueClassField("leaveReqState");
		leaveReqStateField.setAllowCreate(false).setAllowUpdate(false);
		leaveReqStateField.realType(String.class);

		CgField dispDurationField = page.newField("dispDuration", CgField.Type.Text);
		dispDurationField.setDispClassField("dispDuration");
		dispDurationField.setValueClassField("dispDuration");
		dispDurationField.setAllowCreate(false).setAllowUpdate(false);
		dispDurationField.realType(String.class);

		CgField leaveFromDateField = page.newField("leaveFromDate", CgField.Type.Hidden);
		leaveFromDateField.setDispClassField("leaveFromDate");
		leaveFromDateField.setValueClassField("leaveFromDate");
		leaveFromDateField.setAllowCreate(true).setAllowUpdate(true);
		leaveFromDateField.realType(CalDate.class);

		CgField leaveToDateField = page.newField("leaveToDate", CgField.Type.Hidden);
		leaveToDateField.setDispClassField("leaveToDate");
		leaveToDateField.setValueClassField("leaveToDate");
		leaveToDateField.setAllowCreate(false).setAllowUpdate(false);
		leaveToDateField.realType(CalDate.class);

	}

	/**
	 * Extends the Query013M4 pair of menus with a name filter, and its query button leads to
	 * List019M2.
	 */
	protected void createQuery019M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query019M1");
		page.childPage(false);

		CgField leaveTypeOidField = page.newField("leaveTypeOid", CgField.Type.Menu);
		leaveTypeOidField.setDispClassField("leaveTypeOid");
		leaveTypeOidField.setValueClassField("leaveTypeOid");
		leaveTypeOidField.setAllowCreate(true).setAllowUpdate(true);
		leaveTypeOidField.setRealFieldCode("leaveTypeOidEq");
		leaveTypeOidField.queryOper(QueryOperEnum.Equal);
		leaveTypeOidField.realType(Integer.class);

		CgField leaveStateField = page.newField("leaveState", CgField.Type.Menu);
		leaveStateField.setDispClassField("leaveState");
		leaveStateField.setValueClassField("leaveState");
		leaveStateField.setAllowCreate(true).setAllowUpdate(true);
		leaveStateField.setRealFieldCode("leaveStateEq");
		leaveStateField.queryOper(QueryOperEnum.Equal);
		leaveStateField.realType(LeaveStateEnum.class);

		// Text field filtered with QueryOperEnum.Contain under real code empEbo.nameCt, the only
		// Contain filter in the class. Unlike the two menus above, it has create and update false.
		CgField empEboNameField = page.newField("empEbo.name", CgField.Type.Text);
		empEboNameField.setDispClassField("empSqb.name");
		empEboNameField.setValueClassField("empSqb.name");
		empEboNameField.setAllowCreate(false).setAllowUpdate(false);
		empEboNameField.setRealFieldCode("empEbo.nameCt");
		empEboNameField.queryOper(QueryOperEnum.Contain);
		empEboNameField.realType(String.class);

		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List019M2");
		queryButton.setNextFunctionCode("019M");
		queryButton.setHasApi(true);
		queryButton.setLabelResId("lvs_query019m1_label_query");
	}

	/**
	 * Five fields plus a view button to View019M3. List218M1 declares the same five fields with
	 * the same flags.
	 */
	protected void createList019M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List019M2");
		page.childPage(false);

		CgField empPhotoField = page.newField("empPhoto", CgField.Type.Hidden);
		empPhotoField.setDispClassField("empPhoto");
		empPhotoField.setValueClassField("empPhoto");
		empPhotoField.setAllowCreate(true).setAllowUpdate(true);
		empPhotoField.realType(T3File.class);

		CgField empEboNameForListField = page.newField("empEbo.nameForList", CgField.Type.Hidden);
		empEboNameForListField.setDispClassField("empEbo.nameForList");
		empEboNameForListField.setValueClassField("empEbo.nameForList");
		empEboNameForListField.setAllowCreate(false).setAllowUpdate(false);
		empEboNameForListField.realType(String.class);

		CgField leaveReqStateField = page.newField("leaveReqState", CgField.Type.Text);
		leaveReqStateField.setDispClassField("leaveReqState");
		leaveReqStateField.setValueClassField("leaveReqState");
		leaveReqStateField.setAllowCreate(false).setAllowUpdate(false);
		leaveReqStateField.realType(String.class);

		CgField dispDurationField = page.newField("dispDuration", CgField.Type.Text);
		dispDurationField.setDispClassField("dispDuration");
		dispDurationField.setValueClassField("dispDuration");
		dispDurationField.setAllowCreate(true).setAllowUpdate(true);
		dispDurationField.realType(String.class);

		// A Hidden, Required leaveState typed by LeaveStateEnum. The same declaration appears on
		// View019M3, List218M1 and View218M2.
		CgField leaveStateField = page.newField("leaveState", CgField.Type.Hidden);
		leaveStateField.setDispClassField("leaveState");
		leaveStateField.setValueClassField("leaveState");
		leaveStateField.setAllowCreate(true).setAllowUpdate(true);
		leaveStateField.addValidationRule(new Required());
		leaveStateField.realType(LeaveStateEnum.class);

		CgButton viewButton = page.newButton("view");
		viewButton.setNextPageId("View019M3");
		viewButton.setNextFunctionCode("019M");
		viewButton.setHasApi(true);
		viewButton.setLabelResId("lvs_list019m2_label_view");
	}

	/**
	 * Same field layout as View013M2, with signBy and leaveState added at the end. It offers four
	 * action buttons and share, but no export button.
	 */
	protected void createView019M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View019M3");
		page.childPage(false);
		page.setEform(true);

		CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
		profileListField.setDispClassField("profileList");
		profileListField.setValueClassField("profileList");
		profileListField.setAllowCreate(true).setAllowUpdate(true);

		CgField empPhotoField = page.newField("empPhoto", CgField.Type.Hidden);
		empPhotoField.setDispClassField("empPhoto");
		empPhotoField.setValueClassField("empPhoto");
		empPhotoField.setAllowCreate(true).setAllowUpdate(true);
		empPhotoField.realType(T3File.class);

		CgField empEboNameForListField = page.newField("empEbo.nameForList", CgField.Type.Hidden);
		empEboNameForListField.setDispClassField("empEbo.nameForList");
		empEboNameForListField.setValueClassField("empEbo.nameForList");
		empEboNameForListField.setAllowCreate(false).setAllowUpdate(false);
		empEboNameForListField.realType(String.class);

		CgField leaveReqStateField = page.newField("leaveReqState", CgField.Type.Hidden);
		leaveReqStateField.setDispClassField("leaveReqState");
		leaveReqStateField.setValueClassField("leaveReqState");
		leaveReqStateField.setAllowCreate(false).setAllowUpdate(false);
		leaveReqStateField.realType(String.class);

		CgField defaultField = page.newField("default", CgField.Type.FieldSet);
		defaultField.setDispClassField("default");
		defaultField.setValueClassField("default");
		defaultField.setAllowCreate(true).setAllowUpdate(true);

		CgField leaveTypeEboLeaveTypeNameField = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		leaveTypeEboLeaveTypeNameField.setDispClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setValueClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setAllowCreate(false).setAllowUpdate(false);
		leaveTypeEboLeaveTypeNameField.addValidationRule(new Required());
		leaveTypeEboLeaveTypeNameField.realType(String.class);

		CgField leaveTimeForUiField = page.newField("leaveTimeForUi", CgField.Type.Text);
		leaveTimeForUiField.setDispClassField("leaveTimeForUi");
		leaveTimeForUiField.setValueClassField("leaveTimeForUi");
		leaveTimeForUiField.setAllowCreate(true).setAllowUpdate(true);
		leaveTimeForUiField.realType(String.class);

		CgField lveDurationForShowField = page.newField("lveDurationForShow", CgField.Type.Text);
		lveDurationForShowField.setDispClassField("lveDurationForShow");
		lveDurationForShowField.setValueClassField("lveDurationForShow");
		lveDurationForShowField.setAllowCreate(false).setAllowUpdate(false);
		lveDurationForShowField.realType(String.class);

		CgField deputyNameForUiField = page.newField("deputyNameForUi", CgField.Type.Text);
		deputyNameForUiField.setDispClassField("deputyNameForUi");
		deputyNameForUiField.setValueClassField("deputyNameForUi");
		deputyNameForUiField.setAllowCreate(false).setAllowUpdate(false);
		deputyNameForUiField.realType(String.class);

		CgField depEboNameField = page.newField("depEbo.name", CgField.Type.Text);
		depEboNameField.setDispClassField("depEbo.name");
		depEboNameField.setValueClassField("depEbo.name");
		depEboNameField.setAllowCreate(false).setAllowUpdate(false);
		depEboNameField.addValidationRule(new Required());
		depEboNameField.realType(String.class);

		CgField escalateEmpField = page.newField("escalateEmp", CgField.Type.Hidden);
		escalateEmpField.setDispClassField("escalateEmp");
		escalateEmpField.setValueClassField("escalateEmp");
		escalateEmpField.setAllowCreate(true).setAllowUpdate(false);
		escalateEmpField.setHideIfEmpty(true);
		escalateEmpField.realType(String.class);

		CgField escalateUserOidField = page.newField("escalateUserOid", CgField.Type.Text);
		escalateUserOidField.setDispClassField("escalateUserOid");
		escalateUserOidField.setValueClassField("escalateUserOid");
		escalateUserOidField.setAllowCreate(true).setAllowUpdate(true);
		escalateUserOidField.setHideIfEmpty(true);
		escalateUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
		escalateUserOidField.realType(Integer.class);
		escalateUserOidField.setUserField(true);

		CgField helpUrlField = page.newField("helpUrl", CgField.Type.Hidden);
		helpUrlField.setDispClassField("helpUrl");
		helpUrlField.setValueClassField("helpUrl");
		helpUrlField.setAllowCreate(true).setAllowUpdate(true);
		helpUrlField.realType(String.class);

		CgField leaveReqIdField = page.newField("leaveReqId", CgField.Type.Hidden);
		leaveReqIdField.setDispClassField("leaveReqId");
		leaveReqIdField.setValueClassField("leaveReqId");
		leaveReqIdField.setAllowCreate(true).setAllowUpdate(false);
		leaveReqIdField.addValidationRule(new Required());
		leaveReqIdField.realType(String.class);

		CgField notesField = page.newField("notes", CgField.Type.Hidden);
		notesField.setDispClassField("notes");
		notesField.setValueClassField("notes");
		notesField.setAllowCreate(true).setAllowUpdate(true);
		notesField.realType(String.class);

		// signBy is a Hidden Integer checked with the codegen Integer rule. It appears only here
		// and on View218M2.
		CgField signByField = page.newField("signBy", CgField.Type.Hidden);
		signByField.setDispClassField("signBy");
		signByField.setValueClassField("signBy");
		signByField.setAllowCreate(true).setAllowUpdate(true);
		signByField.addValidationRule(new com.belvalia.codegen.validation.Integer());
		signByField.realType(Integer.class);

		CgField leaveStateField = page.newField("leaveState", CgField.Type.Hidden);
		leaveStateField.setDispClassField("leaveState");
		leaveStateField.setValueClassField("leaveState");
		leaveStateField.setAllowCreate(true).setAllowUpdate(true);
		leaveStateField.addValidationRule(new Required());
		leaveStateField.realType(LeaveStateEnum.class);

		// The action buttons map to dialogs by suffix: approveLeave to 20, approveWithdraw to 21,
		// rejectLeave to 22 and escalateLeave to 23. Each dialog's button repeats the id of the
		// view button that opens it.
		CgButton approveLeaveButton = page.newButton("approveLeave");
		approveLeaveButton.setNextPageId("ApiDialog019M20");
		approveLeaveButton.setNextFunctionCode("019M");
		approveLeaveButton.setHasApi(true);
		approveLeaveButton.setLabelResId("lvs_view019m3_label_approveLeave");
		CgButton approveWithdrawButton = page.newButton("approveWithdraw");
		approveWithdrawButton.setNextPageId("ApiDialog019M21");
		approveWithdrawButton.setNextFunctionCode("019M");
		approveWithdrawButton.setHasApi(true);
		approveWithdrawButton.setLabelResId("lvs_view019m3_label_approveWithdraw");
		CgButton rejectLeaveButton = page.newButton("rejectLeave");
		rejectLeaveButton.setNextPageId("ApiDialog019M22");
		rejectLeaveButton.setNextFunctionCode("019M");
		rejectLeaveButton.setHasApi(true);
		rejectLeaveButton.setLabelResId("lvs_view019m3_label_rejectLeave");
		CgButton escalateLeaveButton = page.newButton("escalateLeave");
		escalateLeaveButton.setNextPageId("ApiDialog019M23");
		escalateLeaveButton.setNextFunctionCode("019M");
		escalateLeaveButton.setHasApi(true);
		escalateLeaveButton.setLabelResId("lvs_view019m3_label_escalateLeave");
		// share names this same view and, like the share buttons on View013M2 and View218M2, has
		// no setHasApi(true).
		CgButton shareButton = page.newButton("share");
		shareButton.setNextPageId("View019M3");
		shareButton.setNextFunctionCode("019M");
		shareButton.setLabelResId("lvs_view019m3_label_share");
	}

	/**
	 * Approve dialog with an editable signRemark. Its approveLeave button returns to View019M3.
	 */
	protected void createApiDialog019M20(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog019M20");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton approveLeaveButton = page.newButton("approveLeave");
		approveLeaveButton.setNextPageId("View019M3");
		approveLeaveButton.setNextFunctionCode("019M");
		approveLeaveButton.setHasApi(true);
		approveLeaveButton.setLabelResId("lvs_apidialog019m20_label_approveLeave");
	}

	/**
	 * Approve-withdraw dialog. Its approveWithdraw button returns to View019M3.
	 */
	protected void createApiDialog019M21(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog019M21");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton approveWithdrawButton = page.newButton("approveWithdraw");
		approveWithdrawButton.setNextPageId("View019M3");
		approveWithdrawButton.setNextFunctionCode("019M");
		approveWithdrawButton.setHasApi(true);
		approveWithdrawButton.setLabelResId("lvs_apidialog019m21_label_approveWithdraw");
	}

	/**
	 * Reject dialog. Its rejectLeave button returns to View019M3.
	 */
	protected void createApiDialog019M22(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog019M22");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton rejectLeaveButton = page.newButton("rejectLeave");
		rejectLeaveButton.setNextPageId("View019M3");
		rejectLeaveButton.setNextFunctionCode("019M");
		rejectLeaveButton.setHasApi(true);
		rejectLeaveButton.setLabelResId("lvs_apidialog019m22_label_rejectLeave");
	}

	/**
	 * Escalate dialog. Its escalateLeave button returns to View019M3. This page declares no
	 * escalation target field, only signRemark.
	 */
	protected void createApiDialog019M23(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog019M23");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton escalateLeaveButton = page.newButton("escalateLeave");
		escalateLeaveButton.setNextPageId("View019M3");
		escalateLeaveButton.setNextFunctionCode("019M");
		escalateLeaveButton.setHasApi(true);
		escalateLeaveButton.setLabelResId("lvs_apidialog019m23_label_escalateLeave");
	}

	/**
	 * Sign-log child list for 019M, the same four read-only fields as List013M10 with
	 * childPage(true).
	 */
	protected void createList019M10(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List019M10");
		page.childPage(true);

		CgField signEmpField = page.newField("signEmp", CgField.Type.Text);
		signEmpField.setDispClassField("signEmp");
		signEmpField.setValueClassField("signEmp");
		signEmpField.setAllowCreate(false).setAllowUpdate(false);
		signEmpField.realType(String.class);

		CgField signActionField = page.newField("signAction", CgField.Type.Menu);
		signActionField.setDispClassField("signAction");
		signActionField.setValueClassField("signAction");
		signActionField.setAllowCreate(false).setAllowUpdate(false);
		signActionField.realType(LeaveStateEnum.class);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(false).setAllowUpdate(false);
		signRemarkField.realType(String.class);

		CgField logTimeField = page.newField("logTime", CgField.Type.Time);
		logTimeField.setDispClassField("logTime");
		logTimeField.setValueClassField("logTime");
		logTimeField.setAllowCreate(false).setAllowUpdate(false);
		logTimeField.realType(Date.class);

	}

	/**
	 * Field-less query page like Query011M2. Its only button opens List218M1.
	 */
	protected void createQuery218M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query218M3");
		page.childPage(false);

		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List218M1");
		queryButton.setNextFunctionCode("218M");
		queryButton.setHasApi(true);
		queryButton.setLabelResId("lvs_query218m3_label_query");
	}

	/**
	 * Same five fields as List019M2, with four flow buttons and a view button added.
	 */
	protected void createList218M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List218M1");
		page.childPage(false);

		CgField empPhotoField = page.newField("empPhoto", CgField.Type.Hidden);
		empPhotoField.setDispClassField("empPhoto");
		empPhotoField.setValueClassField("empPhoto");
		empPhotoField.setAllowCreate(true).setAllowUpdate(true);
		empPhotoField.realType(T3File.class);

		CgField empEboNameForListField = page.newField("empEbo.nameForList", CgField.Type.Hidden);
		empEboNameForListField.setDispClassField("empEbo.nameForList");
		empEboNameForListField.setValueClassField("empEbo.nameForList");
		empEboNameForListField.setAllowCreate(false).setAllowUpdate(false);
		empEboNameForListField.realType(String.class);

		CgField leaveReqStateField = page.newField("leaveReqState", CgField.Type.Text);
		leaveReqStateField.setDispClassField("leaveReqState");
		leaveReqStateField.setValueClassField("leaveReqState");
		leaveReqStateField.setAllowCreate(false).setAllowUpdate(false);
		leaveReqStateField.realType(String.class);

		CgField dispDurationField = page.newField("dispDuration", CgField.Type.Text);
		dispDurationField.setDispClassField("dispDuration");
		dispDurationField.setValueClassField("dispDuration");
		dispDurationField.setAllowCreate(true).setAllowUpdate(true);
		dispDurationField.realType(String.class);

		CgField leaveStateField = page.newField("leaveState", CgField.Type.Hidden);
		leaveStateField.setDispClassField("leaveState");
		leaveStateField.setValueClassField("leaveState");
		leaveStateField.setAllowCreate(true).setAllowUpdate(true);
		leaveStateField.addValidationRule(new Required());
		leaveStateField.realType(LeaveStateEnum.class);

		// All four flow buttons name List218M1 and 218M, so their next page is this same list,
		// each with setHasApi(true). Only view leaves the page, for View218M2.
		CgButton flowApproveButton = page.newButton("flowApprove");
		flowApproveButton.setNextPageId("List218M1");
		flowApproveButton.setNextFunctionCode("218M");
		flowApproveButton.setHasApi(true);
		flowApproveButton.setLabelResId("lvs_list218m1_label_flowApprove");
		CgButton flowWithdrawButton = page.newButton("flowWithdraw");
		flowWithdrawButton.setNextPageId("List218M1");
		flowWithdrawButton.setNextFunctionCode("218M");
		flowWithdrawButton.setHasApi(true);
		flowWithdrawButton.setLabelResId("lvs_list218m1_label_flowWithdraw");
		CgButton flowRejectButton = page.newButton("flowReject");
		flowRejectButton.setNextPageId("List218M1");
		flowRejectButton.setNextFunctionCode("218M");
		flowRejectButton.setHasApi(true);
		flowRejectButton.setLabelResId("lvs_list218m1_label_flowReject");
		CgButton flowSubmitButton = page.newButton("flowSubmit");
		flowSubmitButton.setNextPageId("List218M1");
		flowSubmitButton.setNextFunctionCode("218M");
		flowSubmitButton.setHasApi(true);
		flowSubmitButton.setLabelResId("lvs_list218m1_label_flowSubmit");
		CgButton viewButton = page.newButton("view");
		viewButton.setNextPageId("View218M2");
		viewButton.setNextFunctionCode("218M");
		viewButton.setHasApi(true);
		viewButton.setLabelResId("lvs_list218m1_label_view");
	}

	/**
	 * Same fields and action buttons as View019M3, with the 218M dialogs as targets and an extra
	 * export218P1 button.
	 */
	protected void createView218M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View218M2");
		page.childPage(false);
		page.setEform(true);

		CgField profileListField = page.newField("profileList", CgField.Type.FieldSet);
		profileListField.setDispClassField("profileList");
		profileListField.setValueClassField("profileList");
		profileListField.setAllowCreate(true).setAllowUpdate(true);

		CgField empPhotoField = page.newField("empPhoto", CgField.Type.Hidden);
		empPhotoField.setDispClassField("empPhoto");
		empPhotoField.setValueClassField("empPhoto");
		empPhotoField.setAllowCreate(true).setAllowUpdate(true);
		empPhotoField.realType(T3File.class);

		CgField empEboNameForListField = page.newField("empEbo.nameForList", CgField.Type.Hidden);
		empEboNameForListField.setDispClassField("empEbo.nameForList");
		empEboNameForListField.setValueClassField("empEbo.nameForList");
		empEboNameForListField.setAllowCreate(false).setAllowUpdate(false);
		empEboNameForListField.realType(String.class);

		CgField leaveReqStateField = page.newField("leaveReqState", CgField.Type.Hidden);
		leaveReqStateField.setDispClassField("leaveReqState");
		leaveReqStateField.setValueClassField("leaveReqState");
		leaveReqStateField.setAllowCreate(false).setAllowUpdate(false);
		leaveReqStateField.realType(String.class);

		CgField defaultField = page.newField("default", CgField.Type.FieldSet);
		defaultField.setDispClassField("default");
		defaultField.setValueClassField("default");
		defaultField.setAllowCreate(true).setAllowUpdate(true);

		CgField leaveTypeEboLeaveTypeNameField = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		leaveTypeEboLeaveTypeNameField.setDispClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setValueClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setAllowCreate(false).setAllowUpdate(false);
		leaveTypeEboLeaveTypeNameField.addValidationRule(new Required());
		leaveTypeEboLeaveTypeNameField.realType(String.class);

		CgField leaveTimeForUiField = page.newField("leaveTimeForUi", CgField.Type.Text);
		leaveTimeForUiField.setDispClassField("leaveTimeForUi");
		leaveTimeForUiField.setValueClassField("leaveTimeForUi");
		leaveTimeForUiField.setAllowCreate(true).setAllowUpdate(true);
		leaveTimeForUiField.realType(String.class);

		CgField lveDurationForShowField = page.newField("lveDurationForShow", CgField.Type.Text);
		lveDurationForShowField.setDispClassField("lveDurationForShow");
		lveDurationForShowField.setValueClassField("lveDurationForShow");
		lveDurationForShowField.setAllowCreate(false).setAllowUpdate(false);
		lveDurationForShowField.realType(String.class);

		CgField deputyNameForUiField = page.newField("deputyNameForUi", CgField.Type.Text);
		deputyNameForUiField.setDispClassField("deputyNameForUi");
		deputyNameForUiField.setValueClassField("deputyNameForUi");
		deputyNameForUiField.setAllowCreate(false).setAllowUpdate(false);
		deputyNameForUiField.realType(String.class);

		CgField depEboNameField = page.newField("depEbo.name", CgField.Type.Text);
		depEboNameField.setDispClassField("depEbo.name");
		depEboNameField.setValueClassField("depEbo.name");
		depEboNameField.setAllowCreate(false).setAllowUpdate(false);
		depEboNameField.addValidationRule(new Required());
		depEboNameField.realType(String.class);

		CgField escalateEmpField = page.newField("escalateEmp", CgField.Type.Hidden);
		escalateEmpField.setDispClassField("escalateEmp");
		escalateEmpField.setValueClassField("escalateEmp");
		escalateEmpField.setAllowCreate(true).setAllowUpdate(false);
		escalateEmpField.setHideIfEmpty(true);
		escalateEmpField.realType(String.class);

		CgField escalateUserOidField = page.newField("escalateUserOid", CgField.Type.Text);
		escalateUserOidField.setDispClassField("escalateUserOid");
		escalateUserOidField.setValueClassField("escalateUserOid");
		escalateUserOidField.setAllowCreate(true).setAllowUpdate(true);
		escalateUserOidField.setHideIfEmpty(true);
		escalateUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
		escalateUserOidField.realType(Integer.class);
		escalateUserOidField.setUserField(true);

		CgField helpUrlField = page.newField("helpUrl", CgField.Type.Hidden);
		helpUrlField.setDispClassField("helpUrl");
		helpUrlField.setValueClassField("helpUrl");
		helpUrlField.setAllowCreate(true).setAllowUpdate(true);
		helpUrlField.realType(String.class);

		CgField leaveReqIdField = page.newField("leaveReqId", CgField.Type.Hidden);
		leaveReqIdField.setDispClassField("leaveReqId");
		leaveReqIdField.setValueClassField("leaveReqId");
		leaveReqIdField.setAllowCreate(true).setAllowUpdate(false);
		leaveReqIdField.addValidationRule(new Required());
		leaveReqIdField.realType(String.class);

		CgField notesField = page.newField("notes", CgField.Type.Hidden);
		notesField.setDispClassField("notes");
		notesField.setValueClassField("notes");
		notesField.setAllowCreate(true).setAllowUpdate(true);
		notesField.realType(String.class);

		CgField signByField = page.newField("signBy", CgField.Type.Hidden);
		signByField.setDispClassField("signBy");
		signByField.setValueClassField("signBy");
		signByField.setAllowCreate(true).setAllowUpdate(true);
		signByField.addValidationRule(new com.belvalia.codegen.validation.Integer());
		signByField.realType(Integer.class);

		CgField leaveStateField = page.newField("leaveState", CgField.Type.Hidden);
		leaveStateField.setDispClassField("leaveState");
		leaveStateField.setValueClassField("leaveState");
		leaveStateField.setAllowCreate(true).setAllowUpdate(true);
		leaveStateField.addValidationRule(new Required());
		leaveStateField.realType(LeaveStateEnum.class);

		CgButton approveLeaveButton = page.newButton("approveLeave");
		approveLeaveButton.setNextPageId("ApiDialog218M20");
		approveLeaveButton.setNextFunctionCode("218M");
		approveLeaveButton.setHasApi(true);
		approveLeaveButton.setLabelResId("lvs_view218m2_label_approveLeave");
		CgButton approveWithdrawButton = page.newButton("approveWithdraw");
		approveWithdrawButton.setNextPageId("ApiDialog218M21");
		approveWithdrawButton.setNextFunctionCode("218M");
		approveWithdrawButton.setHasApi(true);
		approveWithdrawButton.setLabelResId("lvs_view218m2_label_approveWithdraw");
		CgButton rejectLeaveButton = page.newButton("rejectLeave");
		rejectLeaveButton.setNextPageId("ApiDialog218M22");
		rejectLeaveButton.setNextFunctionCode("218M");
		rejectLeaveButton.setHasApi(true);
		rejectLeaveButton.setLabelResId("lvs_view218m2_label_rejectLeave");
		CgButton escalateLeaveButton = page.newButton("escalateLeave");
		escalateLeaveButton.setNextPageId("ApiDialog218M23");
		escalateLeaveButton.setNextFunctionCode("218M");
		escalateLeaveButton.setHasApi(true);
		escalateLeaveButton.setLabelResId("lvs_view218m2_label_escalateLeave");
		CgButton shareButton = page.newButton("share");
		shareButton.setNextPageId("View218M2");
		shareButton.setNextFunctionCode("218M");
		shareButton.setLabelResId("lvs_view218m2_label_share");
		// Like export013P1 on View013M2, export218P1 names its own view as the next page and calls
		// setHasApi(true).
		CgButton export218P1Button = page.newButton("export218P1");
		export218P1Button.setNextPageId("View218M2");
		export218P1Button.setNextFunctionCode("218M");
		export218P1Button.setHasApi(true);
		export218P1Button.setLabelResId("lvs_view218m2_label_export218P1");
	}

	/**
	 * Approve dialog for 218M. It returns to View218M2.
	 */
	protected void createApiDialog218M20(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog218M20");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton approveLeaveButton = page.newButton("approveLeave");
		approveLeaveButton.setNextPageId("View218M2");
		approveLeaveButton.setNextFunctionCode("218M");
		approveLeaveButton.setHasApi(true);
		approveLeaveButton.setLabelResId("lvs_apidialog218m20_label_approveLeave");
	}

	/**
	 * Approve-withdraw dialog for 218M. It returns to View218M2.
	 */
	protected void createApiDialog218M21(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog218M21");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton approveWithdrawButton = page.newButton("approveWithdraw");
		approveWithdrawButton.setNextPageId("View218M2");
		approveWithdrawButton.setNextFunctionCode("218M");
		approveWithdrawButton.setHasApi(true);
		approveWithdrawButton.setLabelResId("lvs_apidialog218m21_label_approveWithdraw");
	}

	/**
	 * Reject dialog for 218M. It returns to View218M2.
	 */
	protected void createApiDialog218M22(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog218M22");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton rejectLeaveButton = page.newButton("rejectLeave");
		rejectLeaveButton.setNextPageId("View218M2");
		rejectLeaveButton.setNextFunctionCode("218M");
		rejectLeaveButton.setHasApi(true);
		rejectLeaveButton.setLabelResId("lvs_apidialog218m22_label_rejectLeave");
	}

	/**
	 * Escalate dialog for 218M. It returns to View218M2.
	 */
	protected void createApiDialog218M23(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog218M23");
		page.childPage(false);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton escalateLeaveButton = page.newButton("escalateLeave");
		escalateLeaveButton.setNextPageId("View218M2");
		escalateLeaveButton.setNextFunctionCode("218M");
		escalateLeaveButton.setHasApi(true);
		escalateLeaveButton.setLabelResId("lvs_apidialog218m23_label_escalateLeave");
	}

	/**
	 * Third sign-log child list, identical in fields to List013M10 and List019M10.
	 */
	protected void createList218M10(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List218M10");
		page.childPage(true);

		CgField signEmpField = page.newField("signEmp", CgField.Type.Text);
		signEmpField.setDispClassField("signEmp");
		signEmpField.setValueClassField("signEmp");
		signEmpField.setAllowCreate(false).setAllowUpdate(false);
		signEmpField.realType(String.class);

		CgField signActionField = page.newField("signAction", CgField.Type.Menu);
		signActionField.setDispClassField("signAction");
		signActionField.setValueClassField("signAction");
		signActionField.setAllowCreate(false).setAllowUpdate(false);
		signActionField.realType(LeaveStateEnum.class);

		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(false).setAllowUpdate(false);
		signRemarkField.realType(String.class);

		CgField logTimeField = page.newField("logTime", CgField.Type.Time);
		logTimeField.setDispClassField("logTime");
		logTimeField.setValueClassField("logTime");
		logTimeField.setAllowCreate(false).setAllowUpdate(false);
		logTimeField.realType(Date.class);

	}

	protected void createQuery510M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query510M1");
		page.childPage(false);

		CgField leaveTypeOidField = page.newField("leaveTypeOid", CgField.Type.Menu);
		leaveTypeOidField.setDispClassField("leaveTypeOid");
		leaveTypeOidField.setValueClassField("leaveTypeOid");
		// Here leaveTypeOid has create false and update true. Query013M4 and Query019M1 set both
		// flags true on the same menu.
		leaveTypeOidField.setAllowCreate(false).setAllowUpdate(true);
		leaveTypeOidField.setRealFieldCode("leaveTypeOidEq");
		leaveTypeOidField.queryOper(QueryOperEnum.Equal);
		leaveTypeOidField.realType(Integer.class);

		CgField queryRangeTypeField = page.newField("queryRangeType", CgField.Type.Menu);
		queryRangeTypeField.setDispClassField("queryRangeType");
		queryRangeTypeField.setValueClassField("queryRangeType");
		queryRangeTypeField.setAllowCreate(true).setAllowUpdate(true);
		queryRangeTypeField.setRealFieldCode("queryRangeTypeEq");
		queryRangeTypeField.queryOper(QueryOperEnum.Equal);
		// queryRangeType is typed by QueryRangeForLveBlnLogEnum and uses the Eq plus Equal pairing
		// like the other menus.
		queryRangeTypeField.realType(QueryRangeForLveBlnLogEnum.class);

		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List510M2");
		queryButton.setNextFunctionCode("510M");
		queryButton.setHasApi(true);
		queryButton.setLabelResId("lvs_query510m1_label_query");
	}

	/**
	 * Six fields, all with create and update false. logTime, the leave type name, actionType and
	 * chgValueType carry Required, while the two ForUi strings do not. A view button opens
	 * View510M3.
	 */
	protected void createList510M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List510M2");
		page.childPage(false);

		CgField logTimeField = page.newField("logTime", CgField.Type.Time);
		logTimeField.setDispClassField("logTime");
		logTimeField.setValueClassField("logTime");
		logTimeField.setAllowCreate(false).setAllowUpdate(false);
		logTimeField.addValidationRule(new Required());
		logTimeField.realType(Date.class);

		CgField leaveTypeEboLeaveTypeNameField = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		leaveTypeEboLeaveTypeNameField.setDispClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setValueClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setAllowCreate(false).setAllowUpdate(false);
		leaveTypeEboLeaveTypeNameField.addValidationRule(new Required());
		leaveTypeEboLeaveTypeNameField.realType(String.class);

		CgField actionTypeField = page.newField("actionType", CgField.Type.Text);
		actionTypeField.setDispClassField("actionType");
		actionTypeField.setValueClassField("actionType");
		actionTypeField.setAllowCreate(false).setAllowUpdate(false);
		actionTypeField.addValidationRule(new Required());
		// actionType uses the Text widget but is typed by LveBlnChgActionEnum. chgValueType below
		// does the same with EmpLveBlnTypeEnum.
		actionTypeField.realType(LveBlnChgActionEnum.class);

		CgField chgValueTypeField = page.newField("chgValueType", CgField.Type.Text);
		chgValueTypeField.setDispClassField("chgValueType");
		chgValueTypeField.setValueClassField("chgValueType");
		chgValueTypeField.setAllowCreate(false).setAllowUpdate(false);
		chgValueTypeField.addValidationRule(new Required());
		chgValueTypeField.realType(EmpLveBlnTypeEnum.class);

		CgField changeValueForUiField = page.newField("changeValueForUi", CgField.Type.Text);
		changeValueForUiField.setDispClassField("changeValueForUi");
		changeValueForUiField.setValueClassField("changeValueForUi");
		changeValueForUiField.setAllowCreate(false).setAllowUpdate(false);
		changeValueForUiField.realType(String.class);

		CgField endValueForUiField = page.newField("endValueForUi", CgField.Type.Text);
		endValueForUiField.setDispClassField("endValueForUi");
		endValueForUiField.setValueClassField("endValueForUi");
		endValueForUiField.setAllowCreate(false).setAllowUpdate(false);
		endValueForUiField.realType(String.class);

		CgButton viewButton = page.newButton("view");
		viewButton.setNextPageId("View510M3");
		viewButton.setNextFunctionCode("510M");
		viewButton.setHasApi(true);
		viewButton.setLabelResId("lvs_list510m2_label_view");
	}

	protected void createView510M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View510M3");
		page.childPage(false);
		// The only view page that calls setEform(false). The other three views pass true.
		page.setEform(false);

		// Repeats the six List510M2 fields in the same order with the same flags and rules, then
		// adds changeBy and reason.
		CgField logTimeField = page.newField("logTime", CgField.Type.Time);
		logTimeField.setDispClassField("logTime");
		logTimeField.setValueClassField("logTime");
		logTimeField.setAllowCreate(false).setAllowUpdate(false);
		logTimeField.addValidationRule(new Required());
		logTimeField.realType(Date.class);

		CgField leaveTypeEboLeaveTypeNameField = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		leaveTypeEboLeaveTypeNameField.setDispClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setValueClassField("leaveTypeEbo.leaveTypeName");
		leaveTypeEboLeaveTypeNameField.setAllowCreate(false).setAllowUpdate(false);
		leaveTypeEboLeaveTypeNameField.addValidationRule(new Required());
		leaveTypeEboLeaveTypeNameField.realType(String.class);

		CgField actionTypeField = page.newField("actionType", CgField.Type.Text);
		actionTypeField.setDispClassField("actionType");
		actionTypeField.setValueClassField("actionType");
		actionTypeField.setAllowCreate(false).setAllowUpdate(false);
		actionTypeField.addValidationRule(new Required());
		actionTypeField.realType(LveBlnChgActionEnum.class);

		CgField chgValueTypeField = page.newField("chgValueType", CgField.Type.Text);
		chgValueTypeField.setDispClassField("chgValueType");
		chgValueTypeField.setValueClassField("chgValueType");
		chgValueTypeField.setAllowCreate(false).setAllowUpdate(false);
		chgValueTypeField.addValidationRule(new Required());
		chgValueTypeField.realType(EmpLveBlnTypeEnum.class);

		CgField changeValueForUiField = page.newField("changeValueForUi", CgField.Type.Text);
		changeValueForUiField.setDispClassField("changeValueForUi");
		changeValueForUiField.setValueClassField("changeValueForUi");
		changeValueForUiField.setAllowCreate(false).setAllowUpdate(false);
		changeValueForUiField.realType(String.class);

		CgField endValueForUiField = page.newField("endValueForUi", CgField.Type.Text);
		endValueForUiField.setDispClassField("endValueForUi");
		endValueForUiField.setValueClassField("endValueForUi");
		endValueForUiField.setAllowCreate(false).setAllowUpdate(false);
		endValueForUiField.realType(String.class);

		// changeBy is the only field on the 510M pages with create and update set true.
		CgField changeByField = page.newField("changeBy", CgField.Type.Text);
		changeByField.setDispClassField("changeBy");
		changeByField.setValueClassField("changeBy");
		changeByField.setAllowCreate(true).setAllowUpdate(true);
		changeByField.realType(String.class);

		// reason is a TextArea with create and update false. It and changeBy are the two fields
		// View510M3 adds beyond the list's columns.
		CgField reasonField = page.newField("reason", CgField.Type.TextArea);
		reasonField.setDispClassField("reason");
		reasonField.setValueClassField("reason");
		reasonField.setAllowCreate(false).setAllowUpdate(false);
		reasonField.realType(String.class);

	}
}
