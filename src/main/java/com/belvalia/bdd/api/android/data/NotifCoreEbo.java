/*
 * Abstract Notif entity base extending AmaEbo. It adds a public primary key, a table name fixed to
 * "Notif", the notif OID, and a string-keyed map of upload file info that starts empty rather than
 * null.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The core attributes of Notif entity bean */
public abstract class NotifCoreEbo extends AmaEbo {
	/** Slf4j Logger */
	private final static Logger logger = LoggerFactory
			.getLogger(NotifCoreEbo.class);

	public com.belvalia.bdd.api.android.data.NotifPk pk = null;
	public String tblName = "Notif";
	public java.lang.Integer notifOid = null;


	/** Additional attributes */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Prints only notifOid and leaves out pk, tblName and fileInfoMap. On failure it logs a
	 * warning and returns the partial text.
	 */
	@Override
	public String toString() {
		StringBuilder rv = new StringBuilder();
		try {
			rv.append(this.getClass().getName());
			rv.append('@');
			rv.append(Integer.toHexString(System.identityHashCode(this)));
			rv.append("[");
			rv.append("notifOid=").append(this.notifOid);
			rv.append("]");
		}
		catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return rv.toString();
	}
}
