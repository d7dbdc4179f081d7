package com.ralvovo.ama.util;

import java.lang.ref.WeakReference;

/**
 * <p>Holds a single instance through a {@link WeakReference} and recreates it
 * with {@link #create()} once it has been collected.</p>
 * <p>Note that {@link #create()} is already called while this class is being constructed.</p>
 * <p>Usually, the instance is obtained like this:</p>
 * <pre>
 *   TestSingleton instance = singleton.get();
 * </pre>
 *
 */
public abstract class WeakSingleton<T> {
  private WeakReference<T> reference;

  {
    // This runs before any subclass constructor body or field initializer, so create() cannot rely
    // on subclass state set there.
    this.reference = new WeakReference<T>(create());
  }

  /**
   * Synchronized so that concurrent callers do not each see a collected value and call create()
   * twice.
   */
  public synchronized T get() {
    T value = reference.get();

    if (value == null) {
      reference = new WeakReference<>(create());
      return reference.get();
    }
    return value;
  }

  /**
   * <p>Creates a new instance to be held by this singleton.</p>
   * @return the result.
   */
  public abstract T create();
}
