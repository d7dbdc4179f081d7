/*
 * Empty concrete subclass, so the abstract EmpTypeCoreEbo can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class EmpTypeEbo extends EmpTypeCoreEbo {
}
