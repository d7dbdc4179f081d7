/*
 * Declares, in code, the page metadata for an app identified as "sft". The constructor creates six
 * functions with newFunction and passes each one to builder methods that add one page apiece with
 * newPage. Each page then gets fields and buttons through chained setters. A field carries display
 * and value property paths, create and update flags, validation rules and a Java type; query
 * fields also carry a real field code and an operator. A button carries a next page id, a next
 * function code and a label resource id. Pages refer to each other only by string ids, so renaming
 * a page means updating every setNextPageId and ChildPage field code that names it.
 */
package com.belvalia.sft.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.RgbColor;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * Subclass of CgApp that keeps no fields of its own. All of its work happens when the constructor
 * runs, and each builder method only adds to the CgFunction it is handed. Every builder is
 * protected, so a subclass can override a single page without copying the rest.
 */
public class SFTApp extends CgApp {

    /**
     * Builds the six functions one after another. Each create method makes its own CgFunction, so
     * functions share no page objects. Pages in different functions are tied together only by the
     * id strings used in buttons and ChildPage fields.
     */
    public SFTApp() {
        // The "sft" code passed to CgApp is also the prefix of every label resource id below. Each
        // label follows "sft_" + lower-cased page id + "_label_" + button name. For example, page
        // List102M2 with button view gives "sft_list102m2_label_view". Button names keep their
        // case, as in "sft_view102m3_label_notifyChanged".
        super("sft");

        // Function 101M: a query → list → view chain plus a pair of custom pages.
        create101M();
        // Function 102M holds the top-level pages for shift types. The pages it embeds are built
        // under the two functions created next.
        create102M();
        // Builds Grid102M12 and Grid102M22 under their own function code. View102M3, Create102M4
        // and Update102M5 refer to them by id through ChildPage fields.
        createShift4SFT102M();
        // Builds List102M11, which View102M3 embeds, and Grid102M21. Buttons on both grids built
        // here still name "102M" as their next function.
        createShiftTypeMbr4SFT102M();
        // Function 103M repeats the 102M shape (query, list, view, create, update) but has no
        // child pages and no dialog.
        create103M();
        // Function 104M declares no create, update or delete buttons, only query → list → view
        // navigation.
        create104M();
    }

    /**
     * All five builders receive the same cgf, so their pages share function code 101M. The
     * setNextFunctionCode("101M") calls on their buttons point back into this same function.
     */
    protected void create101M() {
        CgFunction cgf = newFunction("101M");
        createQuery101M1(cgf);
        createList101M2(cgf);
        createView101M3(cgf);
        // Custom101M4 carries only an edit button, which opens Custom101M5. That edit button is
        // the only button in the file without setHasApi(true).
        createCustom101M4(cgf);
        createCustom101M5(cgf);
    }

    /**
     * Navigation inside 102M works as follows. Query leads to List or Create. List leads to View
     * or Update. View leads to Update, to the dialog, or back to List. Create and Update both save
     * back to List102M2.
     */
    protected void create102M() {
        CgFunction cgf = newFunction("102M");
        createQuery102M1(cgf);
        createList102M2(cgf);
        createView102M3(cgf);
        createCreate102M4(cgf);
        createUpdate102M5(cgf);
        // The dialog is reached from View102M3's notifyChanged button, and its own notifyChanged
        // button returns to View102M3.
        createApiDialog102M30(cgf);
    }

    /**
     * The pages built here are created under function code "Shift4SFT102M" but are addressed by
     * plain page id from 102M pages.
     */
    protected void createShift4SFT102M() {
        CgFunction cgf = newFunction("Shift4SFT102M");
        createGrid102M12(cgf);
        createGrid102M22(cgf);
    }

    /**
     * Like the function above, this groups pages addressed from 102M. Here they are member pages:
     * List102M11 backs the shiftTypeMbrList field of View102M3.
     */
    protected void createShiftTypeMbr4SFT102M() {
        CgFunction cgf = newFunction("ShiftTypeMbr4SFT102M");
        createList102M11(cgf);
        createGrid102M21(cgf);
    }

    protected void create103M() {
        CgFunction cgf = newFunction("103M");
        createQuery103M1(cgf);
        createList103M2(cgf);
        createView103M3(cgf);
        createCreate103M4(cgf);
        createUpdate103M5(cgf);
    }

    protected void create104M() {
        CgFunction cgf = newFunction("104M");
        createQuery104M1(cgf);
        createList104M2(cgf);
        createView104M3(cgf);
    }

