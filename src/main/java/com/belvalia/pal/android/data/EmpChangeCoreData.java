/*
 * Serializable base for one employee change: an effective date, its info items and a log
 * timestamp. The copy constructor shares the source's references, while getEffectDate hands back a
 * new CalDate. toString delegates to dbgstr, which builds a debug string and logs rather than
 * throws on failure.
 */
package com.belvalia.pal.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public abstract class EmpChangeCoreData extends AmaData implements Serializable
{
	private static final long serialVersionUID = 1L;

	public CalDate effectDate = null;
	public List<SimpleInfoItemData> infoItems = null;
	public Date logTime = null;

	public EmpChangeCoreData() {}
	
	/**
	 * Shallow copy: the infoItems list and the logTime Date are the same objects as in data, so
	 * changes made through either instance show in both. A null data throws NullPointerException.
	 */
	public EmpChangeCoreData(EmpChangeCoreData data) throws Exception
	{
		this.effectDate = data.effectDate;
		this.infoItems = data.infoItems;
		this.logTime = data.logTime;
	}

	public CalDate getEffectDate()
	{
		if (effectDate == null)
		{
			return null;
		}
		// Returns a new CalDate built from the field rather than the field itself; a null date
		// stays null.
		return new CalDate(effectDate);
	}
	
    /**
     * Build target string. This function will be invoked by toString() and
     * usually be used for debug purpose.
     * 
     * @return A string with format ClassName@hash[effectDate=xxx,infoItems=xxx,logTime=xxx]
     */
    public String dbgstr()
    {
        StringBuilder sb = new StringBuilder();

        try
        {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("effectDate").append('=').append(effectDate).append(",");
            sb.append("infoItems").append('=').append(infoItems).append(",");
            sb.append("logTime").append('=').append(logTime);
            sb.append("]");
        }
        catch (Exception e)
        {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }

        return sb.toString();
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return dbgstr();
    }
}
