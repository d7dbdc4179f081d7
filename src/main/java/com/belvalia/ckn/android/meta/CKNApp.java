/*
 * Builds, through the com.belvalia.codegen.meta API, a page and navigation model for the app code
 * "ckn", made of five functions: 101M, 102M, 103M, 111M and 112M. The constructor registers the
 * app code with CgApp, then calls one create method per function; each of those asks its
 * CgFunction for typed pages and hands each page to a builder that adds fields in display order
 * and then buttons. Buttons tie the pages together by string: each names a next page id and a
 * function code, so Query pages lead to List pages, List pages to View pages, View pages to Update
 * pages, and save buttons back to View pages. Two links cross functions: View103M3's checkOut
 * opens Create102M3 in 102M, and List112M2's view opens View111M3 in 111M. Nothing is computed
 * here; all state lives in the objects these calls fill.
 */
package com.belvalia.ckn.android.meta;

import com.belvalia.ckn.android.data.CheckStateEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;

/**
 * Each builder receives the CgFunction it fills and adds pages by string id. Buttons repeat those
 * ids exactly, so renaming a page means updating every setNextPageId that names it, including
 * links from other functions.
 */
public class CKNApp  extends CgApp {

	/**
	 * super("ckn") runs first, so the app code is in place before any function is created, and the
	 * five builders then run in this fixed order. They are protected and called from this
	 * constructor, so a subclass that overrides one runs its override before its own field
	 * initializers have run.
	 */
	public CKNApp() {
		// The same "ckn" begins every label resource id in this class, for example
		// ckn_view101m1_label_update.
		super("ckn");
		// Button targets are stored as strings, and at least one is named before its page exists:
		// View101M1's update button names Update101M2, which createUpdate101M2 builds only
		// afterwards. The cross-function targets, Create102M3 and View111M3, belong to functions
		// built before the pages that link to them.
		create101M();
		create102M();
		create103M();
		create111M();
		create112M();
	}

	/**
	 * Function 101M is a two-page loop over the single gpsTolerance value. View101M1's update
	 * button opens Update101M2, and that page's save button returns to View101M1.
	 */
	protected void create101M() {
		CgFunction f = newFunction("101M");
		createView101M1(f);
		createUpdate101M2(f);
	}

	/**
	 * These three pages share most of their fields but differ in which fields the allow flags
	 * open. Both save buttons, on Create102M3 and Update102M4, land on View102M5, which has no
	 * buttons of its own.
	 */
	protected void create102M() {
		CgFunction f = newFunction("102M");
		createCreate102M3(f);
		createUpdate102M4(f);
		createView102M5(f);
	}

	/**
	 * The chain runs Query103M1 to List103M2 to View103M3 to Update103M4, whose save returns to
	 * View103M3. View103M3 also leaves the function through its checkOut button into Create102M3.
	 */
	protected void create103M() {
		CgFunction f = newFunction("103M");
		createQuery103M1(f);
		createList103M2(f);
		createView103M3(f);
		createUpdate103M4(f);
	}

	/**
	 * The chain runs Query111M1 to List111M2 to View111M3. The View page defines no buttons, and
	 * it is also the target of List112M2 in function 112M.
	 */
	protected void create111M() {
		CgFunction f = newFunction("111M");
		createQuery111M1(f);
		createList111M2(f);
		createView111M3(f);
	}

	/**
	 * Only Query and List pages are built here. The list's view button opens View111M3 under
	 * function code 111M, so 112M depends on 111M keeping that page id and code.
	 */
	protected void create112M() {
		CgFunction f = newFunction("112M");
		createQuery112M1(f);
		createList112M2(f);
	}