    /**
     * Query page with three filters. Each filter pairs a real field code with a QueryOperEnum, and
     * the code's suffix always matches the operator in this file: "Eq" with Equal, "Rg" with
     * Range, "Ct" with Contain. The query button leads to List101M2.
     */
    protected void createQuery101M1(CgFunction cgf) {
        // The id is held in a local so it is written once. It has to match any setNextPageId that
        // targets this page.
        String namespaceId = "Query101M1";
        // childPage(false) marks a standalone page. List102M11, Grid102M12 and Grid102M22 pass
        // true.
        CgPage cgp = cgf.newPage(CgPage.Type.Query, namespaceId)
                .childPage(false)
                ;

        // field
        CgField f = cgp.newField("shiftTypeOid", CgField.Type.Suggest)
                .setDispClassField("shiftTypeOid")
                .setValueClassField("shiftTypeOid")
                .setAllowCreate(true).setAllowUpdate(false)
                .setRealFieldCode("shiftTypeOidEq")
                .queryOper(QueryOperEnum.Equal)
                .realType(Integer.class)
                ;

        // Member picker. The stored value is userOid, while the text shown comes from the nested
        // path userMemberEbo.dispUserNickname. The validation Integer is written fully qualified
        // because the bare name Integer means java.lang.Integer, which realType(Integer.class) on
        // the same chain relies on. Importing the validation class would shadow it.
        CgField f_user = cgp.newField("userOid", CgField.Type.MemberSuggest)
                .setDispClassField("userMemberEbo.dispUserNickname")
                .setValueClassField("userOid")
                .setAllowCreate(true).setAllowUpdate(false)
                .setRealFieldCode("userOidEq")
                .addValidationRule(new com.belvalia.codegen.validation.Integer())
                .queryOper(QueryOperEnum.Equal)
                .realType(Integer.class)
                .setUserField(true)
                ;

        // Date filter with the Range operator, mapped to real code dayRg and typed CalDate. Every
        // day field in this file uses the same create true, update false flag pair.
        CgField f1 = cgp.newField("day", CgField.Type.Y6dDate)
                .setDispClassField("day")
                .setValueClassField("day")
                .setAllowCreate(true).setAllowUpdate(false)
                .setRealFieldCode("dayRg")
                .queryOper(QueryOperEnum.Range)
                .realType(CalDate.class)
                ;

        // button
        CgButton btn = cgp.newButton("query")
                .setNextPageId("List101M2")
                .setNextFunctionCode("101M")
                .setHasApi(true)
                .setLabelResId("sft_query101m1_label_query")
                ;
    }

    /**
     * List of shift entries. Its five fields are repeated one for one on View101M3, so a change to
     * a column here usually needs the same change there.
     */
    protected void createList101M2(CgFunction cgf) {
        // The page id is passed inline rather than through a namespaceId local. It still has to
        // equal the "List101M2" string named by Query101M1's button.
        CgPage cgp = cgf.newPage(CgPage.Type.List, "List101M2")
            .childPage(false)
            ;

        // A dotted path reaches a property of a nested object. Both flags are false on every
        // shiftTypeEbo and shiftEbo path in this file, while the row's own day and range allow
        // create.
        cgp.newField("shiftTypeEbo.name", CgField.Type.Text)
                .setDispClassField("shiftTypeEbo.name")
                .setValueClassField("shiftTypeEbo.name")
                .setAllowCreate(false).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        cgp.newField("day", CgField.Type.Y6dDate)
                .setDispClassField("day")
                .setValueClassField("day")
                .setAllowCreate(true).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(CalDate.class)
                ;

        cgp.newField("shiftEbo.shiftName", CgField.Type.Text)
                .setDispClassField("shiftEbo.shiftName")
                .setValueClassField("shiftEbo.shiftName")
                .setAllowCreate(false).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        // Shift time range typed HhmmRg with display type HhmmRg. It is Required and carries the
        // same create true, update false pair as day on this page.
        cgp.newField("range", CgField.Type.HhmmRg)
                .setDispClassField("range")
                .setValueClassField("range")
                .setAllowCreate(true).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(HhmmRg.class)
                ;

        // userName is the only field on this page with no validation rule and with update allowed.
        cgp.newField("userName", CgField.Type.Text)
                .setDispClassField("userName")
                .setValueClassField("userName")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(String.class)
                ;
        
        // The view button opens View101M3 in the same function. setHasApi(true) is set here, as on
        // every button except Custom101M4's edit.
        cgp.newButton("view")
                .setNextPageId("View101M3")
                .setNextFunctionCode("101M")
                .setHasApi(true)
                .setLabelResId("sft_list101m2_label_view")
                ;

    }

