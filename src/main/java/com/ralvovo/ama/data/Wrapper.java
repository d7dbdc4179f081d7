/*
 * Lets a type expose one representative value of type E.
 */
package com.ralvovo.ama.data;

public interface Wrapper<E> {
  public E getValue();
}
