/*
 * Package-private contract for anything that can report its tenant type, tid and tenant name.
 */
package com.cydador.bdd.android.data;

import com.cydador.acc.android.data.TenantTypeEnum;

interface CommonDispData {
    TenantTypeEnum getTenantType();

    String getTid();
    String getTenantName();
}
