/*
 * Concrete email parameter object whose fields and behavior all come from
 * ContactEmailParamCoreData.
 */
package com.belvalia.fpk.android.data;

public class ContactEmailParamData extends ContactEmailParamCoreData {}
