/*
 * Concrete room configuration entity that adds nothing to RoomCfgCoreEbo.
 */
package com.cydador.rms.android.data;

public class RoomCfgEbo extends RoomCfgCoreEbo {
}
