/*
 * Instantiable form of the abstract core row, adding no fields.
 */
package com.belvalia.hrs.android.data;

public class HrsReport210Data extends HrsReport210CoreData {
}
