/*
 * Builds the whole screen description of the "lve" app as data, by filling in CgApp from the
 * constructor. The constructor calls one method per function code, and each of those creates a
 * CgFunction with newFunction and passes it to page builders. Each page builder asks the function
 * for a typed page (Query, List, View, Create, Update, ApiDialog or Grid). It then adds fields
 * with display and value codes, create and update flags, validation rules and a real Java type,
 * and last adds buttons. Buttons link pages only through the string literals given to
 * setNextPageId and setNextFunctionCode, so the navigation graph, including jumps between
 * functions, is spelled out in those literals.
 */
package com.belvalia.lve.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.GtVal;
import com.belvalia.codegen.validation.MaxLen;
import com.belvalia.codegen.validation.MinLen;
import com.belvalia.codegen.validation.Required;
import com.belvalia.lve.android.data.AnnualLeaveRecordData;
import com.belvalia.lve.android.data.LeaveDaysQueryRangeEnum;
import com.belvalia.lve.android.data.LeaveQueryRangeEnum;
import com.belvalia.lve.android.data.LeaveReqSignActionEnum;
import com.belvalia.lve.android.data.LeaveSlotEnum;
import com.belvalia.lve.android.data.LeaveStateFsm;
import com.belvalia.lve.android.data.LeaveUnitTypeEnum;
import com.belvalia.lve.android.data.OverviewQueryRangeEnum;
import com.belvalia.lve.android.data.StateEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Has no fields of its own. Everything is set up from the constructor through protected methods,
 * so a subclass can override one function method or one page builder and change that part without
 * copying the rest.
 */
public class LVEApp extends CgApp {
	public LVEApp() {
		// The code passed here is the same prefix every label resource id below starts with, such
		// as lve_view001m3_label_update. Those ids are separate literals, so changing this
		// argument does not change them.
		super("lve");
		// Each create method registers one function through newFunction and fills it in. A new
		// function method has no effect until a call to it is added to this list.
		create001M();
		create002M();
		create003M();
		create004M();
		create005M();
		create006M();
		create007M();
		create101M();
		// The two LeaveFlowLog4LVE functions are created right after 101M and 121M. Each holds a
		// single Grid page, Grid101M10 or Grid121M10, and these are the only pages in the class
		// built with childPage(true).
		createLeaveFlowLog4LVE101M();
		create111M();
		create112M();
		create121M();
		createLeaveFlowLog4LVE121M();
		create131M();
		create132M();
		create141M();
		create142M();
		create143M();
		create151M();
		create152M();
	}

	/**
	 * Function 001M has no query or list page. Its two pages point only at each other: the view's
	 * update button opens Update001M5, and that page's save button returns to View001M3.
	 */
	protected void create001M() {
		CgFunction function = newFunction("001M");

		createView001M3(function);
		createUpdate001M5(function);
	}

	/**
	 * Function 002M is a search page and a result list. The list's only button leaves this
	 * function and opens List003M2 in 003M, so 002M has no view or edit page of its own.
	 */
	protected void create002M() {
		CgFunction function = newFunction("002M");

		createQuery002M1(function);
		createList002M2(function);
	}

	/**
	 * Function 003M follows the query, list, view, update shape. List003M2 is also the target of
	 * List002M2 and List142M3, so its page id is referenced from outside this function as well.
	 */
	protected void create003M() {
		CgFunction function = newFunction("003M");

		createQuery003M1(function);
		createList003M2(function);
		createView003M3(function);
		createUpdate003M5(function);
	}

	/**
	 * Function 004M repeats the page shape of 003M under its own page ids. Its buttons name only
	 * 004M pages, so the two functions can change independently, but each fix to one copy has to
	 * be made again in the other.
	 */
	protected void create004M() {
		CgFunction function = newFunction("004M");

		createQuery004M1(function);
		createList004M2(function);
		createView004M3(function);
		createUpdate004M5(function);
	}

	/**
	 * Function 005M is the only one here with both a Create and an Update page over the same three
	 * fields. Both save buttons return to List005M2, not to the view.
	 */
	protected void create005M() {
		CgFunction function = newFunction("005M");

		createQuery005M1(function);
		createList005M2(function);
		createView005M3(function);
		createCreate005M4(function);
		createUpdate005M5(function);
	}

	/**
	 * Function 006M holds only a search page and a list. The list's update button opens
	 * Update007M5 in function 007M, and that page's save button comes back to List006M2.
	 */
	protected void create006M() {
		CgFunction function = newFunction("006M");

		createQuery006M1(function);
		createList006M2(function);
	}

	/**
	 * Function 007M owns Update007M5, which is reached both from its own List007M2 and from
	 * List006M2 in 006M.
	 */
	protected void create007M() {
		CgFunction function = newFunction("007M");

		createQuery007M1(function);
		createList007M2(function);
		createUpdate007M5(function);
	}

	/**
	 * Function 101M has six pages: query, list, view, create and two dialogs opened from the view.
	 * List101M2 is also opened from List141M2 and List143M2, which pass the leaveTypeOidEq query
	 * field.
	 */
	protected void create101M() {
		CgFunction function = newFunction("101M");

		createQuery101M1(function);
		createList101M2(function);
		createView101M3(function);
		createCreate101M4(function);
		createApiDialog101M11(function);
		createApiDialog101M12(function);
	}

	/**
	 * Holds only the Grid101M10 page. No button in this class names Grid101M10, so the grid is
	 * never a button target in this class.
	 */
	protected void createLeaveFlowLog4LVE101M() {
		CgFunction function = newFunction("LeaveFlowLog4LVE101M");

		createGrid101M10(function);
	}

	/**
	 * Function 111M pairs a query page with a list that has no buttons, so navigation within this
	 * function ends at List111M2.
	 */
	protected void create111M() {
		CgFunction function = newFunction("111M");

		createQuery111M1(function);
		createList111M2(function);
	}

	/**
	 * Function 112M has the same query and list shape as 111M, but its list shows fewer columns
	 * and a visible name and state.
	 */
	protected void create112M() {
		CgFunction function = newFunction("112M");

		createQuery112M1(function);
		createList112M2(function);
	}

	/**
	 * Function 121M registers a query, a list with four batch buttons, a view with four dialog
	 * buttons, a second list List121M32, and the four dialogs opened from the view.
	 */
	protected void create121M() {
		CgFunction function = newFunction("121M");

		createQuery121M1(function);
		createList121M2(function);
		createView121M3(function);
		createList121M32(function);
		createApiDialog121M20(function);
		createApiDialog121M21(function);
		createApiDialog121M22(function);
		createApiDialog121M23(function);
	}

	/**
	 * Holds only Grid121M10, a field-for-field copy of Grid101M10 under the 121M page id.
	 */
	protected void createLeaveFlowLog4LVE121M() {
		CgFunction function = newFunction("LeaveFlowLog4LVE121M");

		createGrid121M10(function);
	}

	/**
	 * Function 131M has the same pages as 111M under its own ids: one range search page and one
	 * list with no buttons.
	 */
	protected void create131M() {
		CgFunction function = newFunction("131M");

		createQuery131M1(function);
		createList131M2(function);
	}

	/**
	 * Function 132M has the same pages as 112M under its own ids.
	 */
	protected void create132M() {
		CgFunction function = newFunction("132M");

		createQuery132M1(function);
		createList132M2(function);
	}

	/**
	 * Function 141M searches by leaveDaysQueryRange. Its list's view button opens List101M2 and
	 * passes the leaveTypeOidEq query field.
	 */
	protected void create141M() {
		CgFunction function = newFunction("141M");

		createQuery141M1(function);
		createList141M2(function);
	}

	/**
	 * Function 142M names its list List142M3, not List142M2, and the query button and
	 * createList142M3 use that same id. The list's view button leads to List003M2 in 003M.
	 */
	protected void create142M() {
		CgFunction function = newFunction("142M");

		createQuery142M1(function);
		createList142M3(function);
	}

	/**
	 * Function 143M has the same shape as 141M, except that its list has no applyHours column.
	 */
	protected void create143M() {
		CgFunction function = newFunction("143M");

		createQuery143M1(function);
		createList143M2(function);
	}

	/**
	 * Function 151M has a search page and a list whose view button opens View152M3 in function
	 * 152M.
	 */
	protected void create151M() {
		CgFunction function = newFunction("151M");

		createQuery151M1(function);
		createList151M2(function);
	}

	/**
	 * Function 152M holds query, list, view and update pages. Update152M5 saves back to List151M2
	 * in 151M, the same pattern 007M uses with 006M.
	 */
	protected void create152M() {
		CgFunction function = newFunction("152M");

		createQuery152M1(function);
		createList152M2(function);
		createView152M3(function);
		createUpdate152M5(function);
	}

	/**
	 * Read-only view of a single value, leaveUnit. It is shown as Text here and offered as a Menu
	 * on Update001M5, and both pages give it the real type LeaveUnitTypeEnum, so the pair agrees
	 * on the value's type.
	 */
	protected void createView001M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View001M3");

		// Every page in this class passes false here except the two Grid pages, which pass true.
		page.childPage(false);

		// setEform(true) is used only on View003M3, View004M3, View101M3, View121M3 and
		// Create101M4. This page, like View005M3, View152M3 and the plain Update and Create pages,
		// passes false.
		page.setEform(false);

		CgField field;

		// Most fields set the display code and the value code to the same string. Where a field
		// shows one thing but stores another, as updateUserOid does further down, the two calls
		// take different arguments.
		field = page.newField("leaveUnit", CgField.Type.Text);
		field.setDispClassField("leaveUnit");
		field.setValueClassField("leaveUnit");
		// The two flags are set in one chained statement. Read-only fields in this class pass
		// false twice, create-only fields pass true then false, and fully editable fields pass
		// true twice.
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		CgButton button;

