/*
 * Concrete query bean with ICalGenLogCoreQueryBean's filters and its default ordering by logOid,
 * descending.
 */
package com.belvalia.bdd.api.android.data;

public class ICalGenLogQueryBean extends ICalGenLogCoreQueryBean {


}
