/*
 * Concrete leave-request entity; all fields and toString come from LvsLeaveRequestCoreEbo.
 */
package com.belvalia.pal.android.data;

public class LvsLeaveRequestEbo extends LvsLeaveRequestCoreEbo {
}
