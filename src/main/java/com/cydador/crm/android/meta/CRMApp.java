/*
 * Describes a crm app as code-generation metadata. The constructor hands the app code to CgApp and
 * then builds nine CgFunction objects, one per call. Each function is filled by helper methods,
 * and each helper creates a single page with its fields and buttons. Pages are named by string ids
 * such as List501M2, and buttons and ChildPage fields reach other pages only through those ids
 * plus a function code. Those strings therefore form a navigation graph across functions 501M to
 * 504M. Renaming a page id means updating every button and ChildPage field that names it.
 */
package com.cydador.crm.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Email;
import com.belvalia.codegen.validation.Phone;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extends CgApp, which supplies the unqualified newFunction call. Every builder is protected and
 * is called from the constructor, so a subclass can override one page. Such an override runs
 * before the subclass's own field initializers, because the call comes from this superclass
 * constructor.
 */
public class CRMApp extends CgApp {
    /**
     * Builds the whole app at construction time: contact function 501M and its five detail
     * functions, then activity functions 502M, 503M and 504M. Each call creates one function and
     * all of its pages before the next call starts.
     */
    public CRMApp() {
        // The app code crm also opens every label resource id below, as in
        // crm_query501m1_label_query.
        super("crm");

        // The contact function comes first, followed by the functions that own its work, social,
        // phone, email and address sub-pages. View501M3, Create501M4 and Update501M5 refer to some
        // of those sub-pages through ChildPage fields named only by page id.
        create501M();
        createWorkInfo4CRM501M();
        createSocialInfo4CRM501M();
        createPhoneInfo4CRM501M();
        createEmailInfo4CRM501M();
        createAddressInfo4CRM501M();

        // 502M and 503M are built from near-identical helpers. They differ in function code, in
        // page ids, and in a few fields and buttons.
        create502M();

        create503M();

        // 504M gets only a Query and a List page. Its list sends view to View502M3, and its query
        // sends create to Create502M4, both in function 502M.
        create504M();
    }

    /**
     * Creates the contact function 501M with query, list, view, create and update pages.
     * Query501M1 leads to List501M2 or Create501M4, and List501M2 leads to View501M3. View501M3
     * leads to Update501M5, and save on Create501M4 or Update501M5 names List501M2 as the next
     * page.
     */
    protected void create501M() {
        CgFunction f = newFunction("501M");

        createQuery501M1(f);
        createList501M2(f);
        createView501M3(f);
        createCreate501M4(f);
        createUpdate501M5(f);
    }

    /**
     * Work-information function holding one child list page, List501M90, with company, department
     * and title columns.
     */
    protected void createWorkInfo4CRM501M() {
        CgFunction f = newFunction("WorkInfo4CRM501M");

        createList501M90(f);
    }

    /**
     * Social accounts get a List page and a Grid page that declare the same socialType and
     * socialAccount data. View501M3 embeds List501M40 as a ChildPage field, while Create501M4 and
     * Update501M5 embed Grid501M80.
     */
    protected void createSocialInfo4CRM501M() {
        CgFunction f = newFunction("SocialInfo4CRM501M");

        createList501M40(f);
        createGrid501M80(f);
    }

    /**
     * Phone numbers follow the same pairing. List501M20 is named in View501M3, and Grid501M60 is
     * named in Create501M4 and Update501M5; each declares phoneType, number and extension.
     */
    protected void createPhoneInfo4CRM501M() {
        CgFunction f = newFunction("PhoneInfo4CRM501M");

        createList501M20(f);
        createGrid501M60(f);
    }

    /**
     * Email addresses pair List501M10, named in View501M3, with Grid501M50, named in Create501M4
     * and Update501M5. Both declare emailType and address.
     */
    protected void createEmailInfo4CRM501M() {
        CgFunction f = newFunction("EmailInfo4CRM501M");

        createList501M10(f);
        createGrid501M50(f);
    }

    /**
     * Address data pairs List501M30, which has a single displayAddr column, with Grid501M70. The
     * grid holds separate country, city, state, zip and address fields.
     */
    protected void createAddressInfo4CRM501M() {
        CgFunction f = newFunction("AddressInfo4CRM501M");

        createList501M30(f);
        createGrid501M70(f);
    }

    /**
     * Creates function 502M, whose pages are reached from View501M3's viewPastAct button and from
     * function 504M. Update502M4 is built before Create502M4; the two ids share the suffix 4 and
     * differ only by the page-type prefix.
     */
    protected void create502M() {
        CgFunction f = newFunction("502M");

        createQuery502M1(f);
        createList502M2(f);
        createView502M3(f);
        createUpdate502M4(f);
        createCreate502M4(f);
    }

    /**
     * Creates function 503M on the same pattern as 502M. View501M3's addMobileAct button opens
     * Create503M4 here, and its viewUpcomingAct button opens List503M2.
     */
    protected void create503M() {
        CgFunction f = newFunction("503M");

        createQuery503M1(f);
        createList503M2(f);
        createView503M3(f);
        createUpdate503M4(f);
        createCreate503M4(f);
    }

    /**
     * Creates function 504M with a query page and a list page only. Viewing or creating an entry
     * from these pages moves into function 502M.
     */
    protected void create504M() {
        CgFunction f = newFunction("504M");

        createQuery504M1(f);
        createList504M2(f);
    }

    /**
     * Builds the contact search page with one free-text field and three buttons. The query button
     * moves to List501M2 in the same function.
     */
    protected void createQuery501M1(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Query, "Query501M1");
        // Passing false marks Query501M1 as a top-level page. Only the work, social, phone and
        // email sub-pages in this class pass true.
        p.childPage(false);

        // The field code, display path and value path are all crossQuery, and most fields here
        // repeat one string three times like this. The exceptions are the suggest and
        // member-suggest lookups, whose display path points into a related object. The ChildPage
        // fields are also exceptions: they are named by page id but bound to a list property.
        CgField crossQuery = p.newField("crossQuery", CgField.Type.Text);
        crossQuery.setDispClassField("crossQuery");
        crossQuery.setValueClassField("crossQuery");
        // Both allow flags are set through one chained call. Every field on every page in this
        // class sets both flags explicitly.
        crossQuery.setAllowCreate(true).setAllowUpdate(true);

        // The search term is submitted under the code crossQueryCt with the Contain operator. The
        // suffix tracks the operator throughout this class: Ct with Contain, Rg with Range, Eq
        // with Equal.
        crossQuery.setRealFieldCode("crossQueryCt");
        crossQuery.queryOper(QueryOperEnum.Contain);
        crossQuery.realType(java.lang.String.class);

        // query opens List501M2 in 501M and has an API flag. Each label id is crm_, then the
        // lowercased page id, then _label_, then the button code as written. Here that gives
        // crm_query501m1_label_query.
        CgButton btn = p.newButton("query");
        btn.setNextPageId("List501M2");
        btn.setNextFunctionCode("501M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_query501m1_label_query");

        // create opens the entry form Create501M4 in the same function.
        btn = p.newButton("create");
        btn.setNextPageId("Create501M4");
        btn.setNextFunctionCode("501M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_query501m1_label_create");

