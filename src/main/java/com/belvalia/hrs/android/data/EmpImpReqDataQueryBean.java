/*
 * Instantiable form of the abstract EmpImpReqDataCoreQueryBean; it adds no members.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqDataQueryBean extends EmpImpReqDataCoreQueryBean {
}
