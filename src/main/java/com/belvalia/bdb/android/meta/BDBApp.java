/*
 * Declares the pages, fields and buttons of the bdb bill screens through the codegen meta API,
 * grouping them into functions keyed by codes such as 500M and 581M. The constructor calls one
 * builder per function. Each builder gets a CgFunction from newFunction and passes it to page
 * builders, which each add one page and then its fields and buttons. Pages link to each other only
 * by strings: a button names a target page id and function code, and a ChildPage field names an
 * embedded page built with childPage(true). The class declares no fields, so all state sits in the
 * CgApp base and in the objects it hands back.
 */
package com.belvalia.bdb.android.meta;

import com.belvalia.bdb.android.data.BillStatusEnum;
import com.belvalia.bdb.android.data.ItemStatusEnum;
import com.belvalia.bdb.android.data.ReceiveStatusEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.GeVal;
import com.belvalia.codegen.validation.Money;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;

/**
 * All the work runs from the constructor, so each new BDBApp registers the full set of functions
 * and pages again. The builders are protected, so a subclass can override one of them. Java runs
 * such an override during this constructor, before the subclass's own field initialisers and
 * constructor body have run.
 */
public class BDBApp extends CgApp {


    public BDBApp() {
        // The code passed here matches the bdb_ prefix that every label resource id below starts
        // with, for example bdb_query500m1_label_query.
        super("bdb");

        // The 500M bill pages and their item pages are split into two functions, 500M and
        // BillItem4BDB500M. Buttons reach across that split by page id and function code, so
        // either builder can be changed without touching the constructor, as long as the ids stay
        // the same.
        create500M();
        createBillItem4BDB500M();
        // 510M through 513M each pair a query page with a list page. Those lists open View500M15
        // or View500M17 inside 500M, so renaming either view means editing the view buttons in
        // these functions as well.
        create510M();
        create511M();

        create512M();
        create513M();

        // 580M and BillItem4BDB580M repeat the 500M split for a second set of bills. 581M through
        // 584M supply the query and list entry points for those bills. Create580M1 is reached only
        // through the create buttons of Query581M1, Query582M1 and Query584M1.
        create580M();
        createBillItem4BDB580M();
        create581M();
        create582M();
        create583M();
        create584M();
    }

    /**
     * Registers function 500M with its bill-level pages: the Query500M1 and List500M2 pair, the
     * Create500M4 and Update500M5 forms, and three views. List500M2's view button opens View500M3.
     * View500M15 and View500M17 are opened only from the 510M to 513M lists.
     */
    protected void create500M() {
        // Each page builder below receives this same f, so every page it creates is registered
        // under code 500M, which is the code the buttons name in setNextFunctionCode.
        CgFunction f = newFunction("500M");

        createQuery500M1(f);
        createList500M2(f);
        createView500M3(f);
        createCreate500M4(f);
        createUpdate500M5(f);
        createView500M15(f);
        createView500M17(f);
    }

    /**
     * Gathers the item pages used inside the 500M bills. Grid500M11 is embedded in Create500M4 and
     * Update500M5, while List500M10, List500M16 and List500M18 are embedded in View500M3,
     * View500M15 and View500M17. Update500M12 is the single-item form that all three lists open.
     */
    protected void createBillItem4BDB500M() {
        CgFunction f = newFunction("BillItem4BDB500M");

        createUpdate500M12(f);
        createList500M10(f);
        createGrid500M11(f);
        createList500M16(f);
        createList500M18(f);
    }

    /**
     * Function 510M filters on payUserOid in Query510M1 and shows the matches in List510M2. No
     * page outside this function links into it; only its own buttons name List510M2.
     */
    protected void create510M() {
        CgFunction f = newFunction("510M");

        createQuery510M1(f);
        createList510M2(f);

    }

    /**
     * Function 511M is the collector-side twin of 510M: Query511M1 filters on collectUserOid, and
     * List511M2 carries pay and view buttons.
     */
    protected void create511M() {
        CgFunction f = newFunction("511M");

        createQuery511M1(f);
        createList511M2(f);

    }

    /**
     * Function 512M adds a subject filter to the payer filter of 510M, and its list offers
     * unreceive where the 510M list offers receive.
     */
    protected void create512M() {
        CgFunction f = newFunction("512M");

        createQuery512M1(f);
        createList512M2(f);
    }

    /**
     * Function 513M adds a subject filter to the collector filter of 511M, and its list offers
     * unpay where the 511M list offers pay.
     */
    protected void create513M() {
        CgFunction f = newFunction("513M");

        createQuery513M1(f);
        createList513M2(f);
    }



    /**
     * Holds the forms and views for the second set of bills. Unlike 500M it has no query or list
     * page of its own. Its forms' save buttons and its views' delete buttons go to List581M2 in
     * function 581M.
     */
    protected void create580M() {
        CgFunction f = newFunction("580M");

        createCreate580M1(f);
        createUpdate580M1(f);

        createView580M15(f);
        createView580M17(f);
    }

    /**
     * Item pages for the 580M bills. Grid580M5 is embedded in Create580M1 and Update580M1,
     * List580M16 and List580M18 are embedded in View580M15 and View580M17, and Update580M12 edits
     * one item. There is no counterpart to List500M10 here.
     */
    protected void createBillItem4BDB580M() {
        CgFunction f = newFunction("BillItem4BDB580M");

        createGrid580M5(f);
        createUpdate580M12(f);
        createList580M16(f);
        createList580M18(f);
    }

    /**
     * Function 581M pairs a subject search, which also has a create button into 580M, with
     * List581M2. List581M2 is also the page that the 580M forms and views return to.
     */
    protected void create581M() {
        CgFunction f = newFunction("581M");

        createQuery581M1(f);
        createList581M2(f);

    }

    /**
     * Function 582M uses the same subject search and create button as 581M, but its list shows
     * collectUserOid and offers pay.
     */
    protected void create582M() {
        CgFunction f = newFunction("582M");

        createQuery582M1(f);
        createList582M2(f);

    }

    /**
     * Function 583M's query page has no create button, and its list has only a view button.
     */
    protected void create583M() {
        CgFunction f = newFunction("583M");

        createQuery583M1(f);
        createList583M2(f);
    }

    /**
     * Function 584M has a subject search with a create button, and its list has only a view button
     * into View580M17.
     */
    protected void create584M() {
        CgFunction f = newFunction("584M");

        createQuery584M1(f);
        createList584M2(f);
    }


    /**
     * Builds the search form for 500M: one subject text box, plus buttons that run the search or
     * open a blank bill.
     */
    protected void createQuery500M1(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Query, "Query500M1");
        p.childPage(false);

