/*
 * The concrete, publicly constructible email query bean, with the inherited defaults.
 */
package com.cydador.crm.android.data;

public class EmailInfoQueryBean extends EmailInfoCoreQueryBean {
    /**
     * default constructor
     */
    public EmailInfoQueryBean() {
    }
}
