package com.belvalia.ccn.android.meta;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.QueryOperEnum;

/**
 * Declares page metadata for the punch make-up request functions (111M, 112M, 113M); each create
 * method builds one page and its buttons, and pages refer to each other only by page id and
 * function code strings, so renaming a page id means updating every button that targets it.
 */
public class CCNApp extends CgApp {

	/**
	 * List page for function 111M; its only button opens View111M3, so the "reqOid" field declared
	 * here is what carries the selected row to that page.
	 */
	protected void createList111M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List111M2");
		page.childPage(false);

		// Hidden and Required on every page that shows a request, and never creatable or
		// updatable, so the client can read the row key but never set it.
		CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
		reqOidField.setDispClassField("reqOid");
		reqOidField.setValueClassField("reqOid");
		reqOidField.setAllowCreate(false).setAllowUpdate(false);
		reqOidField.addValidationRule(new Required());
		reqOidField.realType(Integer.class);

		// The only Text field here besides "type"; the other columns are Hidden, so a list row
		// shows just the process name and punch type even though the full record is declared.
		CgField procNameField = page.newField("procNameL10n", CgField.Type.Text);
		procNameField.setDispClassField("procNameL10n");
		procNameField.setValueClassField("procNameL10n");
		procNameField.setAllowCreate(true).setAllowUpdate(true);
		procNameField.realType(String.class);

		CgField sourceField = page.newField("source", CgField.Type.Hidden);
		sourceField.setDispClassField("source");
		sourceField.setValueClassField("source");
		sourceField.setAllowCreate(true).setAllowUpdate(true);
		sourceField.addValidationRule(new Required());
		sourceField.realType(com.belvalia.ccn.android.data.PunchSourceEnum.class);

		// punchDay can be set on create but not on update, here and on the view pages; Update111M4
		// makes it fully read-only.
		CgField punchDayField = page.newField("punchDay", CgField.Type.Hidden);
		punchDayField.setDispClassField("punchDay");
		punchDayField.setValueClassField("punchDay");
		punchDayField.setAllowCreate(true).setAllowUpdate(false);
		punchDayField.addValidationRule(new Required());
		punchDayField.realType(com.ralvovo.ama.data.CalDate.class);

		CgField punchDateField = page.newField("punchDate", CgField.Type.Hidden);
		punchDateField.setDispClassField("punchDate");
		punchDateField.setValueClassField("punchDate");
		punchDateField.setAllowCreate(false).setAllowUpdate(false);
		punchDateField.realType(java.util.Date.class);

		CgField typeField = page.newField("type", CgField.Type.Text);
		typeField.setDispClassField("type");
		typeField.setValueClassField("type");
		typeField.setAllowCreate(true).setAllowUpdate(false);
		typeField.addValidationRule(new Required());
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgField resultField = page.newField("result", CgField.Type.Hidden);
		resultField.setDispClassField("result");
		resultField.setValueClassField("result");
		resultField.setAllowCreate(true).setAllowUpdate(true);
		resultField.realType(com.belvalia.ccn.android.data.PunchResultEnum.class);

		CgField punchTimeField = page.newField("punchTime", CgField.Type.Hidden);
		punchTimeField.setDispClassField("punchTime");
		punchTimeField.setValueClassField("punchTime");
		punchTimeField.setAllowCreate(false).setAllowUpdate(false);
		punchTimeField.realType(java.util.Date.class);

		// reqPunchTime and the two break ranges stay creatable and updatable on every page that
		// declares them, unlike the punch's own recorded values.
		CgField reqPunchTimeField = page.newField("reqPunchTime", CgField.Type.Time);
		reqPunchTimeField.setDispClassField("reqPunchTime");
		reqPunchTimeField.setValueClassField("reqPunchTime");
		reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
		reqPunchTimeField.realType(java.util.Date.class);

		CgField breakDurationField = page.newField("breakDuration", CgField.Type.TimeRg);
		breakDurationField.setDispClassField("breakDuration");
		breakDurationField.setValueClassField("breakDuration");
		breakDurationField.setAllowCreate(true).setAllowUpdate(true);
		breakDurationField.realType(com.ralvovo.ama.data.DateRg.class);