        // The field is bound to subject for both display and value, but setRealFieldCode makes
        // subjectCt the code sent with the query. The Ct suffix goes with the Contain operator set
        // below, and every subject filter in this file uses that same pairing, so change the code
        // and the operator together.
        CgField fDisp = p.newField("subject", CgField.Type.Text);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);

        fDisp.setRealFieldCode("subjectCt");
        fDisp.queryOper(QueryOperEnum.Contain);
        fDisp.realType(String.class);

        // Every button in this file calls setHasApi(true) and names both a next page id and a
        // function code. The ids are plain strings checked against nothing here, so a renamed page
        // needs each of these strings updated by hand.
        CgButton queryBtn = p.newButton("query");
        queryBtn.setNextPageId("List500M2");
        queryBtn.setNextFunctionCode("500M");
        queryBtn.setHasApi(true);
        // Label ids follow the pattern bdb_, then the page id in lower case, then _label_, then
        // the button code as written. Query500M1 with query gives bdb_query500m1_label_query, and
        // List500M2 with deleteBb gives bdb_list500m2_label_deleteBb, keeping the capital B.
        queryBtn.setLabelResId("bdb_query500m1_label_query");

        // create opens Create500M4 in the same function, so new bills start from the search page
        // rather than from the list.
        CgButton createBtn = p.newButton("create");
        createBtn.setNextPageId("Create500M4");
        createBtn.setNextFunctionCode("500M");
        createBtn.setHasApi(true);
        createBtn.setLabelResId("bdb_query500m1_label_create");
    }

    //以list的方式显示
    protected void createList500M2(CgFunction f) {
        // Bill rows for 500M, built from fields registered in order between FieldSet markers.
        // PairSet1 encloses createTime, PairSet2 encloses subject, and PairSet3 encloses
        // collectUserOid, collectUserName and total. After PairSet3End come the Hidden billStatus,
        // charged, createUserOid and isAdmin. Moving a newField call past a marker changes which
        // pair the field falls between.
        CgPage p = f.newPage(CgPage.Type.List, "List500M2");
        p.childPage(false);

        // Marker entries get no validation rules and no realType, only matching disp and value
        // codes. The PairSet1End entry registered below closes this group, and the same pattern
        // holds for PairSet2 and PairSet3.
        CgField field = p.newField("PairSet1", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1");
        field.setValueClassField("PairSet1");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        // realType is java.util.Date. Both allow flags are false here, as they are on every
        // createTime and updateTime field in this file, even though the field carries Required.
        field = p.newField("createTime", CgField.Type.Time);
        field.setDispClassField("createTime");
        field.setValueClassField("createTime");
        field.setAllowCreate(false);
        field.setAllowUpdate(false);
        field.addValidationRule(new Required());
        field.realType(Date.class);

        field = p.newField("PairSet1End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1End");
        field.setValueClassField("PairSet1End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet2", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2");
        field.setValueClassField("PairSet2");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fDisp = p.newField("subject", CgField.Type.TextArea);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.addValidationRule(new Required());
        fDisp.realType(String.class);

        field = p.newField("PairSet2End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2End");
        field.setValueClassField("PairSet2End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet3", CgField.Type.FieldSet);
        field.setDispClassField("PairSet3");
        field.setValueClassField("PairSet3");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        // The collector comes as two fields: the Hidden collectUserOid holding the Integer value,
        // and collectUserName beside it as visible Text. Other lists use a single MemberSuggest
        // field with a nested display path instead.
        CgField fColl = p.newField("collectUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("collectUserOid");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(true);
        fColl.addValidationRule(new Required());
        // The validation Integer has to be written fully qualified, because the bare name Integer
        // resolves to java.lang.Integer, which realType(Integer.class) relies on two lines further
        // down.
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        // setUserField(true) appears on the user oid fields collectUserOid, createUserOid,
        // payUserOid and billEbo.createUserOid. It is never set on billCollectorOid or
        // billOwnerOid in the view pages.
        fColl.setUserField(true);

        fColl = p.newField("collectUserName", CgField.Type.Text);
        fColl.setDispClassField("collectUserName");
        fColl.setValueClassField("collectUserName");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(true);
        fColl.realType(String.class);

        // The validation Money is imported, so the data class of the same simple name is written
        // in full in realType. This list total has Required and Money but no GeVal(0), which only
        // the create and update forms add.
        CgField fTotal = p.newField("total", CgField.Type.Money);
        fTotal.setDispClassField("total");
        fTotal.setValueClassField("total");
        fTotal.setAllowCreate(true);
        fTotal.setAllowUpdate(true);
        fTotal.addValidationRule(new Required());
        fTotal.addValidationRule(new Money());
        fTotal.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("PairSet3End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet3End");
        field.setValueClassField("PairSet3End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        // billStatus, charged and isAdmin sit after PairSet3End, outside every group, and all
        // three are Hidden. charged is declared on no other page in this file.
        CgField fStat = p.newField("billStatus", CgField.Type.Hidden);
        fStat.setDispClassField("billStatus");
        fStat.setValueClassField("billStatus");
        fStat.setAllowCreate(true);
        fStat.setAllowUpdate(true);
        fStat.addValidationRule(new Required());
        fStat.realType(BillStatusEnum.class);

        CgField fCharged = p.newField("charged", CgField.Type.Hidden);
        fCharged.setDispClassField("charged");
        fCharged.setValueClassField("charged");
        fCharged.setAllowCreate(true);
        fCharged.setAllowUpdate(true);
        fCharged.addValidationRule(new Required());
        fCharged.realType(Boolean.class);

        // createUserOid has both allow flags false but keeps Required and the Integer rule, the
        // same as on every page that declares it.
        CgField fCUOid = p.newField("createUserOid", CgField.Type.Hidden);
        fCUOid.setDispClassField("createUserOid");
        fCUOid.setValueClassField("createUserOid");
        fCUOid.setAllowCreate(false);
        fCUOid.setAllowUpdate(false);
        fCUOid.addValidationRule(new Required());
        fCUOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fCUOid.realType(Integer.class);
        fCUOid.setUserField(true);

        CgField fIsAdmin = p.newField("isAdmin", CgField.Type.Hidden);
        fIsAdmin.setDispClassField("isAdmin");
        fIsAdmin.setValueClassField("isAdmin");
        fIsAdmin.setAllowCreate(true);
        fIsAdmin.setAllowUpdate(true);
        fIsAdmin.realType(Boolean.class);

        // deleteBb and completeBb are both flagged with setIsBatch(true) and both name List500M2
        // itself as the next page, so acting on rows leaves the user on this list.
        CgButton deleteBtn = p.newButton("deleteBb");
        deleteBtn.setNextPageId("List500M2");
        deleteBtn.setNextFunctionCode("500M");
        deleteBtn.setIsBatch(true);
        deleteBtn.setHasApi(true);
        deleteBtn.setLabelResId("bdb_list500m2_label_deleteBb");

        CgButton payorBtn = p.newButton("completeBb");
        payorBtn.setNextPageId("List500M2");
        payorBtn.setNextFunctionCode("500M");
        payorBtn.setIsBatch(true);
        payorBtn.setHasApi(true);
        payorBtn.setLabelResId("bdb_list500m2_label_completeBb");

        // view and update lead to the two single-bill pages that embed item child pages: View500M3
        // through a list, and Update500M5 through the Grid500M11 grid.
        CgButton viewBtn = p.newButton("view");
        viewBtn.setNextPageId("View500M3");
        viewBtn.setNextFunctionCode("500M");
        viewBtn.setHasApi(true);
        viewBtn.setLabelResId("bdb_list500m2_label_view");

        CgButton updateBtn = p.newButton("update");
        updateBtn.setNextPageId("Update500M5");
        updateBtn.setNextFunctionCode("500M");
        updateBtn.setHasApi(true);
        updateBtn.setLabelResId("bdb_list500m2_label_update");
    }

    //以单页的方式显示但里面包含其它会列出子项的控件
    protected void createView500M3(CgFunction f) {
        // Detail page for one 500M bill. It is the only view in this file that declares
        // createUserOid, and the only 500M view with a button. Its items are shown through the
        // List500M10 child page.
        CgPage p = f.newPage(CgPage.Type.View, "View500M3");
        p.childPage(false);
        // setEform(false) is set on every View, Create and Update page in this file and on no
        // Query, List or Grid page. Keep that split when adding pages.
        p.setEform(false);
        CgField fColl = p.newField("createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("createUserOid");
        fColl.setValueClassField("createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);
        // billCollectorOid and billOwnerOid carry only the Integer rule, with no Required and no
        // setUserField, unlike createUserOid just above.
        fColl = p.newField("billCollectorOid", CgField.Type.Hidden);
        fColl.setDispClassField("billCollectorOid");
        fColl.setValueClassField("billCollectorOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(true);
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        CgField fOwner = p.newField("billOwnerOid", CgField.Type.Hidden);
        fOwner.setDispClassField("billOwnerOid");
        fOwner.setValueClassField("billOwnerOid");
        fOwner.setAllowCreate(true);
        fOwner.setAllowUpdate(true);
        fOwner.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fOwner.realType(Integer.class);
        // isAdmin is a Hidden Boolean with both allow flags true and no rules. It appears on
        // List500M2 and on every bill view page.
        CgField field = p.newField("isAdmin", CgField.Type.Hidden);
        field.setDispClassField("isAdmin");
        field.setValueClassField("isAdmin");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(Boolean.class);

        field = p.newField("total", CgField.Type.Money);
        field.setDispClassField("total");
        field.setValueClassField("total");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.addValidationRule(new Money());
        field.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // billStatus is a Menu on this view, whereas List500M2 declares the same BillStatusEnum
        // value as Hidden.
        CgField fStat = p.newField("billStatus", CgField.Type.Menu);
        fStat.setDispClassField("billStatus");
        fStat.setValueClassField("billStatus");
        fStat.setAllowCreate(true);
        fStat.setAllowUpdate(true);
        fStat.addValidationRule(new Required());
        fStat.realType(BillStatusEnum.class);

        // The field code is the child page id, List500M10, while disp and value both point at
        // billItemList. The embedded list is therefore bound to the bill's billItemList, and
        // List500M10 sets childPage(true) to fit this use. Every ChildPage field in the file uses
        // ChildPageType.Containee.
        field = p.newField("List500M10", CgField.Type.ChildPage);
        field.setDispClassField("billItemList");
        field.setValueClassField("billItemList");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.setChildPageType(ChildPageType.Containee);

        // This button is the way from the bill view into Update500M5. View500M15 and View500M17
        // have no such button.
        CgButton updateBtn = p.newButton("update");
        updateBtn.setNextPageId("Update500M5");
        updateBtn.setNextFunctionCode("500M");
        updateBtn.setHasApi(true);
        updateBtn.setLabelResId("bdb_view500m3_label_update");
    }


    protected void createCreate500M4(CgFunction f) {
        // Form for a new 500M bill: a total, a subject, and the Grid500M11 item grid. Saving leads
        // back to List500M2.
        CgPage p = f.newPage(CgPage.Type.Create, "Create500M4");
        p.childPage(false);
        p.setEform(false);

        //新增和编辑都不支持保存为草稿和指派
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // total stacks Required, Money and GeVal(0). The same three rules appear on total in
        // Update500M5, Create580M1 and Update580M1, while the list and view totals have only
        // Required and Money.
        CgField field = p.newField("total", CgField.Type.Money);
        field.setDispClassField("total");
        field.setValueClassField("total");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.addValidationRule(new Money());
        field.addValidationRule(new GeVal(0));
        field.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // This form embeds the grid Grid500M11, with its batch createBb button, rather than the
        // list List500M10 used by View500M3. Update500M5 embeds the same grid.
        field = p.newField("Grid500M11", CgField.Type.ChildPage);
        field.setDispClassField("billItemList");
        field.setValueClassField("billItemList");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.setChildPageType(ChildPageType.Containee);

        // save names List500M2, so after saving the user lands on the bill list rather than on the
        // new bill's view.
        CgButton addBtn = p.newButton("save");
        addBtn.setNextPageId("List500M2");
        addBtn.setNextFunctionCode("500M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_create500m4_label_save");

    }


    //以单页的方式显示但里面包含其它会列出子项的控制
    protected void createUpdate500M5(CgFunction f) {
        // Same fields, rules and child grid as Create500M4. Only the page type, page id and save
        // label differ, so a rule changed on one form is not picked up by the other.
        CgPage p = f.newPage(CgPage.Type.Update, "Update500M5");
        p.childPage(false);
        p.setEform(false);

        //新增和编辑都不支持保存为草稿和指派
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // The GeVal(0) bound and the Required rule on total must stay matched with Create500M4,
        // because the two forms edit the same total.
        CgField field = p.newField("total", CgField.Type.Money);
        field.setDispClassField("total");
        field.setValueClassField("total");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.addValidationRule(new Money());
        field.addValidationRule(new GeVal(0));
        field.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // The item grid here is the same Grid500M11 page that Create500M4 embeds, so changing that
        // grid changes both forms.
        CgField field2 = p.newField("Grid500M11", CgField.Type.ChildPage);
        field2.setDispClassField("billItemList");
        field2.setValueClassField("billItemList");
        field2.setAllowCreate(true);
        field2.setAllowUpdate(true);
        field2.setChildPageType(ChildPageType.Containee);

        // Like the create form, save returns to List500M2.
        CgButton addBtn = p.newButton("save");
        addBtn.setNextPageId("List500M2");
        addBtn.setNextFunctionCode("500M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_update500m5_label_save");
    }

    protected void createView500M15(CgFunction f) {
        // Bill view reached from the view buttons of List510M2 and List512M2. It has no buttons
        // and embeds List500M16. Its fields match View500M3 except that there is no createUserOid,
        // and subject is registered before total.
        CgPage p = f.newPage(CgPage.Type.View, "View500M15");
        p.childPage(false);
        p.setEform(false);
        // The collector and owner oids lead the page as Hidden Integer fields without Required, in
        // the same way as View500M3.
        CgField field = p.newField("billCollectorOid", CgField.Type.Hidden);
        field.setDispClassField("billCollectorOid");
        field.setValueClassField("billCollectorOid");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);
        CgField fOwner = p.newField("billOwnerOid", CgField.Type.Hidden);
        fOwner.setDispClassField("billOwnerOid");
        fOwner.setValueClassField("billOwnerOid");
        fOwner.setAllowCreate(true);
        fOwner.setAllowUpdate(true);
        fOwner.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fOwner.realType(Integer.class);
        field = p.newField("isAdmin", CgField.Type.Hidden);
        field.setDispClassField("isAdmin");
        field.setValueClassField("isAdmin");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(Boolean.class);

        field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = p.newField("total", CgField.Type.Money);
        field.setDispClassField("total");
        field.setValueClassField("total");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.addValidationRule(new Money());
        field.realType(com.ralvovo.ama.data.Money.class);

        // billStatus is a Required Menu, as on View500M3.
        CgField fStat = p.newField("billStatus", CgField.Type.Menu);
        fStat.setDispClassField("billStatus");
        fStat.setValueClassField("billStatus");
        fStat.setAllowCreate(true);
        fStat.setAllowUpdate(true);
        fStat.addValidationRule(new Required());
        fStat.realType(BillStatusEnum.class);

        // The child list is List500M16, which differs from List500M10 in showing subject as a
        // TextArea.
        field = p.newField("List500M16", CgField.Type.ChildPage);
        field.setDispClassField("billItemList");
        field.setValueClassField("billItemList");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.setChildPageType(ChildPageType.Containee);
    }

    protected void createView500M17(CgFunction f) {
        // Twin of View500M15, reached from the view buttons of List511M2 and List513M2. The one
        // difference is the embedded child list, List500M18.
        CgPage p = f.newPage(CgPage.Type.View, "View500M17");
        p.childPage(false);
        p.setEform(false);
        CgField field = p.newField("billCollectorOid", CgField.Type.Hidden);
        field.setDispClassField("billCollectorOid");
        field.setValueClassField("billCollectorOid");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);
        CgField fOwner = p.newField("billOwnerOid", CgField.Type.Hidden);
        fOwner.setDispClassField("billOwnerOid");
        fOwner.setValueClassField("billOwnerOid");
        fOwner.setAllowCreate(true);
        fOwner.setAllowUpdate(true);
        fOwner.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fOwner.realType(Integer.class);
        field = p.newField("isAdmin", CgField.Type.Hidden);
        field.setDispClassField("isAdmin");
        field.setValueClassField("isAdmin");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(Boolean.class);

        field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = p.newField("total", CgField.Type.Money);
        field.setDispClassField("total");
        field.setValueClassField("total");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.addValidationRule(new Money());
        field.realType(com.ralvovo.ama.data.Money.class);

        CgField fStat = p.newField("billStatus", CgField.Type.Menu);
        fStat.setDispClassField("billStatus");
        fStat.setValueClassField("billStatus");
        fStat.setAllowCreate(true);
        fStat.setAllowUpdate(true);
        fStat.addValidationRule(new Required());
        fStat.realType(BillStatusEnum.class);

        // List500M18 repeats List500M16 field for field, so the two views show items the same way.
        field = p.newField("List500M18", CgField.Type.ChildPage);
        field.setDispClassField("billItemList");
        field.setValueClassField("billItemList");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.setChildPageType(ChildPageType.Containee);
    }

    protected void createUpdate500M12(CgFunction f) {
        // Edit form for one bill item. Of its eight fields, only itemStatus and receiveStatus have
        // allowCreate and allowUpdate set to true. The four oids, subject and subTotal all have
        // both flags false.
        CgPage p = f.newPage(CgPage.Type.Update, "Update500M12");
        p.childPage(false);
        p.setEform(false);

        //新增和编辑都不支持保存为草稿和指派
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // billEbo.createUserOid reads createUserOid through the billEbo path and is kept beside
        // the item's own createUserOid. Both are Required user fields that cannot be created or
        // updated here.
        CgField fColl = p.newField("billEbo.createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("billEbo.createUserOid");
        fColl.setValueClassField("billEbo.createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("createUserOid");
        fColl.setValueClassField("createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("collectUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("collectUserOid");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        // payUserOid is a MemberMenu. It displays payUserMemberEbo.dispUserNickname but binds the
        // Integer payUserOid. Here both allow flags are false, unlike Grid500M11, where it may be
        // set at creation.
        fColl = p.newField("payUserOid", CgField.Type.MemberMenu);
        fColl.setDispClassField("payUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(false);
        field.setAllowUpdate(false);
        field.realType(String.class);

        // subTotal has Money and GeVal(0) but no Required, and it is not editable on this page.
        field = p.newField("subTotal", CgField.Type.Money);
        field.setDispClassField("subTotal");
        field.setValueClassField("subTotal");
        field.setAllowCreate(false);
        field.setAllowUpdate(false);
        field.addValidationRule(new Money());
        field.addValidationRule(new GeVal(0));
        field.realType(com.ralvovo.ama.data.Money.class);

        // itemStatus and receiveStatus are Required Menus typed ItemStatusEnum and
        // ReceiveStatusEnum. On Grid500M11 they are declared Hidden instead.
        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Menu);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Menu);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        // save names View500M3 in 500M, the view that embeds List500M10. It does so whichever
        // list's update button opened this page.
        CgButton addBtn = p.newButton("save");
        addBtn.setNextPageId("View500M3");
        addBtn.setNextFunctionCode("500M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_update500m12_label_save");
    }

    protected void createList500M10(CgFunction f) {
        // Item list embedded in View500M3 through its billItemList ChildPage field, and
        // childPage(true) fits it for that use. It matches List500M16 except that subject is Text
        // instead of TextArea.
        CgPage p = f.newPage(CgPage.Type.List, "List500M10");
        p.childPage(true);

        CgField field = p.newField("subject", CgField.Type.Text);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(String.class);

        // Here subTotal carries only the Money rule; the GeVal(0) bound appears on the grid and on
        // the edit form.
        CgField field2 = p.newField("subTotal", CgField.Type.Money);
        field2.setDispClassField("subTotal");
        field2.setValueClassField("subTotal");
        field2.setAllowCreate(true);
        field2.setAllowUpdate(true);
        field2.addValidationRule(new Money());
        field2.realType(com.ralvovo.ama.data.Money.class);

        CgField fColl = p.newField("createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("createUserOid");
        fColl.setValueClassField("createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("collectUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("collectUserOid");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        // payUserOid is Hidden with payUserName as its visible Text. allowCreate is true and
        // allowUpdate is false, so the payer can be given when a record is created but not changed
        // later.
        fColl = p.newField("payUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("payUserOid");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("payUserName", CgField.Type.Text);
        fColl.setDispClassField("payUserName");
        fColl.setValueClassField("payUserName");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(true);
        fColl.realType(String.class);

        // On this list both statuses are Menus, the same as on Update500M12, which the update
        // button opens.
        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Menu);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Menu);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        // updateTime is the list's timestamp column, where the bill lists use createTime. Both
        // allow flags are false, and it carries Required.
        CgField field3 = p.newField("updateTime", CgField.Type.Time);
        field3.setDispClassField("updateTime");
        field3.setValueClassField("updateTime");
        field3.setAllowCreate(false);
        field3.setAllowUpdate(false);
        field3.addValidationRule(new Required());
        field3.realType(Date.class);

        // Each item row's update button leads to Update500M12.
        CgButton addBtn = p.newButton("update");
        addBtn.setNextPageId("Update500M12");
        addBtn.setNextFunctionCode("500M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_list500m10_label_update");
    }

    //注意这里是批量生成
    protected void createGrid500M11(CgFunction f) {
        // Item grid embedded in Create500M4 and Update500M5. Both statuses are Hidden here and
        // become Menus on the item lists and on Update500M12. payUserOid is a MemberMenu that may
        // be set on create but not on update.
        CgPage p = f.newPage(CgPage.Type.Grid, "Grid500M11");
        p.childPage(true);

        // itemStatus and receiveStatus are declared Hidden yet keep their Required rules, so a
        // row's status values are carried by the grid without a visible control.
        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Hidden);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Hidden);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        CgField fColl = p.newField("createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("createUserOid");
        fColl.setValueClassField("createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("collectUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("collectUserOid");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        // Unlike the item lists, where payUserOid is a Hidden field with a separate payUserName,
        // the grid uses a single MemberMenu that shows payUserMemberEbo.dispUserNickname.
        fColl = p.newField("payUserOid", CgField.Type.MemberMenu);
        fColl.setDispClassField("payUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField field = p.newField("subject", CgField.Type.Text);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(String.class);

        // subTotal has Money and GeVal(0) without Required, the same rules as on Update500M12.
        CgField field2 = p.newField("subTotal", CgField.Type.Money);
        field2.setDispClassField("subTotal");
        field2.setValueClassField("subTotal");
        field2.setAllowCreate(true);
        field2.setAllowUpdate(true);
        field2.addValidationRule(new Money());
        field2.addValidationRule(new GeVal(0));
        field2.realType(com.ralvovo.ama.data.Money.class);

        // createBb is flagged batch and names this same grid as its next page, so new rows are
        // added without leaving Grid500M11.
        CgButton btnCB = p.newButton("createBb");
        btnCB.setNextPageId("Grid500M11");
        btnCB.setNextFunctionCode("500M");
        btnCB.setIsBatch(true);
        btnCB.setHasApi(true);
        btnCB.setLabelResId("bdb_grid500m11_label_createBb");

        // delete names View500M3, not the create or update form that embeds the grid.
        CgButton addBtn = p.newButton("delete");
        addBtn.setNextPageId("View500M3");
        addBtn.setNextFunctionCode("500M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_grid500m11_label_delete");
    }


    protected void createList500M16(CgFunction f) {
        // Item list embedded in View500M15. It matches List500M18 in every field and button
        // target, differing only in page id and label resource id.
        CgPage p = f.newPage(CgPage.Type.List, "List500M16");
        p.childPage(true);

        // subject is a TextArea here and on List500M18, whereas List500M10 uses Text for the same
        // value.
        CgField field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(String.class);

        CgField field2 = p.newField("subTotal", CgField.Type.Money);
        field2.setDispClassField("subTotal");
        field2.setValueClassField("subTotal");
        field2.setAllowCreate(true);
        field2.setAllowUpdate(true);
        field2.addValidationRule(new Money());
        field2.realType(com.ralvovo.ama.data.Money.class);

        CgField fColl = p.newField("createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("createUserOid");
        fColl.setValueClassField("createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("collectUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("collectUserOid");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("payUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("payUserOid");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("payUserName", CgField.Type.Text);
        fColl.setDispClassField("payUserName");
        fColl.setValueClassField("payUserName");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(true);
        fColl.realType(String.class);

        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Menu);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Menu);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        CgField field3 = p.newField("updateTime", CgField.Type.Time);
        field3.setDispClassField("updateTime");
        field3.setValueClassField("updateTime");
        field3.setAllowCreate(false);
        field3.setAllowUpdate(false);
        field3.addValidationRule(new Required());
        field3.realType(Date.class);

        // update opens Update500M12, the same form that List500M10 and List500M18 open.
        CgButton addBtn = p.newButton("update");
        addBtn.setNextPageId("Update500M12");
        addBtn.setNextFunctionCode("500M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_list500m16_label_update");
    }

    protected void createList500M18(CgFunction f) {
        // Item list embedded in View500M17. Its fields and its update target repeat List500M16, so
        // a change to one list has to be copied to the other.
        CgPage p = f.newPage(CgPage.Type.List, "List500M18");
        p.childPage(true);

        CgField field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(String.class);

        CgField field2 = p.newField("subTotal", CgField.Type.Money);
        field2.setDispClassField("subTotal");
        field2.setValueClassField("subTotal");
        field2.setAllowCreate(true);
        field2.setAllowUpdate(true);
        field2.addValidationRule(new Money());
        field2.realType(com.ralvovo.ama.data.Money.class);

        CgField fColl = p.newField("createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("createUserOid");
        fColl.setValueClassField("createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("collectUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("collectUserOid");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("payUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("payUserOid");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("payUserName", CgField.Type.Text);
        fColl.setDispClassField("payUserName");
        fColl.setValueClassField("payUserName");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(true);
        fColl.realType(String.class);

        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Menu);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Menu);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        CgField field3 = p.newField("updateTime", CgField.Type.Time);
        field3.setDispClassField("updateTime");
        field3.setValueClassField("updateTime");
        field3.setAllowCreate(false);
        field3.setAllowUpdate(false);
        field3.addValidationRule(new Required());
        field3.realType(Date.class);

        // Only the label resource id, bdb_list500m18_label_update, sets this button apart from the
        // one on List500M16.
        CgButton addBtn = p.newButton("update");
        addBtn.setNextPageId("Update500M12");
        addBtn.setNextFunctionCode("500M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_list500m18_label_update");
    }

    protected void createQuery510M1(CgFunction f) {
        // Filters by payer. The MemberMenu value payUserOid is sent under payUserOidEq with the
        // Equal operator, so the Eq suffix pairs with Equal the way Ct pairs with Contain.
        CgPage p = f.newPage(CgPage.Type.Query, "Query510M1");
        p.childPage(false);

        // allowUpdate is false on this payer filter, while the collector filters in Query511M1 and
        // Query513M1 set it to true.
        CgField fDisp = p.newField("payUserOid", CgField.Type.MemberMenu);
        fDisp.setDispClassField("payUserMemberEbo.dispUserNickname");
        fDisp.setValueClassField("payUserOid");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(false);
        fDisp.setRealFieldCode("payUserOidEq");
        fDisp.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fDisp.queryOper(QueryOperEnum.Equal);
        fDisp.realType(Integer.class);
        fDisp.setUserField(true);

        // The search button is the page's only button, and it leads to List510M2.
        CgButton queryBtn = p.newButton("query");
        queryBtn.setNextPageId("List510M2");
        queryBtn.setNextFunctionCode("510M");
        queryBtn.setHasApi(true);
        queryBtn.setLabelResId("bdb_query510m1_label_query");

    }

    protected void createList510M2(CgFunction f) {
        // Result list for 510M. PairSet1 encloses the payer and subTotal, PairSet2 encloses
        // subject, and receiveStatus follows the groups as a Hidden Required field.
        CgPage p = f.newPage(CgPage.Type.List, "List510M2");
        p.childPage(false);

        CgField field = p.newField("PairSet1", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1");
        field.setValueClassField("PairSet1");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        // MemberSuggest shows payUserMemberEbo.dispUserNickname and binds payUserOid. The query
        // page used a MemberMenu for the same value.
        CgField fColl = p.newField("payUserOid", CgField.Type.MemberSuggest);
        fColl.setDispClassField("payUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField fTotal = p.newField("subTotal", CgField.Type.Money);
        fTotal.setDispClassField("subTotal");
        fTotal.setValueClassField("subTotal");
        fTotal.setAllowCreate(true);
        fTotal.setAllowUpdate(true);
        fTotal.addValidationRule(new Money());
        fTotal.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("PairSet1End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1End");
        field.setValueClassField("PairSet1End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet2", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2");
        field.setValueClassField("PairSet2");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fDisp = p.newField("subject", CgField.Type.TextArea);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.realType(String.class);

        field = p.newField("PairSet2End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2End");
        field.setValueClassField("PairSet2End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        // receiveStatus is the status carried on the payer-side lists (510M, 512M, 581M and 583M).
        // The collector-side lists carry itemStatus instead.
        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Hidden);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        // receive names this same list, so the user stays on List510M2 after using it.
        CgButton receiveBtn = p.newButton("receive");
        receiveBtn.setNextPageId("List510M2");
        receiveBtn.setNextFunctionCode("510M");
        receiveBtn.setHasApi(true);
        receiveBtn.setLabelResId("bdb_list510m2_label_receive");

        // view crosses into function 500M, which is why View500M15 is built under 500M and not
        // under 510M.
        CgButton viewBtn = p.newButton("view");
        viewBtn.setNextPageId("View500M15");
        viewBtn.setNextFunctionCode("500M");
        viewBtn.setHasApi(true);
        viewBtn.setLabelResId("bdb_list510m2_label_view");
    }

    protected void createQuery511M1(CgFunction f) {
        // Same as Query510M1, but on the collector side: collectUserOid is bound and sent as
        // collectUserOidEq with Equal.
        CgPage p = f.newPage(CgPage.Type.Query, "Query511M1");
        p.childPage(false);

        CgField fDisp = p.newField("collectUserOid", CgField.Type.MemberMenu);
        fDisp.setDispClassField("collectUserMemberEbo.dispUserNickname");
        fDisp.setValueClassField("collectUserOid");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.setRealFieldCode("collectUserOidEq");
        fDisp.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fDisp.queryOper(QueryOperEnum.Equal);
        fDisp.realType(Integer.class);
        fDisp.setUserField(true);

        CgButton queryBtn = p.newButton("query");
        queryBtn.setNextPageId("List511M2");
        queryBtn.setNextFunctionCode("511M");
        queryBtn.setHasApi(true);
        queryBtn.setLabelResId("bdb_query511m1_label_query");

    }

    protected void createList511M2(CgFunction f) {
        // Collector-side counterpart of List510M2. collectUserOid is in PairSet1, a Hidden
        // Required itemStatus replaces receiveStatus, pay reloads this list, and view opens
        // View500M17.
        CgPage p = f.newPage(CgPage.Type.List, "List511M2");
        p.childPage(false);

        CgField field = p.newField("PairSet1", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1");
        field.setValueClassField("PairSet1");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fColl = p.newField("collectUserOid", CgField.Type.MemberSuggest);
        fColl.setDispClassField("collectUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(true);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField fTotal = p.newField("subTotal", CgField.Type.Money);
        fTotal.setDispClassField("subTotal");
        fTotal.setValueClassField("subTotal");
        fTotal.setAllowCreate(true);
        fTotal.setAllowUpdate(true);
        fTotal.addValidationRule(new Money());
        fTotal.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("PairSet1End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1End");
        field.setValueClassField("PairSet1End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet2", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2");
        field.setValueClassField("PairSet2");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fDisp = p.newField("subject", CgField.Type.TextArea);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.realType(String.class);

        field = p.newField("PairSet2End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2End");
        field.setValueClassField("PairSet2End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Hidden);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        // pay names List511M2 itself, as receive does on List510M2.
        CgButton payBtn = p.newButton("pay");
        payBtn.setNextPageId("List511M2");
        payBtn.setNextFunctionCode("511M");
        payBtn.setHasApi(true);
        payBtn.setLabelResId("bdb_list511m2_label_pay");

        CgButton viewBtn = p.newButton("view");
        viewBtn.setNextPageId("View500M17");
        viewBtn.setNextFunctionCode("500M");
        viewBtn.setHasApi(true);
        viewBtn.setLabelResId("bdb_list511m2_label_view");
    }

    protected void createQuery512M1(CgFunction f) {
        // Joins the payer filter of Query510M1 with the subject filter, so a single query can send
        // both payUserOidEq with Equal and subjectCt with Contain.
        CgPage p = f.newPage(CgPage.Type.Query, "Query512M1");
        p.childPage(false);

        CgField fDisp = p.newField("payUserOid", CgField.Type.MemberMenu);
        fDisp.setDispClassField("payUserMemberEbo.dispUserNickname");
        fDisp.setValueClassField("payUserOid");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(false);
        fDisp.setRealFieldCode("payUserOidEq");
        fDisp.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fDisp.queryOper(QueryOperEnum.Equal);
        fDisp.realType(Integer.class);
        fDisp.setUserField(true);

        // The second field works like the 500M subject search, with subjectCt and the Contain
        // operator.
        CgField fDisp2 = p.newField("subject", CgField.Type.Text);
        fDisp2.setDispClassField("subject");
        fDisp2.setValueClassField("subject");
        fDisp2.setAllowCreate(true);
        fDisp2.setAllowUpdate(true);
        fDisp2.setRealFieldCode("subjectCt");
        fDisp2.queryOper(QueryOperEnum.Contain);
        fDisp2.realType(String.class);

        CgButton queryBtn = p.newButton("query");
        queryBtn.setNextPageId("List512M2");
        queryBtn.setNextFunctionCode("512M");
        queryBtn.setHasApi(true);
        queryBtn.setLabelResId("bdb_query512m1_label_query");

    }

    protected void createList512M2(CgFunction f) {
        // Laid out like List510M2, plus a third group, PairSet3, that holds createTime. The action
        // button is unreceive instead of receive.
        CgPage p = f.newPage(CgPage.Type.List, "List512M2");
        p.childPage(false);

        CgField field = p.newField("PairSet1", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1");
        field.setValueClassField("PairSet1");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fColl = p.newField("payUserOid", CgField.Type.MemberSuggest);
        fColl.setDispClassField("payUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField fTotal = p.newField("subTotal", CgField.Type.Money);
        fTotal.setDispClassField("subTotal");
        fTotal.setValueClassField("subTotal");
        fTotal.setAllowCreate(true);
        fTotal.setAllowUpdate(true);
        fTotal.addValidationRule(new Money());
        fTotal.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("PairSet1End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1End");
        field.setValueClassField("PairSet1End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet2", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2");
        field.setValueClassField("PairSet2");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fDisp = p.newField("subject", CgField.Type.TextArea);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.realType(String.class);

        field = p.newField("PairSet2End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2End");
        field.setValueClassField("PairSet2End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        // The PairSet3 group holds only createTime, a Date field that cannot be created or
        // updated.
        field = p.newField("PairSet3", CgField.Type.FieldSet);
        field.setDispClassField("PairSet3");
        field.setValueClassField("PairSet3");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField field3 = p.newField("createTime", CgField.Type.Time);
        field3.setDispClassField("createTime");
        field3.setValueClassField("createTime");
        field3.setAllowCreate(false);
        field3.setAllowUpdate(false);
        field3.addValidationRule(new Required());
        field3.realType(Date.class);

        field = p.newField("PairSet3End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet3End");
        field.setValueClassField("PairSet3End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);


        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Hidden);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        // unreceive names this same list, and view opens View500M15 as on List510M2.
        CgButton unreceiveBtn = p.newButton("unreceive");
        unreceiveBtn.setNextPageId("List512M2");
        unreceiveBtn.setNextFunctionCode("512M");
        unreceiveBtn.setHasApi(true);
        unreceiveBtn.setLabelResId("bdb_list512m2_label_unreceive");

        CgButton viewBtn = p.newButton("view");
        viewBtn.setNextPageId("View500M15");
        viewBtn.setNextFunctionCode("500M");
        viewBtn.setHasApi(true);
        viewBtn.setLabelResId("bdb_list512m2_label_view");
    }

    protected void createQuery513M1(CgFunction f) {
        // Joins the collector filter (collectUserOidEq with Equal) with the subject filter
        // (subjectCt with Contain).
        CgPage p = f.newPage(CgPage.Type.Query, "Query513M1");
        p.childPage(false);

        CgField fDisp = p.newField("collectUserOid", CgField.Type.MemberMenu);
        fDisp.setDispClassField("collectUserMemberEbo.dispUserNickname");
        fDisp.setValueClassField("collectUserOid");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.setRealFieldCode("collectUserOidEq");
        fDisp.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fDisp.queryOper(QueryOperEnum.Equal);
        fDisp.realType(Integer.class);
        fDisp.setUserField(true);

        CgField fDisp2 = p.newField("subject", CgField.Type.Text);
        fDisp2.setDispClassField("subject");
        fDisp2.setValueClassField("subject");
        fDisp2.setAllowCreate(true);
        fDisp2.setAllowUpdate(true);
        fDisp2.setRealFieldCode("subjectCt");
        fDisp2.queryOper(QueryOperEnum.Contain);
        fDisp2.realType(String.class);

        CgButton queryBtn = p.newButton("query");
        queryBtn.setNextPageId("List513M2");
        queryBtn.setNextFunctionCode("513M");
        queryBtn.setHasApi(true);
        queryBtn.setLabelResId("bdb_query513m1_label_query");

    }


    protected void createList513M2(CgFunction f) {
        // Uses the List512M2 layout, with a Hidden Required itemStatus in place of receiveStatus
        // and an unpay button in place of unreceive. PairSet1 shows payUserOid through
        // MemberSuggest.
        CgPage p = f.newPage(CgPage.Type.List, "List513M2");
        p.childPage(false);

        CgField field = p.newField("PairSet1", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1");
        field.setValueClassField("PairSet1");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fColl = p.newField("payUserOid", CgField.Type.MemberSuggest);
        fColl.setDispClassField("payUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField fTotal = p.newField("subTotal", CgField.Type.Money);
        fTotal.setDispClassField("subTotal");
        fTotal.setValueClassField("subTotal");
        fTotal.setAllowCreate(true);
        fTotal.setAllowUpdate(true);
        fTotal.addValidationRule(new Money());
        fTotal.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("PairSet1End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1End");
        field.setValueClassField("PairSet1End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet2", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2");
        field.setValueClassField("PairSet2");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fDisp = p.newField("subject", CgField.Type.TextArea);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.realType(String.class);

        field = p.newField("PairSet2End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2End");
        field.setValueClassField("PairSet2End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet3", CgField.Type.FieldSet);
        field.setDispClassField("PairSet3");
        field.setValueClassField("PairSet3");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField field3 = p.newField("createTime", CgField.Type.Time);
        field3.setDispClassField("createTime");
        field3.setValueClassField("createTime");
        field3.setAllowCreate(false);
        field3.setAllowUpdate(false);
        field3.addValidationRule(new Required());
        field3.realType(Date.class);

        field = p.newField("PairSet3End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet3End");
        field.setValueClassField("PairSet3End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Hidden);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        // unpay reloads this list, and view opens View500M17, the same as on List511M2.
        CgButton unpayBtn = p.newButton("unpay");
        unpayBtn.setNextPageId("List513M2");
        unpayBtn.setNextFunctionCode("513M");
        unpayBtn.setHasApi(true);
        unpayBtn.setLabelResId("bdb_list513m2_label_unpay");

        CgButton viewBtn = p.newButton("view");
        viewBtn.setNextPageId("View500M17");
        viewBtn.setNextFunctionCode("500M");
        viewBtn.setHasApi(true);
        viewBtn.setLabelResId("bdb_list513m2_label_view");
    }

    protected void createCreate580M1(CgFunction f) {
        // Counterpart of Create500M4 for function 580M. It has the same rules on total and
        // subject, uses Grid580M5 as its item grid, and its save button lands on List581M2 in
        // 581M.
        CgPage p = f.newPage(CgPage.Type.Create, "Create580M1");
        p.childPage(false);
        p.setEform(false);

        //新增和编辑都不支持保存为草稿和指派
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // The rules on total match Create500M4: Required, Money and GeVal(0).
        CgField field = p.newField("total", CgField.Type.Money);
        field.setDispClassField("total");
        field.setValueClassField("total");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.addValidationRule(new Money());
        field.addValidationRule(new GeVal(0));
        field.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // Grid580M5 is the 580M copy of Grid500M11 and is embedded through billItemList in the
        // same way.
        field = p.newField("Grid580M5", CgField.Type.ChildPage);
        field.setDispClassField("billItemList");
        field.setValueClassField("billItemList");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.setChildPageType(ChildPageType.Containee);

        CgButton addBtn = p.newButton("save");
        addBtn.setNextPageId("List581M2");
        addBtn.setNextFunctionCode("581M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_create580m1_label_save");
    }

    protected void createUpdate580M1(CgFunction f) {
        // Same fields, rules and grid as Create580M1. Only the page type, page id and label
        // differ, so keep the two forms in step.
        CgPage p = f.newPage(CgPage.Type.Update, "Update580M1");
        p.childPage(false);
        p.setEform(false);

        //新增和编辑都不支持保存为草稿和指派
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        CgField field = p.newField("total", CgField.Type.Money);
        field.setDispClassField("total");
        field.setValueClassField("total");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.addValidationRule(new Money());
        field.addValidationRule(new GeVal(0));
        field.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        // Update580M1 embeds the same Grid580M5 as the create form.
        CgField field2 = p.newField("Grid580M5", CgField.Type.ChildPage);
        field2.setDispClassField("billItemList");
        field2.setValueClassField("billItemList");
        field2.setAllowCreate(true);
        field2.setAllowUpdate(true);
        field2.setChildPageType(ChildPageType.Containee);

        // save goes to List581M2, matching Create580M1.
        CgButton addBtn = p.newButton("save");
        addBtn.setNextPageId("List581M2");
        addBtn.setNextFunctionCode("581M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_update580m1_label_save");
    }

    protected void createView580M15(CgFunction f) {
        // Like View500M15, but it embeds List580M16 and adds two buttons: delete, which goes to
        // List581M2, and update, which opens Update580M1. It is reached from List581M2, List583M2,
        // Grid580M5's delete button and Update580M12's save button.
        CgPage p = f.newPage(CgPage.Type.View, "View580M15");
        p.childPage(false);
        p.setEform(false);
        CgField field = p.newField("billCollectorOid", CgField.Type.Hidden);
        field.setDispClassField("billCollectorOid");
        field.setValueClassField("billCollectorOid");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);
        CgField fOwner = p.newField("billOwnerOid", CgField.Type.Hidden);
        fOwner.setDispClassField("billOwnerOid");
        fOwner.setValueClassField("billOwnerOid");
        fOwner.setAllowCreate(true);
        fOwner.setAllowUpdate(true);
        fOwner.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fOwner.realType(Integer.class);
        field = p.newField("isAdmin", CgField.Type.Hidden);
        field.setDispClassField("isAdmin");
        field.setValueClassField("isAdmin");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(Boolean.class);

        field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = p.newField("total", CgField.Type.Money);
        field.setDispClassField("total");
        field.setValueClassField("total");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.addValidationRule(new Money());
        field.realType(com.ralvovo.ama.data.Money.class);

        CgField fStat = p.newField("billStatus", CgField.Type.Menu);
        fStat.setDispClassField("billStatus");
        fStat.setValueClassField("billStatus");
        fStat.setAllowCreate(true);
        fStat.setAllowUpdate(true);
        fStat.addValidationRule(new Required());
        fStat.realType(BillStatusEnum.class);

        // The embedded list is List580M16, the 580M copy of List500M16.
        field = p.newField("List580M16", CgField.Type.ChildPage);
        field.setDispClassField("billItemList");
        field.setValueClassField("billItemList");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.setChildPageType(ChildPageType.Containee);

        // delete leaves function 580M and lands on List581M2, the list that the 580M forms also
        // return to.
        CgButton deleteBtn = p.newButton("delete");
        deleteBtn.setNextPageId("List581M2");
        deleteBtn.setNextFunctionCode("581M");
        deleteBtn.setHasApi(true);
        deleteBtn.setLabelResId("bdb_view580m15_label_delete");

        // update opens Update580M1 in this same function.
        CgButton updateBtn = p.newButton("update");
        updateBtn.setNextPageId("Update580M1");
        updateBtn.setNextFunctionCode("580M");
        updateBtn.setHasApi(true);
        updateBtn.setLabelResId("bdb_view580m15_label_update");
    }

    protected void createView580M17(CgFunction f) {
        // Twin of View580M15, reached from the view buttons of List582M2 and List584M2. It embeds
        // List580M18, and its delete and update buttons have the same targets.
        CgPage p = f.newPage(CgPage.Type.View, "View580M17");
        p.childPage(false);
        p.setEform(false);
        CgField field = p.newField("billCollectorOid", CgField.Type.Hidden);
        field.setDispClassField("billCollectorOid");
        field.setValueClassField("billCollectorOid");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new com.belvalia.codegen.validation.Integer());
        field.realType(Integer.class);
        CgField fOwner = p.newField("billOwnerOid", CgField.Type.Hidden);
        fOwner.setDispClassField("billOwnerOid");
        fOwner.setValueClassField("billOwnerOid");
        fOwner.setAllowCreate(true);
        fOwner.setAllowUpdate(true);
        fOwner.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fOwner.realType(Integer.class);
        field = p.newField("isAdmin", CgField.Type.Hidden);
        field.setDispClassField("isAdmin");
        field.setValueClassField("isAdmin");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(Boolean.class);

        field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.realType(String.class);

        field = p.newField("total", CgField.Type.Money);
        field.setDispClassField("total");
        field.setValueClassField("total");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.addValidationRule(new Required());
        field.addValidationRule(new Money());
        field.realType(com.ralvovo.ama.data.Money.class);

        CgField fStat = p.newField("billStatus", CgField.Type.Menu);
        fStat.setDispClassField("billStatus");
        fStat.setValueClassField("billStatus");
        fStat.setAllowCreate(true);
        fStat.setAllowUpdate(true);
        fStat.addValidationRule(new Required());
        fStat.realType(BillStatusEnum.class);

        // List580M18 repeats List580M16 field for field.
        field = p.newField("List580M18", CgField.Type.ChildPage);
        field.setDispClassField("billItemList");
        field.setValueClassField("billItemList");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.setChildPageType(ChildPageType.Containee);

        CgButton deleteBtn = p.newButton("delete");
        deleteBtn.setNextPageId("List581M2");
        deleteBtn.setNextFunctionCode("581M");
        deleteBtn.setHasApi(true);
        deleteBtn.setLabelResId("bdb_view580m17_label_delete");

        CgButton updateBtn = p.newButton("update");
        updateBtn.setNextPageId("Update580M1");
        updateBtn.setNextFunctionCode("580M");
        updateBtn.setHasApi(true);
        updateBtn.setLabelResId("bdb_view580m17_label_update");
    }

    //注意这里是批量生成
    protected void createGrid580M5(CgFunction f) {
        // Copy of Grid500M11 for function 580M: the same Hidden statuses, the payer MemberMenu and
        // the subTotal rules. createBb returns to this grid, and delete goes to View580M15.
        CgPage p = f.newPage(CgPage.Type.Grid, "Grid580M5");
        p.childPage(true);

        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Hidden);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Hidden);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        CgField fColl = p.newField("createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("createUserOid");
        fColl.setValueClassField("createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("collectUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("collectUserOid");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        // payUserOid may be chosen when a row is created but not on update, the same as in
        // Grid500M11.
        fColl = p.newField("payUserOid", CgField.Type.MemberMenu);
        fColl.setDispClassField("payUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField field = p.newField("subject", CgField.Type.Text);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(String.class);

        CgField field2 = p.newField("subTotal", CgField.Type.Money);
        field2.setDispClassField("subTotal");
        field2.setValueClassField("subTotal");
        field2.setAllowCreate(true);
        field2.setAllowUpdate(true);
        field2.addValidationRule(new Money());
        field2.addValidationRule(new GeVal(0));
        field2.realType(com.ralvovo.ama.data.Money.class);

        // createBb is flagged batch and names Grid580M5 again, so rows are added in place.
        CgButton btnCB = p.newButton("createBb");
        btnCB.setNextPageId("Grid580M5");
        btnCB.setNextFunctionCode("580M");
        btnCB.setIsBatch(true);
        btnCB.setHasApi(true);
        btnCB.setLabelResId("bdb_grid580m5_label_createBb");

        CgButton addBtn = p.newButton("delete");
        addBtn.setNextPageId("View580M15");
        addBtn.setNextFunctionCode("580M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_grid580m5_label_delete");
    }

    protected void createUpdate580M12(CgFunction f) {
        // Copy of Update500M12. It is opened from List580M16 and List580M18, and only the two
        // status Menus have allowCreate and allowUpdate set to true.
        CgPage p = f.newPage(CgPage.Type.Update, "Update580M12");
        p.childPage(false);
        p.setEform(false);

        //新增和编辑都不支持保存为草稿和指派
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // The oids and billEbo.createUserOid are Required Integer user fields, with both allow
        // flags false.
        CgField fColl = p.newField("billEbo.createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("billEbo.createUserOid");
        fColl.setValueClassField("billEbo.createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("createUserOid");
        fColl.setValueClassField("createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("collectUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("collectUserOid");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("payUserOid", CgField.Type.MemberMenu);
        fColl.setDispClassField("payUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(false);
        field.setAllowUpdate(false);
        field.realType(String.class);

        field = p.newField("subTotal", CgField.Type.Money);
        field.setDispClassField("subTotal");
        field.setValueClassField("subTotal");
        field.setAllowCreate(false);
        field.setAllowUpdate(false);
        field.addValidationRule(new Money());
        field.addValidationRule(new GeVal(0));
        field.realType(com.ralvovo.ama.data.Money.class);

        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Menu);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Menu);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        // save names View580M15 in function 580M.
        CgButton addBtn = p.newButton("save");
        addBtn.setNextPageId("View580M15");
        addBtn.setNextFunctionCode("580M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_update580m12_label_save");
    }

    /**
     * Item list embedded in View580M15. It matches List500M16, except that update names
     * Update580M12 in function 580M.
     */
    protected void createList580M16(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List580M16");
        p.childPage(true);

        CgField field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(String.class);

        CgField field2 = p.newField("subTotal", CgField.Type.Money);
        field2.setDispClassField("subTotal");
        field2.setValueClassField("subTotal");
        field2.setAllowCreate(true);
        field2.setAllowUpdate(true);
        field2.addValidationRule(new Money());
        field2.realType(com.ralvovo.ama.data.Money.class);

        CgField fColl = p.newField("createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("createUserOid");
        fColl.setValueClassField("createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("collectUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("collectUserOid");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("payUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("payUserOid");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("payUserName", CgField.Type.Text);
        fColl.setDispClassField("payUserName");
        fColl.setValueClassField("payUserName");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(true);
        fColl.realType(String.class);

        // Both statuses are Required Menus here, in step with Update580M12.
        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Menu);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Menu);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        CgField field3 = p.newField("updateTime", CgField.Type.Time);
        field3.setDispClassField("updateTime");
        field3.setValueClassField("updateTime");
        field3.setAllowCreate(false);
        field3.setAllowUpdate(false);
        field3.addValidationRule(new Required());
        field3.realType(Date.class);

        CgButton addBtn = p.newButton("update");
        addBtn.setNextPageId("Update580M12");
        addBtn.setNextFunctionCode("580M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_list580m16_label_update");
    }

    /**
     * Item list embedded in View580M17, identical to List580M16 except for the page id and label
     * resource id.
     */
    protected void createList580M18(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List580M18");
        p.childPage(true);

        CgField field = p.newField("subject", CgField.Type.TextArea);
        field.setDispClassField("subject");
        field.setValueClassField("subject");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);
        field.realType(String.class);

        CgField field2 = p.newField("subTotal", CgField.Type.Money);
        field2.setDispClassField("subTotal");
        field2.setValueClassField("subTotal");
        field2.setAllowCreate(true);
        field2.setAllowUpdate(true);
        field2.addValidationRule(new Money());
        field2.realType(com.ralvovo.ama.data.Money.class);

        CgField fColl = p.newField("createUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("createUserOid");
        fColl.setValueClassField("createUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("collectUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("collectUserOid");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(false);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("payUserOid", CgField.Type.Hidden);
        fColl.setDispClassField("payUserOid");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        fColl = p.newField("payUserName", CgField.Type.Text);
        fColl.setDispClassField("payUserName");
        fColl.setValueClassField("payUserName");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(true);
        fColl.realType(String.class);

        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Menu);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Menu);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        CgField field3 = p.newField("updateTime", CgField.Type.Time);
        field3.setDispClassField("updateTime");
        field3.setValueClassField("updateTime");
        field3.setAllowCreate(false);
        field3.setAllowUpdate(false);
        field3.addValidationRule(new Required());
        field3.realType(Date.class);

        // update opens the same Update580M12 as List580M16.
        CgButton addBtn = p.newButton("update");
        addBtn.setNextPageId("Update580M12");
        addBtn.setNextFunctionCode("580M");
        addBtn.setHasApi(true);
        addBtn.setLabelResId("bdb_list580m18_label_update");
    }

    /**
     * Subject search with a create button, as in Query500M1, but create opens Create580M1 in
     * function 580M.
     */
    protected void createQuery581M1(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Query, "Query581M1");
        p.childPage(false);

        CgField fDisp = p.newField("subject", CgField.Type.Text);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.setRealFieldCode("subjectCt");
        fDisp.queryOper(QueryOperEnum.Contain);
        fDisp.realType(String.class);

        CgButton queryBtn = p.newButton("query");
        queryBtn.setNextPageId("List581M2");
        queryBtn.setNextFunctionCode("581M");
        queryBtn.setHasApi(true);
        queryBtn.setLabelResId("bdb_query581m1_label_query");

        // This create button, and the ones on Query582M1 and Query584M1, are the only links into
        // Create580M1.
        CgButton createBtn = p.newButton("create");
        createBtn.setNextPageId("Create580M1");
        createBtn.setNextFunctionCode("580M");
        createBtn.setHasApi(true);
        createBtn.setLabelResId("bdb_query581m1_label_create");
    }

    /**
     * Same layout as List510M2, with payUserOid and subTotal in PairSet1, subject in PairSet2 and
     * a Hidden receiveStatus. receive reloads this list, and view opens View580M15.
     */
    protected void createList581M2(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List581M2");
        p.childPage(false);

        CgField field = p.newField("PairSet1", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1");
        field.setValueClassField("PairSet1");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fColl = p.newField("payUserOid", CgField.Type.MemberSuggest);
        fColl.setDispClassField("payUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField fTotal = p.newField("subTotal", CgField.Type.Money);
        fTotal.setDispClassField("subTotal");
        fTotal.setValueClassField("subTotal");
        fTotal.setAllowCreate(true);
        fTotal.setAllowUpdate(true);
        fTotal.addValidationRule(new Money());
        fTotal.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("PairSet1End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1End");
        field.setValueClassField("PairSet1End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet2", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2");
        field.setValueClassField("PairSet2");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fDisp = p.newField("subject", CgField.Type.TextArea);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.realType(String.class);

        field = p.newField("PairSet2End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2End");
        field.setValueClassField("PairSet2End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Hidden);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        // List581M2 is also where Create580M1, Update580M1 and both 580M view delete buttons lead.
        CgButton receiveBtn = p.newButton("receive");
        receiveBtn.setNextPageId("List581M2");
        receiveBtn.setNextFunctionCode("581M");
        receiveBtn.setHasApi(true);
        receiveBtn.setLabelResId("bdb_list581m2_label_receive");

        CgButton viewBtn = p.newButton("view");
        viewBtn.setNextPageId("View580M15");
        viewBtn.setNextFunctionCode("580M");
        viewBtn.setHasApi(true);
        viewBtn.setLabelResId("bdb_list581m2_label_view");
    }

    /**
     * Same subject search and create button as Query581M1, but the search leads to List582M2.
     */
    protected void createQuery582M1(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Query, "Query582M1");
        p.childPage(false);

        CgField fDisp = p.newField("subject", CgField.Type.Text);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.setRealFieldCode("subjectCt");
        fDisp.queryOper(QueryOperEnum.Contain);
        fDisp.realType(String.class);

        CgButton queryBtn = p.newButton("query");
        queryBtn.setNextPageId("List582M2");
        queryBtn.setNextFunctionCode("582M");
        queryBtn.setHasApi(true);
        queryBtn.setLabelResId("bdb_query582m1_label_query");

        CgButton createBtn = p.newButton("create");
        createBtn.setNextPageId("Create580M1");
        createBtn.setNextFunctionCode("580M");
        createBtn.setHasApi(true);
        createBtn.setLabelResId("bdb_query582m1_label_create");
    }

    /**
     * Collector-side list, like List511M2. collectUserOid is in PairSet1 as a MemberSuggest,
     * itemStatus is Hidden and Required, pay reloads this list, and view opens View580M17.
     */
    protected void createList582M2(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List582M2");
        p.childPage(false);

        CgField field = p.newField("PairSet1", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1");
        field.setValueClassField("PairSet1");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fColl = p.newField("collectUserOid", CgField.Type.MemberSuggest);
        fColl.setDispClassField("collectUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("collectUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(true);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField fTotal = p.newField("subTotal", CgField.Type.Money);
        fTotal.setDispClassField("subTotal");
        fTotal.setValueClassField("subTotal");
        fTotal.setAllowCreate(true);
        fTotal.setAllowUpdate(true);
        fTotal.addValidationRule(new Money());
        fTotal.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("PairSet1End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1End");
        field.setValueClassField("PairSet1End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet2", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2");
        field.setValueClassField("PairSet2");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fDisp = p.newField("subject", CgField.Type.TextArea);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.realType(String.class);

        field = p.newField("PairSet2End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2End");
        field.setValueClassField("PairSet2End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Hidden);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        // pay names List582M2 itself.
        CgButton payBtn = p.newButton("pay");
        payBtn.setNextPageId("List582M2");
        payBtn.setNextFunctionCode("582M");
        payBtn.setHasApi(true);
        payBtn.setLabelResId("bdb_list582m2_label_pay");

        CgButton viewBtn = p.newButton("view");
        viewBtn.setNextPageId("View580M17");
        viewBtn.setNextFunctionCode("580M");
        viewBtn.setHasApi(true);
        viewBtn.setLabelResId("bdb_list582m2_label_view");
    }

    /**
     * Subject-only search for 583M. Unlike Query581M1, Query582M1 and Query584M1, it has no create
     * button.
     */
    protected void createQuery583M1(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Query, "Query583M1");
        p.childPage(false);

        CgField fDisp = p.newField("subject", CgField.Type.Text);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.setRealFieldCode("subjectCt");
        fDisp.queryOper(QueryOperEnum.Contain);
        fDisp.realType(String.class);

        CgButton queryBtn = p.newButton("query");
        queryBtn.setNextPageId("List583M2");
        queryBtn.setNextFunctionCode("583M");
        queryBtn.setHasApi(true);
        queryBtn.setLabelResId("bdb_query583m1_label_query");
    }

    /**
     * Uses the List512M2 layout, including PairSet3 with createTime and a Hidden receiveStatus,
     * but it has no action button, only view.
     */
    protected void createList583M2(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List583M2");
        p.childPage(false);

        CgField field = p.newField("PairSet1", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1");
        field.setValueClassField("PairSet1");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fColl = p.newField("payUserOid", CgField.Type.MemberSuggest);
        fColl.setDispClassField("payUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField fTotal = p.newField("subTotal", CgField.Type.Money);
        fTotal.setDispClassField("subTotal");
        fTotal.setValueClassField("subTotal");
        fTotal.setAllowCreate(true);
        fTotal.setAllowUpdate(true);
        fTotal.addValidationRule(new Money());
        fTotal.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("PairSet1End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1End");
        field.setValueClassField("PairSet1End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet2", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2");
        field.setValueClassField("PairSet2");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fDisp = p.newField("subject", CgField.Type.TextArea);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.realType(String.class);

        field = p.newField("PairSet2End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2End");
        field.setValueClassField("PairSet2End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet3", CgField.Type.FieldSet);
        field.setDispClassField("PairSet3");
        field.setValueClassField("PairSet3");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField field3 = p.newField("createTime", CgField.Type.Time);
        field3.setDispClassField("createTime");
        field3.setValueClassField("createTime");
        field3.setAllowCreate(false);
        field3.setAllowUpdate(false);
        field3.addValidationRule(new Required());
        field3.realType(Date.class);

        field = p.newField("PairSet3End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet3End");
        field.setValueClassField("PairSet3End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fReceiveStatus = p.newField("receiveStatus", CgField.Type.Hidden);
        fReceiveStatus.setDispClassField("receiveStatus");
        fReceiveStatus.setValueClassField("receiveStatus");
        fReceiveStatus.setAllowCreate(true);
        fReceiveStatus.setAllowUpdate(true);
        fReceiveStatus.addValidationRule(new Required());
        fReceiveStatus.realType(ReceiveStatusEnum.class);

        // view opens View580M15 in function 580M.
        CgButton viewBtn = p.newButton("view");
        viewBtn.setNextPageId("View580M15");
        viewBtn.setNextFunctionCode("580M");
        viewBtn.setHasApi(true);
        viewBtn.setLabelResId("bdb_list583m2_label_view");
    }

    /**
     * Subject search with a create button into Create580M1, in the same way as Query581M1.
     */
    protected void createQuery584M1(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Query, "Query584M1");
        p.childPage(false);

        CgField fDisp = p.newField("subject", CgField.Type.Text);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.setRealFieldCode("subjectCt");
        fDisp.queryOper(QueryOperEnum.Contain);
        fDisp.realType(String.class);

        CgButton queryBtn = p.newButton("query");
        queryBtn.setNextPageId("List584M2");
        queryBtn.setNextFunctionCode("584M");
        queryBtn.setHasApi(true);
        queryBtn.setLabelResId("bdb_query584m1_label_query");

        CgButton createBtn = p.newButton("create");
        createBtn.setNextPageId("Create580M1");
        createBtn.setNextFunctionCode("580M");
        createBtn.setHasApi(true);
        createBtn.setLabelResId("bdb_query584m1_label_create");
    }

    /**
     * Uses the List513M2 layout, with payUserOid in PairSet1, createTime in PairSet3 and a Hidden
     * itemStatus, but it has no unpay button.
     */
    protected void createList584M2(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List584M2");
        p.childPage(false);

        CgField field = p.newField("PairSet1", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1");
        field.setValueClassField("PairSet1");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fColl = p.newField("payUserOid", CgField.Type.MemberSuggest);
        fColl.setDispClassField("payUserMemberEbo.dispUserNickname");
        fColl.setValueClassField("payUserOid");
        fColl.setAllowCreate(true);
        fColl.setAllowUpdate(false);
        fColl.addValidationRule(new Required());
        fColl.addValidationRule(new com.belvalia.codegen.validation.Integer());
        fColl.realType(Integer.class);
        fColl.setUserField(true);

        CgField fTotal = p.newField("subTotal", CgField.Type.Money);
        fTotal.setDispClassField("subTotal");
        fTotal.setValueClassField("subTotal");
        fTotal.setAllowCreate(true);
        fTotal.setAllowUpdate(true);
        fTotal.addValidationRule(new Money());
        fTotal.realType(com.ralvovo.ama.data.Money.class);

        field = p.newField("PairSet1End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet1End");
        field.setValueClassField("PairSet1End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet2", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2");
        field.setValueClassField("PairSet2");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fDisp = p.newField("subject", CgField.Type.TextArea);
        fDisp.setDispClassField("subject");
        fDisp.setValueClassField("subject");
        fDisp.setAllowCreate(true);
        fDisp.setAllowUpdate(true);
        fDisp.realType(String.class);

        field = p.newField("PairSet2End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet2End");
        field.setValueClassField("PairSet2End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        field = p.newField("PairSet3", CgField.Type.FieldSet);
        field.setDispClassField("PairSet3");
        field.setValueClassField("PairSet3");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField field3 = p.newField("createTime", CgField.Type.Time);
        field3.setDispClassField("createTime");
        field3.setValueClassField("createTime");
        field3.setAllowCreate(false);
        field3.setAllowUpdate(false);
        field3.addValidationRule(new Required());
        field3.realType(Date.class);

        field = p.newField("PairSet3End", CgField.Type.FieldSet);
        field.setDispClassField("PairSet3End");
        field.setValueClassField("PairSet3End");
        field.setAllowCreate(true);
        field.setAllowUpdate(true);

        CgField fItemStatus = p.newField("itemStatus", CgField.Type.Hidden);
        fItemStatus.setDispClassField("itemStatus");
        fItemStatus.setValueClassField("itemStatus");
        fItemStatus.setAllowCreate(true);
        fItemStatus.setAllowUpdate(true);
        fItemStatus.addValidationRule(new Required());
        fItemStatus.realType(ItemStatusEnum.class);

        // The single button opens View580M17, the view that embeds List580M18.
        CgButton viewBtn = p.newButton("view");
        viewBtn.setNextPageId("View580M17");
        viewBtn.setNextFunctionCode("580M");
        viewBtn.setHasApi(true);
        viewBtn.setLabelResId("bdb_list584m2_label_view");
    }
}
