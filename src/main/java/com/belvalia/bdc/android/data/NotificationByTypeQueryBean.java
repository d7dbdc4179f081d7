/*
 * Instantiable form of NotificationByTypeCoreQueryBean, adding no fields of its own.
 */
package com.belvalia.bdc.android.data;

public class NotificationByTypeQueryBean extends NotificationByTypeCoreQueryBean {
}
