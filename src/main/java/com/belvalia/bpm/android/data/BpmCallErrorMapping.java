/*
 * Declares no methods or constants, so implementing it adds no behavior.
 */
package com.belvalia.bpm.android.data;

public interface BpmCallErrorMapping {
    
}
