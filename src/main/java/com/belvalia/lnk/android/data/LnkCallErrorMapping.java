/*
 * Declares an empty interface with no methods, constants or type parameters.
 */
package com.belvalia.lnk.android.data;

public interface LnkCallErrorMapping {
}
