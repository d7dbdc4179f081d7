package com.belvalia.bdd.api.android.data;

/**
 * Concrete block-list query bean with no added criteria.
 */
@SuppressWarnings("serial")
public class GroupBlockListQueryBean extends GroupBlockListCoreQueryBean
{
}

// end of file
