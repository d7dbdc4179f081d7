/*
 * Lists the four social tabs with their positions and converts a tab position to its constant and
 * back.
 */
package com.cydador.bdd.android.ui.social;

public enum TenantTypeTabEnum
{
    RECENT(0),
    STARRED(1),
    GROUP(2),
    BUDDY(3);

    private int index;

    private TenantTypeTabEnum(int index)
    {
        this.index = index;
    }

    /**
     * Positions other than 0 to 3 give null.
     */
    public static TenantTypeTabEnum getEnum(int index)
    {
        switch (index)
        {
            case 0:
                return RECENT;
            case 1:
                return STARRED;
            case 2:
                return GROUP;
            case 3:
                return BUDDY;
        }
        return null;
    }

    /**
     * Reads the argument's value, not this constant's.
     */
    public int indexOf(TenantTypeTabEnum item)
    {
        return item.value();
    }

    /**
     * Returns the ordinal, which matches the index declared with each constant.
     */
    public int value()
    {
        return this.ordinal();
    }
}
