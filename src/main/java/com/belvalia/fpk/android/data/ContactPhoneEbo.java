/*
 * Concrete phone entry record with no additions to ContactPhoneCoreEbo.
 */
package com.belvalia.fpk.android.data;

public class ContactPhoneEbo extends ContactPhoneCoreEbo {}
