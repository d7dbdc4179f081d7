/*
 * Concrete phone query bean with no criteria beyond ContactPhoneCoreQueryBean.
 */
package com.belvalia.fpk.android.data;

public class ContactPhoneQueryBean extends ContactPhoneCoreQueryBean {}
