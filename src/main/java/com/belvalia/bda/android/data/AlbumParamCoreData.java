/*
 * Carries a single optional album id as a serializable parameter object and renders it as a debug
 * string.
 */
package com.belvalia.bda.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class AlbumParamCoreData extends AmaData implements Serializable
{
  private static final long serialVersionUID = 1L;
  // ------------------------------------------------------------
  // Property Declarations
  // ------------------------------------------------------------

  public Integer albumOid = null;


  // ------------------------------------------------------------
  // Method Declarations
  // ------------------------------------------------------------

  /**
    * Constructor
    */
  public AlbumParamCoreData() { }

  /**
    * Constructor
    */
  public AlbumParamCoreData(AlbumParamCoreData mData) throws Exception
  {
    // Copies only albumOid; a null mData throws NullPointerException here.
    albumOid = mData.albumOid;
  }

  /**
   * Builds class name, '@', the hex identity hash and the bracketed id, e.g.
   * AlbumParamData@1b6d3586[albumOid=7]; an unset id prints as albumOid=null.
   */
  public String dbgstr()
  {
    StringBuilder mStr = new StringBuilder();
    try
    {
      mStr.append(this.getClass().getName());
      mStr.append('@');
      mStr.append(Integer.toHexString(System.identityHashCode(this)));
      mStr.append("[");
      mStr.append("albumOid=");
      mStr.append(albumOid);
      mStr.append("]");
    }
    catch(Exception ex)
    {
      // On failure the error is logged at debug level and whatever was appended so far is still
      // returned.
      Log.d(getClass().getSimpleName(), "dbgstr failed!" , ex);
    }
    return mStr.toString();
  }

  @Override
  public String toString()
  {
    return dbgstr();
  }
}
