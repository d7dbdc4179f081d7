/*
 * Concrete, instantiable form of ClientCfgCoreQueryBean with no members of its own.
 */
package com.cydador.acc.android.data;

public class ClientCfgQueryBean extends ClientCfgCoreQueryBean {

}
