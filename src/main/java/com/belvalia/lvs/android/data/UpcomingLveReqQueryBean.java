/*
 * Empty concrete subclass that lets the abstract UpcomingLveReqCoreQueryBean be instantiated.
 */
package com.belvalia.lvs.android.data;

public class UpcomingLveReqQueryBean extends UpcomingLveReqCoreQueryBean {
}
