/*
 * Wraps an ORMLite connection source so that code holding this one reference keeps working after
 * the underlying source is swapped. Every interface call forwards to whichever source is current.
 * reset replaces that source with a new Android connection source built from the stored helper,
 * and all later calls go to the new one.
 */
package com.belvalia.bdd.provider;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.solrotor.android.ormlite.support.OrmLiteSqliteOpenHelper;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delegates to an underlying connection source that can be replaced with a
 * fresh one via {@link #reset()}.
 */
public class ConnectionSourceWrapper implements ConnectionSource {
    private static final Logger logger = LoggerFactory.getLogger(ConnectionSourceWrapper.class);

    private final OrmLiteSqliteOpenHelper helper;
    /**
     * Not final because reset reassigns it. releaseConnection always forwards to the current
     * source, so a connection obtained before reset is released to the replacement rather than to
     * the source that issued it.
     */
    private ConnectionSource source;

    public ConnectionSourceWrapper(OrmLiteSqliteOpenHelper helper, ConnectionSource source) {
        this.helper = helper;
        this.source = source;
    }

    @Override
    public DatabaseConnection getReadOnlyConnection() throws SQLException {
        return source.getReadOnlyConnection();
    }

    @Override
    public DatabaseConnection getReadWriteConnection() throws SQLException {
        return source.getReadWriteConnection();
    }

    @Override
    public void releaseConnection(DatabaseConnection databaseConnection) throws SQLException {
        source.releaseConnection(databaseConnection);
    }

    @Override
    public boolean saveSpecialConnection(DatabaseConnection databaseConnection) throws SQLException {
        return source.saveSpecialConnection(databaseConnection);
    }

    @Override
    public void clearSpecialConnection(DatabaseConnection databaseConnection) {
        source.clearSpecialConnection(databaseConnection);
    }

    @Override
    public DatabaseConnection getSpecialConnection() {
        return source.getSpecialConnection();
    }

    @Override
    public void close() throws SQLException {
        source.close();
    }

    @Override
    public void closeQuietly() {
        source.closeQuietly();
    }

    @Override
    public DatabaseType getDatabaseType() {
        return source.getDatabaseType();
    }

    @Override
    public boolean isOpen() {
        return source.isOpen();
    }

    /**
     * The replacement is built from the helper given at construction. The previous source is not
     * closed here, so closing it is left to whoever held it.
     */
    public void reset() {
        source = new AndroidConnectionSource(helper);
        logger.debug("create new AndroidConnectionSource");
    }

}
