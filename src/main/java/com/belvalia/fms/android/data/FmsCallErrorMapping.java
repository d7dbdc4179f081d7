/*
 * Empty interface; no constants or methods are declared here.
 */
package com.belvalia.fms.android.data;

public interface FmsCallErrorMapping {
}
