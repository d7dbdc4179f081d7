/*
 * Builds a static description of an expense app named "ers" out of functions, pages, fields and
 * buttons. The constructor creates each CgFunction through newFunction and hands it to helper
 * builders, which add pages with f.newPage and then add fields and buttons to each page. Pages
 * find one another only through string literals: a button names its next page id and function
 * code, and a ChildPage field names a grid page id that a separate function creates. Every
 * argument is a literal or a class literal, so keeping those strings matched is the main rule when
 * editing. An attribute such as expenseId or totalAmount keeps the same create and update flags
 * and the same real type on each page that shows it.
 */
package com.belvalia.ers.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Money;
import com.belvalia.codegen.validation.Required;
import com.belvalia.ers.android.data.AssignTypeEnum;
import com.belvalia.ers.android.data.CategoryEnum;
import com.belvalia.ers.android.data.CurrencyEnum;
import com.belvalia.ers.android.data.ExpenseStateFsm;
import com.belvalia.ers.android.data.SaveTypeEnum;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.Y6dRg;

import java.util.Date;

/**
 * Subclass of CgApp that does all of its work in the constructor and declares no fields of its
 * own. Every builder is protected, so a subclass can override one page without copying the rest.
 * No builder returns a value: each one acts only on the CgFunction it receives, or on one it
 * creates through newFunction.
 */
public class ERSApp extends CgApp {
	public ERSApp() {
		// The app code passed up here matches the "ers_" prefix of every label resource id set
		// below, for example ers_query101m1_label_query. If only one of them changes, the two
		// drift apart.
		super("ers");
		
		// Each main builder, such as create101M, creates one function and fills it. The
		// ExpenseItem4ERS and ExpenseFlowLog4ERS calls create separate functions that hold only
		// grid pages. The item grids are named by id in the ChildPage fields of the main
		// function's pages. Call order does not follow navigation: Query101M1's button already
		// names List101M2 before createList101M2 runs, because the link is only a string at that
		// point.
		create101M();
		createExpenseItem4ERS101M();
		create102M();
		createExpenseFlowLog4ERS102M();
		createExpenseItem4ERS102M();
		create103M();
		createExpenseItem4ERS103M();
		create109M();
		create121M();
		createExpenseFlowLog4ERS121M();
		createExpenseItem4ERS121M();
		create122M();
		createExpenseItem4ERS122M();
		create141M();
		createExpenseFlowLog4ERS141M();
		createExpenseItem4ERS141M();
		create142M();
		createExpenseFlowLog4ERS142M();
		createExpenseItem4ERS142M();
		create143M();
		createExpenseFlowLog4ERS143M();
		createExpenseItem4ERS143M();
	}
	
	/**
	 * Creates function 101M and gives it a query, list, view, create and update page. Every button
	 * inside these pages sets function code 101M, the same literal passed to newFunction here.
	 * Renaming the function therefore means editing each setNextFunctionCode call as well as this
	 * line.
	 */
	protected void create101M() {
		CgFunction f = this.newFunction("101M");
		createQuery101M1(f);
		createList101M2(f);
		createView101M3(f);
		createCreate101M4(f);
		createUpdate101M5(f);
	}

	/**
	 * Holds two grids over the same five item attributes. Grid101M11 is named by the ChildPage
	 * field of View101M3 and has no buttons. Grid101M12 is named by Create101M4 and Update101M5
	 * and adds createBb and delete buttons. The grids are created under this function, yet their
	 * buttons set function code 101M, not ExpenseItem4ERS101M.
	 */
	protected void createExpenseItem4ERS101M() {
		CgFunction f = this.newFunction("ExpenseItem4ERS101M");
		createGrid101M11(f);
		createGrid101M12(f);
	}

	/**
	 * Creates eight pages for 102M: the same five-page chain as 101M, plus Update102M6 and two
	 * ApiDialog pages. Update102M6 is opened by View102M3's copyExpense button. The dialogs are
	 * opened by its cancelExpense and withdrawExpense buttons.
	 */
	protected void create102M() {
		CgFunction f = this.newFunction("102M");
		createQuery102M1(f);
		createList102M2(f);
		createView102M3(f);
		createCreate102M4(f);
		createUpdate102M5(f);
		createUpdate102M6(f);
		createApiDialog102M31(f);
		createApiDialog102M32(f);
	}

	/**
	 * Holds a single grid, Grid102M21. Each of its fields has both create and update turned off,
	 * and it has no buttons.
	 */
	protected void createExpenseFlowLog4ERS102M() {
		CgFunction f = this.newFunction("ExpenseFlowLog4ERS102M");
		createGrid102M21(f);
	}

	/**
	 * Mirrors the 101M item grids. Grid102M11 is named by View102M3. Grid102M12, which has
	 * buttons, is named by Create102M4, Update102M5 and Update102M6.
	 */
	protected void createExpenseItem4ERS102M() {
		CgFunction f = this.newFunction("ExpenseItem4ERS102M");
		createGrid102M11(f);
		createGrid102M12(f);
	}

	/**
	 * Gives 103M only query, list and view pages. No button in this function leads to a create or
	 * update page, and the view's single button is share.
	 */
	protected void create103M() {
		CgFunction f = this.newFunction("103M");
		createQuery103M1(f);
		createList103M2(f);
		createView103M3(f);
	}

	/**
	 * Holds the one item grid Grid103M11, which View103M3 embeds. Like the other M11 grids it has
	 * no buttons.
	 */
	protected void createExpenseItem4ERS103M() {
		CgFunction f = this.newFunction("ExpenseItem4ERS103M");
		createGrid103M11(f);
	}

	/**
	 * Function 109M gets one Custom page; createCustom109M1 adds no fields or buttons to it.
	 */
	protected void create109M() {
		CgFunction f = this.newFunction("109M");
		createCustom109M1(f);
	}

	/**
	 * Builds 121M from a query, list and view page, two update pages and two dialogs. View121M3
	 * opens ApiDialog121M20 for approveExpense, ApiDialog121M21 for rejectExpense and Update121M5
	 * for escalateExpenseExtEntry. List121M2 also carries the batch buttons flowApproveBb and
	 * flowRejectBb.
	 */
	protected void create121M() {
		CgFunction f = this.newFunction("121M");
		createQuery121M1(f);
		createList121M2(f);
		createView121M3(f);
		createUpdate121M4(f);
		createUpdate121M5(f);
		createApiDialog121M20(f);
		createApiDialog121M21(f);
	}

	/**
	 * Holds grid Grid121M15, which has the same four read-only fields as Grid102M21. Only the page
	 * id suffix differs: 15 here rather than 21.
	 */
	protected void createExpenseFlowLog4ERS121M() {
		CgFunction f = this.newFunction("ExpenseFlowLog4ERS121M");
		createGrid121M15(f);
	}

	/**
	 * Grid121M11 is the item grid that View121M3 names. Neither update page in 121M holds a
	 * ChildPage field, so this function gets no grid with buttons.
	 */
	protected void createExpenseItem4ERS121M() {
		CgFunction f = this.newFunction("ExpenseItem4ERS121M");
		createGrid121M11(f);
	}

	/**
	 * Builds 122M from a query, list and view page and one dialog. View122M3's payExpense button
	 * opens ApiDialog122M20. List122M2 offers payExpenseBb as a batch button that stays on the
	 * list.
	 */
	protected void create122M() {
		CgFunction f = this.newFunction("122M");
		createQuery122M1(f);
		createList122M2(f);
		createView122M3(f);
		createApiDialog122M20(f);
	}

	/**
	 * Item grid for View122M3. It has the standard five item fields and no buttons.
	 */
	protected void createExpenseItem4ERS122M() {
		CgFunction f = this.newFunction("ExpenseItem4ERS122M");
		createGrid122M11(f);
	}

	/**
	 * Builds a read-only chain for 141M: query, list, then view. No button here leads to a create
	 * or update page.
	 */
	protected void create141M() {
		CgFunction f = this.newFunction("141M");
		createQuery141M1(f);
		createList141M2(f);
		createView141M3(f);
	}

