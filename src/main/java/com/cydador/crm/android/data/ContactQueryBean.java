/*
 * Concrete contact query bean that adds nothing to the fields of ContactCoreQueryBean.
 */
package com.cydador.crm.android.data;

public class ContactQueryBean extends ContactCoreQueryBean {
    
    
}
