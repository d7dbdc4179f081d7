/*
 * Instantiable form of NotificationCoreQueryBean, adding no fields of its own.
 */
package com.belvalia.bdc.android.data;

public class NotificationQueryBean extends NotificationCoreQueryBean {
}
