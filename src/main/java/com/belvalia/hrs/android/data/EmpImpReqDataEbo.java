/*
 * Concrete subclass that adds no members to the fields it inherits from EmpImpReqDataCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqDataEbo extends EmpImpReqDataCoreEbo {
}
