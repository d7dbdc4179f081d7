/*
 * Describes the screens of the "fck" app as metadata instead of running them. The constructor
 * passes the app code to CgApp and then calls one builder per function code. Each of those
 * builders gets a CgFunction from newFunction and hands it to page builders. A page builder
 * registers one Query, List, View, Create or Update page and adds whatever fields and buttons that
 * page needs. A field carries a display path, a value path, create and update flags, validation
 * rules and a Java value type. Buttons link pages only through a next page id string and a next
 * function code string. Many of those links cross functions, such as Query100M1 opening
 * Create121M4 of function 121M. So every page id a button names has to match one that some builder
 * here registers under that function code.
 */
package com.belvalia.fck.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Money;
import com.belvalia.codegen.validation.Required;
import com.belvalia.fck.android.data.CashFlowTypeEnum;
import com.belvalia.fck.android.data.CategoryTypeEnum;
import com.belvalia.fck.android.data.SearchFlowTypeEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.Y6dRg;

import java.util.Date;

/**
 * All of the class's work happens in its constructor. The builder methods are protected instance
 * methods, so a subclass can override any one of them. Because the constructor calls them, such an
 * override runs before the subclass's own field initialisers have run.
 */
public class FCKApp extends CgApp {
    /**
     * Registers the app and then builds its functions in a fixed sequence: 100M to 105M, then
     * CashFlow4FCK105M, then 106M, 110M, 111M, 121M and 122M. Buttons often name functions that
     * are built later in this sequence, for example 121M from Query100M1. That works here because
     * such a link is only stored as a string and is never looked up while the constructor runs.
     */
    public FCKApp() {
        // The Java rules make the super call come first. The label resource ids below are literal
        // strings that start with fck_, so changing the code passed here does not rename them.
        super("fck");

        // Function 100M is built first, and most of the other functions end on its List100M2 page.
        create100M();

        create101M();

        // Functions 102M and 103M are query-and-list functions only. Their rows open pages in
        // other functions (100M, 110M and 111M).
        create102M();
        create103M();
        create104M();
        create105M();

        // Builds the function that owns List105M11, the one child page in this class. View105M3 of
        // function 105M embeds it through a ChildPage field with the same name.
        createCashFlow4FCK105M();

        // Function 106M is built after CashFlow4FCK105M, but it does not depend on it.
        create106M();


        // Functions 110M and 111M are the targets of the two row buttons on List103M2.
        create110M();
        create111M();

        // Functions 121M and 122M are the create targets of the createIncome and createTransfer
        // buttons on several pages. Their save buttons return to List100M2.
        create121M();
        create122M();
    }

    /**
     * Function 100M gets five pages: query, list, create, view and update. Create100M4 is added
     * before View100M3, so registration order does not follow the numeric suffixes. Each builder
     * takes only fn and shares no other state, so each call depends on none of the others in this
     * class.
     */
    protected void create100M() {
        CgFunction fn = newFunction("100M");

        createQuery100M1(fn);
        createList100M2(fn);
        createCreate100M4(fn);
        createView100M3(fn);
        createUpdate100M5(fn);
    }

    /**
     * Function 101M has the same five-page shape as 100M. Its pages differ in fields: owner,
     * transferee and transfer members, a type menu, and create and update timestamps on the view
     * page.
     */
    protected void create101M() {
        CgFunction fn = newFunction("101M");

        createQuery101M1(fn);
        createList101M2(fn);
        createCreate101M4(fn);
        createView101M3(fn);
        createUpdate101M5(fn);
    }

    /**
     * Function 102M has only a query page and a list page. The view button on List102M2 names
     * View100M3 and function 100M, so row details are shown by 100M's view page.
     */
    protected void create102M() {
        CgFunction fn = newFunction("102M");

        createQuery102M1(fn);
        createList102M2(fn);
    }

    /**
     * Function 103M has a query page and a list page. Its list has no view page of its own; its
     * two row buttons open List110M2 in function 110M and List111M2 in function 111M.
     */
    protected void create103M() {
        CgFunction fn = newFunction("103M");

        createQuery103M1(fn);
        createList103M2(fn);
    }

    /**
     * Function 104M registers View104M3 before Create104M4. Its update page is built by
     * createUpdate104M4 and has the page id Update104M4, which is the id View104M3's update button
     * names.
     */
    protected void create104M() {
        CgFunction fn = newFunction("104M");

        createQuery104M1(fn);
        createList104M2(fn);
        createView104M3(fn);
        createCreate104M4(fn);
        createUpdate104M4(fn);
    }

    /**
     * Function 105M adds Update105M5 last. Unlike Create105M4, that update page carries just one
     * field.
     */
    protected void create105M() {
        CgFunction fn = newFunction("105M");

        createQuery105M1(fn);
        createList105M2(fn);
        createView105M3(fn);
        createCreate105M4(fn);
        createUpdate105M5(fn);
    }

    /**
     * This function holds a single page: List105M11, marked as a child page. No button in this
     * class names it; it is reached only through the ChildPage field on View105M3.
     */
    protected void createCashFlow4FCK105M() {
        CgFunction fn = newFunction("CashFlow4FCK105M");

        createList105M11(fn);
    }

    /**
     * Function 106M has the same five pages as 104M, and its list, view and edit pages use the
     * same name and categoryType fields. Its query page filters with a Contain match on name
     * instead of an Equal match on categoryType.
     */
    protected void create106M() {
        CgFunction fn = newFunction("106M");

        createQuery106M1(fn);
        createList106M2(fn);
        createView106M3(fn);
        createCreate106M4(fn);
        createUpdate106M4(fn);
    }

    /**
     * Function 110M has a query page and a list page. List110M2 has no buttons. Besides its own
     * query button, it is opened from List103M2 and from List111M2.
     */
    protected void create110M() {
        CgFunction fn = newFunction("110M");

        createQuery110M1(fn);
        createList110M2(fn);
    }

    /**
     * Function 111M has a query page and a list page. List111M2 is also opened from the view2
     * button on List103M2, and its row button leads on to List110M2.
     */
    protected void create111M() {
        CgFunction fn = newFunction("111M");

        createQuery111M1(fn);
        createList111M2(fn);
    }

    /**
     * Function 121M has the full five pages. Its create and update pages save back to List100M2 in
     * function 100M rather than to List121M2.
     */
    protected void create121M() {
        CgFunction fn = newFunction("121M");

        createQuery121M1(fn);
        createList121M2(fn);
        createView121M3(fn);
        createCreate121M4(fn);
        createUpdate121M5(fn);
    }

    /**
     * Function 122M has the full five pages. Its update page is built by createUpdate122M4 under
     * the id Update122M4, which is the id named by both List122M2 and View122M3.
     */
    protected void create122M() {
        CgFunction fn = newFunction("122M");

        createQuery122M1(fn);
        createList122M2(fn);
        createView122M3(fn);
        createCreate122M4(fn);
        createUpdate122M4(fn);
    }

    /**
     * Builds the search form of function 100M. It has five filter fields, and each one has a real
     * field code and a query operator. The query button opens List100M2 through an API call. Three
     * more buttons go straight to the create pages of functions 100M, 121M and 122M without
     * setting hasApi.
     */
    protected void createQuery100M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query100M1");
        // In this class childPage(true) is passed only by List105M11, which View105M3 embeds.
        // Every other page, this one included, passes false.
        page.childPage(false);

        // A single Y6dRg field holds the range filter, and its realType is Y6dRg as well, so the
        // whole range is one value. The field name recRange is used unchanged for both the display
        // path and the value path.
        CgField recRangeField = page.newField("recRange", CgField.Type.Y6dRg);
        recRangeField.setDispClassField("recRange");
        recRangeField.setValueClassField("recRange");
        recRangeField.setAllowCreate(true).setAllowUpdate(true);
        // Each query field's real field code is its name plus an operator suffix: Rg for Range, Eq
        // for Equal and Ct for Contain. For example, recRange with Range gives recRangeRg. This
        // holds for every query field in this class, so changing queryOper means changing the
        // suffix as well.
        recRangeField.setRealFieldCode("recRangeRg");
        recRangeField.queryOper(QueryOperEnum.Range);
        recRangeField.realType(Y6dRg.class);

        // The menu keeps the account id (accountOid, an Integer) as its value and shows
        // accountEbo.name. With Equal, the real field code becomes accountOidEq.
        CgField accountOidField = page.newField("accountOid", CgField.Type.Menu);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.setRealFieldCode("accountOidEq");
        accountOidField.queryOper(QueryOperEnum.Equal);
        accountOidField.realType(Integer.class);

        // The search type uses SearchFlowTypeEnum. The type fields on list and edit pages use
        // CashFlowTypeEnum instead, so the two enums are not interchangeable between these fields.
        CgField searchTypeField = page.newField("searchType", CgField.Type.Menu);
        searchTypeField.setDispClassField("searchType");
        searchTypeField.setValueClassField("searchType");
        searchTypeField.setAllowCreate(true).setAllowUpdate(true);
        searchTypeField.setRealFieldCode("searchTypeEq");
        searchTypeField.queryOper(QueryOperEnum.Equal);
        searchTypeField.realType(SearchFlowTypeEnum.class);

