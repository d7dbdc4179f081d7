/*
 * Instantiable form of the abstract core record, adding no fields.
 */
package com.belvalia.hrs.android.data;

public class HrsReport201Data extends HrsReport201CoreData {
}
