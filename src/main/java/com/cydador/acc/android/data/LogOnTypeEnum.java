package com.cydador.acc.android.data;

/**
 * How a login session was logged on (LoginSessionEbo.logOn). The app only carries the value it
 * gets from the account service and never names a constant, so none is declared here; a value the
 * enum does not know is read as null.
 */
public enum LogOnTypeEnum {
}
