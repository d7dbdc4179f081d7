/*
 * Deprecated checked exception with no message, cause or fields.
 */
package com.cydador.bdd.android.app;

@Deprecated
public class EmptyDomainException extends Exception {
}
