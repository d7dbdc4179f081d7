/*
 * Concrete education record type that adds no members to EmpImpReqEduCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqEduEbo extends EmpImpReqEduCoreEbo {
}
