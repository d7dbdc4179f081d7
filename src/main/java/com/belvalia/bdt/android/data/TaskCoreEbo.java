/*
 * Holds one task record as public, mutable fields that start as null, plus slots for related
 * objects: account and member records, the main task, assignee rows and other tasks. Callers fill
 * in all of these. Its one method, toString, builds a one-line debug string of the class name, the
 * identity hash and most scalar fields in declaration order. No field is validated or kept in step
 * with another here. So isCompleted, completedTime and taskStatus hold whatever each writer set,
 * unless callers set them together.
 */
package com.belvalia.bdt.android.data;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public abstract class TaskCoreEbo extends AmaEbo {

  /**
   * Shared by every instance; used here only to report a failure while building the debug string.
   */
  private static final Logger logger = LoggerFactory.getLogger(TaskCoreEbo.class);

  /**
   * Not assigned anywhere in this class and left out of toString.
   */
  public TaskPk pk = null;
  /**
   * An instance field rather than a constant, so each object carries its own table name, initially
   * "Task". toString does not print it.
   */
  public String tblName = "Task";
  public Integer taskOid = null;
  public Integer mainTaskOid = null;
  /**
   * The numeric id and the uid string for the assignee, creator and updater are separate fields
   * with nothing tying them together. toString prints only the numeric ones.
   */
  public Integer assigneeUserOid = null;
  public String assigneeUserUid = null;
  public String subject = null;
  public String content = null;
  public CalDate dueDate = null;
  public Date dueTime = null;
  public T3FileSet images = null;
  public TaskStatusEnum taskStatus = null;
  /**
   * Boolean and Integer fields here are boxed and start as null, so null means unset and differs
   * from FALSE or 0. Unboxing one while it is still null, as in if (mainTask), throws
   * NullPointerException.
   */
  public Boolean mainTask = null;
  public Boolean isAllCompleted = null;
  public Date lastUpdateTime = null;
  public Date completedTime = null;
  public Integer createUserOid = null;
  public String createUserUid = null;
  public Integer updateUserOid = null;
  public String updateUserUid = null;
  public Date createTime = null;
  public Date updateTime = null;
  public Integer version = null;
  public GeoPoint geoPoint = null;
  public String geoPlace = null;
  public T3FileSet previewUrlImgs = null;
  public T3FileSet previewUrlFiles = null;
  public TenantTypeEnum tenantType = null;
  public String itemId = null;
  public Integer itemSeq = null;
  /**
   * Counts such as these and the like, comment and read counts are stored values. Nothing in this
   * class derives them from any list or flag.
   */
  public Integer uncompletedCnt = null;
  public Integer completedCnt = null;
  public MemberTypeEnum memberType = null;
  public Date pinTime = null;
  public T3FileSet attFiles = null;
  public PrivacyEnum privacy = null;
  public Integer likeCnt = null;
  public Integer commentCnt = null;
  public Boolean isLike = null;
  public Boolean isComment = null;
  public Integer readCnt = null;
  public Boolean isRead = null;
  public Integer memberCnt = null;
  public String activityContent = null;
  public String activityUuid = null;
  public String tid = null;
  public String tenantName = null;
  public Integer completedSubTaskCnt = null;
  public Integer subTaskCnt = null;
  public Integer attachmentCnt = null;
  public Integer urlCnt = null;
  public Boolean isCompleted = null;
  public Boolean hasMemo = null;
  public Boolean sendChatNotif = null;
  public Boolean needInvalidate = null;
  public Boolean needUpdateCnt = null;
  public Boolean fetchUrlImgs = null;
  public Boolean hasNewSubTask = null;
  public Integer mainTaskCreator = null;
  public String highlight = null;
  /**
   * List fields start as null rather than empty, so check for null before iterating. toString
   * prints them through the list's own toString, as in [a, b].
   */
  public List<String> previewUrls = null;
  public String itemDid = null;
  public Integer myPrgsStateValue = null;
  public List<PrgsStateClcData> prgsStateClcList = null;
  public Boolean isDiscarded = null;
  public List<String> assigneeList = null;
  public Boolean statusChanged = null;
  public List<String> memberList = null;
  public AssigneeTypeEnum assigneeType = null;
  public Boolean attrChanged = null;
  public String mainItemId = null;
  public Boolean passNotice = null;
  public String helpUrl = null;
  public List<String> allowViewers = null;
  public Boolean allowNoAssignee = null;
  public String mainTaskSubject = null;
  public Boolean useLocalTime = null;
  public TaskListTypeEnum taskListType = null;
  public Integer mainTaskItemSeq = null;
  public Date mixedCompletedTime = null;

  /**
   * Linked-object fields from here down are null on a new instance, except fileInfoMap. toString
   * prints none of them, so printing a task never calls toString on its main task, users or lists.
   */
  public Account assigneeUserEbo;
  public TenantMember assigneeUserMemberEbo;

  /**
   * Starts as an empty HashMap, unlike the other collections, so entries can be put without a null
   * check. A duplicate key replaces the earlier UploadFileInfo.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  /**
   * Object form of the main task, kept separately from mainTaskOid; nothing here checks that the
   * two match.
   */
  public TaskEbo mainTaskEbo = null;
	
  public String mainTaskAppId = null;
  
  public Account createUserEbo;
  public TenantMember createUserMemberEbo;
  public List<TaskAssigneeEbo> taskAssigneeList;
  public List<TaskEbo> taskList;
  public Account updateUserEbo;
  public TenantMember updateUserMemberEbo;

  /**
   * Builds the runtime class name, which is a subclass name when called on one, then '@', the
   * identity hash in hex, and name=value pairs in brackets. StringBuilder.append writes null as
   * "null", so a fresh object gives text like Name@1b6d3586[taskOid=null,mainTaskOid=null,...].
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName());
      sb.append('@');
      // identityHashCode does not depend on any hashCode override, so the tag stays distinct per
      // object even for records with equal fields.
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
      sb.append("taskOid=");
      sb.append(taskOid);
      sb.append(",");
      sb.append("mainTaskOid=");
      sb.append(mainTaskOid);
      sb.append(",");
      sb.append("assigneeUserOid=");
      sb.append(assigneeUserOid);
      sb.append(",");
      sb.append("subject=");
      sb.append(subject);
      sb.append(",");
      sb.append("content=");
      // Text fields are appended as-is with no escaping, so a comma or bracket inside subject or
      // content appears in the output unchanged.
      sb.append(content);
      sb.append(",");
      sb.append("dueDate=");
      // Appending objects such as dueDate, images, geoPoint and the lists calls their own
      // toString. If one throws, the catch below keeps the text built so far.
      sb.append(dueDate);
      sb.append(",");
      sb.append("dueTime=");
      sb.append(dueTime);
      sb.append(",");
      sb.append("images=");
      sb.append(images);
      sb.append(",");
      sb.append("taskStatus=");
      sb.append(taskStatus);
      sb.append(",");
      sb.append("mainTask=");
      sb.append(mainTask);
      sb.append(",");
      sb.append("isAllCompleted=");
      sb.append(isAllCompleted);
      sb.append(",");
      sb.append("lastUpdateTime=");
      sb.append(lastUpdateTime);
      sb.append(",");
      sb.append("completedTime=");
      sb.append(completedTime);
      sb.append(",");
      sb.append("createUserOid=");
      sb.append(createUserOid);
      sb.append(",");
      sb.append("updateUserOid=");
      sb.append(updateUserOid);
      sb.append(",");
      sb.append("createTime=");
      sb.append(createTime);
      sb.append(",");
      sb.append("updateTime=");
      sb.append(updateTime);
      sb.append(",");
      sb.append("version=");
      sb.append(version);
      sb.append(",");
      sb.append("geoPoint=");
      sb.append(geoPoint);
      sb.append(",");
      sb.append("geoPlace=");
      sb.append(geoPlace);
      sb.append(",");
      sb.append("previewUrlImgs=");
      sb.append(previewUrlImgs);
      sb.append(",");
      sb.append("previewUrlFiles=");
      sb.append(previewUrlFiles);
      sb.append(",");
      sb.append("tenantType=");
      sb.append(tenantType);
      sb.append(",");
      sb.append("itemId=");
      sb.append(itemId);
      sb.append(",");
      sb.append("itemSeq=");
      sb.append(itemSeq);
      sb.append(",");
      sb.append("uncompletedCnt=");
      sb.append(uncompletedCnt);
      sb.append(",");
      sb.append("completedCnt=");
      sb.append(completedCnt);
      sb.append(",");
      sb.append("memberType=");
      sb.append(memberType);
      sb.append(",");
      sb.append("pinTime=");
      sb.append(pinTime);
      sb.append(",");
      sb.append("attFiles=");
      sb.append(attFiles);
      sb.append(",");
      sb.append("privacy=");
      sb.append(privacy);
      sb.append(",");
      sb.append("likeCnt=");
      sb.append(likeCnt);
      sb.append(",");
      sb.append("commentCnt=");
      sb.append(commentCnt);
      sb.append(",");
      sb.append("isLike=");
      sb.append(isLike);
      sb.append(",");
      sb.append("isComment=");
      sb.append(isComment);
      sb.append(",");
      sb.append("readCnt=");
      sb.append(readCnt);
      sb.append(",");
      sb.append("isRead=");
      sb.append(isRead);
      sb.append(",");
      sb.append("memberCnt=");
      sb.append(memberCnt);
      sb.append(",");
      sb.append("activityContent=");
      sb.append(activityContent);
      sb.append(",");
      sb.append("activityUuid=");
      sb.append(activityUuid);
      sb.append(",");
      sb.append("tid=");
      sb.append(tid);
      sb.append(",");
      sb.append("tenantName=");
      sb.append(tenantName);
      sb.append(",");
      sb.append("completedSubTaskCnt=");
      sb.append(completedSubTaskCnt);
      sb.append(",");
      sb.append("subTaskCnt=");
      sb.append(subTaskCnt);
      sb.append(",");
      sb.append("attachmentCnt=");
      sb.append(attachmentCnt);
      sb.append(",");
      sb.append("urlCnt=");
      sb.append(urlCnt);
      sb.append(",");
      sb.append("isCompleted=");
      sb.append(isCompleted);
      sb.append(",");
      sb.append("hasMemo=");
      sb.append(hasMemo);
      sb.append(",");
      sb.append("sendChatNotif=");
      sb.append(sendChatNotif);
      sb.append(",");
      sb.append("needInvalidate=");
      sb.append(needInvalidate);
      sb.append(",");
      sb.append("needUpdateCnt=");
      sb.append(needUpdateCnt);
      sb.append(",");
      sb.append("fetchUrlImgs=");
      sb.append(fetchUrlImgs);
      sb.append(",");
      sb.append("hasNewSubTask=");
      sb.append(hasNewSubTask);
      sb.append(",");
      sb.append("mainTaskCreator=");
      sb.append(mainTaskCreator);
      sb.append(",");
      sb.append("highlight=");
      sb.append(highlight);
      sb.append(",");
      sb.append("previewUrls=");
      sb.append(previewUrls);
      sb.append(",");
      sb.append("itemDid=");
      sb.append(itemDid);
      sb.append(",");
      sb.append("myPrgsStateValue=");
      sb.append(myPrgsStateValue);
      sb.append(",");
      sb.append("prgsStateClcList=");
      sb.append(prgsStateClcList);
      sb.append(",");
      sb.append("isDiscarded=");
      sb.append(isDiscarded);
      sb.append(",");
      sb.append("assigneeList=");
      sb.append(assigneeList);
      sb.append(",");
      sb.append("statusChanged=");
      sb.append(statusChanged);
      sb.append(",");
      sb.append("memberList=");
      sb.append(memberList);
      sb.append(",");
      sb.append("assigneeType=");
      sb.append(assigneeType);
      sb.append(",");
      sb.append("attrChanged=");
      sb.append(attrChanged);
      sb.append(",");
      sb.append("mainItemId=");
      sb.append(mainItemId);
      sb.append(",");
      sb.append("passNotice=");
      sb.append(passNotice);
      sb.append(",");
      sb.append("helpUrl=");
      sb.append(helpUrl);
      sb.append(",");
      sb.append("allowViewers=");
      sb.append(allowViewers);
      sb.append(",");
      sb.append("allowNoAssignee=");
      sb.append(allowNoAssignee);
      sb.append(",");
      sb.append("mainTaskSubject=");
      sb.append(mainTaskSubject);
      sb.append(",");
      sb.append("useLocalTime=");
      sb.append(useLocalTime);
      sb.append(",");
      sb.append("taskListType=");
      sb.append(taskListType);
      sb.append(",");
      sb.append("mainTaskItemSeq=");
      sb.append(mainTaskItemSeq);
      sb.append(",");
      sb.append("mixedCompletedTime=");
      sb.append(mixedCompletedTime);
      // The closing bracket is reached only when every append succeeded, so output without ']'
      // means the catch path ran.
      sb.append("]");
    }
    catch (Exception ex) {
      // An Exception from any append is logged at warn level with its stack trace and not
      // rethrown.
      logger.warn("dbgstr failed", ex);
    }

    // The builder is a local, so each call starts from an empty buffer and returns it on both the
    // normal and the catch path.
    return sb.toString();
  }
}
