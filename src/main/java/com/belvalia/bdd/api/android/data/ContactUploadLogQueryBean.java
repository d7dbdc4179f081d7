/*
 * Concrete ContactUploadLog query bean that keeps the inherited criteria and descending logOid
 * order.
 */
package com.belvalia.bdd.api.android.data;

public class ContactUploadLogQueryBean extends ContactUploadLogCoreQueryBean {
}
