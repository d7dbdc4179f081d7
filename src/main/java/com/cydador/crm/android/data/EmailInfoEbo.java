/*
 * The concrete email record type, with every field inherited unchanged.
 */
package com.cydador.crm.android.data;

public class EmailInfoEbo extends EmailInfoCoreEbo {
}
