/*
 * Serializable holder for a list of GroupToolData tools and a helpUrl string. It can be copied
 * from another instance and printed through dbgstr, which toString calls.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

abstract public class ExploreToolsCoreData extends AmaData implements Serializable {
    
private static final long serialVersionUID = 1L;

     public List<GroupToolData> tools = null;
     public String helpUrl = null;
    
    public ExploreToolsCoreData() {
    }
    
    /**
     * Copies references, so both objects share one tools list; a null src throws
     * NullPointerException.
     */
    public ExploreToolsCoreData(ExploreToolsCoreData src) throws Exception {
        this.tools = src.tools;
        this.helpUrl = src.helpUrl;
    }

    public String dbgstr(){
        StringBuilder sb = new StringBuilder();

        // An exception is logged at debug level under the simple class name, and the text built so
        // far is returned.
        try{
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
        sb.append("tools=");
        sb.append(this.tools);
        sb.append(",");
        sb.append("helpUrl=");
        sb.append(this.helpUrl);
            sb.append("]");
        } catch(Exception ex) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
        }

        return sb.toString();
    }

    public String toString(){
        return dbgstr();
    }
}
