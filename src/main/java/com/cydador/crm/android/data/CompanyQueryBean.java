package com.cydador.crm.android.data;

/**
 * Concrete Company query bean, with all criteria inherited.
 */
public class CompanyQueryBean extends CompanyCoreQueryBean
{
}
