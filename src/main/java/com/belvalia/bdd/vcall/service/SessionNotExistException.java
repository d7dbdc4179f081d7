/*
 * VideoCallManager throws this when an operation needs a call session and there is none.
 */
package com.belvalia.bdd.vcall.service;

public class SessionNotExistException extends Exception {
}
