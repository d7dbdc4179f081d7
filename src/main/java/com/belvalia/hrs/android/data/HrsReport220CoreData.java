/*
 * Holds one person's identity, household registration and emergency contact details as public,
 * nullable fields, mixing strings, a CalDate birthday and enum values. Callers set the fields
 * directly. The copy constructor duplicates a record, getBirthday hands out a fresh CalDate, and
 * dbgstr, also used by toString, prints all sixteen fields. The class is abstract and is
 * instantiated through a subclass such as HrsReport220Data.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

public abstract class HrsReport220CoreData extends AmaData implements Serializable {
    /**
     * Deserialization checks this value, and a mismatch raises InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    public String empId = null;

    public String name = null;

    public String nameLang2 = null;

    public String pCode = null;

    /**
     * 護照號碼
     */
    public String passportNo = null;

    public GenderEnum gender = null;

    /**
     * This is the only date field and the only field with a getter. The copy constructor and
     * dbgstr read it directly rather than through getBirthday.
     */
    public CalDate birthday = null;

    public MaritalStatusEnum maritalStatus = null;

    public CountryEnum nationality = null;

    /**
     * 民族
     */
    public String ethnicGroup = null;

    /**
     * 籍貫
     */
    public String houseRegistResidency = null;

    /**
     * 戶口類型
     */
    public HukouTypeEnum houseRegistType = null;

    /**
     * 戶口所在地
     */
    public String homeAddr = null;

    /**
     * 緊急聯絡人
     */
    public String contactPerson = null;

    public RelationshipEnum relationship = null;

    /**
     * 聯絡電話
     */
    public String contactNum = null;

    public HrsReport220CoreData() {
    }

    /**
     * Assigns all sixteen fields by reference, so the copy and the source share one birthday
     * CalDate object. Strings and enum constants are immutable, so sharing them has no visible
     * effect. A null argument throws NullPointerException.
     */
    public HrsReport220CoreData(HrsReport220CoreData data) throws Exception {
        this.empId = data.empId;
        this.name = data.name;
        this.nameLang2 = data.nameLang2;
        this.pCode = data.pCode;
        this.passportNo = data.passportNo;
        this.gender = data.gender;
        this.birthday = data.birthday;
        this.maritalStatus = data.maritalStatus;
        this.nationality = data.nationality;
        this.ethnicGroup = data.ethnicGroup;
        this.houseRegistResidency = data.houseRegistResidency;
        this.houseRegistType = data.houseRegistType;
        this.homeAddr = data.homeAddr;
        this.contactPerson = data.contactPerson;
        this.relationship = data.relationship;
        this.contactNum = data.contactNum;
    }

    /**
     * 出生年月日
     */
    public CalDate getBirthday() {
        // An unset birthday stays null. Otherwise a new CalDate object constructed from the field
        // is returned instead of the stored reference.
        if (this.birthday == null) {
            return null;
        }
        return new CalDate(this.birthday);
    }

    /**
     * Prints ClassName@identityHash followed by the sixteen fields in declaration order. Enum
     * values appear through their toString, and null fields appear as the text null.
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
            sb.append("pCode=").append(this.pCode);
            sb.append(",");
            sb.append("passportNo=").append(this.passportNo);
            sb.append(",");
            sb.append("gender=").append(this.gender);
            sb.append(",");
            sb.append("birthday=").append(this.birthday);
            sb.append(",");
            sb.append("maritalStatus=").append(this.maritalStatus);
            sb.append(",");
            sb.append("nationality=").append(this.nationality);
            sb.append(",");
            sb.append("ethnicGroup=").append(this.ethnicGroup);
            sb.append(",");
            sb.append("houseRegistResidency=").append(this.houseRegistResidency);
            sb.append(",");
            sb.append("houseRegistType=").append(this.houseRegistType);
            sb.append(",");
            sb.append("homeAddr=").append(this.homeAddr);
            sb.append(",");
            sb.append("contactPerson=").append(this.contactPerson);
            sb.append(",");
            sb.append("relationship=").append(this.relationship);
            sb.append(",");
            sb.append("contactNum=").append(this.contactNum);
            sb.append("]");
        } catch (Exception ex) {
            // On any exception the failure is logged at debug level and the partial text is
            // returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return sb.toString();
    }

    /**
     * String conversion of a record goes through dbgstr, so logs show every field.
     */
    @Override
    public String toString() {
        return this.dbgstr();
    }
}
