/*
 * Concrete, empty subclass that makes the abstract ActHiProcInstCoreEbo instantiable.
 */
package com.belvalia.bpm.android.data;

public class ActHiProcInstEbo extends com.belvalia.bpm.android.data.ActHiProcInstCoreEbo {
}
