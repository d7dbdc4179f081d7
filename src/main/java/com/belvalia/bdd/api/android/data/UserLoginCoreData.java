/*
 * Bundles a SkyWebInfo, a BddUserData and a DomainEbo list wrapper into one serializable AmaData
 * record, with a copy constructor and a dbgstr that toString delegates to.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.cydador.acc.android.data.BddUserData;
import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyWebInfo;

import java.io.Serializable;

/**
 * User Login Data
 **/
public abstract class UserLoginCoreData  extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;


    public SkyWebInfo skyWebInfo = null;

    public BddUserData bddUserData = null;

    public SkyListWrapper<DomainEbo> myDomains = null;

    public UserLoginCoreData() {
        super();
    }

    /**
     * Used for copying
     *
     * @throws Exception
     */
    public UserLoginCoreData(UserLoginCoreData _original) throws Exception {
        super();

        // All three are assigned by reference, so a copy shares them with _original, including the
        // myDomains list wrapper. A null _original throws NullPointerException.
        skyWebInfo = _original.skyWebInfo;
        bddUserData = _original.bddUserData;
        myDomains = _original.myDomains;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();

        try {
            sb.append(getClass().getName()); sb.append('@');
                sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
                // Each nested object is rendered through its own toString, and nulls print as
                // null.
                sb.append("skyWebInfo="); sb.append(skyWebInfo); sb.append(",");
                sb.append("bddUserData="); sb.append(bddUserData); sb.append(",");
                sb.append("myDomains="); sb.append(myDomains);
            sb.append("]");
        } catch (Exception e) {
            // A failure from a nested toString is logged at debug level, and the partial string is
            // returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
