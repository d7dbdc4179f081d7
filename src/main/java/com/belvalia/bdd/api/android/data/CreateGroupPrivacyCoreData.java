/*
 * Holds two nullable Boolean flags for public and private group creation, with a copy constructor
 * and a debug text form. Both flags start null, so each has three states: true, false and unset.
 * toString() delegates to dbgstr(), which prints the runtime class name, identity hash and both
 * flags.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class CreateGroupPrivacyCoreData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

  //-- Property: allowCrPublicGrp
    public Boolean allowCrPublicGrp = null;
    //-- Property: allowCrPrivateGrp
    public Boolean allowCrPrivateGrp = null;

    public CreateGroupPrivacyCoreData() {
        
    }

    public CreateGroupPrivacyCoreData(CreateGroupPrivacyCoreData src) throws Exception {
        
      						// Copies both flags from src; a null src throws NullPointerException.
      						this.allowCrPublicGrp = src.allowCrPublicGrp;      				      				this.allowCrPrivateGrp = src.allowCrPrivateGrp;      							        
        
    }    

    public String dbgstr() {
        StringBuilder result = new StringBuilder();

        try {
                        	// Uses the full name of the runtime subclass, e.g.
                        	// com.belvalia.bdd.api.android.data.CreateGroupPrivacyData@1b6d3586[allowCrPublicGrp=true,allowCrPrivateGrp=null].
                        	result.append(this.getClass().getName());
              result.append('@');
              result.append(Integer.toHexString(System.identityHashCode(this)));
              						result.append("[");
            result.append("allowCrPublicGrp=");
            								result.append(this.allowCrPublicGrp);          				
              								result.append(",");              
            result.append("allowCrPrivateGrp=");
            								result.append(this.allowCrPrivateGrp);          				
              						result.append("]");

          } catch (Exception ex) {
            // Logs the failure at debug level; the text appended before it is still returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", ex);
        }

        return result.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
    
}
