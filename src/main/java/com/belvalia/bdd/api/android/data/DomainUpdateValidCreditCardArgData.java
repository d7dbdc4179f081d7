/*
 * Serializable argument holder with a batchKeyItems array and nullable did, validCreditCard,
 * cardNo, deleted and planUrl fields, plus a toString for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainUpdateValidCreditCardArgData implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final Logger logger = LoggerFactory.getLogger(DomainUpdateValidCreditCardArgData.class);
  public String[] batchKeyItems;
  public String did = null;
  public Boolean validCreditCard = null;
  public String cardNo = null;
  public Boolean deleted = null;
  public String planUrl = null;

  /**
   * Produces
   * ClassName@identityHashHex[did=...,validCreditCard=...,cardNo=...,deleted=...,planUrl=...] and
   * prints null fields as null. batchKeyItems is omitted. An exception is logged at warn, and
   * whatever was appended so far is still returned.
   */
  @Override
  public String toString() {
    StringBuilder ret = new StringBuilder();
    try {
      ret.append(getClass().getName());
      ret.append('@');
      ret.append(Integer.toHexString(System.identityHashCode(this)));
      ret.append("[");
      ret.append("did=");
      ret.append(did);
      ret.append(",");
      ret.append("validCreditCard=");
      ret.append(validCreditCard);
      ret.append(",");
      ret.append("cardNo=");
      ret.append(cardNo);
      ret.append(",");
      ret.append("deleted=");
      ret.append(deleted);
      ret.append(",");
      ret.append("planUrl=");
      ret.append(planUrl);
      ret.append("]");
    } catch (Exception e) {
      logger.warn("toString() failed", e);
    }

    return ret.toString();
  }
}
