/*
 * Carries one user's privacy settings, six Boolean switches for search matching and contact
 * visibility, together with the user id, email and phone number they refer to. It is Serializable
 * and logs through Android's Log rather than slf4j. The copy constructor and dbgstr each walk the
 * same nine fields, so a new field has to be added to both.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * BrandPrivacy
 */
public abstract class BrandPrivacyCoreData extends AmaData implements Serializable {

    /** serial version uid */
    private static final long serialVersionUID = 1L;

    /**
     * Boolean wrappers rather than boolean, so null keeps an unset switch apart from false.
     */
    public Boolean matchByEmail = null; //id Search email
    public Boolean matchByMobile = null; //id Search Mobile
    public Boolean doIdSearchable = null; //id Searchable
    public Boolean nameSearchable = null; //Name Searchable
    public Boolean publicEmail = null; //Public Email
    public Boolean publicPhone = null; //Public Phone
    public String userId = null; //user Id
    public String primaryEmail = null; //email
    public String phoneNumber = null; //mobile

    public BrandPrivacyCoreData() {
    }
    /**
     * Copy constructor.
     */
    public BrandPrivacyCoreData(BrandPrivacyCoreData src) throws Exception {
        // Copies field by field; a null src throws NullPointerException here. Every field is a
        // Boolean or String, both immutable, so sharing the references keeps the copy independent.
        this.matchByEmail = src.matchByEmail;
        this.matchByMobile = src.matchByMobile;
        this.doIdSearchable = src.doIdSearchable;
        this.nameSearchable = src.nameSearchable;
        this.publicEmail = src.publicEmail;
        this.publicPhone = src.publicPhone;
        this.userId = src.userId;
        this.primaryEmail = src.primaryEmail;
        this.phoneNumber = src.phoneNumber;
    }
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try
        {
            sb.append(getClass().getName());  
            sb.append('@');  
            sb.append(Integer.toHexString(System.identityHashCode(this)));  
            sb.append("[");
            sb.append("matchByEmail="); sb.append(this.matchByEmail);sb.append(",");
            sb.append("matchByMobile="); sb.append(this.matchByMobile);sb.append(",");
            sb.append("doIdSearchable="); sb.append(this.doIdSearchable);sb.append(",");
            sb.append("nameSearchable="); sb.append(this.nameSearchable);sb.append(",");
            sb.append("publicEmail="); sb.append(this.publicEmail);sb.append(",");
            sb.append("publicPhone="); sb.append(this.publicPhone);sb.append(",");
            sb.append("userId="); sb.append(this.userId);sb.append(",");
            sb.append("primaryEmail="); sb.append(this.primaryEmail);sb.append(",");
            sb.append("phoneNumber="); sb.append(this.phoneNumber);
            sb.append("]");
        }
        catch(Exception e)
        {
            // Logs at debug level under the class's simple name and falls through to return
            // whatever text was built before the failure.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }
    @Override
    public String toString() {
        // Delegates to dbgstr, so both give the same text and a change to dbgstr changes toString
        // too.
        return dbgstr();
    }
    
}
