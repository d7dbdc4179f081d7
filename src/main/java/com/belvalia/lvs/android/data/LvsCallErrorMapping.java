/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.belvalia.lvs.android.data;

public interface LvsCallErrorMapping {}
