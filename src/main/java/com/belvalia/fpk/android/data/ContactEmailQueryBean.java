/*
 * Concrete email query bean with no criteria beyond ContactEmailCoreQueryBean.
 */
package com.belvalia.fpk.android.data;

public class ContactEmailQueryBean extends ContactEmailCoreQueryBean {}
