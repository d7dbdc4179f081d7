/*
 * Holds an account profile: user id, phone, emails with a verified flag, login ids for several
 * providers, name, gender, country, and flags for an unset password and a default user id. A copy
 * constructor fills a new instance field by field. dbgstr prints every field on one line, and
 * toString returns it.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public abstract class MyAccountCoreData extends AmaData implements Serializable {
    /**
     * Fixed serialization version; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    public String myUserId = null;
    public String phone = null;
    public String email = null;
    public List<String> emails = null;
    public Boolean emailVerified = null;
    public String facebookLoginId = null;
    public String googleLoginId = null;
	public String weixinUnionId = null;

    public String appleUserId = null;

    /**
     * Defaults to false rather than null, as isDefaultUserId does, so a new instance reports both
     * flags as false; the other fields start null.
     */
    public Boolean pwdNotSet = false;
    public String firstName = null;
    public String lastName = null;
    public GenderEnum gender = null;

    public CountryEnum country = null;
    public Boolean isDefaultUserId = false;

    public MyAccountCoreData() {
    }

    /**
     * Copies all fifteen fields; the emails list is shared with vo. A null flag in vo overwrites
     * the false default with null, and a null vo throws NullPointerException.
     */
    public MyAccountCoreData(MyAccountCoreData vo) throws Exception {
        myUserId = vo.myUserId;
        phone = vo.phone;
        email = vo.email;
        emails = vo.emails;
        emailVerified = vo.emailVerified;
        facebookLoginId = vo.facebookLoginId;
        googleLoginId = vo.googleLoginId;
		weixinUnionId = vo.weixinUnionId;
        appleUserId = vo.appleUserId;
        pwdNotSet = vo.pwdNotSet;
        firstName = vo.firstName;
        lastName = vo.lastName;
        gender = vo.gender;
        country = vo.country;
        isDefaultUserId = vo.isDefaultUserId;
    }

    /**
     * For a fresh instance, output looks like
     * ClassName@hexHash[myUserId=null,...,pwdNotSet=false,...,isDefaultUserId=false]. A failure is
     * logged at debug level and the partial text is returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("myUserId=").append(myUserId).append(",");
            sb.append("phone=").append(phone).append(",");
            sb.append("email=").append(email).append(",");
            sb.append("emails=").append(emails).append(",");
            sb.append("emailVerified=").append(emailVerified).append(",");
            sb.append("facebookLoginId=").append(facebookLoginId).append(",");
            sb.append("googleLoginId=").append(googleLoginId).append(",");
            sb.append("weixinUnionId=").append(weixinUnionId).append(",");
            sb.append("appleUserId=").append(appleUserId).append(",");
            sb.append("pwdNotSet=").append(pwdNotSet).append(",");
            sb.append("firstName=").append(firstName).append(",");
            sb.append("lastName=").append(lastName).append(",");
            sb.append("gender=").append(gender).append(",");
            sb.append("country=").append(country).append(",");
            sb.append("isDefaultUserId=").append(isDefaultUserId).append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
