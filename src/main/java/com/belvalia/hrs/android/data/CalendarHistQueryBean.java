/*
 * Concrete history query bean; all filter fields come from CalendarHistCoreQueryBean.
 */
package com.belvalia.hrs.android.data;

public class CalendarHistQueryBean extends com.belvalia.hrs.android.data.CalendarHistCoreQueryBean {

}
