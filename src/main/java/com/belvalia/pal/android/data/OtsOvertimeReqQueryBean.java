package com.belvalia.pal.android.data;

/**
 * Concrete type for OtsOvertimeReqCoreQueryBean. It adds no fields.
 */
public class OtsOvertimeReqQueryBean extends OtsOvertimeReqCoreQueryBean {
}
