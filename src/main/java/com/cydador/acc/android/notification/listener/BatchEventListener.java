/*
 * Contract for listeners that take a whole batch of notifications in one call, and that may fail
 * with REST or SQL errors.
 */
package com.cydador.acc.android.notification.listener;

import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.exception.RestException;

import java.sql.SQLException;
import java.util.List;

public interface BatchEventListener {
    void handle(List<NotifyData> notifyDataList) throws RestException, SQLException;
}
