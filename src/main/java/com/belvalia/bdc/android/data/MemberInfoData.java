/*
 * Concrete form of the abstract member info record, adding nothing.
 */
package com.belvalia.bdc.android.data;

@SuppressWarnings("serial")
public class MemberInfoData extends MemberInfoCoreData {

}