	/**
	 * The read side of 101M. childPage(false) and setEform(false) are set explicitly on every
	 * View, Create and Update page in this class, while Query and List pages set only childPage.
	 */
	protected void createView101M1 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.View, "View101M1");
		p.childPage(false);
		p.setEform(false);
		{
			// The two Integer references differ. Integer.class below is java.lang.Integer, the
			// value type. The validation rule is fully qualified because
			// com.belvalia.codegen.validation.Integer would otherwise clash with it.
			CgField fld = p.newField("gpsTolerance", CgField.Type.Text);
			// The suffix, both rules and realType here must stay in step with the gpsTolerance
			// field on Update101M2, so the two pages treat the value alike. Both allow flags are
			// true even on this View page.
			fld
				.setDispClassField("gpsTolerance")
				.setValueClassField("gpsTolerance")
				.setFieldSuffix("Meter")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.addValidationRule(new com.belvalia.codegen.validation.Integer())
				.realType(Integer.class)
				;
		}
		{
			// This button opens Update101M2 in the same function. setHasApi(true) appears on every
			// button here except View103M3's checkOut. The label id is built from ckn_, the
			// lowercased page id, _label_ and the button name.
			CgButton btn = p.newButton("update");
			btn
				.setNextPageId("Update101M2")
				.setNextFunctionCode("101M")
				.setHasApi(true)
				.setLabelResId("ckn_view101m1_label_update")
				;
		}
	}

	/**
	 * The edit side of 101M. Like every Create and Update page in this class, it sets both save
	 * support and assign support to NotSupport; no View, Query or List page makes these calls.
	 */
	protected void createUpdate101M2 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Update, "Update101M2");
		p.childPage(false);
		p.setEform(false);
		p
			.setSupportSaveType("NotSupport")
			.setSupportAssignType("NotSupport")
			;
		{
			// The name, rules and realType match View101M1's gpsTolerance field. Only the suffix
			// text differs: here it starts with a space.
			CgField fld = p.newField("gpsTolerance", CgField.Type.Text);
			fld
				.setDispClassField("gpsTolerance")
				.setValueClassField("gpsTolerance")
				.setFieldSuffix(" Meter")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.addValidationRule(new com.belvalia.codegen.validation.Integer())
				.realType(Integer.class)
				;
		}
		{
			// Save returns to View101M1, which closes the loop begun by View101M1's update button.
			CgButton btn = p.newButton("save");
			btn
				.setNextPageId("View101M1")
				.setNextFunctionCode("101M")
				.setHasApi(true)
				.setLabelResId("ckn_update101m2_label_save")
				;
		}
	}

	/**
	 * The entry form for a record. Fields are added in display order: checkinSet, checkState and
	 * the in-fields, then checkoutSet with the out-fields, then attach with images and attFiles,
	 * and remark last. inGeoPoint, inGeoAddress and inGeoPlace are open on create but closed on
	 * update, while every out-field is open on both.
	 */
	protected void createCreate102M3 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Create, "Create102M3");
		p.childPage(false);
		p.setEform(false);
		p
			.setSupportSaveType("NotSupport")
			.setSupportAssignType("NotSupport")
			;
		{
			// FieldSet entries carry no realType and no validation rule, unlike the value fields.
			// checkinSet, checkoutSet and attach each stand at the start of one run of fields on
			// this page.
			CgField fld = p.newField("checkinSet", CgField.Type.FieldSet);
			fld
				.setDispClassField("checkinSet")
				.setValueClassField("checkinSet")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			// Hidden, Required and typed as CheckStateEnum. The same block recurs on every page of
			// 102M and on each List, View and Update page of 103M, 111M and 112M. It never appears
			// on a Query page.
			CgField fld = p.newField("checkState", CgField.Type.Hidden);
			fld
				.setDispClassField("checkState")
				.setValueClassField("checkState")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.realType(CheckStateEnum.class)
				;
		}
		{
			// Required, yet both allow flags are false, so inTime is the one in-field on this page
			// closed even on create. Its realType, Date, matches outTime's.
			CgField fld = p.newField("inTime", CgField.Type.Hidden);
			fld
				.setDispClassField("inTime")
				.setValueClassField("inTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Date.class)
				;
		}
		{
			// inGeoPoint and inGeoAddress are the two Required in-location fields. inGeoPlace,
			// added after them, carries no rule.
			CgField fld = p.newField("inGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("inGeoPoint")
				.setValueClassField("inGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("inGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("inGeoAddress")
				.setValueClassField("inGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("inGeoPlace")
				.setValueClassField("inGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("checkoutSet", CgField.Type.FieldSet);
			fld
				.setDispClassField("checkoutSet")
				.setValueClassField("checkoutSet")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			// Hidden like inTime, but with no Required rule and with both allow flags true. No
			// out-field on this page carries any validation rule.
			CgField fld = p.newField("outTime", CgField.Type.Hidden);
			fld
				.setDispClassField("outTime")
				.setValueClassField("outTime")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("outGeoPoint")
				.setValueClassField("outGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("outGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("outGeoAddress")
				.setValueClassField("outGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("outGeoPlace")
				.setValueClassField("outGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			// The attach marker starts the attachment run that images and attFiles follow.
			CgField fld = p.newField("attach", CgField.Type.FieldSet);
			fld
				.setDispClassField("attach")
				.setValueClassField("attach")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			// images and attFiles both use the File widget with realType T3FileSet. Only the View
			// pages add setHideIfEmpty to them; the Create, Update and List pages do not.
			CgField fld = p.newField("images", CgField.Type.File);
			fld
				.setDispClassField("images")
				.setValueClassField("images")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("attFiles", CgField.Type.File);
			fld
				.setDispClassField("attFiles")
				.setValueClassField("attFiles")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			// remark is a TextArea on every form, List and View page. On the Query pages it is a
			// plain Text widget used as a Contain criterion.
			CgField fld = p.newField("remark", CgField.Type.TextArea);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			// A new record's save lands on View102M5 in the same function, the same target as
			// Update102M4's save.
			CgButton btn = p.newButton("save");
			btn
				.setNextPageId("View102M5")
				.setNextFunctionCode("102M")
				.setHasApi(true)
				.setLabelResId("ckn_create102m3_label_save")
				;
		}
	}

	/**
	 * Edits an existing record. Compared with Create102M3, it adds depName, drops inTime and
	 * outTime, and closes every in- and out-location field to both create and update. checkState,
	 * the FieldSet markers, images, attFiles and remark stay open on both.
	 */
	protected void createUpdate102M4 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Update, "Update102M4");
		p.childPage(false);
		p.setEform(false);
		p
			.setSupportSaveType("NotSupport")
			.setSupportAssignType("NotSupport")
			;
		{
			CgField fld = p.newField("checkinSet", CgField.Type.FieldSet);
			fld
				.setDispClassField("checkinSet")
				.setValueClassField("checkinSet")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			CgField fld = p.newField("checkState", CgField.Type.Hidden);
			fld
				.setDispClassField("checkState")
				.setValueClassField("checkState")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.realType(CheckStateEnum.class)
				;
		}
		{
			// depName first appears in 102M here, with both flags false. View102M5 lists the same
			// field with both flags true.
			CgField fld = p.newField("depName", CgField.Type.Text);
			fld
				.setDispClassField("depName")
				.setValueClassField("depName")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			// inGeoPoint and inGeoAddress keep their Required rule even with both allow flags
			// false. Any check of that rule therefore sees only the values the record already
			// holds.
			CgField fld = p.newField("inGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("inGeoPoint")
				.setValueClassField("inGeoPoint")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("inGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("inGeoAddress")
				.setValueClassField("inGeoAddress")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("inGeoPlace")
				.setValueClassField("inGeoPlace")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("checkoutSet", CgField.Type.FieldSet);
			fld
				.setDispClassField("checkoutSet")
				.setValueClassField("checkoutSet")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			// The out-location fields are closed here, although Create102M3 opens them on both
			// create and update.
			CgField fld = p.newField("outGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("outGeoPoint")
				.setValueClassField("outGeoPoint")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("outGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("outGeoAddress")
				.setValueClassField("outGeoAddress")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("outGeoPlace")
				.setValueClassField("outGeoPlace")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("attach", CgField.Type.FieldSet);
			fld
				.setDispClassField("attach")
				.setValueClassField("attach")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			CgField fld = p.newField("images", CgField.Type.File);
			fld
				.setDispClassField("images")
				.setValueClassField("images")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("attFiles", CgField.Type.File);
			fld
				.setDispClassField("attFiles")
				.setValueClassField("attFiles")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("remark", CgField.Type.TextArea);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			// Save lands on View102M5, like the create page's save, so both edit paths of 102M end
			// on the same view.
			CgButton btn = p.newButton("save");
			btn
				.setNextPageId("View102M5")
				.setNextFunctionCode("102M")
				.setHasApi(true)
				.setLabelResId("ckn_update102m4_label_save")
				;
		}
	}

	/**
	 * The read page that both 102M saves reach. Its field order is the same as Update102M4's, but
	 * its allow flags follow Create102M3's, with depName open on both. It omits inTime and outTime
	 * and adds setHideIfEmpty to images, attFiles and remark. With no buttons, nothing in 102M
	 * leads away from it.
	 */
	protected void createView102M5 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.View, "View102M5");
		p.childPage(false);
		p.setEform(false);
		{
			CgField fld = p.newField("checkinSet", CgField.Type.FieldSet);
			fld
				.setDispClassField("checkinSet")
				.setValueClassField("checkinSet")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			CgField fld = p.newField("checkState", CgField.Type.Hidden);
			fld
				.setDispClassField("checkState")
				.setValueClassField("checkState")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.realType(CheckStateEnum.class)
				;
		}
		{
			CgField fld = p.newField("depName", CgField.Type.Text);
			fld
				.setDispClassField("depName")
				.setValueClassField("depName")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("inGeoPoint")
				.setValueClassField("inGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("inGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("inGeoAddress")
				.setValueClassField("inGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("inGeoPlace")
				.setValueClassField("inGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("checkoutSet", CgField.Type.FieldSet);
			fld
				.setDispClassField("checkoutSet")
				.setValueClassField("checkoutSet")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			CgField fld = p.newField("outGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("outGeoPoint")
				.setValueClassField("outGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("outGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("outGeoAddress")
				.setValueClassField("outGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("outGeoPlace")
				.setValueClassField("outGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("attach", CgField.Type.FieldSet);
			fld
				.setDispClassField("attach")
				.setValueClassField("attach")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			// setHideIfEmpty appears only on View pages, and only on the images, attFiles and
			// remark fields.
			CgField fld = p.newField("images", CgField.Type.File);
			fld
				.setDispClassField("images")
				.setValueClassField("images")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setHideIfEmpty(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("attFiles", CgField.Type.File);
			fld
				.setDispClassField("attFiles")
				.setValueClassField("attFiles")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setHideIfEmpty(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("remark", CgField.Type.TextArea);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setHideIfEmpty(true)
				.realType(String.class)
				;
		}
	}

	/**
	 * A search form with two criteria. Each criterion maps its field to a real field code whose
	 * ending matches its operator: inTime to inTimeRg with Range, and remark to remarkCt with
	 * Contain. Keep that pairing when changing an operator.
	 */
	protected void createQuery103M1 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Query, "Query103M1");
		p.childPage(false);
		{
			// A Range criterion on a Date-typed field, keyed inTimeRg. The Time widget is used
			// here, whereas the Create and Update pages hold inTime as Hidden.
			CgField fld = p.newField("inTime", CgField.Type.Time);
			fld
				.setDispClassField("inTime")
				.setValueClassField("inTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.setRealFieldCode("inTimeRg")
				.queryOper(QueryOperEnum.Range)
				.realType(Date.class)
				;
		}
		{
			// A Text widget, not TextArea, for the Contain search on remark, keyed remarkCt.
			CgField fld = p.newField("remark", CgField.Type.Text);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setRealFieldCode("remarkCt")
				.queryOper(QueryOperEnum.Contain)
				.realType(String.class)
				;
		}
		{
			// The query button passes to List103M2 in the same function.
			CgButton btn = p.newButton("query");
			btn
				.setNextPageId("List103M2")
				.setNextFunctionCode("103M")
				.setHasApi(true)
				.setLabelResId("ckn_query103m1_label_query")
				;
		}
	}

	/**
	 * Rows of results. checkOid first appears here and recurs on View103M3 and Update103M4. On
	 * List and View pages, inTime and outTime use the Time widget; they come after the location
	 * fields of their own group. The single view button opens View103M3.
	 */
	protected void createList103M2 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.List, "List103M2");
		p.childPage(false);
		{
			CgField fld = p.newField("checkState", CgField.Type.Hidden);
			fld
				.setDispClassField("checkState")
				.setValueClassField("checkState")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.realType(CheckStateEnum.class)
				;
		}
		{
			// checkOid has realType Integer, like createUserOid, but carries only Required, not
			// the Integer rule. Both of its allow flags are false.
			CgField fld = p.newField("checkOid", CgField.Type.Hidden);
			fld
				.setDispClassField("checkOid")
				.setValueClassField("checkOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Integer.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("inGeoPoint")
				.setValueClassField("inGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("inGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("inGeoAddress")
				.setValueClassField("inGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("inGeoPlace")
				.setValueClassField("inGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inTime", CgField.Type.Time);
			fld
				.setDispClassField("inTime")
				.setValueClassField("inTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("outGeoPoint")
				.setValueClassField("outGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("outGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("outGeoAddress")
				.setValueClassField("outGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("outGeoPlace")
				.setValueClassField("outGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outTime", CgField.Type.Time);
			fld
				.setDispClassField("outTime")
				.setValueClassField("outTime")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("images", CgField.Type.File);
			fld
				.setDispClassField("images")
				.setValueClassField("images")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("attFiles", CgField.Type.File);
			fld
				.setDispClassField("attFiles")
				.setValueClassField("attFiles")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("remark", CgField.Type.TextArea);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			// The view button moves from a list row to View103M3 in the same function.
			CgButton btn = p.newButton("view");
			btn
				.setNextPageId("View103M3")
				.setNextFunctionCode("103M")
				.setHasApi(true)
				.setLabelResId("ckn_list103m2_label_view")
				;
		}
	}

	/**
	 * The detail page. It opens with the customSet marker, then createUserOid, updateTime and
	 * checkOid, all closed to create and update, then checkState, depName and the in, out and
	 * attachment fields. It has two exits: update to Update103M4 in this function, and checkOut
	 * into function 102M.
	 */
	protected void createView103M3 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.View, "View103M3");
		p.childPage(false);
		p.setEform(false);
		{
			CgField fld = p.newField("customSet", CgField.Type.FieldSet);
			fld
				.setDispClassField("customSet")
				.setValueClassField("customSet")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			// setUserField(true) flags this value, as it flags every createUserOid field here. It
			// uses a Text widget on View and Update pages, a Hidden one on List pages, and
			// MemberSuggest with a nickname display path on the Query pages of 111M and 112M.
			CgField fld = p.newField("createUserOid", CgField.Type.Text);
			fld
				.setDispClassField("createUserOid")
				.setValueClassField("createUserOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.addValidationRule(new com.belvalia.codegen.validation.Integer())
				.realType(Integer.class)
				.setUserField(true)
				;
		}
		{
			// Widget type and realType are set independently: here a Text widget holds a Date. The
			// field is Required, with both allow flags false.
			CgField fld = p.newField("updateTime", CgField.Type.Text);
			fld
				.setDispClassField("updateTime")
				.setValueClassField("updateTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("checkOid", CgField.Type.Hidden);
			fld
				.setDispClassField("checkOid")
				.setValueClassField("checkOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Integer.class)
				;
		}
		{
			CgField fld = p.newField("checkState", CgField.Type.Hidden);
			fld
				.setDispClassField("checkState")
				.setValueClassField("checkState")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.realType(CheckStateEnum.class)
				;
		}
		{
			CgField fld = p.newField("depName", CgField.Type.Text);
			fld
				.setDispClassField("depName")
				.setValueClassField("depName")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("inGeoPoint")
				.setValueClassField("inGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("inGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("inGeoAddress")
				.setValueClassField("inGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("inGeoPlace")
				.setValueClassField("inGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inTime", CgField.Type.Time);
			fld
				.setDispClassField("inTime")
				.setValueClassField("inTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("outGeoPoint")
				.setValueClassField("outGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("outGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("outGeoAddress")
				.setValueClassField("outGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("outGeoPlace")
				.setValueClassField("outGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outTime", CgField.Type.Time);
			fld
				.setDispClassField("outTime")
				.setValueClassField("outTime")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("attach", CgField.Type.FieldSet);
			fld
				.setDispClassField("attach")
				.setValueClassField("attach")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			CgField fld = p.newField("images", CgField.Type.File);
			fld
				.setDispClassField("images")
				.setValueClassField("images")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setHideIfEmpty(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("attFiles", CgField.Type.File);
			fld
				.setDispClassField("attFiles")
				.setValueClassField("attFiles")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setHideIfEmpty(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("remark", CgField.Type.TextArea);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setHideIfEmpty(true)
				.realType(String.class)
				;
		}
		{
			// The update button opens Update103M4, whose save returns here.
			CgButton btn = p.newButton("update");
			btn
				.setNextPageId("Update103M4")
				.setNextFunctionCode("103M")
				.setHasApi(true)
				.setLabelResId("ckn_view103m3_label_update")
				;
		}
		{
			// The only button without setHasApi(true), and the only one calling
			// setNextPageInstance, with "New". It crosses from 103M into 102M's Create102M3. Its
			// label id keeps the button name's camel case, ckn_view103m3_label_checkOut, because
			// only the page-id part of label ids is lowercased.
			CgButton btn = p.newButton("checkOut");
			btn
				.setNextPageId("Create102M3")
				.setNextFunctionCode("102M")
				.setNextPageInstance("New")
				.setLabelResId("ckn_view103m3_label_checkOut")
				;
		}
	}

	/**
	 * The edit page for the record shown on View103M3. It has the same leading fields, then inTime
	 * and outTime as Hidden fields, then depName and the location fields, all closed to create and
	 * update. checkState, outTime, customSet, attach, images, attFiles and remark stay open. Save
	 * returns to View103M3.
	 */
	protected void createUpdate103M4 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Update, "Update103M4");
		p.childPage(false);
		p.setEform(false);
		p
			.setSupportSaveType("NotSupport")
			.setSupportAssignType("NotSupport")
			;
		{
			CgField fld = p.newField("customSet", CgField.Type.FieldSet);
			fld
				.setDispClassField("customSet")
				.setValueClassField("customSet")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			CgField fld = p.newField("createUserOid", CgField.Type.Text);
			fld
				.setDispClassField("createUserOid")
				.setValueClassField("createUserOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.addValidationRule(new com.belvalia.codegen.validation.Integer())
				.realType(Integer.class)
				.setUserField(true)
				;
		}
		{
			CgField fld = p.newField("updateTime", CgField.Type.Text);
			fld
				.setDispClassField("updateTime")
				.setValueClassField("updateTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("checkOid", CgField.Type.Hidden);
			fld
				.setDispClassField("checkOid")
				.setValueClassField("checkOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Integer.class)
				;
		}
		{
			CgField fld = p.newField("checkState", CgField.Type.Hidden);
			fld
				.setDispClassField("checkState")
				.setValueClassField("checkState")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.realType(CheckStateEnum.class)
				;
		}
		{
			// On this page the time fields move ahead of depName and switch from the Time widget
			// to Hidden. inTime stays Required and closed, while outTime stays open without a
			// rule.
			CgField fld = p.newField("inTime", CgField.Type.Hidden);
			fld
				.setDispClassField("inTime")
				.setValueClassField("inTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("outTime", CgField.Type.Hidden);
			fld
				.setDispClassField("outTime")
				.setValueClassField("outTime")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("depName", CgField.Type.Text);
			fld
				.setDispClassField("depName")
				.setValueClassField("depName")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			// The location fields are closed to both create and update here, as on Update102M4,
			// although View103M3 shows them with create open.
			CgField fld = p.newField("inGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("inGeoPoint")
				.setValueClassField("inGeoPoint")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("inGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("inGeoAddress")
				.setValueClassField("inGeoAddress")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("inGeoPlace")
				.setValueClassField("inGeoPlace")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("outGeoPoint")
				.setValueClassField("outGeoPoint")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("outGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("outGeoAddress")
				.setValueClassField("outGeoAddress")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("outGeoPlace")
				.setValueClassField("outGeoPlace")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("attach", CgField.Type.FieldSet);
			fld
				.setDispClassField("attach")
				.setValueClassField("attach")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			CgField fld = p.newField("images", CgField.Type.File);
			fld
				.setDispClassField("images")
				.setValueClassField("images")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("attFiles", CgField.Type.File);
			fld
				.setDispClassField("attFiles")
				.setValueClassField("attFiles")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("remark", CgField.Type.TextArea);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			// Save returns to View103M3, closing the loop started by its update button.
			CgButton btn = p.newButton("save");
			btn
				.setNextPageId("View103M3")
				.setNextFunctionCode("103M")
				.setHasApi(true)
				.setLabelResId("ckn_update103m4_label_save")
				;
		}
	}

	/**
	 * The same two criteria as Query103M1, plus a creator filter placed first. createQuery112M1
	 * builds the same field list and differs only in page id, target page, function code and label
	 * id.
	 */
	protected void createQuery111M1 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Query, "Query111M1");
		p.childPage(false);
		{
			// The only field whose display path differs from its value path. The widget shows
			// createUserMemberEbo.dispUserNickname, while the value is createUserOid, matched with
			// Equal under createUserOidEq. It has the Integer rule but, unlike createUserOid on
			// List and View pages, no Required rule.
			CgField fld = p.newField("createUserOid", CgField.Type.MemberSuggest);
			fld
				.setDispClassField("createUserMemberEbo.dispUserNickname")
				.setValueClassField("createUserOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.setRealFieldCode("createUserOidEq")
				.addValidationRule(new com.belvalia.codegen.validation.Integer())
				.queryOper(QueryOperEnum.Equal)
				.realType(Integer.class)
				.setUserField(true)
				;
		}
		{
			// Same Range criterion and inTimeRg key as on Query103M1.
			CgField fld = p.newField("inTime", CgField.Type.Time);
			fld
				.setDispClassField("inTime")
				.setValueClassField("inTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.setRealFieldCode("inTimeRg")
				.queryOper(QueryOperEnum.Range)
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("remark", CgField.Type.Text);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setRealFieldCode("remarkCt")
				.queryOper(QueryOperEnum.Contain)
				.realType(String.class)
				;
		}
		{
			// The query button passes to List111M2 within 111M.
			CgButton btn = p.newButton("query");
			btn
				.setNextPageId("List111M2")
				.setNextFunctionCode("111M")
				.setHasApi(true)
				.setLabelResId("ckn_query111m1_label_query")
				;
		}
	}

	/**
	 * The same rows as List103M2, plus a Hidden createUserOid after checkOid and a depName field
	 * at the end, after remark. The view button opens View111M3.
	 */
	protected void createList111M2 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.List, "List111M2");
		p.childPage(false);
		{
			CgField fld = p.newField("checkState", CgField.Type.Hidden);
			fld
				.setDispClassField("checkState")
				.setValueClassField("checkState")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.realType(CheckStateEnum.class)
				;
		}
		{
			CgField fld = p.newField("checkOid", CgField.Type.Hidden);
			fld
				.setDispClassField("checkOid")
				.setValueClassField("checkOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Integer.class)
				;
		}
		{
			CgField fld = p.newField("createUserOid", CgField.Type.Hidden);
			fld
				.setDispClassField("createUserOid")
				.setValueClassField("createUserOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.addValidationRule(new com.belvalia.codegen.validation.Integer())
				.realType(Integer.class)
				.setUserField(true)
				;
		}
		{
			CgField fld = p.newField("inGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("inGeoPoint")
				.setValueClassField("inGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("inGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("inGeoAddress")
				.setValueClassField("inGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("inGeoPlace")
				.setValueClassField("inGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inTime", CgField.Type.Time);
			fld
				.setDispClassField("inTime")
				.setValueClassField("inTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("outGeoPoint")
				.setValueClassField("outGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("outGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("outGeoAddress")
				.setValueClassField("outGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("outGeoPlace")
				.setValueClassField("outGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outTime", CgField.Type.Time);
			fld
				.setDispClassField("outTime")
				.setValueClassField("outTime")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("images", CgField.Type.File);
			fld
				.setDispClassField("images")
				.setValueClassField("images")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("attFiles", CgField.Type.File);
			fld
				.setDispClassField("attFiles")
				.setValueClassField("attFiles")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("remark", CgField.Type.TextArea);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("depName", CgField.Type.Text);
			fld
				.setDispClassField("depName")
				.setValueClassField("depName")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			// The view button opens View111M3 in the same function. List112M2 points at this same
			// page.
			CgButton btn = p.newButton("view");
			btn
				.setNextPageId("View111M3")
				.setNextFunctionCode("111M")
				.setHasApi(true)
				.setLabelResId("ckn_list111m2_label_view")
				;
		}
	}

	/**
	 * Field for field the same as View103M3, including the customSet marker and the setHideIfEmpty
	 * calls, but with no buttons. Both the 111M chain and the link from List112M2 therefore end
	 * here.
	 */
	protected void createView111M3 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.View, "View111M3");
		p.childPage(false);
		p.setEform(false);
		{
			CgField fld = p.newField("customSet", CgField.Type.FieldSet);
			fld
				.setDispClassField("customSet")
				.setValueClassField("customSet")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			CgField fld = p.newField("createUserOid", CgField.Type.Text);
			fld
				.setDispClassField("createUserOid")
				.setValueClassField("createUserOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.addValidationRule(new com.belvalia.codegen.validation.Integer())
				.realType(Integer.class)
				.setUserField(true)
				;
		}
		{
			CgField fld = p.newField("updateTime", CgField.Type.Text);
			fld
				.setDispClassField("updateTime")
				.setValueClassField("updateTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("checkOid", CgField.Type.Hidden);
			fld
				.setDispClassField("checkOid")
				.setValueClassField("checkOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Integer.class)
				;
		}
		{
			CgField fld = p.newField("checkState", CgField.Type.Hidden);
			fld
				.setDispClassField("checkState")
				.setValueClassField("checkState")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.realType(CheckStateEnum.class)
				;
		}
		{
			CgField fld = p.newField("depName", CgField.Type.Text);
			fld
				.setDispClassField("depName")
				.setValueClassField("depName")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("inGeoPoint")
				.setValueClassField("inGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("inGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("inGeoAddress")
				.setValueClassField("inGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("inGeoPlace")
				.setValueClassField("inGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inTime", CgField.Type.Time);
			fld
				.setDispClassField("inTime")
				.setValueClassField("inTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("outGeoPoint")
				.setValueClassField("outGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("outGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("outGeoAddress")
				.setValueClassField("outGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("outGeoPlace")
				.setValueClassField("outGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outTime", CgField.Type.Time);
			fld
				.setDispClassField("outTime")
				.setValueClassField("outTime")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("attach", CgField.Type.FieldSet);
			fld
				.setDispClassField("attach")
				.setValueClassField("attach")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				;
		}
		{
			CgField fld = p.newField("images", CgField.Type.File);
			fld
				.setDispClassField("images")
				.setValueClassField("images")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setHideIfEmpty(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("attFiles", CgField.Type.File);
			fld
				.setDispClassField("attFiles")
				.setValueClassField("attFiles")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setHideIfEmpty(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("remark", CgField.Type.TextArea);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setHideIfEmpty(true)
				.realType(String.class)
				;
		}
	}

	/**
	 * The field list is the same as Query111M1's: a creator filter with Equal, inTime with Range
	 * and remark with Contain. Only the target List112M2, the function code and the label id
	 * differ.
	 */
	protected void createQuery112M1 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.Query, "Query112M1");
		p.childPage(false);
		{
			// The display path and value path differ as on Query111M1. Changing the member display
			// path on one Query page leaves the other page's path as it was.
			CgField fld = p.newField("createUserOid", CgField.Type.MemberSuggest);
			fld
				.setDispClassField("createUserMemberEbo.dispUserNickname")
				.setValueClassField("createUserOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.setRealFieldCode("createUserOidEq")
				.addValidationRule(new com.belvalia.codegen.validation.Integer())
				.queryOper(QueryOperEnum.Equal)
				.realType(Integer.class)
				.setUserField(true)
				;
		}
		{
			CgField fld = p.newField("inTime", CgField.Type.Time);
			fld
				.setDispClassField("inTime")
				.setValueClassField("inTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.setRealFieldCode("inTimeRg")
				.queryOper(QueryOperEnum.Range)
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("remark", CgField.Type.Text);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.setRealFieldCode("remarkCt")
				.queryOper(QueryOperEnum.Contain)
				.realType(String.class)
				;
		}
		{
			// The query button passes to List112M2 within 112M.
			CgButton btn = p.newButton("query");
			btn
				.setNextPageId("List112M2")
				.setNextFunctionCode("112M")
				.setHasApi(true)
				.setLabelResId("ckn_query112m1_label_query")
				;
		}
	}

	/**
	 * The same fields, in the same order, as List111M2. 112M has no View page of its own, so its
	 * only way forward is the view button into function 111M.
	 */
	protected void createList112M2 (CgFunction f) {
		CgPage p = f.newPage(CgPage.Type.List, "List112M2");
		p.childPage(false);
		{
			CgField fld = p.newField("checkState", CgField.Type.Hidden);
			fld
				.setDispClassField("checkState")
				.setValueClassField("checkState")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.addValidationRule(new Required())
				.realType(CheckStateEnum.class)
				;
		}
		{
			CgField fld = p.newField("checkOid", CgField.Type.Hidden);
			fld
				.setDispClassField("checkOid")
				.setValueClassField("checkOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Integer.class)
				;
		}
		{
			CgField fld = p.newField("createUserOid", CgField.Type.Hidden);
			fld
				.setDispClassField("createUserOid")
				.setValueClassField("createUserOid")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.addValidationRule(new com.belvalia.codegen.validation.Integer())
				.realType(Integer.class)
				.setUserField(true)
				;
		}
		{
			CgField fld = p.newField("inGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("inGeoPoint")
				.setValueClassField("inGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("inGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("inGeoAddress")
				.setValueClassField("inGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("inGeoPlace")
				.setValueClassField("inGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(false)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("inTime", CgField.Type.Time);
			fld
				.setDispClassField("inTime")
				.setValueClassField("inTime")
				.setAllowCreate(false)
				.setAllowUpdate(false)
				.addValidationRule(new Required())
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPoint", CgField.Type.GeoPoint);
			fld
				.setDispClassField("outGeoPoint")
				.setValueClassField("outGeoPoint")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(GeoPoint.class)
				;
		}
		{
			CgField fld = p.newField("outGeoAddress", CgField.Type.Text);
			fld
				.setDispClassField("outGeoAddress")
				.setValueClassField("outGeoAddress")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outGeoPlace", CgField.Type.Text);
			fld
				.setDispClassField("outGeoPlace")
				.setValueClassField("outGeoPlace")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("outTime", CgField.Type.Time);
			fld
				.setDispClassField("outTime")
				.setValueClassField("outTime")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(Date.class)
				;
		}
		{
			CgField fld = p.newField("images", CgField.Type.File);
			fld
				.setDispClassField("images")
				.setValueClassField("images")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("attFiles", CgField.Type.File);
			fld
				.setDispClassField("attFiles")
				.setValueClassField("attFiles")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(T3FileSet.class)
				;
		}
		{
			CgField fld = p.newField("remark", CgField.Type.TextArea);
			fld
				.setDispClassField("remark")
				.setValueClassField("remark")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			CgField fld = p.newField("depName", CgField.Type.Text);
			fld
				.setDispClassField("depName")
				.setValueClassField("depName")
				.setAllowCreate(true)
				.setAllowUpdate(true)
				.realType(String.class)
				;
		}
		{
			// Crosses to View111M3 under function code 111M, while the label id still carries this
			// page's id. Renaming View111M3 or changing its function code means updating this link
			// as well as List111M2's.
			CgButton btn = p.newButton("view");
			btn
				.setNextPageId("View111M3")
				.setNextFunctionCode("111M")
				.setHasApi(true)
				.setLabelResId("ckn_list112m2_label_view")
				;
		}
	}


}
