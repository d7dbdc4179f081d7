/*
 * Describes the "pal" app as metadata, using CgFunction, CgPage, CgField and CgButton objects on
 * the CgApp base. The constructor registers function 101M, which has one view page, and function
 * 102M, which has a list page and a view page reached from the list's "view" button. Every field
 * is declared the same way. It is added to the page, uses one property name for both display and
 * value, allows create and update, and then states the Java type it holds. Only the view pages
 * carry totalAmount and the hidden settleData.
 */
package com.belvalia.pal.android.meta;

import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Money;
import com.belvalia.pal.android.data.MemberSettleData;
import com.ralvovo.ama.data.CalDate;

public class PALApp extends CgApp {
    public PALApp() {
        // The app code goes to CgApp first, and the create calls that follow add their functions
        // through the inherited newFunction.
        super("pal");
        create101M();
        create102M();
    }

    protected void create101M() {
        CgFunction function = newFunction("101M");
        createView101M1(function);
    }

    protected void create102M() {
        CgFunction function = newFunction("102M");
        createList102M2(function);
        createView102M3(function);
    }

    /**
     * Builds the view page of 101M, which is neither a child page nor an e-form; its five fields
     * match those of View102M3 one for one.
     */
    protected void createView101M1(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View101M1");
        page.childPage(false);
        page.setEform(false);

        CgField field = page.newField("payrollName", CgField.Type.Text);

        field.setDispClassField("payrollName");
        field.setValueClassField("payrollName");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(String.class);


        field = page.newField("startDate", CgField.Type.Text);

        field.setDispClassField("startDate");
        field.setValueClassField("startDate");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(CalDate.class);


        field = page.newField("endDate", CgField.Type.Text);

        field.setDispClassField("endDate");
        field.setValueClassField("endDate");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(CalDate.class);


        // Two different Money classes meet in this field. The imported one is the validation rule,
        // while the realType is the data Money class, written in full because the import already
        // takes the simple name.
        field = page.newField("totalAmount", CgField.Type.Text);

        field.setDispClassField("totalAmount");
        field.setValueClassField("totalAmount");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.addValidationRule(new Money());

        field.realType(com.ralvovo.ama.data.Money.class);


        // The Hidden type keeps settleData off screen while it still has display and value
        // properties and a MemberSettleData type like the visible fields.
        field = page.newField("settleData", CgField.Type.Hidden);

        field.setDispClassField("settleData");
        field.setValueClassField("settleData");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(MemberSettleData.class);


    }

    /**
     * The list page of 102M shows only the name and the date range, and unlike the view pages it
     * sets no e-form flag.
     */
    protected void createList102M2(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.List, "List102M2");
        page.childPage(false);

        CgField field = page.newField("payrollName", CgField.Type.Text);

        field.setDispClassField("payrollName");
        field.setValueClassField("payrollName");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(String.class);


        field = page.newField("startDate", CgField.Type.Text);

        field.setDispClassField("startDate");
        field.setValueClassField("startDate");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(CalDate.class);


        field = page.newField("endDate", CgField.Type.Text);

        field.setDispClassField("endDate");
        field.setValueClassField("endDate");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(CalDate.class);



        // The button names its target by strings, so "View102M3" and "102M" must stay equal to the
        // ids passed to newPage and newFunction; the label comes from a string resource key.
        CgButton button = page.newButton("view");
        button.setNextPageId("View102M3");
        button.setNextFunctionCode("102M");
        button.setHasApi(true);
        button.setLabelResId("pal_list102m2_label_view");
    }

    /**
     * This page is the target of the list's view button, and its fields, types and Money rule
     * repeat View101M1, so keep the two pages in step when changing either.
     */
    protected void createView102M3(CgFunction function) {
        CgPage page = function.newPage(CgPage.Type.View, "View102M3");
        page.childPage(false);
        page.setEform(false);

        CgField field = page.newField("payrollName", CgField.Type.Text);

        field.setDispClassField("payrollName");
        field.setValueClassField("payrollName");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(String.class);


        field = page.newField("startDate", CgField.Type.Text);

        field.setDispClassField("startDate");
        field.setValueClassField("startDate");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(CalDate.class);


        field = page.newField("endDate", CgField.Type.Text);

        field.setDispClassField("endDate");
        field.setValueClassField("endDate");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(CalDate.class);


        field = page.newField("totalAmount", CgField.Type.Text);

        field.setDispClassField("totalAmount");
        field.setValueClassField("totalAmount");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.addValidationRule(new Money());

        field.realType(com.ralvovo.ama.data.Money.class);


        field = page.newField("settleData", CgField.Type.Hidden);

        field.setDispClassField("settleData");
        field.setValueClassField("settleData");
        field.setAllowCreate(true).setAllowUpdate(true);

        field.realType(MemberSettleData.class);


    }

}
