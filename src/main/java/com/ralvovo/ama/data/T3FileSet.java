package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * This is the wrapper for mantaining the List of T3File
 * 
 * 
 */
public class T3FileSet implements Serializable {
  /**
   * May be null. Nothing here creates the list.
   */
  public List<T3File> t3Files;
}
