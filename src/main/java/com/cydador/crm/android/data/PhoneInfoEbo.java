/*
 * Concrete phone entity that adds nothing to PhoneInfoCoreEbo's fields or toString.
 */
package com.cydador.crm.android.data;

public class PhoneInfoEbo extends PhoneInfoCoreEbo {
}
