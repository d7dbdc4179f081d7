package com.belvalia.ccn.android.data;

/**
 * Declares an interface with no methods or constants of its own.
 */
public interface CcnCallErrorMapping {
}
