/*
 * Concrete Cassandra configuration client that adds only a constructor to its core base.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class CassandraCfgRsc extends CassandraCfgCoreRsc {

    public CassandraCfgRsc(Context context) {
        super(context);
    }

}
