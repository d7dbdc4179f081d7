package com.belvalia.bdd.api.android.data;

/**
 * Concrete block-list record with no added fields.
 */
public class GroupBlockListEbo extends GroupBlockListCoreEbo
{
   public GroupBlockListEbo()
   {
   }

}

// end of file
