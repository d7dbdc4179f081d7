/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.belvalia.bdd.api.android.data;

public interface BddCallErrorMapping {
}
