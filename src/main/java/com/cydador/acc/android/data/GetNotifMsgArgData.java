/*
 * Groups an application code, a text code, a locale and a parameter list into one serializable
 * value; every field is public and starts null, and toString() lists them all for logging.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetNotifMsgArgData implements Serializable
{

	private	static	final	long	serialVersionUID	= 1L;
	private	static	final	Logger	logger	= LoggerFactory.getLogger(GetNotifMsgArgData.class);

	public	String	appCode	=	null;

	public	String	textCode	=	null;

	public	LocaleEnum	locale	=	null;

	public	List<String>	params	=	null;

	@Override
	public	String	toString()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("appCode=").append(appCode).append(",");
			sb.append("textCode=").append(textCode).append(",");
			sb.append("locale=").append(locale).append(",");
			sb.append("params=").append(params).append("]");
		}
		catch (Exception e)
		{
			// Failures are logged as warnings and the text built up to that point is returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
