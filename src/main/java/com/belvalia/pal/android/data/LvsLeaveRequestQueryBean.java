/*
 * Concrete leave-request query bean; criteria and default sort come from
 * LvsLeaveRequestCoreQueryBean.
 */
package com.belvalia.pal.android.data;

public class LvsLeaveRequestQueryBean extends LvsLeaveRequestCoreQueryBean {
}
