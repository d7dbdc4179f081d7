/*
 * Concrete subclass of ReadCoreQueryBean that adds no members, and through which the protected
 * base constructor is reached.
 */
package com.belvalia.bdc.android.data;

public class ReadQueryBean extends ReadCoreQueryBean {

}
