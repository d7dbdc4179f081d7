/*
 * Concrete detail type with no members beyond those of SvcItemDetailCoreData.
 */
package com.belvalia.bdd.api.android.data;

public class SvcItemDetailData extends SvcItemDetailCoreData {

    public SvcItemDetailData() {
      super();
    }
}