        // import names its own page, Query501M1, as the next page. It is the only button on this
        // page that does not call setHasApi.
        btn = p.newButton("import");
        btn.setNextPageId("Query501M1");
        btn.setNextFunctionCode("501M");
        btn.setLabelResId("crm_query501m1_label_import");
    }

    /**
     * Builds the contact result list. Two FieldSet pairs group the columns: multiFields1 and
     * multiFields1End around ctcName, and multiFields2 and multiFields2End around company and
     * title. The photo sits before the first group, and phone and email come after the second.
     */
    protected void createList501M2(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List501M2");
        p.childPage(false);

        // ctcPhoto is a File field typed as T3File. Its reference-field list names ctcName, which
        // is declared later on the same page.
        CgField ctcPhoto = p.newField("ctcPhoto", CgField.Type.File);
        ctcPhoto.setDispClassField("ctcPhoto");
        ctcPhoto.setValueClassField("ctcPhoto");
        ctcPhoto.setAllowCreate(true).setAllowUpdate(true);

        ctcPhoto.realType(com.ralvovo.ama.data.T3File.class);

        // A fresh list is built for each page that sets reference fields. View501M3 repeats this
        // pattern, while Create501M4 and Update501M5 set no reference fields on ctcPhoto.
        List<String> refFields = new ArrayList<>();
        refFields.add("ctcName");
        ctcPhoto.setRefFields(refFields);

        // Opening marker of the first group. FieldSet entries come in pairs, a name and the same
        // name ending in End, with the grouped fields declared between them. A new column belongs
        // inside the matching pair.
        CgField multiFields1$n = p.newField("multiFields1", CgField.Type.FieldSet);
        multiFields1$n.setDispClassField("multiFields1");
        multiFields1$n.setValueClassField("multiFields1");
        multiFields1$n.setAllowCreate(true).setAllowUpdate(true);

        CgField ctcName = p.newField("ctcName", CgField.Type.Text);
        ctcName.setDispClassField("ctcName");
        ctcName.setValueClassField("ctcName");
        ctcName.setAllowCreate(true).setAllowUpdate(true);

        // ctcName is the only column on this list with a Required rule. Phone and email carry
        // format rules only.
        ctcName.addValidationRule(new Required());

        // ctcName is typed as Name although its field type here is Text. The View, Create and
        // Update pages declare the same ctcName with field type Name.
        ctcName.realType(com.ralvovo.ama.data.Name.class);

        // Closes the multiFields1 group. The local variable name has no effect on the result; only
        // the string passed to newField reaches the page.
        CgField currCompanyTitleWapper$n = p.newField("multiFields1End", CgField.Type.FieldSet);
        currCompanyTitleWapper$n.setDispClassField("multiFields1End");
        currCompanyTitleWapper$n.setValueClassField("multiFields1End");
        currCompanyTitleWapper$n.setAllowCreate(true).setAllowUpdate(true);

        // Opens the second group, which holds the current company and title side by side.
        CgField multiFields2$n = p.newField("multiFields2", CgField.Type.FieldSet);
        multiFields2$n.setDispClassField("multiFields2");
        multiFields2$n.setValueClassField("multiFields2");
        multiFields2$n.setAllowCreate(true).setAllowUpdate(true);

        CgField currCompany = p.newField("currCompany", CgField.Type.Text);
        currCompany.setDispClassField("currCompany");
        currCompany.setValueClassField("currCompany");
        currCompany.setAllowCreate(true).setAllowUpdate(true);

        currCompany.realType(java.lang.String.class);

        CgField currTitle = p.newField("currTitle", CgField.Type.Text);
        currTitle.setDispClassField("currTitle");
        currTitle.setValueClassField("currTitle");
        currTitle.setAllowCreate(true).setAllowUpdate(true);

        currTitle.realType(java.lang.String.class);

        CgField currCompanyTitleWapper$m = p.newField("multiFields2End", CgField.Type.FieldSet);
        currCompanyTitleWapper$m.setDispClassField("multiFields2End");
        currCompanyTitleWapper$m.setValueClassField("multiFields2End");
        currCompanyTitleWapper$m.setAllowCreate(true).setAllowUpdate(true);

        // currPhone combines the Phone field type, the Phone validation rule and a Phone real
        // type. The real type is written fully qualified because the simple name Phone already
        // refers to the imported validation class.
        CgField currPhone = p.newField("currPhone", CgField.Type.Phone);
        currPhone.setDispClassField("currPhone");
        currPhone.setValueClassField("currPhone");
        currPhone.setAllowCreate(true).setAllowUpdate(true);

        currPhone.addValidationRule(new Phone());

        currPhone.realType(com.ralvovo.ama.data.Phone.class);

        // Unlike the phone fields, email fields keep java.lang.String as their real type. They
        // rely on the Email field type and the Email rule.
        CgField currEmail = p.newField("currEmail", CgField.Type.Email);
        currEmail.setDispClassField("currEmail");
        currEmail.setValueClassField("currEmail");
        currEmail.setAllowCreate(true).setAllowUpdate(true);

        currEmail.addValidationRule(new Email());

        currEmail.realType(java.lang.String.class);

        // view is the only button on the contact list; it opens View501M3 in function 501M with an
        // API flag.
        CgButton viewBtn = p.newButton("view");
        viewBtn.setNextPageId("View501M3");
        viewBtn.setNextFunctionCode("501M");
        viewBtn.setHasApi(true);
        viewBtn.setLabelResId("crm_list501m2_label_view");
    }

    /**
     * Builds the contact detail page. Four FieldSet pairs group the fields: profileList,
     * basicInfo, workInfo and othersInfo. Three ChildPage fields for phone, email and social lists
     * follow, then five buttons that reach pages in 501M, 502M and 503M.
     */
    protected void createView501M3(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.View, "View501M3");
        p.childPage(false);
        // setEform(false) is called on every View, Create and Update page in this class, and on no
        // Query, List or Grid page.
        p.setEform(false);

        // The profile group holds only the photo and the name.
        CgField profileList$n = p.newField("profileList", CgField.Type.FieldSet);
        profileList$n.setDispClassField("profileList");
        profileList$n.setValueClassField("profileList");
        profileList$n.setAllowCreate(true).setAllowUpdate(true);

        CgField ctcPhoto = p.newField("ctcPhoto", CgField.Type.File);
        ctcPhoto.setDispClassField("ctcPhoto");
        ctcPhoto.setValueClassField("ctcPhoto");
        ctcPhoto.setAllowCreate(true).setAllowUpdate(true);

        ctcPhoto.realType(com.ralvovo.ama.data.T3File.class);

        List<String> refFields = new ArrayList<>();
        refFields.add("ctcName");
        ctcPhoto.setRefFields(refFields);

        // The field type is Name here, where List501M2 uses Text; the real type and the Required
        // rule are the same.
        CgField ctcName = p.newField("ctcName", CgField.Type.Name);
        ctcName.setDispClassField("ctcName");
        ctcName.setValueClassField("ctcName");
        ctcName.setAllowCreate(true).setAllowUpdate(true);

        ctcName.addValidationRule(new Required());

        ctcName.realType(com.ralvovo.ama.data.Name.class);

        CgField profileList$m = p.newField("profileListEnd", CgField.Type.FieldSet);
        profileList$m.setDispClassField("profileListEnd");
        profileList$m.setValueClassField("profileListEnd");
        profileList$m.setAllowCreate(true).setAllowUpdate(true);

        CgField basicInfo$n = p.newField("basicInfo", CgField.Type.FieldSet);
        basicInfo$n.setDispClassField("basicInfo");
        basicInfo$n.setValueClassField("basicInfo");
        basicInfo$n.setAllowCreate(true).setAllowUpdate(true);

        // Phone and email repeat List501M2's declarations, with the same rules and real types,
        // inside the basicInfo group.
        CgField currPhone1 = p.newField("currPhone", CgField.Type.Phone);
        currPhone1.setDispClassField("currPhone");
        currPhone1.setValueClassField("currPhone");
        currPhone1.setAllowCreate(true).setAllowUpdate(true);

        currPhone1.addValidationRule(new Phone());

        currPhone1.realType(com.ralvovo.ama.data.Phone.class);

        CgField currEmail1 = p.newField("currEmail", CgField.Type.Email);
        currEmail1.setDispClassField("currEmail");
        currEmail1.setValueClassField("currEmail");
        currEmail1.setAllowCreate(true).setAllowUpdate(true);

        currEmail1.addValidationRule(new Email());

        currEmail1.realType(java.lang.String.class);

        CgField basicInfo$m = p.newField("basicInfoEnd", CgField.Type.FieldSet);
        basicInfo$m.setDispClassField("basicInfoEnd");
        basicInfo$m.setValueClassField("basicInfoEnd");
        basicInfo$m.setAllowCreate(true).setAllowUpdate(true);

        // The work group lists title before company, the reverse of List501M2, and adds a
        // multi-line address.
        CgField workInfo$n = p.newField("workInfo", CgField.Type.FieldSet);
        workInfo$n.setDispClassField("workInfo");
        workInfo$n.setValueClassField("workInfo");
        workInfo$n.setAllowCreate(true).setAllowUpdate(true);

        CgField currTitle1 = p.newField("currTitle", CgField.Type.Text);
        currTitle1.setDispClassField("currTitle");
        currTitle1.setValueClassField("currTitle");
        currTitle1.setAllowCreate(true).setAllowUpdate(true);

        currTitle1.realType(java.lang.String.class);

        CgField currCompany1 = p.newField("currCompany", CgField.Type.Text);
        currCompany1.setDispClassField("currCompany");
        currCompany1.setValueClassField("currCompany");
        currCompany1.setAllowCreate(true).setAllowUpdate(true);

        currCompany1.realType(java.lang.String.class);

        // currAddress is a single TextArea typed as String, separate from the structured fields of
        // Grid501M70.
        CgField currAddress = p.newField("currAddress", CgField.Type.TextArea);
        currAddress.setDispClassField("currAddress");
        currAddress.setValueClassField("currAddress");
        currAddress.setAllowCreate(true).setAllowUpdate(true);

        currAddress.realType(java.lang.String.class);

        CgField workInfo$m = p.newField("workInfoEnd", CgField.Type.FieldSet);
        workInfo$m.setDispClassField("workInfoEnd");
        workInfo$m.setValueClassField("workInfoEnd");
        workInfo$m.setAllowCreate(true).setAllowUpdate(true);

        // The othersInfo group carries the description and the two user-id fields, owner and
        // creator.
        CgField othersInfo$n = p.newField("othersInfo", CgField.Type.FieldSet);
        othersInfo$n.setDispClassField("othersInfo");
        othersInfo$n.setValueClassField("othersInfo");
        othersInfo$n.setAllowCreate(true).setAllowUpdate(true);

        CgField description = p.newField("description", CgField.Type.TextArea);
        description.setDispClassField("description");
        description.setValueClassField("description");
        description.setAllowCreate(true).setAllowUpdate(true);

        description.realType(java.lang.String.class);

        // The owner is picked by member suggestion. The stored value is the Integer ownerUserOid,
        // while the displayed text comes from the nested path ownerUserMemberEbo.dispUserNickname.
        CgField ownerUserOid = p.newField("ownerUserOid", CgField.Type.MemberSuggest);
        ownerUserOid.setDispClassField("ownerUserMemberEbo.dispUserNickname");
        ownerUserOid.setValueClassField("ownerUserOid");
        ownerUserOid.setAllowCreate(true).setAllowUpdate(true);

        // Required and the codegen Integer rule are both attached. The rule's class is written in
        // full because java.lang.Integer, used as the real type on the next line, has the same
        // simple name.
        ownerUserOid.addValidationRule(new Required());
        ownerUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
        ownerUserOid.realType(java.lang.Integer.class);

        // Flags the field as a user field. ownerUserOid, createUserOid and contactUserOid are the
        // only fields in this class that set this flag.
        ownerUserOid.setUserField(true);

        // createUserOid is Hidden, and both allow flags are false, so neither create nor update
        // may set it. It still carries the Required and Integer rules and the user-field flag.
        CgField createUserOid1 = p.newField("createUserOid", CgField.Type.Hidden);
        createUserOid1.setDispClassField("createUserOid");
        createUserOid1.setValueClassField("createUserOid");
        createUserOid1.setAllowCreate(false).setAllowUpdate(false);

        createUserOid1.addValidationRule(new Required());
        createUserOid1.addValidationRule(new com.belvalia.codegen.validation.Integer());
        createUserOid1.realType(java.lang.Integer.class);

        createUserOid1.setUserField(true);

        CgField othersInfo$m = p.newField("othersInfoEnd", CgField.Type.FieldSet);
        othersInfo$m.setDispClassField("othersInfoEnd");
        othersInfo$m.setValueClassField("othersInfoEnd");
        othersInfo$m.setAllowCreate(true).setAllowUpdate(true);

        // Embeds the phone list. The field code is the child page id List501M20 from function
        // PhoneInfo4CRM501M, and the display and value paths name the phoneInfoList property it
        // binds to.
        CgField multiPhone$n = p.newField("List501M20", CgField.Type.ChildPage);
        multiPhone$n.setDispClassField("phoneInfoList");
        multiPhone$n.setValueClassField("phoneInfoList");
        multiPhone$n.setAllowCreate(true).setAllowUpdate(true);

        // Containee is the child-page type on all nine ChildPage fields in this class.
        multiPhone$n.setChildPageType(ChildPageType.Containee);

        // The email list List501M10 binds to emailInfoList, and the social list List501M40 below
        // binds to socialInfoList.
        CgField multiEmail$n = p.newField("List501M10", CgField.Type.ChildPage);
        multiEmail$n.setDispClassField("emailInfoList");
        multiEmail$n.setValueClassField("emailInfoList");
        multiEmail$n.setAllowCreate(true).setAllowUpdate(true);

        multiEmail$n.setChildPageType(ChildPageType.Containee);

        CgField socialInfoList$n = p.newField("List501M40", CgField.Type.ChildPage);
        socialInfoList$n.setDispClassField("socialInfoList");
        socialInfoList$n.setValueClassField("socialInfoList");
        socialInfoList$n.setAllowCreate(true).setAllowUpdate(true);

        socialInfoList$n.setChildPageType(ChildPageType.Containee);

        // update opens the edit form Update501M5 in 501M.
        CgButton updateBtn = p.newButton("update");
        updateBtn.setNextPageId("Update501M5");
        updateBtn.setNextFunctionCode("501M");
        updateBtn.setHasApi(true);
        updateBtn.setLabelResId("crm_view501m3_label_update");

        // delete has an API flag and names List501M2 as its next page.
        CgButton deleteBtn = p.newButton("delete");
        deleteBtn.setNextPageId("List501M2");
        deleteBtn.setNextFunctionCode("501M");
        deleteBtn.setHasApi(true);
        deleteBtn.setLabelResId("crm_view501m3_label_delete");

        // addMobileAct crosses into function 503M and opens Create503M4. Like import on
        // Query501M1, it does not call setHasApi.
        CgButton addMobileAct = p.newButton("addMobileAct");
        addMobileAct.setNextPageId("Create503M4");
        addMobileAct.setNextFunctionCode("503M");
        addMobileAct.setLabelResId("crm_view501m3_label_addMobileAct");

        // viewPastAct opens List502M2 in function 502M with next-page instance New and a one-entry
        // query-field list.
        CgButton viewPastActBtn = p.newButton("viewPastAct");
        viewPastActBtn.setNextPageId("List502M2");
        viewPastActBtn.setNextFunctionCode("502M");
        viewPastActBtn.setNextPageInstance("New");

        // ctcOidEq is the real field code that Query502M1 and Query503M1 give their ctcOid field.
        // The activity list is therefore queried by contact under the same code its own search
        // page uses, and renaming either side breaks the link.
        ArrayList<String> viewPastActQueryFields = new ArrayList<>();
        viewPastActQueryFields.add("ctcOidEq");
        viewPastActBtn.setQueryFields(viewPastActQueryFields);
        viewPastActBtn.setLabelResId("crm_view501m3_label_viewPastAct");

        // Same shape as viewPastAct, but pointed at List503M2 in function 503M with the same
        // ctcOidEq query field.
        CgButton viewUpcomingActBtn = p.newButton("viewUpcomingAct");
        viewUpcomingActBtn.setNextPageId("List503M2");
        viewUpcomingActBtn.setNextFunctionCode("503M");
        viewUpcomingActBtn.setNextPageInstance("New");

        ArrayList<String> viewUpcomingActQueryFields = new ArrayList<>();
        viewUpcomingActQueryFields.add("ctcOidEq");
        viewUpcomingActBtn.setQueryFields(viewUpcomingActQueryFields);
        viewUpcomingActBtn.setLabelResId("crm_view501m3_label_viewUpcomingAct");
    }

    /**
     * Builds the contact entry form. It groups fields like View501M3 but puts ctcName in basicInfo
     * instead of profileList. It embeds the grids Grid501M60, Grid501M50 and Grid501M80 instead of
     * the lists.
     */
    protected void createCreate501M4(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Create, "Create501M4");
        p.childPage(false);
        p.setEform(false);
        // Save type and assign type are both given the string NotSupport on every Create and
        // Update page in this class.
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        CgField profileList$n = p.newField("profileList", CgField.Type.FieldSet);
        profileList$n.setDispClassField("profileList");
        profileList$n.setValueClassField("profileList");
        profileList$n.setAllowCreate(true).setAllowUpdate(true);

        // ctcPhoto here is typed T3File as on the list and view pages, but with no reference-field
        // list.
        CgField ctcPhoto = p.newField("ctcPhoto", CgField.Type.File);
        ctcPhoto.setDispClassField("ctcPhoto");
        ctcPhoto.setValueClassField("ctcPhoto");
        ctcPhoto.setAllowCreate(true).setAllowUpdate(true);

        ctcPhoto.realType(com.ralvovo.ama.data.T3File.class);

        CgField profileList$m = p.newField("profileListEnd", CgField.Type.FieldSet);
        profileList$m.setDispClassField("profileListEnd");
        profileList$m.setValueClassField("profileListEnd");
        profileList$m.setAllowCreate(true).setAllowUpdate(true);

        CgField basicInfo$n = p.newField("basicInfo", CgField.Type.FieldSet);
        basicInfo$n.setDispClassField("basicInfo");
        basicInfo$n.setValueClassField("basicInfo");
        basicInfo$n.setAllowCreate(true).setAllowUpdate(true);

        // The name moves into basicInfo on this form, so the profile group holds only the photo.
        CgField ctcName = p.newField("ctcName", CgField.Type.Name);
        ctcName.setDispClassField("ctcName");
        ctcName.setValueClassField("ctcName");
        ctcName.setAllowCreate(true).setAllowUpdate(true);

        ctcName.addValidationRule(new Required());

        ctcName.realType(com.ralvovo.ama.data.Name.class);

        CgField currPhone2 = p.newField("currPhone", CgField.Type.Phone);
        currPhone2.setDispClassField("currPhone");
        currPhone2.setValueClassField("currPhone");
        currPhone2.setAllowCreate(true).setAllowUpdate(true);

        currPhone2.addValidationRule(new Phone());

        currPhone2.realType(com.ralvovo.ama.data.Phone.class);

        CgField currEmail2 = p.newField("currEmail", CgField.Type.Email);
        currEmail2.setDispClassField("currEmail");
        currEmail2.setValueClassField("currEmail");
        currEmail2.setAllowCreate(true).setAllowUpdate(true);

        currEmail2.addValidationRule(new Email());

        currEmail2.realType(java.lang.String.class);

        CgField basicInfo$m = p.newField("basicInfoEnd", CgField.Type.FieldSet);
        basicInfo$m.setDispClassField("basicInfoEnd");
        basicInfo$m.setValueClassField("basicInfoEnd");
        basicInfo$m.setAllowCreate(true).setAllowUpdate(true);

        CgField workInfo$n = p.newField("workInfo", CgField.Type.FieldSet);
        workInfo$n.setDispClassField("workInfo");
        workInfo$n.setValueClassField("workInfo");
        workInfo$n.setAllowCreate(true).setAllowUpdate(true);

        CgField currTitle2 = p.newField("currTitle", CgField.Type.Text);
        currTitle2.setDispClassField("currTitle");
        currTitle2.setValueClassField("currTitle");
        currTitle2.setAllowCreate(true).setAllowUpdate(true);

        currTitle2.realType(java.lang.String.class);

        CgField currCompany2 = p.newField("currCompany", CgField.Type.Text);
        currCompany2.setDispClassField("currCompany");
        currCompany2.setValueClassField("currCompany");
        currCompany2.setAllowCreate(true).setAllowUpdate(true);

        currCompany2.realType(java.lang.String.class);

        CgField currAddress1 = p.newField("currAddress", CgField.Type.TextArea);
        currAddress1.setDispClassField("currAddress");
        currAddress1.setValueClassField("currAddress");
        currAddress1.setAllowCreate(true).setAllowUpdate(true);

        currAddress1.realType(java.lang.String.class);

        CgField workInfo$m = p.newField("workInfoEnd", CgField.Type.FieldSet);
        workInfo$m.setDispClassField("workInfoEnd");
        workInfo$m.setValueClassField("workInfoEnd");
        workInfo$m.setAllowCreate(true).setAllowUpdate(true);

        CgField othersInfo$n = p.newField("othersInfo", CgField.Type.FieldSet);
        othersInfo$n.setDispClassField("othersInfo");
        othersInfo$n.setValueClassField("othersInfo");
        othersInfo$n.setAllowCreate(true).setAllowUpdate(true);

        CgField description1 = p.newField("description", CgField.Type.TextArea);
        description1.setDispClassField("description");
        description1.setValueClassField("description");
        description1.setAllowCreate(true).setAllowUpdate(true);

        description1.realType(java.lang.String.class);

        CgField othersInfo$m = p.newField("othersInfoEnd", CgField.Type.FieldSet);
        othersInfo$m.setDispClassField("othersInfoEnd");
        othersInfo$m.setValueClassField("othersInfoEnd");
        othersInfo$m.setAllowCreate(true).setAllowUpdate(true);

        // Phone rows on this form come from Grid501M60, the grid built in PhoneInfo4CRM501M. It is
        // bound to the same phoneInfoList property that View501M3 uses for List501M20.
        CgField multiPhone$n = p.newField("Grid501M60", CgField.Type.ChildPage);
        multiPhone$n.setDispClassField("phoneInfoList");
        multiPhone$n.setValueClassField("phoneInfoList");
        multiPhone$n.setAllowCreate(true).setAllowUpdate(true);

        multiPhone$n.setChildPageType(ChildPageType.Containee);

        // Email rows come from Grid501M50 and social rows from Grid501M80, bound to emailInfoList
        // and socialInfoList as on the detail page.
        CgField multiEmail$n = p.newField("Grid501M50", CgField.Type.ChildPage);
        multiEmail$n.setDispClassField("emailInfoList");
        multiEmail$n.setValueClassField("emailInfoList");
        multiEmail$n.setAllowCreate(true).setAllowUpdate(true);

        multiEmail$n.setChildPageType(ChildPageType.Containee);

        CgField socialInfoList$n = p.newField("Grid501M80", CgField.Type.ChildPage);
        socialInfoList$n.setDispClassField("socialInfoList");
        socialInfoList$n.setValueClassField("socialInfoList");
        socialInfoList$n.setAllowCreate(true).setAllowUpdate(true);

        socialInfoList$n.setChildPageType(ChildPageType.Containee);

        // save names List501M2 in 501M as its next page and carries an API flag.
        CgButton btn = p.newButton("save");
        btn.setNextPageId("List501M2");
        btn.setNextFunctionCode("501M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_create501m4_label_save");
    }

    /**
     * Builds the contact edit form with the same groups and grids as Create501M4, plus
     * createUserOid and ownerUserOid in othersInfo. New contact data usually needs adding here, in
     * Create501M4 and in View501M3 alike.
     */
    protected void createUpdate501M5(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Update, "Update501M5");
        p.childPage(false);
        p.setEform(false);
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        CgField profileList$n = p.newField("profileList", CgField.Type.FieldSet);
        profileList$n.setDispClassField("profileList");
        profileList$n.setValueClassField("profileList");
        profileList$n.setAllowCreate(true).setAllowUpdate(true);

        CgField ctcPhoto = p.newField("ctcPhoto", CgField.Type.File);
        ctcPhoto.setDispClassField("ctcPhoto");
        ctcPhoto.setValueClassField("ctcPhoto");
        ctcPhoto.setAllowCreate(true).setAllowUpdate(true);

        ctcPhoto.realType(com.ralvovo.ama.data.T3File.class);

        CgField profileList$m = p.newField("profileListEnd", CgField.Type.FieldSet);
        profileList$m.setDispClassField("profileListEnd");
        profileList$m.setValueClassField("profileListEnd");
        profileList$m.setAllowCreate(true).setAllowUpdate(true);

        CgField basicInfo$n = p.newField("basicInfo", CgField.Type.FieldSet);
        basicInfo$n.setDispClassField("basicInfo");
        basicInfo$n.setValueClassField("basicInfo");
        basicInfo$n.setAllowCreate(true).setAllowUpdate(true);

        CgField ctcName = p.newField("ctcName", CgField.Type.Name);
        ctcName.setDispClassField("ctcName");
        ctcName.setValueClassField("ctcName");
        ctcName.setAllowCreate(true).setAllowUpdate(true);

        ctcName.addValidationRule(new Required());

        ctcName.realType(com.ralvovo.ama.data.Name.class);

        CgField currPhone3 = p.newField("currPhone", CgField.Type.Phone);
        currPhone3.setDispClassField("currPhone");
        currPhone3.setValueClassField("currPhone");
        currPhone3.setAllowCreate(true).setAllowUpdate(true);

        currPhone3.addValidationRule(new Phone());

        currPhone3.realType(com.ralvovo.ama.data.Phone.class);

        CgField currEmail3 = p.newField("currEmail", CgField.Type.Email);
        currEmail3.setDispClassField("currEmail");
        currEmail3.setValueClassField("currEmail");
        currEmail3.setAllowCreate(true).setAllowUpdate(true);

        currEmail3.addValidationRule(new Email());

        currEmail3.realType(java.lang.String.class);

        CgField basicInfo$m = p.newField("basicInfoEnd", CgField.Type.FieldSet);
        basicInfo$m.setDispClassField("basicInfoEnd");
        basicInfo$m.setValueClassField("basicInfoEnd");
        basicInfo$m.setAllowCreate(true).setAllowUpdate(true);

        CgField workInfo$n = p.newField("workInfo", CgField.Type.FieldSet);
        workInfo$n.setDispClassField("workInfo");
        workInfo$n.setValueClassField("workInfo");
        workInfo$n.setAllowCreate(true).setAllowUpdate(true);

        CgField currTitle3 = p.newField("currTitle", CgField.Type.Text);
        currTitle3.setDispClassField("currTitle");
        currTitle3.setValueClassField("currTitle");
        currTitle3.setAllowCreate(true).setAllowUpdate(true);

        currTitle3.realType(java.lang.String.class);

        CgField currCompany3 = p.newField("currCompany", CgField.Type.Text);
        currCompany3.setDispClassField("currCompany");
        currCompany3.setValueClassField("currCompany");
        currCompany3.setAllowCreate(true).setAllowUpdate(true);

        currCompany3.realType(java.lang.String.class);

        CgField currAddress2 = p.newField("currAddress", CgField.Type.TextArea);
        currAddress2.setDispClassField("currAddress");
        currAddress2.setValueClassField("currAddress");
        currAddress2.setAllowCreate(true).setAllowUpdate(true);

        currAddress2.realType(java.lang.String.class);

        CgField workInfo$m = p.newField("workInfoEnd", CgField.Type.FieldSet);
        workInfo$m.setDispClassField("workInfoEnd");
        workInfo$m.setValueClassField("workInfoEnd");
        workInfo$m.setAllowCreate(true).setAllowUpdate(true);

        CgField othersInfo$n = p.newField("othersInfo", CgField.Type.FieldSet);
        othersInfo$n.setDispClassField("othersInfo");
        othersInfo$n.setValueClassField("othersInfo");
        othersInfo$n.setAllowCreate(true).setAllowUpdate(true);

        CgField description2 = p.newField("description", CgField.Type.TextArea);
        description2.setDispClassField("description");
        description2.setValueClassField("description");
        description2.setAllowCreate(true).setAllowUpdate(true);

        description2.realType(java.lang.String.class);

        // createUserOid is declared before ownerUserOid here, the reverse of their order on
        // View501M3. The flags and rules are the same on both pages.
        CgField createUserOid5 = p.newField("createUserOid", CgField.Type.Hidden);
        createUserOid5.setDispClassField("createUserOid");
        createUserOid5.setValueClassField("createUserOid");
        createUserOid5.setAllowCreate(false).setAllowUpdate(false);

        createUserOid5.addValidationRule(new Required());
        createUserOid5.addValidationRule(new com.belvalia.codegen.validation.Integer());
        createUserOid5.realType(java.lang.Integer.class);

        createUserOid5.setUserField(true);

        CgField ownerUserOid5 = p.newField("ownerUserOid", CgField.Type.MemberSuggest);
        ownerUserOid5.setDispClassField("ownerUserMemberEbo.dispUserNickname");
        ownerUserOid5.setValueClassField("ownerUserOid");
        ownerUserOid5.setAllowCreate(true).setAllowUpdate(true);

        ownerUserOid5.addValidationRule(new Required());
        ownerUserOid5.addValidationRule(new com.belvalia.codegen.validation.Integer());
        ownerUserOid5.realType(java.lang.Integer.class);

        ownerUserOid5.setUserField(true);

        CgField othersInfo$m = p.newField("othersInfoEnd", CgField.Type.FieldSet);
        othersInfo$m.setDispClassField("othersInfoEnd");
        othersInfo$m.setValueClassField("othersInfoEnd");
        othersInfo$m.setAllowCreate(true).setAllowUpdate(true);

        // The local name List501M20 has no effect. The child page this field names is Grid501M60,
        // the string passed to newField.
        CgField List501M20 = p.newField("Grid501M60", CgField.Type.ChildPage);
        List501M20.setDispClassField("phoneInfoList");
        List501M20.setValueClassField("phoneInfoList");
        List501M20.setAllowCreate(true).setAllowUpdate(true);

        List501M20.setChildPageType(ChildPageType.Containee);

        CgField List501M10 = p.newField("Grid501M50", CgField.Type.ChildPage);
        List501M10.setDispClassField("emailInfoList");
        List501M10.setValueClassField("emailInfoList");
        List501M10.setAllowCreate(true).setAllowUpdate(true);

        List501M10.setChildPageType(ChildPageType.Containee);

        CgField List501M40 = p.newField("Grid501M80", CgField.Type.ChildPage);
        List501M40.setDispClassField("socialInfoList");
        List501M40.setValueClassField("socialInfoList");
        List501M40.setAllowCreate(true).setAllowUpdate(true);

        List501M40.setChildPageType(ChildPageType.Containee);

        // save follows the page-id label pattern, giving crm_update501m5_label_save.
        CgButton btn = p.newButton("save");
        btn.setNextPageId("List501M2");
        btn.setNextFunctionCode("501M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_update501m5_label_save");
    }

    /**
     * Child list for work details; true marks it as a child page. Its columns companyName,
     * department and title follow a multiFields FieldSet, and a FieldSet named default comes last.
     */
    protected void createList501M90(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List501M90");
        p.childPage(true);

        CgField multiFields$n = p.newField("multiFields", CgField.Type.FieldSet);
        multiFields$n.setDispClassField("multiFields");
        multiFields$n.setValueClassField("multiFields");
        multiFields$n.setAllowCreate(true).setAllowUpdate(true);

        CgField companyName = p.newField("companyName", CgField.Type.Text);
        companyName.setDispClassField("companyName");
        companyName.setValueClassField("companyName");
        companyName.setAllowCreate(true).setAllowUpdate(true);

        companyName.realType(java.lang.String.class);

        CgField department = p.newField("department", CgField.Type.Text);
        department.setDispClassField("department");
        department.setValueClassField("department");
        department.setAllowCreate(true).setAllowUpdate(true);

        department.realType(java.lang.String.class);

        CgField title = p.newField("title", CgField.Type.Text);
        title.setDispClassField("title");
        title.setValueClassField("title");
        title.setAllowCreate(true).setAllowUpdate(true);

        title.realType(java.lang.String.class);

        CgField default$m = p.newField("default", CgField.Type.FieldSet);
        default$m.setDispClassField("default");
        default$m.setValueClassField("default");
        default$m.setAllowCreate(true).setAllowUpdate(true);
    }

    /**
     * Social-account child list with two Required columns. socialType is shown as Text but typed
     * as SocialTypeEnum.
     */
    protected void createList501M40(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List501M40");
        p.childPage(true);

        CgField socialType = p.newField("socialType", CgField.Type.Text);
        socialType.setDispClassField("socialType");
        socialType.setValueClassField("socialType");
        socialType.setAllowCreate(true).setAllowUpdate(true);

        socialType.addValidationRule(new Required());

        socialType.realType(com.cydador.crm.android.data.SocialTypeEnum.class);

        CgField socialAccount = p.newField("socialAccount", CgField.Type.Text);
        socialAccount.setDispClassField("socialAccount");
        socialAccount.setValueClassField("socialAccount");
        socialAccount.setAllowCreate(true).setAllowUpdate(true);

        socialAccount.addValidationRule(new Required());

        socialAccount.realType(java.lang.String.class);
    }

    /**
     * Grid form of the social accounts. It has the same two fields, with socialType as a Menu,
     * placed after a multiFields FieldSet and followed by a default FieldSet.
     */
    protected void createGrid501M80(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Grid, "Grid501M80");
        p.childPage(true);

        CgField multiFields$n = p.newField("multiFields", CgField.Type.FieldSet);
        multiFields$n.setDispClassField("multiFields");
        multiFields$n.setValueClassField("multiFields");
        multiFields$n.setAllowCreate(true).setAllowUpdate(true);

        // Menu on the grid versus Text on List501M40; the SocialTypeEnum real type and the
        // Required rule stay the same.
        CgField socialType1 = p.newField("socialType", CgField.Type.Menu);
        socialType1.setDispClassField("socialType");
        socialType1.setValueClassField("socialType");
        socialType1.setAllowCreate(true).setAllowUpdate(true);

        socialType1.addValidationRule(new Required());

        socialType1.realType(com.cydador.crm.android.data.SocialTypeEnum.class);

        CgField socialAccount1 = p.newField("socialAccount", CgField.Type.Text);
        socialAccount1.setDispClassField("socialAccount");
        socialAccount1.setValueClassField("socialAccount");
        socialAccount1.setAllowCreate(true).setAllowUpdate(true);

        socialAccount1.addValidationRule(new Required());

        socialAccount1.realType(java.lang.String.class);

        CgField default$m = p.newField("default", CgField.Type.FieldSet);
        default$m.setDispClassField("default");
        default$m.setValueClassField("default");
        default$m.setAllowCreate(true).setAllowUpdate(true);

        // createBb is a batch button that names Grid501M80 itself as its next page. The function
        // code given is 501M, although the grid is created in SocialInfo4CRM501M.
        CgButton createBbBtn = p.newButton("createBb");
        createBbBtn.setNextPageId("Grid501M80");
        createBbBtn.setNextFunctionCode("501M");
        createBbBtn.setIsBatch(true);
        createBbBtn.setHasApi(true);
        createBbBtn.setLabelResId("crm_grid501m80_label_createBb");

        // delete names View501M3 in 501M. Every Grid page in this class has this same createBb and
        // delete pair of buttons.
        CgButton deleteBtn = p.newButton("delete");
        deleteBtn.setNextPageId("View501M3");
        deleteBtn.setNextFunctionCode("501M");
        deleteBtn.setHasApi(true);
        deleteBtn.setLabelResId("crm_grid501m80_label_delete");
    }

    /**
     * Phone child list with phoneType, shown as Text but typed PhoneTypeEnum, plus number and
     * extension. Only phoneType and number are Required; extension is free text.
     */
    protected void createList501M20(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List501M20");
        p.childPage(true);

        CgField phoneType = p.newField("phoneType", CgField.Type.Text);
        phoneType.setDispClassField("phoneType");
        phoneType.setValueClassField("phoneType");
        phoneType.setAllowCreate(true).setAllowUpdate(true);

        phoneType.addValidationRule(new Required());

        phoneType.realType(com.cydador.crm.android.data.PhoneTypeEnum.class);

        CgField number = p.newField("number", CgField.Type.Phone);
        number.setDispClassField("number");
        number.setValueClassField("number");
        number.setAllowCreate(true).setAllowUpdate(true);

        // number takes both Required and Phone rules. currPhone on the contact pages takes the
        // Phone rule alone.
        number.addValidationRule(new Required());
        number.addValidationRule(new Phone());

        number.realType(com.ralvovo.ama.data.Phone.class);

        CgField extension = p.newField("extension", CgField.Type.Text);
        extension.setDispClassField("extension");
        extension.setValueClassField("extension");
        extension.setAllowCreate(true).setAllowUpdate(true);

        extension.realType(java.lang.String.class);
    }

    /**
     * Grid counterpart of List501M20, with phoneType as a Menu and the same rules and real types.
     */
    protected void createGrid501M60(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Grid, "Grid501M60");
        p.childPage(true);

        CgField phoneType1 = p.newField("phoneType", CgField.Type.Menu);
        phoneType1.setDispClassField("phoneType");
        phoneType1.setValueClassField("phoneType");
        phoneType1.setAllowCreate(true).setAllowUpdate(true);

        phoneType1.addValidationRule(new Required());

        phoneType1.realType(com.cydador.crm.android.data.PhoneTypeEnum.class);

        CgField number1 = p.newField("number", CgField.Type.Phone);
        number1.setDispClassField("number");
        number1.setValueClassField("number");
        number1.setAllowCreate(true).setAllowUpdate(true);

        number1.addValidationRule(new Required());
        number1.addValidationRule(new Phone());

        number1.realType(com.ralvovo.ama.data.Phone.class);

        CgField extension1 = p.newField("extension", CgField.Type.Text);
        extension1.setDispClassField("extension");
        extension1.setValueClassField("extension");
        extension1.setAllowCreate(true).setAllowUpdate(true);

        extension1.realType(java.lang.String.class);

        // createBb is a batch button naming Grid501M60 itself, and delete names View501M3; both
        // use function code 501M.
        CgButton createBbBtn = p.newButton("createBb");
        createBbBtn.setNextPageId("Grid501M60");
        createBbBtn.setNextFunctionCode("501M");
        createBbBtn.setIsBatch(true);
        createBbBtn.setHasApi(true);
        createBbBtn.setLabelResId("crm_grid501m60_label_createBb");

        CgButton deleteBtn = p.newButton("delete");
        deleteBtn.setNextPageId("View501M3");
        deleteBtn.setNextFunctionCode("501M");
        deleteBtn.setHasApi(true);
        deleteBtn.setLabelResId("crm_grid501m60_label_delete");
    }

    /**
     * Email child list with emailType, shown as Text but typed EmailTypeEnum, and address. Both
     * are Required, and address is also checked by the Email rule.
     */
    protected void createList501M10(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List501M10");
        p.childPage(true);

        CgField multiFields$n = p.newField("multiFields", CgField.Type.FieldSet);
        multiFields$n.setDispClassField("multiFields");
        multiFields$n.setValueClassField("multiFields");
        multiFields$n.setAllowCreate(true).setAllowUpdate(true);

        CgField emailType = p.newField("emailType", CgField.Type.Text);
        emailType.setDispClassField("emailType");
        emailType.setValueClassField("emailType");
        emailType.setAllowCreate(true).setAllowUpdate(true);

        emailType.addValidationRule(new Required());

        emailType.realType(com.cydador.crm.android.data.EmailTypeEnum.class);

        CgField address = p.newField("address", CgField.Type.Email);
        address.setDispClassField("address");
        address.setValueClassField("address");
        address.setAllowCreate(true).setAllowUpdate(true);

        address.addValidationRule(new Required());
        address.addValidationRule(new Email());

        address.realType(java.lang.String.class);

        CgField default$m = p.newField("default", CgField.Type.FieldSet);
        default$m.setDispClassField("default");
        default$m.setValueClassField("default");
        default$m.setAllowCreate(true).setAllowUpdate(true);
    }

    /**
     * Grid counterpart of List501M10, with emailType as a Menu and the same Required and Email
     * rules.
     */
    protected void createGrid501M50(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Grid, "Grid501M50");
        p.childPage(true);

        CgField emailType1 = p.newField("emailType", CgField.Type.Menu);
        emailType1.setDispClassField("emailType");
        emailType1.setValueClassField("emailType");
        emailType1.setAllowCreate(true).setAllowUpdate(true);

        emailType1.addValidationRule(new Required());

        emailType1.realType(com.cydador.crm.android.data.EmailTypeEnum.class);

        CgField address1 = p.newField("address", CgField.Type.Email);
        address1.setDispClassField("address");
        address1.setValueClassField("address");
        address1.setAllowCreate(true).setAllowUpdate(true);

        address1.addValidationRule(new Required());
        address1.addValidationRule(new Email());

        address1.realType(java.lang.String.class);

        // createBb names Grid501M50 itself as a batch target; delete names View501M3, as on the
        // other grids.
        CgButton createBbBtn = p.newButton("createBb");
        createBbBtn.setNextPageId("Grid501M50");
        createBbBtn.setNextFunctionCode("501M");
        createBbBtn.setIsBatch(true);
        createBbBtn.setHasApi(true);
        createBbBtn.setLabelResId("crm_grid501m50_label_createBb");

        CgButton deleteBtn = p.newButton("delete");
        deleteBtn.setNextPageId("View501M3");
        deleteBtn.setNextFunctionCode("501M");
        deleteBtn.setHasApi(true);
        deleteBtn.setLabelResId("crm_grid501m50_label_delete");
    }

    /**
     * Address list with one displayAddr text column. It passes false to childPage, unlike the
     * phone, email, social and work sub-pages.
     */
    protected void createList501M30(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List501M30");
        p.childPage(false);

        CgField displayAddr = p.newField("displayAddr", CgField.Type.Text);
        displayAddr.setDispClassField("displayAddr");
        displayAddr.setValueClassField("displayAddr");
        displayAddr.setAllowCreate(true).setAllowUpdate(true);

        displayAddr.realType(java.lang.String.class);
    }

    /**
     * Address grid, with childPage false as on List501M30. Country, a Required CountryEnum menu,
     * and city form one group; state and zip form a second; a free address line follows.
     */
    protected void createGrid501M70(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Grid, "Grid501M70");
        p.childPage(false);

        // These groups use the names fieldSet1start, fieldSet1end, fieldSet2start and
        // fieldSet2end, not the X and XEnd naming used on the other pages.
        CgField fieldSet1start = p.newField("fieldSet1start", CgField.Type.FieldSet);
        fieldSet1start.setDispClassField("fieldSet1start");
        fieldSet1start.setValueClassField("fieldSet1start");
        fieldSet1start.setAllowCreate(true).setAllowUpdate(true);

        CgField country = p.newField("country", CgField.Type.Menu);
        country.setDispClassField("country");
        country.setValueClassField("country");
        country.setAllowCreate(true).setAllowUpdate(true);

        country.addValidationRule(new Required());

        country.realType(com.cydador.crm.android.data.CountryEnum.class);

        CgField city = p.newField("city", CgField.Type.Text);
        city.setDispClassField("city");
        city.setValueClassField("city");
        city.setAllowCreate(true).setAllowUpdate(true);

        city.realType(java.lang.String.class);

        CgField fieldSet1end = p.newField("fieldSet1end", CgField.Type.FieldSet);
        fieldSet1end.setDispClassField("fieldSet1end");
        fieldSet1end.setValueClassField("fieldSet1end");
        fieldSet1end.setAllowCreate(true).setAllowUpdate(true);

        CgField fieldSet2start = p.newField("fieldSet2start", CgField.Type.FieldSet);
        fieldSet2start.setDispClassField("fieldSet2start");
        fieldSet2start.setValueClassField("fieldSet2start");
        fieldSet2start.setAllowCreate(true).setAllowUpdate(true);

        CgField state = p.newField("state", CgField.Type.Text);
        state.setDispClassField("state");
        state.setValueClassField("state");
        state.setAllowCreate(true).setAllowUpdate(true);

        state.realType(java.lang.String.class);

        CgField zip = p.newField("zip", CgField.Type.Text);
        zip.setDispClassField("zip");
        zip.setValueClassField("zip");
        zip.setAllowCreate(true).setAllowUpdate(true);

        zip.realType(java.lang.String.class);

        CgField fieldSet2end = p.newField("fieldSet2end", CgField.Type.FieldSet);
        fieldSet2end.setDispClassField("fieldSet2end");
        fieldSet2end.setValueClassField("fieldSet2end");
        fieldSet2end.setAllowCreate(true).setAllowUpdate(true);

        // address comes after the second group closes and is a String with no rules.
        CgField address2 = p.newField("address", CgField.Type.Text);
        address2.setDispClassField("address");
        address2.setValueClassField("address");
        address2.setAllowCreate(true).setAllowUpdate(true);

        address2.realType(java.lang.String.class);

        CgButton createBbBtn = p.newButton("createBb");
        createBbBtn.setNextPageId("Grid501M70");
        createBbBtn.setNextFunctionCode("501M");
        createBbBtn.setIsBatch(true);
        createBbBtn.setHasApi(true);
        createBbBtn.setLabelResId("crm_grid501m70_label_createBb");

        CgButton deleteBtn = p.newButton("delete");
        deleteBtn.setNextPageId("View501M3");
        deleteBtn.setNextFunctionCode("501M");
        deleteBtn.setHasApi(true);
        deleteBtn.setLabelResId("crm_grid501m70_label_delete");
    }

    /**
     * Search page for past activities. Each criterion is submitted under a suffixed real field
     * code. actTimeRange is sent as actTimeRangeRg with Range, ctcOid as ctcOidEq with Equal, and
     * mobileActType as mobileActTypeEq with Equal.
     */
    protected void createQuery502M1(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Query, "Query502M1");
        p.childPage(false);

        // A TimeRg field typed as DateRg, so the criterion is a range and not a single time.
        CgField actTimeRange = p.newField("actTimeRange", CgField.Type.TimeRg);
        actTimeRange.setDispClassField("actTimeRange");
        actTimeRange.setValueClassField("actTimeRange");
        actTimeRange.setAllowCreate(true).setAllowUpdate(true);

        actTimeRange.setRealFieldCode("actTimeRangeRg");
        actTimeRange.queryOper(QueryOperEnum.Range);
        actTimeRange.realType(com.ralvovo.ama.data.DateRg.class);

        // The contact is chosen by suggestion. The stored value is the Integer ctcOid, while the
        // displayed text comes from contactEbo.lastName.
        CgField ctcOid = p.newField("ctcOid", CgField.Type.Suggest);
        ctcOid.setDispClassField("contactEbo.lastName");
        ctcOid.setValueClassField("ctcOid");
        ctcOid.setAllowCreate(true).setAllowUpdate(true);

        // ctcOidEq is also the query field sent by View501M3's viewPastAct button. A contact
        // opened there therefore filters List502M2 under the same code as this search.
        ctcOid.setRealFieldCode("ctcOidEq");
        ctcOid.queryOper(QueryOperEnum.Equal);
        ctcOid.realType(java.lang.Integer.class);

        // mobileActType may be set on create but not on update. actType and mobileActType use this
        // same flag pair on every page that declares them.
        CgField mobileActType = p.newField("mobileActType", CgField.Type.Menu);
        mobileActType.setDispClassField("mobileActType");
        mobileActType.setValueClassField("mobileActType");
        mobileActType.setAllowCreate(true).setAllowUpdate(false);

        mobileActType.setRealFieldCode("mobileActTypeEq");
        mobileActType.queryOper(QueryOperEnum.Equal);
        mobileActType.realType(com.cydador.crm.android.data.MobileActivityTypeEnum.class);

        // query opens List502M2 and create opens Create502M4, both in 502M. The labels are
        // crm_query502m1_label_query and crm_query502m1_label_create.
        CgButton btn = p.newButton("query");
        btn.setNextPageId("List502M2");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_query502m1_label_query");

        btn = p.newButton("create");
        btn.setNextPageId("Create502M4");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_query502m1_label_create");
    }

    /**
     * Activity result list. The first group holds the contact name, a hidden actTime and a date
     * column; the second holds the activity type and a time column. Buttons open View502M3 or
     * batch-delete rows back to this list.
     */
    protected void createList502M2(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List502M2");
        p.childPage(false);

        CgField multiFields1$n = p.newField("multiFields1", CgField.Type.FieldSet);
        multiFields1$n.setDispClassField("multiFields1");
        multiFields1$n.setValueClassField("multiFields1");
        multiFields1$n.setAllowCreate(true).setAllowUpdate(true);

        // The field code itself is a dotted path into the related contact. Both allow flags are
        // false, so neither create nor update may set it; it still carries a Required rule.
        CgField contactEboCtcName = p.newField("contactEbo.ctcName", CgField.Type.Text);
        contactEboCtcName.setDispClassField("contactEbo.ctcName");
        contactEboCtcName.setValueClassField("contactEbo.ctcName");
        contactEboCtcName.setAllowCreate(false).setAllowUpdate(false);

        contactEboCtcName.addValidationRule(new Required());

        contactEboCtcName.realType(com.ralvovo.ama.data.Name.class);

        // actTime is kept as a Hidden Date. date4Disp and time4Disp carry the CalDate and Hhmm
        // values shown in the two groups, and none of the three has a rule.
        CgField actTime = p.newField("actTime", CgField.Type.Hidden);
        actTime.setDispClassField("actTime");
        actTime.setValueClassField("actTime");
        actTime.setAllowCreate(true).setAllowUpdate(true);

        actTime.realType(Date.class);

        CgField date4Disp = p.newField("date4Disp", CgField.Type.Y6dDate);
        date4Disp.setDispClassField("date4Disp");
        date4Disp.setValueClassField("date4Disp");
        date4Disp.setAllowCreate(true).setAllowUpdate(true);

        date4Disp.realType(com.ralvovo.ama.data.CalDate.class);

        CgField multiFields1$m = p.newField("multiFields1End", CgField.Type.FieldSet);
        multiFields1$m.setDispClassField("multiFields1End");
        multiFields1$m.setValueClassField("multiFields1End");
        multiFields1$m.setAllowCreate(true).setAllowUpdate(true);

        CgField multiFields2$n = p.newField("multiFields2", CgField.Type.FieldSet);
        multiFields2$n.setDispClassField("multiFields2");
        multiFields2$n.setValueClassField("multiFields2");
        multiFields2$n.setAllowCreate(true).setAllowUpdate(true);

        // actType is shown as Text but typed ActivityTypeEnum, is Required, and may not be
        // updated.
        CgField actType = p.newField("actType", CgField.Type.Text);
        actType.setDispClassField("actType");
        actType.setValueClassField("actType");
        actType.setAllowCreate(true).setAllowUpdate(false);

        actType.addValidationRule(new Required());

        actType.realType(com.cydador.crm.android.data.ActivityTypeEnum.class);

        CgField time4Disp = p.newField("time4Disp", CgField.Type.Hhmm);
        time4Disp.setDispClassField("time4Disp");
        time4Disp.setValueClassField("time4Disp");
        time4Disp.setAllowCreate(true).setAllowUpdate(true);

        time4Disp.realType(com.ralvovo.ama.data.Hhmm.class);

        CgField multiFields2$m = p.newField("multiFields2End", CgField.Type.FieldSet);
        multiFields2$m.setDispClassField("multiFields2End");
        multiFields2$m.setValueClassField("multiFields2End");
        multiFields2$m.setAllowCreate(true).setAllowUpdate(true);

        // view opens View502M3 in 502M.
        CgButton btn = p.newButton("view");
        btn.setNextPageId("View502M3");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_list502m2_label_view");
        // The same btn variable is reassigned. deleteBb is a batch button that names this list,
        // List502M2, as its next page.
        btn = p.newButton("deleteBb");
        btn.setNextPageId("List502M2");
        btn.setNextFunctionCode("502M");
        btn.setIsBatch(true);
        btn.setHasApi(true);
        btn.setLabelResId("crm_list502m2_label_deleteBb");
    }

    /**
     * Activity detail page with no FieldSet groups. Contact name, type, actTime, taskTime, state,
     * location and description come first, then appointment and task details, then four buttons.
     */
    protected void createView502M3(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.View, "View502M3");
        p.childPage(false);
        p.setEform(false);

        CgField contactEboCtcName1 = p.newField("contactEbo.ctcName", CgField.Type.Text);
        contactEboCtcName1.setDispClassField("contactEbo.ctcName");
        contactEboCtcName1.setValueClassField("contactEbo.ctcName");
        contactEboCtcName1.setAllowCreate(false).setAllowUpdate(false);

        contactEboCtcName1.addValidationRule(new Required());

        contactEboCtcName1.realType(com.ralvovo.ama.data.Name.class);

        CgField actType1 = p.newField("actType", CgField.Type.Text);
        actType1.setDispClassField("actType");
        actType1.setValueClassField("actType");
        actType1.setAllowCreate(true).setAllowUpdate(false);

        actType1.addValidationRule(new Required());

        actType1.realType(com.cydador.crm.android.data.ActivityTypeEnum.class);

        // actTime, taskTime and appointmentTime are Time fields typed as java.util.Date, the Date
        // imported at the top of the class.
        CgField actTime1 = p.newField("actTime", CgField.Type.Time);
        actTime1.setDispClassField("actTime");
        actTime1.setValueClassField("actTime");
        actTime1.setAllowCreate(true).setAllowUpdate(true);

        actTime1.realType(Date.class);

        CgField taskTime = p.newField("taskTime", CgField.Type.Time);
        taskTime.setDispClassField("taskTime");
        taskTime.setValueClassField("taskTime");
        taskTime.setAllowCreate(true).setAllowUpdate(true);

        taskTime.realType(Date.class);

        // actState is a Menu over ActivityStateEnum with no validation rules.
        CgField actState = p.newField("actState", CgField.Type.Menu);
        actState.setDispClassField("actState");
        actState.setValueClassField("actState");
        actState.setAllowCreate(true).setAllowUpdate(true);

        actState.realType(com.cydador.crm.android.data.ActivityStateEnum.class);

        CgField actLocation = p.newField("actLocation", CgField.Type.Text);
        actLocation.setDispClassField("actLocation");
        actLocation.setValueClassField("actLocation");
        actLocation.setAllowCreate(true).setAllowUpdate(true);

        actLocation.realType(java.lang.String.class);

        CgField description3 = p.newField("description", CgField.Type.TextArea);
        description3.setDispClassField("description");
        description3.setValueClassField("description");
        description3.setAllowCreate(true).setAllowUpdate(true);

        description3.realType(java.lang.String.class);

        // appointmentTime is the only one of the three time fields on this page with a Required
        // rule.
        CgField appointmentTime = p.newField("appointmentTime", CgField.Type.Time);
        appointmentTime.setDispClassField("appointmentTime");
        appointmentTime.setValueClassField("appointmentTime");
        appointmentTime.setAllowCreate(true).setAllowUpdate(true);

        appointmentTime.addValidationRule(new Required());

        appointmentTime.addValidationRule(new Required());
        appointmentTime.realType(Date.class);

        CgField appointmentDesc = p.newField("appointmentDesc", CgField.Type.TextArea);
        appointmentDesc.setDispClassField("appointmentDesc");
        appointmentDesc.setValueClassField("appointmentDesc");
        appointmentDesc.setAllowCreate(true).setAllowUpdate(true);

        appointmentDesc.realType(java.lang.String.class);

        CgField taskDesc = p.newField("taskDesc", CgField.Type.TextArea);
        taskDesc.setDispClassField("taskDesc");
        taskDesc.setValueClassField("taskDesc");
        taskDesc.setAllowCreate(true).setAllowUpdate(true);

        taskDesc.realType(java.lang.String.class);

        // completeTask and incompleteTask both carry an API flag and name View502M3 itself, so
        // either one stays on the detail page.
        CgButton btn = p.newButton("completeTask");
        btn.setNextPageId("View502M3");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_view502m3_label_completeTask");

        btn = p.newButton("incompleteTask");
        btn.setNextPageId("View502M3");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_view502m3_label_incompleteTask");

        // update opens Update502M4, and delete names List502M2.
        btn = p.newButton("update");
        btn.setNextPageId("Update502M4");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_view502m3_label_update");

        btn = p.newButton("delete");
        btn.setNextPageId("List502M2");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_view502m3_label_delete");
    }

    /**
     * Activity edit form. Unlike View502M3, it picks the contact by suggestion and uses
     * otherActTime and otherActDesc where the view shows actTime and description. contactUserOid
     * is carried as a hidden user field, and save names List502M2.
     */
    protected void createUpdate502M4(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Update, "Update502M4");
        p.childPage(false);
        p.setEform(false);
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        // ctcOid is Required on this form. The search pages give it no rules, only a real field
        // code and an operator.
        CgField ctcOid2 = p.newField("ctcOid", CgField.Type.Suggest);
        ctcOid2.setDispClassField("contactEbo.lastName");
        ctcOid2.setValueClassField("ctcOid");
        ctcOid2.setAllowCreate(true).setAllowUpdate(true);

        ctcOid2.addValidationRule(new Required());

        ctcOid2.addValidationRule(new Required());
        ctcOid2.realType(java.lang.Integer.class);

        // The contact name is carried as a Hidden, Required field that neither create nor update
        // may set.
        CgField contactEboCtcName3 = p.newField("contactEbo.ctcName", CgField.Type.Hidden);
        contactEboCtcName3.setDispClassField("contactEbo.ctcName");
        contactEboCtcName3.setValueClassField("contactEbo.ctcName");
        contactEboCtcName3.setAllowCreate(false).setAllowUpdate(false);

        contactEboCtcName3.addValidationRule(new Required());

        contactEboCtcName3.realType(com.ralvovo.ama.data.Name.class);

        // The activity type is a Required menu that may be set on create only.
        CgField mobileActType1 = p.newField("mobileActType", CgField.Type.Menu);
        mobileActType1.setDispClassField("mobileActType");
        mobileActType1.setValueClassField("mobileActType");
        mobileActType1.setAllowCreate(true).setAllowUpdate(false);

        mobileActType1.addValidationRule(new Required());

        mobileActType1.addValidationRule(new Required());
        mobileActType1.realType(com.cydador.crm.android.data.MobileActivityTypeEnum.class);

        // otherActTime, taskTime and appointmentTime are all Time fields typed Date with Required
        // rules on this form.
        CgField otherActTime = p.newField("otherActTime", CgField.Type.Time);
        otherActTime.setDispClassField("otherActTime");
        otherActTime.setValueClassField("otherActTime");
        otherActTime.setAllowCreate(true).setAllowUpdate(true);

        otherActTime.addValidationRule(new Required());

        otherActTime.addValidationRule(new Required());
        otherActTime.realType(Date.class);

        CgField taskTime1 = p.newField("taskTime", CgField.Type.Time);
        taskTime1.setDispClassField("taskTime");
        taskTime1.setValueClassField("taskTime");
        taskTime1.setAllowCreate(true).setAllowUpdate(true);

        taskTime1.addValidationRule(new Required());

        taskTime1.addValidationRule(new Required());
        taskTime1.realType(Date.class);

        // The state menu, location and the three description fields carry no rules.
        CgField actState1 = p.newField("actState", CgField.Type.Menu);
        actState1.setDispClassField("actState");
        actState1.setValueClassField("actState");
        actState1.setAllowCreate(true).setAllowUpdate(true);

        actState1.realType(com.cydador.crm.android.data.ActivityStateEnum.class);

        CgField actLocation1 = p.newField("actLocation", CgField.Type.Text);
        actLocation1.setDispClassField("actLocation");
        actLocation1.setValueClassField("actLocation");
        actLocation1.setAllowCreate(true).setAllowUpdate(true);

        actLocation1.realType(java.lang.String.class);

        CgField otherActDesc = p.newField("otherActDesc", CgField.Type.TextArea);
        otherActDesc.setDispClassField("otherActDesc");
        otherActDesc.setValueClassField("otherActDesc");
        otherActDesc.setAllowCreate(true).setAllowUpdate(true);

        otherActDesc.realType(java.lang.String.class);

        CgField appointmentTime1 = p.newField("appointmentTime", CgField.Type.Time);
        appointmentTime1.setDispClassField("appointmentTime");
        appointmentTime1.setValueClassField("appointmentTime");
        appointmentTime1.setAllowCreate(true).setAllowUpdate(true);

        appointmentTime1.addValidationRule(new Required());

        appointmentTime1.addValidationRule(new Required());
        appointmentTime1.realType(Date.class);

        CgField appointmentDesc1 = p.newField("appointmentDesc", CgField.Type.TextArea);
        appointmentDesc1.setDispClassField("appointmentDesc");
        appointmentDesc1.setValueClassField("appointmentDesc");
        appointmentDesc1.setAllowCreate(true).setAllowUpdate(true);

        appointmentDesc1.realType(java.lang.String.class);

        CgField taskDesc1 = p.newField("taskDesc", CgField.Type.TextArea);
        taskDesc1.setDispClassField("taskDesc");
        taskDesc1.setValueClassField("taskDesc");
        taskDesc1.setAllowCreate(true).setAllowUpdate(true);

        taskDesc1.realType(java.lang.String.class);

        // contactUserOid is Hidden and settable on both paths. It is checked only by the Integer
        // rule, has no Required rule, and is flagged as a user field.
        CgField contactUserOid = p.newField("contactUserOid", CgField.Type.Hidden);
        contactUserOid.setDispClassField("contactUserOid");
        contactUserOid.setValueClassField("contactUserOid");
        contactUserOid.setAllowCreate(true).setAllowUpdate(true);

        contactUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
        contactUserOid.realType(java.lang.Integer.class);

        contactUserOid.setUserField(true);

        // save names List502M2 in 502M, with label crm_update502m4_label_save.
        CgButton btn = p.newButton("save");
        btn.setNextPageId("List502M2");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_update502m4_label_save");
    }

    /**
     * Activity entry form in 502M with the same field list, types, flags and rules as Update502M4.
     * A change to one builder generally belongs in the other too.
     */
    protected void createCreate502M4(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Create, "Create502M4");
        p.childPage(false);
        p.setEform(false);
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        CgField ctcOid3 = p.newField("ctcOid", CgField.Type.Suggest);
        ctcOid3.setDispClassField("contactEbo.lastName");
        ctcOid3.setValueClassField("ctcOid");
        ctcOid3.setAllowCreate(true).setAllowUpdate(true);

        ctcOid3.addValidationRule(new Required());

        ctcOid3.addValidationRule(new Required());
        ctcOid3.realType(java.lang.Integer.class);

        CgField contactEboCtcName4 = p.newField("contactEbo.ctcName", CgField.Type.Hidden);
        contactEboCtcName4.setDispClassField("contactEbo.ctcName");
        contactEboCtcName4.setValueClassField("contactEbo.ctcName");
        contactEboCtcName4.setAllowCreate(false).setAllowUpdate(false);

        contactEboCtcName4.addValidationRule(new Required());

        contactEboCtcName4.realType(com.ralvovo.ama.data.Name.class);

        CgField mobileActType2 = p.newField("mobileActType", CgField.Type.Menu);
        mobileActType2.setDispClassField("mobileActType");
        mobileActType2.setValueClassField("mobileActType");
        mobileActType2.setAllowCreate(true).setAllowUpdate(false);

        mobileActType2.addValidationRule(new Required());

        mobileActType2.addValidationRule(new Required());
        mobileActType2.realType(com.cydador.crm.android.data.MobileActivityTypeEnum.class);

        CgField otherActTime1 = p.newField("otherActTime", CgField.Type.Time);
        otherActTime1.setDispClassField("otherActTime");
        otherActTime1.setValueClassField("otherActTime");
        otherActTime1.setAllowCreate(true).setAllowUpdate(true);

        otherActTime1.addValidationRule(new Required());

        otherActTime1.addValidationRule(new Required());
        otherActTime1.realType(Date.class);

        CgField taskTime2 = p.newField("taskTime", CgField.Type.Time);
        taskTime2.setDispClassField("taskTime");
        taskTime2.setValueClassField("taskTime");
        taskTime2.setAllowCreate(true).setAllowUpdate(true);

        taskTime2.addValidationRule(new Required());

        taskTime2.addValidationRule(new Required());
        taskTime2.realType(Date.class);

        CgField actState2 = p.newField("actState", CgField.Type.Menu);
        actState2.setDispClassField("actState");
        actState2.setValueClassField("actState");
        actState2.setAllowCreate(true).setAllowUpdate(true);

        actState2.realType(com.cydador.crm.android.data.ActivityStateEnum.class);

        CgField actLocation2 = p.newField("actLocation", CgField.Type.Text);
        actLocation2.setDispClassField("actLocation");
        actLocation2.setValueClassField("actLocation");
        actLocation2.setAllowCreate(true).setAllowUpdate(true);

        actLocation2.realType(java.lang.String.class);

        CgField otherActDesc1 = p.newField("otherActDesc", CgField.Type.TextArea);
        otherActDesc1.setDispClassField("otherActDesc");
        otherActDesc1.setValueClassField("otherActDesc");
        otherActDesc1.setAllowCreate(true).setAllowUpdate(true);

        otherActDesc1.realType(java.lang.String.class);

        CgField appointmentTime2 = p.newField("appointmentTime", CgField.Type.Time);
        appointmentTime2.setDispClassField("appointmentTime");
        appointmentTime2.setValueClassField("appointmentTime");
        appointmentTime2.setAllowCreate(true).setAllowUpdate(true);

        appointmentTime2.addValidationRule(new Required());

        appointmentTime2.addValidationRule(new Required());
        appointmentTime2.realType(Date.class);

        CgField appointmentDesc2 = p.newField("appointmentDesc", CgField.Type.TextArea);
        appointmentDesc2.setDispClassField("appointmentDesc");
        appointmentDesc2.setValueClassField("appointmentDesc");
        appointmentDesc2.setAllowCreate(true).setAllowUpdate(true);

        appointmentDesc2.realType(java.lang.String.class);

        CgField taskDesc2 = p.newField("taskDesc", CgField.Type.TextArea);
        taskDesc2.setDispClassField("taskDesc");
        taskDesc2.setValueClassField("taskDesc");
        taskDesc2.setAllowCreate(true).setAllowUpdate(true);

        taskDesc2.realType(java.lang.String.class);

        CgField contactUserOid1 = p.newField("contactUserOid", CgField.Type.Hidden);
        contactUserOid1.setDispClassField("contactUserOid");
        contactUserOid1.setValueClassField("contactUserOid");
        contactUserOid1.setAllowCreate(true).setAllowUpdate(true);

        contactUserOid1.addValidationRule(new com.belvalia.codegen.validation.Integer());
        contactUserOid1.realType(java.lang.Integer.class);

        contactUserOid1.setUserField(true);

        // save names List502M2. Query504M1's create button also leads to this form.
        CgButton btn = p.newButton("save");
        btn.setNextPageId("List502M2");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_create502m4_label_save");
    }

    /**
     * Search page for upcoming activities, built field for field like Query502M1 but wired to
     * 503M. query opens List503M2, and create opens Create503M4.
     */
    protected void createQuery503M1(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Query, "Query503M1");
        p.childPage(false);

        CgField actTimeRange1 = p.newField("actTimeRange", CgField.Type.TimeRg);
        actTimeRange1.setDispClassField("actTimeRange");
        actTimeRange1.setValueClassField("actTimeRange");
        actTimeRange1.setAllowCreate(true).setAllowUpdate(true);

        // Uses the same real field codes and operators as Query502M1, including ctcOidEq, the
        // query field that View501M3's viewUpcomingAct button sends.
        actTimeRange1.setRealFieldCode("actTimeRangeRg");
        actTimeRange1.queryOper(QueryOperEnum.Range);
        actTimeRange1.realType(com.ralvovo.ama.data.DateRg.class);

        CgField ctcOid1 = p.newField("ctcOid", CgField.Type.Suggest);
        ctcOid1.setDispClassField("contactEbo.lastName");
        ctcOid1.setValueClassField("ctcOid");
        ctcOid1.setAllowCreate(true).setAllowUpdate(true);

        ctcOid1.setRealFieldCode("ctcOidEq");
        ctcOid1.queryOper(QueryOperEnum.Equal);
        ctcOid1.realType(java.lang.Integer.class);

        CgField mobileActType1 = p.newField("mobileActType", CgField.Type.Menu);
        mobileActType1.setDispClassField("mobileActType");
        mobileActType1.setValueClassField("mobileActType");
        mobileActType1.setAllowCreate(true).setAllowUpdate(false);

        mobileActType1.setRealFieldCode("mobileActTypeEq");
        mobileActType1.queryOper(QueryOperEnum.Equal);
        mobileActType1.realType(com.cydador.crm.android.data.MobileActivityTypeEnum.class);

        CgButton btn = p.newButton("query");
        btn.setNextPageId("List503M2");
        btn.setNextFunctionCode("503M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_query503m1_label_query");

        btn = p.newButton("create");
        btn.setNextPageId("Create503M4");
        btn.setNextFunctionCode("503M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_query503m1_label_create");
    }

    /**
     * Upcoming-activity list with the same groups, columns and rules as List502M2. Its only button
     * is view, which opens View503M3.
     */
    protected void createList503M2(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List503M2");
        p.childPage(false);

        CgField multiFields1$n = p.newField("multiFields1", CgField.Type.FieldSet);
        multiFields1$n.setDispClassField("multiFields1");
        multiFields1$n.setValueClassField("multiFields1");
        multiFields1$n.setAllowCreate(true).setAllowUpdate(true);

        CgField contactEboCtcName2 = p.newField("contactEbo.ctcName", CgField.Type.Text);
        contactEboCtcName2.setDispClassField("contactEbo.ctcName");
        contactEboCtcName2.setValueClassField("contactEbo.ctcName");
        contactEboCtcName2.setAllowCreate(false).setAllowUpdate(false);

        contactEboCtcName2.addValidationRule(new Required());

        contactEboCtcName2.realType(com.ralvovo.ama.data.Name.class);

        // A hidden actTime held in a local named actTime4Key; only the field code actTime reaches
        // the page.
        CgField actTime4Key = p.newField("actTime", CgField.Type.Hidden);
        actTime4Key.setDispClassField("actTime");
        actTime4Key.setValueClassField("actTime");
        actTime4Key.setAllowCreate(true).setAllowUpdate(true);

        actTime4Key.realType(Date.class);

        CgField date4Disp2 = p.newField("date4Disp", CgField.Type.Y6dDate);
        date4Disp2.setDispClassField("date4Disp");
        date4Disp2.setValueClassField("date4Disp");
        date4Disp2.setAllowCreate(true).setAllowUpdate(true);

        date4Disp2.realType(com.ralvovo.ama.data.CalDate.class);

        CgField multiFields1$m = p.newField("multiFields1End", CgField.Type.FieldSet);
        multiFields1$m.setDispClassField("multiFields1End");
        multiFields1$m.setValueClassField("multiFields1End");
        multiFields1$m.setAllowCreate(true).setAllowUpdate(true);

        CgField multiFields2$n = p.newField("multiFields2", CgField.Type.FieldSet);
        multiFields2$n.setDispClassField("multiFields2");
        multiFields2$n.setValueClassField("multiFields2");
        multiFields2$n.setAllowCreate(true).setAllowUpdate(true);

        CgField actType2 = p.newField("actType", CgField.Type.Text);
        actType2.setDispClassField("actType");
        actType2.setValueClassField("actType");
        actType2.setAllowCreate(true).setAllowUpdate(false);

        actType2.addValidationRule(new Required());

        actType2.realType(com.cydador.crm.android.data.ActivityTypeEnum.class);

        CgField time4Disp1 = p.newField("time4Disp", CgField.Type.Hhmm);
        time4Disp1.setDispClassField("time4Disp");
        time4Disp1.setValueClassField("time4Disp");
        time4Disp1.setAllowCreate(true).setAllowUpdate(true);

        time4Disp1.realType(com.ralvovo.ama.data.Hhmm.class);

        CgField multiFields2$m = p.newField("multiFields2End", CgField.Type.FieldSet);
        multiFields2$m.setDispClassField("multiFields2End");
        multiFields2$m.setValueClassField("multiFields2End");
        multiFields2$m.setAllowCreate(true).setAllowUpdate(true);

        CgButton btn = p.newButton("view");
        btn.setNextPageId("View503M3");
        btn.setNextFunctionCode("503M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_list503m2_label_view");
    }

    /**
     * Detail page for 503M with the same fields, types, flags and rules as View502M3.
     */
    protected void createView503M3(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.View, "View503M3");
        p.childPage(false);
        p.setEform(false);

        CgField contactEboCtcName5 = p.newField("contactEbo.ctcName", CgField.Type.Text);
        contactEboCtcName5.setDispClassField("contactEbo.ctcName");
        contactEboCtcName5.setValueClassField("contactEbo.ctcName");
        contactEboCtcName5.setAllowCreate(false).setAllowUpdate(false);

        contactEboCtcName5.addValidationRule(new Required());

        contactEboCtcName5.realType(com.ralvovo.ama.data.Name.class);

        CgField actType3 = p.newField("actType", CgField.Type.Text);
        actType3.setDispClassField("actType");
        actType3.setValueClassField("actType");
        actType3.setAllowCreate(true).setAllowUpdate(false);

        actType3.addValidationRule(new Required());

        actType3.realType(com.cydador.crm.android.data.ActivityTypeEnum.class);

        CgField actTime3 = p.newField("actTime", CgField.Type.Time);
        actTime3.setDispClassField("actTime");
        actTime3.setValueClassField("actTime");
        actTime3.setAllowCreate(true).setAllowUpdate(true);

        actTime3.realType(Date.class);

        CgField taskTime3 = p.newField("taskTime", CgField.Type.Time);
        taskTime3.setDispClassField("taskTime");
        taskTime3.setValueClassField("taskTime");
        taskTime3.setAllowCreate(true).setAllowUpdate(true);

        taskTime3.realType(Date.class);

        CgField actState3 = p.newField("actState", CgField.Type.Menu);
        actState3.setDispClassField("actState");
        actState3.setValueClassField("actState");
        actState3.setAllowCreate(true).setAllowUpdate(true);

        actState3.realType(com.cydador.crm.android.data.ActivityStateEnum.class);

        CgField actLocation3 = p.newField("actLocation", CgField.Type.Text);
        actLocation3.setDispClassField("actLocation");
        actLocation3.setValueClassField("actLocation");
        actLocation3.setAllowCreate(true).setAllowUpdate(true);

        actLocation3.realType(java.lang.String.class);

        CgField description4 = p.newField("description", CgField.Type.TextArea);
        description4.setDispClassField("description");
        description4.setValueClassField("description");
        description4.setAllowCreate(true).setAllowUpdate(true);

        description4.realType(java.lang.String.class);

        CgField appointmentTime3 = p.newField("appointmentTime", CgField.Type.Time);
        appointmentTime3.setDispClassField("appointmentTime");
        appointmentTime3.setValueClassField("appointmentTime");
        appointmentTime3.setAllowCreate(true).setAllowUpdate(true);

        appointmentTime3.addValidationRule(new Required());

        appointmentTime3.addValidationRule(new Required());
        appointmentTime3.realType(Date.class);

        CgField appointmentDesc3 = p.newField("appointmentDesc", CgField.Type.TextArea);
        appointmentDesc3.setDispClassField("appointmentDesc");
        appointmentDesc3.setValueClassField("appointmentDesc");
        appointmentDesc3.setAllowCreate(true).setAllowUpdate(true);

        appointmentDesc3.realType(java.lang.String.class);

        CgField taskDesc3 = p.newField("taskDesc", CgField.Type.TextArea);
        taskDesc3.setDispClassField("taskDesc");
        taskDesc3.setValueClassField("taskDesc");
        taskDesc3.setAllowCreate(true).setAllowUpdate(true);

        taskDesc3.realType(java.lang.String.class);

        // completeTask and incompleteTask name View503M3 itself; update opens Update503M4, and
        // delete names List503M2.
        CgButton btn = p.newButton("completeTask");
        btn.setNextPageId("View503M3");
        btn.setNextFunctionCode("503M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_view503m3_label_completeTask");

        btn = p.newButton("incompleteTask");
        btn.setNextPageId("View503M3");
        btn.setNextFunctionCode("503M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_view503m3_label_incompleteTask");

        btn = p.newButton("update");
        btn.setNextPageId("Update503M4");
        btn.setNextFunctionCode("503M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_view503m3_label_update");

        btn = p.newButton("delete");
        btn.setNextPageId("List503M2");
        btn.setNextFunctionCode("503M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_view503m3_label_delete");
    }

    /**
     * Edit form for 503M. Its contact, type, time, state, location and description fields match
     * Update502M4 in types and rules, and save names List503M2.
     */
    protected void createUpdate503M4(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Update, "Update503M4");
        p.childPage(false);
        p.setEform(false);
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        CgField ctcOid4 = p.newField("ctcOid", CgField.Type.Suggest);
        ctcOid4.setDispClassField("contactEbo.lastName");
        ctcOid4.setValueClassField("ctcOid");
        ctcOid4.setAllowCreate(true).setAllowUpdate(true);

        ctcOid4.addValidationRule(new Required());

        ctcOid4.addValidationRule(new Required());
        ctcOid4.realType(java.lang.Integer.class);

        CgField contactEboCtcName6 = p.newField("contactEbo.ctcName", CgField.Type.Hidden);
        contactEboCtcName6.setDispClassField("contactEbo.ctcName");
        contactEboCtcName6.setValueClassField("contactEbo.ctcName");
        contactEboCtcName6.setAllowCreate(false).setAllowUpdate(false);

        contactEboCtcName6.addValidationRule(new Required());

        contactEboCtcName6.realType(com.ralvovo.ama.data.Name.class);

        CgField mobileActType3 = p.newField("mobileActType", CgField.Type.Menu);
        mobileActType3.setDispClassField("mobileActType");
        mobileActType3.setValueClassField("mobileActType");
        mobileActType3.setAllowCreate(true).setAllowUpdate(false);

        mobileActType3.addValidationRule(new Required());

        mobileActType3.addValidationRule(new Required());
        mobileActType3.realType(com.cydador.crm.android.data.MobileActivityTypeEnum.class);

        CgField otherActTime3 = p.newField("otherActTime", CgField.Type.Time);
        otherActTime3.setDispClassField("otherActTime");
        otherActTime3.setValueClassField("otherActTime");
        otherActTime3.setAllowCreate(true).setAllowUpdate(true);

        otherActTime3.addValidationRule(new Required());

        otherActTime3.addValidationRule(new Required());
        otherActTime3.realType(Date.class);

        CgField taskTime4 = p.newField("taskTime", CgField.Type.Time);
        taskTime4.setDispClassField("taskTime");
        taskTime4.setValueClassField("taskTime");
        taskTime4.setAllowCreate(true).setAllowUpdate(true);

        taskTime4.addValidationRule(new Required());

        taskTime4.addValidationRule(new Required());
        taskTime4.realType(Date.class);

        CgField actState4 = p.newField("actState", CgField.Type.Menu);
        actState4.setDispClassField("actState");
        actState4.setValueClassField("actState");
        actState4.setAllowCreate(true).setAllowUpdate(true);

        actState4.realType(com.cydador.crm.android.data.ActivityStateEnum.class);

        CgField actLocation4 = p.newField("actLocation", CgField.Type.Text);
        actLocation4.setDispClassField("actLocation");
        actLocation4.setValueClassField("actLocation");
        actLocation4.setAllowCreate(true).setAllowUpdate(true);

        actLocation4.realType(java.lang.String.class);

        CgField otherActDesc2 = p.newField("otherActDesc", CgField.Type.TextArea);
        otherActDesc2.setDispClassField("otherActDesc");
        otherActDesc2.setValueClassField("otherActDesc");
        otherActDesc2.setAllowCreate(true).setAllowUpdate(true);

        otherActDesc2.realType(java.lang.String.class);

        CgField appointmentTime4 = p.newField("appointmentTime", CgField.Type.Time);
        appointmentTime4.setDispClassField("appointmentTime");
        appointmentTime4.setValueClassField("appointmentTime");
        appointmentTime4.setAllowCreate(true).setAllowUpdate(true);

        appointmentTime4.addValidationRule(new Required());

        appointmentTime4.addValidationRule(new Required());
        appointmentTime4.realType(Date.class);

        CgField appointmentDesc4 = p.newField("appointmentDesc", CgField.Type.TextArea);
        appointmentDesc4.setDispClassField("appointmentDesc");
        appointmentDesc4.setValueClassField("appointmentDesc");
        appointmentDesc4.setAllowCreate(true).setAllowUpdate(true);

        appointmentDesc4.realType(java.lang.String.class);

        CgField taskDesc4 = p.newField("taskDesc", CgField.Type.TextArea);
        taskDesc4.setDispClassField("taskDesc");
        taskDesc4.setValueClassField("taskDesc");
        taskDesc4.setAllowCreate(true).setAllowUpdate(true);

        taskDesc4.realType(java.lang.String.class);

        CgButton btn = p.newButton("save");
        btn.setNextPageId("List503M2");
        btn.setNextFunctionCode("503M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_update503m4_label_save");
    }

    /**
     * Entry form for 503M with the same fields as Update503M4. View501M3's addMobileAct button
     * also opens it.
     */
    protected void createCreate503M4(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Create, "Create503M4");
        p.childPage(false);
        p.setEform(false);
        p.setSupportSaveType("NotSupport");
        p.setSupportAssignType("NotSupport");

        CgField ctcOid5 = p.newField("ctcOid", CgField.Type.Suggest);
        ctcOid5.setDispClassField("contactEbo.lastName");
        ctcOid5.setValueClassField("ctcOid");
        ctcOid5.setAllowCreate(true).setAllowUpdate(true);

        ctcOid5.addValidationRule(new Required());

        ctcOid5.addValidationRule(new Required());
        ctcOid5.realType(java.lang.Integer.class);

        CgField contactEboCtcName7 = p.newField("contactEbo.ctcName", CgField.Type.Hidden);
        contactEboCtcName7.setDispClassField("contactEbo.ctcName");
        contactEboCtcName7.setValueClassField("contactEbo.ctcName");
        contactEboCtcName7.setAllowCreate(false).setAllowUpdate(false);

        contactEboCtcName7.addValidationRule(new Required());

        contactEboCtcName7.realType(com.ralvovo.ama.data.Name.class);

        CgField mobileActType5 = p.newField("mobileActType", CgField.Type.Menu);
        mobileActType5.setDispClassField("mobileActType");
        mobileActType5.setValueClassField("mobileActType");
        mobileActType5.setAllowCreate(true).setAllowUpdate(false);

        mobileActType5.addValidationRule(new Required());

        mobileActType5.addValidationRule(new Required());
        mobileActType5.realType(com.cydador.crm.android.data.MobileActivityTypeEnum.class);

        CgField otherActTime5 = p.newField("otherActTime", CgField.Type.Time);
        otherActTime5.setDispClassField("otherActTime");
        otherActTime5.setValueClassField("otherActTime");
        otherActTime5.setAllowCreate(true).setAllowUpdate(true);

        otherActTime5.addValidationRule(new Required());

        otherActTime5.addValidationRule(new Required());
        otherActTime5.realType(Date.class);

        CgField taskTime5 = p.newField("taskTime", CgField.Type.Time);
        taskTime5.setDispClassField("taskTime");
        taskTime5.setValueClassField("taskTime");
        taskTime5.setAllowCreate(true).setAllowUpdate(true);

        taskTime5.addValidationRule(new Required());

        taskTime5.addValidationRule(new Required());
        taskTime5.realType(Date.class);

        CgField actState5 = p.newField("actState", CgField.Type.Menu);
        actState5.setDispClassField("actState");
        actState5.setValueClassField("actState");
        actState5.setAllowCreate(true).setAllowUpdate(true);

        actState5.realType(com.cydador.crm.android.data.ActivityStateEnum.class);

        CgField actLocation5 = p.newField("actLocation", CgField.Type.Text);
        actLocation5.setDispClassField("actLocation");
        actLocation5.setValueClassField("actLocation");
        actLocation5.setAllowCreate(true).setAllowUpdate(true);

        actLocation5.realType(java.lang.String.class);

        CgField otherActDesc3 = p.newField("otherActDesc", CgField.Type.TextArea);
        otherActDesc3.setDispClassField("otherActDesc");
        otherActDesc3.setValueClassField("otherActDesc");
        otherActDesc3.setAllowCreate(true).setAllowUpdate(true);

        otherActDesc3.realType(java.lang.String.class);

        CgField appointmentTime5 = p.newField("appointmentTime", CgField.Type.Time);
        appointmentTime5.setDispClassField("appointmentTime");
        appointmentTime5.setValueClassField("appointmentTime");
        appointmentTime5.setAllowCreate(true).setAllowUpdate(true);

        appointmentTime5.addValidationRule(new Required());

        appointmentTime5.addValidationRule(new Required());
        appointmentTime5.realType(Date.class);

        CgField appointmentDesc5 = p.newField("appointmentDesc", CgField.Type.TextArea);
        appointmentDesc5.setDispClassField("appointmentDesc");
        appointmentDesc5.setValueClassField("appointmentDesc");
        appointmentDesc5.setAllowCreate(true).setAllowUpdate(true);

        appointmentDesc5.realType(java.lang.String.class);

        CgField taskDesc5 = p.newField("taskDesc", CgField.Type.TextArea);
        taskDesc5.setDispClassField("taskDesc");
        taskDesc5.setValueClassField("taskDesc");
        taskDesc5.setAllowCreate(true).setAllowUpdate(true);

        taskDesc5.realType(java.lang.String.class);

        // save names List503M2 in 503M, with label crm_create503m4_label_save.
        CgButton btn = p.newButton("save");
        btn.setNextPageId("List503M2");
        btn.setNextFunctionCode("503M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_create503m4_label_save");
    }

    /**
     * Search page for 504M. Unlike the 502M and 503M searches, it filters on actType, an
     * ActivityTypeEnum sent as actTypeEq. Its ctcOid suggestion uses ctcOid as both display and
     * value path.
     */
    protected void createQuery504M1(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.Query, "Query504M1");
        p.childPage(false);

        CgField actTimeRange2 = p.newField("actTimeRange", CgField.Type.TimeRg);
        actTimeRange2.setDispClassField("actTimeRange");
        actTimeRange2.setValueClassField("actTimeRange");
        actTimeRange2.setAllowCreate(true).setAllowUpdate(true);

        // actTimeRange and ctcOid keep the same real field codes and operators as Query502M1.
        actTimeRange2.setRealFieldCode("actTimeRangeRg");
        actTimeRange2.queryOper(QueryOperEnum.Range);
        actTimeRange2.realType(com.ralvovo.ama.data.DateRg.class);

        CgField ctcOid6 = p.newField("ctcOid", CgField.Type.Suggest);
        ctcOid6.setDispClassField("ctcOid");
        ctcOid6.setValueClassField("ctcOid");
        ctcOid6.setAllowCreate(true).setAllowUpdate(true);

        ctcOid6.setRealFieldCode("ctcOidEq");
        ctcOid6.queryOper(QueryOperEnum.Equal);
        ctcOid6.realType(java.lang.Integer.class);

        CgField actType4 = p.newField("actType", CgField.Type.Menu);
        actType4.setDispClassField("actType");
        actType4.setValueClassField("actType");
        actType4.setAllowCreate(true).setAllowUpdate(false);

        actType4.setRealFieldCode("actTypeEq");
        actType4.queryOper(QueryOperEnum.Equal);
        actType4.realType(com.cydador.crm.android.data.ActivityTypeEnum.class);

        // query stays in 504M and opens List504M2.
        CgButton btn = p.newButton("query");
        btn.setNextPageId("List504M2");
        btn.setNextFunctionCode("504M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_query504m1_label_query");

        // create leaves 504M and opens Create502M4 in function 502M.
        btn = p.newButton("create");
        btn.setNextPageId("Create502M4");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_query504m1_label_create");
    }

    /**
     * Result list for 504M. The contact name and date form one group, and the activity type and
     * time form another. view opens View502M3 in 502M, while batch deleteBb names List504M2 in
     * 504M.
     */
    protected void createList504M2(CgFunction f) {
        CgPage p = f.newPage(CgPage.Type.List, "List504M2");
        p.childPage(false);

        CgField multiFields1$n = p.newField("multiFields1", CgField.Type.FieldSet);
        multiFields1$n.setDispClassField("multiFields1");
        multiFields1$n.setValueClassField("multiFields1");
        multiFields1$n.setAllowCreate(true).setAllowUpdate(true);

        CgField contactEboCtcName8 = p.newField("contactEbo.ctcName", CgField.Type.Text);
        contactEboCtcName8.setDispClassField("contactEbo.ctcName");
        contactEboCtcName8.setValueClassField("contactEbo.ctcName");
        contactEboCtcName8.setAllowCreate(false).setAllowUpdate(false);

        contactEboCtcName8.addValidationRule(new Required());

        contactEboCtcName8.realType(com.ralvovo.ama.data.Name.class);

        // date4Disp is a Y6dDate typed CalDate, and time4Disp below is an Hhmm; neither has a
        // rule.
        CgField date4Disp3 = p.newField("date4Disp", CgField.Type.Y6dDate);
        date4Disp3.setDispClassField("date4Disp");
        date4Disp3.setValueClassField("date4Disp");
        date4Disp3.setAllowCreate(true).setAllowUpdate(true);

        date4Disp3.realType(com.ralvovo.ama.data.CalDate.class);

        CgField multiFields1$m = p.newField("multiFields1End", CgField.Type.FieldSet);
        multiFields1$m.setDispClassField("multiFields1End");
        multiFields1$m.setValueClassField("multiFields1End");
        multiFields1$m.setAllowCreate(true).setAllowUpdate(true);

        CgField multiFields2$n = p.newField("multiFields2", CgField.Type.FieldSet);
        multiFields2$n.setDispClassField("multiFields2");
        multiFields2$n.setValueClassField("multiFields2");
        multiFields2$n.setAllowCreate(true).setAllowUpdate(true);

        CgField actType5 = p.newField("actType", CgField.Type.Text);
        actType5.setDispClassField("actType");
        actType5.setValueClassField("actType");
        actType5.setAllowCreate(true).setAllowUpdate(false);

        actType5.addValidationRule(new Required());

        actType5.realType(com.cydador.crm.android.data.ActivityTypeEnum.class);

        CgField time4Disp2 = p.newField("time4Disp", CgField.Type.Hhmm);
        time4Disp2.setDispClassField("time4Disp");
        time4Disp2.setValueClassField("time4Disp");
        time4Disp2.setAllowCreate(true).setAllowUpdate(true);

        time4Disp2.realType(com.ralvovo.ama.data.Hhmm.class);

        CgField multiFields2$m = p.newField("multiFields2End", CgField.Type.FieldSet);
        multiFields2$m.setDispClassField("multiFields2End");
        multiFields2$m.setValueClassField("multiFields2End");
        multiFields2$m.setAllowCreate(true).setAllowUpdate(true);

        CgButton btn = p.newButton("view");
        btn.setNextPageId("View502M3");
        btn.setNextFunctionCode("502M");
        btn.setHasApi(true);
        btn.setLabelResId("crm_list504m2_label_view");
        // deleteBb reuses btn and, unlike view, stays in function 504M.
        btn = p.newButton("deleteBb");
        btn.setNextPageId("List504M2");
        btn.setNextFunctionCode("504M");
        btn.setIsBatch(true);
        btn.setHasApi(true);
        btn.setLabelResId("crm_list504m2_label_deleteBb");
    }
}
