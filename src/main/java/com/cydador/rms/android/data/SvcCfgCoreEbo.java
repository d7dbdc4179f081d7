/*
 * Holds one SvcCfg record as public fields: a service name, a quantity-check strategy, an interval
 * value, an Enable/Disable supply flag and two string settings. toString() builds debug text of
 * these six fields after the runtime class name and identity hash. The class is abstract and is
 * created through SvcCfgEbo.
 */
package com.cydador.rms.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcCfgCoreEbo extends AmaEbo   {
private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

    /**
     * Starts null, although a new SvcCfgPk would already carry svcName rms.
     */
    public SvcCfgPk pk = null;
    public String tblName = "SvcCfg";

    public String svcName = null;
    public QtyCheckStrategyEnum resQtyCheck = null;
    public Integer vrfChgReqStateIntvl = null;
    public StatusEnum enableSupplyFunction = null;
    public String hrsProxy = null;
    public String tid = null;

    /**
     * Starts as an empty map, so it is not null after construction.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public SvcCfgCoreEbo() {
    }
    @Override
    public String toString() {
       StringBuilder dbgStr = new StringBuilder();
       try {
          dbgStr.append(this.getClass().getName());
          dbgStr.append('@').append(Integer.toHexString(System.identityHashCode(this)));
          dbgStr.append("[");
          
          // pk, tblName and fileInfoMap are left out; unset fields print as null and enums print
          // their constant names.
          dbgStr.append("svcName=").append(this.svcName).append(",");
      dbgStr.append("resQtyCheck=").append(this.resQtyCheck).append(",");
      dbgStr.append("vrfChgReqStateIntvl=").append(this.vrfChgReqStateIntvl).append(",");
      dbgStr.append("enableSupplyFunction=").append(this.enableSupplyFunction).append(",");
      dbgStr.append("hrsProxy=").append(this.hrsProxy).append(",");
      dbgStr.append("tid=").append(this.tid).append("]");
       }catch (Exception e) {
          // Logs the failure and still returns whatever was appended before it.
          logger.warn("dbgstr failed",e);
       }
       return dbgStr.toString();
    }
}
