package com.belvalia.hrs.android.data;

/**
 * Empty concrete subclass, so the abstract EmpTypeChgRecCoreQueryBean can be instantiated.
 */
public class EmpTypeChgRecQueryBean extends EmpTypeChgRecCoreQueryBean {
}
