package com.belvalia.bdd.api.android.data;

/**
 * Bdd: Template
 */
public class TemplateEbo extends TemplateCoreEbo{

}
