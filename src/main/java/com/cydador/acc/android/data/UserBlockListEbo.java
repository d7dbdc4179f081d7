/*
 * Subclass of UserBlockListCoreEbo that declares no members of its own.
 */
package com.cydador.acc.android.data;

public class UserBlockListEbo extends UserBlockListCoreEbo {
}
