/*
 * Declares no members, so implementing it adds no methods or constants.
 */
package com.belvalia.sft.android.data;

public interface SftCallErrorMapping {
}
