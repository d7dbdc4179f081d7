package com.cydador.bdd.android.exception;

/**
 * Thrown when the invite info says the current user is blocked from the inviting domain.
 */
public class UserBeBlockedException extends Exception {
}
