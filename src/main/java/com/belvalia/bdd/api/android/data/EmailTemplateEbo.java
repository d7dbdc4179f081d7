/*
 * Instantiable EmailTemplate record, adding nothing to EmailTemplateCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class EmailTemplateEbo extends EmailTemplateCoreEbo {

    public EmailTemplateEbo() {
    }
    
}
