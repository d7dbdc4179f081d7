/*
 * Concrete room configuration query bean; all of its criteria come from RoomCfgCoreQueryBean.
 */
package com.cydador.rms.android.data;

public class RoomCfgQueryBean extends RoomCfgCoreQueryBean {

}