    /**
     * Detail page with the same five fields as List101M2 and no buttons, so no navigation leaves
     * this page.
     */
    protected void createView101M3(CgFunction cgf) {
        // setEform(false) is applied to every View, Create and Update page in this file.
        CgPage cgp = cgf.newPage(CgPage.Type.View, "View101M3")
            .childPage(false)
            .setEform(false)
            ;

        cgp.newField("shiftTypeEbo.name", CgField.Type.Text)
                .setDispClassField("shiftTypeEbo.name")
                .setValueClassField("shiftTypeEbo.name")
                .setAllowCreate(false).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        cgp.newField("day", CgField.Type.Y6dDate)
                .setDispClassField("day")
                .setValueClassField("day")
                .setAllowCreate(true).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(CalDate.class)
                ;

        cgp.newField("shiftEbo.shiftName", CgField.Type.Text)
                .setDispClassField("shiftEbo.shiftName")
                .setValueClassField("shiftEbo.shiftName")
                .setAllowCreate(false).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        cgp.newField("range", CgField.Type.HhmmRg)
                .setDispClassField("range")
                .setValueClassField("range")
                .setAllowCreate(true).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(HhmmRg.class)
                ;

        // As on the list, userName is the one field here without Required and with update allowed.
        cgp.newField("userName", CgField.Type.Text)
                .setDispClassField("userName")
                .setValueClassField("userName")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(String.class)
                ;
    }

    /**
     * Custom page with no fields. Its only content is the edit button leading to Custom101M5,
     * which declares no setHasApi.
     */
    protected void createCustom101M4(CgFunction cgf) {
        String namespaceId = "Custom101M4";
        CgPage cgp = cgf.newPage(CgPage.Type.Custom, namespaceId)
                .childPage(false)
                ;

        // button
        CgButton cgb = cgp.newButton("edit")
                .setNextPageId("Custom101M5")
                .setNextFunctionCode("101M")
                .setLabelResId("sft_custom101m4_label_edit")
                ;
    }

    /**
     * Target of Custom101M4's edit button. It declares only the page with its id, with no fields
     * or buttons.
     */
    protected void createCustom101M5(CgFunction cgf) {
        String namespaceId = "Custom101M5";
        CgPage cgp = cgf.newPage(CgPage.Type.Custom, namespaceId)
                .childPage(false)
                ;
    }

    /**
     * Query page for shift types. Its name filter uses Contain with real code nameCt. Besides
     * query, it has a create button that skips the list and opens Create102M4.
     */
    protected void createQuery102M1(CgFunction cgf) {
        String namespaceId = "Query102M1";
        CgPage cgp = cgf.newPage(CgPage.Type.Query, namespaceId)
                .childPage(false)
                ;

        // field
        CgField cgf_1 = cgp.newField("name", CgField.Type.Text)
                .setDispClassField("name")
                .setValueClassField("name")
                .setAllowCreate(true).setAllowUpdate(true)
                .setRealFieldCode("nameCt")
                .queryOper(QueryOperEnum.Contain)
                .realType(String.class)
                ;

        // button
        CgButton cgb_1 = cgp.newButton("query")
                .setNextPageId("List102M2")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_query102m1_label_query")
                ;

        // Second button on the query page. Like query, it names function 102M and carries its own
        // label id.
        CgButton cgb_2 = cgp.newButton("create")
                .setNextPageId("Create102M4")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_query102m1_label_create")
                ;
    }

    /**
     * List of shift types showing name and memberCnt. Both the view and update buttons leave from
     * here.
     */
    protected void createList102M2(CgFunction cgf) {
        String namespaceId = "List102M2";
        CgPage cgp = cgf.newPage(CgPage.Type.List, namespaceId)
                .childPage(false)
                ;

        // field
        CgField cgf_2 = cgp.newField("name", CgField.Type.Text)
                .setDispClassField("name")
                .setValueClassField("name")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        // memberCnt has display type Text but realType Integer together with the validation
        // Integer rule. It carries no Required rule, unlike name.
        CgField cgf_3 = cgp.newField("memberCnt", CgField.Type.Text)
                .setDispClassField("memberCnt")
                .setValueClassField("memberCnt")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new com.belvalia.codegen.validation.Integer())
                .realType(Integer.class)
                ;

        // button
        CgButton cgb_3 = cgp.newButton("view")
                .setNextPageId("View102M3")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_list102m2_label_view")
                ;

