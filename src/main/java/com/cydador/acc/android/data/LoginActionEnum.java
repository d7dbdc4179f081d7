package com.cydador.acc.android.data;

/**
 * The action a session log row records (SessionLogEbo.action). The app only carries the value it
 * gets from the account service and never names a constant, so none is declared here; a value the
 * enum does not know is read as null.
 */
public enum LoginActionEnum {
}
