/*
 * Common base for the XMPP DAOs that fixes the helper class to XmppDbHelper, so each subclass only
 * supplies entity, key type and key.
 */
package com.belvalia.xmpp.persistent;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.solrotor.android.ormlite.support.BaseDao;

public abstract class XmppBaseDao<Entity, ID> extends BaseDao<Entity, ID, OrmLiteSqliteOpenHelper> {

	public XmppBaseDao(Context ctx) {
		super(ctx);
	}

	@Override
	protected Class<? extends OrmLiteSqliteOpenHelper> getHelperClass() {
		return XmppDbHelper.class;
	}
	
}
