/*
 * Holds the shared fields of a form that covers a span of time, such as a leave request: who filed
 * it, its title, its duration with a unit, start and end times with their terms, the creation time
 * and the item number. The copy constructor takes every field from another instance, the start and
 * end getters hand out new CalTime objects instead of the stored ones, and dbgstr builds the text
 * that toString returns.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.CalTime;

import java.io.Serializable;
import java.util.Date;

public abstract class CalEformCoreData extends AmaData implements Serializable {
  private static final long serialVersionUID = 1L;


  // 員工
  public Integer userOid = null;
  public String userUid = null;

  // 員工部門
  public String userDept = null;

  // 標題
  public String formTitle = null;

  // 本次請假總時間長度=單位數/小時數
  public Float formDuration = null;
  /**
   * Unit in which formDuration is counted; the number alone has no meaning without it.
   */
  public TemporalUnitEnum formDurationUnit = null;

  // 本次請假開始時間
  public CalTime formStartTime = null;

  // 本次請假開始時段
  public TemporalTermEnum formStartTimeTerm = null;

  // 本次請假結束時間
  public CalTime formEndTime = null;


  // 本次請假結束時段
  public TemporalTermEnum formEndTimeTerm = null;


  // 單據建立時間
  public Date formCreateTime = null;

  // 單據編號
  public String itemId = null;


  /**
   * Unlike the other fields, this starts as false rather than null.
   */
  public Boolean showTemporalTerm = false;


  public String tid = null;

  public CalEformCoreData() {
  }

  /**
   * Each field is assigned by reference, so both instances share the same CalTime and Date
   * objects; a null argument throws NullPointerException.
   */
  public CalEformCoreData (CalEformCoreData obj) throws Exception {
    userOid = obj.userOid;
    userUid = obj.userUid;
    userDept = obj.userDept;
    formTitle = obj.formTitle;
    formDuration = obj.formDuration;
    formDurationUnit = obj.formDurationUnit;
    formStartTime = obj.formStartTime;
    formStartTimeTerm = obj.formStartTimeTerm;
    formEndTime = obj.formEndTime;
    formEndTimeTerm = obj.formEndTimeTerm;
    formCreateTime = obj.formCreateTime;
    itemId = obj.itemId;
    showTemporalTerm = obj.showTemporalTerm;
    tid = obj.tid;
  }

  /**
   * Returns a new CalTime built from the stored value rather than the stored object itself, or
   * null when the field is unset.
   */
  public CalTime getFormStartTime() {
    if (formStartTime == null)
      return null;
    else
      return new CalTime(formStartTime);
  }

  public CalTime getFormEndTime() {
    if (formEndTime == null)
      return null;
    else
      return new CalTime(formEndTime);
  }

  public String dbgstr() {
    StringBuilder strbuf = new StringBuilder();

    // Any exception is logged at debug level and the text built so far is returned, so the output
    // may end without its closing bracket.
    try {
      strbuf.append(getClass().getName());
      strbuf.append('@');
      strbuf.append(Integer.toHexString(System.identityHashCode(this)));
      strbuf.append("[");

      strbuf.append("userOid=");
      strbuf.append(userOid);
      strbuf.append(",");

      strbuf.append("userUid=");
      strbuf.append(userUid);
      strbuf.append(",");

      strbuf.append("userDept=");
      strbuf.append(userDept);
      strbuf.append(",");

      strbuf.append("formTitle=");
      strbuf.append(formTitle);
      strbuf.append(",");

      strbuf.append("formDuration=");
      strbuf.append(formDuration);
      strbuf.append(",");

      strbuf.append("formDurationUnit=");
      strbuf.append(formDurationUnit);
      strbuf.append(",");

      strbuf.append("formStartTime=");
      strbuf.append(formStartTime);
      strbuf.append(",");

      strbuf.append("formStartTimeTerm=");
      strbuf.append(formStartTimeTerm);
      strbuf.append(",");

      strbuf.append("formEndTime=");
      strbuf.append(formEndTime);
      strbuf.append(",");

      strbuf.append("formEndTimeTerm=");
      strbuf.append(formEndTimeTerm);
      strbuf.append(",");

      strbuf.append("formCreateTime=");
      strbuf.append(formCreateTime);
      strbuf.append(",");

      strbuf.append("itemId=");
      strbuf.append(itemId);
      strbuf.append(",");

      strbuf.append("showTemporalTerm=");
      strbuf.append(showTemporalTerm);
      strbuf.append(",");

      strbuf.append("tid=");
      strbuf.append(tid);

      strbuf.append("]");
    } catch (Exception e) {
      Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
    }

    return strbuf.toString();
  }


  @Override
  public String toString() {
    return dbgstr();
  }
}
