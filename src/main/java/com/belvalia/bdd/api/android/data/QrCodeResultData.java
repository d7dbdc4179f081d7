/*
 * Concrete, empty subclass that makes the QR code result fields instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class QrCodeResultData extends QrCodeResultCoreData {
}
