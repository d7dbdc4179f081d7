/*
 * Concrete form of the abstract moment privacy record, adding nothing.
 */
package com.belvalia.bdc.android.data;

@SuppressWarnings("serial")
public class MomentPrivacyData extends MomentPrivacyCoreData {

}
