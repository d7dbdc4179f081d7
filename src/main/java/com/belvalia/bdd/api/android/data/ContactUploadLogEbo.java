/*
 * Concrete ContactUploadLog entity that inherits its fields and toString unchanged.
 */
package com.belvalia.bdd.api.android.data;

public class ContactUploadLogEbo extends ContactUploadLogCoreEbo {
}
