/*
 * Concrete subclass adding nothing, so HrsReport230CoreData rows can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class HrsReport230Data extends HrsReport230CoreData {

}
