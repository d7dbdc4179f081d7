/*
 * Concrete, instantiable form of ClientCfgCoreEbo that adds no members of its own.
 */
package com.cydador.acc.android.data;

public class ClientCfgEbo extends ClientCfgCoreEbo {
}
