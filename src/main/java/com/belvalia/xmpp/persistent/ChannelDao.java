/*
 * Gives Channel entities a DAO with String keys, on the XMPP database, as a singleton bean.
 */
package com.belvalia.xmpp.persistent;

import android.content.Context;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ChannelDao extends XmppBaseDao<Channel, String> {

	public ChannelDao(Context ctx) {
		super(ctx);
	}

	/**
	 * The key is the channel's id field.
	 */
	@Override
	protected String getEntityId(Channel e) {
		return e.id;
	}	
	
}
