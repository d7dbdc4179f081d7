/*
 * Concrete subclass adding nothing, so HrsReport240CoreData rows can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class HrsReport240Data extends HrsReport240CoreData {

}
