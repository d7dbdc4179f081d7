/*
 * Concrete room booking request entity that adds nothing to RoomBookingReqCoreEbo.
 */
package com.cydador.rms.android.data;

public class RoomBookingReqEbo extends RoomBookingReqCoreEbo {
}
