package com.belvalia.ots.android.data;

/**
 * Interface that declares no constants or methods of its own.
 */
public interface OtsCallErrorMapping {
}
