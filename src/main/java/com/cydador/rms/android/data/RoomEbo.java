/*
 * Concrete room entity that adds nothing to RoomCoreEbo.
 */
package com.cydador.rms.android.data;

public class RoomEbo extends RoomCoreEbo {
}
