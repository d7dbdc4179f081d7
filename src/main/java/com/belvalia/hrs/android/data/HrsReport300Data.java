/*
 * Concrete subclass adding no members, making the abstract record instantiable.
 */
package com.belvalia.hrs.android.data;

public class HrsReport300Data extends HrsReport300CoreData {
}
