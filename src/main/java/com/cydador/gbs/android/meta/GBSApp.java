/*
 * Builds the code-generation metadata for the app whose code is "gbs". The constructor registers a
 * fixed set of functions by code, and each function-creating method hands the function to page
 * builders. Each builder adds one page of a given type (Tab, List, Query, Create, Update, View or
 * Grid) and then adds fields to it. Each field carries display and value paths, create and update
 * flags, validation rules and a real Java type. Buttons name the next page id and function code,
 * and ChildPage fields name child pages by id. All of these links are plain strings matched
 * against page ids created elsewhere in this class. Nothing here checks them, so renaming a page
 * means updating every string that names it.
 */
package com.cydador.gbs.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.GeVal;
import com.belvalia.codegen.validation.MaxLen;
import com.belvalia.codegen.validation.Money;
import com.belvalia.codegen.validation.Required;
import com.cydador.gbs.android.data.CurrencyEnum;
import com.cydador.gbs.android.data.EventStateFsm;
import com.cydador.gbs.android.data.QueryConditionEnum;
import com.ralvovo.ama.data.FileObj;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;

/**
 * Every method in this class only calls factory and setter methods on the library model, so the
 * app's structure is fixed by the order and content of these calls. No state is kept in fields of
 * this class.
 */
public class GBSApp extends CgApp {
    /**
     * Registers fourteen functions in a fixed order. Five main codes carry the query, list,
     * create, update and view pages: 111M, 252M, 312M, 402M and 403M; 401M has only a query and a
     * list. Each remaining function has a code that embeds one of those main codes, such as
     * "EventItem4GBS252M", and holds the child pages that the main function's pages name in their
     * ChildPage fields. Adding a page means adding its builder call inside the right function
     * method, not here.
     */
    public GBSApp() {
        // The app code passed here is the same prefix that starts every label resource id in this
        // class, for example "gbs_query252m1_label_query". A change here would leave those ids on
        // the old prefix.
        super("gbs");
        create111M();
        createSubscribeEvent4GBS111M();
        createJoinEvent4GBS111M();
        create252M();
        createOrderItem4GBS252M();
        createEventItem4GBS252M();
        create312M();
        createEventItem4GBS312M();
        create401M();
        create402M();
        createEventItem4GBS402M();
        create403M();
        createOrderItem4GBS403M();
        createEventItem4GBS403M();
    }

    /**
     * Function 111M holds only the tab page. Its two tabs point by page id at lists built in the
     * two functions created right after it.
     */
    protected void create111M() {
        CgFunction fxn = newFunction("111M");
        createTab111M1(fxn);
    }

    /**
     * Holds List111M13, the page that the second ChildPage field of Tab111M1 names by id.
     */
    protected void createSubscribeEvent4GBS111M() {
        CgFunction fxn = newFunction("SubscribeEvent4GBS111M");
        createList111M13(fxn);
    }

    /**
     * Holds List111M11, the page that the first ChildPage field of Tab111M1 names by id. Unlike
     * List111M13, it keeps its ids read-only and adds the time and state fields.
     */
    protected void createJoinEvent4GBS111M() {
        CgFunction fxn = newFunction("JoinEvent4GBS111M");
        createList111M11(fxn);
    }

    /**
     * Five pages form the main flow of 252M. The query page leads to the list or the create page.
     * The list leads to the view or to Update252M13. Create and update both save back to
     * List252M2. The view can reach Update252M13 and also Update402M3, which belongs to function
     * 402M.
     */
    protected void create252M() {
        CgFunction fxn = newFunction("252M");
        createQuery252M1(fxn);
        createList252M2(fxn);
        createCreate252M3(fxn);
        createUpdate252M13(fxn);
        createView252M4(fxn);
    }

    /**
     * Holds List252M6, the order-item list that View252M4 includes through a ChildPage field of
     * type Relation.
     */
    protected void createOrderItem4GBS252M() {
        CgFunction fxn = newFunction("OrderItem4GBS252M");
        createList252M6(fxn);
    }

    /**
     * Holds three item grids. Grid252M5 is named by View252M4, Grid252M12 by Create252M3 and
     * Grid252M22 by Update252M13, so each editing page gets its own grid page id.
     */
    protected void createEventItem4GBS252M() {
        CgFunction fxn = newFunction("EventItem4GBS252M");
        createGrid252M5(fxn);
        createGrid252M12(fxn);
        createGrid252M22(fxn);
    }

    /**
     * Function 312M has a query, a list and a view but no create or update page. None of its pages
     * has a button that leaves function 312M.
     */
    protected void create312M() {
        CgFunction fxn = newFunction("312M");
        createQuery312M1(fxn);
        createList312M2(fxn);
        createView312M4(fxn);
    }

    /**
     * Holds List312M7, the item list that View312M4 names in its ChildPage field.
     */
    protected void createEventItem4GBS312M() {
        CgFunction fxn = newFunction("EventItem4GBS312M");
        createList312M7(fxn);
    }

    /**
     * Function 401M has no view page of its own. The view button on List401M2 opens View402M4 in
     * function 402M instead.
     */
    protected void create401M() {
        CgFunction fxn = newFunction("401M");
        createQuery401M1(fxn);
        createList401M2(fxn);
    }

    /**
     * Function 402M's query page creates through Create252M3 in function 252M. Its list and view
     * pages both lead to Update402M3, which saves back to List402M2.
     */
    protected void create402M() {
        CgFunction fxn = newFunction("402M");
        createQuery402M1(fxn);
        createList402M2(fxn);
        createUpdate402M3(fxn);
        createView402M4(fxn);
    }

    /**
     * Holds two grids and one update page. Grid402M10 is named by Update402M3 and Grid402M11 by
     * View402M4. Update402M13 is an Update page, not a ChildPage target, and its save button goes
     * to View402M4.
     */
    protected void createEventItem4GBS402M() {
        CgFunction fxn = newFunction("EventItem4GBS402M");
        createGrid402M10(fxn);
        createUpdate402M13(fxn);
        createGrid402M11(fxn);
    }

    /**
     * Function 403M mirrors the read side of 252M: a contains-query on the topic, a list, and a
     * view. The view shows an item grid and an order-item list from the two functions built after
     * it.
     */
    protected void create403M() {
        CgFunction fxn = newFunction("403M");
        createQuery403M1(fxn);
        createList403M2(fxn);
        createView403M3(fxn);
    }

    /**
     * Holds List403M22, whose fields match those of List252M6 one for one. It is included by
     * View403M3 as a Relation child.
     */
    protected void createOrderItem4GBS403M() {
        CgFunction fxn = newFunction("OrderItem4GBS403M");
        createList403M22(fxn);
    }

    /**
     * Holds Grid403M12, the item grid that View403M3 names through a Containee ChildPage field.
     */
    protected void createEventItem4GBS403M() {
        CgFunction fxn = newFunction("EventItem4GBS403M");
        createGrid403M12(fxn);
    }


    /**
     * Builds the top-level tab page, marked with childPage(false). Its only entries are two
     * ChildPage fields, so the tab has no data fields or buttons of its own.
     */
    protected void createTab111M1(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Tab, "Tab111M1");
        page.childPage(false);

        // The field code must equal the target page id, List111M11, which is built in function
        // JoinEvent4GBS111M. The display and value paths both point at joinEventList, the
        // collection that fills that child page.
        CgField cf = page.newField("List111M11", CgField.Type.ChildPage);
        cf.setDispClassField("joinEventList");
        cf.setValueClassField("joinEventList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Containee);

        // Second tab, bound the same way: the code equals the page id List111M13 from function
        // SubscribeEvent4GBS111M, and both paths point at subscribeEventList.
        cf = page.newField("List111M13", CgField.Type.ChildPage);
        cf.setDispClassField("subscribeEventList");
        cf.setValueClassField("subscribeEventList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Containee);
    }

    /**
     * List page marked childPage(true) because it is reached only through Tab111M1. Event details
     * are read through the nested eventEbo path for photo and update time, while topic, category,
     * initiator and display time are flat fields on each row.
     */
    protected void createList111M13(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.List, "List111M13");
        page.childPage(true);

        // The event and user ids are hidden, required and allowed on create and update here.
        // List111M11 declares the same two ids with both flags false.
        CgField cf = page.newField("eventOid", CgField.Type.Hidden);
        cf.setDispClassField("eventOid");
        cf.setValueClassField("eventOid");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Integer.class);

