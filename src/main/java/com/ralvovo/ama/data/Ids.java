/*
 * Collects the ids and options that travel with a request: the tid, did and wid strings, optional
 * debug key-value pairs, three flags, and a throwable kept for assertions. Setters return this, so
 * callers build one in a chain such as new Ids().tid(t).setForceRetrieve(true), and getters read
 * the values back.
 */
package com.ralvovo.ama.data;

import java.util.HashMap;

public class Ids {

	private String tid = null;
	private String did = null;
	private String wid = null;

	private HashMap<String, String> debugInfo = null;

	/**
	 * By default REST exceptions are handled automatically, and neither forced retrieval nor
	 * cache-only results are requested.
	 */
	private boolean autoHandleRestException = true;
	private boolean forceRetrieve = false;
	private boolean onlyCachedResult = false;

	private Throwable stacktraceForAssert;

	/**
	 * Construct associated IDs.
	 */
	public Ids() {

	}

	/**
	 * @param tid
	 *            tenant id
	 */
	public Ids tid(String tid) {
		this.tid = tid;
		return this;
	}

	public Ids did(String did) {
		this.did = did;
		return this;
	}

	public Ids wid(String wid) {
		this.wid = wid;
		return this;
	}

	/**
	 * The map is created on the first call, so an Ids with no debug info keeps it null. A repeated
	 * key replaces the earlier value.
	 */
	public Ids addDebugInfo(String key, String value) {
		if (this.debugInfo == null)
			this.debugInfo = new HashMap<String, String>();
		this.debugInfo.put(key, value);
		return this;
	}

	public Ids autoHandleRestException(boolean autoHandle) {
		this.autoHandleRestException = autoHandle;
		return this;
	}

	public Ids setForceRetrieve(boolean forceRetrieve) {
		this.forceRetrieve = forceRetrieve;
		return this;
	}

	public Ids setStacktraceForAssert(Throwable e) {
		this.stacktraceForAssert = e;
		return this;
	}

	public Ids setOnlyCachedResult(boolean onlyCachedResult) {
		this.onlyCachedResult = onlyCachedResult;
		return this;
	}

	public String getTid() {
		return tid;
	}

	public String getDid() {
		return did;
	}

	public String getWid() {
		return wid;
	}

	/**
	 * Returns null both when no debug info was ever added and when the key is absent.
	 */
	public String getDebugInfo(String key) {
		return this.debugInfo != null ? this.debugInfo.get(key) : null;
	}

	public boolean isAutoHandleRestException() {
		return autoHandleRestException;
	}

	public boolean isForceRetrieve() {
		return forceRetrieve;
	}

	public boolean isOnlyCachedResult() {
		return onlyCachedResult;
	}

	/**
	 * Returns the map itself, or null if nothing was added, so changes to it show in this Ids.
	 */
	public HashMap<String, String> getDebugInfo() {
		return this.debugInfo;
	}

	public Throwable getStacktraceForAssert() {
		return this.stacktraceForAssert;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// onlyCachedResult and the stored throwable are left out of this text.
		builder.append("tid=").append(this.tid).append(", did=").append(this.did).append(", wid=")
				.append(this.wid).append(", autoHandleRestException=").append(this.autoHandleRestException)
				.append(", forceRetrieve=").append(this.forceRetrieve).append(", debugInfo=")
				.append(this.debugInfo == null ? null : this.debugInfo.toString());
		return builder.toString();
	}

}
