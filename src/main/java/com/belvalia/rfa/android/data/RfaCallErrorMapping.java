/*
 * Empty interface; no constants or methods are declared here.
 */
package com.belvalia.rfa.android.data;

public interface RfaCallErrorMapping {
}
