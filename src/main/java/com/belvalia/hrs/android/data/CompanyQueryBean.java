/*
 * Instantiable company query bean, since CompanyCoreQueryBean's constructor is protected.
 */
package com.belvalia.hrs.android.data;

public class CompanyQueryBean extends CompanyCoreQueryBean {
}
