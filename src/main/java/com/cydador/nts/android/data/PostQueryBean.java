/*
 * Concrete, empty subclass that makes the abstract post query bean instantiable; it is the type
 * the argument holders carry.
 */
package com.cydador.nts.android.data;

public class PostQueryBean extends PostCoreQueryBean {
}
