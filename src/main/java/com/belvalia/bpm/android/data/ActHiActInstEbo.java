/*
 * Concrete, empty subclass that makes the abstract ActHiActInstCoreEbo instantiable.
 */
package com.belvalia.bpm.android.data;

public class ActHiActInstEbo extends com.belvalia.bpm.android.data.ActHiActInstCoreEbo {
}
