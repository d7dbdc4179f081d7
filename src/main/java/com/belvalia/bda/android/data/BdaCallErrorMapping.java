/*
 * Declares an empty interface: it has no constants or methods.
 */
package com.belvalia.bda.android.data;

public interface BdaCallErrorMapping {
}
