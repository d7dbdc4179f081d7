/*
 * Gives StanzaCache entities a DAO with String keys, on the XMPP database, as a singleton bean.
 */
package com.belvalia.xmpp.persistent;

import android.content.Context;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class StanzaCacheDao extends XmppBaseDao<StanzaCache, String> {

	public StanzaCacheDao(Context ctx) {
		super(ctx);
	}

	/**
	 * The key is the entry's utid field, not a separate id.
	 */
	@Override
	protected String getEntityId(StanzaCache e) {
		return e.utid;
	}	
	
}
