/*
 * Instantiable form of the abstract EmpImpReqEduCoreQueryBean; it adds no members.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqEduQueryBean extends EmpImpReqEduCoreQueryBean {
}
