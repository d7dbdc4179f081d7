/*
 * Concrete room query bean; all of its criteria come from RoomCoreQueryBean.
 */
package com.cydador.rms.android.data;

public class RoomQueryBean extends RoomCoreQueryBean {

}
