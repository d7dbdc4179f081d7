/*
 * Interval contract over element type E whose setters return a Range and may throw
 * ClientException.
 */
package com.ralvovo.ama.data;

import com.ralvovo.ama.exception.ClientException;

public interface Range<E> {
    Object getStart();

    E getEnd();

    Range<E> setStart(E value) throws ClientException;

    Range<E> setEnd(E value) throws ClientException;

    Object getLength();
}
