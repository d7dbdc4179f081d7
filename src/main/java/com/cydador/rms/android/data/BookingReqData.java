package com.cydador.rms.android.data;

/**
 * Data-Only class for EBO 'bookingReqData'
 */
public class BookingReqData extends BookingReqCoreData {

}
