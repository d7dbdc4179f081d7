/*
 * Declares an empty utility class with no members or behaviour.
 */
package com.cydador.bdd.android.service;

public class JobUtils {
}
