/*
 * Concrete URL preview record type adding no members to UrlPreviewCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class UrlPreviewEbo extends UrlPreviewCoreEbo {
}
