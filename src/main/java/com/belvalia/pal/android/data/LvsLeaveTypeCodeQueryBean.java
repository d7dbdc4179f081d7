/*
 * Concrete leave-type code query bean; criteria and default sort come from
 * LvsLeaveTypeCodeCoreQueryBean.
 */
package com.belvalia.pal.android.data;

public class LvsLeaveTypeCodeQueryBean extends LvsLeaveTypeCodeCoreQueryBean {
}
