/*
 * Carries the detail of one service item as public nullable fields: subject, content, author,
 * create and update times, like/comment/read counts, photo, attachment and image file sets, and
 * comments. A shallow copy constructor clones one instance from another, and dbgstr builds a debug
 * string that toString returns.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.belvalia.bdc.android.data.CommentData;
import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public abstract class SvcItemDetailCoreData extends AmaData implements Serializable {

  /**
   * Fixes the serialized form's version; changing it makes previously serialized instances fail to
   * deserialize.
   */
  private static final long serialVersionUID = 1L;

  //Core attributes
  public String subject = null;

  public String content = null;

  public Integer createUserOid = null;

  public String createUserUid = null;

  public String createUserNickname = null;

  public Date createTime = null;

  public Date updateTime = null;

  public Integer likeCnt = null;

  public Integer commentCnt = null;

  public Integer readCnt = null;

  public T3File createUserPhoto = null;

  public T3FileSet attFileSet = null;

  public T3FileSet imgFileSet = null;

  public T3FileSet previewUrlFileSet = null;

  public List<CommentData> comments = null;


  public SvcItemDetailCoreData() {
  }

  /*
   * Shallow copy constructor.
   */
  public SvcItemDetailCoreData(SvcItemDetailCoreData src) throws Exception {
      // src must not be null, or the first field read throws NullPointerException; Date, T3File,
      // T3FileSet and the comments list are shared with src, so changing one of them through
      // either object shows in both.
      this.subject = src.subject;
      this.content = src.content;
      this.createUserOid = src.createUserOid;
      this.createUserUid = src.createUserUid;
      this.createUserNickname = src.createUserNickname;
      this.createTime = src.createTime;
      this.updateTime = src.updateTime;
      this.likeCnt = src.likeCnt;
      this.commentCnt = src.commentCnt;
      this.readCnt = src.readCnt;
      this.createUserPhoto = src.createUserPhoto;
      this.attFileSet = src.attFileSet;
      this.imgFileSet = src.imgFileSet;
      this.previewUrlFileSet = src.previewUrlFileSet;
      this.comments = src.comments;
  }

  public String dbgstr() {
    StringBuilder sb = new StringBuilder();

    // If appending any field fails, for instance in a field's own toString, the failure is logged
    // at debug level and the text built so far is returned instead of throwing.
    try {
      sb.append(getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");

      sb.append("subject=");
      sb.append(subject);
      sb.append(",");

      sb.append("content=");
      sb.append(content);
      sb.append(",");

      sb.append("createUserOid=");
      sb.append(createUserOid);
      sb.append(",");

      sb.append("createUserUid=");
      sb.append(createUserUid);
      sb.append(",");

      sb.append("createUserNickname=");
      sb.append(createUserNickname);
      sb.append(",");

      sb.append("createTime=");
      sb.append(createTime);
      sb.append(",");

      sb.append("updateTime=");
      sb.append(updateTime);
      sb.append(",");

      sb.append("likeCnt=");
      sb.append(likeCnt);
      sb.append(",");

      sb.append("commentCnt=");
      sb.append(commentCnt);
      sb.append(",");

      sb.append("readCnt=");
      sb.append(readCnt);
      sb.append(",");

      sb.append("createUserPhoto=");
      sb.append(createUserPhoto);
      sb.append(",");

      sb.append("attFileSet=");
      sb.append(attFileSet);
      sb.append(",");

      sb.append("imgFileSet=");
      sb.append(imgFileSet);
      sb.append(",");

      sb.append("previewUrlFileSet=");
      sb.append(previewUrlFileSet);
      sb.append(",");

      sb.append("comments=");
      // The list prints through List.toString, which calls each CommentData's toString; a null
      // list, like every other null field here, prints as "null".
      sb.append(comments);
      sb.append("]");
    } catch (Exception e) {
      Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
    }

    return sb.toString();
  }

  @Override
  public String toString() {
    // Delegating here makes logging or string concatenation of the object show every field.
    return dbgstr();
  }
}
