/*
 * Concrete JobTitle query bean, which can be instantiated since its parent constructor is
 * protected.
 */
package com.belvalia.hrs.android.data;

public class JobTitleQueryBean extends JobTitleCoreQueryBean {

}
