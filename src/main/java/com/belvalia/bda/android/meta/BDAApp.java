/*
 * Builds the screen model of the "bda" app for a code generator. The model has three functions;
 * each function holds pages, and each page holds typed fields and navigation buttons. The
 * constructor runs one builder per function. Each function builder calls one builder per page,
 * which creates the page on its parent function and then adds fields and buttons one block at a
 * time. Pages are linked only by page ids and function codes written as strings on buttons and on
 * child-page fields, so these strings are the state the builders share. The photo list page from
 * the second function is embedded in the first function's view, create and update pages, and its
 * view button leads into the third function.
 */
package com.belvalia.bda.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * The class declares no fields of its own and does all of its work in the constructor. The whole
 * model therefore exists as soon as an instance is built, and nothing needs to be called
 * afterwards to complete it.
 */
public class BDAApp extends CgApp {

    public BDAApp() {
        // The app code passed up here is the prefix that every label resource id below begins
        // with, as in bda_query400m1_label_query. If the code changes, those label ids no longer
        // share its prefix.
        super("bda");
        // The three builders run in this fixed order. Pages built by this first call already name
        // List400M10 and the 402M function by string before the later calls create them. Nothing
        // in this class checks that those names match real pages.
        create400M();
        createPhoto4BDA400M();
        create402M();
    }

    protected void create400M() {
        // Function 400M groups the album pages: query, list, view, create and update. The braces
        // around each call only mark the step. They hold no local state, so reordering the calls
        // changes only the order in which pages are added to the function.
        CgFunction f = newFunction("400M");
        {
            // Query400M1 is where the album flow starts. Its query button leads to List400M2 and
            // its create button to Create400M4. Every other 400M page is reached from List400M2 or
            // from the photo list embedded in the view page.
            createQuery400M1(f);
        }
        {
            createList400M2(f);
        }
        {
            createView400M3(f);
        }
        {
            createCreate400M4(f);
        }
        {
            createUpdate400M5(f);
        }
    }

    protected void createPhoto4BDA400M() {
        // Photo4BDA400M holds a single page, List400M10. No button in this class targets that
        // page. It is reached only through the ChildPage fields named List400M10 in View400M3,
        // Create400M4 and Update400M5.
        CgFunction f = newFunction("Photo4BDA400M");
        {
            createList400M10(f);
        }
    }

    protected void create402M() {
        // Function 402M holds only View402M1, which the view button of List400M10 opens. View402M1
        // defines no buttons of its own.
        CgFunction f = newFunction("402M");
        {
            createView402M1(f);
        }
    }

    protected void createQuery400M1(CgFunction parent) {
        // This page id is the exact string that other pages pass to setNextPageId. Renaming it
        // means changing every button that names it; here that is only the query page's own
        // lookups, because no other page targets Query400M1.
        CgPage n = parent.newPage(CgPage.Type.Query, "Query400M1");
        // childPage(false) marks a standalone page. In this class only List400M10 passes true.
        n.childPage(false);
        // A single field variable is reused by every block below. Each block reassigns it with
        // newField before configuring it, so a block that left out that call would silently
        // reconfigure the previous block's field instead of creating a new one.
        CgField f = null;

        {
            f = n.newField("name", CgField.Type.Text);
            f.setDispClassField("name");
            f.setValueClassField("name");
            f.setAllowCreate(true).setAllowUpdate(true);

            // The field is shown and edited as name, but setRealFieldCode makes the criterion it
            // fills nameCt, paired with the Contain operator from QueryOperEnum. This is the only
            // field in the class with a real field code or a query operator, and unlike the name
            // field on other pages it has no Required rule.
            f.setRealFieldCode("nameCt");
            f.queryOper(QueryOperEnum.Contain);
            f.realType(String.class);
        }


        {
            // A button carries navigation only as two strings: the id of the next page and the
            // code of the function that page belongs to. Both must name a page built in this
            // class; here they point at List400M2 in 400M.
            CgButton btn = n.newButton("query");
            btn.setNextPageId("List400M2");
            btn.setNextFunctionCode("400M");
            btn.setHasApi(true);
            // Label resource ids are formed as bda_, then the page id in lowercase, then _label_,
            // then the button name with its case kept, as bda_list400m2_label_deleteBb shows. Keep
            // the resource files in step when renaming a page or a button.
            btn.setLabelResId("bda_query400m1_label_query");
        }


        {
            CgButton btn = n.newButton("create");
            btn.setNextPageId("Create400M4");
            btn.setNextFunctionCode("400M");
            btn.setHasApi(true);
            btn.setLabelResId("bda_query400m1_label_create");
        }

    }

