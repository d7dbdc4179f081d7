/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.belvalia.fck.android.data;

public interface FckCallErrorMapping
{
}
