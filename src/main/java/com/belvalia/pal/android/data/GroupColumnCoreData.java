/*
 * Holds one group of columns: a display name, a code and the PayrollItemNameData entries that
 * belong to the group. The copy constructor copies these three fields from another instance.
 * toString delegates to dbgstr, which lists all three for logging.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

/**
 * 群組欄位設定
 */
public abstract class GroupColumnCoreData extends AmaData implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 群組名稱
     */
    public String groupName = null;

    /**
     * 群組代號
     */
    public String groupCode = null;

    /**
     * 欄位列表
     */
    public List<PayrollItemNameData> columns = null;

    /**
     * Empty constructor.
     */
    public GroupColumnCoreData(){}

    /**
     * Copy constructor.
     */
    public GroupColumnCoreData(GroupColumnCoreData data) 
	throws Exception {
  	// A null data argument throws NullPointerException here.
  	this.groupName = data.groupName;
  	this.groupCode = data.groupCode;
  	// Assigns the same list object, so both instances share one list and a change made through
  	// either is seen by the other.
  	this.columns = data.columns;
    }

    /**
     * Determine a debug string.
     */
    public String dbgstr() {
		StringBuilder str = new StringBuilder();
		try { 
		    str.append(this.getClass().getName());
		    str.append('@');
		    str.append(Integer.toHexString(System.identityHashCode(this)));
		    str.append("[");
	    
		    str.append("groupName");
		    str.append("=");
		    str.append(this.groupName);
		    str.append(",");
		    
			
		    str.append("groupCode");
		    str.append("=");
		    str.append(this.groupCode);
		    str.append(",");
		    
			
		    str.append("columns");
		    str.append("=");
		    // Prints the list's own text, which includes each PayrollItemNameData's toString.
		    str.append(this.columns);
		    str.append("]");
		}
		catch (Exception e) {
		    // The failure is logged at debug level through android.util.Log, and the partial text
		    // is returned.
		    Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return str.toString();
    }

    /**
     * Returns the debug string.
     */
    @Override
    public String toString(){
		return dbgstr();
    }  
    
}
