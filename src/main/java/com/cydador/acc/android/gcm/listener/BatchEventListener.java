/*
 * Contract for listeners that take a whole batch of notification events in one call.
 */
package com.cydador.acc.android.gcm.listener;

import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;

import java.sql.SQLException;
import java.util.List;

public interface BatchEventListener {
    void handle(List<NotifyData> eventList) throws RestException, SQLException;
}
