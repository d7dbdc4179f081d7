/*
 * Same shape as TenantExtGetEmailUserMapStatusArgData with phoneNums in place of emails: a group
 * tid plus separate phoneNums and names lists, serializable, with public fields that default to
 * null. Nothing in the class ties the sizes of the two lists together. toString prints the three
 * fields but not batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantExtGetMobileUserMapStatusArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantExtGetMobileUserMapStatusArgData.class);

	public String[]	      batchKeyItems;
	public String /* code */  groupTid = null;
	public List<String>      phoneNums = null;
	public List<String>      names = null;

	public TenantExtGetMobileUserMapStatusArgData()
	{
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");

			sb.append("groupTid=");
			sb.append(this.groupTid);
			sb.append(",");

			sb.append("phoneNums=");
			sb.append(this.phoneNums);
			sb.append(",");

			sb.append("names=");
			sb.append(this.names);
			sb.append("]");
		}
		catch (Exception e)
		{
			// Formatting failures are logged as warnings, and the partial text is returned.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
