/*
 * Marker interface that declares no members for implementers to provide.
 */
package com.belvalia.ers.android.data;

public interface ErsCallErrorMapping {
}
