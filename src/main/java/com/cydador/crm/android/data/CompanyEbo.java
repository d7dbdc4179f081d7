package com.cydador.crm.android.data;

/**
 * Concrete Company entity, with all fields inherited.
 */
public class CompanyEbo extends CompanyCoreEbo
{
}
