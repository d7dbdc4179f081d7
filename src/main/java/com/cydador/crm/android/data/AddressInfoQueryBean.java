/*
 * An empty concrete subclass that lets callers instantiate AddressInfoCoreQueryBean, whose
 * constructor is protected.
 */
package com.cydador.crm.android.data;

public class AddressInfoQueryBean extends AddressInfoCoreQueryBean
{
}
