/*
 * Concrete subclass of ShiftTypeMbrCoreEbo that declares no members of its own.
 */
package com.belvalia.hrs.android.data;

public class ShiftTypeMbrEbo extends ShiftTypeMbrCoreEbo {

}