    protected void createList400M2(CgFunction parent) {
        // The list page repeats most of the album fields from View400M3 and Update400M5 with the
        // same value paths, but it shows several of them with a different widget type, so changes
        // to a shared field usually touch all three builders.
        CgPage n = parent.newPage(CgPage.Type.List, "List400M2");
        n.childPage(false);
        CgField f = null;

        {
            f = n.newField("defaultAlbum", CgField.Type.Hidden);
            f.setDispClassField("defaultAlbum");
            f.setValueClassField("defaultAlbum");
            // Create is allowed and update is not, and the field is Required. The same permission
            // pair and rule are repeated on View400M3 and Update400M5; keep all three in step when
            // changing one of them.
            f.setAllowCreate(true).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Boolean.class);
        }


        {
            // Both permissions are false, so this value is carried on the page but neither create
            // nor update may write it. The same setting appears on every page that has this field.
            f = n.newField("defaultAlbumAlias", CgField.Type.Hidden);
            f.setDispClassField("defaultAlbumAlias");
            f.setValueClassField("defaultAlbumAlias");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(String.class);
        }


        {
            // A File widget backed by the T3File type holds the cover. It is read-only here and on
            // View400M3, and Update400M5 leaves it out.
            f = n.newField("albumCover", CgField.Type.File);
            f.setDispClassField("albumCover");
            f.setValueClassField("albumCover");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(T3File.class);
        }


        {
            f = n.newField("photoPreviewList", CgField.Type.Hidden);
            f.setDispClassField("photoPreviewList");
            f.setValueClassField("photoPreviewList");
            f.setAllowCreate(true).setAllowUpdate(true);
            // A Class literal cannot express List<String> because generic type arguments are
            // erased. An anonymous subclass of Jackson's TypeReference is therefore created, and
            // getType() returns the full parameterized type to record as the field's real type.
            f.realType(new TypeReference<List<String>>(){}.getType());
        }


        {
            f = n.newField("t3filePreviewList", CgField.Type.Hidden);
            f.setDispClassField("t3filePreviewList");
            f.setValueClassField("t3filePreviewList");
            f.setAllowCreate(true).setAllowUpdate(true);
            // This uses the same TypeReference idiom as the previous block, so the recorded real
            // type is List<T3File> rather than a raw List.
            f.realType(new TypeReference<List<T3File>>(){}.getType());
        }


