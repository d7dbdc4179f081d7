/*
 * Declares, as data, the pages of the app registered under the code "bdt". The constructor creates
 * four functions, and each function gets its pages from one builder method per page. Every page
 * builder follows the same recipe. It creates the page on its function, adds fields, and then adds
 * buttons. Each field gets a control type, display and value paths, create/update flags,
 * validation rules and a real Java type. Each button names the page id and function code it leads
 * to. Pages refer to one another only by string id, through button targets and ChildPage field
 * names, so each id written here must match the id passed to newPage elsewhere in this class.
 */
package com.belvalia.bdt.android.meta;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.belvalia.bdt.android.data.AssigneeTypeEnum;
import com.belvalia.bdt.android.data.MemberTypeEnum;
import com.belvalia.bdt.android.data.PrivacyEnum;
import com.belvalia.bdt.android.data.TaskStatusEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Subclass of CgApp whose work all happens in its constructor. It declares no fields, so every
 * builder method works only through the CgFunction it creates with newFunction or the one it
 * receives. The builders are protected, so a subclass can override a single page builder and keep
 * the rest of the wiring. Any such override runs during construction, before the subclass's own
 * field initialisers, so it must not read those fields.
 */
public class BDTApp extends CgApp {

    /**
     * Java requires the super("bdt") call to come first, so the app code is fixed before any
     * function exists. Every label resource id set later in this class starts with the prefix
     * "bdt_". The four create calls that follow each add one function, and within create650M the
     * pages are added in the order of its calls.
     */
    public BDTApp() {
        super("bdt");
        // 650M is built before TaskAssignee4BDT650M, yet four 650M pages already embed
        // "List650M30" as a ChildPage field. In this class that link is only the field name
        // string: nothing here looks the target page up while the field is being added.
        create650M();
        // This function holds only List650M30. That page is a child list embedded by four pages of
        // 650M, but it is registered under this separate function rather than under 650M.
        createTaskAssignee4BDT650M();
        // 651M gets exactly one page, a Custom page.
        create651M();
        // The last function in the sequence, built with no pages at all.
        create652M();
    }

	/**
	 * Creates function 650M and adds its seven pages: one query page, one top-level list, one view
	 * page, one create page, one update page and two child lists. List650M10 is embedded by
	 * Update650M5 and List650M20 by View650M3, both through the taskList path. Every button
	 * declared in this class sets the next function code "650M", so all button navigation in this
	 * file stays within this function.
	 */
	protected void create650M() {
		CgFunction function = newFunction("650M");
		createQuery650M1(function);
		createList650M2(function);
		createView650M3(function);
		createCreate650M4(function);
		createUpdate650M5(function);
		createList650M10(function);
		createList650M20(function);
	}

	/**
	 * A one-page function. Its only page, List650M30, is marked as a child page and has no
	 * buttons. No button in this class targets it. It appears only as a Containee ChildPage field
	 * in View650M3, Update650M5, List650M10 and List650M20, always bound to the taskAssigneeList
	 * path.
	 */
	protected void createTaskAssignee4BDT650M() {
		CgFunction function = newFunction("TaskAssignee4BDT650M");
		createList650M30(function);
	}    

    /**
     * Holds one Custom page, Custom651M1, which is declared with no fields and no buttons. The
     * function object is passed straight to that builder and is not kept.
     */
    protected void create651M() {
        CgFunction function = newFunction("651M");
        createCustom651M1(function);
    }

	/**
	 * The function is created by newFunction and then left without pages. Its return value is not
	 * stored, unlike the other three create methods, which hand the function on to their page
	 * builders.
	 */
	protected void create652M() {
		newFunction("652M");
	}
	
