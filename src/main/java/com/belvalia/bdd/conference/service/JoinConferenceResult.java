/*
 * Outcome of a join attempt, passed together with the callee JIDs to
 * ConferenceSessionCallback.joinConferenceFailed.
 */
package com.belvalia.bdd.conference.service;

public enum JoinConferenceResult {
    BUSY,
    ERROR,
    MAX_USER_EXCEED,
    SUCCESS;
}
