/*
 * Concrete query bean for FaceDoToken records, inheriting all criteria and default ordering
 * unchanged.
 */
package com.belvalia.bdc.android.data;

public class FaceDoTokenQueryBean extends FaceDoTokenCoreQueryBean {

}
