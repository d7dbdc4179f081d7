/*
 * Public concrete query bean that inherits every overtime request criterion and its defaults.
 */
package com.belvalia.ots.android.data;

public class OvertimeReqQueryBean extends OvertimeReqCoreQueryBean {

    public OvertimeReqQueryBean() {
    }
}
