/*
 * Holds one day's event as public nullable fields: the date, start and end times, calendar type,
 * date type, leave type name, leave date and duration. The copy constructor copies every field
 * from another instance. getEventDate returns a new CalDate built from the stored one rather than
 * the stored instance. toString delegates to dbgstr, which writes the class name, identity hash
 * and each field in declaration order.
 */
package com.belvalia.lvs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.Date;

public abstract class DayEventCoreData extends AmaData implements Serializable
{
	private static final long serialVersionUID = 1L;
	//fields
    public CalDate eventDate = null;
    public Date eventStartTime = null;
    public Date eventEndTime = null;
	public com.belvalia.hrs.android.data.CalendarTypeEnum calType = null;
	public EventDateTypeEnum eventDateType = null;
	public String leaveTypeName = null;
    public Date leaveDate = null;
	public Integer duration = null;

    public DayEventCoreData()
    {
    }

    /**
     * Copies references, so the new object shares the same Date and CalDate instances as the
     * source. A null clone throws NullPointerException at the first field read.
     */
    public DayEventCoreData(DayEventCoreData clone) throws Exception
    {
		this.eventDate = clone.eventDate;
		this.eventStartTime = clone.eventStartTime;
		this.eventEndTime = clone.eventEndTime;
		this.calType = clone.calType;
		this.eventDateType = clone.eventDateType;
		this.leaveTypeName = clone.leaveTypeName;
        this.leaveDate = clone.leaveDate;
		this.duration = clone.duration;
    }

	public CalDate getEventDate()
	{
		// A null date stays null. Otherwise the caller gets a separate CalDate constructed from
		// the stored one.
		return (eventDate == null) ? null : new CalDate(eventDate);
	}

    public String dbgstr()
    {
        StringBuilder sb;

        sb = new StringBuilder();
        try
        {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
			sb.append("eventDate=").append(eventDate);
			sb.append(",");
			sb.append("eventStartTime=").append(eventStartTime);
			sb.append(",");
			sb.append("eventEndTime=").append(eventEndTime);
			sb.append(",");
			sb.append("calType=").append(calType);
			sb.append(",");
			sb.append("eventDateType=").append(eventDateType);
			sb.append(",");
			sb.append("leaveTypeName=").append(leaveTypeName);
            sb.append(",");
            sb.append("leaveDate=").append(leaveDate);
			sb.append(",");
			sb.append("duration=").append(duration);
			sb.append("]");
        }
        catch (Exception e)
        {
            // If any append throws, the failure goes to the Android debug log and the text built
            // so far is returned, possibly without the closing bracket.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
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
