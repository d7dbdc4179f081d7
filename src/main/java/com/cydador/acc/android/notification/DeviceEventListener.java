package com.cydador.acc.android.notification;

import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;

import java.sql.SQLException;

/**
 * Handles one device event (a push or chat event carried by a NotifyData) of the event ids it was
 * registered for in the EventHandler. A listener that also implements BatchEventListener gets a
 * whole batch of events of one id in one call instead.
 */
public interface DeviceEventListener {
    void handle(NotifyData event) throws SQLException, RestException;
}
