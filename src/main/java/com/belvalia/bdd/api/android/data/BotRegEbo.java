/*
 * Concrete BotReg record type, adding nothing to BotRegCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class BotRegEbo extends BotRegCoreEbo {
}
