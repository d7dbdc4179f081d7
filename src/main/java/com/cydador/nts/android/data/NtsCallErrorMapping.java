/*
 * Marker interface with no members. Implementing it adds no methods.
 */
package com.cydador.nts.android.data;

public interface NtsCallErrorMapping {
}
