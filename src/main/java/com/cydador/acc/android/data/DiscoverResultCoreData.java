/*
 * Holds one discovery result as two lists, tenant entries in gropus and application entries in
 * apps, and renders them as debug text. The copy constructor shares the source's list references
 * rather than copying the lists, and toString() delegates to dbgstr().
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class DiscoverResultCoreData extends AmaData implements Serializable
{

	private	static	final	long	serialVersionUID	= 1L;

	public	List<TenantEbo>	gropus	=	null;

	/**
	 * 應用程式的搜尋結果。
	 */
	public	List<AppEbo>	apps	=	null;

	public	DiscoverResultCoreData(){}

	public	DiscoverResultCoreData(DiscoverResultCoreData toBeCopied) throws Exception
	{
		super();
		this.gropus = toBeCopied.gropus;
		this.apps = toBeCopied.apps;
	}

	public	String	dbgstr()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("gropus=").append(gropus).append(",");
			sb.append("apps=").append(apps).append("]");
		}
		catch (Exception e)
		{
			// A failure is only logged at debug level; the partial text built so far is still
			// returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	@Override
	public	String	toString()
	{
		return dbgstr();
	}
}
