/*
 * Concrete subclass that adds no members to EmpImpReqCoreEbo's inherited state.
 */
package com.belvalia.hrs.android.data;

public class EmpImpReqEbo extends EmpImpReqCoreEbo {
}
