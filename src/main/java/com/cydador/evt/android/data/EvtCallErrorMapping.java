/*
 * Declares no constants or methods, so implementing it adds nothing beyond the type itself.
 */
package com.cydador.evt.android.data;

public interface EvtCallErrorMapping {
}
