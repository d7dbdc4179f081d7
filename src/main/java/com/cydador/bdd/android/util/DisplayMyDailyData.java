/*
 * Flattens a MyDailyData record into a list item for the daily list. It copies the source's fields
 * and adds display flags for the domain name, whether the item is the user's own and whether it is
 * overdue.
 */
package com.cydador.bdd.android.util;

import com.belvalia.bdc.android.data.MyDailyData;
import com.cydador.bdd.android.ui.social.MyDailyListItem;

public class DisplayMyDailyData extends MyDailyData implements MyDailyListItem
{

    public String domainName = null;
    public boolean isMySelf = false;
    public boolean isOverDue = false;

    public DisplayMyDailyData(MyDailyData data, String domainName, boolean isMySelf, boolean isOverDue)
    {
        super();
        // A field-by-field copy: a field later added to MyDailyData stays at its default here
        // unless it is copied too. Object values are shared with the source, not duplicated.
        this.did = data.did;
        this.tid = data.tid;
        this.appCode = data.appCode;
        this.appType = data.appType;
        this.itemId = data.itemId;
        this.subject = data.subject;
        this.dueDate = data.dueDate;
        this.startTime = data.startTime;
        this.endTime = data.endTime;
        this.lastUpdateTime = data.lastUpdateTime;
        this.dueTime = data.dueTime;
        this.domainName = domainName;
        this.isMySelf = isMySelf;
        this.isOverDue = isOverDue;
    }

    @Override
    public Type getItemType()
    {
        // Every instance reports the DAILY_ITEM row type.
        return Type.DAILY_ITEM;
    }
}
