/*
 * Empty interface that declares no members.
 */
package com.belvalia.bdb.android.data;

public interface BdbCallErrorMapping {
}