        // The user id is the field marked with setUserField(true) on this page, the same marking
        // the MemberSuggest fields elsewhere in this class carry.
        cf = page.newField("userOid", CgField.Type.Hidden);
        cf.setDispClassField("userOid");
        cf.setValueClassField("userOid");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Integer.class);
        cf.setUserField(true);

        // The dotted code and path read the photo through the nested eventEbo object. Both flags
        // are false, so the row's photo is shown but not written. The real type FileObj matches
        // the 312M pages, while the 252M, 401M, 402M and 403M pages use T3File for covers.
        cf = page.newField("eventEbo.eventPhoto", CgField.Type.File);
        cf.setDispClassField("eventEbo.eventPhoto");
        cf.setValueClassField("eventEbo.eventPhoto");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(FileObj.class);

        // The update time is read through eventEbo and is required even though it is hidden and
        // read-only. The required rule therefore applies to a value the row must already carry.
        cf = page.newField("eventEbo.updateTime", CgField.Type.Hidden);
        cf.setDispClassField("eventEbo.updateTime");
        cf.setValueClassField("eventEbo.updateTime");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("categoryNameList", CgField.Type.Text);
        cf.setDispClassField("categoryNameList");
        cf.setValueClassField("categoryNameList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("initUserName", CgField.Type.Text);
        cf.setDispClassField("initUserName");
        cf.setValueClassField("initUserName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("eventDispTime", CgField.Type.Text);
        cf.setDispClassField("eventDispTime");
        cf.setValueClassField("eventDispTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);
    }

    /**
     * Child list for the first tab. It reads the photo and update time as flat fields instead of
     * through eventEbo. It also adds start, expiry and state fields, all hidden and required.
     */
    protected void createList111M11(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.List, "List111M11");
        page.childPage(true);

        // In this list both ids are read-only; the create and update flags are false. This is the
        // opposite of List111M13.
        CgField cf = page.newField("eventOid", CgField.Type.Hidden);
        cf.setDispClassField("eventOid");
        cf.setValueClassField("eventOid");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Integer.class);

        cf = page.newField("userOid", CgField.Type.Hidden);
        cf.setDispClassField("userOid");
        cf.setValueClassField("userOid");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Integer.class);
        cf.setUserField(true);

        // This list keeps the event photo writable, unlike the read-only nested photo in
        // List111M13.
        cf = page.newField("eventPhoto", CgField.Type.File);
        cf.setDispClassField("eventPhoto");
        cf.setValueClassField("eventPhoto");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(FileObj.class);

        cf = page.newField("updateTime", CgField.Type.Hidden);
        cf.setDispClassField("updateTime");
        cf.setValueClassField("updateTime");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        // The topic is required here even though both flags are false. The same topic field in
        // List111M13 is writable and carries no required rule.
        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("categoryNameList", CgField.Type.Text);
        cf.setDispClassField("categoryNameList");
        cf.setValueClassField("categoryNameList");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        cf = page.newField("initUserName", CgField.Type.Text);
        cf.setDispClassField("initUserName");
        cf.setValueClassField("initUserName");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        cf = page.newField("eventDispTime", CgField.Type.Text);
        cf.setDispClassField("eventDispTime");
        cf.setValueClassField("eventDispTime");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        // Start and expiry times are hidden Date fields with the required rule. They are writable,
        // so they take part in create and update for this list even though nothing shows them.
        cf = page.newField("startTime", CgField.Type.Hidden);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Hidden);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        // The state is held as an EventStateFsm value in a hidden field. The list pages of 252M,
        // 312M, 401M, 402M and 403M show state as a Text field of the same real type.
        cf = page.newField("state", CgField.Type.Hidden);
        cf.setDispClassField("state");
        cf.setValueClassField("state");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(EventStateFsm.class);
    }



    /**
     * Query page with one search field and two buttons. The query button opens List252M2 and the
     * create button opens Create252M3, both in function 252M.
     */
    protected void createQuery252M1(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Query, "Query252M1");
        page.childPage(false);

        CgField cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        // The entered topic is bound under the real field code eventTopicCt with the Contain
        // operator. So the search matches topics containing the text, for example "sale" matching
        // "Summer sale", rather than equal to it. Query403M1 uses the same code and operator pair.
        cf.setRealFieldCode("eventTopicCt");
        cf.queryOper(QueryOperEnum.Contain);
        cf.realType(String.class);

        // Each button's label resource id is "gbs_", then the page id in lower case, then
        // "_label_", then the button code. Here "Query252M1" and "query" give
        // "gbs_query252m1_label_query".
        CgButton cb = page.newButton("query");
        cb.setNextPageId("List252M2");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_query252m1_label_query");

        cb = page.newButton("create");
        cb.setNextPageId("Create252M3");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_query252m1_label_create");
    }

    /**
     * Top-level list for 252M. The FieldSet entries "dealprofile" and "range" sit between data
     * fields. Start and expiry times are shown as Text fields, while Create252M3 and Update252M13
     * keep them hidden.
     */
    protected void createList252M2(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.List, "List252M2");
        page.childPage(false);

        // The all-day flag is hidden and carries no required rule, so a row may lack it. On the
        // create and update pages the same flag is a CheckBox.
        CgField cf = page.newField("allDayEvent", CgField.Type.Hidden);
        cf.setDispClassField("allDayEvent");
        cf.setValueClassField("allDayEvent");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        // FieldSet entries in this class never get a real type or a validation rule. Only their
        // code, paths, flags and place in the sequence of newField calls distinguish them.
        cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventCover", CgField.Type.File);
        cf.setDispClassField("eventCover");
        cf.setValueClassField("eventCover");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        // The state is required and typed as EventStateFsm but declared as Text. Its value is an
        // enum-like state object rendered as text rather than a string.
        cf = page.newField("state", CgField.Type.Text);
        cf.setDispClassField("state");
        cf.setValueClassField("state");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(EventStateFsm.class);

        cf = page.newField("range", CgField.Type.FieldSet);
        cf.setDispClassField("range");
        cf.setValueClassField("range");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("startTime", CgField.Type.Text);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Text);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        // The view button opens View252M4 and the update button opens Update252M13, both in
        // function 252M. Both set setHasApi(true), like every button here except edit on
        // View252M4.
        CgButton cb = page.newButton("view");
        cb.setNextPageId("View252M4");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_list252m2_label_view");

        cb = page.newButton("update");
        cb.setNextPageId("Update252M13");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_list252m2_label_update");
    }

    /**
     * Create page for an event. setEform(false) and the two "NotSupport" strings turn off the
     * save-type and assign-type options for this page. Update252M13 repeats the same settings and
     * field list, so a field added here usually needs adding there too.
     */
    protected void createCreate252M3(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Create, "Create252M3");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        // Start and expiry are hidden but required. A create form that does not fill them through
        // another field, such as the eventTimeInc include, would fail the required rule.
        CgField cf = page.newField("startTime", CgField.Type.Hidden);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Hidden);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        // The media-sharing flag is the only required Boolean on this page. The all-day flag
        // further down has no required rule.
        cf = page.newField("allowShareMedia", CgField.Type.Hidden);
        cf.setDispClassField("allowShareMedia");
        cf.setValueClassField("allowShareMedia");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Boolean.class);

        // The currency is held as a CurrencyEnum in a hidden field with no required rule, so a
        // create may leave it empty.
        cf = page.newField("currencyType", CgField.Type.Hidden);
        cf.setDispClassField("currencyType");
        cf.setValueClassField("currencyType");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(CurrencyEnum.class);

        cf = page.newField("orderSet", CgField.Type.FieldSet);
        cf.setDispClassField("orderSet");
        cf.setValueClassField("orderSet");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventCover", CgField.Type.File);
        cf.setDispClassField("eventCover");
        cf.setValueClassField("eventCover");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        // The all-day flag is a CheckBox here, unlike the hidden field on the list. Both use the
        // real type Boolean.
        cf = page.newField("allDayEvent", CgField.Type.CheckBox);
        cf.setDispClassField("allDayEvent");
        cf.setValueClassField("allDayEvent");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        // The Include field carries no real type and no rules. Its code eventTimeInc is the only
        // thing that ties it to what it includes.
        cf = page.newField("eventTimeInc", CgField.Type.Include);
        cf.setDispClassField("eventTimeInc");
        cf.setValueClassField("eventTimeInc");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("advancedSet", CgField.Type.FieldSet);
        cf.setDispClassField("advancedSet");
        cf.setValueClassField("advancedSet");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventDesc", CgField.Type.TextArea);
        cf.setDispClassField("eventDesc");
        cf.setValueClassField("eventDesc");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        // The validation rule is written with its full package name because the short name Integer
        // resolves to java.lang.Integer. That is the class that realType(Integer.class) refers to
        // on the next line. minQty and maxQty have no required rule, so both may be empty.
        cf = page.newField("minQty", CgField.Type.Text);
        cf.setDispClassField("minQty");
        cf.setValueClassField("minQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("maxQty", CgField.Type.Text);
        cf.setDispClassField("maxQty");
        cf.setValueClassField("maxQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        // The child grid for a new event's items is Grid252M12, built in function
        // EventItem4GBS252M. The value path eventItemList is shared with the grids of the update
        // and view pages.
        cf = page.newField("Grid252M12", CgField.Type.ChildPage);
        cf.setDispClassField("eventItemList");
        cf.setValueClassField("eventItemList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Containee);

        // Saving returns to List252M2 in function 252M.
        CgButton cb = page.newButton("save");
        cb.setNextPageId("List252M2");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_create252m3_label_save");
    }

    /**
     * Same layout as Create252M3, field for field, with two differences. The child grid is
     * Grid252M22 instead of Grid252M12, and the save label id is built from this page's id.
     */
    protected void createUpdate252M13(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Update, "Update252M13");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        // As on the create page, the hidden start and expiry times are required and writable. An
        // update must supply both or fail validation.
        CgField cf = page.newField("startTime", CgField.Type.Hidden);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Hidden);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("allowShareMedia", CgField.Type.Hidden);
        cf.setDispClassField("allowShareMedia");
        cf.setValueClassField("allowShareMedia");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Boolean.class);

        cf = page.newField("currencyType", CgField.Type.Hidden);
        cf.setDispClassField("currencyType");
        cf.setValueClassField("currencyType");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(CurrencyEnum.class);

        cf = page.newField("orderSet", CgField.Type.FieldSet);
        cf.setDispClassField("orderSet");
        cf.setValueClassField("orderSet");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventCover", CgField.Type.File);
        cf.setDispClassField("eventCover");
        cf.setValueClassField("eventCover");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("allDayEvent", CgField.Type.CheckBox);
        cf.setDispClassField("allDayEvent");
        cf.setValueClassField("allDayEvent");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        cf = page.newField("eventTimeInc", CgField.Type.Include);
        cf.setDispClassField("eventTimeInc");
        cf.setValueClassField("eventTimeInc");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("advancedSet", CgField.Type.FieldSet);
        cf.setDispClassField("advancedSet");
        cf.setValueClassField("advancedSet");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventDesc", CgField.Type.TextArea);
        cf.setDispClassField("eventDesc");
        cf.setValueClassField("eventDesc");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        // The quantity limits use the library's integer rule, not java.lang.Integer, and are
        // optional. Swapping the short import would change which class the rule refers to.
        cf = page.newField("minQty", CgField.Type.Text);
        cf.setDispClassField("minQty");
        cf.setValueClassField("minQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("maxQty", CgField.Type.Text);
        cf.setDispClassField("maxQty");
        cf.setValueClassField("maxQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        // The update page's items go through Grid252M22. Its delete button returns to View252M4
        // and its createBb button returns to Grid252M22.
        cf = page.newField("Grid252M22", CgField.Type.ChildPage);
        cf.setDispClassField("eventItemList");
        cf.setValueClassField("eventItemList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Containee);

        // Like the create page, saving returns to List252M2, so both edit paths end on the same
        // list.
        CgButton cb = page.newButton("save");
        cb.setNextPageId("List252M2");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_update252m13_label_save");
    }

    /**
     * View page for one event. It holds hidden Boolean permission flags, read-only totals, a
     * Containee item grid and a Relation order list. It has seven buttons, five of which return to
     * this same page in 252M.
     */
    protected void createView252M4(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.View, "View252M4");
        page.childPage(false);
        page.setEform(false);

        CgField cf = page.newField("startTime", CgField.Type.Hidden);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Hidden);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        // isInitiator, canSubscribe, canUnsubscribe and canOrder are hidden Booleans with no
        // required rule. allowViewOrder is the only one of this group with the required rule.
        cf = page.newField("isInitiator", CgField.Type.Hidden);
        cf.setDispClassField("isInitiator");
        cf.setValueClassField("isInitiator");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        cf = page.newField("canSubscribe", CgField.Type.Hidden);
        cf.setDispClassField("canSubscribe");
        cf.setValueClassField("canSubscribe");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        cf = page.newField("canUnsubscribe", CgField.Type.Hidden);
        cf.setDispClassField("canUnsubscribe");
        cf.setValueClassField("canUnsubscribe");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        cf = page.newField("canOrder", CgField.Type.Hidden);
        cf.setDispClassField("canOrder");
        cf.setValueClassField("canOrder");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        cf = page.newField("allowViewOrder", CgField.Type.Hidden);
        cf.setDispClassField("allowViewOrder");
        cf.setValueClassField("allowViewOrder");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Boolean.class);

        cf = page.newField("state", CgField.Type.Hidden);
        cf.setDispClassField("state");
        cf.setValueClassField("state");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(EventStateFsm.class);

        // The comment count and remaining product are read-only hidden integers. Both flags are
        // false, so they are shown to the page but never sent on create or update.
        cf = page.newField("commentCount", CgField.Type.Hidden);
        cf.setDispClassField("commentCount");
        cf.setValueClassField("commentCount");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("remainProduct", CgField.Type.Hidden);
        cf.setDispClassField("remainProduct");
        cf.setValueClassField("remainProduct");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("orderSet", CgField.Type.FieldSet);
        cf.setDispClassField("orderSet");
        cf.setValueClassField("orderSet");
        cf.setAllowCreate(true).setAllowUpdate(true);

        // The total quantity is a read-only Text field with the integer rule. The total price next
        // uses the Money field type.
        cf = page.newField("totalQuantity", CgField.Type.Text);
        cf.setDispClassField("totalQuantity");
        cf.setValueClassField("totalQuantity");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        // The imported Money is the validation rule, so the data type must be written as
        // com.ralvovo.ama.data.Money. Mixing the two up would make the real type a rule class.
        cf = page.newField("totalPrice", CgField.Type.Money);
        cf.setDispClassField("totalPrice");
        cf.setValueClassField("totalPrice");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        // Event items are a Containee child through Grid252M5, and order items are a Relation
        // child through List252M6. These are the only two ChildPageType values used in this class.
        cf = page.newField("Grid252M5", CgField.Type.ChildPage);
        cf.setDispClassField("eventItemList");
        cf.setValueClassField("eventItemList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Containee);

        // Order items use the value path orderItemList, the same path View403M3 uses for its
        // List403M22 child.
        cf = page.newField("List252M6", CgField.Type.ChildPage);
        cf.setDispClassField("orderItemList");
        cf.setValueClassField("orderItemList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Relation);

        cf = page.newField("dealInfo", CgField.Type.FieldSet);
        cf.setDispClassField("dealInfo");
        cf.setValueClassField("dealInfo");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventCover", CgField.Type.File);
        cf.setDispClassField("eventCover");
        cf.setValueClassField("eventCover");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("initUserName", CgField.Type.Hidden);
        cf.setDispClassField("initUserName");
        cf.setValueClassField("initUserName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        // MemberSuggest fields split the two paths. The value path holds the integer user id
        // createEventUserOid, and the display path follows
        // createEventUserMemberEbo.dispUserNickname for the shown name. On a page like this the
        // field holds a user id, not a name.
        cf = page.newField("createEventUserOid", CgField.Type.MemberSuggest);
        cf.setDispClassField("createEventUserMemberEbo.dispUserNickname");
        cf.setValueClassField("createEventUserOid");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
        cf.setUserField(true);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventDispTime", CgField.Type.Text);
        cf.setDispClassField("eventDispTime");
        cf.setValueClassField("eventDispTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("rangeSet", CgField.Type.FieldSet);
        cf.setDispClassField("rangeSet");
        cf.setValueClassField("rangeSet");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("minQty", CgField.Type.Text);
        cf.setDispClassField("minQty");
        cf.setValueClassField("minQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        // maxQty has setHideIfEmpty(true) here while minQty does not. On this page an empty
        // minimum still shows and an empty maximum does not.
        cf = page.newField("maxQty", CgField.Type.Text);
        cf.setDispClassField("maxQty");
        cf.setValueClassField("maxQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setHideIfEmpty(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("rangeSetEnd", CgField.Type.FieldSet);
        cf.setDispClassField("rangeSetEnd");
        cf.setValueClassField("rangeSetEnd");
        cf.setAllowCreate(true).setAllowUpdate(true);

        // The description also hides when empty. View403M3 does the same for its minimum, maximum
        // and description.
        cf = page.newField("eventDesc", CgField.Type.TextArea);
        cf.setDispClassField("eventDesc");
        cf.setValueClassField("eventDesc");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setHideIfEmpty(true);
        cf.realType(String.class);

        // Edit is the only button in this class without setHasApi(true). It opens Update252M13 in
        // 252M.
        CgButton cb = page.newButton("edit");
        cb.setNextPageId("Update252M13");
        cb.setNextFunctionCode("252M");
        cb.setLabelResId("gbs_view252m4_label_edit");

        // This button crosses functions: it names Update402M3 with function code 402M. Both
        // strings must change together if that page moves.
        cb = page.newButton("update");
        cb.setNextPageId("Update402M3");
        cb.setNextFunctionCode("402M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_view252m4_label_update");

        // This and the four state buttons that follow each name View252M4 and function 252M as
        // their next page. Each one returns to this same view, and each sets setHasApi(true).
        cb = page.newButton("dwebSuspendEvent");
        cb.setNextPageId("View252M4");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_view252m4_label_dwebSuspendEvent");

        cb = page.newButton("resumeEvent");
        cb.setNextPageId("View252M4");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_view252m4_label_resumeEvent");

        cb = page.newButton("dwebCancelEvent");
        cb.setNextPageId("View252M4");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_view252m4_label_dwebCancelEvent");

        cb = page.newButton("dwebAbortEvent");
        cb.setNextPageId("View252M4");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_view252m4_label_dwebAbortEvent");

        cb = page.newButton("closeEvent");
        cb.setNextPageId("View252M4");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_view252m4_label_closeEvent");
    }

    /**
     * Child list of order items under View252M4. Item name and unit price come through the nested
     * eventItemEbo path. Only quantity and subtotal are writable, and the creator and updater
     * fields come before them.
     */
    protected void createList252M6(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.List, "List252M6");
        page.childPage(true);

        CgField cf = page.newField("createUserName", CgField.Type.Hidden);
        cf.setDispClassField("createUserName");
        cf.setValueClassField("createUserName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        // The updater is a read-only MemberSuggest. Its value path holds updateUserOid and its
        // display path follows updateUserMemberEbo.dispUserNickname.
        cf = page.newField("updateUserOid", CgField.Type.MemberSuggest);
        cf.setDispClassField("updateUserMemberEbo.dispUserNickname");
        cf.setValueClassField("updateUserOid");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
        cf.setUserField(true);

        cf = page.newField("eventItemEbo.itemName", CgField.Type.Text);
        cf.setDispClassField("eventItemEbo.itemName");
        cf.setValueClassField("eventItemEbo.itemName");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        // The item's unit price is typed as String while price is a Money. The two are separate
        // fields, not two views of one value.
        cf = page.newField("eventItemEbo.unitPrice", CgField.Type.Hidden);
        cf.setDispClassField("eventItemEbo.unitPrice");
        cf.setValueClassField("eventItemEbo.unitPrice");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        cf = page.newField("price", CgField.Type.Money);
        cf.setDispClassField("price");
        cf.setValueClassField("price");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        // Quantity is the only field on this page that carries both the required and the integer
        // rules. An empty quantity fails, and so does a non-number like "two".
        cf = page.newField("quantity", CgField.Type.Text);
        cf.setDispClassField("quantity");
        cf.setValueClassField("quantity");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("subtotal", CgField.Type.Money);
        cf.setDispClassField("subtotal");
        cf.setValueClassField("subtotal");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        // The update time uses the Time field type here, while most other pages keep updateTime
        // hidden. It is required and read-only.
        cf = page.newField("updateTime", CgField.Type.Time);
        cf.setDispClassField("updateTime");
        cf.setValueClassField("updateTime");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);
    }

    /**
     * Item grid inside View252M4. Price and subtotal are read-only Money fields, while name,
     * image, description and totalItemQuantity stay writable. The grid has no buttons.
     */
    protected void createGrid252M5(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Grid, "Grid252M5");
        page.childPage(true);

        CgField cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("itemImage", CgField.Type.File);
        cf.setDispClassField("itemImage");
        cf.setValueClassField("itemImage");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("itemName", CgField.Type.Text);
        cf.setDispClassField("itemName");
        cf.setValueClassField("itemName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        // unitPrice is a hidden read-only String, declared the same way in the grids of 402M and
        // 403M.
        cf = page.newField("unitPrice", CgField.Type.Hidden);
        cf.setDispClassField("unitPrice");
        cf.setValueClassField("unitPrice");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        // Price is required but read-only. The required rule checks a value the item already has;
        // this grid cannot set it.
        cf = page.newField("price", CgField.Type.Money);
        cf.setDispClassField("price");
        cf.setValueClassField("price");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        // The total item quantity carries the integer rule and no required rule, and it is
        // writable here. Grid403M12 declares it the same way.
        cf = page.newField("totalItemQuantity", CgField.Type.Text);
        cf.setDispClassField("totalItemQuantity");
        cf.setValueClassField("totalItemQuantity");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("subTotal", CgField.Type.Money);
        cf.setDispClassField("subTotal");
        cf.setValueClassField("subTotal");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("itemDesc", CgField.Type.TextArea);
        cf.setDispClassField("itemDesc");
        cf.setValueClassField("itemDesc");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);
    }

    /**
     * Item grid for the create page. Unlike Grid252M5, price is writable and required, and there
     * is an item unit and a maximum quantity but no subtotal or description. It matches Grid252M22
     * apart from ids and labels.
     */
    protected void createGrid252M12(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Grid, "Grid252M12");
        page.childPage(true);

        CgField cf = page.newField("itemImage", CgField.Type.File);
        cf.setDispClassField("itemImage");
        cf.setValueClassField("itemImage");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("itemName", CgField.Type.Text);
        cf.setDispClassField("itemName");
        cf.setValueClassField("itemName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        // Price must be present and pass the Money rule. Since both flags are true, a new item row
        // needs a valid amount before it passes.
        cf = page.newField("price", CgField.Type.Money);
        cf.setDispClassField("price");
        cf.setValueClassField("price");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("itemUnit", CgField.Type.Text);
        cf.setDispClassField("itemUnit");
        cf.setValueClassField("itemUnit");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("maxQty", CgField.Type.Text);
        cf.setDispClassField("maxQty");
        cf.setValueClassField("maxQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        // Delete names View252M4 as its next page, not the create page that includes this grid.
        CgButton cb = page.newButton("delete");
        cb.setNextPageId("View252M4");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_grid252m12_label_delete");

        // createBb is the only kind of button in this class marked setIsBatch(true). Its next page
        // is this same grid, Grid252M12, so it returns to the grid rather than to the parent page.
        cb = page.newButton("createBb");
        cb.setNextPageId("Grid252M12");
        cb.setNextFunctionCode("252M");
        cb.setIsBatch(true);
        cb.setHasApi(true);
        cb.setLabelResId("gbs_grid252m12_label_createBb");
    }

    /**
     * Item grid for Update252M13, the same as Grid252M12 field for field. Its label ids use
     * grid252m22, and its createBb button returns to Grid252M22.
     */
    protected void createGrid252M22(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Grid, "Grid252M22");
        page.childPage(true);

        CgField cf = page.newField("itemImage", CgField.Type.File);
        cf.setDispClassField("itemImage");
        cf.setValueClassField("itemImage");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("itemName", CgField.Type.Text);
        cf.setDispClassField("itemName");
        cf.setValueClassField("itemName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("price", CgField.Type.Money);
        cf.setDispClassField("price");
        cf.setValueClassField("price");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("itemUnit", CgField.Type.Text);
        cf.setDispClassField("itemUnit");
        cf.setValueClassField("itemUnit");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("maxQty", CgField.Type.Text);
        cf.setDispClassField("maxQty");
        cf.setValueClassField("maxQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        CgButton cb = page.newButton("delete");
        cb.setNextPageId("View252M4");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_grid252m22_label_delete");

        // The batch button returns to its own grid, Grid252M22, mirroring Grid252M12. Changing one
        // grid's target without the other would make the two differ.
        cb = page.newButton("createBb");
        cb.setNextPageId("Grid252M22");
        cb.setNextFunctionCode("252M");
        cb.setIsBatch(true);
        cb.setHasApi(true);
        cb.setLabelResId("gbs_grid252m22_label_createBb");
    }

    /**
     * Query page with no search fields. Its only button opens List312M2 in 312M.
     */
    protected void createQuery312M1(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Query, "Query312M1");
        page.childPage(false);

        CgButton cb = page.newButton("query");
        cb.setNextPageId("List312M2");
        cb.setNextFunctionCode("312M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_query312m1_label_query");
    }

    /**
     * Top-level list for 312M. It uses FileObj for the photo and reads the initiator's name
     * through the initUserEbo path. It has no FieldSet entries and only a view button.
     */
    protected void createList312M2(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.List, "List312M2");
        page.childPage(false);

        CgField cf = page.newField("eventPhoto", CgField.Type.File);
        cf.setDispClassField("eventPhoto");
        cf.setValueClassField("eventPhoto");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(FileObj.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("state", CgField.Type.Text);
        cf.setDispClassField("state");
        cf.setValueClassField("state");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(EventStateFsm.class);

        cf = page.newField("categoryNameList", CgField.Type.Text);
        cf.setDispClassField("categoryNameList");
        cf.setValueClassField("categoryNameList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        // The dotted path reads userName from the nested initUserEbo object. Both flags are false,
        // so the name is display-only on this list.
        cf = page.newField("initUserEbo.userName", CgField.Type.Text);
        cf.setDispClassField("initUserEbo.userName");
        cf.setValueClassField("initUserEbo.userName");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        cf = page.newField("updateTime", CgField.Type.Hidden);
        cf.setDispClassField("updateTime");
        cf.setValueClassField("updateTime");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        CgButton cb = page.newButton("view");
        cb.setNextPageId("View312M4");
        cb.setNextFunctionCode("312M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_list312m2_label_view");
    }

    /**
     * View page for 312M with no buttons, so the page itself declares no way onward. Permission
     * flags, photo, texts, limits, state and totals all sit directly on it, plus one Containee
     * child list, List312M7.
     */
    protected void createView312M4(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.View, "View312M4");
        page.childPage(false);
        page.setEform(false);

        CgField cf = page.newField("isInitiator", CgField.Type.Hidden);
        cf.setDispClassField("isInitiator");
        cf.setValueClassField("isInitiator");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        cf = page.newField("canSubscribe", CgField.Type.Hidden);
        cf.setDispClassField("canSubscribe");
        cf.setValueClassField("canSubscribe");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        cf = page.newField("canOrder", CgField.Type.Hidden);
        cf.setDispClassField("canOrder");
        cf.setValueClassField("canOrder");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        // The child list is named by its page id List312M7 from function EventItem4GBS312M, bound
        // to eventItemList like the other item grids.
        cf = page.newField("List312M7", CgField.Type.ChildPage);
        cf.setDispClassField("eventItemList");
        cf.setValueClassField("eventItemList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Containee);

        cf = page.newField("eventPhoto", CgField.Type.File);
        cf.setDispClassField("eventPhoto");
        cf.setValueClassField("eventPhoto");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(FileObj.class);

        cf = page.newField("updateTime", CgField.Type.Hidden);
        cf.setDispClassField("updateTime");
        cf.setValueClassField("updateTime");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("eventDispTime", CgField.Type.Text);
        cf.setDispClassField("eventDispTime");
        cf.setValueClassField("eventDispTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("eventDesc", CgField.Type.TextArea);
        cf.setDispClassField("eventDesc");
        cf.setValueClassField("eventDesc");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("categoryNameList", CgField.Type.Text);
        cf.setDispClassField("categoryNameList");
        cf.setValueClassField("categoryNameList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("minQty", CgField.Type.Text);
        cf.setDispClassField("minQty");
        cf.setValueClassField("minQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("maxQty", CgField.Type.Text);
        cf.setDispClassField("maxQty");
        cf.setValueClassField("maxQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("state", CgField.Type.Hidden);
        cf.setDispClassField("state");
        cf.setValueClassField("state");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(EventStateFsm.class);

        cf = page.newField("totalQuantity", CgField.Type.Text);
        cf.setDispClassField("totalQuantity");
        cf.setValueClassField("totalQuantity");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        // The total price is a Text field here, while View252M4 and View403M3 use the Money field
        // type. The real type and the Money rule are the same in all three, so only the widget
        // differs.
        cf = page.newField("totalPrice", CgField.Type.Text);
        cf.setDispClassField("totalPrice");
        cf.setValueClassField("totalPrice");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("remainProduct", CgField.Type.Hidden);
        cf.setDispClassField("remainProduct");
        cf.setValueClassField("remainProduct");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
    }

    /**
     * Child item list for View312M4. It uses FileObj for the photo, shows price as Text, keeps the
     * unit hidden but writable, and requires the hidden update time.
     */
    protected void createList312M7(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.List, "List312M7");
        page.childPage(true);

        CgField cf = page.newField("itemPhoto", CgField.Type.File);
        cf.setDispClassField("itemPhoto");
        cf.setValueClassField("itemPhoto");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(FileObj.class);

        cf = page.newField("updateTime", CgField.Type.Hidden);
        cf.setDispClassField("updateTime");
        cf.setValueClassField("updateTime");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("itemName", CgField.Type.Text);
        cf.setDispClassField("itemName");
        cf.setValueClassField("itemName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        // Price is required and checked by the Money rule but shown as Text. A blank value or a
        // value the Money rule rejects fails validation on this row.
        cf = page.newField("price", CgField.Type.Text);
        cf.setDispClassField("price");
        cf.setValueClassField("price");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("itemDesc", CgField.Type.TextArea);
        cf.setDispClassField("itemDesc");
        cf.setValueClassField("itemDesc");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("itemUnit", CgField.Type.Hidden);
        cf.setDispClassField("itemUnit");
        cf.setValueClassField("itemUnit");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);
    }

    /**
     * Query page whose only filter is a Menu over QueryConditionEnum.
     */
    protected void createQuery401M1(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Query, "Query401M1");
        page.childPage(false);

        CgField cf = page.newField("queryCondition", CgField.Type.Menu);
        cf.setDispClassField("queryCondition");
        cf.setValueClassField("queryCondition");
        cf.setAllowCreate(true).setAllowUpdate(true);
        // The menu value is bound as queryConditionEq with the Equal operator. The list then holds
        // rows whose condition equals the chosen enum value, unlike the Contain search on the
        // topic pages.
        cf.setRealFieldCode("queryConditionEq");
        cf.queryOper(QueryOperEnum.Equal);
        cf.realType(QueryConditionEnum.class);

        CgButton cb = page.newButton("query");
        cb.setNextPageId("List401M2");
        cb.setNextFunctionCode("401M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_query401m1_label_query");
    }

    /**
     * List page for 401M with the same data fields as List402M2. Here the initiator name and the
     * creator MemberSuggest are read-only, and the only button leads into function 402M.
     */
    protected void createList401M2(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.List, "List401M2");
        page.childPage(false);

        CgField cf = page.newField("allDayEvent", CgField.Type.Hidden);
        cf.setDispClassField("allDayEvent");
        cf.setValueClassField("allDayEvent");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventCover", CgField.Type.File);
        cf.setDispClassField("eventCover");
        cf.setValueClassField("eventCover");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("state", CgField.Type.Text);
        cf.setDispClassField("state");
        cf.setValueClassField("state");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(EventStateFsm.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("initUserName", CgField.Type.Hidden);
        cf.setDispClassField("initUserName");
        cf.setValueClassField("initUserName");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        // The creator field keeps the MemberSuggest split of value id and display nickname path.
        // Both flags are false, unlike the same field on List402M2.
        cf = page.newField("createEventUserOid", CgField.Type.MemberSuggest);
        cf.setDispClassField("createEventUserMemberEbo.dispUserNickname");
        cf.setValueClassField("createEventUserOid");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
        cf.setUserField(true);

        cf = page.newField("range", CgField.Type.FieldSet);
        cf.setDispClassField("range");
        cf.setValueClassField("range");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("startTime", CgField.Type.Text);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Text);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        // View opens View402M4 in function 402M, since 401M has no view page. The label id still
        // uses this page's id: gbs_list401m2_label_view.
        CgButton cb = page.newButton("view");
        cb.setNextPageId("View402M4");
        cb.setNextFunctionCode("402M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_list401m2_label_view");
    }

    /**
     * Query page with no fields and two buttons. Query stays in 402M; create opens Create252M3 in
     * function 252M, so new events from here use the 252M create form and its save returns to
     * List252M2.
     */
    protected void createQuery402M1(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Query, "Query402M1");
        page.childPage(false);

        CgButton cb = page.newButton("query");
        cb.setNextPageId("List402M2");
        cb.setNextFunctionCode("402M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_query402m1_label_query");

        cb = page.newButton("create");
        cb.setNextPageId("Create252M3");
        cb.setNextFunctionCode("252M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_query402m1_label_create");
    }

    /**
     * List for 402M. Its fields match List401M2 except that the initiator name and creator are
     * writable. Besides view, it has an update button to Update402M3.
     */
    protected void createList402M2(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.List, "List402M2");
        page.childPage(false);

        CgField cf = page.newField("allDayEvent", CgField.Type.Hidden);
        cf.setDispClassField("allDayEvent");
        cf.setValueClassField("allDayEvent");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventCover", CgField.Type.File);
        cf.setDispClassField("eventCover");
        cf.setValueClassField("eventCover");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("state", CgField.Type.Text);
        cf.setDispClassField("state");
        cf.setValueClassField("state");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(EventStateFsm.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("initUserName", CgField.Type.Hidden);
        cf.setDispClassField("initUserName");
        cf.setValueClassField("initUserName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("createEventUserOid", CgField.Type.MemberSuggest);
        cf.setDispClassField("createEventUserMemberEbo.dispUserNickname");
        cf.setValueClassField("createEventUserOid");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
        cf.setUserField(true);

        cf = page.newField("range", CgField.Type.FieldSet);
        cf.setDispClassField("range");
        cf.setValueClassField("range");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("startTime", CgField.Type.Text);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Text);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        CgButton cb = page.newButton("view");
        cb.setNextPageId("View402M4");
        cb.setNextFunctionCode("402M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_list402m2_label_view");

        // Update opens Update402M3 in the same function, matching the update button on View402M4
        // and View252M4.
        cb = page.newButton("update");
        cb.setNextPageId("Update402M3");
        cb.setNextFunctionCode("402M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_list402m2_label_update");
    }

    /**
     * Update page where nearly every event field is read-only. Only the FieldSet entries, the
     * initiator name and the Containee item grid keep create and update flags true, so edits here
     * go mainly through Grid402M10.
     */
    protected void createUpdate402M3(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Update, "Update402M3");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField cf = page.newField("allDayEvent", CgField.Type.Hidden);
        cf.setDispClassField("allDayEvent");
        cf.setValueClassField("allDayEvent");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(Boolean.class);

        cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventCover", CgField.Type.File);
        cf.setDispClassField("eventCover");
        cf.setValueClassField("eventCover");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(T3File.class);

        // The topic, state, times and quantity limits are read-only but still carry their rules.
        // Required fields must arrive filled from the loaded record, since this page cannot set
        // them.
        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("state", CgField.Type.Text);
        cf.setDispClassField("state");
        cf.setValueClassField("state");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(EventStateFsm.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("initUserName", CgField.Type.Hidden);
        cf.setDispClassField("initUserName");
        cf.setValueClassField("initUserName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("createEventUserOid", CgField.Type.MemberSuggest);
        cf.setDispClassField("createEventUserMemberEbo.dispUserNickname");
        cf.setValueClassField("createEventUserOid");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
        cf.setUserField(true);

        cf = page.newField("startTime", CgField.Type.Text);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Text);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("minQty", CgField.Type.Hidden);
        cf.setDispClassField("minQty");
        cf.setValueClassField("minQty");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("maxQty", CgField.Type.Hidden);
        cf.setDispClassField("maxQty");
        cf.setValueClassField("maxQty");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        // The CountDown field is typed as Date and shares startTime's real type, but it has its
        // own code and paths, startTimeCountDown. It is read-only here and writable on View402M4.
        cf = page.newField("startTimeCountDown", CgField.Type.CountDown);
        cf.setDispClassField("startTimeCountDown");
        cf.setValueClassField("startTimeCountDown");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(Date.class);

        // The item grid here is Grid402M10, where a user enters buy quantities. View402M4 shows
        // Grid402M11 instead.
        cf = page.newField("Grid402M10", CgField.Type.ChildPage);
        cf.setDispClassField("eventItemList");
        cf.setValueClassField("eventItemList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Containee);

        // Saving returns to List402M2 in 402M, not to the view page.
        CgButton cb = page.newButton("save");
        cb.setNextPageId("List402M2");
        cb.setNextFunctionCode("402M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_update402m3_label_save");
    }

    /**
     * View page for 402M. It repeats List402M2's fields plus the countdown, all writable, and a
     * Containee grid. Its single button goes to Update402M3.
     */
    protected void createView402M4(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.View, "View402M4");
        page.childPage(false);
        page.setEform(false);

        CgField cf = page.newField("allDayEvent", CgField.Type.Hidden);
        cf.setDispClassField("allDayEvent");
        cf.setValueClassField("allDayEvent");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Boolean.class);

        cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventCover", CgField.Type.File);
        cf.setDispClassField("eventCover");
        cf.setValueClassField("eventCover");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("state", CgField.Type.Text);
        cf.setDispClassField("state");
        cf.setValueClassField("state");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(EventStateFsm.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("initUserName", CgField.Type.Hidden);
        cf.setDispClassField("initUserName");
        cf.setValueClassField("initUserName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("createEventUserOid", CgField.Type.MemberSuggest);
        cf.setDispClassField("createEventUserMemberEbo.dispUserNickname");
        cf.setValueClassField("createEventUserOid");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
        cf.setUserField(true);

        cf = page.newField("startTime", CgField.Type.Text);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Text);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        // Here the countdown is writable, unlike on Update402M3. Both pages type it as Date.
        cf = page.newField("startTimeCountDown", CgField.Type.CountDown);
        cf.setDispClassField("startTimeCountDown");
        cf.setValueClassField("startTimeCountDown");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(Date.class);

        // Items appear through Grid402M11, whose quantity field is a Number without the extra
        // range and length rules of Grid402M10.
        cf = page.newField("Grid402M11", CgField.Type.ChildPage);
        cf.setDispClassField("eventItemList");
        cf.setValueClassField("eventItemList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Containee);

        CgButton cb = page.newButton("update");
        cb.setNextPageId("Update402M3");
        cb.setNextFunctionCode("402M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_view402m4_label_update");
    }

    /**
     * Grid for entering buy quantities on Update402M3. Item image, name, price, description and
     * maximum are read-only. userBuyQuantity is the one writable data field, and subTotal is
     * read-only.
     */
    protected void createGrid402M10(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Grid, "Grid402M10");
        page.childPage(true);

        CgField cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("itemImage", CgField.Type.File);
        cf.setDispClassField("itemImage");
        cf.setValueClassField("itemImage");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(T3File.class);

        cf = page.newField("itemName", CgField.Type.Text);
        cf.setDispClassField("itemName");
        cf.setValueClassField("itemName");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("unitPrice", CgField.Type.Hidden);
        cf.setDispClassField("unitPrice");
        cf.setValueClassField("unitPrice");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        cf = page.newField("price", CgField.Type.Money);
        cf.setDispClassField("price");
        cf.setValueClassField("price");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        // Three rules stack on the quantity: the library integer rule, GeVal with argument 0, and
        // MaxLen(3). If MaxLen counts characters, "25" passes the length rule while "1000" has
        // four characters and fails it. An entry like "x" fails the integer rule whatever its
        // length.
        cf = page.newField("userBuyQuantity", CgField.Type.Text);
        cf.setDispClassField("userBuyQuantity");
        cf.setValueClassField("userBuyQuantity");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.addValidationRule(new GeVal(0));
        cf.addValidationRule(new MaxLen(3));
        cf.realType(Integer.class);

        cf = page.newField("subTotal", CgField.Type.Money);
        cf.setDispClassField("subTotal");
        cf.setValueClassField("subTotal");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("itemDesc", CgField.Type.TextArea);
        cf.setDispClassField("itemDesc");
        cf.setValueClassField("itemDesc");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        // The maximum quantity is hidden and read-only here. Each row still carries the item's
        // limit next to the buy quantity without letting the grid change it.
        cf = page.newField("maxQty", CgField.Type.Hidden);
        cf.setDispClassField("maxQty");
        cf.setValueClassField("maxQty");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
    }

    /**
     * Update page in function EventItem4GBS402M, with the same item fields as Grid402M10 except
     * subTotal. It is a top-level page marked childPage(false), with its own save button.
     */
    protected void createUpdate402M13(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Update, "Update402M13");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");

        CgField cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("itemImage", CgField.Type.File);
        cf.setDispClassField("itemImage");
        cf.setValueClassField("itemImage");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(T3File.class);

        cf = page.newField("itemName", CgField.Type.Text);
        cf.setDispClassField("itemName");
        cf.setValueClassField("itemName");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("unitPrice", CgField.Type.Hidden);
        cf.setDispClassField("unitPrice");
        cf.setValueClassField("unitPrice");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        cf = page.newField("price", CgField.Type.Money);
        cf.setDispClassField("price");
        cf.setValueClassField("price");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        // Same stacked rules as Grid402M10: the integer rule, GeVal(0) and MaxLen(3). Changing one
        // page's rules without the other would let the two quantity entries accept different
        // input.
        cf = page.newField("userBuyQuantity", CgField.Type.Text);
        cf.setDispClassField("userBuyQuantity");
        cf.setValueClassField("userBuyQuantity");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.addValidationRule(new GeVal(0));
        cf.addValidationRule(new MaxLen(3));
        cf.realType(Integer.class);

        cf = page.newField("itemDesc", CgField.Type.TextArea);
        cf.setDispClassField("itemDesc");
        cf.setValueClassField("itemDesc");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        cf = page.newField("maxQty", CgField.Type.Hidden);
        cf.setDispClassField("maxQty");
        cf.setValueClassField("maxQty");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        // Saving goes to View402M4 in function 402M.
        CgButton cb = page.newButton("save");
        cb.setNextPageId("View402M4");
        cb.setNextFunctionCode("402M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_update402m13_label_save");
    }

    /**
     * Item grid inside View402M4. Image, name and description are writable, price and subtotal
     * read-only. The quantity is a Number field.
     */
    protected void createGrid402M11(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Grid, "Grid402M11");
        page.childPage(true);

        CgField cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("itemImage", CgField.Type.File);
        cf.setDispClassField("itemImage");
        cf.setValueClassField("itemImage");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("itemName", CgField.Type.Text);
        cf.setDispClassField("itemName");
        cf.setValueClassField("itemName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("unitPrice", CgField.Type.Hidden);
        cf.setDispClassField("unitPrice");
        cf.setValueClassField("unitPrice");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        cf = page.newField("price", CgField.Type.Money);
        cf.setDispClassField("price");
        cf.setValueClassField("price");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        // This is the only Number field in this class. It has only the integer rule, so unlike
        // Grid402M10 it adds no GeVal or MaxLen limit on the quantity.
        cf = page.newField("userBuyQuantity", CgField.Type.Number);
        cf.setDispClassField("userBuyQuantity");
        cf.setValueClassField("userBuyQuantity");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("subTotal", CgField.Type.Money);
        cf.setDispClassField("subTotal");
        cf.setValueClassField("subTotal");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("itemDesc", CgField.Type.TextArea);
        cf.setDispClassField("itemDesc");
        cf.setValueClassField("itemDesc");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);
    }

    /**
     * Query page for 403M. Its topic search is bound to eventTopicCt with the Contain operator, as
     * on Query252M1, and its button opens List403M2.
     */
    protected void createQuery403M1(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Query, "Query403M1");
        page.childPage(false);

        CgField cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setRealFieldCode("eventTopicCt");
        cf.queryOper(QueryOperEnum.Contain);
        cf.realType(String.class);

        CgButton cb = page.newButton("query");
        cb.setNextPageId("List403M2");
        cb.setNextFunctionCode("403M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_query403m1_label_query");
    }

    /**
     * List for 403M. It matches List402M2's field set without the all-day flag, shows start and
     * expiry with the Time field type, and has only a view button.
     */
    protected void createList403M2(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.List, "List403M2");
        page.childPage(false);

        CgField cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventCover", CgField.Type.File);
        cf.setDispClassField("eventCover");
        cf.setValueClassField("eventCover");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("state", CgField.Type.Text);
        cf.setDispClassField("state");
        cf.setValueClassField("state");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(EventStateFsm.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("initUserName", CgField.Type.Hidden);
        cf.setDispClassField("initUserName");
        cf.setValueClassField("initUserName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("createEventUserOid", CgField.Type.MemberSuggest);
        cf.setDispClassField("createEventUserMemberEbo.dispUserNickname");
        cf.setValueClassField("createEventUserOid");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
        cf.setUserField(true);

        cf = page.newField("range", CgField.Type.FieldSet);
        cf.setDispClassField("range");
        cf.setValueClassField("range");
        cf.setAllowCreate(true).setAllowUpdate(true);

        // Start and expiry use the Time field type here but are Text on the 252M, 401M and 402M
        // lists. Both keep the required rule and the Date real type.
        cf = page.newField("startTime", CgField.Type.Time);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Time);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        CgButton cb = page.newButton("view");
        cb.setNextPageId("View403M3");
        cb.setNextFunctionCode("403M");
        cb.setHasApi(true);
        cb.setLabelResId("gbs_list403m2_label_view");
    }

    /**
     * View page with no buttons. It shows hidden required times, read-only totals, a Containee
     * item grid and a Relation order list, then the event details with optional limits and a
     * description hidden when empty.
     */
    protected void createView403M3(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.View, "View403M3");
        page.childPage(false);
        page.setEform(false);

        CgField cf = page.newField("startTime", CgField.Type.Hidden);
        cf.setDispClassField("startTime");
        cf.setValueClassField("startTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("expiryTime", CgField.Type.Hidden);
        cf.setDispClassField("expiryTime");
        cf.setValueClassField("expiryTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);

        cf = page.newField("orderSet", CgField.Type.FieldSet);
        cf.setDispClassField("orderSet");
        cf.setValueClassField("orderSet");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("totalQuantity", CgField.Type.Text);
        cf.setDispClassField("totalQuantity");
        cf.setValueClassField("totalQuantity");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("totalPrice", CgField.Type.Money);
        cf.setDispClassField("totalPrice");
        cf.setValueClassField("totalPrice");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        // The item grid is Grid403M12 from function EventItem4GBS403M, bound to eventItemList.
        cf = page.newField("Grid403M12", CgField.Type.ChildPage);
        cf.setDispClassField("eventItemList");
        cf.setValueClassField("eventItemList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Containee);

        // The order list is List403M22 from function OrderItem4GBS403M, bound to orderItemList as
        // a Relation. This is the same pairing View252M4 uses with List252M6.
        cf = page.newField("List403M22", CgField.Type.ChildPage);
        cf.setDispClassField("orderItemList");
        cf.setValueClassField("orderItemList");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setChildPageType(ChildPageType.Relation);

        cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventCover", CgField.Type.File);
        cf.setDispClassField("eventCover");
        cf.setValueClassField("eventCover");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("eventTopic", CgField.Type.Text);
        cf.setDispClassField("eventTopic");
        cf.setValueClassField("eventTopic");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("initUserName", CgField.Type.Hidden);
        cf.setDispClassField("initUserName");
        cf.setValueClassField("initUserName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("createEventUserOid", CgField.Type.MemberSuggest);
        cf.setDispClassField("createEventUserMemberEbo.dispUserNickname");
        cf.setValueClassField("createEventUserOid");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
        cf.setUserField(true);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("eventDispTime", CgField.Type.Text);
        cf.setDispClassField("eventDispTime");
        cf.setValueClassField("eventDispTime");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        // Both the minimum and maximum hide when empty here, while View252M4 hides only the
        // maximum.
        cf = page.newField("minQty", CgField.Type.Text);
        cf.setDispClassField("minQty");
        cf.setValueClassField("minQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setHideIfEmpty(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("maxQty", CgField.Type.Text);
        cf.setDispClassField("maxQty");
        cf.setValueClassField("maxQty");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setHideIfEmpty(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        cf = page.newField("eventDesc", CgField.Type.TextArea);
        cf.setDispClassField("eventDesc");
        cf.setValueClassField("eventDesc");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.setHideIfEmpty(true);
        cf.realType(String.class);
    }

    /**
     * Order-item list inside View403M3, declared field for field like List252M6. A change to one
     * usually needs the same change in the other to keep the two order lists alike.
     */
    protected void createList403M22(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.List, "List403M22");
        page.childPage(true);

        CgField cf = page.newField("createUserName", CgField.Type.Hidden);
        cf.setDispClassField("createUserName");
        cf.setValueClassField("createUserName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        cf = page.newField("updateUserOid", CgField.Type.MemberSuggest);
        cf.setDispClassField("updateUserMemberEbo.dispUserNickname");
        cf.setValueClassField("updateUserOid");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);
        cf.setUserField(true);

        cf = page.newField("eventItemEbo.itemName", CgField.Type.Text);
        cf.setDispClassField("eventItemEbo.itemName");
        cf.setValueClassField("eventItemEbo.itemName");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("eventItemEbo.unitPrice", CgField.Type.Hidden);
        cf.setDispClassField("eventItemEbo.unitPrice");
        cf.setValueClassField("eventItemEbo.unitPrice");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        cf = page.newField("price", CgField.Type.Money);
        cf.setDispClassField("price");
        cf.setValueClassField("price");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        // Quantity is required and must pass the integer rule. A row with an empty quantity or
        // text like "3.5" should fail if the rule rejects non-integers.
        cf = page.newField("quantity", CgField.Type.Text);
        cf.setDispClassField("quantity");
        cf.setValueClassField("quantity");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        // The subtotal is a writable Money field checked by the Money rule, while the row's price
        // above is read-only.
        cf = page.newField("subtotal", CgField.Type.Money);
        cf.setDispClassField("subtotal");
        cf.setValueClassField("subtotal");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("updateTime", CgField.Type.Time);
        cf.setDispClassField("updateTime");
        cf.setValueClassField("updateTime");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.realType(Date.class);
    }

    /**
     * Item grid inside View403M3, with the same fields as Grid252M5. The one difference in order
     * is that itemDesc comes before totalItemQuantity and subTotal instead of after them.
     */
    protected void createGrid403M12(CgFunction fxn) {
        CgPage page = fxn.newPage(CgPage.Type.Grid, "Grid403M12");
        page.childPage(true);

        CgField cf = page.newField("dealprofile", CgField.Type.FieldSet);
        cf.setDispClassField("dealprofile");
        cf.setValueClassField("dealprofile");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("itemImage", CgField.Type.File);
        cf.setDispClassField("itemImage");
        cf.setValueClassField("itemImage");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(T3File.class);

        cf = page.newField("itemName", CgField.Type.Text);
        cf.setDispClassField("itemName");
        cf.setValueClassField("itemName");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new Required());
        cf.realType(String.class);

        cf = page.newField("unitPrice", CgField.Type.Hidden);
        cf.setDispClassField("unitPrice");
        cf.setValueClassField("unitPrice");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.realType(String.class);

        // Price is required and read-only, so the rule only checks the value loaded with each
        // item. This grid has no button to add or change items.
        cf = page.newField("price", CgField.Type.Money);
        cf.setDispClassField("price");
        cf.setValueClassField("price");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Required());
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);

        cf = page.newField("default", CgField.Type.FieldSet);
        cf.setDispClassField("default");
        cf.setValueClassField("default");
        cf.setAllowCreate(true).setAllowUpdate(true);

        cf = page.newField("itemDesc", CgField.Type.TextArea);
        cf.setDispClassField("itemDesc");
        cf.setValueClassField("itemDesc");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.realType(String.class);

        // The total item quantity is writable and checked only by the integer rule. An empty value
        // is allowed since there is no required rule.
        cf = page.newField("totalItemQuantity", CgField.Type.Text);
        cf.setDispClassField("totalItemQuantity");
        cf.setValueClassField("totalItemQuantity");
        cf.setAllowCreate(true).setAllowUpdate(true);
        cf.addValidationRule(new com.belvalia.codegen.validation.Integer());
        cf.realType(Integer.class);

        // The subtotal is a read-only Money field checked by the Money rule, declared the same way
        // in Grid252M5, Grid402M10 and Grid402M11.
        cf = page.newField("subTotal", CgField.Type.Money);
        cf.setDispClassField("subTotal");
        cf.setValueClassField("subTotal");
        cf.setAllowCreate(false).setAllowUpdate(false);
        cf.addValidationRule(new Money());
        cf.realType(com.ralvovo.ama.data.Money.class);
    }

}