		CgField reqBreakDurationField = page.newField("reqBreakDuration", CgField.Type.TimeRg);
		reqBreakDurationField.setDispClassField("reqBreakDuration");
		reqBreakDurationField.setValueClassField("reqBreakDuration");
		reqBreakDurationField.setAllowCreate(true).setAllowUpdate(true);
		reqBreakDurationField.realType(com.ralvovo.ama.data.DateRg.class);

		// flowState is Required yet neither creatable nor updatable, so its value can only come
		// from the loaded record, never from user input.
		CgField flowStateField = page.newField("flowState", CgField.Type.Hidden);
		flowStateField.setDispClassField("flowState");
		flowStateField.setValueClassField("flowState");
		flowStateField.setAllowCreate(false).setAllowUpdate(false);
		flowStateField.addValidationRule(new Required());
		flowStateField.realType(com.belvalia.ccn.android.data.PunchFlowStateFsm.class);

		CgField businessKeyField = page.newField("businessKey", CgField.Type.Hidden);
		businessKeyField.setDispClassField("businessKey");
		businessKeyField.setValueClassField("businessKey");
		businessKeyField.setAllowCreate(false).setAllowUpdate(false);
		businessKeyField.realType(String.class);

		CgField flowApplyTimeField = page.newField("flowApplyTime", CgField.Type.Hidden);
		flowApplyTimeField.setDispClassField("flowApplyTime");
		flowApplyTimeField.setValueClassField("flowApplyTime");
		flowApplyTimeField.setAllowCreate(true).setAllowUpdate(false);
		flowApplyTimeField.realType(java.util.Date.class);

