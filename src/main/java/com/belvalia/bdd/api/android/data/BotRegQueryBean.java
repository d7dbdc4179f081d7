/*
 * Instantiable BotReg filter, adding nothing to BotRegCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class BotRegQueryBean extends BotRegCoreQueryBean {
}
