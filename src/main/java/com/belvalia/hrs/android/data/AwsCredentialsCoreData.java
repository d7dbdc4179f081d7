/*
 * Holds AWS credentials as a key id, secret, session token and expiry time. It can be copied field
 * by field and serialized, and its debug string, which toString also returns, hides the secret and
 * the token.
 */
package com.belvalia.hrs.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

public abstract class AwsCredentialsCoreData extends AmaData implements Serializable {
  /**
   * A fixed serialization version id, so serialized forms stay compatible while the field layout
   * is unchanged.
   */
  private static final long serialVersionUID = 1L;

  public String accessKeyId = null;

  public String secretAccessKey = null;

  public String sessionToken = null;

  public Date expiration = null;


  public AwsCredentialsCoreData() {
  }

  /**
   * Copies references, so the copy shares the same expiration Date object as the source; a null
   * source throws NullPointerException.
   */
  public AwsCredentialsCoreData(AwsCredentialsCoreData ebo) throws Exception {
    accessKeyId = ebo.accessKeyId;
    secretAccessKey = ebo.secretAccessKey;
    sessionToken = ebo.sessionToken;
    expiration = ebo.expiration;
  }

  public String dbgstr() {
    StringBuilder str = new StringBuilder();
    try {
      str.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      str.append("accessKeyId").append("=").append(accessKeyId);
      // secrets are masked so debug output never exposes them
      str.append(",").append("secretAccessKey").append("=").append(secretAccessKey == null ? null : "***");
      str.append(",").append("sessionToken").append("=").append(sessionToken == null ? null : "***");
      str.append(",").append("expiration").append("=").append(expiration);
      str.append("]");
    } catch (Exception ex) {
      Log.d(getClass().getSimpleName(), "dbgstr failed!", ex);
    }
    return str.toString();
  }

  @Override
  public String toString() {
    return dbgstr();
  }
}
