/*
 * Concrete, empty subclass of ActHiVarInstCoreEbo that adds no members of its own.
 */
package com.belvalia.bpm.android.data;

public class ActHiVarInstEbo extends com.belvalia.bpm.android.data.ActHiVarInstCoreEbo {
}
