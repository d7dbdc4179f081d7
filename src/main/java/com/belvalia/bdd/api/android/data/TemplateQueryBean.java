/*
 * Concrete, instantiable form of the abstract Template query criteria bean.
 */
package com.belvalia.bdd.api.android.data;

public class TemplateQueryBean extends TemplateCoreQueryBean{

}
