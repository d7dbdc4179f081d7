/*
 * Builds code-generation metadata for one function, "100M", made of five pages: a query page, a
 * list page, a view page, a create page and an update page. Each page gets a set of fields and a
 * set of buttons. Each field gets display and value bindings, create and update flags, validation
 * rules and a real Java type. Each button names the page it leads to by id and function code. The
 * constructor runs the whole build, and pages link to one another only through those id strings,
 * so the ids must match exactly.
 */
package com.belvalia.fms.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;

/**
 * Has no fields of its own. Everything it defines is held by the objects returned from the
 * inherited newFunction and the page and field factory calls, and all of it is built during
 * construction.
 */
public class FMSApp extends CgApp {

	public FMSApp() {
		// The app code "fms" also appears as the prefix of every button label resource id below,
		// such as fms_query100m1_label_query.
		super("fms");
		// This is an overridable protected method called from the constructor. A subclass override
		// runs before that subclass's own field initializers, so overrides must not rely on
		// subclass fields.
		create100M();
	}

	/**
	 * Creates the single function "100M" and passes the same object to every page builder. Every
	 * button in this class sets next function code "100M", so navigation never leaves this
	 * function.
	 */
	protected void create100M()	{
		CgFunction function = newFunction("100M");

		// Pages are built in the order Query, List, View, Create, Update. Buttons on earlier pages
		// name later pages, for example query leads to List100M2 before that page is built.
		// Because the link is only a string, renaming a page id means updating every matching
		// setNextPageId call.
		createQuery100M1(function);
		createList100M2(function);
		createView100M3(function);
		createCreate100M4(function);
		createUpdate100M5(function);

	}

	/**
	 * The search form has two criteria fields and two buttons. Like every page here, it is marked
	 * as not a child page.
	 */
	protected void createQuery100M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query100M1");

		page.childPage(false);

		CgField field = null;
		CgButton button = null;

		// This is the only field in the class whose display binding differs from its value
		// binding. The suggest widget shows the creator's nickname through
		// createUserMemberEbo.dispUserNickname but submits the raw createUserOid.
		field = page.newField("createUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("createUserMemberEbo.dispUserNickname");
		field.setValueClassField("createUserOid");
    // The field is usable only as a search criterion, so both create and update are switched off.
    field.setAllowCreate(false).setAllowUpdate(false);

		// The real field code suffix matches the query operator: "Eq" goes with
		// QueryOperEnum.Equal here, and "Ct" goes with QueryOperEnum.Contain on subject below. A
		// new criterion should keep that pairing.
		field.setRealFieldCode("createUserOidEq");
    // Every field in this class that carries the Integer rule also declares realType
    // Integer.class. That keeps the validation and the target type in step.
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.queryOper(QueryOperEnum.Equal);
    field.realType(Integer.class);
    // setUserField(true) appears only on createUserOid, and it is set on every page that declares
    // that field.
    field.setUserField(true);

		// On this page subject has no Required rule, unlike on the other four pages, so the search
		// can run with it left blank.
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
    field.setAllowCreate(true).setAllowUpdate(true);

		field.setRealFieldCode("subjectCt");
    field.queryOper(QueryOperEnum.Contain);
    field.realType(String.class);

		// Every button in the class sets hasApi to true. Label ids follow the pattern fms_<page id
		// lowercased>_label_<button name>. For this button that gives Query100M1 plus query, which
		// becomes fms_query100m1_label_query.
		button = page.newButton("query");
		button.setNextPageId("List100M2");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_query100m1_label_query");

		// This button skips the list and goes straight to the create form.
		button = page.newButton("create");
		button.setNextPageId("Create100M4");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_query100m1_label_create");


	}

	/**
	 * Declares the list columns: 20 fields in total. The view page repeats this set and adds
	 * helpUrl. The create and update pages use smaller subsets.
	 */
	protected void createList100M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List100M2");

		page.childPage(false);

		CgField field = null;
		CgButton button = null;

		// Required and String-typed. The same rule set is repeated for subject on the view, create
		// and update pages.
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.realType(String.class);

		// Read-only with no validation. The create and update flags are off on every page that has
		// ext.
		field = page.newField("ext", CgField.Type.Text);
		field.setDispClassField("ext");
		field.setValueClassField("ext");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(String.class);

		field = page.newField("content", CgField.Type.Text);
		field.setDispClassField("content");
		field.setValueClassField("content");
    field.setAllowCreate(true).setAllowUpdate(true);

    field.realType(String.class);

		// This is the only File-type field. It is bound to T3File, is Required, and can be set on
		// create and on update.
		field = page.newField("storage", CgField.Type.File);
		field.setDispClassField("storage");
		field.setValueClassField("storage");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.realType(T3File.class);

