package com.belvalia.bts.android.data;

/**
 * Empty interface with no methods, constants or nested types.
 */
public interface BtsCallErrorMapping {
}
