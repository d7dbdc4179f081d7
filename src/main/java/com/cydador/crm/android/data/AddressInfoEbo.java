/*
 * An empty concrete subclass that lets callers instantiate the abstract AddressInfoCoreEbo.
 */
package com.cydador.crm.android.data;

public class AddressInfoEbo extends AddressInfoCoreEbo
{
}
