/*
 * Concrete Company query bean adding nothing to the inherited criteria and ordering defaults.
 */
package com.belvalia.ers.android.data;

public class CompanyQueryBean extends CompanyCoreQueryBean
{}
