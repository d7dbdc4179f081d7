/*
 * Holds a domain entity, a group record and two flags as a serializable AmaData subtype, with a
 * copy constructor and a debug string that toString reuses.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.cydador.acc.android.data.MobDispGroupData;
import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class JoinedDomainCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1;
    public DomainEbo domainEbo = null;
    public MobDispGroupData groupData = null;
    /**
     * dupCreate starts as FALSE while validDomainEmail starts as null, so an unset email check
     * shows as null in copies and debug output.
     */
    public Boolean dupCreate = Boolean.FALSE;
    public Boolean validDomainEmail = null;
    
    public JoinedDomainCoreData() {
    	super();
    }

    /**
     * Copies references only, so the copy shares the same domainEbo and groupData objects with
     * source; a null source throws NullPointerException.
     */
    public JoinedDomainCoreData(JoinedDomainCoreData source) throws Exception {
    	this.domainEbo = source.domainEbo;
    	this.groupData = source.groupData;
    	this.dupCreate = source.dupCreate;
    	this.validDomainEmail = source.validDomainEmail;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("domainEbo=").append(this.domainEbo).append(",");
            sb.append("groupData=").append(this.groupData).append(",");
            sb.append("dupCreate=").append(this.dupCreate).append(",");
            sb.append("validDomainEmail=").append(this.validDomainEmail).append("]");
        } catch (Exception ex) {
            // If a field's toString throws, the error is logged at debug level and the text built
            // so far is returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }
        return sb.toString();
    }


    @Override
    public String toString() {
        return dbgstr();
    }
}