	/**
	 * Builds the search form of 650M. Its two fields act as criteria: each carries a real field
	 * code and a QueryOperEnum operator, which no other page in this class sets. Its two buttons
	 * lead to Create650M4 and to List650M2, the only top-level list in the function.
	 * childPage(false) marks it as a standalone page.
	 */
	protected void createQuery650M1(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Query, "Query650M1").childPage(false);
		{
			// On this page subject is a plain Text criterion without the Required rule that every
			// other page puts on subject. Its criterion name is changed to "subjectCt" and paired
			// with QueryOperEnum.Contain.
			CgField field = page.newField("subject", CgField.Type.Text).setDispClassField("subject").setValueClassField("subject");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.setRealFieldCode("subjectCt");
			// The "Ct" suffix of the subject criterion and the "Eq" suffix of the assignee
			// criterion below line up with the Contain and Equal operators set on each. If a code
			// is renamed, keep its operator consistent with it.
			field.queryOper(QueryOperEnum.Contain);
			field.realType(String.class);
		}
		{
			// The display and value paths differ here. The MemberSuggest control shows the nested
			// path assigneeUserMemberEbo.dispUserNickname, while the bound value is the numeric
			// assigneeUserOid. The criterion is renamed "assigneeUserOidEq" and uses
			// QueryOperEnum.Equal, so it compares whole oid values rather than parts of a name.
			CgField field = page.newField("assigneeUserOid", CgField.Type.MemberSuggest).setDispClassField("assigneeUserMemberEbo.dispUserNickname").setValueClassField("assigneeUserOid");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.setRealFieldCode("assigneeUserOidEq");
			// The Integer validation rule is written with its full package name because this file
			// also uses java.lang.Integer, as in Integer.class. Importing the validation class
			// would shadow java.lang.Integer and change the meaning of every Integer.class in this
			// file.
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.queryOper(QueryOperEnum.Equal);
			field.realType(Integer.class);
			// In this class setUserField(true) appears only on createUserOid, assigneeUserOid and
			// uid. No other field, counter or id sets it.
			field.setUserField(true);
		}
        {
            // Lets the user go from the search form straight to Create650M4 without listing first.
            // setHasApi(true) is set on every button in this class.
            CgButton button = page.newButton("create").setNextPageId("Create650M4").setNextFunctionCode("650M").setHasApi(true);
            button.setLabelResId("bdt_query650m1_label_create");
        }
		{
			// Targets List650M2, the one non-child List page of 650M. The labels follow the
			// pattern bdt_<page id in lower case>_label_<button name>.
			CgButton button = page.newButton("query").setNextPageId("List650M2").setNextFunctionCode("650M").setHasApi(true);
			button.setLabelResId("bdt_query650m1_label_query");
		}
	}

	/**
	 * The top-level list of 650M. Among its fields only subject (Text) and dueDate (Y6dDate) use a
	 * type other than Hidden. The others carry per-row data: counters, flags, ids, progress-state
	 * values and string lists. Its buttons open View650M3 or Update650M5 for one row, or run a
	 * batch delete that returns to this same page.
	 */
	protected void createList650M2(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List650M2").childPage(false);
		{
			CgField field = page.newField("subject", CgField.Type.Text).setDispClassField("subject").setValueClassField("subject");
			field.setAllowCreate(true).setAllowUpdate(true);
			// subject carries Required on every page that declares it except Query650M1, where it
			// is only an optional search criterion.
			field.addValidationRule(new Required());
			field.realType(String.class);
		}
		{
			// dueTime (Date, Hidden) and dueDate (CalDate, Y6dDate) are declared as a pair on
			// every page that has either of them. Both are allowed on create and update.
			// Query650M1 and List650M30 have neither.
			CgField field = page.newField("dueTime", CgField.Type.Hidden).setDispClassField("dueTime").setValueClassField("dueTime");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Date.class);
		}
        {
            CgField field = page.newField("dueDate", CgField.Type.Y6dDate).setDispClassField("dueDate").setValueClassField("dueDate");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(CalDate.class);
        }
		{
			// assigneeType and memberType travel together on each task page in this class: always
			// Hidden, always allowed on create and update, and typed with their own enum classes.
			CgField field = page.newField("assigneeType", CgField.Type.Hidden).setDispClassField("assigneeType").setValueClassField("assigneeType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(AssigneeTypeEnum.class);
		}
		{
			CgField field = page.newField("memberType", CgField.Type.Hidden).setDispClassField("memberType").setValueClassField("memberType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(MemberTypeEnum.class);
		}
		{
			// createUserOid has allowCreate and allowUpdate both false, as do createTime and
			// updateTime below. These three still carry a Required rule. The same flag and rule
			// pattern is repeated on View650M3, Update650M5 and List650M20.
			CgField field = page.newField("createUserOid", CgField.Type.Hidden).setDispClassField("createUserOid").setValueClassField("createUserOid");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
			field.setUserField(true);
		}
		{
			// Here assigneeUserOid is Hidden and displays the plain "assigneeUserOid" path. The
			// query, create, update and List650M10 pages instead use MemberSuggest with the
			// nickname path. The same Hidden form is used on View650M3 and List650M20.
			CgField field = page.newField("assigneeUserOid", CgField.Type.Hidden).setDispClassField("assigneeUserOid").setValueClassField("assigneeUserOid");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
			field.setUserField(true);
		}
		{
			CgField field = page.newField("createTime", CgField.Type.Hidden).setDispClassField("createTime").setValueClassField("createTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("updateTime", CgField.Type.Hidden).setDispClassField("updateTime").setValueClassField("updateTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Date.class);
		}
		{
			// Unlike createTime and updateTime, lastUpdateTime carries no Required rule. It is
			// also never writable, on this page or on the view and update pages.
			CgField field = page.newField("lastUpdateTime", CgField.Type.Hidden).setDispClassField("lastUpdateTime").setValueClassField("lastUpdateTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Date.class);
		}
		{
			// isLike and isComment are Boolean and have no Required rule. isRead, further down, is
			// Boolean with Required.
			CgField field = page.newField("isLike", CgField.Type.Hidden).setDispClassField("isLike").setValueClassField("isLike");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isComment", CgField.Type.Hidden).setDispClassField("isComment").setValueClassField("isComment");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Boolean.class);
		}
		{
			// likeCnt, commentCnt, readCnt and memberCnt each carry both Required and the Integer
			// rule and are allowed on create and update. The sub-task, attachment and url counters
			// after them have the Integer rule only and are never writable.
			CgField field = page.newField("likeCnt", CgField.Type.Hidden).setDispClassField("likeCnt").setValueClassField("likeCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("commentCnt", CgField.Type.Hidden).setDispClassField("commentCnt").setValueClassField("commentCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("readCnt", CgField.Type.Hidden).setDispClassField("readCnt").setValueClassField("readCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("isRead", CgField.Type.Hidden).setDispClassField("isRead").setValueClassField("isRead");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("memberCnt", CgField.Type.Hidden).setDispClassField("memberCnt").setValueClassField("memberCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			// completedSubTaskCnt and subTaskCnt are Hidden on this page. On View650M3 the same
			// two fields use Text.
			CgField field = page.newField("completedSubTaskCnt", CgField.Type.Hidden).setDispClassField("completedSubTaskCnt").setValueClassField("completedSubTaskCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("subTaskCnt", CgField.Type.Hidden).setDispClassField("subTaskCnt").setValueClassField("subTaskCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			// attachmentCnt and urlCnt also appear on both child lists, List650M10 and List650M20,
			// with the same read-only flags.
			CgField field = page.newField("attachmentCnt", CgField.Type.Hidden).setDispClassField("attachmentCnt").setValueClassField("attachmentCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("urlCnt", CgField.Type.Hidden).setDispClassField("urlCnt").setValueClassField("urlCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			// mainTask uses the create-only pattern: allowCreate true, allowUpdate false. In this
			// class the same pattern is used for taskStatus, mainTaskSubject, mainTaskOid,
			// taskOid, assigneeOid and uid. mainTask also carries Required on every page that
			// declares it.
			CgField field = page.newField("mainTask", CgField.Type.Hidden).setDispClassField("mainTask").setValueClassField("mainTask");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isCompleted", CgField.Type.Hidden).setDispClassField("isCompleted").setValueClassField("isCompleted");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isDiscarded", CgField.Type.Hidden).setDispClassField("isDiscarded").setValueClassField("isDiscarded");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("hasMemo", CgField.Type.Hidden).setDispClassField("hasMemo").setValueClassField("hasMemo");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			// taskStatus is Required and create-only on every page that declares it, including
			// List650M30. Create650M4 does not declare it.
			CgField field = page.newField("taskStatus", CgField.Type.Hidden).setDispClassField("taskStatus").setValueClassField("taskStatus");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(TaskStatusEnum.class);
		}
		{
			CgField field = page.newField("isAllCompleted", CgField.Type.Hidden).setDispClassField("isAllCompleted").setValueClassField("isAllCompleted");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("tid", CgField.Type.Hidden).setDispClassField("tid").setValueClassField("tid");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(String.class);
		}
		{
			// mainTaskCreator is an Integer-validated value that is never writable. It appears on
			// this page, View650M3 and Update650M5.
			CgField field = page.newField("mainTaskCreator", CgField.Type.Hidden).setDispClassField("mainTaskCreator").setValueClassField("mainTaskCreator");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			// mainTaskSubject is create-only. mainTaskItemSeq, just below, is writable on both
			// create and update.
			CgField field = page.newField("mainTaskSubject", CgField.Type.Hidden).setDispClassField("mainTaskSubject").setValueClassField("mainTaskSubject");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("mainTaskItemSeq", CgField.Type.Hidden).setDispClassField("mainTaskItemSeq").setValueClassField("mainTaskItemSeq");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			// itemId (String) and itemSeq (Integer-validated) are both read-only here. itemId
			// appears on every task page in this class. itemSeq appears on List650M2, View650M3
			// and Create650M4.
			CgField field = page.newField("itemId", CgField.Type.Hidden).setDispClassField("itemId").setValueClassField("itemId");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("itemSeq", CgField.Type.Hidden).setDispClassField("itemSeq").setValueClassField("itemSeq");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
        {
            // myPrgsStateValue and prgsStateClcList always appear as a pair, on List650M2,
            // View650M3, Update650M5, List650M10 and List650M20. Create650M4 declares neither.
            CgField field = page.newField("myPrgsStateValue", CgField.Type.Hidden).setDispClassField("myPrgsStateValue").setValueClassField("myPrgsStateValue");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }
        {
            CgField field = page.newField("prgsStateClcList", CgField.Type.Hidden).setDispClassField("prgsStateClcList").setValueClassField("prgsStateClcList");
            field.setAllowCreate(true).setAllowUpdate(true);
            // Java erases generic arguments, so List.class cannot express List<PrgsStateClcData>.
            // The anonymous TypeReference subclass, created by the trailing {}, captures the full
            // parameterized type, and getType() returns it as a java.lang.reflect.Type. Dropping
            // the braces would leave no subclass from which to read the type argument.
            field.realType(new TypeReference<List<PrgsStateClcData>>() {}.getType());
        }
		{
			CgField field = page.newField("assigneeList", CgField.Type.Hidden).setDispClassField("assigneeList").setValueClassField("assigneeList");
			field.setAllowCreate(false).setAllowUpdate(false);
			// The same TypeReference capture gives assigneeList and memberList the type
			// List<String>. Both are read-only on every page that declares them.
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
		{
			CgField field = page.newField("memberList", CgField.Type.Hidden).setDispClassField("memberList").setValueClassField("memberList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
		{
			// privacy is writable, while allowViewers (List<String>) and useLocalTime (Boolean)
			// are read-only. This trio appears on List650M2, View650M3, Create650M4 and
			// Update650M5, and not on either child list.
			CgField field = page.newField("privacy", CgField.Type.Hidden).setDispClassField("privacy").setValueClassField("privacy");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(PrivacyEnum.class);
		}
        {
            CgField field = page.newField("allowViewers", CgField.Type.Hidden).setDispClassField("allowViewers").setValueClassField("allowViewers");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(new TypeReference<List<String>>(){}.getType());
        }
        {
            CgField field = page.newField("useLocalTime", CgField.Type.Hidden).setDispClassField("useLocalTime").setValueClassField("useLocalTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(Boolean.class);
        }
		{
			// Opens View650M3. Like view and update here, it is not marked batch.
			CgButton button = page.newButton("view").setNextPageId("View650M3").setNextFunctionCode("650M").setHasApi(true);
			button.setLabelResId("bdt_list650m2_label_view");
		}
		{
			// Opens Update650M5. After a save there, the save button leads back to this list.
			CgButton button = page.newButton("update").setNextPageId("Update650M5").setNextFunctionCode("650M").setHasApi(true);
			button.setLabelResId("bdt_list650m2_label_update");
		}
		{
			// deleteBb returns to List650M2 itself and is this page's only batch button. In this
			// class every button whose name ends in "Bb" (deleteBb, createBb, completeTskBb,
			// resumeTskBb) calls setIsBatch(true), and no other button does.
			CgButton button = page.newButton("deleteBb").setNextPageId("List650M2").setNextFunctionCode("650M").setIsBatch(true).setHasApi(true);
			button.setLabelResId("bdt_list650m2_label_deleteBb");
		}
	}

	/**
	 * View page, with setEform(false) and no buttons. It repeats much of List650M2's field set and
	 * adds fields that list lacks: content, images, tenantName, mainTaskOid, mainItemId,
	 * previewUrlFiles, previewUrls, attFiles, pinTime and helpUrl. It ends with two ChildPage
	 * fields that embed List650M20 and List650M30.
	 */
	protected void createView650M3(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.View, "View650M3").childPage(false).setEform(false);
		{
			CgField field = page.newField("subject", CgField.Type.Text).setDispClassField("subject").setValueClassField("subject");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.realType(String.class);
		}
		{
			// content is Text here. Create650M4 and Update650M5 declare it as TextArea.
			CgField field = page.newField("content", CgField.Type.Text).setDispClassField("content").setValueClassField("content");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("dueTime", CgField.Type.Hidden).setDispClassField("dueTime").setValueClassField("dueTime");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Date.class);
		}
        {
            CgField field = page.newField("dueDate", CgField.Type.Y6dDate).setDispClassField("dueDate").setValueClassField("dueDate");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(CalDate.class);
        }
		{
			// images is Hidden on this page. Create650M4 and Update650M5 declare it with type
			// File, and all three keep T3FileSet as the real type.
			CgField field = page.newField("images", CgField.Type.Hidden).setDispClassField("images").setValueClassField("images");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(T3FileSet.class);
		}
		{
			CgField field = page.newField("assigneeType", CgField.Type.Hidden).setDispClassField("assigneeType").setValueClassField("assigneeType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(AssigneeTypeEnum.class);
		}
		{
			CgField field = page.newField("memberType", CgField.Type.Hidden).setDispClassField("memberType").setValueClassField("memberType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(MemberTypeEnum.class);
		}
		{
			CgField field = page.newField("createUserOid", CgField.Type.Hidden).setDispClassField("createUserOid").setValueClassField("createUserOid");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
			field.setUserField(true);
		}
		{
			CgField field = page.newField("assigneeUserOid", CgField.Type.Hidden).setDispClassField("assigneeUserOid").setValueClassField("assigneeUserOid");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
			field.setUserField(true);
		}
		{
			CgField field = page.newField("createTime", CgField.Type.Hidden).setDispClassField("createTime").setValueClassField("createTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("updateTime", CgField.Type.Hidden).setDispClassField("updateTime").setValueClassField("updateTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("lastUpdateTime", CgField.Type.Hidden).setDispClassField("lastUpdateTime").setValueClassField("lastUpdateTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("itemId", CgField.Type.Hidden).setDispClassField("itemId").setValueClassField("itemId");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("itemSeq", CgField.Type.Hidden).setDispClassField("itemSeq").setValueClassField("itemSeq");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			// tenantName appears only here and on List650M20, both times as a writable String.
			CgField field = page.newField("tenantName", CgField.Type.Hidden).setDispClassField("tenantName").setValueClassField("tenantName");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("isLike", CgField.Type.Hidden).setDispClassField("isLike").setValueClassField("isLike");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isComment", CgField.Type.Hidden).setDispClassField("isComment").setValueClassField("isComment");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("likeCnt", CgField.Type.Hidden).setDispClassField("likeCnt").setValueClassField("likeCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("commentCnt", CgField.Type.Hidden).setDispClassField("commentCnt").setValueClassField("commentCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("readCnt", CgField.Type.Hidden).setDispClassField("readCnt").setValueClassField("readCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("isRead", CgField.Type.Hidden).setDispClassField("isRead").setValueClassField("isRead");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("memberCnt", CgField.Type.Hidden).setDispClassField("memberCnt").setValueClassField("memberCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			// Text is used here for completedSubTaskCnt and subTaskCnt, where every other page
			// that declares them uses Hidden. The flags still block create and update.
			CgField field = page.newField("completedSubTaskCnt", CgField.Type.Text).setDispClassField("completedSubTaskCnt").setValueClassField("completedSubTaskCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("subTaskCnt", CgField.Type.Text).setDispClassField("subTaskCnt").setValueClassField("subTaskCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("mainTask", CgField.Type.Hidden).setDispClassField("mainTask").setValueClassField("mainTask");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isCompleted", CgField.Type.Hidden).setDispClassField("isCompleted").setValueClassField("isCompleted");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isDiscarded", CgField.Type.Hidden).setDispClassField("isDiscarded").setValueClassField("isDiscarded");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			// mainTaskOid is create-only and appears on this page and Update650M5. mainItemId,
			// next, is a read-only String found on no other page.
			CgField field = page.newField("mainTaskOid", CgField.Type.Hidden).setDispClassField("mainTaskOid").setValueClassField("mainTaskOid");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("mainItemId", CgField.Type.Hidden).setDispClassField("mainItemId").setValueClassField("mainItemId");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("taskStatus", CgField.Type.Hidden).setDispClassField("taskStatus").setValueClassField("taskStatus");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(TaskStatusEnum.class);
		}
		{
			CgField field = page.newField("isAllCompleted", CgField.Type.Hidden).setDispClassField("isAllCompleted").setValueClassField("isAllCompleted");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("tid", CgField.Type.Hidden).setDispClassField("tid").setValueClassField("tid");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("mainTaskCreator", CgField.Type.Hidden).setDispClassField("mainTaskCreator").setValueClassField("mainTaskCreator");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("mainTaskSubject", CgField.Type.Hidden).setDispClassField("mainTaskSubject").setValueClassField("mainTaskSubject");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("mainTaskItemSeq", CgField.Type.Hidden).setDispClassField("mainTaskItemSeq").setValueClassField("mainTaskItemSeq");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			// previewUrlFiles (T3FileSet), previewUrls (List<String> captured by TypeReference)
			// and attFiles (T3FileSet) form a trio that is also declared on Create650M4 and
			// Update650M5. All three are writable on create and update.
			CgField field = page.newField("previewUrlFiles", CgField.Type.Hidden).setDispClassField("previewUrlFiles").setValueClassField("previewUrlFiles");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(T3FileSet.class);

		}
		{
			CgField field = page.newField("previewUrls", CgField.Type.Hidden).setDispClassField("previewUrls").setValueClassField("previewUrls");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(new TypeReference<List<String> >() {}.getType());
		}
		{
			CgField field = page.newField("attFiles", CgField.Type.Hidden).setDispClassField("attFiles").setValueClassField("attFiles");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(T3FileSet.class);
		}
        {
            CgField field = page.newField("myPrgsStateValue", CgField.Type.Hidden).setDispClassField("myPrgsStateValue").setValueClassField("myPrgsStateValue");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }
        {
            CgField field = page.newField("prgsStateClcList", CgField.Type.Hidden).setDispClassField("prgsStateClcList").setValueClassField("prgsStateClcList");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(new TypeReference<List<PrgsStateClcData>>() {}.getType());
        }
		{
			CgField field = page.newField("assigneeList", CgField.Type.Hidden).setDispClassField("assigneeList").setValueClassField("assigneeList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
		{
			CgField field = page.newField("memberList", CgField.Type.Hidden).setDispClassField("memberList").setValueClassField("memberList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
        {
            // pinTime is a read-only Date, declared on this page, Create650M4 and Update650M5.
            CgField field = page.newField("pinTime", CgField.Type.Hidden).setDispClassField("pinTime").setValueClassField("pinTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(Date.class);
        }
        {
            // helpUrl is a writable String that no other page declares.
            CgField field = page.newField("helpUrl", CgField.Type.Hidden).setDispClassField("helpUrl").setValueClassField("helpUrl");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(String.class);
        }
		{
			CgField field = page.newField("privacy", CgField.Type.Hidden).setDispClassField("privacy").setValueClassField("privacy");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(PrivacyEnum.class);
		}
        {
            CgField field = page.newField("allowViewers", CgField.Type.Hidden).setDispClassField("allowViewers").setValueClassField("allowViewers");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(new TypeReference<List<String>>(){}.getType());
        }
        {
            CgField field = page.newField("useLocalTime", CgField.Type.Hidden).setDispClassField("useLocalTime").setValueClassField("useLocalTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(Boolean.class);
        }
		{
			// The field name "List650M20" is the id that createList650M20 passes to newPage.
			// Renaming either one without the other breaks the match. taskList is the path that
			// holds the embedded rows. Relation is used here, while Update650M5 embeds List650M10
			// under the same taskList path.
			CgField field = page.newField("List650M20", CgField.Type.ChildPage).setDispClassField("taskList").setValueClassField("taskList");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.setChildPageType(ChildPageType.Relation);
		}
		{
			// Embeds List650M30 as a Containee under taskAssigneeList. An identical field appears
			// on Update650M5, List650M10 and List650M20.
			CgField field = page.newField("List650M30", CgField.Type.ChildPage).setDispClassField("taskAssigneeList").setValueClassField("taskAssigneeList");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.setChildPageType(ChildPageType.Containee);
		}
	}

	/**
	 * Create page with eform turned off. Save-type and assign-type support are both set with the
	 * string "NotSupport", which the compiler cannot check. It declares no taskStatus,
	 * createUserOid, timestamps, counters or progress fields. Its single button saves and leads to
	 * List650M2.
	 */
	protected void createCreate650M4(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Create, "Create650M4").childPage(false).setEform(false).setSupportSaveType("NotSupport").setSupportAssignType("NotSupport");
		{
			// subject and content use TextArea on this page and on Update650M5. The other pages
			// that declare subject use Text, except List650M10.
			CgField field = page.newField("subject", CgField.Type.TextArea).setDispClassField("subject").setValueClassField("subject");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.realType(String.class);
		}
		{
			CgField field = page.newField("dueTime", CgField.Type.Hidden).setDispClassField("dueTime").setValueClassField("dueTime");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Date.class);
		}
        {
            CgField field = page.newField("dueDate", CgField.Type.Y6dDate).setDispClassField("dueDate").setValueClassField("dueDate");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(CalDate.class);
        }
		{
			CgField field = page.newField("content", CgField.Type.TextArea).setDispClassField("content").setValueClassField("content");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(String.class);
		}
		{
			// images is a File field here, so this page can take uploaded files into the T3FileSet
			// value.
			CgField field = page.newField("images", CgField.Type.File).setDispClassField("images").setValueClassField("images");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(T3FileSet.class);
		}
		{
			// The MemberSuggest form of assigneeUserOid: it shows the nickname path and holds the
			// oid. Unlike the query version, it sets no real field code or query operator.
			CgField field = page.newField("assigneeUserOid", CgField.Type.MemberSuggest).setDispClassField("assigneeUserMemberEbo.dispUserNickname").setValueClassField("assigneeUserOid");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
			field.setUserField(true);
		}
		{
			CgField field = page.newField("assigneeType", CgField.Type.Hidden).setDispClassField("assigneeType").setValueClassField("assigneeType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(AssigneeTypeEnum.class);
		}
		{
			CgField field = page.newField("memberType", CgField.Type.Hidden).setDispClassField("memberType").setValueClassField("memberType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(MemberTypeEnum.class);
		}
		{
			// mainTask is Required and create-only, so a value must be present when a task is
			// created through this page.
			CgField field = page.newField("mainTask", CgField.Type.Hidden).setDispClassField("mainTask").setValueClassField("mainTask");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("previewUrlFiles", CgField.Type.Hidden).setDispClassField("previewUrlFiles").setValueClassField("previewUrlFiles");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(T3FileSet.class);
		}
		{
			CgField field = page.newField("previewUrls", CgField.Type.Hidden).setDispClassField("previewUrls").setValueClassField("previewUrls");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(new TypeReference<List<String> >() {}.getType());
		}
		{
			CgField field = page.newField("attFiles", CgField.Type.Hidden).setDispClassField("attFiles").setValueClassField("attFiles");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(T3FileSet.class);
		}
		{
			CgField field = page.newField("assigneeList", CgField.Type.Hidden).setDispClassField("assigneeList").setValueClassField("assigneeList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
		{
			CgField field = page.newField("memberList", CgField.Type.Hidden).setDispClassField("memberList").setValueClassField("memberList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
		{
			// itemId and itemSeq are read-only even on the create page.
			CgField field = page.newField("itemId", CgField.Type.Hidden).setDispClassField("itemId").setValueClassField("itemId");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("itemSeq", CgField.Type.Hidden).setDispClassField("itemSeq").setValueClassField("itemSeq");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
        {
            CgField field = page.newField("pinTime", CgField.Type.Hidden).setDispClassField("pinTime").setValueClassField("pinTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(Date.class);
        }
		{
			CgField field = page.newField("privacy", CgField.Type.Hidden).setDispClassField("privacy").setValueClassField("privacy");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(PrivacyEnum.class);
		}
        {
            CgField field = page.newField("allowViewers", CgField.Type.Hidden).setDispClassField("allowViewers").setValueClassField("allowViewers");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(new TypeReference<List<String>>(){}.getType());
        }
        {
            CgField field = page.newField("useLocalTime", CgField.Type.Hidden).setDispClassField("useLocalTime").setValueClassField("useLocalTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(Boolean.class);
        }
		{
			// The only button on the create page. It leads to List650M2 rather than to a view of
			// the new record.
			CgButton button = page.newButton("save").setNextPageId("List650M2").setNextFunctionCode("650M").setHasApi(true);
			button.setLabelResId("bdt_create650m4_label_save");
		}
	}

	/**
	 * Update page with the same eform and "NotSupport" settings as Create650M4, but with the
	 * fuller field set of the list and view pages. It also adds attrChanged and passNotice. Its
	 * two ChildPage fields embed List650M10 (Relation) and List650M30 (Containee). Its save button
	 * leads to List650M2.
	 */
	protected void createUpdate650M5(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.Update, "Update650M5").childPage(false).setEform(false).setSupportSaveType("NotSupport").setSupportAssignType("NotSupport");
		{
			CgField field = page.newField("subject", CgField.Type.TextArea).setDispClassField("subject").setValueClassField("subject");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.realType(String.class);
		}
		{
			CgField field = page.newField("content", CgField.Type.TextArea).setDispClassField("content").setValueClassField("content");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("dueTime", CgField.Type.Hidden).setDispClassField("dueTime").setValueClassField("dueTime");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Date.class);
		}
        {
            CgField field = page.newField("dueDate", CgField.Type.Y6dDate).setDispClassField("dueDate").setValueClassField("dueDate");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(CalDate.class);
        }
		{
			CgField field = page.newField("images", CgField.Type.File).setDispClassField("images").setValueClassField("images");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(T3FileSet.class);
		}
		{
			CgField field = page.newField("assigneeType", CgField.Type.Hidden).setDispClassField("assigneeType").setValueClassField("assigneeType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(AssigneeTypeEnum.class);
		}
		{
			CgField field = page.newField("memberType", CgField.Type.Hidden).setDispClassField("memberType").setValueClassField("memberType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(MemberTypeEnum.class);
		}
		{
			CgField field = page.newField("createUserOid", CgField.Type.Hidden).setDispClassField("createUserOid").setValueClassField("createUserOid");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
			field.setUserField(true);
		}
		{
			// MemberSuggest again, as on Create650M4. Here the record's assignee can be changed
			// because allowUpdate is true.
			CgField field = page.newField("assigneeUserOid", CgField.Type.MemberSuggest).setDispClassField("assigneeUserMemberEbo.dispUserNickname").setValueClassField("assigneeUserOid");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
			field.setUserField(true);
		}
		{
			CgField field = page.newField("createTime", CgField.Type.Hidden).setDispClassField("createTime").setValueClassField("createTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("updateTime", CgField.Type.Hidden).setDispClassField("updateTime").setValueClassField("updateTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("lastUpdateTime", CgField.Type.Hidden).setDispClassField("lastUpdateTime").setValueClassField("lastUpdateTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("isLike", CgField.Type.Hidden).setDispClassField("isLike").setValueClassField("isLike");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isComment", CgField.Type.Hidden).setDispClassField("isComment").setValueClassField("isComment");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("likeCnt", CgField.Type.Hidden).setDispClassField("likeCnt").setValueClassField("likeCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("commentCnt", CgField.Type.Hidden).setDispClassField("commentCnt").setValueClassField("commentCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("readCnt", CgField.Type.Hidden).setDispClassField("readCnt").setValueClassField("readCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("isRead", CgField.Type.Hidden).setDispClassField("isRead").setValueClassField("isRead");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("memberCnt", CgField.Type.Hidden).setDispClassField("memberCnt").setValueClassField("memberCnt");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("completedSubTaskCnt", CgField.Type.Hidden).setDispClassField("completedSubTaskCnt").setValueClassField("completedSubTaskCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("subTaskCnt", CgField.Type.Hidden).setDispClassField("subTaskCnt").setValueClassField("subTaskCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("mainTask", CgField.Type.Hidden).setDispClassField("mainTask").setValueClassField("mainTask");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isCompleted", CgField.Type.Hidden).setDispClassField("isCompleted").setValueClassField("isCompleted");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isDiscarded", CgField.Type.Hidden).setDispClassField("isDiscarded").setValueClassField("isDiscarded");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			// mainTaskOid is create-only, so on this update page its flags leave it unchanged.
			CgField field = page.newField("mainTaskOid", CgField.Type.Hidden).setDispClassField("mainTaskOid").setValueClassField("mainTaskOid");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("taskStatus", CgField.Type.Hidden).setDispClassField("taskStatus").setValueClassField("taskStatus");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(TaskStatusEnum.class);
		}
		{
			CgField field = page.newField("isAllCompleted", CgField.Type.Hidden).setDispClassField("isAllCompleted").setValueClassField("isAllCompleted");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("tid", CgField.Type.Hidden).setDispClassField("tid").setValueClassField("tid");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("itemId", CgField.Type.Hidden).setDispClassField("itemId").setValueClassField("itemId");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("mainTaskCreator", CgField.Type.Hidden).setDispClassField("mainTaskCreator").setValueClassField("mainTaskCreator");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("previewUrlFiles", CgField.Type.Hidden).setDispClassField("previewUrlFiles").setValueClassField("previewUrlFiles");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(T3FileSet.class);
		}
		{
			CgField field = page.newField("previewUrls", CgField.Type.Hidden).setDispClassField("previewUrls").setValueClassField("previewUrls");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(new TypeReference<List<String> >() {}.getType());
		}
		{
			CgField field = page.newField("attFiles", CgField.Type.Hidden).setDispClassField("attFiles").setValueClassField("attFiles");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(T3FileSet.class);
		}
		{
			CgField field = page.newField("assigneeList", CgField.Type.Hidden).setDispClassField("assigneeList").setValueClassField("assigneeList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
		{
			CgField field = page.newField("memberList", CgField.Type.Hidden).setDispClassField("memberList").setValueClassField("memberList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
        {
            CgField field = page.newField("myPrgsStateValue", CgField.Type.Hidden).setDispClassField("myPrgsStateValue").setValueClassField("myPrgsStateValue");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }
        {
            CgField field = page.newField("prgsStateClcList", CgField.Type.Hidden).setDispClassField("prgsStateClcList").setValueClassField("prgsStateClcList");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(new TypeReference<List<PrgsStateClcData>>() {}.getType());
        }
        {
            // attrChanged is a Boolean that is never writable. passNotice is a writable Boolean.
            // No other page declares either of them.
            CgField field = page.newField("attrChanged", CgField.Type.Hidden).setDispClassField("attrChanged").setValueClassField("attrChanged");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(Boolean.class);
        }
        {
            CgField field = page.newField("passNotice", CgField.Type.Hidden).setDispClassField("passNotice").setValueClassField("passNotice");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(Boolean.class);
        }
        {
            CgField field = page.newField("pinTime", CgField.Type.Hidden).setDispClassField("pinTime").setValueClassField("pinTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(Date.class);
        }
		{
			CgField field = page.newField("privacy", CgField.Type.Hidden).setDispClassField("privacy").setValueClassField("privacy");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(PrivacyEnum.class);
		}
        {
            CgField field = page.newField("allowViewers", CgField.Type.Hidden).setDispClassField("allowViewers").setValueClassField("allowViewers");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(new TypeReference<List<String>>(){}.getType());
        }
        {
            CgField field = page.newField("useLocalTime", CgField.Type.Hidden).setDispClassField("useLocalTime").setValueClassField("useLocalTime");
            field.setAllowCreate(false).setAllowUpdate(false);
            field.realType(Boolean.class);
        }
		{
			// Embeds List650M10 under taskList as a Relation. View650M3 binds taskList to
			// List650M20 instead.
			CgField field = page.newField("List650M10", CgField.Type.ChildPage).setDispClassField("taskList").setValueClassField("taskList");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.setChildPageType(ChildPageType.Relation);
		}
		{
			CgField field = page.newField("List650M30", CgField.Type.ChildPage).setDispClassField("taskAssigneeList").setValueClassField("taskAssigneeList");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.setChildPageType(ChildPageType.Containee);
		}
		{
			// Like the create page's save button, this one leads back to List650M2.
			CgButton button = page.newButton("save").setNextPageId("List650M2").setNextFunctionCode("650M").setHasApi(true);
			button.setLabelResId("bdt_update650m5_label_save");
		}
	}

	/**
	 * Child list (childPage(true)) embedded by Update650M5. It has its own nested ChildPage for
	 * List650M30, so pages nest two levels: Update650M5, then List650M10, then List650M30. subject
	 * is TextArea, and assigneeUserOid is MemberSuggest. It lacks createUserOid, timestamps,
	 * tenantName and isDiscarded, which List650M20 declares.
	 */
	protected void createList650M10(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List650M10").childPage(true);
		{
			CgField field = page.newField("subject", CgField.Type.TextArea).setDispClassField("subject").setValueClassField("subject");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.realType(String.class);
		}
		{
			CgField field = page.newField("dueTime", CgField.Type.Hidden).setDispClassField("dueTime").setValueClassField("dueTime");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Date.class);
		}
        {
            CgField field = page.newField("dueDate", CgField.Type.Y6dDate).setDispClassField("dueDate").setValueClassField("dueDate");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(CalDate.class);
        }
		{
			CgField field = page.newField("assigneeType", CgField.Type.Hidden).setDispClassField("assigneeType").setValueClassField("assigneeType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(AssigneeTypeEnum.class);
		}
		{
			CgField field = page.newField("memberType", CgField.Type.Hidden).setDispClassField("memberType").setValueClassField("memberType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(MemberTypeEnum.class);
		}
		{
			// This child list uses MemberSuggest for the assignee. The other child list,
			// List650M20, keeps it Hidden.
			CgField field = page.newField("assigneeUserOid", CgField.Type.MemberSuggest).setDispClassField("assigneeUserMemberEbo.dispUserNickname").setValueClassField("assigneeUserOid");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
			field.setUserField(true);
		}
		{
			CgField field = page.newField("attachmentCnt", CgField.Type.Hidden).setDispClassField("attachmentCnt").setValueClassField("attachmentCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("urlCnt", CgField.Type.Hidden).setDispClassField("urlCnt").setValueClassField("urlCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("mainTask", CgField.Type.Hidden).setDispClassField("mainTask").setValueClassField("mainTask");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isCompleted", CgField.Type.Hidden).setDispClassField("isCompleted").setValueClassField("isCompleted");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			// hasMemo is a read-only Boolean declared on List650M2, List650M10 and List650M20.
			CgField field = page.newField("hasMemo", CgField.Type.Hidden).setDispClassField("hasMemo").setValueClassField("hasMemo");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("taskStatus", CgField.Type.Hidden).setDispClassField("taskStatus").setValueClassField("taskStatus");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(TaskStatusEnum.class);
		}
		{
			CgField field = page.newField("itemId", CgField.Type.Hidden).setDispClassField("itemId").setValueClassField("itemId");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(String.class);
		}
        {
            CgField field = page.newField("myPrgsStateValue", CgField.Type.Hidden).setDispClassField("myPrgsStateValue").setValueClassField("myPrgsStateValue");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }
        {
            CgField field = page.newField("prgsStateClcList", CgField.Type.Hidden).setDispClassField("prgsStateClcList").setValueClassField("prgsStateClcList");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(new TypeReference<List<PrgsStateClcData>>() {}.getType());
        }
		{
			CgField field = page.newField("assigneeList", CgField.Type.Hidden).setDispClassField("assigneeList").setValueClassField("assigneeList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
		{
			CgField field = page.newField("memberList", CgField.Type.Hidden).setDispClassField("memberList").setValueClassField("memberList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
		{
			// Nested Containee embedding of List650M30, with the same taskAssigneeList path used
			// by the top-level pages.
			CgField field = page.newField("List650M30", CgField.Type.ChildPage).setDispClassField("taskAssigneeList").setValueClassField("taskAssigneeList");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.setChildPageType(ChildPageType.Containee);
		}
		{
			// createBb is a batch button that leads to Create650M4. It is the only button in the
			// class that opens the create page from a child list.
			CgButton button = page.newButton("createBb").setNextPageId("Create650M4").setNextFunctionCode("650M").setIsBatch(true).setHasApi(true);
			button.setLabelResId("bdt_list650m10_label_createBb");
		}
		{
			// delete is not batch. It leads to the top-level List650M2 rather than back to
			// Update650M5, which embeds this list.
			CgButton button = page.newButton("delete").setNextPageId("List650M2").setNextFunctionCode("650M").setHasApi(true);
			button.setLabelResId("bdt_list650m10_label_delete");
		}
	}

	/**
	 * Child list embedded by View650M3 under taskList. subject is Text and assigneeUserOid is
	 * Hidden. It adds createUserOid, updateTime, createTime, tenantName and isDiscarded to the
	 * List650M10 field set. Its two batch buttons both return to this same page.
	 */
	protected void createList650M20(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List650M20").childPage(true);
		{
			CgField field = page.newField("subject", CgField.Type.Text).setDispClassField("subject").setValueClassField("subject");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new Required());
			field.realType(String.class);
		}
		{
			CgField field = page.newField("dueTime", CgField.Type.Hidden).setDispClassField("dueTime").setValueClassField("dueTime");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(Date.class);
		}
        {
            CgField field = page.newField("dueDate", CgField.Type.Y6dDate).setDispClassField("dueDate").setValueClassField("dueDate");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(CalDate.class);
        }
		{
			CgField field = page.newField("assigneeType", CgField.Type.Hidden).setDispClassField("assigneeType").setValueClassField("assigneeType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(AssigneeTypeEnum.class);
		}
		{
			CgField field = page.newField("memberType", CgField.Type.Hidden).setDispClassField("memberType").setValueClassField("memberType");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(MemberTypeEnum.class);
		}
		{
			CgField field = page.newField("assigneeUserOid", CgField.Type.Hidden).setDispClassField("assigneeUserOid").setValueClassField("assigneeUserOid");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
			field.setUserField(true);
		}
		{
			CgField field = page.newField("createUserOid", CgField.Type.Hidden).setDispClassField("createUserOid").setValueClassField("createUserOid");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
			field.setUserField(true);
		}
		{
			// updateTime is declared before createTime here, the reverse of the other pages. Both
			// are Required and read-only.
			CgField field = page.newField("updateTime", CgField.Type.Hidden).setDispClassField("updateTime").setValueClassField("updateTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("createTime", CgField.Type.Hidden).setDispClassField("createTime").setValueClassField("createTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("tenantName", CgField.Type.Hidden).setDispClassField("tenantName").setValueClassField("tenantName");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.realType(String.class);
		}
		{
			CgField field = page.newField("attachmentCnt", CgField.Type.Hidden).setDispClassField("attachmentCnt").setValueClassField("attachmentCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("urlCnt", CgField.Type.Hidden).setDispClassField("urlCnt").setValueClassField("urlCnt");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("mainTask", CgField.Type.Hidden).setDispClassField("mainTask").setValueClassField("mainTask");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isCompleted", CgField.Type.Hidden).setDispClassField("isCompleted").setValueClassField("isCompleted");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("isDiscarded", CgField.Type.Hidden).setDispClassField("isDiscarded").setValueClassField("isDiscarded");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("hasMemo", CgField.Type.Hidden).setDispClassField("hasMemo").setValueClassField("hasMemo");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Boolean.class);
		}
		{
			CgField field = page.newField("taskStatus", CgField.Type.Hidden).setDispClassField("taskStatus").setValueClassField("taskStatus");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(TaskStatusEnum.class);
		}
		{
			CgField field = page.newField("itemId", CgField.Type.Hidden).setDispClassField("itemId").setValueClassField("itemId");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(String.class);
		}
        {
            CgField field = page.newField("myPrgsStateValue", CgField.Type.Hidden).setDispClassField("myPrgsStateValue").setValueClassField("myPrgsStateValue");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.addValidationRule(new com.belvalia.codegen.validation.Integer());
            field.realType(Integer.class);
        }
        {
            CgField field = page.newField("prgsStateClcList", CgField.Type.Hidden).setDispClassField("prgsStateClcList").setValueClassField("prgsStateClcList");
            field.setAllowCreate(true).setAllowUpdate(true);
            field.realType(new TypeReference<List<PrgsStateClcData>>() {}.getType());
        }
		{
			CgField field = page.newField("assigneeList", CgField.Type.Hidden).setDispClassField("assigneeList").setValueClassField("assigneeList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
		{
			CgField field = page.newField("memberList", CgField.Type.Hidden).setDispClassField("memberList").setValueClassField("memberList");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(new TypeReference<List<String>>(){}.getType());
		}
		{
			// Each row of this list again embeds List650M30 as a Containee under taskAssigneeList.
			CgField field = page.newField("List650M30", CgField.Type.ChildPage).setDispClassField("taskAssigneeList").setValueClassField("taskAssigneeList");
			field.setAllowCreate(true).setAllowUpdate(true);
			field.setChildPageType(ChildPageType.Containee);
		}
		{
			// completeTskBb and resumeTskBb are batch buttons that both target List650M20 itself,
			// so after either action the user stays on this list.
			CgButton button = page.newButton("completeTskBb").setNextPageId("List650M20").setNextFunctionCode("650M").setIsBatch(true).setHasApi(true);
			button.setLabelResId("bdt_list650m20_label_completeTskBb");
		}
		{
			CgButton button = page.newButton("resumeTskBb").setNextPageId("List650M20").setNextFunctionCode("650M").setIsBatch(true).setHasApi(true);
			button.setLabelResId("bdt_list650m20_label_resumeTskBb");
		}
	}

	/**
	 * Child list whose rows are bound through taskAssigneeList on the four pages that embed it. It
	 * has seven fields and no buttons. taskOid, taskStatus, assigneeOid and uid are create-only.
	 * completedTime, updateTime and createTime are never writable.
	 */
	protected void createList650M30(CgFunction function) {
		CgPage page = function.newPage(CgPage.Type.List, "List650M30").childPage(true);
		{
			// taskOid is Required and create-only. It carries no Integer validation rule, even
			// though its real type is Integer.
			CgField field = page.newField("taskOid", CgField.Type.Hidden).setDispClassField("taskOid").setValueClassField("taskOid");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Integer.class);
		}
		{
			CgField field = page.newField("taskStatus", CgField.Type.Hidden).setDispClassField("taskStatus").setValueClassField("taskStatus");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(TaskStatusEnum.class);
		}
		{
			// assigneeOid is create-only and Integer-validated, and it is not marked as a user
			// field.
			CgField field = page.newField("assigneeOid", CgField.Type.Hidden).setDispClassField("assigneeOid").setValueClassField("assigneeOid");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.addValidationRule(new com.belvalia.codegen.validation.Integer());
			field.realType(Integer.class);
		}
		{
			// uid is the only user field in this class typed as String. createUserOid and
			// assigneeUserOid are Integer.
			CgField field = page.newField("uid", CgField.Type.Hidden).setDispClassField("uid").setValueClassField("uid");
			field.setAllowCreate(true).setAllowUpdate(false);
			field.realType(String.class);
			field.setUserField(true);
		}
		{
			// completedTime has no Required rule. updateTime and createTime below both carry one.
			CgField field = page.newField("completedTime", CgField.Type.Hidden).setDispClassField("completedTime").setValueClassField("completedTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("updateTime", CgField.Type.Hidden).setDispClassField("updateTime").setValueClassField("updateTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Date.class);
		}
		{
			CgField field = page.newField("createTime", CgField.Type.Hidden).setDispClassField("createTime").setValueClassField("createTime");
			field.setAllowCreate(false).setAllowUpdate(false);
			field.addValidationRule(new Required());
			field.realType(Date.class);
		}
	}

    /**
     * The CgPage returned by newPage is discarded after childPage(false). No fields or buttons are
     * added, so this Custom page is declared by its id and type alone.
     */
    protected void createCustom651M1(CgFunction function) {
        function.newPage(CgPage.Type.Custom, "Custom651M1").childPage(false);
    }

}
