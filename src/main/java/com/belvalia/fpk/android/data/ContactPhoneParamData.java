/*
 * Concrete phone parameter object whose fields and behavior all come from
 * ContactPhoneParamCoreData.
 */
package com.belvalia.fpk.android.data;

public class ContactPhoneParamData extends ContactPhoneParamCoreData {}
