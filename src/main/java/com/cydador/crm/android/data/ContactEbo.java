/*
 * Concrete contact entity type that adds nothing to the members of ContactCoreEbo.
 */
package com.cydador.crm.android.data;

public class ContactEbo extends ContactCoreEbo {
}
