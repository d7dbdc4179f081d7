/*
 * Checked exception that carries no message or data, only its type.
 */
package com.belvalia.codegen.fragment;

public class ValidationException extends Exception {
}
