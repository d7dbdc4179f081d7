package com.belvalia.bdc.android.data;

/**
 * Concrete form type that adds nothing to the shared core fields.
 */
public class CalEformData extends CalEformCoreData {

}
