/*
 * Instantiable form of NotificationCoreEbo, adding no members of its own.
 */
package com.belvalia.bdc.android.data;

public class NotificationEbo extends NotificationCoreEbo {
}