        // update goes straight to Update102M5 without passing through View102M3.
        CgButton cgb_4 = cgp.newButton("update")
                .setNextPageId("Update102M5")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_list102m2_label_update")
                ;
    }

    /**
     * The view page for one shift type. It holds two shown fields, two Hidden values, two embedded
     * child pages and three buttons: update, notifyChanged and delete.
     */
    protected void createView102M3(CgFunction cgf) {
        String namespaceId = "View102M3";
        CgPage cgp = cgf.newPage(CgPage.Type.View, namespaceId)
                .childPage(false)
                .setEform(false)
                ;

        // field
        CgField cgf_4 = cgp.newField("name", CgField.Type.Text)
                .setDispClassField("name")
                .setValueClassField("name")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        // description is a TextArea with no validation rule, unlike the Required name above. The
        // same holds on Create102M4 and Update102M5.
        CgField cgf_5 = cgp.newField("description", CgField.Type.TextArea)
                .setDispClassField("description")
                .setValueClassField("description")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(String.class)
                ;

        // Declared Hidden here, while List102M2 declares the same memberCnt as Text. Both keep the
        // Integer rule and the Integer type.
        CgField cgf_6 = cgp.newField("memberCnt", CgField.Type.Hidden)
                .setDispClassField("memberCnt")
                .setValueClassField("memberCnt")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new com.belvalia.codegen.validation.Integer())
                .realType(Integer.class)
                ;

        // List<String>.class is not legal Java, so a class literal cannot carry the element type.
        // The anonymous TypeReference subclass keeps the type argument, so getType() yields the
        // full List<String> type.
        CgField cgf_7 = cgp.newField("memberUidList", CgField.Type.Hidden)
                .setDispClassField("memberUidList")
                .setValueClassField("memberUidList")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(new TypeReference<List<String>>(){}.getType())
                ;

        // A ChildPage field's code is the id of the embedded page, here List102M11, built under
        // ShiftTypeMbr4SFT102M. Its display and value paths name the collection shiftTypeMbrList
        // on this record.
        CgField cgf_8 = cgp.newField("List102M11", CgField.Type.ChildPage)
                .setDispClassField("shiftTypeMbrList")
                .setValueClassField("shiftTypeMbrList")
                .setAllowCreate(true).setAllowUpdate(true)
                .setChildPageType(ChildPageType.Containee)
                ;

        // Same pattern for Grid102M12 over shiftList. setHideIfEmpty(true) appears only on this
        // field in the whole file.
        CgField cgf_9 = cgp.newField("Grid102M12", CgField.Type.ChildPage)
                .setDispClassField("shiftList")
                .setValueClassField("shiftList")
                .setAllowCreate(true).setAllowUpdate(true)
                .setChildPageType(ChildPageType.Containee)
                .setHideIfEmpty(true)
                ;

        // button
        CgButton cgb_5 = cgp.newButton("update")
                .setNextPageId("Update102M5")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_view102m3_label_update")
                ;

        // Opens ApiDialog102M30, whose notifyChanged button returns here, forming a View → dialog
        // → View loop.
        CgButton cgb_6 = cgp.newButton("notifyChanged")
                .setNextPageId("ApiDialog102M30")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_view102m3_label_notifyChanged")
                ;

        // delete returns to List102M2, the same page the Create and Update save buttons target.
        CgButton cgb_7 = cgp.newButton("delete")
                .setNextPageId("List102M2")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_view102m3_label_delete")
                ;
    }

    /**
     * Create form for a shift type. memberUidList is an editable List here, and shift rows are
     * entered through the embedded Grid102M22.
     */
    protected void createCreate102M4(CgFunction cgf) {
        String namespaceId = "Create102M4";
        // Both support setters get the string "NotSupport", as on every Create and Update page in
        // this file.
        CgPage cgp = cgf.newPage(CgPage.Type.Create, namespaceId)
                .childPage(false)
                .setEform(false)
                .setSupportSaveType("NotSupport")
                .setSupportAssignType("NotSupport")
                ;

        // field
        CgField cgf_10 = cgp.newField("name", CgField.Type.Text)
                .setDispClassField("name")
                .setValueClassField("name")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        CgField cgf_11 = cgp.newField("description", CgField.Type.TextArea)
                .setDispClassField("description")
                .setValueClassField("description")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(String.class)
                ;

        // Same List<String> type capture as in View102M3, but with display type List instead of
        // Hidden.
        CgField cgf_12 = cgp.newField("memberUidList", CgField.Type.List)
                .setDispClassField("memberUidList")
                .setValueClassField("memberUidList")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(new TypeReference<List<String>>(){}.getType())
                ;

        // Embeds Grid102M22, not the Grid102M12 the view embeds. Of the two grids, only Grid102M22
        // declares buttons and hides color.
        CgField cgf_13 = cgp.newField("Grid102M22", CgField.Type.ChildPage)
                .setDispClassField("shiftList")
                .setValueClassField("shiftList")
                .setAllowCreate(true).setAllowUpdate(true)
                .setChildPageType(ChildPageType.Containee)
                ;

        // button
        CgButton cgb_8 = cgp.newButton("save")
                .setNextPageId("List102M2")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_create102m4_label_save")
                ;
    }

    /**
     * Same fields and child grid as Create102M4; only the page type, id and save label differ. A
     * change to one form usually needs the matching change in the other.
     */
    protected void createUpdate102M5(CgFunction cgf) {
        String namespaceId = "Update102M5";
        CgPage cgp = cgf.newPage(CgPage.Type.Update, namespaceId)
                .childPage(false)
                .setEform(false)
                .setSupportSaveType("NotSupport")
                .setSupportAssignType("NotSupport")
                ;

        // field
        CgField cgf_14 = cgp.newField("name", CgField.Type.Text)
                .setDispClassField("name")
                .setValueClassField("name")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        CgField cgf_15 = cgp.newField("description", CgField.Type.TextArea)
                .setDispClassField("description")
                .setValueClassField("description")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(String.class)
                ;

        CgField cgf_16 = cgp.newField("memberUidList", CgField.Type.List)
                .setDispClassField("memberUidList")
                .setValueClassField("memberUidList")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(new TypeReference<List<String>>(){}.getType())
                ;

        // Bound to shiftList through Grid102M22, exactly as on the create page.
        CgField cgf_17 = cgp.newField("Grid102M22", CgField.Type.ChildPage)
                .setDispClassField("shiftList")
                .setValueClassField("shiftList")
                .setAllowCreate(true).setAllowUpdate(true)
                .setChildPageType(ChildPageType.Containee)
                ;

        // button
        CgButton cgb_9 = cgp.newButton("save")
                .setNextPageId("List102M2")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_update102m5_label_save")
                ;
    }

    /**
     * Dialog page with a single message TextArea that has no rule. Its only button returns to
     * View102M3.
     */
    protected void createApiDialog102M30(CgFunction cgf) {
        String namespaceId = "ApiDialog102M30";
        CgPage cgp = cgf.newPage(CgPage.Type.ApiDialog, namespaceId)
                .childPage(false)
                ;

        // field
        CgField cgf_18 = cgp.newField("message", CgField.Type.TextArea)
                .setDispClassField("message")
                .setValueClassField("message")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(String.class)
                ;

        // button
        CgButton cgb_10 = cgp.newButton("notifyChanged")
                .setNextPageId("View102M3")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_apidialog102m30_label_notifyChanged")
                ;
    }

    /**
     * Embedded shift grid declared with childPage(true). It defines three Required columns and no
     * buttons.
     */
    protected void createGrid102M12(CgFunction cgf) {
        String namespaceId = "Grid102M12";
        CgPage cgp = cgf.newPage(CgPage.Type.Grid, namespaceId)
                .childPage(true)
                ;

        // field
        CgField cgf_19 = cgp.newField("shiftName", CgField.Type.Text)
                .setDispClassField("shiftName")
                .setValueClassField("shiftName")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        CgField cgf_20 = cgp.newField("range", CgField.Type.HhmmRg)
                .setDispClassField("range")
                .setValueClassField("range")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(HhmmRg.class)
                ;

        // color is typed RgbColor but displayed with type Text. Required applies, as on the other
        // two columns.
        CgField cgf_21 = cgp.newField("color", CgField.Type.Text)
                .setDispClassField("color")
                .setValueClassField("color")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(RgbColor.class)
                ;
    }

    /**
     * Embedded shift grid used by Create102M4 and Update102M5. Its batch createBb button targets
     * this same grid id.
     */
    protected void createGrid102M22(CgFunction cgf) {
        String namespaceId = "Grid102M22";
        CgPage cgp = cgf.newPage(CgPage.Type.Grid, namespaceId)
                .childPage(true)
                ;

        // field
        CgField cgf_22 = cgp.newField("shiftName", CgField.Type.Text)
                .setDispClassField("shiftName")
                .setValueClassField("shiftName")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        CgField cgf_23 = cgp.newField("range", CgField.Type.HhmmRg)
                .setDispClassField("range")
                .setValueClassField("range")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(HhmmRg.class)
                ;

        // Hidden here, while Grid102M12 shows color as Text. Required still applies to the
        // RgbColor value.
        CgField cgf_24 = cgp.newField("color", CgField.Type.Hidden)
                .setDispClassField("color")
                .setValueClassField("color")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(RgbColor.class)
                ;

        // button
        CgButton cgb_11 = cgp.newButton("createBb")
                .setNextPageId("Grid102M22")
                .setNextFunctionCode("102M")
                .setIsBatch(true)
                .setHasApi(true)
                .setLabelResId("sft_grid102m22_label_createBb")
                ;

        // delete names View102M3 in function 102M as its next page.
        CgButton cgb_12 = cgp.newButton("delete")
                .setNextPageId("View102M3")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_grid102m22_label_delete")
                ;
    }

    /**
     * Embedded member list with one uid column. Both of its flags are false, and it is marked as a
     * user field.
     */
    protected void createList102M11(CgFunction cgf) {
        String namespaceId = "List102M11";
        // childPage(true), like Grid102M12 and Grid102M22.
        CgPage cgp = cgf.newPage(CgPage.Type.List, namespaceId)
                .childPage(true)
                ;

        // field
        CgField cgf_25 = cgp.newField("uid", CgField.Type.Text)
                .setDispClassField("uid")
                .setValueClassField("uid")
                .setAllowCreate(false).setAllowUpdate(false)
                .realType(String.class)
                .setUserField(true)
                ;
    }

    /**
     * Member grid keyed by userOid. Its batch createBb button returns to this grid, and its delete
     * button goes to View102M3.
     */
    protected void createGrid102M21(CgFunction cgf) {
        String namespaceId = "Grid102M21";
        // childPage(false), while List102M11, Grid102M12 and Grid102M22 pass true.
        CgPage cgp = cgf.newPage(CgPage.Type.Grid, namespaceId)
                .childPage(false)
                ;

        // field
        CgField cgf_26 = cgp.newField("userOid", CgField.Type.MemberSuggest)
                .setDispClassField("userMemberEbo.dispUserNickname")
                .setValueClassField("userOid")
                .setAllowCreate(true).setAllowUpdate(false)
                .addValidationRule(new Required())
                .addValidationRule(new com.belvalia.codegen.validation.Integer())
                .realType(Integer.class)
                .setUserField(true)
                ;
        
        // button
        CgButton cgb_13 = cgp.newButton("createBb")
                .setNextPageId("Grid102M21")
                .setNextFunctionCode("102M")
                .setIsBatch(true)
                .setHasApi(true)
                .setLabelResId("sft_grid102m21_label_createBb")
                ;

        // Same delete target as Grid102M22's delete: View102M3 in 102M.
        CgButton cgb_14 = cgp.newButton("delete")
                .setNextPageId("View102M3")
                .setNextFunctionCode("102M")
                .setHasApi(true)
                .setLabelResId("sft_grid102m21_label_delete")
                ;
    }

    /**
     * Query page for shifts. shiftName is filtered with Contain and mapped to shiftNameCt.
     */
    protected void createQuery103M1(CgFunction cgf) {
        String namespaceId = "Query103M1";
        CgPage cgp = cgf.newPage(CgPage.Type.Query, namespaceId)
                .childPage(false)
                ;

        // field
        CgField cgf_27 = cgp.newField("shiftName", CgField.Type.Text)
                .setDispClassField("shiftName")
                .setValueClassField("shiftName")
                .setAllowCreate(true).setAllowUpdate(true)
                .setRealFieldCode("shiftNameCt")
                .queryOper(QueryOperEnum.Contain)
                .realType(String.class)
                ;

        // button
        CgButton cgb_15 = cgp.newButton("query")
                .setNextPageId("List103M2")
                .setNextFunctionCode("103M")
                .setHasApi(true)
                .setLabelResId("sft_query103m1_label_query")
                ;

        // Opens Create103M4 directly from the query page, mirroring Query102M1's create button.
        CgButton cgb_16 = cgp.newButton("create")
                .setNextPageId("Create103M4")
                .setNextFunctionCode("103M")
                .setHasApi(true)
                .setLabelResId("sft_query103m1_label_create")
                ;
    }

    /**
     * List of shifts with name and range, plus view and update buttons.
     */
    protected void createList103M2(CgFunction cgf) {
        String namespaceId = "List103M2";
        CgPage cgp = cgf.newPage(CgPage.Type.List, namespaceId)
                .childPage(false)
                ;

        // field
        CgField cgf_28 = cgp.newField("shiftName", CgField.Type.Text)
                .setDispClassField("shiftName")
                .setValueClassField("shiftName")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        // Unlike the 101M and 104M range fields, this one allows update as well as create.
        CgField cgf_29 = cgp.newField("range", CgField.Type.HhmmRg)
                .setDispClassField("range")
                .setValueClassField("range")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(HhmmRg.class)
                ;

        // button
        CgButton cgb_17 = cgp.newButton("view")
                .setNextPageId("View103M3")
                .setNextFunctionCode("103M")
                .setHasApi(true)
                .setLabelResId("sft_list103m2_label_view")
                ;

        CgButton cgb_18 = cgp.newButton("update")
                .setNextPageId("Update103M5")
                .setNextFunctionCode("103M")
                .setHasApi(true)
                .setLabelResId("sft_list103m2_label_update")
                ;
    }

    /**
     * Shift detail page. It adds color, typed RgbColor and shown as Text, which neither the create
     * nor the update form declares.
     */
    protected void createView103M3(CgFunction cgf) {
        String namespaceId = "View103M3";
        CgPage cgp = cgf.newPage(CgPage.Type.View, namespaceId)
                .childPage(false)
                .setEform(false)
                ;

        // field
        CgField cgf_30 = cgp.newField("shiftName", CgField.Type.Text)
                .setDispClassField("shiftName")
                .setValueClassField("shiftName")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        CgField cgf_31 = cgp.newField("range", CgField.Type.HhmmRg)
                .setDispClassField("range")
                .setValueClassField("range")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(HhmmRg.class)
                ;

        CgField cgf_32 = cgp.newField("color", CgField.Type.Text)
                .setDispClassField("color")
                .setValueClassField("color")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(RgbColor.class)
                ;

        // button
        CgButton cgb_19 = cgp.newButton("update")
                .setNextPageId("Update103M5")
                .setNextFunctionCode("103M")
                .setHasApi(true)
                .setLabelResId("sft_view103m3_label_update")
                ;

        // delete returns to List103M2, the same target as the save buttons.
        CgButton cgb_20 = cgp.newButton("delete")
                .setNextPageId("List103M2")
                .setNextFunctionCode("103M")
                .setHasApi(true)
                .setLabelResId("sft_view103m3_label_delete")
                ;
    }

    /**
     * Create form with only shiftName and range, both Required. save returns to List103M2.
     */
    protected void createCreate103M4(CgFunction cgf) {
        String namespaceId = "Create103M4";
        CgPage cgp = cgf.newPage(CgPage.Type.Create, namespaceId)
                .childPage(false)
                .setEform(false)
                .setSupportSaveType("NotSupport")
                .setSupportAssignType("NotSupport")
                ;

        // field
        CgField cgf_33 = cgp.newField("shiftName", CgField.Type.Text)
                .setDispClassField("shiftName")
                .setValueClassField("shiftName")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        CgField cgf_34 = cgp.newField("range", CgField.Type.HhmmRg)
                .setDispClassField("range")
                .setValueClassField("range")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(HhmmRg.class)
                ;

        // button
        CgButton cgb_21 = cgp.newButton("save")
                .setNextPageId("List103M2")
                .setNextFunctionCode("103M")
                .setHasApi(true)
                .setLabelResId("sft_create103m4_label_save")
                ;
    }

    /**
     * Mirrors Create103M4 field for field, so keep the two in step.
     */
    protected void createUpdate103M5(CgFunction cgf) {
        String namespaceId = "Update103M5";
        CgPage cgp = cgf.newPage(CgPage.Type.Update, namespaceId)
                .childPage(false)
                .setEform(false)
                .setSupportSaveType("NotSupport")
                .setSupportAssignType("NotSupport")
                ;

        // field
        CgField cgf_35 = cgp.newField("shiftName", CgField.Type.Text)
                .setDispClassField("shiftName")
                .setValueClassField("shiftName")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        CgField cgf_36 = cgp.newField("range", CgField.Type.HhmmRg)
                .setDispClassField("range")
                .setValueClassField("range")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(HhmmRg.class)
                ;

        // button
        CgButton cgb_22 = cgp.newButton("save")
                .setNextPageId("List103M2")
                .setNextFunctionCode("103M")
                .setHasApi(true)
                .setLabelResId("sft_update103m5_label_save")
                ;
    }

    /**
     * Same two filters as Query101M1 (shiftTypeOidEq and dayRg) but without the userOid member
     * filter.
     */
    protected void createQuery104M1(CgFunction cgf) {
        String namespaceId = "Query104M1";
        CgPage cgp = cgf.newPage(CgPage.Type.Query, namespaceId)
                .childPage(false)
                ;

        // field
        CgField cgf_37 = cgp.newField("shiftTypeOid", CgField.Type.Suggest)
                .setDispClassField("shiftTypeOid")
                .setValueClassField("shiftTypeOid")
                .setAllowCreate(true).setAllowUpdate(false)
                .setRealFieldCode("shiftTypeOidEq")
                .queryOper(QueryOperEnum.Equal)
                .realType(Integer.class)
                ;

        // Range operator on a CalDate, mapped to dayRg.
        CgField cgf_38 = cgp.newField("day", CgField.Type.Y6dDate)
                .setDispClassField("day")
                .setValueClassField("day")
                .setAllowCreate(true).setAllowUpdate(false)
                .setRealFieldCode("dayRg")
                .queryOper(QueryOperEnum.Range)
                .realType(CalDate.class)
                ;

        // button
        CgButton cgb_23 = cgp.newButton("query")
                .setNextPageId("List104M2")
                .setNextFunctionCode("104M")
                .setHasApi(true)
                .setLabelResId("sft_query104m1_label_query")
                ;
    }

    /**
     * Uses four of List101M2's columns, leaving out userName, and has a single view button.
     */
    protected void createList104M2(CgFunction cgf) {
        String namespaceId = "List104M2";
        CgPage cgp = cgf.newPage(CgPage.Type.List, namespaceId)
                .childPage(false)
                ;

        // field
        CgField cgf_39 = cgp.newField("shiftTypeEbo.name", CgField.Type.Text)
                .setDispClassField("shiftTypeEbo.name")
                .setValueClassField("shiftTypeEbo.name")
                .setAllowCreate(false).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        CgField cgf_40 = cgp.newField("day", CgField.Type.Y6dDate)
                .setDispClassField("day")
                .setValueClassField("day")
                .setAllowCreate(true).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(CalDate.class)
                ;

        CgField cgf_41 = cgp.newField("shiftEbo.shiftName", CgField.Type.Text)
                .setDispClassField("shiftEbo.shiftName")
                .setValueClassField("shiftEbo.shiftName")
                .setAllowCreate(false).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        CgField cgf_42 = cgp.newField("range", CgField.Type.HhmmRg)
                .setDispClassField("range")
                .setValueClassField("range")
                .setAllowCreate(true).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(HhmmRg.class)
                ;

        // button
        CgButton cgb_24 = cgp.newButton("view")
                .setNextPageId("View104M3")
                .setNextFunctionCode("104M")
                .setHasApi(true)
                .setLabelResId("sft_list104m2_label_view")
                ;
    }

    /**
     * Detail page with no buttons. Besides its visible columns it carries several Hidden values.
     */
    protected void createView104M3(CgFunction cgf) {
        String namespaceId = "View104M3";
        CgPage cgp = cgf.newPage(CgPage.Type.View, namespaceId)
                .childPage(false)
                .setEform(false)
                ;

        // field
        CgField cgf_43 = cgp.newField("shiftTypeEbo.name", CgField.Type.Text)
                .setDispClassField("shiftTypeEbo.name")
                .setValueClassField("shiftTypeEbo.name")
                .setAllowCreate(false).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        // memberUidList of the nested shift type: Hidden, with both flags false. It is separate
        // from the record's own memberUidList below, which is a List with both flags true.
        CgField cgf_44 = cgp.newField("shiftTypeEbo.memberUidList", CgField.Type.Hidden)
                .setDispClassField("shiftTypeEbo.memberUidList")
                .setValueClassField("shiftTypeEbo.memberUidList")
                .setAllowCreate(false).setAllowUpdate(false)
                .realType(new TypeReference<List<String>>(){}.getType())
                ;

        CgField cgf_45 = cgp.newField("day", CgField.Type.Y6dDate)
                .setDispClassField("day")
                .setValueClassField("day")
                .setAllowCreate(true).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(CalDate.class)
                ;

        // Display type is TextArea here, while List104M2 shows the same shiftEbo.shiftName path as
        // Text.
        CgField cgf_46 = cgp.newField("shiftEbo.shiftName", CgField.Type.TextArea)
                .setDispClassField("shiftEbo.shiftName")
                .setValueClassField("shiftEbo.shiftName")
                .setAllowCreate(false).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(String.class)
                ;

        CgField cgf_47 = cgp.newField("range", CgField.Type.HhmmRg)
                .setDispClassField("range")
                .setValueClassField("range")
                .setAllowCreate(true).setAllowUpdate(false)
                .addValidationRule(new Required())
                .realType(HhmmRg.class)
                ;

        // itemId is a Hidden String with no rule and with both flags false.
        CgField cgf_48 = cgp.newField("itemId", CgField.Type.Hidden)
                .setDispClassField("itemId")
                .setValueClassField("itemId")
                .setAllowCreate(false).setAllowUpdate(false)
                .realType(String.class)
                ;

        // color is Hidden, typed RgbColor, with no Required rule, unlike the grids' color columns.
        CgField cgf_49 = cgp.newField("color", CgField.Type.Hidden)
                .setDispClassField("color")
                .setValueClassField("color")
                .setAllowCreate(false).setAllowUpdate(false)
                .realType(RgbColor.class)
                ;

        // Same Hidden memberCnt declaration as on View102M3: Integer rule and both flags true.
        CgField cgf_50 = cgp.newField("memberCnt", CgField.Type.Hidden)
                .setDispClassField("memberCnt")
                .setValueClassField("memberCnt")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new com.belvalia.codegen.validation.Integer())
                .realType(Integer.class)
                ;

        CgField cgf_51 = cgp.newField("memberUidList", CgField.Type.List)
                .setDispClassField("memberUidList")
                .setValueClassField("memberUidList")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(new TypeReference<List<String>>(){}.getType())
                ;

        // Required is attached to a Boolean here, as on isComment. isAdmin below has no rule at
        // all.
        CgField cgf_52 = cgp.newField("isLike", CgField.Type.Hidden)
                .setDispClassField("isLike")
                .setValueClassField("isLike")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(Boolean.class)
                ;

        // likeCnt carries both Required and the validation Integer rule, added in that order.
        // commentCnt repeats the same pairing.
        CgField cgf_53 = cgp.newField("likeCnt", CgField.Type.Hidden)
                .setDispClassField("likeCnt")
                .setValueClassField("likeCnt")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .addValidationRule(new com.belvalia.codegen.validation.Integer())
                .realType(Integer.class)
                ;

        CgField cgf_54 = cgp.newField("isComment", CgField.Type.Hidden)
                .setDispClassField("isComment")
                .setValueClassField("isComment")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .realType(Boolean.class)
                ;

        CgField cgf_55 = cgp.newField("commentCnt", CgField.Type.Hidden)
                .setDispClassField("commentCnt")
                .setValueClassField("commentCnt")
                .setAllowCreate(true).setAllowUpdate(true)
                .addValidationRule(new Required())
                .addValidationRule(new com.belvalia.codegen.validation.Integer())
                .realType(Integer.class)
                ;

        // isAdmin is the only Boolean field here without a Required rule.
        CgField cgf_56 = cgp.newField("isAdmin", CgField.Type.Hidden)
                .setDispClassField("isAdmin")
                .setValueClassField("isAdmin")
                .setAllowCreate(true).setAllowUpdate(true)
                .realType(Boolean.class)
                ;
    }
}
