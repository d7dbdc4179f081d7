/*
 * Concrete company record adding nothing to the fields and debug string of CompanyCoreEbo.
 */
package com.belvalia.ers.android.data;

public class CompanyEbo extends CompanyCoreEbo
{}