		// The update button opens Update001M5 in the same function. Like every button here except
		// the share buttons, it also calls setHasApi(true).
		button = page.newButton("update");

		button.setNextPageId("Update001M5");
		button.setNextFunctionCode("001M");
		button.setHasApi(true);
		// Label ids follow the pattern lve_ plus the page id in lower case plus _label_ plus the
		// button name with its case kept, as in lve_view101m3_label_export101P1. Each id is a
		// plain literal, so renaming a page or button does not rename its label id.
		button.setLabelResId("lve_view001m3_label_update");
	}

	/**
	 * Edit page for leaveUnit. Its save button returns to View001M3, closing the loop the view's
	 * update button opens.
	 */
	protected void createUpdate001M5(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Update, "Update001M5");

		page.childPage(false);

		page.setEform(false);

		// Every Create and Update page in this class sets both support types to "NotSupport". No
		// Query, List, View, ApiDialog or Grid page sets either one.
		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField field;

		// The same code and the same LeaveUnitTypeEnum type as on View001M3, but with Menu as its
		// field type. The field stays Required and writable in both modes.
		field = page.newField("leaveUnit", CgField.Type.Menu);
		field.setDispClassField("leaveUnit");
		field.setValueClassField("leaveUnit");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		CgButton button;

		button = page.newButton("save");

		button.setNextPageId("View001M3");
		button.setNextFunctionCode("001M");
		button.setHasApi(true);
		button.setLabelResId("lve_update001m5_label_save");
	}

	/**
	 * Search form with one criterion, name, matched with QueryOperEnum.Contain. Its button opens
	 * List002M2.
	 */
	protected void createQuery002M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query002M1");

		page.childPage(false);

		CgField field;

		field = page.newField("name", CgField.Type.Text);
		field.setDispClassField("name");
		field.setValueClassField("name");
		field.setAllowCreate(false).setAllowUpdate(false);
		// Real field codes in this class pair the operator with a suffix: Contain fields use Ct,
		// as in nameCt, and Equal fields use Eq, as in depOidEq and stateEq. The suffix is typed
		// out each time, not derived from the operator passed below.
		field.setRealFieldCode("nameCt");

		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List002M2");
		button.setNextFunctionCode("002M");
		button.setHasApi(true);
		button.setLabelResId("lve_query002m1_label_query");
	}

	/**
	 * Result rows for 002M. Each row starts with a profileList FieldSet, then a photo, the name
	 * and the department name, with accountOid kept Hidden. The only button leaves this function
	 * for List003M2.
	 */
	protected void createList002M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List002M2");

		page.childPage(false);

		CgField field;

		// FieldSet entries such as profileList never call realType in this class. They carry only
		// codes and the create and update flags.
		field = page.newField("profileList", CgField.Type.FieldSet);
		field.setDispClassField("profileList");
		field.setValueClassField("profileList");
		field.setAllowCreate(true).setAllowUpdate(true);

		// empPhoto is the only File field in the class, with T3File as its real type. It is
		// writable in both modes, while the name columns after it are read-only.
		field = page.newField("empPhoto", CgField.Type.File);
		field.setDispClassField("empPhoto");
		field.setValueClassField("empPhoto");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(T3File.class);

		field = page.newField("name", CgField.Type.Text);
		field.setDispClassField("name");
		field.setValueClassField("name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("depEbo.name", CgField.Type.Text);
		field.setDispClassField("depEbo.name");
		field.setValueClassField("depEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		// accountOid is Hidden but still Required and checked as an integer. The hidden value has
		// to be present even though the user never sees it.
		field = page.newField("accountOid", CgField.Type.Hidden);
		field.setDispClassField("accountOid");
		field.setValueClassField("accountOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		// The rule class is written with its full package name because a single-type import of a
		// class named Integer would shadow java.lang.Integer. That would change what Integer.class
		// and the Integer local variable further down refer to.
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());

		field.realType(Integer.class);

		CgButton button;

		button = page.newButton("view");

		// Crosses into function 003M. setNextFunctionCode("003M") and the page id List003M2 must
		// match the page built by createList003M2, or the button points at nothing this class
		// defines.
		button.setNextPageId("List003M2");
		button.setNextFunctionCode("003M");
		button.setHasApi(true);
		button.setLabelResId("lve_list002m2_label_view");
	}

	/**
	 * One Menu criterion of LeaveQueryRangeEnum values, compared with Equal under
	 * leaveQueryRangeEq. Query004M1 builds the same field for 004M.
	 */
	protected void createQuery003M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query003M1");

		page.childPage(false);

		CgField field;

		field = page.newField("leaveQueryRange", CgField.Type.Menu);
		field.setDispClassField("leaveQueryRange");
		field.setValueClassField("leaveQueryRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("leaveQueryRangeEq");

		// The operator and the real type are set after the codes and flags. The same order,
		// queryOper then realType, is kept on every search field in this class.
		field.queryOper(QueryOperEnum.Equal);
		field.realType(LeaveQueryRangeEnum.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List003M2");
		button.setNextFunctionCode("003M");
		button.setHasApi(true);
		button.setLabelResId("lve_query003m1_label_query");
	}

	/**
	 * Each row shows the leave type name, applyDays and applyHours with their unit suffixes, and
	 * mergedDuration. The employee name, leaveReqUnit and state travel along as Hidden values.
	 * Both buttons stay inside 003M.
	 */
	protected void createList003M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List003M2");

		page.childPage(false);

		CgField field;

		// empEbo.name is Hidden on this list, but on List112M2, List132M2, List007M2 and List152M2
		// the same code is shown as Text.
		field = page.newField("empEbo.name", CgField.Type.Hidden);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		// The suffix strings are written out at each use, leading space included: " day(s)" for
		// day counts and " hour(s)" for hour counts. Changing the wording means editing every copy
		// in this class.
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		// Numeric durations are typed Float and carry the framework's Float rule, fully qualified
		// for the same shadowing reason as the Integer rule: a plain Float would then no longer
		// mean java.lang.Float.
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		// leaveReqUnit is Required, Hidden and create-only (create true, update false). The date
		// fields on the same pages follow that create-only pattern without the Required rule.
		field = page.newField("leaveReqUnit", CgField.Type.Hidden);
		field.setDispClassField("leaveReqUnit");
		field.setValueClassField("leaveReqUnit");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		// state uses LeaveStateFsm on the leave pages. It is Hidden on most lists and views, Text
		// on the update pages, List112M2, List132M2 and List121M32, and the 005M pages use
		// StateEnum instead.
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		CgButton button;

		// view and update both stay in 003M, so a list row can be opened either read-only or
		// straight into the edit page.
		button = page.newButton("view");

		button.setNextPageId("View003M3");
		button.setNextFunctionCode("003M");
		button.setHasApi(true);
		button.setLabelResId("lve_list003m2_label_view");

		button = page.newButton("update");

		button.setNextPageId("Update003M5");
		button.setNextFunctionCode("003M");
		button.setHasApi(true);
		button.setLabelResId("lve_list003m2_label_update");
	}

	/**
	 * Eform view of one request. It shows the leave type, mergedDuration, applyDays and
	 * applyHours, and the deputy uids. The id, dates, totals, unit, helpUrl, lineManager, state
	 * and remark are carried Hidden. The update button opens Update003M5, and share reopens this
	 * page.
	 */
	protected void createView003M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View003M3");

		page.childPage(false);

		// One of the five pages built with setEform(true); the other four are View004M3,
		// View101M3, View121M3 and Create101M4.
		page.setEform(true);

		CgField field;

		field = page.newField("leaveReqId", CgField.Type.Hidden);
		field.setDispClassField("leaveReqId");
		field.setValueClassField("leaveReqId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		// setHideIfEmpty(true) appears only on View pages in this class: on the durations, the
		// deputy uids, leaveApplied and leaveAppliedHhmm, and the updater fields. No list, create
		// or update page sets it.
		field.setHideIfEmpty(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setHideIfEmpty(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		// Each deputy is a Text uid marked setUserField(true), followed by a Hidden name field.
		// The same four deputy fields recur on the leave request views and update pages and on
		// Create101M4.
		field = page.newField("empEbo.deputy1stUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy1stUid");
		field.setValueClassField("empEbo.deputy1stUid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy2ndUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy2ndUid");
		field.setValueClassField("empEbo.deputy2ndUid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);

		field.realType(String.class);
		field.setUserField(true);

		// The name fields are read-only and Hidden, and they come right after the matching uid
		// fields. The same order is kept on every leave page.
		field = page.newField("empEbo.deputy1stName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy1stName");
		field.setValueClassField("empEbo.deputy1stName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("empEbo.deputy2ndName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy2ndName");
		field.setValueClassField("empEbo.deputy2ndName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		// leaveFromDate and leaveToDate are CalDate values, create-only and Hidden here. Only
		// Create101M4 shows them, as Y6dDate inputs.
		field = page.newField("leaveFromDate", CgField.Type.Hidden);
		field.setDispClassField("leaveFromDate");
		field.setValueClassField("leaveFromDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveToDate", CgField.Type.Hidden);
		field.setDispClassField("leaveToDate");
		field.setValueClassField("leaveToDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		// totalDays is typed String with no numeric rule, while totalHours below is Float with the
		// Float rule. leaveApplied and leaveAppliedHhmm on Create101M4 and View121M3 split the
		// same way between String and Float.
		field = page.newField("totalDays", CgField.Type.Hidden);
		field.setDispClassField("totalDays");
		field.setValueClassField("totalDays");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveReqUnit", CgField.Type.Hidden);
		field.setDispClassField("leaveReqUnit");
		field.setValueClassField("leaveReqUnit");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		field = page.newField("totalHours", CgField.Type.Hidden);
		field.setDispClassField("totalHours");
		field.setValueClassField("totalHours");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		// helpUrl is Hidden but writable in both modes, unlike lineManager just below, which is
		// read-only.
		field = page.newField("helpUrl", CgField.Type.Hidden);
		field.setDispClassField("helpUrl");
		field.setValueClassField("helpUrl");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		// lineManager is a read-only Hidden String here, and it appears on the same three views as
		// View003M3: this page, View004M3 and View101M3.
		field = page.newField("lineManager", CgField.Type.Hidden);
		field.setDispClassField("lineManager");
		field.setValueClassField("lineManager");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		field = page.newField("remark", CgField.Type.Hidden);
		field.setDispClassField("remark");
		field.setValueClassField("remark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("update");

		button.setNextPageId("Update003M5");
		button.setNextFunctionCode("003M");
		button.setHasApi(true);
		button.setLabelResId("lve_view003m3_label_update");

		// share is the only kind of button without setHasApi(true). Its next page is this same
		// View003M3, so pressing it does not move to another page definition.
		button = page.newButton("share");

		button.setNextPageId("View003M3");
		button.setNextFunctionCode("003M");
		button.setLabelResId("lve_view003m3_label_share");
	}

	/**
	 * Edit page for a 003M request. The leave type, mergedDuration, state and deputy uids are
	 * read-only Text, applyDays and applyHours are editable, and the ids, dates, totals, unit and
	 * empOid are carried Hidden. Save returns to View003M3.
	 */
	protected void createUpdate003M5(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Update, "Update003M5");

		page.childPage(false);

		page.setEform(false);

		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField field;

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		// Here state is Text, not Hidden, so it is shown while still read-only. The same holds on
		// Update004M5.
		field = page.newField("state", CgField.Type.Text);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		field = page.newField("empEbo.deputy1stUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy1stUid");
		field.setValueClassField("empEbo.deputy1stUid");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy2ndUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy2ndUid");
		field.setValueClassField("empEbo.deputy2ndUid");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy1stName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy1stName");
		field.setValueClassField("empEbo.deputy1stName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("empEbo.deputy2ndName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy2ndName");
		field.setValueClassField("empEbo.deputy2ndName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveFromDate", CgField.Type.Hidden);
		field.setDispClassField("leaveFromDate");
		field.setValueClassField("leaveFromDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveToDate", CgField.Type.Hidden);
		field.setDispClassField("leaveToDate");
		field.setValueClassField("leaveToDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("totalDays", CgField.Type.Hidden);
		field.setDispClassField("totalDays");
		field.setValueClassField("totalDays");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("totalHours", CgField.Type.Hidden);
		field.setDispClassField("totalHours");
		field.setValueClassField("totalHours");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("leaveReqUnit", CgField.Type.Hidden);
		field.setDispClassField("leaveReqUnit");
		field.setValueClassField("leaveReqUnit");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		// empOid appears only on this page in the whole class: Hidden, Required, create-only, and
		// typed Integer. Update004M5 has no such field.
		field = page.newField("empOid", CgField.Type.Hidden);
		field.setDispClassField("empOid");
		field.setValueClassField("empOid");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(Integer.class);

		CgButton button;

		button = page.newButton("save");

		// Save sends the user back to the view of the same record, not to the list, so the view's
		// update button and this button form a loop.
		button.setNextPageId("View003M3");
		button.setNextFunctionCode("003M");
		button.setHasApi(true);
		button.setLabelResId("lve_update003m5_label_save");
	}

	/**
	 * Same single LeaveQueryRangeEnum criterion as Query003M1, under the same real code
	 * leaveQueryRangeEq, but its button opens List004M2.
	 */
	protected void createQuery004M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query004M1");

		page.childPage(false);

		CgField field;

		field = page.newField("leaveQueryRange", CgField.Type.Menu);
		field.setDispClassField("leaveQueryRange");
		field.setValueClassField("leaveQueryRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("leaveQueryRangeEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(LeaveQueryRangeEnum.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List004M2");
		button.setNextFunctionCode("004M");
		button.setHasApi(true);
		button.setLabelResId("lve_query004m1_label_query");
	}

	/**
	 * Same columns as List003M2 except that the Hidden leaveReqUnit is absent. Its buttons open
	 * View004M3 and Update004M5 of 004M.
	 */
	protected void createList004M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List004M2");

		page.childPage(false);

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Hidden);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		CgButton button;

		button = page.newButton("view");

		button.setNextPageId("View004M3");
		button.setNextFunctionCode("004M");
		button.setHasApi(true);
		button.setLabelResId("lve_list004m2_label_view");

		button = page.newButton("update");

		button.setNextPageId("Update004M5");
		button.setNextFunctionCode("004M");
		button.setHasApi(true);
		button.setLabelResId("lve_list004m2_label_update");
	}

	/**
	 * Copy of View003M3 for 004M without leaveFromDate, leaveToDate, totalDays, leaveReqUnit or
	 * totalHours. helpUrl is added before the deputy fields here instead of near the end.
	 */
	protected void createView004M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View004M3");

		page.childPage(false);

		page.setEform(true);

		CgField field;

		field = page.newField("leaveReqId", CgField.Type.Hidden);
		field.setDispClassField("leaveReqId");
		field.setValueClassField("leaveReqId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setHideIfEmpty(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setHideIfEmpty(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		// helpUrl sits earlier in this field list than on View003M3. If field order decides
		// layout, that is where the pages differ, since both lists are otherwise built in the same
		// way.
		field = page.newField("helpUrl", CgField.Type.Hidden);
		field.setDispClassField("helpUrl");
		field.setValueClassField("helpUrl");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		field = page.newField("empEbo.deputy1stUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy1stUid");
		field.setValueClassField("empEbo.deputy1stUid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy2ndUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy2ndUid");
		field.setValueClassField("empEbo.deputy2ndUid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy1stName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy1stName");
		field.setValueClassField("empEbo.deputy1stName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("empEbo.deputy2ndName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy2ndName");
		field.setValueClassField("empEbo.deputy2ndName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("lineManager", CgField.Type.Hidden);
		field.setDispClassField("lineManager");
		field.setValueClassField("lineManager");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		field = page.newField("remark", CgField.Type.Hidden);
		field.setDispClassField("remark");
		field.setValueClassField("remark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("update");

		button.setNextPageId("Update004M5");
		button.setNextFunctionCode("004M");
		button.setHasApi(true);
		button.setLabelResId("lve_view004m3_label_update");

		button = page.newButton("share");

		button.setNextPageId("View004M3");
		button.setNextFunctionCode("004M");
		button.setLabelResId("lve_view004m3_label_share");
	}

	/**
	 * Like Update003M5, but it keeps leaveReqUnit and drops the dates, totals and empOid. Save
	 * returns to View004M3.
	 */
	protected void createUpdate004M5(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Update, "Update004M5");

		page.childPage(false);

		page.setEform(false);

		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField field;

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		// leaveReqUnit is placed before state here, while Update003M5 places it after totalHours.
		// Both keep the same Required, create-only settings.
		field = page.newField("leaveReqUnit", CgField.Type.Hidden);
		field.setDispClassField("leaveReqUnit");
		field.setValueClassField("leaveReqUnit");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		field = page.newField("state", CgField.Type.Text);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		field = page.newField("empEbo.deputy1stUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy1stUid");
		field.setValueClassField("empEbo.deputy1stUid");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy2ndUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy2ndUid");
		field.setValueClassField("empEbo.deputy2ndUid");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy1stName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy1stName");
		field.setValueClassField("empEbo.deputy1stName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("empEbo.deputy2ndName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy2ndName");
		field.setValueClassField("empEbo.deputy2ndName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("save");

		button.setNextPageId("View004M3");
		button.setNextFunctionCode("004M");
		button.setHasApi(true);
		button.setLabelResId("lve_update004m5_label_save");
	}

	/**
	 * No search fields. The query button opens List005M2, and the create button opens Create005M4,
	 * which no other button in the class names.
	 */
	protected void createQuery005M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query005M1");

		page.childPage(false);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List005M2");
		button.setNextFunctionCode("005M");
		button.setHasApi(true);
		button.setLabelResId("lve_query005m1_label_query");

		// The second button shares this page with the query button but targets the create page, so
		// both entry paths into 005M start from this search page.
		button = page.newButton("create");

		button.setNextPageId("Create005M4");
		button.setNextFunctionCode("005M");
		button.setHasApi(true);
		button.setLabelResId("lve_query005m1_label_create");
	}

	/**
	 * Lists records by leaveTypeName, a StateEnum state and a LeaveUnitTypeEnum leaveUnit. All
	 * three are Required Text, and the only button opens View005M3.
	 */
	protected void createList005M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List005M2");

		page.childPage(false);

		CgField field;

		field = page.newField("leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeName");
		field.setValueClassField("leaveTypeName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Text);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());

		field.realType(StateEnum.class);

		field = page.newField("leaveUnit", CgField.Type.Text);
		field.setDispClassField("leaveUnit");
		field.setValueClassField("leaveUnit");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		CgButton button;

		button = page.newButton("view");

		button.setNextPageId("View005M3");
		button.setNextFunctionCode("005M");
		button.setHasApi(true);
		button.setLabelResId("lve_list005m2_label_view");
	}

	/**
	 * Non-eform view of one record. It shows the three list fields plus createTime, updateTime and
	 * the updating user. The only button opens Update005M5.
	 */
	protected void createView005M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View005M3");

		page.childPage(false);

		page.setEform(false);

		CgField field;

		field = page.newField("leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeName");
		field.setValueClassField("leaveTypeName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Text);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());

		field.realType(StateEnum.class);

		field = page.newField("leaveUnit", CgField.Type.Text);
		field.setDispClassField("leaveUnit");
		field.setValueClassField("leaveUnit");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		// Time fields map to java.util.Date, the same type used for logTime on the two Grid pages.
		field = page.newField("createTime", CgField.Type.Time);
		field.setDispClassField("createTime");
		field.setValueClassField("createTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(Date.class);

		field = page.newField("updateTime", CgField.Type.Time);
		field.setDispClassField("updateTime");
		field.setValueClassField("updateTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(Date.class);

		// updateUserOid stores the Integer oid through setValueClassField but displays
		// updateUserMemberEbo.dispUserNickname through setDispClassField. It is the only field
		// type MemberSuggest in the class apart from its copy on View152M3.
		field = page.newField("updateUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("updateUserMemberEbo.dispUserNickname");
		field.setValueClassField("updateUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());

		field.realType(Integer.class);
		field.setUserField(true);

		CgButton button;

		button = page.newButton("update");

		button.setNextPageId("Update005M5");
		button.setNextFunctionCode("005M");
		button.setHasApi(true);
		button.setLabelResId("lve_view005m3_label_update");
	}

	/**
	 * Create form for the same three values as List005M2. leaveTypeName is a Text field, state and
	 * leaveUnit are Menus, and save returns to List005M2.
	 */
	protected void createCreate005M4(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Create, "Create005M4");

		page.childPage(false);

		page.setEform(false);

		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField field;

		field = page.newField("leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeName");
		field.setValueClassField("leaveTypeName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Required());
		// MaxLen(20) and MinLen(1) are the only length rules in this class. Update005M5 repeats
		// them, so a change to the bounds has to be made in both builders.
		field.addValidationRule(new MaxLen(20));
		field.addValidationRule(new MinLen(1));

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Required());

		field.realType(StateEnum.class);

		field = page.newField("leaveUnit", CgField.Type.Menu);
		field.setDispClassField("leaveUnit");
		field.setValueClassField("leaveUnit");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		CgButton button;

		button = page.newButton("save");

		button.setNextPageId("List005M2");
		button.setNextFunctionCode("005M");
		button.setHasApi(true);
		button.setLabelResId("lve_create005m4_label_save");
	}

	/**
	 * Same fields, rules and save target as Create005M4. The two builders are separate copies, so
	 * a rule added to one is not picked up by the other.
	 */
	protected void createUpdate005M5(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Update, "Update005M5");

		page.childPage(false);

		page.setEform(false);

		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField field;

		field = page.newField("leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeName");
		field.setValueClassField("leaveTypeName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Required());
		field.addValidationRule(new MaxLen(20));
		field.addValidationRule(new MinLen(1));

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Required());

		field.realType(StateEnum.class);

		field = page.newField("leaveUnit", CgField.Type.Menu);
		field.setDispClassField("leaveUnit");
		field.setValueClassField("leaveUnit");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		CgButton button;

		button = page.newButton("save");

		button.setNextPageId("List005M2");
		button.setNextFunctionCode("005M");
		button.setHasApi(true);
		button.setLabelResId("lve_update005m5_label_save");
	}

	/**
	 * Two criteria: name with Contain under nameCt, and depOid as an Integer Menu with Equal under
	 * depOidEq. Query151M1 builds the same pair for 151M.
	 */
	protected void createQuery006M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query006M1");

		page.childPage(false);

		CgField field;

		field = page.newField("name", CgField.Type.Text);
		field.setDispClassField("name");
		field.setValueClassField("name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("nameCt");

		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);

		// depOid is a Menu with Integer as its real type. No list of choices is set here, so the
		// menu's options are not defined in this class.
		field = page.newField("depOid", CgField.Type.Menu);
		field.setDispClassField("depOid");
		field.setValueClassField("depOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("depOidEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List006M2");
		button.setNextFunctionCode("006M");
		button.setHasApi(true);
		button.setLabelResId("lve_query006m1_label_query");
	}

	/**
	 * Employee rows with name, department name and the deputy uid and name pairs, which are
	 * writable here (create and update true) unlike on the leave pages. The update button opens
	 * Update007M5.
	 */
	protected void createList006M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List006M2");

		page.childPage(false);

		CgField field;

		field = page.newField("name", CgField.Type.Text);
		field.setDispClassField("name");
		field.setValueClassField("name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("depEbo.name", CgField.Type.Text);
		field.setDispClassField("depEbo.name");
		field.setValueClassField("depEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		// Here the deputy codes have no empEbo prefix, because the row itself carries
		// deputy1stUid. The uids still use setUserField(true) and the names stay Hidden.
		field = page.newField("deputy1stUid", CgField.Type.Text);
		field.setDispClassField("deputy1stUid");
		field.setValueClassField("deputy1stUid");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("deputy2ndUid", CgField.Type.Text);
		field.setDispClassField("deputy2ndUid");
		field.setValueClassField("deputy2ndUid");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("deputy1stName", CgField.Type.Hidden);
		field.setDispClassField("deputy1stName");
		field.setValueClassField("deputy1stName");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		field = page.newField("deputy2ndName", CgField.Type.Hidden);
		field.setDispClassField("deputy2ndName");
		field.setValueClassField("deputy2ndName");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("update");

		// Crosses into function 007M. This page id and function code must match the ones built by
		// createUpdate007M5.
		button.setNextPageId("Update007M5");
		button.setNextFunctionCode("007M");
		button.setHasApi(true);
		button.setLabelResId("lve_list006m2_label_update");
	}

	/**
	 * No search fields. The only button opens List007M2.
	 */
	protected void createQuery007M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query007M1");

		page.childPage(false);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List007M2");
		button.setNextFunctionCode("007M");
		button.setHasApi(true);
		button.setLabelResId("lve_query007m1_label_query");
	}

	/**
	 * One visible column, empEbo.name, and one update button into Update007M5 of the same
	 * function.
	 */
	protected void createList007M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List007M2");

		page.childPage(false);

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Text);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("update");

		button.setNextPageId("Update007M5");
		button.setNextFunctionCode("007M");
		button.setHasApi(true);
		button.setLabelResId("lve_list007m2_label_update");
	}

	/**
	 * Edits the two deputy assignments as Integer Menus, deputy1stOid and deputy2ndOid, next to
	 * read-only employee and department names. Update152M5 is an identical copy for 152M.
	 */
	protected void createUpdate007M5(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Update, "Update007M5");

		page.childPage(false);

		page.setEform(false);

		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Text);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("depName", CgField.Type.Text);
		field.setDispClassField("depName");
		field.setValueClassField("depName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		// The edit page stores deputies as oids, while the lists show uid and name pairs, so this
		// page and List006M2 use different codes for the same deputies.
		field = page.newField("deputy1stOid", CgField.Type.Menu);
		field.setDispClassField("deputy1stOid");
		field.setValueClassField("deputy1stOid");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(Integer.class);

		field = page.newField("deputy2ndOid", CgField.Type.Menu);
		field.setDispClassField("deputy2ndOid");
		field.setValueClassField("deputy2ndOid");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(Integer.class);

		CgButton button;

		button = page.newButton("save");

		// Save goes to List006M2 of 006M, whichever list opened this page, including List007M2.
		button.setNextPageId("List006M2");
		button.setNextFunctionCode("006M");
		button.setHasApi(true);
		button.setLabelResId("lve_update007m5_label_save");
	}

	/**
	 * Filters by leaveTypeOid, an Integer Menu compared with Equal under leaveTypeOidEq, and by
	 * state, a LeaveStateFsm Menu under stateEq. Besides query, the page offers create, which
	 * opens Create101M4.
	 */
	protected void createQuery101M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query101M1");

		page.childPage(false);

		CgField field;

		field = page.newField("leaveTypeOid", CgField.Type.Menu);
		field.setDispClassField("leaveTypeOid");
		field.setValueClassField("leaveTypeOid");
		field.setAllowCreate(true).setAllowUpdate(false);
		// leaveTypeOidEq is also the literal that List141M2 and List143M2 pass to setQueryFields,
		// so the three copies of this string have to stay equal.
		field.setRealFieldCode("leaveTypeOidEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);

		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("stateEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(LeaveStateFsm.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List101M2");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("lve_query101m1_label_query");

		button = page.newButton("create");

		button.setNextPageId("Create101M4");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("lve_query101m1_label_create");
	}

	/**
	 * Besides the visible leave type and durations, each row carries Hidden dates, LeaveSlotEnum
	 * slots, isHalfDayUnit, unit, state and content. The only button opens View101M3.
	 */
	protected void createList101M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List101M2");

		page.childPage(false);

		CgField field;

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveFromDate", CgField.Type.Hidden);
		field.setDispClassField("leaveFromDate");
		field.setValueClassField("leaveFromDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		// The from and to slots are LeaveSlotEnum values next to each date. They are create-only,
		// like the dates they sit beside.
		field = page.newField("leaveFromSlot", CgField.Type.Hidden);
		field.setDispClassField("leaveFromSlot");
		field.setValueClassField("leaveFromSlot");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(LeaveSlotEnum.class);

		field = page.newField("leaveToDate", CgField.Type.Hidden);
		field.setDispClassField("leaveToDate");
		field.setValueClassField("leaveToDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveToSlot", CgField.Type.Hidden);
		field.setDispClassField("leaveToSlot");
		field.setValueClassField("leaveToSlot");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(LeaveSlotEnum.class);

		// isHalfDayUnit is a Boolean writable in both modes. Create101M4 carries it with the same
		// settings.
		field = page.newField("isHalfDayUnit", CgField.Type.Hidden);
		field.setDispClassField("isHalfDayUnit");
		field.setValueClassField("isHalfDayUnit");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(Boolean.class);

		field = page.newField("leaveReqUnit", CgField.Type.Hidden);
		field.setDispClassField("leaveReqUnit");
		field.setValueClassField("leaveReqUnit");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		// content is Hidden and fully writable, and appears only on this list in the whole class.
		field = page.newField("content", CgField.Type.Hidden);
		field.setDispClassField("content");
		field.setValueClassField("content");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("view");

		button.setNextPageId("View101M3");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("lve_list101m2_label_view");
	}

	/**
	 * Eform view of one request with four buttons. cancelLeave and withdrawLeave open
	 * ApiDialog101M11 and ApiDialog101M12, share reopens this page, and export101P1 also targets
	 * this page but with setHasApi(true).
	 */
	protected void createView101M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View101M3");

		page.childPage(false);

		page.setEform(true);

		CgField field;

		field = page.newField("leaveReqId", CgField.Type.Hidden);
		field.setDispClassField("leaveReqId");
		field.setValueClassField("leaveReqId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setHideIfEmpty(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setHideIfEmpty(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("empEbo.deputy1stUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy1stUid");
		field.setValueClassField("empEbo.deputy1stUid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy2ndUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy2ndUid");
		field.setValueClassField("empEbo.deputy2ndUid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy1stName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy1stName");
		field.setValueClassField("empEbo.deputy1stName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("empEbo.deputy2ndName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy2ndName");
		field.setValueClassField("empEbo.deputy2ndName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveReqUnit", CgField.Type.Hidden);
		field.setDispClassField("leaveReqUnit");
		field.setValueClassField("leaveReqUnit");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		field = page.newField("helpUrl", CgField.Type.Hidden);
		field.setDispClassField("helpUrl");
		field.setValueClassField("helpUrl");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		field = page.newField("lineManager", CgField.Type.Hidden);
		field.setDispClassField("lineManager");
		field.setValueClassField("lineManager");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		field = page.newField("remark", CgField.Type.Hidden);
		field.setDispClassField("remark");
		field.setValueClassField("remark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		// cancelLeave does not return here directly. It opens a dialog whose own cancelLeave
		// button comes back to View101M3, and withdrawLeave works the same way through
		// ApiDialog101M12.
		button = page.newButton("cancelLeave");

		button.setNextPageId("ApiDialog101M11");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("lve_view101m3_label_cancelLeave");

		button = page.newButton("withdrawLeave");

		button.setNextPageId("ApiDialog101M12");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("lve_view101m3_label_withdrawLeave");

		// share targets View101M3 again and is the only button on this page without
		// setHasApi(true).
		button = page.newButton("share");

		button.setNextPageId("View101M3");
		button.setNextFunctionCode("101M");
		button.setLabelResId("lve_view101m3_label_share");

		// export101P1 names this same page as its next page but, unlike share, calls
		// setHasApi(true). The export happens without moving to another page definition.
		button = page.newButton("export101P1");

		button.setNextPageId("View101M3");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("lve_view101m3_label_export101P1");
	}

	/**
	 * Leave request form, the only page that calls setFlowCode, with "LveLeaveReq". Its fields are
	 * laid out as a run of FieldSet entries, each followed by the fields added before the next
	 * FieldSet. Save returns to List101M2.
	 */
	@SuppressWarnings("deprecation")
	protected void createCreate101M4(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Create, "Create101M4");

		// integer holds 0 and is passed to the GtVal rule on both applyDays and applyHours, so
		// this one local sets the bound for both fields.
		Integer integer = 0;

		page.childPage(false);

		page.setEform(true);
		// Create101M4 is both an eform and a flow page. No other page in this class sets a flow
		// code, so this string links the form to its flow by name alone.
		page.setFlowCode("LveLeaveReq");

		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField field;

		// FieldSet codes are capitalised (LeaveType, FastSelect, CustomInterval and the rest),
		// unlike the field codes. Only insertion order ties a FieldSet to the fields added after
		// it, so moving a line moves the field to another group.
		field = page.newField("LeaveType", CgField.Type.FieldSet);
		field.setDispClassField("LeaveType");
		field.setValueClassField("LeaveType");
		field.setAllowCreate(true).setAllowUpdate(true);

		// leaveTypeOid is the one Required input a user fills on this page. state is also Required
		// but is a read-only Hidden field.
		field = page.newField("leaveTypeOid", CgField.Type.Menu);
		field.setDispClassField("leaveTypeOid");
		field.setValueClassField("leaveTypeOid");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(Integer.class);

		field = page.newField("FastSelect", CgField.Type.FieldSet);
		field.setDispClassField("FastSelect");
		field.setValueClassField("FastSelect");
		field.setAllowCreate(true).setAllowUpdate(true);

		// FastSelect holds a from and a to date, as Y6dDate inputs with CalDate as the real type,
		// each followed by a LeaveSlotEnum Menu. All four are create-only.
		field = page.newField("leaveFromDate", CgField.Type.Y6dDate);
		field.setDispClassField("leaveFromDate");
		field.setValueClassField("leaveFromDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveFromSlot", CgField.Type.Menu);
		field.setDispClassField("leaveFromSlot");
		field.setValueClassField("leaveFromSlot");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(LeaveSlotEnum.class);

		field = page.newField("leaveToDate", CgField.Type.Y6dDate);
		field.setDispClassField("leaveToDate");
		field.setValueClassField("leaveToDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveToSlot", CgField.Type.Menu);
		field.setDispClassField("leaveToSlot");
		field.setValueClassField("leaveToSlot");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(LeaveSlotEnum.class);

		// CustomInterval is followed immediately by the LeaveTimeStart FieldSet, with no field
		// between. LeaveTimeStart and LeaveTimeEnd each hold a Y6dDate, an Hhmm time and a slot
		// Menu.
		field = page.newField("CustomInterval", CgField.Type.FieldSet);
		field.setDispClassField("CustomInterval");
		field.setValueClassField("CustomInterval");
		field.setAllowCreate(true).setAllowUpdate(true);

		field = page.newField("LeaveTimeStart", CgField.Type.FieldSet);
		field.setDispClassField("LeaveTimeStart");
		field.setValueClassField("LeaveTimeStart");
		field.setAllowCreate(true).setAllowUpdate(true);

		field = page.newField("leaveFromHhmmDate", CgField.Type.Y6dDate);
		field.setDispClassField("leaveFromHhmmDate");
		field.setValueClassField("leaveFromHhmmDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		// The field type Hhmm and the real type Hhmm are both used here. Times are kept apart from
		// the date in leaveFromHhmmDate.
		field = page.newField("leaveFromHhmm", CgField.Type.Hhmm);
		field.setDispClassField("leaveFromHhmm");
		field.setValueClassField("leaveFromHhmm");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(Hhmm.class);

		field = page.newField("leaveFromHhmmSlot", CgField.Type.Menu);
		field.setDispClassField("leaveFromHhmmSlot");
		field.setValueClassField("leaveFromHhmmSlot");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(LeaveSlotEnum.class);

		field = page.newField("LeaveTimeEnd", CgField.Type.FieldSet);
		field.setDispClassField("LeaveTimeEnd");
		field.setValueClassField("LeaveTimeEnd");
		field.setAllowCreate(true).setAllowUpdate(true);

		field = page.newField("leaveToHhmmDate", CgField.Type.Y6dDate);
		field.setDispClassField("leaveToHhmmDate");
		field.setValueClassField("leaveToHhmmDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveToHhmm", CgField.Type.Hhmm);
		field.setDispClassField("leaveToHhmm");
		field.setValueClassField("leaveToHhmm");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(Hhmm.class);

		field = page.newField("leaveToHhmmSlot", CgField.Type.Menu);
		field.setDispClassField("leaveToHhmmSlot");
		field.setValueClassField("leaveToHhmmSlot");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(LeaveSlotEnum.class);

		field = page.newField("Calculation", CgField.Type.FieldSet);
		field.setDispClassField("Calculation");
		field.setValueClassField("Calculation");
		field.setAllowCreate(true).setAllowUpdate(true);

		// Calculation pairs a read-only totalDays, typed String, with an editable applyDays that
		// has the Float rule followed by GtVal(integer).
		field = page.newField("totalDays", CgField.Type.Text);
		field.setDispClassField("totalDays");
		field.setValueClassField("totalDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());
		field.addValidationRule(new GtVal(integer));

		field.realType(Float.class);

		field = page.newField("HhmmCalculation", CgField.Type.FieldSet);
		field.setDispClassField("HhmmCalculation");
		field.setValueClassField("HhmmCalculation");
		field.setAllowCreate(true).setAllowUpdate(true);

		// HhmmCalculation mirrors Calculation in hours: a read-only Float totalHours and an
		// editable applyHours with the same Float and GtVal(integer) rules.
		field = page.newField("totalHours", CgField.Type.Text);
		field.setDispClassField("totalHours");
		field.setValueClassField("totalHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());
		field.addValidationRule(new GtVal(integer));

		field.realType(Float.class);

		field = page.newField("LeaveDetail", CgField.Type.FieldSet);
		field.setDispClassField("LeaveDetail");
		field.setValueClassField("LeaveDetail");
		field.setAllowCreate(true).setAllowUpdate(true);

		// LeaveDetail holds only read-only values, leaveApplied in days (String) and
		// leaveAppliedHhmm in hours (Float).
		field = page.newField("leaveApplied", CgField.Type.Text);
		field.setDispClassField("leaveApplied");
		field.setValueClassField("leaveApplied");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveAppliedHhmm", CgField.Type.Text);
		field.setDispClassField("leaveAppliedHhmm");
		field.setValueClassField("leaveAppliedHhmm");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("LeaveExtraInfo", CgField.Type.FieldSet);
		field.setDispClassField("LeaveExtraInfo");
		field.setValueClassField("LeaveExtraInfo");
		field.setAllowCreate(true).setAllowUpdate(true);

		field = page.newField("empEbo.deputy1stUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy1stUid");
		field.setValueClassField("empEbo.deputy1stUid");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy2ndUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy2ndUid");
		field.setValueClassField("empEbo.deputy2ndUid");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy1stName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy1stName");
		field.setValueClassField("empEbo.deputy1stName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("empEbo.deputy2ndName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy2ndName");
		field.setValueClassField("empEbo.deputy2ndName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		// isHalfDayUnit is writable in both modes, while hhmmEnabled just below is read-only. Both
		// are Hidden Booleans in the LeaveExtraInfo group.
		field = page.newField("isHalfDayUnit", CgField.Type.Hidden);
		field.setDispClassField("isHalfDayUnit");
		field.setValueClassField("isHalfDayUnit");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(Boolean.class);

		// hhmmEnabled has create and update both false and appears only on this page.
		field = page.newField("hhmmEnabled", CgField.Type.Hidden);
		field.setDispClassField("hhmmEnabled");
		field.setValueClassField("hhmmEnabled");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(Boolean.class);

		field = page.newField("remark", CgField.Type.Hidden);
		field.setDispClassField("remark");
		field.setValueClassField("remark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		CgButton button;

		// Save returns to List101M2, not to the view of the new request.
		button = page.newButton("save");

		button.setNextPageId("List101M2");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("lve_create101m4_label_save");
	}

	/**
	 * Dialog with one writable TextArea, signRemark. Its single cancelLeave button returns to
	 * View101M3. ApiDialog101M12 is the same except for the button name and label.
	 */
	protected void createApiDialog101M11(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog101M11");

		page.childPage(false);

		CgField field;

		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("cancelLeave");

		button.setNextPageId("View101M3");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("lve_apidialog101m11_label_cancelLeave");
	}

	/**
	 * Same layout as ApiDialog101M11, but its button is withdrawLeave, matching the view button
	 * that opens it.
	 */
	protected void createApiDialog101M12(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog101M12");

		page.childPage(false);

		CgField field;

		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("withdrawLeave");

		button.setNextPageId("View101M3");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("lve_apidialog101m12_label_withdrawLeave");
	}

	/**
	 * Child Grid page (childPage(true)) of sign entries: signEmp, an action from
	 * LeaveReqSignActionEnum, logTime as a Date, and signRemark. It has no buttons.
	 */
	protected void createGrid101M10(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Grid, "Grid101M10");

		page.childPage(true);

		CgField field;

		field = page.newField("signEmp", CgField.Type.Text);
		field.setDispClassField("signEmp");
		field.setValueClassField("signEmp");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("action", CgField.Type.Menu);
		field.setDispClassField("action");
		field.setValueClassField("action");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveReqSignActionEnum.class);

		// logTime is read-only and Required, while signEmp and action are create-only and
		// Required, so every grid row needs all three.
		field = page.newField("logTime", CgField.Type.Time);
		field.setDispClassField("logTime");
		field.setValueClassField("logTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(Date.class);

		// On the grid, signRemark is create-only with no rules. On the dialogs, the same code is
		// writable in both modes.
		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.realType(String.class);
	}

	/**
	 * One overviewQueryRange Menu compared with Equal under overviewQueryRangeEq. Query112M1,
	 * Query131M1 and Query132M1 build the same field for their own lists.
	 */
	protected void createQuery111M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query111M1");

		page.childPage(false);

		CgField field;

		field = page.newField("overviewQueryRange", CgField.Type.Menu);
		field.setDispClassField("overviewQueryRange");
		field.setValueClassField("overviewQueryRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("overviewQueryRangeEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(OverviewQueryRangeEnum.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List111M2");
		button.setNextFunctionCode("111M");
		button.setHasApi(true);
		button.setLabelResId("lve_query111m1_label_query");
	}

	/**
	 * Read-only overview rows with no buttons. empEbo.name, the dates and state are Hidden, and
	 * the durations and type name are shown.
	 */
	protected void createList111M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List111M2");

		page.childPage(false);

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Hidden);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveFromDate", CgField.Type.Hidden);
		field.setDispClassField("leaveFromDate");
		field.setValueClassField("leaveFromDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveToDate", CgField.Type.Hidden);
		field.setDispClassField("leaveToDate");
		field.setValueClassField("leaveToDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);
	}

	/**
	 * Same overviewQueryRange criterion as Query111M1, but its button opens List112M2.
	 */
	protected void createQuery112M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query112M1");

		page.childPage(false);

		CgField field;

		field = page.newField("overviewQueryRange", CgField.Type.Menu);
		field.setDispClassField("overviewQueryRange");
		field.setValueClassField("overviewQueryRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("overviewQueryRangeEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(OverviewQueryRangeEnum.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List112M2");
		button.setNextFunctionCode("112M");
		button.setHasApi(true);
		button.setLabelResId("lve_query112m1_label_query");
	}

	/**
	 * Unlike List111M2, empEbo.name and state are visible Text here, and applyHours and the dates
	 * are absent.
	 */
	protected void createList112M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List112M2");

		page.childPage(false);

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Text);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Text);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);
	}

	/**
	 * No search fields. The query button opens List121M2 straight away.
	 */
	protected void createQuery121M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query121M1");

		page.childPage(false);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List121M2");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_query121m1_label_query");
	}

	/**
	 * Rows carry Hidden dates and Hhmm times besides the visible type and durations. The page has
	 * four batch buttons and one view button into View121M3.
	 */
	protected void createList121M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List121M2");

		page.childPage(false);

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Hidden);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveFromDate", CgField.Type.Hidden);
		field.setDispClassField("leaveFromDate");
		field.setValueClassField("leaveFromDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveToDate", CgField.Type.Hidden);
		field.setDispClassField("leaveToDate");
		field.setValueClassField("leaveToDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveReqUnit", CgField.Type.Hidden);
		field.setDispClassField("leaveReqUnit");
		field.setValueClassField("leaveReqUnit");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		// leaveFromHhmm and leaveToHhmm use the Hhmm real type and are create-only Hidden values.
		// View121M3 carries the same pair.
		field = page.newField("leaveFromHhmm", CgField.Type.Hidden);
		field.setDispClassField("leaveFromHhmm");
		field.setValueClassField("leaveFromHhmm");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(Hhmm.class);

		field = page.newField("leaveToHhmm", CgField.Type.Hidden);
		field.setDispClassField("leaveToHhmm");
		field.setValueClassField("leaveToHhmm");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(Hhmm.class);

		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		CgButton button;

		// setIsBatch(true) is used only on these four buttons in the class. Each one also sets
		// setHasApi(true) and names List121M2 of 121M as its next page, so a batch action reopens
		// the same list.
		button = page.newButton("flowApproveBb");

		button.setNextPageId("List121M2");
		button.setNextFunctionCode("121M");
		button.setIsBatch(true);
		button.setHasApi(true);
		button.setLabelResId("lve_list121m2_label_flowApproveBb");

		button = page.newButton("flowWithdrawBb");

		button.setNextPageId("List121M2");
		button.setNextFunctionCode("121M");
		button.setIsBatch(true);
		button.setHasApi(true);
		button.setLabelResId("lve_list121m2_label_flowWithdrawBb");

		button = page.newButton("flowRejectBb");

		button.setNextPageId("List121M2");
		button.setNextFunctionCode("121M");
		button.setIsBatch(true);
		button.setHasApi(true);
		button.setLabelResId("lve_list121m2_label_flowRejectBb");

		button = page.newButton("flowSubmitBb");

		button.setNextPageId("List121M2");
		button.setNextFunctionCode("121M");
		button.setIsBatch(true);
		button.setHasApi(true);
		button.setLabelResId("lve_list121m2_label_flowSubmitBb");

		// The view button is not a batch button and opens View121M3 for a single row.
		button = page.newButton("view");

		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_list121m2_label_view");
	}

	/**
	 * Eform view of a request in 121M. It adds annualRecords and the leaveDaysSet and default
	 * FieldSets to the fields View101M3 shows. The four action buttons each open one of
	 * ApiDialog121M20 to ApiDialog121M23, and share and export121P1 also appear.
	 */
	protected void createView121M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View121M3");

		page.childPage(false);

		page.setEform(true);

		CgField field;

		field = page.newField("leaveFromDate", CgField.Type.Hidden);
		field.setDispClassField("leaveFromDate");
		field.setValueClassField("leaveFromDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveToDate", CgField.Type.Hidden);
		field.setDispClassField("leaveToDate");
		field.setValueClassField("leaveToDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		// annualRecords is a read-only Hidden value holding a whole list of AnnualLeaveRecordData
		// items, not one scalar.
		field = page.newField("annualRecords", CgField.Type.Hidden);
		field.setDispClassField("annualRecords");
		field.setValueClassField("annualRecords");
		field.setAllowCreate(false).setAllowUpdate(false);

		// A class literal cannot carry the element type of List because of generic erasure. So an
		// anonymous Jackson TypeReference subclass is created, and getType() returns the full
		// parameterised type. This is the only realType call here that gets its argument this way.
		field.realType(new TypeReference<List<AnnualLeaveRecordData>>() {}.getType());

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setHideIfEmpty(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setHideIfEmpty(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("empEbo.deputy1stUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy1stUid");
		field.setValueClassField("empEbo.deputy1stUid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy2ndUid", CgField.Type.Text);
		field.setDispClassField("empEbo.deputy2ndUid");
		field.setValueClassField("empEbo.deputy2ndUid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("empEbo.deputy1stName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy1stName");
		field.setValueClassField("empEbo.deputy1stName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("empEbo.deputy2ndName", CgField.Type.Hidden);
		field.setDispClassField("empEbo.deputy2ndName");
		field.setValueClassField("empEbo.deputy2ndName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveReqUnit", CgField.Type.Hidden);
		field.setDispClassField("leaveReqUnit");
		field.setValueClassField("leaveReqUnit");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveUnitTypeEnum.class);

		field = page.newField("leaveFromHhmm", CgField.Type.Hidden);
		field.setDispClassField("leaveFromHhmm");
		field.setValueClassField("leaveFromHhmm");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(Hhmm.class);

		field = page.newField("leaveToHhmm", CgField.Type.Hidden);
		field.setDispClassField("leaveToHhmm");
		field.setValueClassField("leaveToHhmm");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(Hhmm.class);

		// leaveDaysSet groups leaveTypeNameForUi, leaveApplied and leaveAppliedHhmm. The later
		// default FieldSet groups helpUrl, leaveReqId, state and remark.
		field = page.newField("leaveDaysSet", CgField.Type.FieldSet);
		field.setDispClassField("leaveDaysSet");
		field.setValueClassField("leaveDaysSet");
		field.setAllowCreate(true).setAllowUpdate(true);

		field = page.newField("leaveTypeNameForUi", CgField.Type.Text);
		field.setDispClassField("leaveTypeNameForUi");
		field.setValueClassField("leaveTypeNameForUi");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		field = page.newField("leaveApplied", CgField.Type.Text);
		field.setDispClassField("leaveApplied");
		field.setValueClassField("leaveApplied");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);

		field.realType(String.class);

		field = page.newField("leaveAppliedHhmm", CgField.Type.Text);
		field.setDispClassField("leaveAppliedHhmm");
		field.setValueClassField("leaveAppliedHhmm");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		// "default" is only a string code here, so the Java keyword of the same spelling does not
		// matter.
		field = page.newField("default", CgField.Type.FieldSet);
		field.setDispClassField("default");
		field.setValueClassField("default");
		field.setAllowCreate(true).setAllowUpdate(true);

		field = page.newField("helpUrl", CgField.Type.Hidden);
		field.setDispClassField("helpUrl");
		field.setValueClassField("helpUrl");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		field = page.newField("leaveReqId", CgField.Type.Hidden);
		field.setDispClassField("leaveReqId");
		field.setValueClassField("leaveReqId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);

		field = page.newField("remark", CgField.Type.Hidden);
		field.setDispClassField("remark");
		field.setValueClassField("remark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		// The four action buttons map to dialogs in order: approveLeave opens 20, acceptWithdraw
		// 21, rejectLeave 22 and escalateLeave 23. Each dialog's button has the same name and
		// returns to View121M3.
		button = page.newButton("approveLeave");

		button.setNextPageId("ApiDialog121M20");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_view121m3_label_approveLeave");

		button = page.newButton("acceptWithdraw");

		button.setNextPageId("ApiDialog121M21");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_view121m3_label_acceptWithdraw");

		button = page.newButton("rejectLeave");

		button.setNextPageId("ApiDialog121M22");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_view121m3_label_rejectLeave");

		button = page.newButton("escalateLeave");

		button.setNextPageId("ApiDialog121M23");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_view121m3_label_escalateLeave");

		// share and export121P1 both target View121M3 itself. Only export121P1 calls
		// setHasApi(true).
		button = page.newButton("share");

		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setLabelResId("lve_view121m3_label_share");

		button = page.newButton("export121P1");

		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_view121m3_label_export121P1");
	}

	/**
	 * List with mergedDuration, applyDays, applyHours and a visible state. The page has no
	 * buttons.
	 */
	protected void createList121M32(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List121M32");

		page.childPage(false);

		CgField field;

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("state", CgField.Type.Text);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);
	}

	/**
	 * One writable signRemark TextArea and an approveLeave button back to View121M3. The next
	 * three dialogs differ only in button name and label.
	 */
	protected void createApiDialog121M20(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog121M20");

		page.childPage(false);

		CgField field;

		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("approveLeave");

		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_apidialog121m20_label_approveLeave");
	}

	/**
	 * Opened by acceptWithdraw on View121M3; its button of the same name returns there.
	 */
	protected void createApiDialog121M21(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog121M21");

		page.childPage(false);

		CgField field;

		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("acceptWithdraw");

		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_apidialog121m21_label_acceptWithdraw");
	}

	/**
	 * Opened by rejectLeave on View121M3; its button of the same name returns there.
	 */
	protected void createApiDialog121M22(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog121M22");

		page.childPage(false);

		CgField field;

		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("rejectLeave");

		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_apidialog121m22_label_rejectLeave");
	}

	/**
	 * Opened by escalateLeave on View121M3; its button of the same name returns there.
	 */
	protected void createApiDialog121M23(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog121M23");

		page.childPage(false);

		CgField field;

		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("escalateLeave");

		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("lve_apidialog121m23_label_escalateLeave");
	}

	/**
	 * Field-for-field copy of Grid101M10, also a child page with no buttons. A change to the sign
	 * log layout has to be made in both grids.
	 */
	protected void createGrid121M10(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Grid, "Grid121M10");

		page.childPage(true);

		CgField field;

		field = page.newField("signEmp", CgField.Type.Text);
		field.setDispClassField("signEmp");
		field.setValueClassField("signEmp");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("action", CgField.Type.Menu);
		field.setDispClassField("action");
		field.setValueClassField("action");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveReqSignActionEnum.class);

		field = page.newField("logTime", CgField.Type.Time);
		field.setDispClassField("logTime");
		field.setValueClassField("logTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(Date.class);

		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.realType(String.class);
	}

	/**
	 * Same overviewQueryRange criterion as Query111M1, leading to List131M2.
	 */
	protected void createQuery131M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query131M1");

		page.childPage(false);

		CgField field;

		field = page.newField("overviewQueryRange", CgField.Type.Menu);
		field.setDispClassField("overviewQueryRange");
		field.setValueClassField("overviewQueryRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("overviewQueryRangeEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(OverviewQueryRangeEnum.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List131M2");
		button.setNextFunctionCode("131M");
		button.setHasApi(true);
		button.setLabelResId("lve_query131m1_label_query");
	}

	/**
	 * Same columns as List111M2 and likewise has no buttons.
	 */
	protected void createList131M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List131M2");

		page.childPage(false);

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Hidden);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveFromDate", CgField.Type.Hidden);
		field.setDispClassField("leaveFromDate");
		field.setValueClassField("leaveFromDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("leaveToDate", CgField.Type.Hidden);
		field.setDispClassField("leaveToDate");
		field.setValueClassField("leaveToDate");
		field.setAllowCreate(true).setAllowUpdate(false);

		field.realType(CalDate.class);

		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);
	}

	/**
	 * Same overviewQueryRange criterion, leading to List132M2.
	 */
	protected void createQuery132M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query132M1");

		page.childPage(false);

		CgField field;

		field = page.newField("overviewQueryRange", CgField.Type.Menu);
		field.setDispClassField("overviewQueryRange");
		field.setValueClassField("overviewQueryRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("overviewQueryRangeEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(OverviewQueryRangeEnum.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List132M2");
		button.setNextFunctionCode("132M");
		button.setHasApi(true);
		button.setLabelResId("lve_query132m1_label_query");
	}

	/**
	 * Same columns as List112M2, with the name and state visible and no buttons.
	 */
	protected void createList132M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List132M2");

		page.childPage(false);

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Hidden);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("leaveTypeEbo.leaveTypeName", CgField.Type.Text);
		field.setDispClassField("leaveTypeEbo.leaveTypeName");
		field.setValueClassField("leaveTypeEbo.leaveTypeName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("mergedDuration", CgField.Type.Text);
		field.setDispClassField("mergedDuration");
		field.setValueClassField("mergedDuration");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("state", CgField.Type.Text);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(LeaveStateFsm.class);
	}

	/**
	 * One LeaveDaysQueryRangeEnum Menu compared with Equal under leaveDaysQueryRangeEq. Query143M1
	 * builds the same field.
	 */
	protected void createQuery141M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query141M1");

		page.childPage(false);

		CgField field;

		field = page.newField("leaveDaysQueryRange", CgField.Type.Menu);
		field.setDispClassField("leaveDaysQueryRange");
		field.setValueClassField("leaveDaysQueryRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("leaveDaysQueryRangeEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(LeaveDaysQueryRangeEnum.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List141M2");
		button.setNextFunctionCode("141M");
		button.setHasApi(true);
		button.setLabelResId("lve_query141m1_label_query");
	}

	/**
	 * Per-leave-type rows showing leaveTypeNameForUi, applyDays and applyHours, with a Hidden,
	 * Required leaveTypeOid. The view button opens List101M2 in 101M.
	 */
	protected void createList141M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List141M2");

		page.childPage(false);

		CgField field;

		field = page.newField("leaveTypeNameForUi", CgField.Type.Text);
		field.setDispClassField("leaveTypeNameForUi");
		field.setValueClassField("leaveTypeNameForUi");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("leaveTypeOid", CgField.Type.Hidden);
		field.setDispClassField("leaveTypeOid");
		field.setValueClassField("leaveTypeOid");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(Integer.class);

		CgButton button;

		button = page.newButton("view");

		button.setNextPageId("List101M2");
		button.setNextFunctionCode("101M");
		// A fresh list is built for this button with the single entry leaveTypeOidEq, the same
		// literal Query101M1 sets as the real code of its leaveTypeOid filter.
		ArrayList<String> list = new ArrayList<>();
		list.add("leaveTypeOidEq");
		button.setQueryFields(list);
		button.setHasApi(true);
		button.setLabelResId("lve_list141m2_label_view");
	}

	/**
	 * No search fields. The query button opens List142M3.
	 */
	protected void createQuery142M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query142M1");

		page.childPage(false);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List142M3");
		button.setNextFunctionCode("142M");
		button.setHasApi(true);
		button.setLabelResId("lve_query142m1_label_query");
	}

	/**
	 * Same columns as List141M2. Its view button opens List003M2 in 003M and sets no query fields.
	 */
	protected void createList142M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List142M3");

		page.childPage(false);

		CgField field;

		field = page.newField("leaveTypeNameForUi", CgField.Type.Text);
		field.setDispClassField("leaveTypeNameForUi");
		field.setValueClassField("leaveTypeNameForUi");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("applyHours", CgField.Type.Text);
		field.setDispClassField("applyHours");
		field.setValueClassField("applyHours");
		field.setFieldSuffix(" hour(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("leaveTypeOid", CgField.Type.Hidden);
		field.setDispClassField("leaveTypeOid");
		field.setValueClassField("leaveTypeOid");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(Integer.class);

		CgButton button;

		button = page.newButton("view");

		// Unlike List141M2 and List143M2, this button calls no setQueryFields, so it passes no
		// named criterion to List003M2.
		button.setNextPageId("List003M2");
		button.setNextFunctionCode("003M");
		button.setHasApi(true);
		button.setLabelResId("lve_list142m3_label_view");
	}

	/**
	 * Same leaveDaysQueryRange criterion as Query141M1, leading to List143M2.
	 */
	protected void createQuery143M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query143M1");

		page.childPage(false);

		CgField field;

		field = page.newField("leaveDaysQueryRange", CgField.Type.Menu);
		field.setDispClassField("leaveDaysQueryRange");
		field.setValueClassField("leaveDaysQueryRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("leaveDaysQueryRangeEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(LeaveDaysQueryRangeEnum.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List143M2");
		button.setNextFunctionCode("143M");
		button.setHasApi(true);
		button.setLabelResId("lve_query143m1_label_query");
	}

	/**
	 * Like List141M2 but without applyHours. Its view button likewise opens List101M2 with
	 * leaveTypeOidEq.
	 */
	protected void createList143M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List143M2");

		page.childPage(false);

		CgField field;

		field = page.newField("leaveTypeNameForUi", CgField.Type.Text);
		field.setDispClassField("leaveTypeNameForUi");
		field.setValueClassField("leaveTypeNameForUi");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		field = page.newField("applyDays", CgField.Type.Text);
		field.setDispClassField("applyDays");
		field.setValueClassField("applyDays");
		field.setFieldSuffix(" day(s)");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Float());

		field.realType(Float.class);

		field = page.newField("leaveTypeOid", CgField.Type.Hidden);
		field.setDispClassField("leaveTypeOid");
		field.setValueClassField("leaveTypeOid");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(Integer.class);

		CgButton button;

		button = page.newButton("view");

		// Crosses into 101M with the same page id, function code and query field list as the
		// button on List141M2.
		button.setNextPageId("List101M2");
		button.setNextFunctionCode("101M");
		ArrayList<String> list = new ArrayList<>();
		list.add("leaveTypeOidEq");
		button.setQueryFields(list);
		button.setHasApi(true);
		button.setLabelResId("lve_list143m2_label_view");
	}

	/**
	 * Same name and depOid criteria as Query006M1, under nameCt and depOidEq, leading to
	 * List151M2.
	 */
	protected void createQuery151M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query151M1");

		page.childPage(false);

		CgField field;

		field = page.newField("name", CgField.Type.Text);
		field.setDispClassField("name");
		field.setValueClassField("name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("nameCt");

		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);

		field = page.newField("depOid", CgField.Type.Menu);
		field.setDispClassField("depOid");
		field.setValueClassField("depOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("depOidEq");

		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List151M2");
		button.setNextFunctionCode("151M");
		button.setHasApi(true);
		button.setLabelResId("lve_query151m1_label_query");
	}

	/**
	 * Same columns as List006M2, with writable deputy uid and name pairs. Its view button opens
	 * View152M3 in 152M instead of an update page.
	 */
	protected void createList151M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List151M2");

		page.childPage(false);

		CgField field;

		field = page.newField("name", CgField.Type.Text);
		field.setDispClassField("name");
		field.setValueClassField("name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("depEbo.name", CgField.Type.Text);
		field.setDispClassField("depEbo.name");
		field.setValueClassField("depEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());

		field.realType(String.class);

		field = page.newField("deputy1stUid", CgField.Type.Text);
		field.setDispClassField("deputy1stUid");
		field.setValueClassField("deputy1stUid");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("deputy2ndUid", CgField.Type.Text);
		field.setDispClassField("deputy2ndUid");
		field.setValueClassField("deputy2ndUid");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);
		field.setUserField(true);

		field = page.newField("deputy1stName", CgField.Type.Hidden);
		field.setDispClassField("deputy1stName");
		field.setValueClassField("deputy1stName");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		field = page.newField("deputy2ndName", CgField.Type.Hidden);
		field.setDispClassField("deputy2ndName");
		field.setValueClassField("deputy2ndName");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("view");

		// Crosses into 152M. This page id and function code must match the ones built by
		// createView152M3.
		button.setNextPageId("View152M3");
		button.setNextFunctionCode("152M");
		button.setHasApi(true);
		button.setLabelResId("lve_list151m2_label_view");
	}

	/**
	 * No search fields. The query button opens List152M2.
	 */
	protected void createQuery152M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query152M1");

		page.childPage(false);

		CgButton button;

		button = page.newButton("query");

		button.setNextPageId("List152M2");
		button.setNextFunctionCode("152M");
		button.setHasApi(true);
		button.setLabelResId("lve_query152m1_label_query");
	}

	/**
	 * One visible column, empEbo.name, and an update button into Update152M5 of the same function.
	 */
	protected void createList152M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List152M2");

		page.childPage(false);

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Text);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		CgButton button;

		button = page.newButton("update");

		button.setNextPageId("Update152M5");
		button.setNextFunctionCode("152M");
		button.setHasApi(true);
		button.setLabelResId("lve_list152m2_label_update");
	}

	/**
	 * Read-only view of one employee's deputies by name, with the update time and updating user.
	 * The only button opens Update152M5.
	 */
	protected void createView152M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View152M3");

		page.childPage(false);

		page.setEform(false);

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Text);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("depName", CgField.Type.Text);
		field.setDispClassField("depName");
		field.setValueClassField("depName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		// Deputies are shown through deputy1stEmpEbo.name and deputy2ndEmpEbo.name, not through
		// the uid fields the lists use.
		field = page.newField("deputy1stEmpEbo.name", CgField.Type.Text);
		field.setDispClassField("deputy1stEmpEbo.name");
		field.setValueClassField("deputy1stEmpEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("deputy2ndEmpEbo.name", CgField.Type.Text);
		field.setDispClassField("deputy2ndEmpEbo.name");
		field.setValueClassField("deputy2ndEmpEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("updateTime", CgField.Type.Time);
		field.setDispClassField("updateTime");
		field.setValueClassField("updateTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);
		field.addValidationRule(new Required());

		field.realType(Date.class);

		// Unlike on View005M3, updateUserOid here carries only the Integer rule and no Required,
		// and it is hidden when empty.
		field = page.newField("updateUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("updateUserMemberEbo.dispUserNickname");
		field.setValueClassField("updateUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setHideIfEmpty(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());

		field.realType(Integer.class);
		field.setUserField(true);

		CgButton button;

		button = page.newButton("update");

		button.setNextPageId("Update152M5");
		button.setNextFunctionCode("152M");
		button.setHasApi(true);
		button.setLabelResId("lve_view152m3_label_update");
	}

	/**
	 * Copy of Update007M5 for 152M. The deputies are Integer Menus beside read-only employee and
	 * department names.
	 */
	protected void createUpdate152M5(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Update, "Update152M5");

		page.childPage(false);

		page.setEform(false);

		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField field;

		field = page.newField("empEbo.name", CgField.Type.Text);
		field.setDispClassField("empEbo.name");
		field.setValueClassField("empEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("depName", CgField.Type.Text);
		field.setDispClassField("depName");
		field.setValueClassField("depName");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(String.class);

		field = page.newField("deputy1stOid", CgField.Type.Menu);
		field.setDispClassField("deputy1stOid");
		field.setValueClassField("deputy1stOid");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(Integer.class);

		field = page.newField("deputy2ndOid", CgField.Type.Menu);
		field.setDispClassField("deputy2ndOid");
		field.setValueClassField("deputy2ndOid");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(Integer.class);

		CgButton button;

		button = page.newButton("save");

		// Save returns to List151M2 of 151M, whether the page was opened from List152M2 or from
		// View152M3.
		button.setNextPageId("List151M2");
		button.setNextFunctionCode("151M");
		button.setHasApi(true);
		button.setLabelResId("lve_update152m5_label_save");
	}
}
