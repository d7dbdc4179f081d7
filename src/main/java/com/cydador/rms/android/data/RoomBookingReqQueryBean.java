/*
 * Concrete booking request query bean; all of its criteria come from RoomBookingReqCoreQueryBean.
 */
package com.cydador.rms.android.data;

public class RoomBookingReqQueryBean extends RoomBookingReqCoreQueryBean {

}
