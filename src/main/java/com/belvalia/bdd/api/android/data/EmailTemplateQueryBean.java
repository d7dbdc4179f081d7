/*
 * Instantiable EmailTemplate query filter, adding nothing to EmailTemplateCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class EmailTemplateQueryBean extends EmailTemplateCoreQueryBean {
    
    public EmailTemplateQueryBean() {
    }
    
}
