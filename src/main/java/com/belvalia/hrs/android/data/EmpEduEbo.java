/*
 * Concrete subclass adding nothing to the abstract education entity base.
 */
package com.belvalia.hrs.android.data;

public class EmpEduEbo extends EmpEduCoreEbo {
}