        // The creating member is a MemberMenu whose display path goes through createUserMemberEbo
        // to dispUserNickname. It is flagged neither creatable nor updatable, and setUserField
        // marks it as a user field.
        CgField createUserOidField = page.newField("createUserOid", CgField.Type.MemberMenu);
        createUserOidField.setDispClassField("createUserMemberEbo.dispUserNickname");
        createUserOidField.setValueClassField("createUserOid");
        createUserOidField.setAllowCreate(false).setAllowUpdate(false);
        createUserOidField.setRealFieldCode("createUserOidEq");
        // The validation class is written out in full because a bare Integer in this class means
        // java.lang.Integer, the type passed to realType just below.
        createUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        createUserOidField.queryOper(QueryOperEnum.Equal);
        createUserOidField.realType(Integer.class);
        createUserOidField.setUserField(true);

        // The note filter is plain text matched with Contain, which gives the real field code
        // noteCt.
        CgField noteField = page.newField("note", CgField.Type.Text);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.setRealFieldCode("noteCt");
        noteField.queryOper(QueryOperEnum.Contain);
        noteField.realType(String.class);

        // Only this button on the page sets hasApi. The three create buttons below just navigate.
        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List100M2");
        queryButton.setNextFunctionCode("100M");
        queryButton.setHasApi(true);
        // Label resource ids follow the pattern fck_, then the page id in lower case, then
        // _label_, then the button name. Query100M1 with query gives fck_query100m1_label_query.
        queryButton.setLabelResId("fck_query100m1_label_query");



        // This button stays inside function 100M and opens that function's create form. The same
        // pair, Create100M4 with 100M, is used by Query102M1 and View105M3.
        CgButton createExpenseButton = page.newButton("createExpense");
        createExpenseButton.setNextPageId("Create100M4");
        createExpenseButton.setNextFunctionCode("100M");
        // The button name keeps its case inside the label id: createExpense gives
        // fck_query100m1_label_createExpense, not an all-lower-case id.
        createExpenseButton.setLabelResId("fck_query100m1_label_createExpense");

        // Create121M4 belongs to function 121M, so the function code must be 121M here. Pairing
        // that page id with 100M would name a page that function 100M never registers.
        CgButton createIncomeButton = page.newButton("createIncome");
        createIncomeButton.setNextPageId("Create121M4");
        createIncomeButton.setNextFunctionCode("121M");
        createIncomeButton.setLabelResId("fck_query100m1_label_createIncome");

