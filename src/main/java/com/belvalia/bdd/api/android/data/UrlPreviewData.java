package com.belvalia.bdd.api.android.data;

/**
 *  UrlPreview Data class. Contains core (superclass) data and application specific data.
 */
public class UrlPreviewData extends UrlPreviewCoreData {
}
