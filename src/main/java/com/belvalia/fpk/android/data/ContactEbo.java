/*
 * Concrete contact record that adds nothing to ContactCoreEbo's fields or toString.
 */
package com.belvalia.fpk.android.data;

public class ContactEbo extends ContactCoreEbo {}
