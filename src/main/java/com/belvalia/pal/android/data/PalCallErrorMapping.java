/*
 * Declares an empty interface with no members to implement.
 */
package com.belvalia.pal.android.data;

public interface PalCallErrorMapping {
}
