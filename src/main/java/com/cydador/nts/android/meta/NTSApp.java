/*
 * Declares a metadata model for the app identified as "nts": one function, "550M", built from five
 * pages (query, list, view, create and update), each holding typed fields and navigation buttons.
 * The whole model is built during construction. The constructor passes "nts" to CgApp and calls
 * create550M, which creates the function and hands it to each page builder in turn. Each field
 * gets a display path and a value path, create and update flags, optional validation rules and a
 * real Java type. Buttons link pages by page id and function code. Query leads to the list or to
 * create; list and view lead on to view, update or delete; and save returns to the list.
 */
package com.cydador.nts.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.cydador.nts.android.data.PostTypeEnum;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

import org.codehaus.jackson.type.TypeReference;

public class NTSApp extends CgApp {

    public NTSApp() {
        // The id "nts" is also the prefix of every button label resource id in this class, for
        // example "nts_query550m1_label_query", so renaming it means renaming those resource ids
        // too.
        super("nts");

        // create550M runs inside the constructor, so the full model exists once construction
        // returns. Because the builders are protected and overridable, a subclass override runs
        // before that subclass's own constructor body.
        create550M();
    }

    protected void create550M() {

        // Every button in this class names "550M" as its next function code, so all navigation
        // stays within this one function. Renaming the code here means updating each
        // setNextFunctionCode call to match.
        CgFunction function = newFunction("550M");

        // Buttons refer to pages only by string ids ("List550M2", "View550M3", "Create550M4",
        // "Update550M4"). Each of those strings must match the id passed to newPage in the builder
        // called here.
        createQuery550M1(function);

        createList550M2(function);

        createView550M3(function);

        createCreate550M4(function);

        // The update page reuses the "550M4" suffix of the create page. Its id differs from
        // "Create550M4" only by its prefix, so both full strings must be kept distinct.
        createUpdate550M4(function);
    }

