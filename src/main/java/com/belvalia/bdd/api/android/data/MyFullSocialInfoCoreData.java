/*
 * Bundles domain, social and processing-request data objects, plus a JoinedDomainData for the own
 * domain, into one serializable object. The copy constructor and dbgstr treat all four fields
 * alike, and toString simply returns dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * Module: belvalia
 */
public abstract class MyFullSocialInfoCoreData extends AmaData implements
        Serializable {

    private static final long serialVersionUID = 1;


    /********************************** fields ***************************************/

    public MyDomainData myDomainInfo = null;
    public MySocialInfoData mySocialInfo = null;
    public MyProcReqInfoData myProcReqInfo = null;
    /**
     * Separate from the selfDomainInfo fields inside MyDomainData and MySocialInfoData; nothing
     * here keeps them in step.
     */
    public JoinedDomainData selfDomainInfo = null;
    /*********************************************************************************/

    public MyFullSocialInfoCoreData() {
    }

    /**
     * Shallow copy: the nested data objects are shared with inXferData, so a change made through
     * either object is seen by both.
     */
    public MyFullSocialInfoCoreData(final MyFullSocialInfoCoreData inXferData) throws Exception {
        myDomainInfo = inXferData.myDomainInfo;
        mySocialInfo = inXferData.mySocialInfo;
        myProcReqInfo = inXferData.myProcReqInfo;
        selfDomainInfo = inXferData.selfDomainInfo;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            // Appending a nested MyDomainData, MySocialInfoData or MyProcReqInfoData calls its
            // toString, which returns its dbgstr, so the output nests their bracketed field lists.
            // Any exception is logged at debug level and the partial text is returned.
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("myDomainInfo=").append(myDomainInfo).append(",");
            sb.append("mySocialInfo=").append(mySocialInfo).append(",");
            sb.append("myProcReqInfo=").append(myProcReqInfo).append(",");
            sb.append("selfDomainInfo=").append(selfDomainInfo).append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
