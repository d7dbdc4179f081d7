/*
 * Concrete form of the abstract URL preview record, adding nothing.
 */
package com.belvalia.bdc.android.data;

@SuppressWarnings("serial")
public class MixUrlPreviewData extends MixUrlPreviewCoreData {

}