        // Create122M4 belongs to function 122M. Its save button later sends the user back to
        // List100M2.
        CgButton createTransferButton = page.newButton("createTransfer");
        createTransferButton.setNextPageId("Create122M4");
        createTransferButton.setNextFunctionCode("122M");
        createTransferButton.setLabelResId("fck_query100m1_label_createTransfer");

    }

    /**
     * Builds the result list for Query100M1. Every create and update page of 100M, 121M and 122M
     * saves back to this list, and the view pages of those functions delete back to it. recDate
     * and actDesc are Include fields; accountOid, categoryOid, type and amount are Hidden. The
     * single view button opens View100M3.
     */
    protected void createList100M2(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List100M2");
        page.childPage(false);

        // recDate is an Include field here, while the edit pages declare it as Y6dDate. Its
        // realType is CalDate in both places, and it is Required.
        CgField recDateField = page.newField("recDate", CgField.Type.Include);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // accountOid is Hidden but still displays through accountEbo.name, keeps the id as its
        // value and carries Required.
        CgField accountOidField = page.newField("accountOid", CgField.Type.Hidden);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.addValidationRule(new Required());
        accountOidField.realType(Integer.class);

        // actDesc has no validation rule and appears on no create, view or update page in this
        // class. It is declared only on List100M2, List102M2 and List110M2.
        CgField actDescField = page.newField("actDesc", CgField.Type.Include);
        actDescField.setDispClassField("actDesc");
        actDescField.setValueClassField("actDesc");
        actDescField.setAllowCreate(true).setAllowUpdate(true);
        actDescField.realType(String.class);

        // categoryOid is Hidden with no rule. Its display path and value path split between
        // categoryEbo.name and the Integer id.
        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Hidden);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.realType(Integer.class);

        // type is flagged creatable but not updatable and is Required. The same flag pair is used
        // for every CashFlowTypeEnum field in this class except the one on List103M2.
        CgField typeField = page.newField("type", CgField.Type.Hidden);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        // amount is Hidden but still carries the Required and Money rules.
        CgField amountField = page.newField("amount", CgField.Type.Hidden);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        // Two different Money types are used: the validation rule is the codegen Money imported
        // above, while the value type is com.ralvovo.ama.data.Money, written out in full to avoid
        // the name clash.
        amountField.realType(com.ralvovo.ama.data.Money.class);

        // The row button opens View100M3 with an API call. List102M2 has a button with the same
        // target.
        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View100M3");
        viewButton.setNextFunctionCode("100M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("fck_list100m2_label_view");
    }

    /**
     * Builds the expense create form. It is reached from the createExpense buttons on Query100M1,
     * Query102M1 and View105M3, all of which name Create100M4 and function 100M. recDate,
     * accountOid, categoryOid and amount are Required; the note is optional. Save calls the API
     * and returns to List100M2.
     */
    protected void createCreate100M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Create, "Create100M4");
        page.childPage(false);
        // Each create and update page in this class sets eform to false and passes the string
        // NotSupport for both save type and assign type. View pages set only eform, and query and
        // list pages set neither.
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        // On edit pages recDate is a Y6dDate control, while lists such as List100M2 use Include
        // for it. The stored type stays CalDate.
        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // On edit pages the account becomes a Menu, with the same display path and value path as
        // the Hidden list field.
        CgField accountOidField = page.newField("accountOid", CgField.Type.Menu);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.addValidationRule(new Required());
        accountOidField.realType(Integer.class);

        // The category menu stores an Integer id and shows categoryEbo.name, just like the account
        // menu above it.
        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Menu);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.addValidationRule(new Required());
        categoryOidField.addValidationRule(new Required());
        categoryOidField.realType(Integer.class);

        // The Money field type, the Money validation rule and the ralvovo Money realType always go
        // together on amount fields in this class.
        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        // The note is a TextArea with no validation rule, so the form can be saved without it.
        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        // Save calls the API and goes back to List100M2 in the same function.
        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List100M2");
        saveButton.setNextFunctionCode("100M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_create100m4_label_save");
    }

    /**
     * Shows one flow opened from List100M2 or List102M2. Account and category switch from Menu to
     * Text but keep the same display and value paths, so the names still come from the related
     * objects. It adds the creating member as a Required MemberSuggest field. The update button
     * opens Update100M5, and the delete button calls the API and returns to List100M2.
     */
    protected void createView100M3(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.View, "View100M3");
        page.childPage(false);
        page.setEform(false);

        // The view repeats the create form's recDate definition exactly, including its create and
        // update flags.
        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // As a Text field the account shows accountEbo.name; the value path still points at the
        // Integer id.
        CgField accountOidField = page.newField("accountOid", CgField.Type.Text);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.addValidationRule(new Required());
        accountOidField.realType(Integer.class);

        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Text);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.addValidationRule(new Required());
        categoryOidField.addValidationRule(new Required());
        categoryOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        // Here the creating member is a MemberSuggest and is Required. On Query100M1 the same
        // field is a MemberMenu filter without Required.
        CgField createUserOidField = page.newField("createUserOid", CgField.Type.MemberSuggest);
        createUserOidField.setDispClassField("createUserMemberEbo.dispUserNickname");
        createUserOidField.setValueClassField("createUserOid");
        createUserOidField.setAllowCreate(false).setAllowUpdate(false);
        createUserOidField.addValidationRule(new Required());
        createUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        createUserOidField.realType(Integer.class);
        createUserOidField.setUserField(true);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        // setHideIfEmpty appears only on this note field in the whole class, so notes on other
        // view pages do not get this flag.
        noteField.setHideIfEmpty(true);
        noteField.realType(String.class);

        // The update button moves to the edit form of the same function with an API call.
        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update100M5");
        updateButton.setNextFunctionCode("100M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("fck_view100m3_label_update");

        // The delete button calls the API and lands back on the list it came from.
        CgButton deleteButton = page.newButton("delete");
        deleteButton.setNextPageId("List100M2");
        deleteButton.setNextFunctionCode("100M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("fck_view100m3_label_delete");

    }

    /**
     * Declares the same five fields, types, rules and order as Create100M4, so a field change on
     * one of these forms usually has to be made on the other as well. Save calls the API and
     * returns to List100M2.
     */
    protected void createUpdate100M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update100M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        // The update form keeps recDate editable (allowUpdate true), unlike the type fields
        // elsewhere that are fixed after creation.
        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        CgField accountOidField = page.newField("accountOid", CgField.Type.Menu);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.addValidationRule(new Required());
        accountOidField.realType(Integer.class);

        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Menu);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.addValidationRule(new Required());
        categoryOidField.addValidationRule(new Required());
        categoryOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        // The label id uses this page's own id: Update100M5 with save gives
        // fck_update100m5_label_save.
        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List100M2");
        saveButton.setNextFunctionCode("100M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_update100m5_label_save");

    }

    /**
     * Builds the search form of function 101M: creating member, date, category and note. The query
     * button opens List101M2 and the create button opens Create101M4. Both set hasApi, unlike the
     * create buttons on Query100M1.
     */
    protected void createQuery101M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query101M1");
        page.childPage(false);

        // This creating-member filter matches the one on Query100M1 line for line, including the
        // real field code createUserOidEq.
        CgField createUserOidField = page.newField("createUserOid", CgField.Type.MemberMenu);
        createUserOidField.setDispClassField("createUserMemberEbo.dispUserNickname");
        createUserOidField.setValueClassField("createUserOid");
        createUserOidField.setAllowCreate(false).setAllowUpdate(false);
        createUserOidField.setRealFieldCode("createUserOidEq");
        createUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        createUserOidField.queryOper(QueryOperEnum.Equal);
        createUserOidField.realType(Integer.class);
        createUserOidField.setUserField(true);

        // This page applies Range to a single Y6dDate field with realType CalDate, where
        // Query100M1 uses a Y6dRg field. The same suffix rule still turns recDate into recDateRg.
        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.setRealFieldCode("recDateRg");
        recDateField.queryOper(QueryOperEnum.Range);
        recDateField.realType(CalDate.class);

        // The category filter uses Equal on the id, which gives categoryOidEq. It shows
        // categoryEbo.name in the menu.
        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Menu);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.setRealFieldCode("categoryOidEq");
        categoryOidField.queryOper(QueryOperEnum.Equal);
        categoryOidField.realType(Integer.class);


        // The note filter is identical to the one on Query100M1: Contain with noteCt.
        CgField noteField = page.newField("note", CgField.Type.Text);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.setRealFieldCode("noteCt");
        noteField.queryOper(QueryOperEnum.Contain);
        noteField.realType(String.class);


        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List101M2");
        queryButton.setNextFunctionCode("101M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("fck_query101m1_label_query");

        // This create button sets hasApi to true, while the create buttons on Query100M1 and
        // Query102M1 do not.
        CgButton createButton = page.newButton("create");
        createButton.setNextPageId("Create101M4");
        createButton.setNextFunctionCode("101M");
        createButton.setHasApi(true);
        createButton.setLabelResId("fck_query101m1_label_create");

    }

    /**
     * Builds the result list for Query101M1 and the save target of Create101M4 and Update101M5. It
     * shows date, category, amount, type and owner. It also declares a Hidden flowTrnfOutOid
     * field, which only this list and the transfer edit pages carry. The view button opens
     * View101M3.
     */
    protected void createList101M2(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List101M2");
        page.childPage(false);

        // This list uses Y6dDate for recDate, while List100M2 uses Include for it.
        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // The category is a Text field here, with no validation rule.
        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Text);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        // type is a visible Text field here; List100M2 declares it Hidden.
        CgField typeField = page.newField("type", CgField.Type.Text);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        // The owner is a MemberSuggest field that displays ownerUserMemberEbo.dispUserNickname. It
        // carries the codegen Integer rule but not Required, and it is flagged creatable and
        // updatable.
        CgField ownerUserOidField = page.newField("ownerUserOid", CgField.Type.MemberSuggest);
        ownerUserOidField.setDispClassField("ownerUserMemberEbo.dispUserNickname");
        ownerUserOidField.setValueClassField("ownerUserOid");
        ownerUserOidField.setAllowCreate(true).setAllowUpdate(true);
        ownerUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        ownerUserOidField.realType(Integer.class);
        ownerUserOidField.setUserField(true);

        // flowTrnfOutOid uses its own name for both the display path and the value path, is
        // creatable but not updatable, and carries only the Integer rule. Create122M4 and
        // Update122M4 declare it the same way.
        CgField flowTrnfOutOidField = page.newField("flowTrnfOutOid", CgField.Type.Hidden);
        flowTrnfOutOidField.setDispClassField("flowTrnfOutOid");
        flowTrnfOutOidField.setValueClassField("flowTrnfOutOid");
        flowTrnfOutOidField.setAllowCreate(true).setAllowUpdate(false);
        flowTrnfOutOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        flowTrnfOutOidField.realType(Integer.class);


        // The single row button opens View101M3 in the same function with an API call.
        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View101M3");
        viewButton.setNextFunctionCode("101M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("fck_list101m2_label_view");

    }

    /**
     * Builds the create form of function 101M. It has a date, a type menu, a transferee member
     * menu, a category menu, an amount and a note. Only recDate, type and amount are Required
     * here; categoryOid has no rule, unlike Create100M4. Save returns to List101M2.
     */
    protected void createCreate101M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Create, "Create101M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // The type is chosen from a CashFlowTypeEnum menu and is flagged creatable but not
        // updatable, so Update101M5 declares it with the same flags.
        CgField typeField = page.newField("type", CgField.Type.Menu);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        // The transferee is a MemberMenu whose display goes through transfereeUserMemberEbo. It is
        // flagged creatable but not updatable, carries only the Integer rule, and is marked as a
        // user field.
        CgField transfereeUserOidField = page.newField("transfereeUserOid", CgField.Type.MemberMenu);
        transfereeUserOidField.setDispClassField("transfereeUserMemberEbo.dispUserNickname");
        transfereeUserOidField.setValueClassField("transfereeUserOid");
        transfereeUserOidField.setAllowCreate(true).setAllowUpdate(false);
        transfereeUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        transfereeUserOidField.realType(Integer.class);
        transfereeUserOidField.setUserField(true);

        // This category menu carries no validation rule, so it may be left empty.
        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Menu);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        // Save calls the API and returns to List101M2 in the same function.
        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List101M2");
        saveButton.setNextFunctionCode("101M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_create101m4_label_save");
    }

    /**
     * Shows one entry of function 101M, opened from List101M2. It adds owner, transfer-member and
     * timestamp fields that the create form lacks. Update opens Update101M5; delete calls the API
     * and returns to List101M2.
     */
    protected void createView101M3(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.View, "View101M3");
        page.childPage(false);
        page.setEform(false);

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // Owner here is MemberSuggest with both flags true. Update101M5 declares the same field
        // with both flags false.
        CgField ownerUserOidField = page.newField("ownerUserOid", CgField.Type.MemberSuggest);
        ownerUserOidField.setDispClassField("ownerUserMemberEbo.dispUserNickname");
        ownerUserOidField.setValueClassField("ownerUserOid");
        ownerUserOidField.setAllowCreate(true).setAllowUpdate(true);
        ownerUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        ownerUserOidField.realType(Integer.class);
        ownerUserOidField.setUserField(true);

        CgField typeField = page.newField("type", CgField.Type.Text);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        // transferUserOid is declared only on this page. Its display goes through
        // transferUserMemberEbo, and it is flagged creatable but not updatable.
        CgField transferUserOidField = page.newField("transferUserOid", CgField.Type.MemberSuggest);
        transferUserOidField.setDispClassField("transferUserMemberEbo.dispUserNickname");
        transferUserOidField.setValueClassField("transferUserOid");
        transferUserOidField.setAllowCreate(true).setAllowUpdate(false);
        transferUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        transferUserOidField.realType(Integer.class);
        transferUserOidField.setUserField(true);

        CgField transfereeUserOidField = page.newField("transfereeUserOid", CgField.Type.MemberSuggest);
        transfereeUserOidField.setDispClassField("transfereeUserMemberEbo.dispUserNickname");
        transfereeUserOidField.setValueClassField("transfereeUserOid");
        transfereeUserOidField.setAllowCreate(true).setAllowUpdate(false);
        transfereeUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        transfereeUserOidField.realType(Integer.class);
        transfereeUserOidField.setUserField(true);

        // On the view page the category is a Text field: the id is the value and the name is
        // shown.
        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Text);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.realType(Integer.class);


        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        // createTime and updateTime are declared only on this page. Both are Time fields with
        // java.util.Date as realType, flagged neither creatable nor updatable, and carry Required.
        CgField createTimeField = page.newField("createTime", CgField.Type.Time);
        createTimeField.setDispClassField("createTime");
        createTimeField.setValueClassField("createTime");
        createTimeField.setAllowCreate(false).setAllowUpdate(false);
        createTimeField.addValidationRule(new Required());
        createTimeField.realType(Date.class);

        CgField updateTimeField = page.newField("updateTime", CgField.Type.Time);
        updateTimeField.setDispClassField("updateTime");
        updateTimeField.setValueClassField("updateTime");
        updateTimeField.setAllowCreate(false).setAllowUpdate(false);
        updateTimeField.addValidationRule(new Required());
        updateTimeField.realType(Date.class);

        // The update button opens the edit form of the same function with an API call.
        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update101M5");
        updateButton.setNextFunctionCode("101M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("fck_view101m3_label_update");

        // The delete button calls the API and returns to List101M2.
        CgButton deleteButton = page.newButton("delete");
        deleteButton.setNextPageId("List101M2");
        deleteButton.setNextFunctionCode("101M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("fck_view101m3_label_delete");

    }

    /**
     * The edit form of function 101M. It repeats Create101M4's fields and rules and inserts
     * ownerUserOid after recDate. Save returns to List101M2.
     */
    protected void createUpdate101M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update101M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // On this page the owner is flagged neither creatable nor updatable. List101M2 and
        // View101M3 flag the same field true for both.
        CgField ownerUserOidField = page.newField("ownerUserOid", CgField.Type.MemberSuggest);
        ownerUserOidField.setDispClassField("ownerUserMemberEbo.dispUserNickname");
        ownerUserOidField.setValueClassField("ownerUserOid");
        ownerUserOidField.setAllowCreate(false).setAllowUpdate(false);
        ownerUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        ownerUserOidField.realType(Integer.class);
        ownerUserOidField.setUserField(true);

        // The type stays a Menu with allowUpdate false, matching Create101M4.
        CgField typeField = page.newField("type", CgField.Type.Menu);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        // The transferee menu keeps the same flags as on Create101M4: creatable, not updatable.
        CgField transfereeUserOidField = page.newField("transfereeUserOid", CgField.Type.MemberMenu);
        transfereeUserOidField.setDispClassField("transfereeUserMemberEbo.dispUserNickname");
        transfereeUserOidField.setValueClassField("transfereeUserOid");
        transfereeUserOidField.setAllowCreate(true).setAllowUpdate(false);
        transfereeUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        transfereeUserOidField.realType(Integer.class);
        transfereeUserOidField.setUserField(true);

        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Menu);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        // The label id follows this page: fck_update101m5_label_save.
        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List101M2");
        saveButton.setNextFunctionCode("101M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_update101m5_label_save");
    }

    /**
     * The search form of function 102M. It mirrors Query100M1 but has no creating-member filter.
     * The query button opens List102M2, and the three create buttons name the same pages and
     * functions as on Query100M1, with labels built from query102m1.
     */
    protected void createQuery102M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query102M1");
        page.childPage(false);

        // This range field is identical to the one on Query100M1, including recRangeRg and the
        // Y6dRg realType.
        CgField recRangeField = page.newField("recRange", CgField.Type.Y6dRg);
        recRangeField.setDispClassField("recRange");
        recRangeField.setValueClassField("recRange");
        recRangeField.setAllowCreate(true).setAllowUpdate(true);
        recRangeField.setRealFieldCode("recRangeRg");
        recRangeField.queryOper(QueryOperEnum.Range);
        recRangeField.realType(Y6dRg.class);

        CgField accountOidField = page.newField("accountOid", CgField.Type.Menu);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.setRealFieldCode("accountOidEq");
        accountOidField.queryOper(QueryOperEnum.Equal);
        accountOidField.realType(Integer.class);

        // The search type again uses SearchFlowTypeEnum with Equal, which gives searchTypeEq.
        CgField searchTypeField = page.newField("searchType", CgField.Type.Menu);
        searchTypeField.setDispClassField("searchType");
        searchTypeField.setValueClassField("searchType");
        searchTypeField.setAllowCreate(true).setAllowUpdate(true);
        searchTypeField.setRealFieldCode("searchTypeEq");
        searchTypeField.queryOper(QueryOperEnum.Equal);
        searchTypeField.realType(SearchFlowTypeEnum.class);

        CgField noteField = page.newField("note", CgField.Type.Text);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.setRealFieldCode("noteCt");
        noteField.queryOper(QueryOperEnum.Contain);
        noteField.realType(String.class);

        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List102M2");
        queryButton.setNextFunctionCode("102M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("fck_query102m1_label_query");

        // Even from function 102M, the expense form is Create100M4 in function 100M, so its save
        // returns to List100M2 rather than to List102M2.
        CgButton createExpenseButton = page.newButton("createExpense");
        createExpenseButton.setNextPageId("Create100M4");
        createExpenseButton.setNextFunctionCode("100M");
        createExpenseButton.setLabelResId("fck_query102m1_label_createExpense");

        CgButton createIncomeButton = page.newButton("createIncome");
        createIncomeButton.setNextPageId("Create121M4");
        createIncomeButton.setNextFunctionCode("121M");
        createIncomeButton.setLabelResId("fck_query102m1_label_createIncome");

        CgButton createTransferButton = page.newButton("createTransfer");
        createTransferButton.setNextPageId("Create122M4");
        createTransferButton.setNextFunctionCode("122M");
        createTransferButton.setLabelResId("fck_query102m1_label_createTransfer");
    }

    /**
     * The result list of function 102M. It declares the same fields as List100M2, with the same
     * types, flags and rules. Its only button opens View100M3 of function 100M, so 102M has no
     * view page of its own.
     */
    protected void createList102M2(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List102M2");
        page.childPage(false);

        // These field definitions copy List100M2 one for one, so a change to one list's columns is
        // usually repeated here.
        CgField recDateField = page.newField("recDate", CgField.Type.Include);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        CgField accountOidField = page.newField("accountOid", CgField.Type.Hidden);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.addValidationRule(new Required());
        accountOidField.realType(Integer.class);

        CgField actDescField = page.newField("actDesc", CgField.Type.Include);
        actDescField.setDispClassField("actDesc");
        actDescField.setValueClassField("actDesc");
        actDescField.setAllowCreate(true).setAllowUpdate(true);
        actDescField.realType(String.class);

        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Hidden);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.realType(Integer.class);

        CgField typeField = page.newField("type", CgField.Type.Hidden);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        CgField amountField = page.newField("amount", CgField.Type.Hidden);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        // The label is built from the page holding the button, not from its target: List102M2 with
        // view gives fck_list102m2_label_view, even though the button opens View100M3.
        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View100M3");
        viewButton.setNextFunctionCode("100M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("fck_list102m2_label_view");
    }

    /**
     * The search form of function 103M, with only a Y6dRg range and an account menu. Its single
     * query button opens List103M2 with an API call.
     */
    protected void createQuery103M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query103M1");
        page.childPage(false);

        CgField recRangeField = page.newField("recRange", CgField.Type.Y6dRg);
        recRangeField.setDispClassField("recRange");
        recRangeField.setValueClassField("recRange");
        recRangeField.setAllowCreate(true).setAllowUpdate(true);
        recRangeField.setRealFieldCode("recRangeRg");
        recRangeField.queryOper(QueryOperEnum.Range);
        recRangeField.realType(Y6dRg.class);

        // The account filter matches Query100M1: Equal on the id, which gives accountOidEq.
        CgField accountOidField = page.newField("accountOid", CgField.Type.Menu);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.setRealFieldCode("accountOidEq");
        accountOidField.queryOper(QueryOperEnum.Equal);
        accountOidField.realType(Integer.class);


        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List103M2");
        queryButton.setNextFunctionCode("103M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("fck_query103m1_label_query");
    }

    /**
     * The result list of function 103M. Two FieldSet entries, multiFields1 and default2, surround
     * a type field and an amount field. The view button opens List110M2 in function 110M through
     * the API. The view2 button opens List111M2 in function 111M without setting hasApi.
     */
    protected void createList103M2(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List103M2");
        page.childPage(false);

        // FieldSet entries here set only a name, the two paths and the two flags; they have no
        // realType and no validation rule.
        CgField multiFields1Field = page.newField("multiFields1", CgField.Type.FieldSet);
        multiFields1Field.setDispClassField("multiFields1");
        multiFields1Field.setValueClassField("multiFields1");
        multiFields1Field.setAllowCreate(true).setAllowUpdate(true);

        // Here type is flagged neither creatable nor updatable. Every other CashFlowTypeEnum field
        // in this class is creatable but not updatable.
        CgField typeField = page.newField("type", CgField.Type.Text);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(false).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        // The amount keeps the full Money set: the Money field type, the Required and Money rules,
        // and the ralvovo Money realType.
        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField default2Field = page.newField("default2", CgField.Type.FieldSet);
        default2Field.setDispClassField("default2");
        default2Field.setValueClassField("default2");
        default2Field.setAllowCreate(true).setAllowUpdate(true);

        // The view button goes to another function's list, List110M2, rather than to a view page,
        // and the page id and function code must name that function together.
        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("List110M2");
        viewButton.setNextFunctionCode("110M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("fck_list103m2_label_view");

        // view2 is the only button in this class that leads to List111M2 from outside function
        // 111M. It does not set hasApi.
        CgButton view2Button = page.newButton("view2");
        view2Button.setNextPageId("List111M2");
        view2Button.setNextFunctionCode("111M");
        view2Button.setLabelResId("fck_list103m2_label_view2");
    }

    /**
     * The search form of function 104M, with a single CategoryTypeEnum menu matched with Equal
     * (real field code categoryTypeEq). Query opens List104M2 and create opens Create104M4, both
     * with an API call.
     */
    protected void createQuery104M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query104M1");
        page.childPage(false);

        // The categoryType filter is flagged creatable but not updatable, the same flags its list,
        // view and edit fields carry.
        CgField categoryTypeField = page.newField("categoryType", CgField.Type.Menu);
        categoryTypeField.setDispClassField("categoryType");
        categoryTypeField.setValueClassField("categoryType");
        categoryTypeField.setAllowCreate(true).setAllowUpdate(false);
        categoryTypeField.setRealFieldCode("categoryTypeEq");
        categoryTypeField.queryOper(QueryOperEnum.Equal);
        categoryTypeField.realType(CategoryTypeEnum.class);

        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List104M2");
        queryButton.setNextFunctionCode("104M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("fck_query104m1_label_query");

        CgButton createButton = page.newButton("create");
        createButton.setNextPageId("Create104M4");
        createButton.setNextFunctionCode("104M");
        createButton.setHasApi(true);
        createButton.setLabelResId("fck_query104m1_label_create");

    }

    /**
     * The result list of function 104M, showing a Required name as an Include field and the
     * category type as Text. The view button opens View104M3. Create104M4 and Update104M4 save
     * back here.
     */
    protected void createList104M2(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List104M2");
        page.childPage(false);

        CgField nameField = page.newField("name", CgField.Type.Include);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        CgField categoryTypeField = page.newField("categoryType", CgField.Type.Text);
        categoryTypeField.setDispClassField("categoryType");
        categoryTypeField.setValueClassField("categoryType");
        categoryTypeField.setAllowCreate(true).setAllowUpdate(false);
        categoryTypeField.addValidationRule(new Required());
        categoryTypeField.realType(CategoryTypeEnum.class);

        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View104M3");
        viewButton.setNextFunctionCode("104M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("fck_list104m2_label_view");
    }

    /**
     * Shows one entry of function 104M: a Required name and a categoryType declared as a Menu.
     * Update opens Update104M4; delete calls the API and returns to List104M2.
     */
    protected void createView104M3(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.View, "View104M3");
        page.childPage(false);
        page.setEform(false);

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        CgField categoryTypeField = page.newField("categoryType", CgField.Type.Menu);
        categoryTypeField.setDispClassField("categoryType");
        categoryTypeField.setValueClassField("categoryType");
        categoryTypeField.setAllowCreate(true).setAllowUpdate(false);
        categoryTypeField.addValidationRule(new Required());
        categoryTypeField.realType(CategoryTypeEnum.class);

        // The update page id here is Update104M4, matching the id that createUpdate104M4
        // registers.
        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update104M4");
        updateButton.setNextFunctionCode("104M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("fck_view104m3_label_update");

        CgButton deleteButton = page.newButton("delete");
        deleteButton.setNextPageId("List104M2");
        deleteButton.setNextFunctionCode("104M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("fck_view104m3_label_delete");
    }

    /**
     * The create form of function 104M, with a Required name and a Required categoryType menu.
     * Save returns to List104M2.
     */
    protected void createCreate104M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Create, "Create104M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        // categoryType is flagged creatable but not updatable, so it is fixed once the entry
        // exists, and Update104M4 repeats that flag.
        CgField categoryTypeField = page.newField("categoryType", CgField.Type.Menu);
        categoryTypeField.setDispClassField("categoryType");
        categoryTypeField.setValueClassField("categoryType");
        categoryTypeField.setAllowCreate(true).setAllowUpdate(false);
        categoryTypeField.addValidationRule(new Required());
        categoryTypeField.realType(CategoryTypeEnum.class);

        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List104M2");
        saveButton.setNextFunctionCode("104M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_create104m4_label_save");
    }

    /**
     * The edit form of function 104M. Its fields, types and rules are the same as Create104M4's,
     * and categoryType keeps allowUpdate false even on this update page. Save returns to
     * List104M2.
     */
    protected void createUpdate104M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update104M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        CgField categoryTypeField = page.newField("categoryType", CgField.Type.Menu);
        categoryTypeField.setDispClassField("categoryType");
        categoryTypeField.setValueClassField("categoryType");
        categoryTypeField.setAllowCreate(true).setAllowUpdate(false);
        categoryTypeField.addValidationRule(new Required());
        categoryTypeField.realType(CategoryTypeEnum.class);

        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List104M2");
        saveButton.setNextFunctionCode("104M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_update104m4_label_save");
    }

    /**
     * The entry page of function 105M has no filter fields. It holds only a query button for
     * List105M2 and a create button for Create105M4, and both call the API.
     */
    protected void createQuery105M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query105M1");
        page.childPage(false);

        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List105M2");
        queryButton.setNextFunctionCode("105M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("fck_query105m1_label_query");

        CgButton createButton = page.newButton("create");
        createButton.setNextPageId("Create105M4");
        createButton.setNextFunctionCode("105M");
        createButton.setHasApi(true);
        createButton.setLabelResId("fck_query105m1_label_create");
    }

    /**
     * The list of function 105M. A Required name comes first, followed by five Money columns:
     * balance, income, expense, transfer and transferOut. The Money columns carry the Money rule
     * but not Required, so each of them may be empty. The view button opens View105M3.
     */
    protected void createList105M2(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List105M2");
        page.childPage(false);

        CgField nameField = page.newField("name", CgField.Type.Include);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);


        // balance, expense and transfer are Hidden, while income and transferOut are Include. So
        // the five Money columns are split between the two field types.
        CgField balanceField = page.newField("balance", CgField.Type.Hidden);
        balanceField.setDispClassField("balance");
        balanceField.setValueClassField("balance");
        balanceField.setAllowCreate(true).setAllowUpdate(true);
        balanceField.addValidationRule(new Money());
        balanceField.realType(com.ralvovo.ama.data.Money.class);


        CgField incomeField = page.newField("income", CgField.Type.Include);
        incomeField.setDispClassField("income");
        incomeField.setValueClassField("income");
        incomeField.setAllowCreate(true).setAllowUpdate(true);
        incomeField.addValidationRule(new Money());
        incomeField.realType(com.ralvovo.ama.data.Money.class);

        CgField expenseField = page.newField("expense", CgField.Type.Hidden);
        expenseField.setDispClassField("expense");
        expenseField.setValueClassField("expense");
        expenseField.setAllowCreate(true).setAllowUpdate(true);
        expenseField.addValidationRule(new Money());
        expenseField.realType(com.ralvovo.ama.data.Money.class);


        CgField transferField = page.newField("transfer", CgField.Type.Hidden);
        transferField.setDispClassField("transfer");
        transferField.setValueClassField("transfer");
        transferField.setAllowCreate(true).setAllowUpdate(true);
        transferField.addValidationRule(new Money());
        transferField.realType(com.ralvovo.ama.data.Money.class);

        // transferOut is the last Money column, declared after transfer. Its rules match those of
        // the other four.
        CgField transferOutField = page.newField("transferOut", CgField.Type.Include);
        transferOutField.setDispClassField("transferOut");
        transferOutField.setValueClassField("transferOut");
        transferOutField.setAllowCreate(true).setAllowUpdate(true);
        transferOutField.addValidationRule(new Money());
        transferOutField.realType(com.ralvovo.ama.data.Money.class);

        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View105M3");
        viewButton.setNextFunctionCode("105M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("fck_list105m2_label_view");

    }

    /**
     * Shows one entry of function 105M: its name, three Money values (initValue, balance,
     * monthBalance) and an embedded child list. Three create buttons lead to the expense, income
     * and transfer forms without setting hasApi. The update and delete buttons call the API and
     * stay within function 105M.
     */
    protected void createView105M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View105M3");
        page.childPage(false);
        page.setEform(false);

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        // initValue, balance and monthBalance all use the Money field type and the ralvovo Money
        // realType, with the Money rule and no Required.
        CgField initValueField = page.newField("initValue", CgField.Type.Money);
        initValueField.setDispClassField("initValue");
        initValueField.setValueClassField("initValue");
        initValueField.setAllowCreate(true).setAllowUpdate(true);
        initValueField.addValidationRule(new Money());
        initValueField.realType(com.ralvovo.ama.data.Money.class);

        CgField balanceField = page.newField("balance", CgField.Type.Money);
        balanceField.setDispClassField("balance");
        balanceField.setValueClassField("balance");
        balanceField.setAllowCreate(true).setAllowUpdate(true);
        balanceField.addValidationRule(new Money());
        balanceField.realType(com.ralvovo.ama.data.Money.class);

        CgField monthBalanceField = page.newField("monthBalance", CgField.Type.Money);
        monthBalanceField.setDispClassField("monthBalance");
        monthBalanceField.setValueClassField("monthBalance");
        monthBalanceField.setAllowCreate(true).setAllowUpdate(true);
        monthBalanceField.addValidationRule(new Money());
        monthBalanceField.realType(com.ralvovo.ama.data.Money.class);

        // The field name is the same string as the page id that createList105M11 registers under
        // function CashFlow4FCK105M. Its display and value paths are both cashFlowList, and its
        // child page type is Relation.
        CgField List105M11Field = page.newField("List105M11", CgField.Type.ChildPage);
        List105M11Field.setDispClassField("cashFlowList");
        List105M11Field.setValueClassField("cashFlowList");
        List105M11Field.setAllowCreate(true).setAllowUpdate(true);
        List105M11Field.setChildPageType(ChildPageType.Relation);


        // These three create buttons name the same page and function pairs as on Query100M1. Their
        // labels are built from view105m3.
        CgButton createExpenseButton = page.newButton("createExpense");
        createExpenseButton.setNextPageId("Create100M4");
        createExpenseButton.setNextFunctionCode("100M");
        createExpenseButton.setLabelResId("fck_view105m3_label_createExpense");

        CgButton createIncomeButton = page.newButton("createIncome");
        createIncomeButton.setNextPageId("Create121M4");
        createIncomeButton.setNextFunctionCode("121M");
        createIncomeButton.setLabelResId("fck_view105m3_label_createIncome");

        CgButton createTransferButton = page.newButton("createTransfer");
        createTransferButton.setNextPageId("Create122M4");
        createTransferButton.setNextFunctionCode("122M");
        createTransferButton.setLabelResId("fck_view105m3_label_createTransfer");

        // The update button opens Update105M5, which edits only the name.
        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update105M5");
        updateButton.setNextFunctionCode("105M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("fck_view105m3_label_update");

        CgButton deleteButton = page.newButton("delete");
        deleteButton.setNextPageId("List105M2");
        deleteButton.setNextFunctionCode("105M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("fck_view105m3_label_delete");
    }

    /**
     * The create form of function 105M, with a Required name and an optional Money initValue. Save
     * returns to List105M2.
     */
    protected void createCreate105M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Create, "Create105M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        // initValue has the Money rule without Required, so the form accepts an empty starting
        // value.
        CgField initValueField = page.newField("initValue", CgField.Type.Money);
        initValueField.setDispClassField("initValue");
        initValueField.setValueClassField("initValue");
        initValueField.setAllowCreate(true).setAllowUpdate(true);
        initValueField.addValidationRule(new Money());
        initValueField.realType(com.ralvovo.ama.data.Money.class);

        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List105M2");
        saveButton.setNextFunctionCode("105M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_create105m4_label_save");
    }

    /**
     * The edit form of function 105M declares only the Required name. initValue, balance and
     * monthBalance are not on it, so this form has no control for changing them. Save returns to
     * List105M2.
     */
    protected void createUpdate105M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update105M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List105M2");
        saveButton.setNextFunctionCode("105M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_update105m5_label_save");
    }

    /**
     * The child list embedded in View105M3 and the only page here that passes childPage(true). It
     * has two FieldSet entries, multiFields and multiFields2; the first comes before recDate and
     * type, and the second before categoryOid and amount. It declares no buttons.
     */
    protected void createList105M11(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List105M11");
        page.childPage(true);

        CgField multiFieldsField = page.newField("multiFields", CgField.Type.FieldSet);
        multiFieldsField.setDispClassField("multiFields");
        multiFieldsField.setValueClassField("multiFields");
        multiFieldsField.setAllowCreate(true).setAllowUpdate(true);

        // recDate here is a Required Y6dDate with a CalDate realType, as on the edit pages.
        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        CgField typeField = page.newField("type", CgField.Type.Text);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        CgField multiFields2Field = page.newField("multiFields2", CgField.Type.FieldSet);
        multiFields2Field.setDispClassField("multiFields2");
        multiFields2Field.setValueClassField("multiFields2");
        multiFields2Field.setAllowCreate(true).setAllowUpdate(true);

        // The category shows categoryEbo.name and stores the id, with no validation rule.
        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Text);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.realType(Integer.class);

        // The amount carries the same Money definition used on the other flow lists.
        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

    }


    /**
     * The search form of function 106M, with a single text filter on name matched with Contain
     * (real field code nameCt). Query opens List106M2 and create opens Create106M4, both with an
     * API call.
     */
    protected void createQuery106M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query106M1");
        page.childPage(false);

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.setRealFieldCode("nameCt");
        nameField.queryOper(QueryOperEnum.Contain);
        nameField.realType(String.class);

        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List106M2");
        queryButton.setNextFunctionCode("106M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("fck_query106m1_label_query");

        CgButton createButton = page.newButton("create");
        createButton.setNextPageId("Create106M4");
        createButton.setNextFunctionCode("106M");
        createButton.setHasApi(true);
        createButton.setLabelResId("fck_query106m1_label_create");
    }

    /**
     * The list of function 106M. Unlike List104M2, the Required name is a Text field here rather
     * than Include; categoryType is Text in both. The view button opens View106M3.
     */
    protected void createList106M2(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List106M2");
        page.childPage(false);

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        CgField categoryTypeField = page.newField("categoryType", CgField.Type.Text);
        categoryTypeField.setDispClassField("categoryType");
        categoryTypeField.setValueClassField("categoryType");
        categoryTypeField.setAllowCreate(true).setAllowUpdate(false);
        categoryTypeField.addValidationRule(new Required());
        categoryTypeField.realType(CategoryTypeEnum.class);

        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View106M3");
        viewButton.setNextFunctionCode("106M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("fck_list106m2_label_view");
    }

    /**
     * Shows one entry of function 106M, with both fields as Text, where View104M3 uses a Menu for
     * categoryType. Update opens Update106M4; delete calls the API and returns to List106M2.
     */
    protected void createView106M3(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.View, "View106M3");
        page.childPage(false);
        page.setEform(false);

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        CgField categoryTypeField = page.newField("categoryType", CgField.Type.Text);
        categoryTypeField.setDispClassField("categoryType");
        categoryTypeField.setValueClassField("categoryType");
        categoryTypeField.setAllowCreate(true).setAllowUpdate(false);
        categoryTypeField.addValidationRule(new Required());
        categoryTypeField.realType(CategoryTypeEnum.class);

        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update106M4");
        updateButton.setNextFunctionCode("106M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("fck_view106m3_label_update");

        CgButton deleteButton = page.newButton("delete");
        deleteButton.setNextPageId("List106M2");
        deleteButton.setNextFunctionCode("106M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("fck_view106m3_label_delete");
    }

    /**
     * The create form of function 106M, with the same Required name and categoryType menu as
     * Create104M4. The save label id is fck_create106m4_label_save, built from this page's id.
     */
    protected void createCreate106M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Create, "Create106M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        // categoryType is flagged creatable but not updatable, the same as in function 104M.
        CgField categoryTypeField = page.newField("categoryType", CgField.Type.Menu);
        categoryTypeField.setDispClassField("categoryType");
        categoryTypeField.setValueClassField("categoryType");
        categoryTypeField.setAllowCreate(true).setAllowUpdate(false);
        categoryTypeField.addValidationRule(new Required());
        categoryTypeField.realType(CategoryTypeEnum.class);

        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List104M2");
        saveButton.setNextFunctionCode("104M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_create106m4_label_save");
    }

    /**
     * The edit form of function 106M. Its fields, types, rules and flags are the same as
     * Create106M4's, and categoryType stays not updatable.
     */
    protected void createUpdate106M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update106M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField nameField = page.newField("name", CgField.Type.Text);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        CgField categoryTypeField = page.newField("categoryType", CgField.Type.Menu);
        categoryTypeField.setDispClassField("categoryType");
        categoryTypeField.setValueClassField("categoryType");
        categoryTypeField.setAllowCreate(true).setAllowUpdate(false);
        categoryTypeField.addValidationRule(new Required());
        categoryTypeField.realType(CategoryTypeEnum.class);

        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List104M2");
        saveButton.setNextFunctionCode("104M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_update106m4_label_save");
    }

    /**
     * The entry page of function 110M holds only a query button for List110M2, which calls the
     * API.
     */
    protected void createQuery110M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query110M1");
        page.childPage(false);

        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List110M2");
        queryButton.setNextFunctionCode("110M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("fck_query110m1_label_query");
    }

    /**
     * The list of function 110M, with no buttons, so users cannot move from it to another page
     * through a button. recDate and categoryOid are Include fields; actDesc, type, accountOid and
     * amount are Hidden. That is the reverse of List100M2, where actDesc is Include and
     * categoryOid is Hidden.
     */
    protected void createList110M2(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List110M2");
        page.childPage(false);

        CgField recDateField = page.newField("recDate", CgField.Type.Include);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        CgField actDescField = page.newField("actDesc", CgField.Type.Hidden);
        actDescField.setDispClassField("actDesc");
        actDescField.setValueClassField("actDesc");
        actDescField.setAllowCreate(true).setAllowUpdate(true);
        actDescField.realType(String.class);

        // categoryOid as Include still shows categoryEbo.name and keeps the Integer id as its
        // value.
        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Include);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.realType(Integer.class);

        CgField typeField = page.newField("type", CgField.Type.Hidden);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        CgField accountOidField = page.newField("accountOid", CgField.Type.Hidden);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.addValidationRule(new Required());
        accountOidField.realType(Integer.class);


        // amount is Hidden here but keeps both the Required rule and the Money rule.
        CgField amountField = page.newField("amount", CgField.Type.Hidden);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

    }

    /**
     * The entry page of function 111M holds only a query button for List111M2, which calls the
     * API.
     */
    protected void createQuery111M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query111M1");
        page.childPage(false);

        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List111M2");
        queryButton.setNextFunctionCode("111M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("fck_query111m1_label_query");
    }

    /**
     * The list of function 111M: a Required name as Include, a Hidden amount with only the Money
     * rule, and a Hidden Required categoryType. Its view button leads to List110M2 in function
     * 110M, the same target as the view button on List103M2.
     */
    protected void createList111M2(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List111M2");
        page.childPage(false);

        CgField nameField = page.newField("name", CgField.Type.Include);
        nameField.setDispClassField("name");
        nameField.setValueClassField("name");
        nameField.setAllowCreate(true).setAllowUpdate(true);
        nameField.addValidationRule(new Required());
        nameField.realType(String.class);

        CgField amountField = page.newField("amount", CgField.Type.Hidden);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        // This amount has no Required rule, unlike the flow amounts, so a row may have no amount.
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField categoryTypeField = page.newField("categoryType", CgField.Type.Hidden);
        categoryTypeField.setDispClassField("categoryType");
        categoryTypeField.setValueClassField("categoryType");
        categoryTypeField.setAllowCreate(true).setAllowUpdate(false);
        categoryTypeField.addValidationRule(new Required());
        categoryTypeField.realType(CategoryTypeEnum.class);

        // The row button opens another function's list, so the function code 110M has to be given
        // with the page id.
        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("List110M2");
        viewButton.setNextFunctionCode("110M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("fck_list111m2_label_view");

    }

    /**
     * The entry page of function 121M has no filter fields. Query opens List121M2 and create opens
     * Create121M4, both with an API call.
     */
    protected void createQuery121M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query121M1");
        page.childPage(false);

        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List121M2");
        queryButton.setNextFunctionCode("121M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("fck_query121m1_label_query");

        CgButton createButton = page.newButton("create");
        createButton.setNextPageId("Create121M4");
        createButton.setNextFunctionCode("121M");
        createButton.setHasApi(true);
        createButton.setLabelResId("fck_query121m1_label_create");
    }

    /**
     * Rows show a flow's date, account, category and amount. Delete stays on List121M2.
     */
    protected void createList121M2(CgFunction fn) {
        // This list has three row buttons. The update button opens Update121M5 directly, without
        // going through View121M3, while List100M2 offers only a view button.
        CgPage page = fn.newPage(CgPage.Type.List, "List121M2");
        page.childPage(false);

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // The account is a Text field that still carries Required, the same as on View121M3.
        CgField accountOidField = page.newField("accountOid", CgField.Type.Text);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.addValidationRule(new Required());
        accountOidField.realType(Integer.class);

        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Text);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View121M3");
        viewButton.setNextFunctionCode("121M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("fck_list121m2_label_view");

        // This update button and the one on View121M3 both name Update121M5 and function 121M.
        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update121M5");
        updateButton.setNextFunctionCode("121M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("fck_list121m2_label_update");

        CgButton deleteButton = page.newButton("delete");
        deleteButton.setNextPageId("List121M2");
        deleteButton.setNextFunctionCode("121M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("fck_list121m2_label_delete");
    }

    /**
     * Shows one income entry of function 121M, adding a Text type field and a Required
     * MemberSuggest for the creating member. Update opens Update121M5. Delete calls the API and
     * returns to List100M2 in function 100M, the list where this function's create and update
     * pages also land.
     */
    protected void createView121M3(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.View, "View121M3");
        page.childPage(false);
        page.setEform(false);

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        CgField accountOidField = page.newField("accountOid", CgField.Type.Text);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.addValidationRule(new Required());
        accountOidField.realType(Integer.class);

        // type appears on this view page but not on Create121M4 or Update121M5, which declare no
        // type field.
        CgField typeField = page.newField("type", CgField.Type.Text);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Text);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);


        // The creating member is declared here exactly as on View100M3, including Required, the
        // Integer rule and both flags false.
        CgField createUserOidField = page.newField("createUserOid", CgField.Type.MemberSuggest);
        createUserOidField.setDispClassField("createUserMemberEbo.dispUserNickname");
        createUserOidField.setValueClassField("createUserOid");
        createUserOidField.setAllowCreate(false).setAllowUpdate(false);
        createUserOidField.addValidationRule(new Required());
        createUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        createUserOidField.realType(Integer.class);
        createUserOidField.setUserField(true);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update121M5");
        updateButton.setNextFunctionCode("121M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("fck_view121m3_label_update");

        // This delete names List100M2 and function 100M, while the delete button on List121M2
        // stays on List121M2.
        CgButton deleteButton = page.newButton("delete");
        deleteButton.setNextPageId("List100M2");
        deleteButton.setNextFunctionCode("100M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("fck_view121m3_label_delete");
    }

    /**
     * The income create form, reached from the createIncome buttons on Query100M1, Query102M1 and
     * View105M3 and from Query121M1. Its fields, types and rules are the same as Create100M4's.
     * Save returns to List100M2 in function 100M, but the label id still follows this page:
     * fck_create121m4_label_save.
     */
    protected void createCreate121M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Create, "Create121M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // The account menu carries Required here, as it does on Create100M4.
        CgField accountOidField = page.newField("accountOid", CgField.Type.Menu);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.addValidationRule(new Required());
        accountOidField.realType(Integer.class);

        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Menu);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.addValidationRule(new Required());
        categoryOidField.addValidationRule(new Required());
        categoryOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        // Saving leaves function 121M, so both List100M2 and 100M have to be named on this button.
        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List100M2");
        saveButton.setNextFunctionCode("100M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_create121m4_label_save");
    }

    /**
     * The income edit form repeats Create121M4 field for field. Save also returns to List100M2 in
     * function 100M.
     */
    protected void createUpdate121M5(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update121M5");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        CgField accountOidField = page.newField("accountOid", CgField.Type.Menu);
        accountOidField.setDispClassField("accountEbo.name");
        accountOidField.setValueClassField("accountOid");
        accountOidField.setAllowCreate(true).setAllowUpdate(true);
        accountOidField.addValidationRule(new Required());
        accountOidField.realType(Integer.class);

        CgField categoryOidField = page.newField("categoryOid", CgField.Type.Menu);
        categoryOidField.setDispClassField("categoryEbo.name");
        categoryOidField.setValueClassField("categoryOid");
        categoryOidField.setAllowCreate(true).setAllowUpdate(true);
        categoryOidField.addValidationRule(new Required());
        categoryOidField.addValidationRule(new Required());
        categoryOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List100M2");
        saveButton.setNextFunctionCode("100M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_update121m5_label_save");
    }

    /**
     * The entry page of function 122M has no filter fields. Query opens List122M2 and create opens
     * Create122M4, both with an API call.
     */
    protected void createQuery122M1(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.Query, "Query122M1");
        page.childPage(false);

        CgButton queryButton = page.newButton("query");
        queryButton.setNextPageId("List122M2");
        queryButton.setNextFunctionCode("122M");
        queryButton.setHasApi(true);
        queryButton.setLabelResId("fck_query122m1_label_query");

        CgButton createButton = page.newButton("create");
        createButton.setNextPageId("Create122M4");
        createButton.setNextFunctionCode("122M");
        createButton.setHasApi(true);
        createButton.setLabelResId("fck_query122m1_label_create");
    }

    /**
     * The transfer list shows a date, two accounts and an amount. outAccountOid and inAccountOid
     * are Text fields that show outAccountEbo.name and inAccountEbo.name and have no validation
     * rule. Its three row buttons open View122M3 and Update122M4, or delete and stay on List122M2.
     */
    protected void createList122M2(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.List, "List122M2");
        page.childPage(false);

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // The transfer's source account has its own display path, outAccountEbo.name, separate
        // from the accountEbo path used by single-account flows.
        CgField outAccountOidField = page.newField("outAccountOid", CgField.Type.Text);
        outAccountOidField.setDispClassField("outAccountEbo.name");
        outAccountOidField.setValueClassField("outAccountOid");
        outAccountOidField.setAllowCreate(true).setAllowUpdate(true);
        outAccountOidField.realType(Integer.class);

        CgField inAccountOidField = page.newField("inAccountOid", CgField.Type.Text);
        inAccountOidField.setDispClassField("inAccountEbo.name");
        inAccountOidField.setValueClassField("inAccountOid");
        inAccountOidField.setAllowCreate(true).setAllowUpdate(true);
        inAccountOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgButton viewButton = page.newButton("view");
        viewButton.setNextPageId("View122M3");
        viewButton.setNextFunctionCode("122M");
        viewButton.setHasApi(true);
        viewButton.setLabelResId("fck_list122m2_label_view");

        // This update button and the one on View122M3 both name the page id Update122M4 in
        // function 122M.
        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update122M4");
        updateButton.setNextFunctionCode("122M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("fck_list122m2_label_update");

        CgButton deleteButton = page.newButton("delete");
        deleteButton.setNextPageId("List122M2");
        deleteButton.setNextFunctionCode("122M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("fck_list122m2_label_delete");
    }

    /**
     * Shows one transfer of function 122M: date, both accounts, creating member, amount and note.
     * Update opens Update122M4. Delete calls the API and returns to List100M2 in function 100M,
     * like the delete button on View121M3.
     */
    protected void createView122M3(CgFunction fn) {
        CgPage page = fn.newPage(CgPage.Type.View, "View122M3");
        page.childPage(false);
        page.setEform(false);

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // The accounts are Text fields here with both flags true. On the edit pages they become
        // Menus that are not updatable.
        CgField outAccountOidField = page.newField("outAccountOid", CgField.Type.Text);
        outAccountOidField.setDispClassField("outAccountEbo.name");
        outAccountOidField.setValueClassField("outAccountOid");
        outAccountOidField.setAllowCreate(true).setAllowUpdate(true);
        outAccountOidField.realType(Integer.class);

        CgField inAccountOidField = page.newField("inAccountOid", CgField.Type.Text);
        inAccountOidField.setDispClassField("inAccountEbo.name");
        inAccountOidField.setValueClassField("inAccountOid");
        inAccountOidField.setAllowCreate(true).setAllowUpdate(true);
        inAccountOidField.realType(Integer.class);

        // createUserOidField
        CgField createUserOidField = page.newField("createUserOid", CgField.Type.MemberSuggest);
        createUserOidField.setDispClassField("createUserMemberEbo.dispUserNickname");
        createUserOidField.setValueClassField("createUserOid");
        createUserOidField.setAllowCreate(false).setAllowUpdate(false);
        createUserOidField.addValidationRule(new Required());
        createUserOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        createUserOidField.realType(Integer.class);
        createUserOidField.setUserField(true);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        CgButton updateButton = page.newButton("update");
        updateButton.setNextPageId("Update122M4");
        updateButton.setNextFunctionCode("122M");
        updateButton.setHasApi(true);
        updateButton.setLabelResId("fck_view122m3_label_update");

        CgButton deleteButton = page.newButton("delete");
        deleteButton.setNextPageId("List100M2");
        deleteButton.setNextFunctionCode("100M");
        deleteButton.setHasApi(true);
        deleteButton.setLabelResId("fck_view122m3_label_delete");
    }

    /**
     * The transfer create form, reached from the createTransfer buttons and from Query122M1. The
     * two account menus are Required and flagged not updatable. It also declares Hidden
     * flowTrnfOutOid and type fields, each creatable but not updatable. Save returns to List100M2
     * in function 100M.
     */
    protected void createCreate122M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Create, "Create122M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // The source and destination accounts use separate Menu fields, each storing its own
        // Integer id.
        CgField outAccountOidField = page.newField("outAccountOid", CgField.Type.Menu);
        outAccountOidField.setDispClassField("outAccountEbo.name");
        outAccountOidField.setValueClassField("outAccountOid");
        outAccountOidField.setAllowCreate(true).setAllowUpdate(false);
        outAccountOidField.addValidationRule(new Required());
        outAccountOidField.addValidationRule(new Required());
        outAccountOidField.realType(Integer.class);

        CgField inAccountOidField = page.newField("inAccountOid", CgField.Type.Menu);
        inAccountOidField.setDispClassField("inAccountEbo.name");
        inAccountOidField.setValueClassField("inAccountOid");
        inAccountOidField.setAllowCreate(true).setAllowUpdate(false);
        inAccountOidField.addValidationRule(new Required());
        inAccountOidField.addValidationRule(new Required());
        inAccountOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        // This flowTrnfOutOid definition matches the one on List101M2: Hidden, the Integer rule
        // only, creatable and not updatable.
        CgField flowTrnfOutOidField = page.newField("flowTrnfOutOid", CgField.Type.Hidden);
        flowTrnfOutOidField.setDispClassField("flowTrnfOutOid");
        flowTrnfOutOidField.setValueClassField("flowTrnfOutOid");
        flowTrnfOutOidField.setAllowCreate(true).setAllowUpdate(false);
        flowTrnfOutOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        flowTrnfOutOidField.realType(Integer.class);

        // type is declared Hidden yet Required, with the same CashFlowTypeEnum realType and flags
        // as the visible type menus in function 101M.
        CgField typeField = page.newField("type", CgField.Type.Hidden);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        // As with the income form, saving a transfer leaves function 122M for List100M2.
        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List100M2");
        saveButton.setNextFunctionCode("100M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_create122m4_label_save");
    }

    /**
     * The transfer edit form repeats Create122M4 field for field. outAccountOid and inAccountOid
     * stay allowUpdate false even on this update page. Save returns to List100M2 in function 100M.
     */
    protected void createUpdate122M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update122M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField recDateField = page.newField("recDate", CgField.Type.Y6dDate);
        recDateField.setDispClassField("recDate");
        recDateField.setValueClassField("recDate");
        recDateField.setAllowCreate(true).setAllowUpdate(true);
        recDateField.addValidationRule(new Required());
        recDateField.realType(CalDate.class);

        // On this update page both account menus keep allowUpdate false, so the flags are the same
        // as on the create form.
        CgField outAccountOidField = page.newField("outAccountOid", CgField.Type.Menu);
        outAccountOidField.setDispClassField("outAccountEbo.name");
        outAccountOidField.setValueClassField("outAccountOid");
        outAccountOidField.setAllowCreate(true).setAllowUpdate(false);
        outAccountOidField.addValidationRule(new Required());
        outAccountOidField.addValidationRule(new Required());
        outAccountOidField.realType(Integer.class);

        CgField inAccountOidField = page.newField("inAccountOid", CgField.Type.Menu);
        inAccountOidField.setDispClassField("inAccountEbo.name");
        inAccountOidField.setValueClassField("inAccountOid");
        inAccountOidField.setAllowCreate(true).setAllowUpdate(false);
        inAccountOidField.addValidationRule(new Required());
        inAccountOidField.addValidationRule(new Required());
        inAccountOidField.realType(Integer.class);

        CgField amountField = page.newField("amount", CgField.Type.Money);
        amountField.setDispClassField("amount");
        amountField.setValueClassField("amount");
        amountField.setAllowCreate(true).setAllowUpdate(true);
        amountField.addValidationRule(new Required());
        amountField.addValidationRule(new Money());
        amountField.realType(com.ralvovo.ama.data.Money.class);

        CgField noteField = page.newField("note", CgField.Type.TextArea);
        noteField.setDispClassField("note");
        noteField.setValueClassField("note");
        noteField.setAllowCreate(true).setAllowUpdate(true);
        noteField.realType(String.class);

        // The Hidden flowTrnfOutOid and type fields are repeated here with the same flags as on
        // the create form.
        CgField flowTrnfOutOidField = page.newField("flowTrnfOutOid", CgField.Type.Hidden);
        flowTrnfOutOidField.setDispClassField("flowTrnfOutOid");
        flowTrnfOutOidField.setValueClassField("flowTrnfOutOid");
        flowTrnfOutOidField.setAllowCreate(true).setAllowUpdate(false);
        flowTrnfOutOidField.addValidationRule(new com.belvalia.codegen.validation.Integer());
        flowTrnfOutOidField.realType(Integer.class);

        CgField typeField = page.newField("type", CgField.Type.Hidden);
        typeField.setDispClassField("type");
        typeField.setValueClassField("type");
        typeField.setAllowCreate(true).setAllowUpdate(false);
        typeField.addValidationRule(new Required());
        typeField.realType(CashFlowTypeEnum.class);

        // The save label id follows this page's id: fck_update122m4_label_save.
        CgButton saveButton = page.newButton("save");
        saveButton.setNextPageId("List100M2");
        saveButton.setNextFunctionCode("100M");
        saveButton.setHasApi(true);
        saveButton.setLabelResId("fck_update122m4_label_save");
    }
}
