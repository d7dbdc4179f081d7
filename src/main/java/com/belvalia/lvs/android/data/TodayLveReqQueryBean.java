/*
 * Empty concrete subclass that makes the abstract TodayLveReqCoreQueryBean constructible,
 * inheriting every filter field.
 */
package com.belvalia.lvs.android.data;

public class TodayLveReqQueryBean extends TodayLveReqCoreQueryBean {
}
