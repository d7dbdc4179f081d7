package com.belvalia.ccn.android.meta;
import com.belvalia.ccn.android.data.GroupSummaryTypeEnum;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.ccn.android.data.PunchSourceEnum;
import com.belvalia.ccn.android.data.PunchTypeEnum;
import com.belvalia.codegen.meta.CgApp;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgField;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.meta.ChildPageType;
import com.belvalia.codegen.validation.Required;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;

/**
 * The code generation meta for an app.
 */
public class CCNApp extends CgApp {

	/**
	 * Builds the list page for function 123M. Its only button opens View123M3, so the "view"
	 * button depends on the two pages keeping that id.
	 */
	protected void createList123M2(CgFunction f) {
      {
         // The page id is the key other pages use in setNextPageId. Renaming it means changing
         // every button that targets it, such as the query and view buttons elsewhere in this
         // class.
         CgPage p = f.newPage(CgPage.Type.List, "List123M2");
         p.childPage(false);

         {
            // One variable is reused for every field. Each block must assign it through p.newField
            // before configuring it, or the setters would change the previous field.
            CgField cgf = null;

            // reqOid is the only field here that is both Required and closed to create and update.
            // Its value is fixed once the record exists and can never be entered on this page.
            cgf = p.newField("reqOid", CgField.Type.Hidden);
            cgf.setDispClassField("reqOid");
            cgf.setValueClassField("reqOid");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(Integer.class);

            cgf = p.newField("applicantName", CgField.Type.Hidden);
            cgf.setDispClassField("applicantName");
            cgf.setValueClassField("applicantName");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("depName", CgField.Type.Hidden);
            cgf.setDispClassField("depName");
            cgf.setValueClassField("depName");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("procNameL10n", CgField.Type.Hidden);
            cgf.setDispClassField("procNameL10n");
            cgf.setValueClassField("procNameL10n");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            // source and type are the visible Text columns of this list. The other fields are
            // Hidden, so they are carried in the data but not shown.
            cgf = p.newField("source", CgField.Type.Text);
            cgf.setDispClassField("source");
            cgf.setValueClassField("source");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.addValidationRule(new Required());
            cgf.realType(PunchSourceEnum.class);

            // punchDay can be set on create but not on update. type follows the same rule, so the
            // day and kind of a punch stay fixed after the record is created.
            cgf = p.newField("punchDay", CgField.Type.Hidden);
            cgf.setDispClassField("punchDay");
            cgf.setValueClassField("punchDay");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(CalDate.class);

            cgf = p.newField("punchDate", CgField.Type.Hidden);
            cgf.setDispClassField("punchDate");
            cgf.setValueClassField("punchDate");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(Date.class);

            cgf = p.newField("type", CgField.Type.Text);
            cgf.setDispClassField("type");
            cgf.setValueClassField("type");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(PunchTypeEnum.class);

            cgf = p.newField("result", CgField.Type.Hidden);
            cgf.setDispClassField("result");
            cgf.setValueClassField("result");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(PunchResultEnum.class);

            cgf = p.newField("punchTime", CgField.Type.Hidden);
            cgf.setDispClassField("punchTime");
            cgf.setValueClassField("punchTime");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(Date.class);

            // reqPunchTime and reqBreakDuration sit beside the read-only punchTime and the
            // editable breakDuration. Of these, only punchTime is closed to both create and
            // update.
            cgf = p.newField("reqPunchTime", CgField.Type.Time);
            cgf.setDispClassField("reqPunchTime");
            cgf.setValueClassField("reqPunchTime");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(Date.class);

            cgf = p.newField("breakDuration", CgField.Type.TimeRg);
            cgf.setDispClassField("breakDuration");
            cgf.setValueClassField("breakDuration");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(DateRg.class);

            cgf = p.newField("reqBreakDuration", CgField.Type.TimeRg);
            cgf.setDispClassField("reqBreakDuration");
            cgf.setValueClassField("reqBreakDuration");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(DateRg.class);

            // flowState is Required yet can be neither created nor updated from this page. Its
            // value must therefore come from the record itself.
            cgf = p.newField("flowState", CgField.Type.Hidden);
            cgf.setDispClassField("flowState");
            cgf.setValueClassField("flowState");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(PunchFlowStateFsm.class);

            cgf = p.newField("businessKey", CgField.Type.Hidden);
            cgf.setDispClassField("businessKey");
            cgf.setValueClassField("businessKey");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(String.class);

            cgf = p.newField("flowApplyTime", CgField.Type.Hidden);
            cgf.setDispClassField("flowApplyTime");
            cgf.setValueClassField("flowApplyTime");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.realType(Date.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("view");
            btn.setNextPageId("View123M3");
            btn.setNextFunctionCode("123M");
            btn.setHasApi(true);
            // The label key is built as "ccn_" + page id in lower case + "_label_" + button code.
            // Here that gives ccn_list123m2_label_view. The page-id literal is already lower case,
            // so toLowerCase does not change it, but it must match the resource name.
            btn.setLabelResId("ccn_"+"list123m2".toLowerCase()+"_"+"label"+"_"+"view");
         }
      }
   }

   /**
    * Builds the detail page that the List123M2 view button opens. It marks itself as an eform,
    * unlike the other view pages in this class.
    */
   protected void createView123M3(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.View, "View123M3");

         p.childPage(false);
         p.setEform(true);

         {
            CgField cgf = null;

            cgf = p.newField("reqOid", CgField.Type.Hidden);
            cgf.setDispClassField("reqOid");
            cgf.setValueClassField("reqOid");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(Integer.class);

            cgf = p.newField("applicantName", CgField.Type.Hidden);
            cgf.setDispClassField("applicantName");
            cgf.setValueClassField("applicantName");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("depName", CgField.Type.Text);
            cgf.setDispClassField("depName");
            cgf.setValueClassField("depName");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("procNameL10n", CgField.Type.Hidden);
            cgf.setDispClassField("procNameL10n");
            cgf.setValueClassField("procNameL10n");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("source", CgField.Type.Text);
            cgf.setDispClassField("source");
            cgf.setValueClassField("source");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.addValidationRule(new Required());
            cgf.realType(PunchSourceEnum.class);

            // The same punchDay that List123M2 keeps hidden is shown here as a Y6dDate. It keeps
            // the same create-only rule.
            cgf = p.newField("punchDay", CgField.Type.Y6dDate);
            cgf.setDispClassField("punchDay");
            cgf.setValueClassField("punchDay");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(CalDate.class);

            cgf = p.newField("punchDate", CgField.Type.Hidden);
            cgf.setDispClassField("punchDate");
            cgf.setValueClassField("punchDate");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(Date.class);

            cgf = p.newField("type", CgField.Type.Text);
            cgf.setDispClassField("type");
            cgf.setValueClassField("type");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(PunchTypeEnum.class);

            cgf = p.newField("result", CgField.Type.Text);
            cgf.setDispClassField("result");
            cgf.setValueClassField("result");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(PunchResultEnum.class);

            cgf = p.newField("punchTime", CgField.Type.Time);
            cgf.setDispClassField("punchTime");
            cgf.setValueClassField("punchTime");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(Date.class);

            cgf = p.newField("reqPunchTime", CgField.Type.Time);
            cgf.setDispClassField("reqPunchTime");
            cgf.setValueClassField("reqPunchTime");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(Date.class);

            cgf = p.newField("breakDuration", CgField.Type.TimeRg);
            cgf.setDispClassField("breakDuration");
            cgf.setValueClassField("breakDuration");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(DateRg.class);

            cgf = p.newField("reqBreakDuration", CgField.Type.TimeRg);
            cgf.setDispClassField("reqBreakDuration");
            cgf.setValueClassField("reqBreakDuration");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(DateRg.class);

            // reqPunchPoint appears only on this page, as a free-text area that can be edited on
            // create and update.
            cgf = p.newField("reqPunchPoint", CgField.Type.TextArea);
            cgf.setDispClassField("reqPunchPoint");
            cgf.setValueClassField("reqPunchPoint");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

         }

         {
            CgButton btn = null;

            // The share button points back to View123M3 itself. It has no setHasApi call, unlike
            // the view and query buttons in this class.
            btn = p.newButton("share");
            btn.setNextPageId("View123M3");
            btn.setNextFunctionCode("123M");
            btn.setLabelResId("ccn_"+"view123m3".toLowerCase()+"_"+"label"+"_"+"share");
         }
      }
   }

   /**
    * Query page for function 124M. Its single criterion is an equality match on punchDay.
    */
   protected void createQuery124M1(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.Query, "Query124M1");
         p.childPage(false);

         {
            CgField cgf = null;

            cgf = p.newField("punchDay", CgField.Type.Y6dDate);
            cgf.setDispClassField("punchDay");
            cgf.setValueClassField("punchDay");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            // The value is sent under the field code punchDayEq rather than punchDay. This pairs
            // with the Equal operator set on the next line, so both must change together.
            cgf.setRealFieldCode("punchDayEq");
            cgf.queryOper(QueryOperEnum.Equal);
            cgf.realType(CalDate.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("query");
            btn.setNextPageId("List124M2");
            btn.setNextFunctionCode("124M");
            btn.setHasApi(true);
            btn.setLabelResId("ccn_"+"query124m1".toLowerCase()+"_"+"label"+"_"+"query");
         }
      }
   }

   /**
    * Summary list for 124M. Each row pairs a GroupSummaryTypeEnum type with an Integer value.
    */
   protected void createList124M2(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.List, "List124M2");
         p.childPage(false);

         {
            CgField cgf = null;

            cgf = p.newField("type", CgField.Type.Text);
            cgf.setDispClassField("type");
            cgf.setValueClassField("type");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(GroupSummaryTypeEnum.class);

            cgf = p.newField("value", CgField.Type.Text);
            cgf.setDispClassField("value");
            cgf.setValueClassField("value");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            // The fully qualified name is needed because the validation rule class is named
            // Integer. An import would clash with java.lang.Integer, which is also used for
            // realType.
            cgf.addValidationRule(new com.belvalia.codegen.validation.Integer());
            cgf.realType(Integer.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("view");
            btn.setNextPageId("View124M3");
            btn.setNextFunctionCode("124M");
            btn.setHasApi(true);
            btn.setLabelResId("ccn_"+"list124m2".toLowerCase()+"_"+"label"+"_"+"view");
         }
      }
   }

   /**
    * Detail page for one 124M summary row. It embeds Grid124M10 as a child page.
    */
   protected void createView124M3(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.View, "View124M3");
         p.childPage(false);
         p.setEform(false);

         {
            CgField cgf = null;

            cgf = p.newField("punchDay", CgField.Type.Y6dDate);
            cgf.setDispClassField("punchDay");
            cgf.setValueClassField("punchDay");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(CalDate.class);

            cgf = p.newField("reqDay", CgField.Type.Hidden);
            cgf.setDispClassField("reqDay");
            cgf.setValueClassField("reqDay");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(CalDate.class);

            cgf = p.newField("type", CgField.Type.Text);
            cgf.setDispClassField("type");
            cgf.setValueClassField("type");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(GroupSummaryTypeEnum.class);

            cgf = p.newField("value", CgField.Type.Text);
            cgf.setDispClassField("value");
            cgf.setValueClassField("value");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.addValidationRule(new com.belvalia.codegen.validation.Integer());
            cgf.realType(Integer.class);

            // The field code must equal the child page id, Grid124M10. Its data is bound to
            // hrsEmployeeList. Containee makes the grid a part of this page.
            cgf = p.newField("Grid124M10", CgField.Type.ChildPage);
            cgf.setDispClassField("hrsEmployeeList");
            cgf.setValueClassField("hrsEmployeeList");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.setChildPageType(ChildPageType.Containee);

         }
      }
   }

   /**
    * Grid shown inside View124M3. childPage(true) marks it as reachable only through its parent
    * page, not as a top-level page.
    */
   protected void createGrid124M10(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.Grid, "Grid124M10");
         p.childPage(true);

         {
            CgField cgf = null;

            // uid is marked as a user field. setUserField is used only here and on applyUid in
            // this class.
            cgf = p.newField("uid", CgField.Type.Text);
            cgf.setDispClassField("uid");
            cgf.setValueClassField("uid");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);
            cgf.setUserField(true);

            cgf = p.newField("name", CgField.Type.Hidden);
            cgf.setDispClassField("name");
            cgf.setValueClassField("name");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("depName", CgField.Type.Text);
            cgf.setDispClassField("depName");
            cgf.setValueClassField("depName");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchDay", CgField.Type.Y6dDate);
            cgf.setDispClassField("punchDay");
            cgf.setValueClassField("punchDay");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(CalDate.class);

            cgf = p.newField("punchDate", CgField.Type.Hidden);
            cgf.setDispClassField("punchDate");
            cgf.setValueClassField("punchDate");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(Date.class);

            cgf = p.newField("punchHhmmStrForCD", CgField.Type.Text);
            cgf.setDispClassField("punchHhmmStrForCD");
            cgf.setValueClassField("punchHhmmStrForCD");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchTime", CgField.Type.Hidden);
            cgf.setDispClassField("punchTime");
            cgf.setValueClassField("punchTime");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(Date.class);

            cgf = p.newField("punchType", CgField.Type.Menu);
            cgf.setDispClassField("punchType");
            cgf.setValueClassField("punchType");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(PunchTypeEnum.class);

            cgf = p.newField("punchSource", CgField.Type.Menu);
            cgf.setDispClassField("punchSource");
            cgf.setValueClassField("punchSource");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(PunchSourceEnum.class);

            cgf = p.newField("punchResult", CgField.Type.Menu);
            cgf.setDispClassField("punchResult");
            cgf.setValueClassField("punchResult");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(PunchResultEnum.class);

            cgf = p.newField("punchPoint", CgField.Type.Text);
            cgf.setDispClassField("punchPoint");
            cgf.setValueClassField("punchPoint");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchGpsPlace", CgField.Type.Hidden);
            cgf.setDispClassField("punchGpsPlace");
            cgf.setValueClassField("punchGpsPlace");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchNote", CgField.Type.Text);
            cgf.setDispClassField("punchNote");
            cgf.setValueClassField("punchNote");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            // reqOid here is checked only as an Integer and is not Required, because grid rows can
            // lack a request. The list and view pages of 123M require it.
            cgf = p.newField("reqOid", CgField.Type.Hidden);
            cgf.setDispClassField("reqOid");
            cgf.setValueClassField("reqOid");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.addValidationRule(new com.belvalia.codegen.validation.Integer());
            cgf.realType(Integer.class);

            // reqOidEnc is carried as a String next to the numeric reqOid. The two are separate
            // fields, and neither is filled from the other here.
            cgf = p.newField("reqOidEnc", CgField.Type.Hidden);
            cgf.setDispClassField("reqOidEnc");
            cgf.setValueClassField("reqOidEnc");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

         }
      }
   }

   /**
    * Query page for 125M. Its one criterion, reqOid, is sent under its own field code with no
    * operator set.
    */
   protected void createQuery125M1(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.Query, "Query125M1");
         p.childPage(false);

         {
            CgField cgf = null;

            cgf = p.newField("reqOid", CgField.Type.Text);
            cgf.setDispClassField("reqOid");
            cgf.setValueClassField("reqOid");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.setRealFieldCode("reqOid");
            cgf.realType(Integer.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("query");
            btn.setNextPageId("List125M2");
            btn.setNextFunctionCode("125M");
            btn.setHasApi(true);
            btn.setLabelResId("ccn_"+"query125m1".toLowerCase()+"_"+"label"+"_"+"query");
         }
      }
   }

   protected void createList125M2(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.List, "List125M2");
         p.childPage(false);

         {
            CgField cgf = null;

            cgf = p.newField("reqOid", CgField.Type.Text);
            cgf.setDispClassField("reqOid");
            cgf.setValueClassField("reqOid");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.addValidationRule(new Required());
            cgf.realType(Integer.class);

         }

         {
            CgButton btn = null;

            btn = p.newButton("view");
            btn.setNextPageId("View125M3");
            btn.setNextFunctionCode("125M");
            btn.setHasApi(true);
            btn.setLabelResId("ccn_"+"list125m2".toLowerCase()+"_"+"label"+"_"+"view");
         }
      }
   }

   /**
    * Detail page for 125M. It shows the applicant and department names through the nested paths
    * employeeEbo.name and departmentEbo.name.
    */
   protected void createView125M3(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.View, "View125M3");
         p.childPage(false);
         p.setEform(false);

         {
            CgField cgf = null;

            cgf = p.newField("applyUid", CgField.Type.Hidden);
            cgf.setDispClassField("applyUid");
            cgf.setValueClassField("applyUid");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(String.class);
            cgf.setUserField(true);

            // A dotted field code binds to a property of a related object rather than a column of
            // this record. Both the display and value bindings must use the same path.
            cgf = p.newField("employeeEbo.name", CgField.Type.Text);
            cgf.setDispClassField("employeeEbo.name");
            cgf.setValueClassField("employeeEbo.name");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(String.class);

            cgf = p.newField("departmentEbo.name", CgField.Type.Text);
            cgf.setDispClassField("departmentEbo.name");
            cgf.setValueClassField("departmentEbo.name");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(String.class);

            cgf = p.newField("punchDayAndTypeStr", CgField.Type.Text);
            cgf.setDispClassField("punchDayAndTypeStr");
            cgf.setValueClassField("punchDayAndTypeStr");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("origPunchTimeStr", CgField.Type.Text);
            cgf.setDispClassField("origPunchTimeStr");
            cgf.setValueClassField("origPunchTimeStr");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchPoint", CgField.Type.Text);
            cgf.setDispClassField("punchPoint");
            cgf.setValueClassField("punchPoint");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.realType(String.class);

            cgf = p.newField("punchHhmm", CgField.Type.Hidden);
            cgf.setDispClassField("punchHhmm");
            cgf.setValueClassField("punchHhmm");
            cgf.setAllowCreate(false).setAllowUpdate(false);
            cgf.realType(Hhmm.class);

            // Embeds List125M20 under clockPunchLogList. Relation marks the list as linked
            // records, unlike the Containee grid on View124M3.
            cgf = p.newField("List125M20", CgField.Type.ChildPage);
            cgf.setDispClassField("clockPunchLogList");
            cgf.setValueClassField("clockPunchLogList");
            cgf.setAllowCreate(true).setAllowUpdate(true);
            cgf.setChildPageType(ChildPageType.Relation);
         }
      }
   }

   /**
    * Child list of View125M3. Each row shows a punchTime that can be given on create but never
    * updated.
    */
   protected void createList125M20(CgFunction f) {
      {
         CgPage p = f.newPage(CgPage.Type.List, "List125M20");
         p.childPage(true);

         {
            CgField cgf = null;

            cgf = p.newField("punchTime", CgField.Type.Time);
            cgf.setDispClassField("punchTime");
            cgf.setValueClassField("punchTime");
            cgf.setAllowCreate(true).setAllowUpdate(false);
            cgf.realType(Date.class);

         }

      }
   }
}
