/*
 * Concrete user query bean with the filters and sort defaults of AccUserCoreQueryBean.
 */
package com.belvalia.hrs.android.data;

public class AccUserQueryBean extends AccUserCoreQueryBean {
}
