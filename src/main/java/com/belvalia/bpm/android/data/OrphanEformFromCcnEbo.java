/*
 * Concrete OrphanEformFromCcn entity that adds nothing to its abstract base.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromCcnEbo extends OrphanEformFromCcnCoreEbo {
}
