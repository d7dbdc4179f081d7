/*
 * Holds the shared fields of a serializable task record as public fields. By default the record is
 * an uncompleted main task and every other field is null. getDueDate hands out a new CalDate built
 * from dueDate, and toString delegates to dbgstr, which prints every field for logging.
 */
package com.belvalia.bdt.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public abstract class SimpleTaskCoreData extends AmaData implements Serializable {
	/**
	 * A fixed version number, so serialized forms still pass the class version check after fields
	 * change.
	 */
	private static final long serialVersionUID = 1L;
	
	public String itemId = null;
	public Integer taskOid = null;
	public TaskStatusEnum taskStatus = TaskStatusEnum.Uncompleted;
	public Integer mainTaskOid = null;
	public Boolean mainTask = true;
	public String subject = null;
	public CalDate dueDate = null;
	public Date dueTime = null;
	/**
	 * This is the MemberTypeEnum of the bdc package, not the one beside this class; the two types
	 * are not interchangeable.
	 */
	public com.belvalia.bdc.android.data.MemberTypeEnum memberType = null;
	public List<String> memberList = null;
	public String tid = null;
	
	public SimpleTaskCoreData() {}
	public SimpleTaskCoreData(SimpleTaskCoreData data) throws Exception {}

	/**
	 * Returns null when unset, and otherwise a new CalDate object rather than the field itself.
	 */
	public CalDate getDueDate() {
		if(dueDate == null) {
			return null;
		} else {
			return new CalDate(dueDate);
		}
	}
	
	/**
	 * Builds a string such as
	 * com.belvalia.bdt.android.data.SimpleTaskData@1b6d3586[itemId=null,taskOid=7,...,tid=null],
	 * where null fields print as null.
	 */
	public String dbgstr() {
	  StringBuilder dbgstrBuilder = new StringBuilder();
	  try {
			dbgstrBuilder.append(getClass().getName())
									 .append('@')
									 .append(Integer.toHexString(System.identityHashCode(this)))
									 .append("[");
			dbgstrBuilder.append("itemId=")
									 .append(itemId)
									 .append(",");
			dbgstrBuilder.append("taskOid=")
									 .append(taskOid)
									 .append(",");
			dbgstrBuilder.append("taskStatus=")
									 .append(taskStatus)
									 .append(",");
			dbgstrBuilder.append("mainTaskOid=")
			             .append(mainTaskOid)
			             .append(",");
			dbgstrBuilder.append("mainTask=")
			             .append(mainTask)
			             .append(",");
			dbgstrBuilder.append("subject=")
									 .append(subject)
									 .append(",");
			dbgstrBuilder.append("dueDate=")
									 .append(dueDate)
									 .append(",");
			dbgstrBuilder.append("dueTime=")
									 .append(dueTime)
									 .append(",");
			dbgstrBuilder.append("memberType=")
			             .append(memberType)
			             .append(",");
			dbgstrBuilder.append("memberList=")
			             .append(memberList)
			             .append(",");
			dbgstrBuilder.append("tid=")
			             .append(tid)
			             .append("]");
	  } catch(Exception e) {
		  // On failure, the partial text built so far is returned, possibly without the closing
		  // bracket.
		  Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
	  }
		return dbgstrBuilder.toString();
	}
	
	@Override
	public String toString() {
		return dbgstr();
	}

}
