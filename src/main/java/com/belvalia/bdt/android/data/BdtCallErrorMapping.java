/*
 * Declares no methods or constants, so implementing it adds only the type.
 */
package com.belvalia.bdt.android.data;

public interface BdtCallErrorMapping {
}
