/*
 * Declares no constants or methods of its own.
 */
package com.belvalia.fpk.android.data;

public interface FpkCallErrorMapping {
}
