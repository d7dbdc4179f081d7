/*
 * Serializable request arguments for fetching a face action. It carries three public string
 * fields, token, tid and uid, which callers set directly. toString formats all three, including
 * the token text, for logging.
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetFaceDoActionArgData implements Serializable
{
   private static final long serialVersionUID = 1L;
   private static final Logger logger = LoggerFactory.getLogger(GetFaceDoActionArgData.class);

   public String token = null;

   public String tid = null;

   public String uid = null;

   public GetFaceDoActionArgData()
   {
   }

   public String toString()
   {
      // Formatting failures are caught and logged as warnings, so toString never throws; it
      // returns whatever prefix of the text was built.
      StringBuilder buffer = new StringBuilder();
      try
      {
         buffer.append(getClass().getName());
         buffer.append('@');
         buffer.append(Integer.toHexString(System.identityHashCode(this)));

         buffer.append("[");

         // Unset fields print as the literal "null", because StringBuilder.append(String) handles
         // null values that way.
         buffer.append("token=");
         buffer.append(this.token);
         buffer.append(",");
         buffer.append("tid=");
         buffer.append(this.tid);
         buffer.append(",");
         buffer.append("uid=");
         buffer.append(this.uid);

         buffer.append("]");
      }
      catch (Exception ex)
      {
         logger.warn("toString() failed", ex);
      }

      return buffer.toString();
   }
}