	/**
	 * Holds Grid141M21, which has the same four read-only fields as the flow log grid of 102M.
	 */
	protected void createExpenseFlowLog4ERS141M() {
		CgFunction f = this.newFunction("ExpenseFlowLog4ERS141M");
		createGrid141M21(f);
	}

	/**
	 * Item grid for View141M3, built the same way as Grid103M11.
	 */
	protected void createExpenseItem4ERS141M() {
		CgFunction f = this.newFunction("ExpenseItem4ERS141M");
		createGrid141M11(f);
	}

	/**
	 * Same read-only three-page shape as 141M, with ids and function code 142M. Its query page
	 * adds creator, department and date range filters that Query141M1 does not have.
	 */
	protected void create142M() {
		CgFunction f = this.newFunction("142M");
		createQuery142M1(f);
		createList142M2(f);
		createView142M3(f);
	}

	/**
	 * Holds Grid142M21, a copy of the 141M flow log grid under the 142M ids.
	 */
	protected void createExpenseFlowLog4ERS142M() {
		CgFunction f = this.newFunction("ExpenseFlowLog4ERS142M");
		createGrid142M21(f);
	}

	/**
	 * Item grid Grid142M11, which View142M3 embeds.
	 */
	protected void createExpenseItem4ERS142M() {
		CgFunction f = this.newFunction("ExpenseItem4ERS142M");
		createGrid142M11(f);
	}

	/**
	 * Same shape as 142M with the 143M ids. Query143M1, List143M2 and View143M3 match their 142M
	 * pages field for field.
	 */
	protected void create143M() {
		CgFunction f = this.newFunction("143M");
		createQuery143M1(f);
		createList143M2(f);
		createView143M3(f);
	}

	/**
	 * Holds Grid143M21, the 143M copy of the four-column flow log grid.
	 */
	protected void createExpenseFlowLog4ERS143M() {
		CgFunction f = this.newFunction("ExpenseFlowLog4ERS143M");
		createGrid143M21(f);
	}

	/**
	 * Item grid Grid143M11, named by View143M3's ChildPage field.
	 */
	protected void createExpenseItem4ERS143M() {
		CgFunction f = this.newFunction("ExpenseItem4ERS143M");
		createGrid143M11(f);
	}

	/**
	 * Search form for 101M with two text filters, expenseId and subject, both matched with
	 * QueryOperEnum.Contain. Its single query button opens List101M2. The page is created through
	 * f.newPage, so calling this with a different function would put the page there while its
	 * button still names 101M.
	 */
	protected void createQuery101M1(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Query,"Query101M1");
		// Only the Grid pages in this class pass true here. Every query, list, view, create,
		// update, dialog and custom page passes false.
		page.childPage(false);
		CgField field = page.newField("expenseId", CgField.Type.Text);
		// Display and value point at the same attribute. The two differ only on Suggest and
		// MemberSuggest fields; for example, empOid on Query121M1 displays employeeEbo.name but
		// stores empOid.
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		// The two flags chain because setAllowCreate returns an object with setAllowUpdate.
		// expenseId is creatable but not updatable on every page that has it, this search form
		// included.
		field.setAllowCreate(true).setAllowUpdate(false);
		// Each real field code is the attribute name plus a suffix that pairs with the operator
		// set next. Ct goes with Contain, Eq with Equal and Rg with Range, as in stateEq and
		// totalDateRangeRg on Query102M1. A new filter should keep the same pairing.
		field.setRealFieldCode("expenseIdCt");
		field.queryOper(QueryOperEnum.Contain);
		// realType takes a Java class, separate from the CgField.Type passed to newField. Even
		// Hidden fields carry one, such as Date for createTime.
		field.realType(String.class);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("subjectCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		// Name, next page id, function code and label id are set one by one. The label id is
		// "ers_", then the lower-cased page id, then "_label_", then the button name: query on
		// Query101M1 gives ers_query101m1_label_query.
		CgButton button = page.newButton("query");
		button.setNextPageId("List101M2");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("ers_query101m1_label_query");
	}


	/**
	 * Result list for 101M. The visible fields are subject, totalAmount and totalDateRange, and
	 * createTime and expenseId are added as Hidden. Each row leads to View101M3 through view and
	 * to Update101M5 through update.
	 */
	protected void createList101M2(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.List,"List101M2");
		page.childPage(false);
		CgField field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		// Every non-query page that has subject attaches Required to it, lists included. The query
		// pages never do, so a search can leave subject empty.
		field.addValidationRule(new Required());
		field.realType(String.class);
		// totalAmount is never creatable or updatable, yet it still carries Required and the Money
		// rule on every page that has it.
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		// Written fully qualified because the simple name Money already refers to the imported
		// validation rule used just above. The data class and the rule share that simple name.
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		// createTime appears only in List101M2 and View101M3, as a Hidden Date field with both
		// flags off. The 102M and later lists carry state and applyTime instead.
		field = page.newField("createTime", CgField.Type.Hidden);
		field.setDispClassField("createTime");
		field.setValueClassField("createTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(Date.class);
		// On this list expenseId is Hidden but Required. On Query101M1 it is a visible Text filter
		// with no rule.
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		// view and update both call setHasApi(true) and stay inside function 101M. Their target
		// ids are built by createView101M3 and createUpdate101M5.
		CgButton button = page.newButton("view");
		button.setNextPageId("View101M3");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("ers_list101m2_label_view");
		button = page.newButton("update");
		button.setNextPageId("Update101M5");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("ers_list101m2_label_update");
	}

