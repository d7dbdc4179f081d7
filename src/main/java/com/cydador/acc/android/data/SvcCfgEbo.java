package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;

/**
 * A service configuration row of the account service, read through SvcCfgRsc. The app reads no
 * column of it and the table has no key columns in its REST path (see SvcCfgCoreRsc.pkToPath), so
 * it declares no field.
 */
public class SvcCfgEbo extends AmaEbo {
}