        {
            // Required is set on name in every page that edits it here, on View400M3, Create400M4
            // and Update400M5. Only the query page's name field leaves it out.
            f = n.newField("name", CgField.Type.Text);
            f.setDispClassField("name");
            f.setValueClassField("name");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new Required());
            f.realType(String.class);
        }


        {
            f = n.newField("content", CgField.Type.Text);
            f.setDispClassField("content");
            f.setValueClassField("content");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(String.class);
        }


        {
            // The count is a read-only Text field here and on View400M3, but a Hidden field on
            // Update400M5.
            f = n.newField("photoCount", CgField.Type.Text);
            f.setDispClassField("photoCount");
            f.setValueClassField("photoCount");
            f.setAllowCreate(false).setAllowUpdate(false);
            // The validation Integer is written fully qualified because the simple name Integer
            // already means java.lang.Integer, which realType(Integer.class) on the next line
            // relies on. Importing the validation class by its simple name would shadow
            // java.lang.Integer in this file and change what Integer.class refers to.
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            // likeCnt and commentCnt are Hidden on the list and update pages but Text on
            // View400M3, List400M10 and View402M1. Their permissions and Integer rule are the same
            // everywhere.
            f = n.newField("likeCnt", CgField.Type.Hidden);
            f.setDispClassField("likeCnt");
            f.setValueClassField("likeCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("commentCnt", CgField.Type.Hidden);
            f.setDispClassField("commentCnt");
            f.setValueClassField("commentCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            // The isLike, isComment and isRead flags are Hidden, writable Booleans with no
            // validation on every page that carries them.
            f = n.newField("isLike", CgField.Type.Hidden);
            f.setDispClassField("isLike");
            f.setValueClassField("isLike");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("isComment", CgField.Type.Hidden);
            f.setDispClassField("isComment");
            f.setValueClassField("isComment");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("isRead", CgField.Type.Hidden);
            f.setDispClassField("isRead");
            f.setValueClassField("isRead");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            // readCnt is Hidden and validated as Integer on every page that carries it, including
            // the two view pages where the like and comment counts are shown as Text.
            f = n.newField("readCnt", CgField.Type.Hidden);
            f.setDispClassField("readCnt");
            f.setValueClassField("readCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            // The display path goes through createUserMemberEbo to a nickname, while the stored
            // value stays the numeric createUserOid. The page therefore shows a name but validates
            // and keeps the id as an Integer.
            f = n.newField("createUserOid", CgField.Type.MemberSuggest);
            f.setDispClassField("createUserMemberEbo.dispUserNickname");
            f.setValueClassField("createUserOid");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);

            // Every MemberSuggest field in this class is flagged as a user field, and no field of
            // any other type is.
            f.setUserField(true);
        }


        {
            // uploaderUserOid follows the createUserOid pattern but appears only on the list, view
            // and update album pages. The photo pages List400M10 and View402M1 carry only the
            // creator.
            f = n.newField("uploaderUserOid", CgField.Type.MemberSuggest);
            f.setDispClassField("uploaderUserMemberEbo.dispUserNickname");
            f.setValueClassField("uploaderUserOid");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);

            f.setUserField(true);
        }


        {
            // createTime is Hidden here and on Update400M5, but uses the Time widget on View400M3,
            // List400M10 and View402M1. In every case it is Required and read-only.
            f = n.newField("createTime", CgField.Type.Hidden);
            f.setDispClassField("createTime");
            f.setValueClassField("createTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Date.class);
        }


        {
            // This page carries lastUpdateTime but not updateTime. The view and update album pages
            // carry both fields.
            f = n.newField("lastUpdateTime", CgField.Type.Hidden);
            f.setDispClassField("lastUpdateTime");
            f.setValueClassField("lastUpdateTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(Date.class);
        }


        {
            // tid is the only id-like field that both create and update may write, and that holds
            // on every page in the class.
            f = n.newField("tid", CgField.Type.Hidden);
            f.setDispClassField("tid");
            f.setValueClassField("tid");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(String.class);
        }


        {
            // itemId is read-only on every page in this class. itemSeq is read-only wherever it
            // appears and is validated as Integer.
            f = n.newField("itemId", CgField.Type.Hidden);
            f.setDispClassField("itemId");
            f.setValueClassField("itemId");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(String.class);
        }


        {
            f = n.newField("itemSeq", CgField.Type.Hidden);
            f.setDispClassField("itemSeq");
            f.setValueClassField("itemSeq");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            // lastUploadCnt is Required yet neither create nor update may write it. The same
            // combination is repeated on View400M3.
            f = n.newField("lastUploadCnt", CgField.Type.Hidden);
            f.setDispClassField("lastUploadCnt");
            f.setValueClassField("lastUploadCnt");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            // The view and update buttons both stay inside 400M, while the list page's own query
            // state is left behind; each row button targets a different page.
            CgButton btn = n.newButton("view");
            btn.setNextPageId("View400M3");
            btn.setNextFunctionCode("400M");
            btn.setHasApi(true);
            btn.setLabelResId("bda_list400m2_label_view");
        }


        {
            CgButton btn = n.newButton("update");
            btn.setNextPageId("Update400M5");
            btn.setNextFunctionCode("400M");
            btn.setHasApi(true);
            btn.setLabelResId("bda_list400m2_label_update");
        }


        {
            // setIsBatch(true) marks this as a batch button. Its target is this same page, so
            // List400M2 is the next page again once it runs. createBb on List400M10 is the only
            // other batch button.
            CgButton btn = n.newButton("deleteBb");
            btn.setNextPageId("List400M2");
            btn.setNextFunctionCode("400M");
            btn.setIsBatch(true);
            btn.setHasApi(true);
            btn.setLabelResId("bda_list400m2_label_deleteBb");
        }

    }

    protected void createView400M3(CgFunction parent) {
        // The view page carries the widest set of album fields. It adds paging, help and the
        // embedded photo list, and its only button leads to Update400M5.
        CgPage n = parent.newPage(CgPage.Type.View, "View400M3");
        n.childPage(false);
        // setEform(false) is set on the view, create and update pages and on View402M1. The query
        // and list pages never call it.
        n.setEform(false);
        CgField f = null;

        {
            f = n.newField("defaultAlbum", CgField.Type.Hidden);
            f.setDispClassField("defaultAlbum");
            f.setValueClassField("defaultAlbum");
            f.setAllowCreate(true).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Boolean.class);
        }


        {
            f = n.newField("defaultAlbumAlias", CgField.Type.Hidden);
            f.setDispClassField("defaultAlbumAlias");
            f.setValueClassField("defaultAlbumAlias");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(String.class);
        }


        {
            f = n.newField("albumCover", CgField.Type.File);
            f.setDispClassField("albumCover");
            f.setValueClassField("albumCover");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(T3File.class);
        }


        {
            f = n.newField("name", CgField.Type.Text);
            f.setDispClassField("name");
            f.setValueClassField("name");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new Required());
            f.realType(String.class);
        }


        {
            f = n.newField("content", CgField.Type.Text);
            f.setDispClassField("content");
            f.setValueClassField("content");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(String.class);
        }


        {
            f = n.newField("photoCount", CgField.Type.Text);
            f.setDispClassField("photoCount");
            f.setValueClassField("photoCount");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("likeCnt", CgField.Type.Text);
            f.setDispClassField("likeCnt");
            f.setValueClassField("likeCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("commentCnt", CgField.Type.Text);
            f.setDispClassField("commentCnt");
            f.setValueClassField("commentCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("isLike", CgField.Type.Hidden);
            f.setDispClassField("isLike");
            f.setValueClassField("isLike");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("isComment", CgField.Type.Hidden);
            f.setDispClassField("isComment");
            f.setValueClassField("isComment");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("isRead", CgField.Type.Hidden);
            f.setDispClassField("isRead");
            f.setValueClassField("isRead");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("readCnt", CgField.Type.Hidden);
            f.setDispClassField("readCnt");
            f.setValueClassField("readCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("createUserOid", CgField.Type.MemberSuggest);
            f.setDispClassField("createUserMemberEbo.dispUserNickname");
            f.setValueClassField("createUserOid");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);

            f.setUserField(true);
        }


        {
            f = n.newField("uploaderUserOid", CgField.Type.MemberSuggest);
            f.setDispClassField("uploaderUserMemberEbo.dispUserNickname");
            f.setValueClassField("uploaderUserOid");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);

            f.setUserField(true);
        }


        {
            // Here createTime and updateTime use the Time widget, while Update400M5 keeps both as
            // Hidden.
            f = n.newField("createTime", CgField.Type.Time);
            f.setDispClassField("createTime");
            f.setValueClassField("createTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Date.class);
        }


        {
            f = n.newField("updateTime", CgField.Type.Time);
            f.setDispClassField("updateTime");
            f.setValueClassField("updateTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Date.class);
        }


        {
            // totalPage and currentPageIndex appear only on this page. Both are writable and
            // validated as Integer.
            f = n.newField("totalPage", CgField.Type.Text);
            f.setDispClassField("totalPage");
            f.setValueClassField("totalPage");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("currentPageIndex", CgField.Type.Text);
            f.setDispClassField("currentPageIndex");
            f.setValueClassField("currentPageIndex");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("lastUpdateTime", CgField.Type.Hidden);
            f.setDispClassField("lastUpdateTime");
            f.setValueClassField("lastUpdateTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(Date.class);
        }


        {
            f = n.newField("tid", CgField.Type.Hidden);
            f.setDispClassField("tid");
            f.setValueClassField("tid");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(String.class);
        }


        {
            f = n.newField("itemId", CgField.Type.Hidden);
            f.setDispClassField("itemId");
            f.setValueClassField("itemId");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(String.class);
        }


        {
            f = n.newField("itemSeq", CgField.Type.Hidden);
            f.setDispClassField("itemSeq");
            f.setValueClassField("itemSeq");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("photoPreviewList", CgField.Type.Hidden);
            f.setDispClassField("photoPreviewList");
            f.setValueClassField("photoPreviewList");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(new TypeReference<List<String>>(){}.getType());
        }


        {
            f = n.newField("t3filePreviewList", CgField.Type.Hidden);
            f.setDispClassField("t3filePreviewList");
            f.setValueClassField("t3filePreviewList");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(new TypeReference<List<T3File>>(){}.getType());
        }


        {
            f = n.newField("lastUploadCnt", CgField.Type.Hidden);
            f.setDispClassField("lastUploadCnt");
            f.setValueClassField("lastUploadCnt");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            // helpUrl appears only on this page, as a writable Hidden String.
            f = n.newField("helpUrl", CgField.Type.Hidden);
            f.setDispClassField("helpUrl");
            f.setValueClassField("helpUrl");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(String.class);
        }


        {
            // A ChildPage field uses the embedded page's id as its own name, here List400M10 from
            // Photo4BDA400M, and the photoList paths name the collection on this record that feeds
            // it. The same three settings and ChildPageType.Containee are used in all three
            // embeddings.
            f = n.newField("List400M10", CgField.Type.ChildPage);
            f.setDispClassField("photoList");
            f.setValueClassField("photoList");
            f.setAllowCreate(true).setAllowUpdate(true);

            f.setChildPageType(ChildPageType.Containee);
        }


        {
            // The view page can only move on to editing. No button here leads back to the list or
            // query page.
            CgButton btn = n.newButton("update");
            btn.setNextPageId("Update400M5");
            btn.setNextFunctionCode("400M");
            btn.setHasApi(true);
            btn.setLabelResId("bda_view400m3_label_update");
        }

    }

    protected void createCreate400M4(CgFunction parent) {
        // The create page is the smallest album page: only name, the ids and the embedded photo
        // list. Every counter and flag is left to the other pages.
        CgPage n = parent.newPage(CgPage.Type.Create, "Create400M4");
        n.childPage(false);
        n.setEform(false);
        // Only the create and update pages set the save type and assign type, and both set each
        // one to NotSupport.
        n.setSupportSaveType("NotSupport");
        n.setSupportAssignType("NotSupport");
        CgField f = null;

        {
            f = n.newField("name", CgField.Type.Text);
            f.setDispClassField("name");
            f.setValueClassField("name");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new Required());
            f.realType(String.class);
        }


        {
            // itemId and itemSeq are carried Hidden on the create page even though neither
            // permission allows writing them.
            f = n.newField("itemId", CgField.Type.Hidden);
            f.setDispClassField("itemId");
            f.setValueClassField("itemId");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(String.class);
        }


        {
            f = n.newField("itemSeq", CgField.Type.Hidden);
            f.setDispClassField("itemSeq");
            f.setValueClassField("itemSeq");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("tid", CgField.Type.Hidden);
            f.setDispClassField("tid");
            f.setValueClassField("tid");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(String.class);
        }


        {
            // This embedding is identical to the one in View400M3, so the photo list shows the
            // same fields on create as on view.
            f = n.newField("List400M10", CgField.Type.ChildPage);
            f.setDispClassField("photoList");
            f.setValueClassField("photoList");
            f.setAllowCreate(true).setAllowUpdate(true);

            f.setChildPageType(ChildPageType.Containee);
        }


        {
            // Saving returns to List400M2, the same target that the update page's save button
            // uses.
            CgButton btn = n.newButton("save");
            btn.setNextPageId("List400M2");
            btn.setNextFunctionCode("400M");
            btn.setHasApi(true);
            btn.setLabelResId("bda_create400m4_label_save");
        }

    }

    protected void createUpdate400M5(CgFunction parent) {
        // The update page repeats the list and view fields, mostly as Hidden values. Only name and
        // content stay visible as Text.
        CgPage n = parent.newPage(CgPage.Type.Update, "Update400M5");
        n.childPage(false);
        n.setEform(false);
        n.setSupportSaveType("NotSupport");
        n.setSupportAssignType("NotSupport");
        CgField f = null;

        {
            // defaultAlbum keeps Required even though update may not write it. Other pages reading
            // this field expect the same setting.
            f = n.newField("defaultAlbum", CgField.Type.Hidden);
            f.setDispClassField("defaultAlbum");
            f.setValueClassField("defaultAlbum");
            f.setAllowCreate(true).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Boolean.class);
        }


        {
            f = n.newField("defaultAlbumAlias", CgField.Type.Hidden);
            f.setDispClassField("defaultAlbumAlias");
            f.setValueClassField("defaultAlbumAlias");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(String.class);
        }


        {
            // photoCount is Hidden here but Text on the list and view pages. Like those, it is
            // read-only and validated as Integer.
            f = n.newField("photoCount", CgField.Type.Hidden);
            f.setDispClassField("photoCount");
            f.setValueClassField("photoCount");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("likeCnt", CgField.Type.Hidden);
            f.setDispClassField("likeCnt");
            f.setValueClassField("likeCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("commentCnt", CgField.Type.Hidden);
            f.setDispClassField("commentCnt");
            f.setValueClassField("commentCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("isLike", CgField.Type.Hidden);
            f.setDispClassField("isLike");
            f.setValueClassField("isLike");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("isComment", CgField.Type.Hidden);
            f.setDispClassField("isComment");
            f.setValueClassField("isComment");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("isRead", CgField.Type.Hidden);
            f.setDispClassField("isRead");
            f.setValueClassField("isRead");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("readCnt", CgField.Type.Hidden);
            f.setDispClassField("readCnt");
            f.setValueClassField("readCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("createUserOid", CgField.Type.MemberSuggest);
            f.setDispClassField("createUserMemberEbo.dispUserNickname");
            f.setValueClassField("createUserOid");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);

            f.setUserField(true);
        }


        {
            f = n.newField("uploaderUserOid", CgField.Type.MemberSuggest);
            f.setDispClassField("uploaderUserMemberEbo.dispUserNickname");
            f.setValueClassField("uploaderUserOid");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);

            f.setUserField(true);
        }


        {
            f = n.newField("createTime", CgField.Type.Hidden);
            f.setDispClassField("createTime");
            f.setValueClassField("createTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Date.class);
        }


        {
            // updateTime is Required and read-only on every page that has it, and is Hidden only
            // here.
            f = n.newField("updateTime", CgField.Type.Hidden);
            f.setDispClassField("updateTime");
            f.setValueClassField("updateTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Date.class);
        }


        {
            f = n.newField("tid", CgField.Type.Hidden);
            f.setDispClassField("tid");
            f.setValueClassField("tid");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(String.class);
        }


        {
            f = n.newField("itemId", CgField.Type.Hidden);
            f.setDispClassField("itemId");
            f.setValueClassField("itemId");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(String.class);
        }


        {
            f = n.newField("name", CgField.Type.Text);
            f.setDispClassField("name");
            f.setValueClassField("name");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new Required());
            f.realType(String.class);
        }


        {
            f = n.newField("content", CgField.Type.Text);
            f.setDispClassField("content");
            f.setValueClassField("content");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(String.class);
        }


        {
            f = n.newField("lastUpdateTime", CgField.Type.Hidden);
            f.setDispClassField("lastUpdateTime");
            f.setValueClassField("lastUpdateTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(Date.class);
        }


        {
            f = n.newField("photoPreviewList", CgField.Type.Hidden);
            f.setDispClassField("photoPreviewList");
            f.setValueClassField("photoPreviewList");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(new TypeReference<List<String>>(){}.getType());
        }


        {
            f = n.newField("t3filePreviewList", CgField.Type.Hidden);
            f.setDispClassField("t3filePreviewList");
            f.setValueClassField("t3filePreviewList");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(new TypeReference<List<T3File>>(){}.getType());
        }


        {
            // passNotice appears only on the update page, as a writable Boolean with no
            // validation.
            f = n.newField("passNotice", CgField.Type.Hidden);
            f.setDispClassField("passNotice");
            f.setValueClassField("passNotice");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            // This embedding is identical to those in View400M3 and Create400M4.
            f = n.newField("List400M10", CgField.Type.ChildPage);
            f.setDispClassField("photoList");
            f.setValueClassField("photoList");
            f.setAllowCreate(true).setAllowUpdate(true);

            f.setChildPageType(ChildPageType.Containee);
        }


        {
            // The label id differs from the create page's save label only in its page segment,
            // update400m5 instead of create400m4.
            CgButton btn = n.newButton("save");
            btn.setNextPageId("List400M2");
            btn.setNextFunctionCode("400M");
            btn.setHasApi(true);
            btn.setLabelResId("bda_update400m5_label_save");
        }

    }

    protected void createList400M10(CgFunction parent) {
        // This is the photo list that the album pages embed. Each row is one photo file with its
        // creator, time, counters and flags.
        CgPage n = parent.newPage(CgPage.Type.List, "List400M10");
        // This is the only page in the class marked as a child page, which fits its use as the
        // embedded List400M10 in the 400M pages.
        n.childPage(true);
        CgField f = null;

        {
            // The photo may be set on create but not on update, and it is Required. View402M1
            // repeats exactly these settings.
            f = n.newField("photo", CgField.Type.File);
            f.setDispClassField("photo");
            f.setValueClassField("photo");
            f.setAllowCreate(true).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(T3File.class);
        }


        {
            // Only the creator is carried here; the uploader field used on the album pages is
            // absent.
            f = n.newField("createUserOid", CgField.Type.MemberSuggest);
            f.setDispClassField("createUserMemberEbo.dispUserNickname");
            f.setValueClassField("createUserOid");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);

            f.setUserField(true);
        }


        {
            f = n.newField("createTime", CgField.Type.Time);
            f.setDispClassField("createTime");
            f.setValueClassField("createTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Date.class);
        }


        {
            f = n.newField("likeCnt", CgField.Type.Text);
            f.setDispClassField("likeCnt");
            f.setValueClassField("likeCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("commentCnt", CgField.Type.Text);
            f.setDispClassField("commentCnt");
            f.setValueClassField("commentCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("isLike", CgField.Type.Hidden);
            f.setDispClassField("isLike");
            f.setValueClassField("isLike");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("isComment", CgField.Type.Hidden);
            f.setDispClassField("isComment");
            f.setValueClassField("isComment");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("isRead", CgField.Type.Hidden);
            f.setDispClassField("isRead");
            f.setValueClassField("isRead");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("readCnt", CgField.Type.Hidden);
            f.setDispClassField("readCnt");
            f.setValueClassField("readCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("tid", CgField.Type.Hidden);
            f.setDispClassField("tid");
            f.setValueClassField("tid");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(String.class);
        }


        {
            f = n.newField("itemId", CgField.Type.Hidden);
            f.setDispClassField("itemId");
            f.setValueClassField("itemId");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(String.class);
        }


        {
            // This button crosses functions: it opens View402M1 in 402M. The function code must
            // therefore be 402M, not the 400M code that the page list itself is embedded under.
            CgButton btn = n.newButton("view");
            btn.setNextPageId("View402M1");
            btn.setNextFunctionCode("402M");
            btn.setHasApi(true);
            btn.setLabelResId("bda_list400m10_label_view");
        }


        {
            // This batch button goes back to View400M3 in 400M, the album page that embeds this
            // list.
            CgButton btn = n.newButton("createBb");
            btn.setNextPageId("View400M3");
            btn.setNextFunctionCode("400M");
            btn.setIsBatch(true);
            btn.setHasApi(true);
            btn.setLabelResId("bda_list400m10_label_createBb");
        }

    }

    protected void createView402M1(CgFunction parent) {
        // A single photo page. It carries the photo and its counters but defines no buttons.
        CgPage n = parent.newPage(CgPage.Type.View, "View402M1");
        n.childPage(false);
        n.setEform(false);
        CgField f = null;

        {
            // The field name itself is the nested path albumEbo.itemId, the same string used for
            // display and value. It exposes the parent album's id and is read-only.
            f = n.newField("albumEbo.itemId", CgField.Type.Hidden);
            f.setDispClassField("albumEbo.itemId");
            f.setValueClassField("albumEbo.itemId");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(String.class);
        }


        {
            f = n.newField("photo", CgField.Type.File);
            f.setDispClassField("photo");
            f.setValueClassField("photo");
            f.setAllowCreate(true).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(T3File.class);
        }


        {
            f = n.newField("isLike", CgField.Type.Hidden);
            f.setDispClassField("isLike");
            f.setValueClassField("isLike");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("isComment", CgField.Type.Hidden);
            f.setDispClassField("isComment");
            f.setValueClassField("isComment");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("likeCnt", CgField.Type.Text);
            f.setDispClassField("likeCnt");
            f.setValueClassField("likeCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("commentCnt", CgField.Type.Text);
            f.setDispClassField("commentCnt");
            f.setValueClassField("commentCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            f = n.newField("isRead", CgField.Type.Hidden);
            f.setDispClassField("isRead");
            f.setValueClassField("isRead");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(Boolean.class);
        }


        {
            f = n.newField("readCnt", CgField.Type.Hidden);
            f.setDispClassField("readCnt");
            f.setValueClassField("readCnt");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);
        }


        {
            // downloadable uses a Text widget although its real type is Boolean, and it is
            // Required. It appears only on this page.
            f = n.newField("downloadable", CgField.Type.Text);
            f.setDispClassField("downloadable");
            f.setValueClassField("downloadable");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.addValidationRule(new Required());
            f.realType(Boolean.class);
        }


        {
            f = n.newField("createUserOid", CgField.Type.MemberSuggest);
            f.setDispClassField("createUserMemberEbo.dispUserNickname");
            f.setValueClassField("createUserOid");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.addValidationRule(new com.belvalia.codegen.validation.Integer());
            f.realType(Integer.class);

            f.setUserField(true);
        }


        {
            // createTime and updateTime use the Time widget here, as on View400M3, and both are
            // Required and read-only.
            f = n.newField("createTime", CgField.Type.Time);
            f.setDispClassField("createTime");
            f.setValueClassField("createTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Date.class);
        }


        {
            f = n.newField("updateTime", CgField.Type.Time);
            f.setDispClassField("updateTime");
            f.setValueClassField("updateTime");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.addValidationRule(new Required());
            f.realType(Date.class);
        }


        {
            // tid and itemId close every page in the same way: tid writable, itemId read-only,
            // both plain Strings.
            f = n.newField("tid", CgField.Type.Hidden);
            f.setDispClassField("tid");
            f.setValueClassField("tid");
            f.setAllowCreate(true).setAllowUpdate(true);
            f.realType(String.class);
        }


        {
            f = n.newField("itemId", CgField.Type.Hidden);
            f.setDispClassField("itemId");
            f.setValueClassField("itemId");
            f.setAllowCreate(false).setAllowUpdate(false);
            f.realType(String.class);
        }

    }

}
