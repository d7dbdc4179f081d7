package com.belvalia.hrs.android.data;

/**
 * Empty concrete subclass, so the abstract EmpTypeCoreQueryBean can be instantiated.
 */
public class EmpTypeQueryBean extends EmpTypeCoreQueryBean {
}