		// setHasApi(true) marks a button whose navigation goes through an API call; the label
		// resource id follows the pattern ccn_<pageid lowercased>_label_<button>.
		CgButton viewButton = page.newButton("view");
		viewButton.setNextPageId("View111M3");
		viewButton.setNextFunctionCode("111M");
		viewButton.setHasApi(true);
		viewButton.setLabelResId("ccn_list111m2_label_view");
	}

	/**
	 * Detail page for one 111M request, opened from List111M2. It is an e-form, and it declares
	 * reqPunchPoint, which the list pages do not.
	 */
	protected void createView111M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View111M3");
		page.childPage(false);
		page.setEform(true);

		CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
		reqOidField.setDispClassField("reqOid");
		reqOidField.setValueClassField("reqOid");
		reqOidField.setAllowCreate(false).setAllowUpdate(false);
		reqOidField.addValidationRule(new Required());
		reqOidField.realType(Integer.class);

		CgField procNameField = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameField.setDispClassField("procNameL10n");
		procNameField.setValueClassField("procNameL10n");
		procNameField.setAllowCreate(true).setAllowUpdate(true);
		procNameField.realType(String.class);

		CgField sourceField = page.newField("source", CgField.Type.Text);
		sourceField.setDispClassField("source");
		sourceField.setValueClassField("source");
		sourceField.setAllowCreate(true).setAllowUpdate(true);
		sourceField.addValidationRule(new Required());
		sourceField.realType(com.belvalia.ccn.android.data.PunchSourceEnum.class);

		// Same field as on the list page but shown with Y6dDate instead of Hidden; only the widget
		// differs, the create/update rules match.
		CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDayField.setDispClassField("punchDay");
		punchDayField.setValueClassField("punchDay");
		punchDayField.setAllowCreate(true).setAllowUpdate(false);
		punchDayField.addValidationRule(new Required());
		punchDayField.realType(com.ralvovo.ama.data.CalDate.class);

		CgField punchDateField = page.newField("punchDate", CgField.Type.Hidden);
		punchDateField.setDispClassField("punchDate");
		punchDateField.setValueClassField("punchDate");
		punchDateField.setAllowCreate(false).setAllowUpdate(false);
		punchDateField.realType(java.util.Date.class);

		CgField typeField = page.newField("type", CgField.Type.Text);
		typeField.setDispClassField("type");
		typeField.setValueClassField("type");
		typeField.setAllowCreate(true).setAllowUpdate(false);
		typeField.addValidationRule(new Required());
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgField resultField = page.newField("result", CgField.Type.Text);
		resultField.setDispClassField("result");
		resultField.setValueClassField("result");
		resultField.setAllowCreate(true).setAllowUpdate(true);
		resultField.realType(com.belvalia.ccn.android.data.PunchResultEnum.class);

		CgField punchTimeField = page.newField("punchTime", CgField.Type.Time);
		punchTimeField.setDispClassField("punchTime");
		punchTimeField.setValueClassField("punchTime");
		punchTimeField.setAllowCreate(false).setAllowUpdate(false);
		punchTimeField.realType(java.util.Date.class);

		CgField reqPunchTimeField = page.newField("reqPunchTime", CgField.Type.Time);
		reqPunchTimeField.setDispClassField("reqPunchTime");
		reqPunchTimeField.setValueClassField("reqPunchTime");
		reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
		reqPunchTimeField.realType(java.util.Date.class);

		CgField breakDurationField = page.newField("breakDuration", CgField.Type.TimeRg);
		breakDurationField.setDispClassField("breakDuration");
		breakDurationField.setValueClassField("breakDuration");
		breakDurationField.setAllowCreate(true).setAllowUpdate(true);
		breakDurationField.realType(com.ralvovo.ama.data.DateRg.class);

		CgField reqBreakDurationField = page.newField("reqBreakDuration", CgField.Type.TimeRg);
		reqBreakDurationField.setDispClassField("reqBreakDuration");
		reqBreakDurationField.setValueClassField("reqBreakDuration");
		reqBreakDurationField.setAllowCreate(true).setAllowUpdate(true);
		reqBreakDurationField.realType(com.ralvovo.ama.data.DateRg.class);

		CgField reqPunchPointField = page.newField("reqPunchPoint", CgField.Type.TextArea);
		reqPunchPointField.setDispClassField("reqPunchPoint");
		reqPunchPointField.setValueClassField("reqPunchPoint");
		reqPunchPointField.setAllowCreate(true).setAllowUpdate(true);
		reqPunchPointField.realType(String.class);

		// Update, resubmit, cancel and export all call the API; resubmit and export return to this
		// same page, while update moves to Update111M4.
		CgButton updateButton = page.newButton("update");
		updateButton.setNextPageId("Update111M4");
		updateButton.setNextFunctionCode("111M");
		updateButton.setHasApi(true);
		updateButton.setLabelResId("ccn_view111m3_label_update");

		CgButton resubmitButton = page.newButton("resubmit");
		resubmitButton.setNextPageId("View111M3");
		resubmitButton.setNextFunctionCode("111M");
		resubmitButton.setHasApi(true);
		resubmitButton.setLabelResId("ccn_view111m3_label_resubmit");

		// Cancelling goes through ApiDialog111M31 rather than calling the API directly, so a sign
		// remark can be collected first.
		CgButton cancelReqButton = page.newButton("cancelReq");
		cancelReqButton.setNextPageId("ApiDialog111M31");
		cancelReqButton.setNextFunctionCode("111M");
		cancelReqButton.setHasApi(true);
		cancelReqButton.setLabelResId("ccn_view111m3_label_cancelReq");

		// share is the only button on this page without setHasApi, so it stays on View111M3 with
		// no server call.
		CgButton shareButton = page.newButton("share");
		shareButton.setNextPageId("View111M3");
		shareButton.setNextFunctionCode("111M");
		shareButton.setLabelResId("ccn_view111m3_label_share");

		CgButton export111P1Button = page.newButton("export111P1");
		export111P1Button.setNextPageId("View111M3");
		export111P1Button.setNextFunctionCode("111M");
		export111P1Button.setHasApi(true);
		export111P1Button.setLabelResId("ccn_view111m3_label_export111P1");
	}

	/**
	 * Edit form for a make-up request, bound to the "CcnPunchMakeUp" flow. Save types and assign
	 * types are both "NotSupport", so this page offers no draft save and no assignee choice.
	 */
	protected void createUpdate111M4(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Update, "Update111M4");
		page.childPage(false);
		page.setEform(true);
		page.setFlowCode("CcnPunchMakeUp");
		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		// punchDay and type are Required but locked for both create and update here, so they must
		// already be on the loaded record; only reqPunchTime can be edited.
		CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDayField.setDispClassField("punchDay");
		punchDayField.setValueClassField("punchDay");
		punchDayField.setAllowCreate(false).setAllowUpdate(false);
		punchDayField.addValidationRule(new Required());
		punchDayField.realType(com.ralvovo.ama.data.CalDate.class);

		CgField typeField = page.newField("type", CgField.Type.Menu);
		typeField.setDispClassField("type");
		typeField.setValueClassField("type");
		typeField.setAllowCreate(false).setAllowUpdate(false);
		typeField.addValidationRule(new Required());
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgField reqPunchTimeField = page.newField("reqPunchTime", CgField.Type.Time);
		reqPunchTimeField.setDispClassField("reqPunchTime");
		reqPunchTimeField.setValueClassField("reqPunchTime");
		reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
		reqPunchTimeField.realType(java.util.Date.class);

		// After a successful save the user lands on List111M2, not back on the view page.
		CgButton saveButton = page.newButton("save");
		saveButton.setNextPageId("List111M2");
		saveButton.setNextFunctionCode("111M");
		saveButton.setHasApi(true);
		saveButton.setLabelResId("ccn_update111m4_label_save");
	}

	/**
	 * Dialog opened by View111M3's cancelReq button; its own cancelReq button calls the API and
	 * returns to View111M3.
	 */
	protected void createApiDialog111M31(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.ApiDialog, "ApiDialog111M31");
		page.childPage(false);

		// Optional free-text remark; it has no Required rule, so an empty remark is accepted.
		CgField signRemarkField = page.newField("signRemark", CgField.Type.TextArea);
		signRemarkField.setDispClassField("signRemark");
		signRemarkField.setValueClassField("signRemark");
		signRemarkField.setAllowCreate(true).setAllowUpdate(true);
		signRemarkField.realType(String.class);

		CgButton cancelReqButton = page.newButton("cancelReq");
		cancelReqButton.setNextPageId("View111M3");
		cancelReqButton.setNextFunctionCode("111M");
		cancelReqButton.setHasApi(true);
		cancelReqButton.setLabelResId("ccn_apidialog111m31_label_cancelReq");
	}

	/**
	 * Search page for function 112M; its query button opens List112M2.
	 */
	protected void createQuery112M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query112M1");
		page.childPage(false);

		CgField typeField = page.newField("type", CgField.Type.Menu);
		typeField.setDispClassField("type");
		typeField.setValueClassField("type");
		typeField.setAllowCreate(true).setAllowUpdate(false);
		// The menu value is sent as "typeEq" with an Equal operator, so a search matches a single
		// punch type exactly, not a range.
		typeField.setRealFieldCode("typeEq");
		typeField.queryOper(QueryOperEnum.Equal);
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List112M2");
		queryButton.setNextFunctionCode("112M");
		queryButton.setHasApi(true);
		queryButton.setLabelResId("ccn_query112m1_label_query");
	}

	/**
	 * List page for 112M. It declares the same fields as List111M2, but flowState, businessKey and
	 * flowApplyTime are Text or Time here instead of Hidden, so rows also show workflow status and
	 * when the request was applied.
	 */
	protected void createList112M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List112M2");
		page.childPage(false);

		CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
		reqOidField.setDispClassField("reqOid");
		reqOidField.setValueClassField("reqOid");
		reqOidField.setAllowCreate(false).setAllowUpdate(false);
		reqOidField.addValidationRule(new Required());
		reqOidField.realType(Integer.class);

		CgField procNameField = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameField.setDispClassField("procNameL10n");
		procNameField.setValueClassField("procNameL10n");
		procNameField.setAllowCreate(true).setAllowUpdate(true);
		procNameField.realType(String.class);

		CgField sourceField = page.newField("source", CgField.Type.Text);
		sourceField.setDispClassField("source");
		sourceField.setValueClassField("source");
		sourceField.setAllowCreate(true).setAllowUpdate(true);
		sourceField.addValidationRule(new Required());
		sourceField.realType(com.belvalia.ccn.android.data.PunchSourceEnum.class);

		CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDayField.setDispClassField("punchDay");
		punchDayField.setValueClassField("punchDay");
		punchDayField.setAllowCreate(true).setAllowUpdate(false);
		punchDayField.addValidationRule(new Required());
		punchDayField.realType(com.ralvovo.ama.data.CalDate.class);

		CgField punchDateField = page.newField("punchDate", CgField.Type.Hidden);
		punchDateField.setDispClassField("punchDate");
		punchDateField.setValueClassField("punchDate");
		punchDateField.setAllowCreate(false).setAllowUpdate(false);
		punchDateField.realType(java.util.Date.class);

		CgField typeField = page.newField("type", CgField.Type.Text);
		typeField.setDispClassField("type");
		typeField.setValueClassField("type");
		typeField.setAllowCreate(true).setAllowUpdate(false);
		typeField.addValidationRule(new Required());
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgField resultField = page.newField("result", CgField.Type.Text);
		resultField.setDispClassField("result");
		resultField.setValueClassField("result");
		resultField.setAllowCreate(true).setAllowUpdate(true);
		resultField.realType(com.belvalia.ccn.android.data.PunchResultEnum.class);

		CgField punchTimeField = page.newField("punchTime", CgField.Type.Time);
		punchTimeField.setDispClassField("punchTime");
		punchTimeField.setValueClassField("punchTime");
		punchTimeField.setAllowCreate(false).setAllowUpdate(false);
		punchTimeField.realType(java.util.Date.class);

		CgField reqPunchTimeField = page.newField("reqPunchTime", CgField.Type.Time);
		reqPunchTimeField.setDispClassField("reqPunchTime");
		reqPunchTimeField.setValueClassField("reqPunchTime");
		reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
		reqPunchTimeField.realType(java.util.Date.class);

		CgField breakDurationField = page.newField("breakDuration", CgField.Type.TimeRg);
		breakDurationField.setDispClassField("breakDuration");
		breakDurationField.setValueClassField("breakDuration");
		breakDurationField.setAllowCreate(true).setAllowUpdate(true);
		breakDurationField.realType(com.ralvovo.ama.data.DateRg.class);

		CgField reqBreakDurationField = page.newField("reqBreakDuration", CgField.Type.TimeRg);
		reqBreakDurationField.setDispClassField("reqBreakDuration");
		reqBreakDurationField.setValueClassField("reqBreakDuration");
		reqBreakDurationField.setAllowCreate(true).setAllowUpdate(true);
		reqBreakDurationField.realType(com.ralvovo.ama.data.DateRg.class);

		CgField flowStateField = page.newField("flowState", CgField.Type.Text);
		flowStateField.setDispClassField("flowState");
		flowStateField.setValueClassField("flowState");
		flowStateField.setAllowCreate(false).setAllowUpdate(false);
		flowStateField.addValidationRule(new Required());
		flowStateField.realType(com.belvalia.ccn.android.data.PunchFlowStateFsm.class);

		CgField businessKeyField = page.newField("businessKey", CgField.Type.Text);
		businessKeyField.setDispClassField("businessKey");
		businessKeyField.setValueClassField("businessKey");
		businessKeyField.setAllowCreate(false).setAllowUpdate(false);
		businessKeyField.realType(String.class);

		CgField flowApplyTimeField = page.newField("flowApplyTime", CgField.Type.Time);
		flowApplyTimeField.setDispClassField("flowApplyTime");
		flowApplyTimeField.setValueClassField("flowApplyTime");
		flowApplyTimeField.setAllowCreate(true).setAllowUpdate(false);
		flowApplyTimeField.realType(java.util.Date.class);

		// Opens View112M3 under function 112M; that page is read-only apart from sharing.
		CgButton viewButton = page.newButton("view");
		viewButton.setNextPageId("View112M3");
		viewButton.setNextFunctionCode("112M");
		viewButton.setHasApi(true);
		viewButton.setLabelResId("ccn_list112m2_label_view");
	}

	/**
	 * Detail page for 112M. Its fields match View111M3, but it has no update, resubmit, cancel or
	 * export buttons, so the request cannot be changed from here.
	 */
	protected void createView112M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View112M3");
		page.childPage(false);
		page.setEform(true);

		CgField reqOidField = page.newField("reqOid", CgField.Type.Hidden);
		reqOidField.setDispClassField("reqOid");
		reqOidField.setValueClassField("reqOid");
		reqOidField.setAllowCreate(false).setAllowUpdate(false);
		reqOidField.addValidationRule(new Required());
		reqOidField.realType(Integer.class);

		CgField procNameField = page.newField("procNameL10n", CgField.Type.Hidden);
		procNameField.setDispClassField("procNameL10n");
		procNameField.setValueClassField("procNameL10n");
		procNameField.setAllowCreate(true).setAllowUpdate(true);
		procNameField.realType(String.class);

		CgField sourceField = page.newField("source", CgField.Type.Text);
		sourceField.setDispClassField("source");
		sourceField.setValueClassField("source");
		sourceField.setAllowCreate(true).setAllowUpdate(true);
		sourceField.addValidationRule(new Required());
		sourceField.realType(com.belvalia.ccn.android.data.PunchSourceEnum.class);

		CgField punchDayField = page.newField("punchDay", CgField.Type.Y6dDate);
		punchDayField.setDispClassField("punchDay");
		punchDayField.setValueClassField("punchDay");
		punchDayField.setAllowCreate(true).setAllowUpdate(false);
		punchDayField.addValidationRule(new Required());
		punchDayField.realType(com.ralvovo.ama.data.CalDate.class);

		CgField punchDateField = page.newField("punchDate", CgField.Type.Hidden);
		punchDateField.setDispClassField("punchDate");
		punchDateField.setValueClassField("punchDate");
		punchDateField.setAllowCreate(false).setAllowUpdate(false);
		punchDateField.realType(java.util.Date.class);

		CgField typeField = page.newField("type", CgField.Type.Text);
		typeField.setDispClassField("type");
		typeField.setValueClassField("type");
		typeField.setAllowCreate(true).setAllowUpdate(false);
		typeField.addValidationRule(new Required());
		typeField.realType(com.belvalia.ccn.android.data.PunchTypeEnum.class);

		CgField resultField = page.newField("result", CgField.Type.Text);
		resultField.setDispClassField("result");
		resultField.setValueClassField("result");
		resultField.setAllowCreate(true).setAllowUpdate(true);
		resultField.realType(com.belvalia.ccn.android.data.PunchResultEnum.class);

		CgField punchTimeField = page.newField("punchTime", CgField.Type.Time);
		punchTimeField.setDispClassField("punchTime");
		punchTimeField.setValueClassField("punchTime");
		punchTimeField.setAllowCreate(false).setAllowUpdate(false);
		punchTimeField.realType(java.util.Date.class);

		CgField reqPunchTimeField = page.newField("reqPunchTime", CgField.Type.Time);
		reqPunchTimeField.setDispClassField("reqPunchTime");
		reqPunchTimeField.setValueClassField("reqPunchTime");
		reqPunchTimeField.setAllowCreate(true).setAllowUpdate(true);
		reqPunchTimeField.realType(java.util.Date.class);

		CgField breakDurationField = page.newField("breakDuration", CgField.Type.TimeRg);
		breakDurationField.setDispClassField("breakDuration");
		breakDurationField.setValueClassField("breakDuration");
		breakDurationField.setAllowCreate(true).setAllowUpdate(true);
		breakDurationField.realType(com.ralvovo.ama.data.DateRg.class);

		CgField reqBreakDurationField = page.newField("reqBreakDuration", CgField.Type.TimeRg);
		reqBreakDurationField.setDispClassField("reqBreakDuration");
		reqBreakDurationField.setValueClassField("reqBreakDuration");
		reqBreakDurationField.setAllowCreate(true).setAllowUpdate(true);
		reqBreakDurationField.realType(com.ralvovo.ama.data.DateRg.class);

		CgField reqPunchPointField = page.newField("reqPunchPoint", CgField.Type.TextArea);
		reqPunchPointField.setDispClassField("reqPunchPoint");
		reqPunchPointField.setValueClassField("reqPunchPoint");
		reqPunchPointField.setAllowCreate(true).setAllowUpdate(true);
		reqPunchPointField.realType(String.class);

		CgButton shareButton = page.newButton("share");
		shareButton.setNextPageId("View112M3");
		shareButton.setNextFunctionCode("112M");
		shareButton.setLabelResId("ccn_view112m3_label_share");
	}

	/**
	 * Month search page for function 113M; its query button opens List113M2.
	 */
	protected void createQuery113M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query113M1");
		page.childPage(false);

		// Neither creatable nor updatable, but it still works as a query input; its value goes out
		// as "yyyymmEq" with an Equal match on the String form.
		CgField yyyymmField = page.newField("yyyymm", CgField.Type.Yyyymm);
		yyyymmField.setDispClassField("yyyymm");
		yyyymmField.setValueClassField("yyyymm");
		yyyymmField.setAllowCreate(false).setAllowUpdate(false);
		yyyymmField.setRealFieldCode("yyyymmEq");
		yyyymmField.queryOper(QueryOperEnum.Equal);
		yyyymmField.realType(String.class);

		CgButton queryButton = page.newButton("query");
		queryButton.setNextPageId("List113M2");
		queryButton.setNextFunctionCode("113M");
		queryButton.setHasApi(true);
		queryButton.setLabelResId("ccn_query113m1_label_query");
	}
}
