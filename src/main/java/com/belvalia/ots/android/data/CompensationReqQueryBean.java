/*
 * Concrete query criteria; every field comes from CompensationReqCoreQueryBean.
 */
package com.belvalia.ots.android.data;

public class CompensationReqQueryBean extends CompensationReqCoreQueryBean  {

}
