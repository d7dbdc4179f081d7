/*
 * Plain user record for display, sortable and filterable by name. Each constructor sets only some
 * of uid, userOid and name, so the fields left out stay null or 0. The user type is set
 * separately.
 */
package com.cydador.bdd.android.util;

import com.ralvovo.ama.data.TenantUserTypeEnum;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.StringFilter;

import java.io.Serializable;

/**
 * Serializable, so a change to these fields changes the serialized form.
 */
public class DisplayUser implements StringFilter.Filterable, Comparable<DisplayUser>, Serializable 
{
    private String              uid;
    private long                userOid;
    private String              name;
    private TenantUserTypeEnum  userType;
    
    /**
     * Leaves uid null.
     */
    public DisplayUser(long userOid, String name)
    {
        this.userOid = userOid;
        this.name    = name;
    }

    public DisplayUser(String uid, long userOid, String name)
    {
        this.uid     = uid;
        this.userOid = userOid;
        this.name    = name;
    }

    /**
     * Leaves userOid at 0.
     */
    public DisplayUser(String uid, String name)
    {
        this.uid  = uid;
        this.name = name;
    }

    public String getUid()
    {
        return uid;
    }

    public long getUserOid()
    {
        return userOid;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public String getFilterableString()
    {
        // Filtering matches on the display name alone.
        return name;
    }

    @Override
    public int compareTo(DisplayUser another)
    {
        // Orders users only by name through the shared alphabetical comparison, so two different
        // users with the same name compare as 0.
        int result =  ComparisonUtils.compareAlphabetically(this.getName(), another.getName());
        return result;
    }

    public void setUserType(TenantUserTypeEnum userType)
    {
        this.userType = userType;
    }

    public TenantUserTypeEnum  getUserType()
    {
        return userType;
    }
}
