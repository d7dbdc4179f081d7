/*
 * Concrete contact query bean whose criteria all come from ContactCoreQueryBean.
 */
package com.belvalia.fpk.android.data;

public class ContactQueryBean extends ContactCoreQueryBean {}
