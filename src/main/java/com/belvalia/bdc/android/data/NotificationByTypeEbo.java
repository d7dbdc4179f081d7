/*
 * Instantiable form of NotificationByTypeCoreEbo, adding no members of its own.
 */
package com.belvalia.bdc.android.data;

public class NotificationByTypeEbo extends NotificationByTypeCoreEbo {
}
