/*
 * Collects the nested statistics blocks for domain, tool, workflow, attachments and storage,
 * together with lastUpdateTime. A copy constructor duplicates an instance, and toString delegates
 * to dbgstr, which prints each block through its own toString.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

abstract public class StatisticsInfoCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public Date lastUpdateTime = null;
	public DomainStixData domainStix = null;
	public ToolStixData toolStix = null;
	public WorkflowStixData workflowStix = null;
	public AttachedStixData attachedStix = null;
	public StorageStixData storageStix = null;

	public StatisticsInfoCoreData() {
	}

	/**
	 * Shallow copy: the Date and the five nested objects are shared with the source, so changing
	 * one through the copy changes the original too. A null argument throws NullPointerException.
	 */
	public StatisticsInfoCoreData(StatisticsInfoCoreData object) throws Exception {
		this.lastUpdateTime = object.lastUpdateTime;
		this.domainStix = object.domainStix;
		this.toolStix = object.toolStix;
		this.workflowStix = object.workflowStix;
		this.attachedStix = object.attachedStix;
		this.storageStix = object.storageStix;
	}


	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			// Nested blocks print through their own toString, so the storage part nests as
			// storageStix=ClassName@hex[totalStorageSize=...]; a null block prints as null. Errors
			// are logged at debug level.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("lastUpdateTime="); sb.append(this.lastUpdateTime); sb.append(",");
			sb.append("domainStix="); sb.append(this.domainStix); sb.append(",");
			sb.append("toolStix="); sb.append(this.toolStix); sb.append(",");
			sb.append("workflowStix="); sb.append(this.workflowStix); sb.append(",");
			sb.append("attachedStix="); sb.append(this.attachedStix); sb.append(",");
			sb.append("storageStix="); sb.append(this.storageStix); sb.append("]");
		}
		catch (Exception e) {
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}
}