    /**
     * Builds the search form. Both fields carry a real field code and a query operator, which the
     * list and view pages never set.
     */
    protected void createQuery550M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Query, "Query550M1");
        page.childPage(false);
        CgField createUserOid = page.newField("createUserOid", CgField.Type.MemberSuggest);
        // The display path runs through createUserMemberEbo to a nickname, while the value path
        // stays on the integer createUserOid. The field therefore shows one property and holds
        // another; the list and view pages repeat this pairing.
        createUserOid.setDispClassField("createUserMemberEbo.dispUserNickname");
        createUserOid.setValueClassField("createUserOid");
        createUserOid.setAllowCreate(false).setAllowUpdate(false);
        // The real field code adds an operator suffix to the field name. Here "Eq" pairs with
        // QueryOperEnum.Equal two lines below, and content uses "Ct" with QueryOperEnum.Contain. A
        // changed operator should get a matching suffix.
        createUserOid.setRealFieldCode("createUserOidEq");
        // The validation Integer is written fully qualified because the simple name Integer
        // resolves to java.lang.Integer, which this class also uses for realType.
        createUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
        createUserOid.queryOper(QueryOperEnum.Equal);
        // Unlike the list and view pages, there is no Required rule here, so the user filter may
        // be left empty.
        createUserOid.realType(java.lang.Integer.class);
        createUserOid.setUserField(true);

        // On this page content is a single-line Text search input matched with Contain. Every
        // other page declares content as a TextArea without an operator.
        CgField content = page.newField("content", CgField.Type.Text);
        content.setDispClassField("content");
        content.setValueClassField("content");
        content.setAllowCreate(true).setAllowUpdate(true);
        content.setRealFieldCode("contentCt");
        content.queryOper(QueryOperEnum.Contain);
        content.realType(java.lang.String.class);

        // Leads to the list page of the same function. Its label id follows the pattern app id,
        // page id in lower case, "label", button name.
        CgButton query = page.newButton("query");
        query.setNextPageId("List550M2");
        query.setNextFunctionCode("550M");
        query.setHasApi(true);
        query.setLabelResId("nts_query550m1_label_query");

        // Opens the create page directly from the search form, bypassing the list.
        CgButton create = page.newButton("create");
        create.setNextPageId("Create550M4");
        create.setNextFunctionCode("550M");
        create.setHasApi(true);
        create.setLabelResId("nts_query550m1_label_create");

    }

    /**
     * Builds the result list. Each row carries author, timestamps, text, counters, flags and
     * hidden record keys, plus buttons to open, edit or delete a row.
     */
    protected void createList550M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List550M2");
        page.childPage(false);

        // Displayed as Text but typed java.util.Date. Required yet neither creatable nor
        // updatable, so its value must arrive with the record rather than from user input.
        CgField createTime = page.newField("createTime", CgField.Type.Text);
        createTime.setDispClassField("createTime");
        createTime.setValueClassField("createTime");
        createTime.setAllowCreate(false).setAllowUpdate(false);
        createTime.addValidationRule(new Required());
        createTime.realType(java.util.Date.class);
        CgField createUserOid = page.newField("createUserOid", CgField.Type.MemberSuggest);
        createUserOid.setDispClassField("createUserMemberEbo.dispUserNickname");
        createUserOid.setValueClassField("createUserOid");
        createUserOid.setAllowCreate(false).setAllowUpdate(false);
        // Unlike the same field on the query page, the list adds Required, so every row is
        // expected to have an author.
        createUserOid.addValidationRule(new Required());
        createUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
        createUserOid.realType(java.lang.Integer.class);
        createUserOid.setUserField(true);
        // Subject and content carry no validation rules, unlike the counter fields that follow.
        CgField subject = page.newField("subject", CgField.Type.TextArea);
        subject.setDispClassField("subject");
        subject.setValueClassField("subject");
        subject.setAllowCreate(true).setAllowUpdate(true);
        subject.realType(java.lang.String.class);
        CgField content = page.newField("content", CgField.Type.TextArea);
        content.setDispClassField("content");
        content.setValueClassField("content");
        content.setAllowCreate(true).setAllowUpdate(true);
        content.realType(java.lang.String.class);
        // Each counter here (likeCnt, commentCnt, readCnt, memberCnt) follows the same pattern:
        // Required plus the Integer rule, with real type java.lang.Integer, and both create and
        // update allowed.
        CgField likeCnt = page.newField("likeCnt", CgField.Type.Text);
        likeCnt.setDispClassField("likeCnt");
        likeCnt.setValueClassField("likeCnt");
        likeCnt.setAllowCreate(true).setAllowUpdate(true);
        likeCnt.addValidationRule(new Required());
        likeCnt.addValidationRule(new com.belvalia.codegen.validation.Integer());
        likeCnt.realType(java.lang.Integer.class);
        CgField commentCnt = page.newField("commentCnt", CgField.Type.Text);
        commentCnt.setDispClassField("commentCnt");
        commentCnt.setValueClassField("commentCnt");
        commentCnt.setAllowCreate(true).setAllowUpdate(true);
        commentCnt.addValidationRule(new Required());
        commentCnt.addValidationRule(new com.belvalia.codegen.validation.Integer());
        commentCnt.realType(java.lang.Integer.class);
        CgField readCnt = page.newField("readCnt", CgField.Type.Text);
        readCnt.setDispClassField("readCnt");
        readCnt.setValueClassField("readCnt");
        readCnt.setAllowCreate(true).setAllowUpdate(true);
        readCnt.addValidationRule(new Required());
        readCnt.addValidationRule(new com.belvalia.codegen.validation.Integer());
        readCnt.realType(java.lang.Integer.class);
        // A Text field whose real type is Boolean. It is Required but, unlike the counters,
        // carries no Integer rule.
        CgField isRead = page.newField("isRead", CgField.Type.Text);
        isRead.setDispClassField("isRead");
        isRead.setValueClassField("isRead");
        isRead.setAllowCreate(true).setAllowUpdate(true);
        isRead.addValidationRule(new Required());
        isRead.realType(java.lang.Boolean.class);
        CgField memberCnt = page.newField("memberCnt", CgField.Type.Text);
        memberCnt.setDispClassField("memberCnt");
        memberCnt.setValueClassField("memberCnt");
        memberCnt.setAllowCreate(true).setAllowUpdate(true);
        memberCnt.addValidationRule(new Required());
        memberCnt.addValidationRule(new com.belvalia.codegen.validation.Integer());
        memberCnt.realType(java.lang.Integer.class);
        // tid is hidden yet creatable and updatable, whereas itemId and itemSeq below are hidden
        // and neither.
        CgField tid = page.newField("tid", CgField.Type.Hidden);
        tid.setDispClassField("tid");
        tid.setValueClassField("tid");
        tid.setAllowCreate(true).setAllowUpdate(true);
        tid.realType(java.lang.String.class);
        CgField itemId = page.newField("itemId", CgField.Type.Hidden);
        itemId.setDispClassField("itemId");
        itemId.setValueClassField("itemId");
        itemId.setAllowCreate(false).setAllowUpdate(false);
        itemId.realType(java.lang.String.class);
        CgField itemSeq = page.newField("itemSeq", CgField.Type.Hidden);
        itemSeq.setDispClassField("itemSeq");
        itemSeq.setValueClassField("itemSeq");
        itemSeq.setAllowCreate(false).setAllowUpdate(false);
        // itemSeq has the Integer rule but no Required rule, so it may be absent while still being
        // checked as an integer when present.
        itemSeq.addValidationRule(new com.belvalia.codegen.validation.Integer());
        itemSeq.realType(java.lang.Integer.class);

        // Opens the single-record view page.
        CgButton view = page.newButton("view");
        view.setNextPageId("View550M3");
        view.setNextFunctionCode("550M");
        view.setHasApi(true);
        view.setLabelResId("nts_list550m2_label_view");
        CgButton update = page.newButton("update");
        update.setNextPageId("Update550M4");
        update.setNextFunctionCode("550M");
        update.setHasApi(true);
        update.setLabelResId("nts_list550m2_label_update");
        // Delete names the list itself as its next page, so the user stays on the list after
        // deleting.
        CgButton delete = page.newButton("delete");
        delete.setNextPageId("List550M2");
        delete.setNextFunctionCode("550M");
        delete.setHasApi(true);
        delete.setLabelResId("nts_list550m2_label_delete");
    }

    /**
     * Builds the single-record view, the largest page here. It holds the list's fields plus
     * images, update timestamps, post type and end date, tenant name, like and comment flags, file
     * sets, preview data, pin time and help url.
     */
    protected void createView550M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View550M3");
        page.childPage(false);
        // Query and list pages never call setEform; view, create and update each set it to false.
        page.setEform(false);
        // The only visible File field on this page, typed T3FileSet, the same type used by the
        // hidden attachment and preview fields further down.
        CgField images = page.newField("images", CgField.Type.File);
        images.setDispClassField("images");
        images.setValueClassField("images");
        images.setAllowCreate(true).setAllowUpdate(true);
        images.realType(T3FileSet.class);
        // Of the two update timestamps, lastUpdateTime is hidden and updateTime is shown. Both are
        // Required and neither can be created or updated.
        CgField lastUpdateTime = page.newField("lastUpdateTime", CgField.Type.Hidden);
        lastUpdateTime.setDispClassField("lastUpdateTime");
        lastUpdateTime.setValueClassField("lastUpdateTime");
        lastUpdateTime.setAllowCreate(false).setAllowUpdate(false);
        lastUpdateTime.addValidationRule(new Required());
        lastUpdateTime.realType(java.util.Date.class);
        CgField updateTime = page.newField("updateTime", CgField.Type.Text);
        updateTime.setDispClassField("updateTime");
        updateTime.setValueClassField("updateTime");
        updateTime.setAllowCreate(false).setAllowUpdate(false);
        updateTime.addValidationRule(new Required());
        updateTime.realType(java.util.Date.class);
        CgField createTime = page.newField("createTime", CgField.Type.Text);
        createTime.setDispClassField("createTime");
        createTime.setValueClassField("createTime");
        createTime.setAllowCreate(false).setAllowUpdate(false);
        createTime.addValidationRule(new Required());
        createTime.realType(java.util.Date.class);
        CgField createUserOid = page.newField("createUserOid", CgField.Type.MemberSuggest);
        createUserOid.setDispClassField("createUserMemberEbo.dispUserNickname");
        createUserOid.setValueClassField("createUserOid");
        createUserOid.setAllowCreate(false).setAllowUpdate(false);
        createUserOid.addValidationRule(new Required());
        createUserOid.addValidationRule(new com.belvalia.codegen.validation.Integer());
        createUserOid.realType(java.lang.Integer.class);
        createUserOid.setUserField(true);
        CgField subject = page.newField("subject", CgField.Type.TextArea);
        subject.setDispClassField("subject");
        subject.setValueClassField("subject");
        subject.setAllowCreate(true).setAllowUpdate(true);
        subject.realType(java.lang.String.class);
        CgField content = page.newField("content", CgField.Type.TextArea);
        content.setDispClassField("content");
        content.setValueClassField("content");
        content.setAllowCreate(true).setAllowUpdate(true);
        content.realType(java.lang.String.class);
        // postType is the only kind of field in this class that allows create but not update. The
        // same setting appears on the create and update pages, so a post's type can be set when it
        // is made but not changed afterwards.
        CgField postType = page.newField("postType", CgField.Type.Hidden);
        postType.setDispClassField("postType");
        postType.setValueClassField("postType");
        postType.setAllowCreate(true).setAllowUpdate(false);
        postType.realType(PostTypeEnum.class);
        CgField endDate = page.newField("endDate", CgField.Type.Hidden);
        endDate.setDispClassField("endDate");
        endDate.setValueClassField("endDate");
        endDate.setAllowCreate(true).setAllowUpdate(true);
        // endDate uses CalDate rather than java.util.Date, which every timestamp field in this
        // class uses.
        endDate.realType(CalDate.class);
        CgField tenantName = page.newField("tenantName", CgField.Type.Text);
        tenantName.setDispClassField("tenantName");
        tenantName.setValueClassField("tenantName");
        tenantName.setAllowCreate(true).setAllowUpdate(true);
        tenantName.realType(java.lang.String.class);
        CgField likeCnt = page.newField("likeCnt", CgField.Type.Text);
        likeCnt.setDispClassField("likeCnt");
        likeCnt.setValueClassField("likeCnt");
        likeCnt.setAllowCreate(true).setAllowUpdate(true);
        likeCnt.addValidationRule(new Required());
        likeCnt.addValidationRule(new com.belvalia.codegen.validation.Integer());
        likeCnt.realType(java.lang.Integer.class);
        CgField commentCnt = page.newField("commentCnt", CgField.Type.Text);
        commentCnt.setDispClassField("commentCnt");
        commentCnt.setValueClassField("commentCnt");
        commentCnt.setAllowCreate(true).setAllowUpdate(true);
        commentCnt.addValidationRule(new Required());
        commentCnt.addValidationRule(new com.belvalia.codegen.validation.Integer());
        commentCnt.realType(java.lang.Integer.class);
        // isLike and isComment are hidden, Required Booleans. isRead, by contrast, is a visible
        // Text field.
        CgField isLike = page.newField("isLike", CgField.Type.Hidden);
        isLike.setDispClassField("isLike");
        isLike.setValueClassField("isLike");
        isLike.setAllowCreate(true).setAllowUpdate(true);
        isLike.addValidationRule(new Required());
        isLike.realType(java.lang.Boolean.class);
        CgField isComment = page.newField("isComment", CgField.Type.Hidden);
        isComment.setDispClassField("isComment");
        isComment.setValueClassField("isComment");
        isComment.setAllowCreate(true).setAllowUpdate(true);
        isComment.addValidationRule(new Required());
        isComment.realType(java.lang.Boolean.class);
        CgField readCnt = page.newField("readCnt", CgField.Type.Text);
        readCnt.setDispClassField("readCnt");
        readCnt.setValueClassField("readCnt");
        readCnt.setAllowCreate(true).setAllowUpdate(true);
        readCnt.addValidationRule(new Required());
        readCnt.addValidationRule(new com.belvalia.codegen.validation.Integer());
        readCnt.realType(java.lang.Integer.class);
        CgField isRead = page.newField("isRead", CgField.Type.Text);
        isRead.setDispClassField("isRead");
        isRead.setValueClassField("isRead");
        isRead.setAllowCreate(true).setAllowUpdate(true);
        isRead.addValidationRule(new Required());
        isRead.realType(java.lang.Boolean.class);
        CgField memberCnt = page.newField("memberCnt", CgField.Type.Text);
        memberCnt.setDispClassField("memberCnt");
        memberCnt.setValueClassField("memberCnt");
        memberCnt.setAllowCreate(true).setAllowUpdate(true);
        memberCnt.addValidationRule(new Required());
        memberCnt.addValidationRule(new com.belvalia.codegen.validation.Integer());
        memberCnt.realType(java.lang.Integer.class);
        CgField tid = page.newField("tid", CgField.Type.Hidden);
        tid.setDispClassField("tid");
        tid.setValueClassField("tid");
        tid.setAllowCreate(true).setAllowUpdate(true);
        tid.realType(java.lang.String.class);
        // Of the three preview fields, two are typed T3FileSet and previewUrls is a list of
        // strings. The same three appear on the create and update pages.
        CgField previewUrlImgs = page.newField("previewUrlImgs", CgField.Type.Hidden);
        previewUrlImgs.setDispClassField("previewUrlImgs");
        previewUrlImgs.setValueClassField("previewUrlImgs");
        previewUrlImgs.setAllowCreate(true).setAllowUpdate(true);
        previewUrlImgs.realType(T3FileSet.class);
        CgField previewUrlFiles = page.newField("previewUrlFiles", CgField.Type.Hidden);
        previewUrlFiles.setDispClassField("previewUrlFiles");
        previewUrlFiles.setValueClassField("previewUrlFiles");
        previewUrlFiles.setAllowCreate(true).setAllowUpdate(true);
        previewUrlFiles.realType(T3FileSet.class);
        CgField previewUrls = page.newField("previewUrls", CgField.Type.Hidden);
        previewUrls.setDispClassField("previewUrls");
        previewUrls.setValueClassField("previewUrls");
        previewUrls.setAllowCreate(true).setAllowUpdate(true);
        // A class literal cannot express List<String> because of erasure. The anonymous
        // TypeReference subclass captures the parameterized type, and getType returns it as a
        // java.lang.reflect.Type.
        previewUrls.realType(new TypeReference<java.util.List<java.lang.String>>(){}.getType());
        CgField itemId = page.newField("itemId", CgField.Type.Hidden);
        itemId.setDispClassField("itemId");
        itemId.setValueClassField("itemId");
        itemId.setAllowCreate(false).setAllowUpdate(false);
        itemId.realType(java.lang.String.class);
        CgField itemSeq = page.newField("itemSeq", CgField.Type.Hidden);
        itemSeq.setDispClassField("itemSeq");
        itemSeq.setValueClassField("itemSeq");
        itemSeq.setAllowCreate(false).setAllowUpdate(false);
        itemSeq.addValidationRule(new com.belvalia.codegen.validation.Integer());
        itemSeq.realType(java.lang.Integer.class);
        CgField attFiles = page.newField("attFiles", CgField.Type.Hidden);
        attFiles.setDispClassField("attFiles");
        attFiles.setValueClassField("attFiles");
        attFiles.setAllowCreate(true).setAllowUpdate(true);
        attFiles.realType(T3FileSet.class);
        // pinTime is hidden and neither creatable nor updatable on every page that declares it, so
        // it is carried along with the record.
        CgField pinTime = page.newField("pinTime", CgField.Type.Hidden);
        pinTime.setDispClassField("pinTime");
        pinTime.setValueClassField("pinTime");
        pinTime.setAllowCreate(false).setAllowUpdate(false);
        pinTime.realType(java.util.Date.class);
        CgField helpUrl = page.newField("helpUrl", CgField.Type.Hidden);
        helpUrl.setDispClassField("helpUrl");
        helpUrl.setValueClassField("helpUrl");
        helpUrl.setAllowCreate(true).setAllowUpdate(true);
        helpUrl.realType(java.lang.String.class);
        // The view page offers only update and delete, unlike the list page, which also has a view
        // button.
        CgButton update = page.newButton("update");
        update.setNextPageId("Update550M4");
        update.setNextFunctionCode("550M");
        update.setHasApi(true);
        update.setLabelResId("nts_view550m3_label_update");
        // As on the list page, delete leads back to List550M2.
        CgButton delete = page.newButton("delete");
        delete.setNextPageId("List550M2");
        delete.setNextFunctionCode("550M");
        delete.setHasApi(true);
        delete.setLabelResId("nts_view550m3_label_delete");
    }

    /**
     * Builds the create form. Its fields are the same set, in the same order, as the update page.
     * When a field is added or changed here, the update builder needs the same change.
     */
    protected void createCreate550M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Create, "Create550M4");
        page.childPage(false);
        page.setEform(false);
        // Both support settings receive the literal "NotSupport", and the update page sets the
        // same values.
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");
        CgField previewUrlImgs = page.newField("previewUrlImgs", CgField.Type.Hidden);
        previewUrlImgs.setDispClassField("previewUrlImgs");
        previewUrlImgs.setValueClassField("previewUrlImgs");
        previewUrlImgs.setAllowCreate(true).setAllowUpdate(true);
        previewUrlImgs.realType(T3FileSet.class);
        CgField previewUrlFiles = page.newField("previewUrlFiles", CgField.Type.Hidden);
        previewUrlFiles.setDispClassField("previewUrlFiles");
        previewUrlFiles.setValueClassField("previewUrlFiles");
        previewUrlFiles.setAllowCreate(true).setAllowUpdate(true);
        previewUrlFiles.realType(T3FileSet.class);
        CgField previewUrls = page.newField("previewUrls", CgField.Type.Hidden);
        previewUrls.setDispClassField("previewUrls");
        previewUrls.setValueClassField("previewUrls");
        previewUrls.setAllowCreate(true).setAllowUpdate(true);
        previewUrls.realType(new TypeReference<java.util.List<java.lang.String>>() {
        }.getType());
        // Declared after the three hidden preview fields, so it appears fourth in this page's
        // field order.
        CgField images = page.newField("images", CgField.Type.File);
        images.setDispClassField("images");
        images.setValueClassField("images");
        images.setAllowCreate(true).setAllowUpdate(true);
        images.realType(T3FileSet.class);
        CgField subject = page.newField("subject", CgField.Type.TextArea);
        subject.setDispClassField("subject");
        subject.setValueClassField("subject");
        subject.setAllowCreate(true).setAllowUpdate(true);
        subject.realType(java.lang.String.class);
        CgField content = page.newField("content", CgField.Type.TextArea);
        content.setDispClassField("content");
        content.setValueClassField("content");
        content.setAllowCreate(true).setAllowUpdate(true);
        content.realType(java.lang.String.class);
        CgField itemId = page.newField("itemId", CgField.Type.Hidden);
        itemId.setDispClassField("itemId");
        itemId.setValueClassField("itemId");
        itemId.setAllowCreate(false).setAllowUpdate(false);
        itemId.realType(java.lang.String.class);
        CgField itemSeq = page.newField("itemSeq", CgField.Type.Hidden);
        itemSeq.setDispClassField("itemSeq");
        itemSeq.setValueClassField("itemSeq");
        itemSeq.setAllowCreate(false).setAllowUpdate(false);
        itemSeq.addValidationRule(new com.belvalia.codegen.validation.Integer());
        itemSeq.realType(java.lang.Integer.class);
        CgField attFiles = page.newField("attFiles", CgField.Type.Hidden);
        attFiles.setDispClassField("attFiles");
        attFiles.setValueClassField("attFiles");
        attFiles.setAllowCreate(true).setAllowUpdate(true);
        attFiles.realType(T3FileSet.class);
        // passNotice appears only on the create and update pages, not on the view page.
        CgField passNotice = page.newField("passNotice", CgField.Type.Hidden);
        passNotice.setDispClassField("passNotice");
        passNotice.setValueClassField("passNotice");
        passNotice.setAllowCreate(true).setAllowUpdate(true);
        passNotice.realType(java.lang.Boolean.class);
        CgField pinTime = page.newField("pinTime", CgField.Type.Hidden);
        pinTime.setDispClassField("pinTime");
        pinTime.setValueClassField("pinTime");
        pinTime.setAllowCreate(false).setAllowUpdate(false);
        pinTime.realType(java.util.Date.class);
        // Creatable but not updatable, matching the view page.
        CgField postType = page.newField("postType", CgField.Type.Hidden);
        postType.setDispClassField("postType");
        postType.setValueClassField("postType");
        postType.setAllowCreate(true).setAllowUpdate(false);
        postType.realType(PostTypeEnum.class);
        CgField endDate = page.newField("endDate", CgField.Type.Hidden);
        endDate.setDispClassField("endDate");
        endDate.setValueClassField("endDate");
        endDate.setAllowCreate(true).setAllowUpdate(true);
        endDate.realType(CalDate.class);
        // Saving returns to the list page. Its label id carries "create550m4", which distinguishes
        // it from the update page's save label.
        CgButton save = page.newButton("save");
        save.setNextPageId("List550M2");
        save.setNextFunctionCode("550M");
        save.setHasApi(true);
        save.setLabelResId("nts_create550m4_label_save");
    }

    /**
     * Builds the update form. It differs from createCreate550M4 only in page type, page id and the
     * save label id; field order, flags and types are identical.
     */
    protected void createUpdate550M4(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.Update, "Update550M4");
        page.childPage(false);
        page.setEform(false);
        page.setSupportSaveType("NotSupport");
        page.setSupportAssignType("NotSupport");
        CgField previewUrlImgs = page.newField("previewUrlImgs", CgField.Type.Hidden);
        previewUrlImgs.setDispClassField("previewUrlImgs");
        previewUrlImgs.setValueClassField("previewUrlImgs");
        previewUrlImgs.setAllowCreate(true).setAllowUpdate(true);
        previewUrlImgs.realType(T3FileSet.class);
        CgField previewUrlFiles = page.newField("previewUrlFiles", CgField.Type.Hidden);
        previewUrlFiles.setDispClassField("previewUrlFiles");
        previewUrlFiles.setValueClassField("previewUrlFiles");
        previewUrlFiles.setAllowCreate(true).setAllowUpdate(true);
        previewUrlFiles.realType(T3FileSet.class);
        CgField previewUrls = page.newField("previewUrls", CgField.Type.Hidden);
        previewUrls.setDispClassField("previewUrls");
        previewUrls.setValueClassField("previewUrls");
        previewUrls.setAllowCreate(true).setAllowUpdate(true);
        previewUrls.realType(new TypeReference<java.util.List<java.lang.String>>() {
        }.getType());
        CgField images = page.newField("images", CgField.Type.File);
        images.setDispClassField("images");
        images.setValueClassField("images");
        images.setAllowCreate(true).setAllowUpdate(true);
        images.realType(T3FileSet.class);
        CgField subject = page.newField("subject", CgField.Type.TextArea);
        subject.setDispClassField("subject");
        subject.setValueClassField("subject");
        subject.setAllowCreate(true).setAllowUpdate(true);
        subject.realType(java.lang.String.class);
        CgField content = page.newField("content", CgField.Type.TextArea);
        content.setDispClassField("content");
        content.setValueClassField("content");
        content.setAllowCreate(true).setAllowUpdate(true);
        content.realType(java.lang.String.class);
        CgField itemId = page.newField("itemId", CgField.Type.Hidden);
        itemId.setDispClassField("itemId");
        itemId.setValueClassField("itemId");
        itemId.setAllowCreate(false).setAllowUpdate(false);
        itemId.realType(java.lang.String.class);
        CgField itemSeq = page.newField("itemSeq", CgField.Type.Hidden);
        itemSeq.setDispClassField("itemSeq");
        itemSeq.setValueClassField("itemSeq");
        itemSeq.setAllowCreate(false).setAllowUpdate(false);
        itemSeq.addValidationRule(new com.belvalia.codegen.validation.Integer());
        itemSeq.realType(java.lang.Integer.class);
        CgField attFiles = page.newField("attFiles", CgField.Type.Hidden);
        attFiles.setDispClassField("attFiles");
        attFiles.setValueClassField("attFiles");
        attFiles.setAllowCreate(true).setAllowUpdate(true);
        attFiles.realType(T3FileSet.class);
        CgField passNotice = page.newField("passNotice", CgField.Type.Hidden);
        passNotice.setDispClassField("passNotice");
        passNotice.setValueClassField("passNotice");
        passNotice.setAllowCreate(true).setAllowUpdate(true);
        passNotice.realType(java.lang.Boolean.class);
        CgField pinTime = page.newField("pinTime", CgField.Type.Hidden);
        pinTime.setDispClassField("pinTime");
        pinTime.setValueClassField("pinTime");
        pinTime.setAllowCreate(false).setAllowUpdate(false);
        pinTime.realType(java.util.Date.class);
        CgField postType = page.newField("postType", CgField.Type.Hidden);
        postType.setDispClassField("postType");
        postType.setValueClassField("postType");
        // Even on the update page postType stays non-updatable, so an edit cannot change it.
        postType.setAllowCreate(true).setAllowUpdate(false);
        postType.realType(PostTypeEnum.class);
        CgField endDate = page.newField("endDate", CgField.Type.Hidden);
        endDate.setDispClassField("endDate");
        endDate.setValueClassField("endDate");
        endDate.setAllowCreate(true).setAllowUpdate(true);
        endDate.realType(CalDate.class);
        // Like the create page, a successful save leads back to the list.
        CgButton save = page.newButton("save");
        save.setNextPageId("List550M2");
        save.setNextFunctionCode("550M");
        save.setHasApi(true);
        save.setLabelResId("nts_update550m4_label_save");
    }
}
