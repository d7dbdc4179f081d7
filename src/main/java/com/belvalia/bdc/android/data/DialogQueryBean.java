/*
 * Concrete, empty subclass that lets callers instantiate Dialog query criteria.
 */
package com.belvalia.bdc.android.data;

public class DialogQueryBean extends DialogCoreQueryBean {

}