	/**
	 * Detail page for one 101M expense. subject is a TextArea and currency a Menu, and the
	 * ChildPage field Grid101M11 embeds the item grid. Its four buttons lead to Update101M5, back
	 * to List101M2 after delete or submitExpense, and back to this page for share.
	 */
	protected void createView101M3(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.View,"View101M3");
		page.childPage(false);
		// setEform(true) is set on every view, create and update page in this class except
		// Update121M4, which passes false.
		page.setEform(true);
		CgField field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		// currency is a Menu backed by CurrencyEnum and is Required wherever it appears. No list
		// or query page includes it.
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		// The field name is the page id of a grid created in function ExpenseItem4ERS101M, not an
		// attribute. Display and value both name expenseItemList, and no realType is set on
		// ChildPage fields. Renaming the grid page means renaming this field too.
		field = page.newField("Grid101M11", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		// Containee is the ChildPage type given to each embedded item grid in this class.
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("createTime", CgField.Type.Hidden);
		field.setDispClassField("createTime");
		field.setValueClassField("createTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(Date.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		CgButton button = page.newButton("update");
		button.setNextPageId("Update101M5");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("ers_view101m3_label_update");
		// delete and submitExpense both leave this view for List101M2 rather than staying on the
		// record.
		button = page.newButton("delete");
		button.setNextPageId("List101M2");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("ers_view101m3_label_delete");
		button = page.newButton("submitExpense");
		button.setNextPageId("List101M2");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("ers_view101m3_label_submitExpense");
		// Every other button in this class calls setHasApi(true), but share never calls setHasApi,
		// so it keeps whatever default CgButton has. Its next page is this same view.
		button = page.newButton("share");
		button.setNextPageId("View101M3");
		button.setNextFunctionCode("101M");
		button.setLabelResId("ers_view101m3_label_share");
	}

	/**
	 * Entry form for a new 101M expense. It ties the page to flow code ErsExpense and marks save
	 * type and assign type as Support. Besides the visible subject, currency, totalAmount and the
	 * item grid, it adds hidden state, saveType, assignType and signEmpOid. Its only button, save,
	 * goes to List101M2.
	 */
	protected void createCreate101M4(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Create,"Create101M4");
		page.childPage(false);
		page.setEform(true);
		// The flow code, the two Support strings and the four hidden fields below appear together
		// on each 101M and 102M create or update page. Update121M5 also uses ErsExpense but passes
		// NotSupport for save type and has none of those hidden fields.
		page.setFlowCode("ErsExpense");
		page.setSupportSaveType("Support");
		page.setSupportAssignType("Support");
		CgField field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		// Create and update pages hold totalDateRange as Hidden, while list and view pages show it
		// with the Y6dRg widget. The real type is Y6dRg in both cases.
		field = page.newField("totalDateRange", CgField.Type.Hidden);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		// These forms embed Grid101M12, the grid with createBb and delete buttons, rather than the
		// button-less Grid101M11 that the view uses.
		field = page.newField("Grid101M12", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		// state is Required, yet both of its flags are off on every page, so no form in this class
		// takes it as input. Its real type is the ExpenseStateFsm class.
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		// saveType (SaveTypeEnum) and assignType (AssignTypeEnum) are both creatable and
		// updatable. They pair with the setSupportSaveType and setSupportAssignType calls made on
		// this page.
		field = page.newField("saveType", CgField.Type.Hidden);
		field.setDispClassField("saveType");
		field.setValueClassField("saveType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(SaveTypeEnum.class);
		field = page.newField("assignType", CgField.Type.Hidden);
		field.setDispClassField("assignType");
		field.setValueClassField("assignType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(AssignTypeEnum.class);
		// signEmpOid is an Integer kept Hidden here. Update121M4 shows the same attribute as a
		// Suggest that displays signEmployeeEbo.name.
		field = page.newField("signEmpOid", CgField.Type.Hidden);
		field.setDispClassField("signEmpOid");
		field.setValueClassField("signEmpOid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Integer.class);
		// save goes back to List101M2, not to a view of the record just created.
		CgButton button = page.newButton("save");
		button.setNextPageId("List101M2");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("ers_create101m4_label_save");
	}

	/**
	 * Same fields, flow code and support settings as Create101M4; only the page type, page id and
	 * label id differ. When a field is added to one of the two forms, keep the other in step.
	 */
	protected void createUpdate101M5(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Update,"Update101M5");
		page.childPage(false);
		page.setEform(true);
		page.setFlowCode("ErsExpense");
		page.setSupportSaveType("Support");
		page.setSupportAssignType("Support");
		CgField field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Hidden);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("Grid101M12", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("saveType", CgField.Type.Hidden);
		field.setDispClassField("saveType");
		field.setValueClassField("saveType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(SaveTypeEnum.class);
		field = page.newField("assignType", CgField.Type.Hidden);
		field.setDispClassField("assignType");
		field.setValueClassField("assignType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(AssignTypeEnum.class);
		field = page.newField("signEmpOid", CgField.Type.Hidden);
		field.setDispClassField("signEmpOid");
		field.setValueClassField("signEmpOid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Integer.class);
		// Only the page id part of the label id changes between the two forms:
		// ers_update101m5_label_save here against ers_create101m4_label_save.
		CgButton button = page.newButton("save");
		button.setNextPageId("List101M2");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("ers_update101m5_label_save");
	}

	/**
	 * Item grid shown inside View101M3. It has category, expenseType, amount, dateRange and descr,
	 * all creatable and updatable, and no buttons. The same five fields, with the same flags and
	 * rules, recur in each Grid M11 and M12 builder in this class.
	 */
	protected void createGrid101M11(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid101M11");
		page.childPage(true);
		// category is Hidden with CategoryEnum as its real type. expenseType is the visible Menu,
		// and its real type is ExtEnum.
		CgField field = page.newField("category", CgField.Type.Hidden);
		field.setDispClassField("category");
		field.setValueClassField("category");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(CategoryEnum.class);
		field = page.newField("expenseType", CgField.Type.Menu);
		field.setDispClassField("expenseType");
		field.setValueClassField("expenseType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(ExtEnum.class);
		// The per-item amount uses the same Required and Money pair as totalAmount, but both of
		// its flags are true.
		field = page.newField("amount", CgField.Type.Money);
		field.setDispClassField("amount");
		field.setValueClassField("amount");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("dateRange", CgField.Type.Y6dRg);
		field.setDispClassField("dateRange");
		field.setValueClassField("dateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		// descr is an optional TextArea; no validation rule is attached.
		field = page.newField("descr", CgField.Type.TextArea);
		field.setDispClassField("descr");
		field.setValueClassField("descr");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
	}

	/**
	 * Same five fields as Grid101M11, plus createBb and delete. This is the grid that Create101M4
	 * and Update101M5 embed.
	 */
	protected void createGrid101M12(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid101M12");
		page.childPage(true);
		CgField field = page.newField("category", CgField.Type.Hidden);
		field.setDispClassField("category");
		field.setValueClassField("category");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(CategoryEnum.class);
		field = page.newField("expenseType", CgField.Type.Menu);
		field.setDispClassField("expenseType");
		field.setValueClassField("expenseType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(ExtEnum.class);
		field = page.newField("amount", CgField.Type.Money);
		field.setDispClassField("amount");
		field.setValueClassField("amount");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("dateRange", CgField.Type.Y6dRg);
		field.setDispClassField("dateRange");
		field.setValueClassField("dateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("descr", CgField.Type.TextArea);
		field.setDispClassField("descr");
		field.setValueClassField("descr");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		// createBb is a batch button (setIsBatch(true)) whose next page is this grid. Its function
		// code is 101M, the parent's code, not ExpenseItem4ERS101M, where the grid is created.
		CgButton button = page.newButton("createBb");
		button.setNextPageId("Grid101M12");
		button.setNextFunctionCode("101M");
		button.setIsBatch(true);
		button.setHasApi(true);
		button.setLabelResId("ers_grid101m12_label_createBb");
		// delete leaves the grid for View101M3, even though this grid is embedded in the create
		// and update forms.
		button = page.newButton("delete");
		button.setNextPageId("View101M3");
		button.setNextFunctionCode("101M");
		button.setHasApi(true);
		button.setLabelResId("ers_grid101m12_label_delete");
	}

	/**
	 * Search form with four filters: expenseId and subject with Contain, state with Equal through
	 * a Menu, and totalDateRange with Range. Besides query, it has create, which opens
	 * Create102M4, and export102P4, which returns to this page.
	 */
	protected void createQuery102M1(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Query,"Query102M1");
		page.childPage(false);
		CgField field = page.newField("expenseId", CgField.Type.Text);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("expenseIdCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		// state is a Menu whose real type is ExpenseStateFsm, compared with Equal under the code
		// stateEq. Its flags are false here, as they are on every page.
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("stateEq");
		field.queryOper(QueryOperEnum.Equal);
		field.realType(ExpenseStateFsm.class);
		// Range filters on Y6dRg use the Rg suffix, giving totalDateRangeRg.
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("totalDateRangeRg");
		field.queryOper(QueryOperEnum.Range);
		field.realType(Y6dRg.class);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("subjectCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		CgButton button = page.newButton("query");
		button.setNextPageId("List102M2");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_query102m1_label_query");
		// create opens Create102M4 directly from the search form.
		button = page.newButton("create");
		button.setNextPageId("Create102M4");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_query102m1_label_create");
		// export102P4 names its own page id, Query102M1, as the next page, so the form stays open
		// after the call.
		button = page.newButton("export102P4");
		button.setNextPageId("Query102M1");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_query102m1_label_export102P4");
	}


	/**
	 * Result list for 102M. Its Hidden fields are expenseId, state and applyTime, where List101M2
	 * has createTime and expenseId. view opens View102M3 and update opens Update102M5.
	 */
	protected void createList102M2(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.List,"List102M2");
		page.childPage(false);
		CgField field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		// state is Hidden on lists and views but Required, with both flags off, matching its
		// settings on the create forms.
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		// applyTime is creatable and updatable with a Date real type. On Query121M1 and Query122M1
		// the same attribute is a Y6dDate range filter.
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("view");
		button.setNextPageId("View102M3");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_list102m2_label_view");
		button = page.newButton("update");
		button.setNextPageId("Update102M5");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_list102m2_label_update");
	}

	/**
	 * Detail view for 102M. With eight buttons it has more than any other page in this class:
	 * update, delete, submitExpense, cancelExpense, withdrawExpense, copyExpense, share and
	 * export102P1. Beyond the View101M3 fields it carries state, applyTime, saveType, assignType
	 * and signEmpOid as Hidden fields.
	 */
	protected void createView102M3(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.View,"View102M3");
		page.childPage(false);
		page.setEform(true);
		CgField field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("Grid102M11", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		// saveType, assignType and signEmpOid repeat the hidden fields of the 102M create and
		// update forms. View102M3 is the only view here that carries all three.
		field = page.newField("saveType", CgField.Type.Hidden);
		field.setDispClassField("saveType");
		field.setValueClassField("saveType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(SaveTypeEnum.class);
		field = page.newField("assignType", CgField.Type.Hidden);
		field.setDispClassField("assignType");
		field.setValueClassField("assignType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(AssignTypeEnum.class);
		field = page.newField("signEmpOid", CgField.Type.Hidden);
		field.setDispClassField("signEmpOid");
		field.setValueClassField("signEmpOid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Integer.class);
		CgButton button = page.newButton("update");
		button.setNextPageId("Update102M5");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_view102m3_label_update");
		button = page.newButton("delete");
		button.setNextPageId("List102M2");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_view102m3_label_delete");
		button = page.newButton("submitExpense");
		button.setNextPageId("List102M2");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_view102m3_label_submitExpense");
		// The dialog repeats this button's name. cancelExpense here opens ApiDialog102M31, whose
		// own cancelExpense button returns to View102M3.
		button = page.newButton("cancelExpense");
		button.setNextPageId("ApiDialog102M31");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_view102m3_label_cancelExpense");
		// withdrawExpense follows the same pattern through ApiDialog102M32, which also returns to
		// View102M3.
		button = page.newButton("withdrawExpense");
		button.setNextPageId("ApiDialog102M32");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_view102m3_label_withdrawExpense");
		// copyExpense opens Update102M6, a second update page with the same fields as Update102M5.
		button = page.newButton("copyExpense");
		button.setNextPageId("Update102M6");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_view102m3_label_copyExpense");
		button = page.newButton("share");
		button.setNextPageId("View102M3");
		button.setNextFunctionCode("102M");
		button.setLabelResId("ers_view102m3_label_share");
		// export102P1 has an API call like export102P4 on the query page, and it returns to this
		// view.
		button = page.newButton("export102P1");
		button.setNextPageId("View102M3");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_view102m3_label_export102P1");
	}

	/**
	 * Create form for 102M with the same structure as Create101M4 under the 102M ids: flow
	 * ErsExpense, Support for both types, grid Grid102M12, and save back to List102M2. The create
	 * button of Query102M1 opens this page.
	 */
	protected void createCreate102M4(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Create,"Create102M4");
		page.childPage(false);
		page.setEform(true);
		page.setFlowCode("ErsExpense");
		page.setSupportSaveType("Support");
		page.setSupportAssignType("Support");
		CgField field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		// Both flags are off, as on every page that has totalAmount, so neither this form nor
		// Update102M5 lets it be entered.
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Hidden);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		// All three 102M forms, Create102M4, Update102M5 and Update102M6, embed the same grid id,
		// Grid102M12.
		field = page.newField("Grid102M12", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("saveType", CgField.Type.Hidden);
		field.setDispClassField("saveType");
		field.setValueClassField("saveType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(SaveTypeEnum.class);
		field = page.newField("assignType", CgField.Type.Hidden);
		field.setDispClassField("assignType");
		field.setValueClassField("assignType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(AssignTypeEnum.class);
		field = page.newField("signEmpOid", CgField.Type.Hidden);
		field.setDispClassField("signEmpOid");
		field.setValueClassField("signEmpOid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Integer.class);
		CgButton button = page.newButton("save");
		button.setNextPageId("List102M2");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_create102m4_label_save");
	}

	/**
	 * Update form opened by the update buttons of List102M2 and View102M3. Field for field it
	 * matches Create102M4.
	 */
	protected void createUpdate102M5(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Update,"Update102M5");
		page.childPage(false);
		page.setEform(true);
		page.setFlowCode("ErsExpense");
		page.setSupportSaveType("Support");
		page.setSupportAssignType("Support");
		CgField field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Hidden);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("Grid102M12", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("saveType", CgField.Type.Hidden);
		field.setDispClassField("saveType");
		field.setValueClassField("saveType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(SaveTypeEnum.class);
		field = page.newField("assignType", CgField.Type.Hidden);
		field.setDispClassField("assignType");
		field.setValueClassField("assignType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(AssignTypeEnum.class);
		field = page.newField("signEmpOid", CgField.Type.Hidden);
		field.setDispClassField("signEmpOid");
		field.setValueClassField("signEmpOid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Integer.class);
		CgButton button = page.newButton("save");
		button.setNextPageId("List102M2");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_update102m5_label_save");
	}

	/**
	 * Third copy of the 102M form, opened only by copyExpense on View102M3. It also saves back to
	 * List102M2, and apart from ids and label it matches Update102M5.
	 */
	protected void createUpdate102M6(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Update,"Update102M6");
		page.childPage(false);
		page.setEform(true);
		page.setFlowCode("ErsExpense");
		page.setSupportSaveType("Support");
		page.setSupportAssignType("Support");
		CgField field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Hidden);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("Grid102M12", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("saveType", CgField.Type.Hidden);
		field.setDispClassField("saveType");
		field.setValueClassField("saveType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(SaveTypeEnum.class);
		field = page.newField("assignType", CgField.Type.Hidden);
		field.setDispClassField("assignType");
		field.setValueClassField("assignType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(AssignTypeEnum.class);
		field = page.newField("signEmpOid", CgField.Type.Hidden);
		field.setDispClassField("signEmpOid");
		field.setValueClassField("signEmpOid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Integer.class);
		CgButton button = page.newButton("save");
		button.setNextPageId("List102M2");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_update102m6_label_save");
	}

	/**
	 * Dialog page with one signRemark TextArea and one cancelExpense button that returns to
	 * View102M3. signRemark has no Required rule, so the remark may be left empty.
	 */
	protected void createApiDialog102M31(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.ApiDialog,"ApiDialog102M31");
		page.childPage(false);
		CgField field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		CgButton button = page.newButton("cancelExpense");
		button.setNextPageId("View102M3");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_apidialog102m31_label_cancelExpense");
	}

	/**
	 * Same layout as ApiDialog102M31 for withdrawExpense. The two differ only in page id, button
	 * name and label id.
	 */
	protected void createApiDialog102M32(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.ApiDialog,"ApiDialog102M32");
		page.childPage(false);
		CgField field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		CgButton button = page.newButton("withdrawExpense");
		button.setNextPageId("View102M3");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_apidialog102m32_label_withdrawExpense");
	}

	/**
	 * Flow log grid with signEmpName, state, signRemark and logTime. Each field has create and
	 * update off, and the grid has no buttons. Of the four fields, state and logTime carry
	 * Required.
	 */
	protected void createGrid102M21(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid102M21");
		page.childPage(true);
		CgField field = page.newField("signEmpName", CgField.Type.Text);
		field.setDispClassField("signEmpName");
		field.setValueClassField("signEmpName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		// logTime uses the Time widget with a Date real type.
		field = page.newField("logTime", CgField.Type.Time);
		field.setDispClassField("logTime");
		field.setValueClassField("logTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);
	}

	/**
	 * Item grid embedded by View102M3. It has the five standard item fields and no buttons.
	 */
	protected void createGrid102M11(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid102M11");
		page.childPage(true);
		CgField field = page.newField("category", CgField.Type.Hidden);
		field.setDispClassField("category");
		field.setValueClassField("category");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(CategoryEnum.class);
		field = page.newField("expenseType", CgField.Type.Menu);
		field.setDispClassField("expenseType");
		field.setValueClassField("expenseType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(ExtEnum.class);
		field = page.newField("amount", CgField.Type.Money);
		field.setDispClassField("amount");
		field.setValueClassField("amount");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("dateRange", CgField.Type.Y6dRg);
		field.setDispClassField("dateRange");
		field.setValueClassField("dateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("descr", CgField.Type.TextArea);
		field.setDispClassField("descr");
		field.setValueClassField("descr");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
	}

	/**
	 * Item grid embedded by the 102M create and update forms. createBb and delete name function
	 * code 102M, and delete returns to View102M3.
	 */
	protected void createGrid102M12(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid102M12");
		page.childPage(true);
		CgField field = page.newField("category", CgField.Type.Hidden);
		field.setDispClassField("category");
		field.setValueClassField("category");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(CategoryEnum.class);
		field = page.newField("expenseType", CgField.Type.Menu);
		field.setDispClassField("expenseType");
		field.setValueClassField("expenseType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(ExtEnum.class);
		field = page.newField("amount", CgField.Type.Money);
		field.setDispClassField("amount");
		field.setValueClassField("amount");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("dateRange", CgField.Type.Y6dRg);
		field.setDispClassField("dateRange");
		field.setValueClassField("dateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("descr", CgField.Type.TextArea);
		field.setDispClassField("descr");
		field.setValueClassField("descr");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		// A batch button whose next page is this grid, mirroring createBb on Grid101M12.
		CgButton button = page.newButton("createBb");
		button.setNextPageId("Grid102M12");
		button.setNextFunctionCode("102M");
		button.setIsBatch(true);
		button.setHasApi(true);
		button.setLabelResId("ers_grid102m12_label_createBb");
		button = page.newButton("delete");
		button.setNextPageId("View102M3");
		button.setNextFunctionCode("102M");
		button.setHasApi(true);
		button.setLabelResId("ers_grid102m12_label_delete");
	}

	/**
	 * Same four filters as Query102M1, but only the query button, which opens List103M2.
	 */
	protected void createQuery103M1(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Query,"Query103M1");
		page.childPage(false);
		CgField field = page.newField("expenseId", CgField.Type.Text);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("expenseIdCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("stateEq");
		field.queryOper(QueryOperEnum.Equal);
		field.realType(ExpenseStateFsm.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("totalDateRangeRg");
		field.queryOper(QueryOperEnum.Range);
		field.realType(Y6dRg.class);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("subjectCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		CgButton button = page.newButton("query");
		button.setNextPageId("List103M2");
		button.setNextFunctionCode("103M");
		button.setHasApi(true);
		button.setLabelResId("ers_query103m1_label_query");
	}


	/**
	 * Read-only list for 103M with the same fields as List102M2. Its single view button opens
	 * View103M3.
	 */
	protected void createList103M2(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.List,"List103M2");
		page.childPage(false);
		CgField field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("view");
		button.setNextPageId("View103M3");
		button.setNextFunctionCode("103M");
		button.setHasApi(true);
		button.setLabelResId("ers_list103m2_label_view");
	}

	/**
	 * Detail view with subject, currency, totalAmount, totalDateRange, the Grid103M11 items and
	 * hidden expenseId, state and applyTime. share is its only button, so nothing on this page
	 * makes an API call.
	 */
	protected void createView103M3(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.View,"View103M3");
		page.childPage(false);
		page.setEform(true);
		CgField field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		// Embeds Grid103M11, created in function ExpenseItem4ERS103M.
		field = page.newField("Grid103M11", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("share");
		button.setNextPageId("View103M3");
		button.setNextFunctionCode("103M");
		button.setLabelResId("ers_view103m3_label_share");
	}

	/**
	 * Item grid for View103M3 with the five standard fields and no buttons.
	 */
	protected void createGrid103M11(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid103M11");
		page.childPage(true);
		CgField field = page.newField("category", CgField.Type.Hidden);
		field.setDispClassField("category");
		field.setValueClassField("category");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(CategoryEnum.class);
		field = page.newField("expenseType", CgField.Type.Menu);
		field.setDispClassField("expenseType");
		field.setValueClassField("expenseType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(ExtEnum.class);
		field = page.newField("amount", CgField.Type.Money);
		field.setDispClassField("amount");
		field.setValueClassField("amount");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("dateRange", CgField.Type.Y6dRg);
		field.setDispClassField("dateRange");
		field.setValueClassField("dateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("descr", CgField.Type.TextArea);
		field.setDispClassField("descr");
		field.setValueClassField("descr");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
	}


	/**
	 * Adds a Custom page with childPage(false) and nothing else.
	 */
	protected void createCustom109M1(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Custom,"Custom109M1");
		page.childPage(false);
	}

	/**
	 * Search form for 121M. It adds an employee Suggest and an applyTime range to the expenseId,
	 * state and subject filters seen elsewhere. query opens List121M2.
	 */
	protected void createQuery121M1(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Query,"Query121M1");
		page.childPage(false);
		// empOid displays employeeEbo.name but submits empOid, compared with Equal under empOidEq.
		// The dotted display path is passed as a plain string.
		CgField field = page.newField("empOid", CgField.Type.Suggest);
		field.setDispClassField("employeeEbo.name");
		field.setValueClassField("empOid");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("empOidEq");
		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);
		// applyTime filters by range with the Y6dDate widget rather than Y6dRg, and its code still
		// takes the Rg suffix: applyTimeRg.
		field = page.newField("applyTime", CgField.Type.Y6dDate);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("applyTimeRg");
		field.queryOper(QueryOperEnum.Range);
		field.realType(Date.class);
		field = page.newField("expenseId", CgField.Type.Text);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("expenseIdCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("stateEq");
		field.queryOper(QueryOperEnum.Equal);
		field.realType(ExpenseStateFsm.class);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("subjectCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		CgButton button = page.newButton("query");
		button.setNextPageId("List121M2");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("ers_query121m1_label_query");
	}


	/**
	 * Result list for 121M with Hidden createUserOid, applicantName, expenseId, state and
	 * applyTime behind the subject, totalAmount and totalDateRange fields. It adds the batch
	 * buttons flowApproveBb and flowRejectBb, and view opens View121M3.
	 */
	protected void createList121M2(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.List,"List121M2");
		page.childPage(false);
		// createUserOid is Hidden and Required, checked by the codegen Integer rule, and flagged
		// by setUserField(true). Both flags are off on every page that has it.
		CgField field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		// The rule is written fully qualified because the simple name Integer means
		// java.lang.Integer, which realType uses on the next line.
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		// applicantName is a Hidden String with both flags on, and it has no validation rule.
		field = page.newField("applicantName", CgField.Type.Hidden);
		field.setDispClassField("applicantName");
		field.setValueClassField("applicantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		// flowApproveBb and flowRejectBb are batch buttons that reload List121M2. Approve and
		// reject for one record go through View121M3 and its dialogs instead.
		CgButton button = page.newButton("flowApproveBb");
		button.setNextPageId("List121M2");
		button.setNextFunctionCode("121M");
		button.setIsBatch(true);
		button.setHasApi(true);
		button.setLabelResId("ers_list121m2_label_flowApproveBb");
		button = page.newButton("flowRejectBb");
		button.setNextPageId("List121M2");
		button.setNextFunctionCode("121M");
		button.setIsBatch(true);
		button.setHasApi(true);
		button.setLabelResId("ers_list121m2_label_flowRejectBb");
		button = page.newButton("view");
		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("ers_list121m2_label_view");
	}

	/**
	 * Detail view for 121M. It carries createUserOid, applicantName, expenseId, state, applyTime
	 * and assignType as Hidden fields, and embeds Grid121M11. approveExpense and rejectExpense
	 * each open a remark dialog, escalateExpenseExtEntry opens Update121M5, and share and
	 * export121P1 stay on this view.
	 */
	protected void createView121M3(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.View,"View121M3");
		page.childPage(false);
		page.setEform(true);
		CgField field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("Grid121M11", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("applicantName", CgField.Type.Hidden);
		field.setDispClassField("applicantName");
		field.setValueClassField("applicantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		// assignType is the one support-type field this view carries. saveType and signEmpOid are
		// not included.
		field = page.newField("assignType", CgField.Type.Hidden);
		field.setDispClassField("assignType");
		field.setValueClassField("assignType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(AssignTypeEnum.class);
		// approveExpense opens ApiDialog121M20, whose button of the same name returns here.
		CgButton button = page.newButton("approveExpense");
		button.setNextPageId("ApiDialog121M20");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("ers_view121m3_label_approveExpense");
		button = page.newButton("rejectExpense");
		button.setNextPageId("ApiDialog121M21");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("ers_view121m3_label_rejectExpense");
		// escalateExpenseExtEntry opens Update121M5, which saves back to this view.
		button = page.newButton("escalateExpenseExtEntry");
		button.setNextPageId("Update121M5");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("ers_view121m3_label_escalateExpenseExtEntry");
		button = page.newButton("share");
		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setLabelResId("ers_view121m3_label_share");
		button = page.newButton("export121P1");
		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("ers_view121m3_label_export121P1");
	}

	/**
	 * Update page with setEform(false), no flow code and NotSupport for both save and assign type.
	 * It shows signRemark, a FieldSet named set01, assignType as radio buttons and signEmpOid as a
	 * Suggest. save goes to List121M2.
	 */
	protected void createUpdate121M4(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Update,"Update121M4");
		page.childPage(false);
		page.setEform(false);
		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("NotSupport");
		CgField field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		// set01 is a FieldSet; like ChildPage fields, it is given no realType.
		field = page.newField("set01", CgField.Type.FieldSet);
		field.setDispClassField("set01");
		field.setValueClassField("set01");
		field.setAllowCreate(true).setAllowUpdate(true);
		field = page.newField("assignType", CgField.Type.RadioBtn);
		field.setDispClassField("assignType");
		field.setValueClassField("assignType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(AssignTypeEnum.class);
		// Shows signEmployeeEbo.name but stores signEmpOid, an Integer, in the way Query121M1
		// pairs employeeEbo.name with empOid.
		field = page.newField("signEmpOid", CgField.Type.Suggest);
		field.setDispClassField("signEmployeeEbo.name");
		field.setValueClassField("signEmpOid");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Integer.class);
		CgButton button = page.newButton("save");
		button.setNextPageId("List121M2");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("ers_update121m4_label_save");
	}

	/**
	 * Update page opened by escalateExpenseExtEntry. signRemark is the only visible input, and
	 * subject, currency, totalAmount and totalDateRange are carried as Hidden fields with the
	 * rules they have elsewhere. Save type is NotSupport while assign type is Support, and save
	 * returns to View121M3.
	 */
	protected void createUpdate121M5(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Update,"Update121M5");
		page.childPage(false);
		page.setEform(true);
		page.setFlowCode("ErsExpense");
		page.setSupportSaveType("NotSupport");
		page.setSupportAssignType("Support");
		CgField field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		// These fields switch to Hidden but keep Required, the Money rule and their flags, so they
		// still travel with the form while only signRemark can be typed.
		field = page.newField("subject", CgField.Type.Hidden);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Hidden);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Hidden);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Hidden);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		CgButton button = page.newButton("save");
		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("ers_update121m5_label_save");
	}

	/**
	 * Remark dialog for approveExpense. It has one optional signRemark and one button that returns
	 * to View121M3.
	 */
	protected void createApiDialog121M20(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.ApiDialog,"ApiDialog121M20");
		page.childPage(false);
		CgField field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		CgButton button = page.newButton("approveExpense");
		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("ers_apidialog121m20_label_approveExpense");
	}

	/**
	 * Same dialog layout as ApiDialog121M20, for rejectExpense.
	 */
	protected void createApiDialog121M21(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.ApiDialog,"ApiDialog121M21");
		page.childPage(false);
		CgField field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		CgButton button = page.newButton("rejectExpense");
		button.setNextPageId("View121M3");
		button.setNextFunctionCode("121M");
		button.setHasApi(true);
		button.setLabelResId("ers_apidialog121m21_label_rejectExpense");
	}

	/**
	 * Flow log grid for 121M with the same four read-only fields as Grid102M21.
	 */
	protected void createGrid121M15(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid121M15");
		page.childPage(true);
		CgField field = page.newField("signEmpName", CgField.Type.Text);
		field.setDispClassField("signEmpName");
		field.setValueClassField("signEmpName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("logTime", CgField.Type.Time);
		field.setDispClassField("logTime");
		field.setValueClassField("logTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);
	}

	/**
	 * Item grid embedded by View121M3, with the five standard fields and no buttons.
	 */
	protected void createGrid121M11(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid121M11");
		page.childPage(true);
		CgField field = page.newField("category", CgField.Type.Hidden);
		field.setDispClassField("category");
		field.setValueClassField("category");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(CategoryEnum.class);
		field = page.newField("expenseType", CgField.Type.Menu);
		field.setDispClassField("expenseType");
		field.setValueClassField("expenseType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(ExtEnum.class);
		field = page.newField("amount", CgField.Type.Money);
		field.setDispClassField("amount");
		field.setValueClassField("amount");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("dateRange", CgField.Type.Y6dRg);
		field.setDispClassField("dateRange");
		field.setValueClassField("dateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("descr", CgField.Type.TextArea);
		field.setDispClassField("descr");
		field.setValueClassField("descr");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
	}

	/**
	 * Search form for 122M. It filters by creator through a MemberSuggest, by department through a
	 * Suggest on depOid, and by expenseId, totalDateRange, applyTime and subject. It has no state
	 * filter. query opens List122M2.
	 */
	protected void createQuery122M1(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Query,"Query122M1");
		page.childPage(false);
		// Displays createUserMemberEbo.dispUserNickname and submits createUserOid with Equal under
		// createUserOidEq. It carries the Integer rule but not Required, and both flags are false
		// even on this search form.
		CgField field = page.newField("createUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("createUserMemberEbo.dispUserNickname");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("createUserOidEq");
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);
		field.setUserField(true);
		// depOid displays departmentEbo.name and stores depOid, an Integer. It is creatable but
		// not updatable, like expenseId.
		field = page.newField("depOid", CgField.Type.Suggest);
		field.setDispClassField("departmentEbo.name");
		field.setValueClassField("depOid");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("depOidEq");
		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);
		field = page.newField("expenseId", CgField.Type.Text);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("expenseIdCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("totalDateRangeRg");
		field.queryOper(QueryOperEnum.Range);
		field.realType(Y6dRg.class);
		field = page.newField("applyTime", CgField.Type.Y6dDate);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("applyTimeRg");
		field.queryOper(QueryOperEnum.Range);
		field.realType(Date.class);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("subjectCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		CgButton button = page.newButton("query");
		button.setNextPageId("List122M2");
		button.setNextFunctionCode("122M");
		button.setHasApi(true);
		button.setLabelResId("ers_query122m1_label_query");
	}


	/**
	 * Result list for 122M. Unlike the other lists from 102M on, it has no state field. view opens
	 * View122M3, and payExpenseBb runs as a batch and reloads this list.
	 */
	protected void createList122M2(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.List,"List122M2");
		page.childPage(false);
		CgField field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("applicantName", CgField.Type.Hidden);
		field.setDispClassField("applicantName");
		field.setValueClassField("applicantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("view");
		button.setNextPageId("View122M3");
		button.setNextFunctionCode("122M");
		button.setHasApi(true);
		button.setLabelResId("ers_list122m2_label_view");
		// payExpenseBb is the batch counterpart of payExpense, which acts on one record from
		// View122M3 through ApiDialog122M20.
		button = page.newButton("payExpenseBb");
		button.setNextPageId("List122M2");
		button.setNextFunctionCode("122M");
		button.setIsBatch(true);
		button.setHasApi(true);
		button.setLabelResId("ers_list122m2_label_payExpenseBb");
	}

	/**
	 * Detail view for 122M. It shows departmentEbo.name as read-only text, carries no state field
	 * and has two buttons: payExpense, which opens ApiDialog122M20, and share.
	 */
	protected void createView122M3(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.View,"View122M3");
		page.childPage(false);
		page.setEform(true);
		CgField field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		// The field name is the dotted path itself, used for name, display and value alike. It is
		// read-only String text, with both flags off.
		field = page.newField("departmentEbo.name", CgField.Type.Text);
		field.setDispClassField("departmentEbo.name");
		field.setValueClassField("departmentEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("Grid122M11", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("applicantName", CgField.Type.Hidden);
		field.setDispClassField("applicantName");
		field.setValueClassField("applicantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("payExpense");
		button.setNextPageId("ApiDialog122M20");
		button.setNextFunctionCode("122M");
		button.setHasApi(true);
		button.setLabelResId("ers_view122m3_label_payExpense");
		button = page.newButton("share");
		button.setNextPageId("View122M3");
		button.setNextFunctionCode("122M");
		button.setLabelResId("ers_view122m3_label_share");
	}

	/**
	 * Remark dialog for payExpense. It has one optional signRemark TextArea and returns to
	 * View122M3.
	 */
	protected void createApiDialog122M20(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.ApiDialog,"ApiDialog122M20");
		page.childPage(false);
		CgField field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		CgButton button = page.newButton("payExpense");
		button.setNextPageId("View122M3");
		button.setNextFunctionCode("122M");
		button.setHasApi(true);
		button.setLabelResId("ers_apidialog122m20_label_payExpense");
	}

	/**
	 * Item grid for View122M3, with the five standard fields and no buttons.
	 */
	protected void createGrid122M11(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid122M11");
		page.childPage(true);
		CgField field = page.newField("category", CgField.Type.Hidden);
		field.setDispClassField("category");
		field.setValueClassField("category");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(CategoryEnum.class);
		field = page.newField("expenseType", CgField.Type.Menu);
		field.setDispClassField("expenseType");
		field.setValueClassField("expenseType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(ExtEnum.class);
		field = page.newField("amount", CgField.Type.Money);
		field.setDispClassField("amount");
		field.setValueClassField("amount");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("dateRange", CgField.Type.Y6dRg);
		field.setDispClassField("dateRange");
		field.setValueClassField("dateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("descr", CgField.Type.TextArea);
		field.setDispClassField("descr");
		field.setValueClassField("descr");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
	}

	/**
	 * Search form for 141M with only expenseId, state and subject filters. It lacks the creator,
	 * department and totalDateRange filters of Query142M1 and Query143M1.
	 */
	protected void createQuery141M1(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Query,"Query141M1");
		page.childPage(false);
		CgField field = page.newField("expenseId", CgField.Type.Text);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("expenseIdCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("stateEq");
		field.queryOper(QueryOperEnum.Equal);
		field.realType(ExpenseStateFsm.class);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("subjectCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		CgButton button = page.newButton("query");
		button.setNextPageId("List141M2");
		button.setNextFunctionCode("141M");
		button.setHasApi(true);
		button.setLabelResId("ers_query141m1_label_query");
	}


	/**
	 * Result list for 141M. It adds a Hidden, read-only departmentEbo.name to the fields of
	 * List121M2 and has only the view button.
	 */
	protected void createList141M2(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.List,"List141M2");
		page.childPage(false);
		CgField field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("applicantName", CgField.Type.Hidden);
		field.setDispClassField("applicantName");
		field.setValueClassField("applicantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		// Here departmentEbo.name is Hidden; the 141M, 142M and 143M views show it as Text.
		field = page.newField("departmentEbo.name", CgField.Type.Hidden);
		field.setDispClassField("departmentEbo.name");
		field.setValueClassField("departmentEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("view");
		button.setNextPageId("View141M3");
		button.setNextFunctionCode("141M");
		button.setHasApi(true);
		button.setLabelResId("ers_list141m2_label_view");
	}

	/**
	 * Detail view for 141M. It shows departmentEbo.name, embeds Grid141M11 and keeps
	 * createUserOid, applicantName, expenseId, state and applyTime Hidden. share and export141P1
	 * both stay on this view.
	 */
	protected void createView141M3(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.View,"View141M3");
		page.childPage(false);
		page.setEform(true);
		CgField field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("departmentEbo.name", CgField.Type.Text);
		field.setDispClassField("departmentEbo.name");
		field.setValueClassField("departmentEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("Grid141M11", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("applicantName", CgField.Type.Hidden);
		field.setDispClassField("applicantName");
		field.setValueClassField("applicantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("share");
		button.setNextPageId("View141M3");
		button.setNextFunctionCode("141M");
		button.setLabelResId("ers_view141m3_label_share");
		// export141P1 sets hasApi, while share beside it does not.
		button = page.newButton("export141P1");
		button.setNextPageId("View141M3");
		button.setNextFunctionCode("141M");
		button.setHasApi(true);
		button.setLabelResId("ers_view141m3_label_export141P1");
	}

	/**
	 * Flow log grid for 141M: four read-only fields and no buttons.
	 */
	protected void createGrid141M21(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid141M21");
		page.childPage(true);
		CgField field = page.newField("signEmpName", CgField.Type.Text);
		field.setDispClassField("signEmpName");
		field.setValueClassField("signEmpName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("logTime", CgField.Type.Time);
		field.setDispClassField("logTime");
		field.setValueClassField("logTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);
	}

	/**
	 * Item grid named by View141M3's ChildPage field.
	 */
	protected void createGrid141M11(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid141M11");
		page.childPage(true);
		CgField field = page.newField("category", CgField.Type.Hidden);
		field.setDispClassField("category");
		field.setValueClassField("category");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(CategoryEnum.class);
		field = page.newField("expenseType", CgField.Type.Menu);
		field.setDispClassField("expenseType");
		field.setValueClassField("expenseType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(ExtEnum.class);
		field = page.newField("amount", CgField.Type.Money);
		field.setDispClassField("amount");
		field.setValueClassField("amount");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("dateRange", CgField.Type.Y6dRg);
		field.setDispClassField("dateRange");
		field.setValueClassField("dateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("descr", CgField.Type.TextArea);
		field.setDispClassField("descr");
		field.setValueClassField("descr");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
	}

	/**
	 * Search form for 142M. It has the Query122M1 filters minus applyTime, plus a state filter:
	 * creator, department, expenseId, state, totalDateRange and subject.
	 */
	protected void createQuery142M1(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Query,"Query142M1");
		page.childPage(false);
		// The same MemberSuggest setup as on Query122M1: it displays the nickname path, submits
		// createUserOid with Equal, and carries the Integer rule with setUserField(true).
		CgField field = page.newField("createUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("createUserMemberEbo.dispUserNickname");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("createUserOidEq");
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("depOid", CgField.Type.Suggest);
		field.setDispClassField("departmentEbo.name");
		field.setValueClassField("depOid");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("depOidEq");
		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);
		field = page.newField("expenseId", CgField.Type.Text);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("expenseIdCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("stateEq");
		field.queryOper(QueryOperEnum.Equal);
		field.realType(ExpenseStateFsm.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("totalDateRangeRg");
		field.queryOper(QueryOperEnum.Range);
		field.realType(Y6dRg.class);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("subjectCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		CgButton button = page.newButton("query");
		button.setNextPageId("List142M2");
		button.setNextFunctionCode("142M");
		button.setHasApi(true);
		button.setLabelResId("ers_query142m1_label_query");
	}


	/**
	 * Result list for 142M, field for field the same as List141M2 under 142M ids. view opens
	 * View142M3.
	 */
	protected void createList142M2(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.List,"List142M2");
		page.childPage(false);
		CgField field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("applicantName", CgField.Type.Hidden);
		field.setDispClassField("applicantName");
		field.setValueClassField("applicantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		field = page.newField("departmentEbo.name", CgField.Type.Hidden);
		field.setDispClassField("departmentEbo.name");
		field.setValueClassField("departmentEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("view");
		button.setNextPageId("View142M3");
		button.setNextFunctionCode("142M");
		button.setHasApi(true);
		button.setLabelResId("ers_list142m2_label_view");
	}

	/**
	 * Detail view for 142M, matching View141M3 with 142M ids. Its export button is export142P1.
	 */
	protected void createView142M3(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.View,"View142M3");
		page.childPage(false);
		page.setEform(true);
		CgField field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("departmentEbo.name", CgField.Type.Text);
		field.setDispClassField("departmentEbo.name");
		field.setValueClassField("departmentEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("Grid142M11", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("applicantName", CgField.Type.Hidden);
		field.setDispClassField("applicantName");
		field.setValueClassField("applicantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("share");
		button.setNextPageId("View142M3");
		button.setNextFunctionCode("142M");
		button.setLabelResId("ers_view142m3_label_share");
		button = page.newButton("export142P1");
		button.setNextPageId("View142M3");
		button.setNextFunctionCode("142M");
		button.setHasApi(true);
		button.setLabelResId("ers_view142m3_label_export142P1");
	}

	/**
	 * Flow log grid for 142M, identical in fields to the other four flow log grids.
	 */
	protected void createGrid142M21(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid142M21");
		page.childPage(true);
		CgField field = page.newField("signEmpName", CgField.Type.Text);
		field.setDispClassField("signEmpName");
		field.setValueClassField("signEmpName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("logTime", CgField.Type.Time);
		field.setDispClassField("logTime");
		field.setValueClassField("logTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);
	}

	/**
	 * Item grid embedded by View142M3, with the five standard fields.
	 */
	protected void createGrid142M11(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid142M11");
		page.childPage(true);
		CgField field = page.newField("category", CgField.Type.Hidden);
		field.setDispClassField("category");
		field.setValueClassField("category");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(CategoryEnum.class);
		field = page.newField("expenseType", CgField.Type.Menu);
		field.setDispClassField("expenseType");
		field.setValueClassField("expenseType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(ExtEnum.class);
		field = page.newField("amount", CgField.Type.Money);
		field.setDispClassField("amount");
		field.setValueClassField("amount");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("dateRange", CgField.Type.Y6dRg);
		field.setDispClassField("dateRange");
		field.setValueClassField("dateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("descr", CgField.Type.TextArea);
		field.setDispClassField("descr");
		field.setValueClassField("descr");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
	}

	/**
	 * Search form for 143M, identical in fields and operators to Query142M1; query opens
	 * List143M2.
	 */
	protected void createQuery143M1(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Query,"Query143M1");
		page.childPage(false);
		CgField field = page.newField("createUserOid", CgField.Type.MemberSuggest);
		field.setDispClassField("createUserMemberEbo.dispUserNickname");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("createUserOidEq");
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("depOid", CgField.Type.Suggest);
		field.setDispClassField("departmentEbo.name");
		field.setValueClassField("depOid");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("depOidEq");
		field.queryOper(QueryOperEnum.Equal);
		field.realType(Integer.class);
		field = page.newField("expenseId", CgField.Type.Text);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.setRealFieldCode("expenseIdCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.setRealFieldCode("stateEq");
		field.queryOper(QueryOperEnum.Equal);
		field.realType(ExpenseStateFsm.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("totalDateRangeRg");
		field.queryOper(QueryOperEnum.Range);
		field.realType(Y6dRg.class);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setRealFieldCode("subjectCt");
		field.queryOper(QueryOperEnum.Contain);
		field.realType(String.class);
		CgButton button = page.newButton("query");
		button.setNextPageId("List143M2");
		button.setNextFunctionCode("143M");
		button.setHasApi(true);
		button.setLabelResId("ers_query143m1_label_query");
	}


	/**
	 * Result list for 143M, matching List142M2 under the 143M ids.
	 */
	protected void createList143M2(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.List,"List143M2");
		page.childPage(false);
		CgField field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("subject", CgField.Type.Text);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("applicantName", CgField.Type.Hidden);
		field.setDispClassField("applicantName");
		field.setValueClassField("applicantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		field = page.newField("departmentEbo.name", CgField.Type.Hidden);
		field.setDispClassField("departmentEbo.name");
		field.setValueClassField("departmentEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("view");
		button.setNextPageId("View143M3");
		button.setNextFunctionCode("143M");
		button.setHasApi(true);
		button.setLabelResId("ers_list143m2_label_view");
	}

	/**
	 * Detail view for 143M, matching View142M3. It embeds Grid143M11 and has share and export143P1
	 * buttons.
	 */
	protected void createView143M3(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.View,"View143M3");
		page.childPage(false);
		page.setEform(true);
		CgField field = page.newField("createUserOid", CgField.Type.Hidden);
		field.setDispClassField("createUserOid");
		field.setValueClassField("createUserOid");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new com.belvalia.codegen.validation.Integer());
		field.realType(Integer.class);
		field.setUserField(true);
		field = page.newField("departmentEbo.name", CgField.Type.Text);
		field.setDispClassField("departmentEbo.name");
		field.setValueClassField("departmentEbo.name");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("subject", CgField.Type.TextArea);
		field.setDispClassField("subject");
		field.setValueClassField("subject");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("currency", CgField.Type.Menu);
		field.setDispClassField("currency");
		field.setValueClassField("currency");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(CurrencyEnum.class);
		field = page.newField("totalAmount", CgField.Type.Money);
		field.setDispClassField("totalAmount");
		field.setValueClassField("totalAmount");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("totalDateRange", CgField.Type.Y6dRg);
		field.setDispClassField("totalDateRange");
		field.setValueClassField("totalDateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("Grid143M11", CgField.Type.ChildPage);
		field.setDispClassField("expenseItemList");
		field.setValueClassField("expenseItemList");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.setChildPageType(ChildPageType.Containee);
		field = page.newField("applicantName", CgField.Type.Hidden);
		field.setDispClassField("applicantName");
		field.setValueClassField("applicantName");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
		field = page.newField("expenseId", CgField.Type.Hidden);
		field.setDispClassField("expenseId");
		field.setValueClassField("expenseId");
		field.setAllowCreate(true).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Hidden);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("applyTime", CgField.Type.Hidden);
		field.setDispClassField("applyTime");
		field.setValueClassField("applyTime");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Date.class);
		CgButton button = page.newButton("share");
		button.setNextPageId("View143M3");
		button.setNextFunctionCode("143M");
		button.setLabelResId("ers_view143m3_label_share");
		button = page.newButton("export143P1");
		button.setNextPageId("View143M3");
		button.setNextFunctionCode("143M");
		button.setHasApi(true);
		button.setLabelResId("ers_view143m3_label_export143P1");
	}

	/**
	 * Flow log grid for 143M: signEmpName, state, signRemark and logTime, all read-only.
	 */
	protected void createGrid143M21(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid143M21");
		page.childPage(true);
		CgField field = page.newField("signEmpName", CgField.Type.Text);
		field.setDispClassField("signEmpName");
		field.setValueClassField("signEmpName");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("state", CgField.Type.Menu);
		field.setDispClassField("state");
		field.setValueClassField("state");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(ExpenseStateFsm.class);
		field = page.newField("signRemark", CgField.Type.TextArea);
		field.setDispClassField("signRemark");
		field.setValueClassField("signRemark");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.realType(String.class);
		field = page.newField("logTime", CgField.Type.Time);
		field.setDispClassField("logTime");
		field.setValueClassField("logTime");
		field.setAllowCreate(false).setAllowUpdate(false);
		field.addValidationRule(new Required());
		field.realType(Date.class);
	}

	/**
	 * Item grid embedded by View143M3. It has the same five fields, flags and rules as each other
	 * item grid in this class.
	 */
	protected void createGrid143M11(CgFunction f) {
		CgPage page = f.newPage(CgPage.Type.Grid,"Grid143M11");
		page.childPage(true);
		CgField field = page.newField("category", CgField.Type.Hidden);
		field.setDispClassField("category");
		field.setValueClassField("category");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(CategoryEnum.class);
		field = page.newField("expenseType", CgField.Type.Menu);
		field.setDispClassField("expenseType");
		field.setValueClassField("expenseType");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.realType(ExtEnum.class);
		field = page.newField("amount", CgField.Type.Money);
		field.setDispClassField("amount");
		field.setValueClassField("amount");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.addValidationRule(new Required());
		field.addValidationRule(new Money());
		field.realType(com.ralvovo.ama.data.Money.class);
		field = page.newField("dateRange", CgField.Type.Y6dRg);
		field.setDispClassField("dateRange");
		field.setValueClassField("dateRange");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(Y6dRg.class);
		field = page.newField("descr", CgField.Type.TextArea);
		field.setDispClassField("descr");
		field.setValueClassField("descr");
		field.setAllowCreate(true).setAllowUpdate(true);
		field.realType(String.class);
	}
}
