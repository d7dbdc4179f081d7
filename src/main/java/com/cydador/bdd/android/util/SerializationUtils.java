/*
 * Converts an object to bytes and back with Java serialization, returning null both for null input
 * and for any failure, which is only logged as a warning.
 */
package com.cydador.bdd.android.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerializationUtils {

    private static final Logger logger = LoggerFactory.getLogger(SerializationUtils.class);

    public static byte[] serialize(Object object) {
        if (object == null) {
            return null;
        }

        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Flushing pushes the stream's buffered data into baos before its bytes are copied
            // out.
            oos.flush();
            return baos.toByteArray();
        } catch (Throwable e) {
            logger.warn(e.getMessage() + "");
        } finally {
            closeSilently(baos);
            closeSilently(oos);
        }

        return null;
    }

    public static Object deserialize(byte[] data) {
        if (data == null) {
            return null;
        }

        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            bais = new ByteArrayInputStream(data);
            ois = new ObjectInputStream(bais);

            // A ClassNotFoundException or corrupt data is caught below and yields null, so callers
            // cannot tell a failed read from a null result.
            return ois.readObject();
        } catch (Throwable e) {
            logger.warn(e.getMessage() + "");
        } finally {
            closeSilently(bais);
            closeSilently(ois);
        }

        return null;
    }

    /**
     * Closes a stream and logs, rather than throws, any IOException, so one failing close does not
     * skip the next.
     */
    private static void closeSilently(Closeable o) {
        if (o == null) {
            return;
        }

        try {
            o.close();
        } catch (IOException e) {
            logger.warn(e.getMessage() + "");
        }
    }
}