		// Shown as Text but typed as Integer with both Required and Integer rules. It is
		// read-only, so the value comes from the record rather than from user input.
		field = page.newField("length", CgField.Type.Text);
		field.setDispClassField("length");
		field.setValueClassField("length");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

		// Here the creator id is Hidden. Only the query page exposes it, as a MemberSuggest with a
		// nickname display.
		field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);
    field.setUserField(true);

		// createTime, updateTime and lastUpdateTime are all Text fields typed as Date and all
		// read-only. Of the three, only lastUpdateTime carries Required.
		field = page.newField("createTime", CgField.Type.Text);
		field.setDispClassField("createTime");
		field.setValueClassField("createTime");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(Date.class);

		field = page.newField("updateTime", CgField.Type.Text);
		field.setDispClassField("updateTime");
		field.setValueClassField("updateTime");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(Date.class);

		field = page.newField("lastUpdateTime", CgField.Type.Text);
		field.setDispClassField("lastUpdateTime");
		field.setValueClassField("lastUpdateTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());

    field.realType(Date.class);

		// pinTime is a Hidden, read-only Date. The view and update pages declare it too, but the
		// create page does not.
		field = page.newField("pinTime", CgField.Type.Hidden);
		field.setDispClassField("pinTime");
		field.setValueClassField("pinTime");
		field.setAllowCreate(false).setAllowUpdate(false);

		field.realType(Date.class);

		// itemId (String) and itemSeq (Integer) are Hidden and read-only. itemSeq is the only one
		// of the pair with a type rule.
		field = page.newField("itemId", CgField.Type.Hidden);
		field.setDispClassField("itemId");
		field.setValueClassField("itemId");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(String.class);

		field = page.newField("itemSeq", CgField.Type.Hidden);
		field.setDispClassField("itemSeq");
		field.setValueClassField("itemSeq");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

		// tid is Hidden yet writable. The writable Hidden fields in the class are tid, helpUrl and
		// passNotice; all other Hidden fields have create and update off.
		field = page.newField("tid", CgField.Type.Hidden);
		field.setDispClassField("tid");
		field.setValueClassField("tid");
    field.setAllowCreate(true).setAllowUpdate(true);

    field.realType(String.class);

		// The next fields come as flag and counter pairs: isLike/likeCnt, isComment/commentCnt and
		// isRead/readCnt, plus memberCnt. Each flag is a Required Boolean with no type rule. Each
		// counter is Required plus Integer.
		field = page.newField("isLike", CgField.Type.Text);
		field.setDispClassField("isLike");
		field.setValueClassField("isLike");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.realType(Boolean.class);

		// The counter is writable like its flag, so both values of the pair can be submitted
		// together.
		field = page.newField("likeCnt", CgField.Type.Text);
		field.setDispClassField("likeCnt");
		field.setValueClassField("likeCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

		field = page.newField("isComment", CgField.Type.Text);
		field.setDispClassField("isComment");
		field.setValueClassField("isComment");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.realType(Boolean.class);

		field = page.newField("commentCnt", CgField.Type.Text);
		field.setDispClassField("commentCnt");
		field.setValueClassField("commentCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = page.newField("isRead", CgField.Type.Text);
		field.setDispClassField("isRead");
		field.setValueClassField("isRead");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.realType(Boolean.class);

		field = page.newField("readCnt", CgField.Type.Text);
		field.setDispClassField("readCnt");
		field.setValueClassField("readCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		// memberCnt has no matching flag. It follows the same Required plus Integer pattern as the
		// other counters.
		field = page.newField("memberCnt", CgField.Type.Text);
		field.setDispClassField("memberCnt");
		field.setValueClassField("memberCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		// Opens the detail page for the chosen row.
		button = page.newButton("view");
		button.setNextPageId("View100M3");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_list100m2_label_view");

		// Goes from the list straight to the edit form, skipping the detail page.
		button = page.newButton("update");
		button.setNextPageId("Update100M5");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_list100m2_label_update");

		// Delete targets List100M2, the page it sits on, so after the call the user stays on the
		// list.
		button = page.newButton("delete");
		button.setNextPageId("List100M2");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_list100m2_label_delete");


	}

	/**
	 * Same field set as the list page plus helpUrl. setEform(false) is also set on the create and
	 * update pages, but not on the query or list pages.
	 */
	protected void createView100M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View100M3");

		page.childPage(false);
		page.setEform(false);

		CgField field = null;
		CgButton button = null;

		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.realType(String.class);

		field = page.newField("ext", CgField.Type.Text);
		field.setDispClassField("ext");
		field.setValueClassField("ext");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(String.class);

		field = page.newField("content", CgField.Type.Text);
		field.setDispClassField("content");
		field.setValueClassField("content");
    field.setAllowCreate(true).setAllowUpdate(true);

    field.realType(String.class);

		field = page.newField("storage", CgField.Type.File);
		field.setDispClassField("storage");
		field.setValueClassField("storage");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.realType(T3File.class);

		field = page.newField("length", CgField.Type.Text);
		field.setDispClassField("length");
		field.setValueClassField("length");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

		field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);
    field.setUserField(true);

		field = page.newField("createTime", CgField.Type.Text);
		field.setDispClassField("createTime");
		field.setValueClassField("createTime");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(Date.class);

		field = page.newField("updateTime", CgField.Type.Text);
		field.setDispClassField("updateTime");
		field.setValueClassField("updateTime");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(Date.class);

		field = page.newField("lastUpdateTime", CgField.Type.Text);
		field.setDispClassField("lastUpdateTime");
		field.setValueClassField("lastUpdateTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());

    field.realType(Date.class);

		field = page.newField("pinTime", CgField.Type.Hidden);
		field.setDispClassField("pinTime");
		field.setValueClassField("pinTime");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(Date.class);

		field = page.newField("itemId", CgField.Type.Hidden);
		field.setDispClassField("itemId");
		field.setValueClassField("itemId");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(String.class);

		field = page.newField("itemSeq", CgField.Type.Hidden);
		field.setDispClassField("itemSeq");
		field.setValueClassField("itemSeq");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

		field = page.newField("tid", CgField.Type.Hidden);
		field.setDispClassField("tid");
		field.setValueClassField("tid");
    field.setAllowCreate(true).setAllowUpdate(true);

    field.realType(String.class);

		// helpUrl is declared only on this page. It is a writable Hidden String.
		field = page.newField("helpUrl", CgField.Type.Hidden);
		field.setDispClassField("helpUrl");
		field.setValueClassField("helpUrl");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(String.class);

		// The same flag and counter pairs as on the list page, with the same Required and Integer
		// rules.
		field = page.newField("isLike", CgField.Type.Text);
		field.setDispClassField("isLike");
		field.setValueClassField("isLike");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.realType(Boolean.class);

		field = page.newField("likeCnt", CgField.Type.Text);
		field.setDispClassField("likeCnt");
		field.setValueClassField("likeCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = page.newField("isComment", CgField.Type.Text);
		field.setDispClassField("isComment");
		field.setValueClassField("isComment");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.realType(Boolean.class);

		field = page.newField("commentCnt", CgField.Type.Text);
		field.setDispClassField("commentCnt");
		field.setValueClassField("commentCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = page.newField("isRead", CgField.Type.Text);
		field.setDispClassField("isRead");
		field.setValueClassField("isRead");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.realType(Boolean.class);

		field = page.newField("readCnt", CgField.Type.Text);
		field.setDispClassField("readCnt");
		field.setValueClassField("readCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		field = page.newField("memberCnt", CgField.Type.Text);
		field.setDispClassField("memberCnt");
		field.setValueClassField("memberCnt");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new com.belvalia.codegen.validation.Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);

		// Leads to the edit form for the record being viewed.
		button = page.newButton("update");
		button.setNextPageId("Update100M5");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_view100m3_label_update");

		// Like the list page's delete, this returns to List100M2. Here that means leaving the view
		// page, because the record is gone.
		button = page.newButton("delete");
		button.setNextPageId("List100M2");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_view100m3_label_delete");

		// Report and help both target View100M3 itself, so the user stays on this page after the
		// call.
		button = page.newButton("report");
		button.setNextPageId("View100M3");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_view100m3_label_report");

		button = page.newButton("help");
		button.setNextPageId("View100M3");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_view100m3_label_help");

	}

	/**
	 * The create form has 12 fields. Compared with the list page it leaves out pinTime and all
	 * seven flag and counter fields.
	 */
	protected void createCreate100M4(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Create, "Create100M4");

		page.childPage(false);

		page.setEform(false);
		// Save type and assign type are both given the string "NotSupport". The update page sets
		// the same two values.
		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField field = null;
		CgButton button = null;

		// Of these fields, only subject, content, storage and tid have create switched on. The
		// rest are shown or carried but not entered by the user.
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.realType(String.class);

		field = page.newField("ext", CgField.Type.Text);
		field.setDispClassField("ext");
		field.setValueClassField("ext");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(String.class);

		field = page.newField("content", CgField.Type.Text);
		field.setDispClassField("content");
		field.setValueClassField("content");
    field.setAllowCreate(true).setAllowUpdate(true);

    field.realType(String.class);

		field = page.newField("storage", CgField.Type.File);
		field.setDispClassField("storage");
		field.setValueClassField("storage");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.realType(T3File.class);

		field = page.newField("length", CgField.Type.Text);
		field.setDispClassField("length");
		field.setValueClassField("length");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

		// The creator id is a Required Integer with both edit flags off, so its value has to be
		// filled in outside this form's user input.
		field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);
    field.setUserField(true);

		field = page.newField("createTime", CgField.Type.Text);
		field.setDispClassField("createTime");
		field.setValueClassField("createTime");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(Date.class);

		field = page.newField("updateTime", CgField.Type.Text);
		field.setDispClassField("updateTime");
		field.setValueClassField("updateTime");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(Date.class);

		field = page.newField("lastUpdateTime", CgField.Type.Text);
		field.setDispClassField("lastUpdateTime");
		field.setValueClassField("lastUpdateTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());

    field.realType(Date.class);

		field = page.newField("itemId", CgField.Type.Hidden);
		field.setDispClassField("itemId");
		field.setValueClassField("itemId");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(String.class);

		// itemSeq appears here but not on the update page. It is kept for create and dropped for
		// update.
		field = page.newField("itemSeq", CgField.Type.Hidden);
		field.setDispClassField("itemSeq");
		field.setValueClassField("itemSeq");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

		field = page.newField("tid", CgField.Type.Hidden);
		field.setDispClassField("tid");
		field.setValueClassField("tid");
    field.setAllowCreate(true).setAllowUpdate(true);

    field.realType(String.class);

		// After saving, the user returns to the list page rather than to the view page.
		button = page.newButton("save");
		button.setNextPageId("List100M2");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_create100m4_label_save");

	}

	/**
	 * The update form has 13 fields. It matches the create form minus itemSeq, plus pinTime and
	 * passNotice.
	 */
	protected void createUpdate100M5(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Update, "Update100M5");

		// This page uses the same three page flags as the create page: not a child page, no eform,
		// and "NotSupport" for save type and assign type.
		page.childPage(false);
		page.setEform(false);
		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");

		CgField field = null;
		CgButton button = null;

		// subject keeps Required on update, so an edit cannot clear it.
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.realType(String.class);

		field = page.newField("ext", CgField.Type.Text);
		field.setDispClassField("ext");
		field.setValueClassField("ext");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(String.class);

		field = page.newField("content", CgField.Type.Text);
		field.setDispClassField("content");
		field.setValueClassField("content");
    field.setAllowCreate(true).setAllowUpdate(true);

    field.realType(String.class);

		// storage stays Required here too, so an update must still carry a file value.
		field = page.newField("storage", CgField.Type.File);
		field.setDispClassField("storage");
		field.setValueClassField("storage");
    field.setAllowCreate(true).setAllowUpdate(true);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.realType(T3File.class);

		field = page.newField("length", CgField.Type.Text);
		field.setDispClassField("length");
		field.setValueClassField("length");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);

		// The creator id keeps the Required and Integer rules even though it cannot be edited.
		field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());
    field.addValidationRule(new com.belvalia.codegen.validation.Integer());
    field.realType(Integer.class);
    field.setUserField(true);

		field = page.newField("createTime", CgField.Type.Text);
		field.setDispClassField("createTime");
		field.setValueClassField("createTime");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(Date.class);

		field = page.newField("updateTime", CgField.Type.Text);
		field.setDispClassField("updateTime");
		field.setValueClassField("updateTime");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(Date.class);

		field = page.newField("lastUpdateTime", CgField.Type.Text);
		field.setDispClassField("lastUpdateTime");
		field.setValueClassField("lastUpdateTime");
    field.setAllowCreate(false).setAllowUpdate(false);
    field.addValidationRule(new com.belvalia.codegen.validation.Required());

    field.realType(Date.class);

		// pinTime is present for update but was not declared on the create page.
		field = page.newField("pinTime", CgField.Type.Hidden);
		field.setDispClassField("pinTime");
		field.setValueClassField("pinTime");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(Date.class);

		field = page.newField("itemId", CgField.Type.Hidden);
		field.setDispClassField("itemId");
		field.setValueClassField("itemId");
    field.setAllowCreate(false).setAllowUpdate(false);

    field.realType(String.class);

		// tid stays writable on update, just as on create.
		field = page.newField("tid", CgField.Type.Hidden);
		field.setDispClassField("tid");
		field.setValueClassField("tid");
    field.setAllowCreate(true).setAllowUpdate(true);

    field.realType(String.class);

		// passNotice is declared only on this page. It is a writable Hidden Boolean with no
		// Required rule, so it may be left unset.
		field = page.newField("passNotice", CgField.Type.Hidden);
		field.setDispClassField("passNotice");
		field.setValueClassField("passNotice");
		field.setAllowCreate(true).setAllowUpdate(true);

		field.realType(Boolean.class);

		// Like the create page's save, this returns to the list page.
		button = page.newButton("save");
		button.setNextPageId("List100M2");
		button.setNextFunctionCode("100M");
		button.setHasApi(true);
		button.setLabelResId("fms_update100m5_label_save");

	}

}
