/*
 * Holds one employee-style record as public, nullable fields: identity and contact strings, seven
 * CalDate dates, enum-typed status, gender and degree, two BigDecimal values, and placement
 * strings. Callers fill the fields directly. The copy constructor clones a record field by field,
 * the seven date getters hand out fresh CalDate objects, and dbgstr, also reached through
 * toString, prints every field. The class is abstract and is instantiated through a subclass such
 * as HrsReport201Data.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.math.BigDecimal;

public abstract class HrsReport201CoreData extends AmaData implements Serializable {
    /**
     * Deserialization checks this value, and a mismatch raises InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String empId = null;

    public String name = null;

    public String nameLang2 = null;

    public String company = null;

    public String department = null;

    /**
     * The copy constructor and dbgstr read this field directly. getOnBoardDate instead returns a
     * new CalDate built from it.
     */
    public CalDate onBoardDate = null;

    public String empType = null;

    public CalDate effDate = null;

    public CalDate terDate = null;

    /**
     * 員工狀態
     */
    public EmpStateFsm status = null;

    /**
     * 停止往來日
     */
    public CalDate terDate2 = null;

    /**
     * 停止往來原因
     */
    public String terReason = null;

    public String cellPhone = null;

    /**
     * 工作郵箱(主)
     */
    public String workMail = null;

    /**
     * 工作郵箱(次)
     */
    public String workMail2 = null;

    /**
     * 性別
     */
    public GenderEnum gender = null;

    /**
     * 出生年月日
     */
    public CalDate birthday = null;

    public EduDegreeEnum degree = null;

    /**
     * 開始日期
     */
    public CalDate eduFrom = null;

    /**
     * 終止日期
     */
    public CalDate eduTo = null;

    /**
     * These strings are kept separately beside eduFrom and eduTo. Nothing in this class derives
     * one from the other, so each must be set on its own.
     */
    public String eduFromStr = null;

    public String eduToStr = null;

    /**
     * BigDecimal keeps decimal values exact, e.g. 2.5 stays 2.5 rather than a binary
     * approximation. dbgstr prints it through its toString.
     */
    public BigDecimal wyPostGrad = null;

    /**
     * 開始工作年-上大學前
     */
    public BigDecimal wyPreGrad = null;

    /**
     * 隸屬分公司
     */
    public String branch = null;

    /**
     * 子公司
     */
    public String serviceComp = null;

    public String idNum = null;

    /**
     * 職位
     */
    public String jobTitle = null;

    public String jobType = null;

    public String workLoc = null;

    public String probationPer = null;

    public HrsReport201CoreData() {
    }

    /**
     * Assigns all thirty-one fields by reference, so the copy and the source share the same
     * CalDate objects, and a change made to one of those dates shows in both records. Strings,
     * BigDecimal and enum constants are immutable, so sharing them has no visible effect. A null
     * argument throws NullPointerException.
     */
    public HrsReport201CoreData(HrsReport201CoreData data) throws Exception {
        this.empId = data.empId;
        this.name = data.name;
        this.nameLang2 = data.nameLang2;
        this.company = data.company;
        this.department = data.department;
        this.onBoardDate = data.onBoardDate;
        this.empType = data.empType;
        this.effDate = data.effDate;
        this.terDate = data.terDate;
        this.status = data.status;
        this.terDate2 = data.terDate2;
        this.terReason = data.terReason;
        this.cellPhone = data.cellPhone;
        this.workMail = data.workMail;
        this.workMail2 = data.workMail2;
        this.gender = data.gender;
        this.birthday = data.birthday;
        this.degree = data.degree;
        this.eduFrom = data.eduFrom;
        this.eduTo = data.eduTo;
        this.eduFromStr = data.eduFromStr;
        this.eduToStr = data.eduToStr;
        this.wyPostGrad = data.wyPostGrad;
        this.wyPreGrad = data.wyPreGrad;
        this.branch = data.branch;
        this.serviceComp = data.serviceComp;
        this.idNum = data.idNum;
        this.jobTitle = data.jobTitle;
        this.jobType = data.jobType;
        this.workLoc = data.workLoc;
        this.probationPer = data.probationPer;
    }

    /**
     * 報到日
     */
    public CalDate getOnBoardDate() {
        // An unset date stays null. Otherwise a new CalDate object constructed from the field is
        // returned rather than the stored reference.
        if (this.onBoardDate == null) {
            return null;
        }
        return new CalDate(this.onBoardDate);
    }

    /**
     * 異動日
     */
    public CalDate getEffDate() {
        // Uses the same null check and new-object pattern as getOnBoardDate. Only the seven
        // CalDate fields have such getters; all other fields are read directly.
        if (this.effDate == null) {
            return null;
        }
        return new CalDate(this.effDate);
    }

    /**
     * 離職日
     */
    public CalDate getTerDate() {
        if (this.terDate == null) {
            return null;
        }
        return new CalDate(this.terDate);
    }

    /**
     * 停止往來日
     */
    public CalDate getTerDate2() {
        if (this.terDate2 == null) {
            return null;
        }
        return new CalDate(this.terDate2);
    }

    /**
     * 出生年月日
     */
    public CalDate getBirthday() {
        if (this.birthday == null) {
            return null;
        }
        return new CalDate(this.birthday);
    }

    /**
     * 開始日期
     */
    public CalDate getEduFrom() {
        if (this.eduFrom == null) {
            return null;
        }
        return new CalDate(this.eduFrom);
    }

    /**
     * 終止日期
     */
    public CalDate getEduTo() {
        if (this.eduTo == null) {
            return null;
        }
        return new CalDate(this.eduTo);
    }

    /**
     * Prints all thirty-one fields in declaration order as name=value pairs in brackets after
     * ClassName@identityHash. CalDate, enum and BigDecimal values appear through their own
     * toString, and null fields appear as the text null.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("empId=").append(this.empId);
            sb.append(",");
            sb.append("name=").append(this.name);
            sb.append(",");
            sb.append("nameLang2=").append(this.nameLang2);
            sb.append(",");
            sb.append("company=").append(this.company);
            sb.append(",");
            sb.append("department=").append(this.department);
            sb.append(",");
            sb.append("onBoardDate=").append(this.onBoardDate);
            sb.append(",");
            sb.append("empType=").append(this.empType);
            sb.append(",");
            sb.append("effDate=").append(this.effDate);
            sb.append(",");
            sb.append("terDate=").append(this.terDate);
            sb.append(",");
            sb.append("status=").append(this.status);
            sb.append(",");
            sb.append("terDate2=").append(this.terDate2);
            sb.append(",");
            sb.append("terReason=").append(this.terReason);
            sb.append(",");
            sb.append("cellPhone=").append(this.cellPhone);
            sb.append(",");
            sb.append("workMail=").append(this.workMail);
            sb.append(",");
            sb.append("workMail2=").append(this.workMail2);
            sb.append(",");
            sb.append("gender=").append(this.gender);
            sb.append(",");
            sb.append("birthday=").append(this.birthday);
            sb.append(",");
            sb.append("degree=").append(this.degree);
            sb.append(",");
            sb.append("eduFrom=").append(this.eduFrom);
            sb.append(",");
            sb.append("eduTo=").append(this.eduTo);
            sb.append(",");
            sb.append("eduFromStr=").append(this.eduFromStr);
            sb.append(",");
            sb.append("eduToStr=").append(this.eduToStr);
            sb.append(",");
            sb.append("wyPostGrad=").append(this.wyPostGrad);
            sb.append(",");
            sb.append("wyPreGrad=").append(this.wyPreGrad);
            sb.append(",");
            sb.append("branch=").append(this.branch);
            sb.append(",");
            sb.append("serviceComp=").append(this.serviceComp);
            sb.append(",");
            sb.append("idNum=").append(this.idNum);
            sb.append(",");
            sb.append("jobTitle=").append(this.jobTitle);
            sb.append(",");
            sb.append("jobType=").append(this.jobType);
            sb.append(",");
            sb.append("workLoc=").append(this.workLoc);
            sb.append(",");
            sb.append("probationPer=").append(this.probationPer);
            sb.append("]");
        } catch (Exception ex) {
            // An exception thrown by any field's toString is logged at debug level, and the text
            // built up to that point is returned instead.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return sb.toString();
    }

    /**
     * Routes string conversion through dbgstr, so logging or concatenating a record prints every
     * field.
     */
    @Override
    public String toString() {
        return this.dbgstr();
    }
}
