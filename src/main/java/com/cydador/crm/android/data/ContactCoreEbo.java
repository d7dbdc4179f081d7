/*
 * Holds one contact row as public fields. The contact has raw columns, display fields and lists of
 * related addresses, activities, social, work, email, attachment and phone records. getPhotoFile
 * fills the photo's file name from photoFileName on read. The owner, creator and last updater each
 * get an Account, a uid and a TenantMember beside their oid. toString prints the columns and
 * display fields, but not the lists, the map or the user objects.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Name;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ContactCoreEbo extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(ContactCoreEbo.class);

    public ContactPk pk = null;

    /**
     * Every instance starts with "Contact", but the field is public and not final, so one instance
     * can change it.
     */
    public String tblName = "Contact";

    public Integer ctcOid = null;

    public String ctcOidEnc = null;

    public Integer ownerUserOid = null;

    /**
     * ctcName, firstName and lastName are separate fields, and nothing in this class keeps them in
     * step.
     */
    public Name ctcName = null;

    public String firstName = null;

    public String lastName = null;

    public SalutationEnum title = null;

    /**
     * @return ContactEbo.photoFile
     */
    public UploadFileInfo getPhotoFile()
    {
        // This changes the held photo object. With photoFileName "p.jpg" and a photoFile whose
        // name is null, the first call sets the name to "p.jpg"; once the name is set, later
        // changes to photoFileName no longer reach it.
        if ((photoFile != null) && (photoFile.getFileName() == null))
        {
            photoFile.setFileName(photoFileName);
        }
        return photoFile;
    }
    /**
     * set photoFile=val
     */
    public void setPhotoFile(UploadFileInfo val)
    {
        // The object is stored as given; its name is filled only when it is read through
        // getPhotoFile.
        this.photoFile = val;
    }
    /**
     * The field is public, so reading photoFile directly skips the name fill that getPhotoFile
     * does.
     */
    public UploadFileInfo photoFile = null;

    public String photoFileName = null;

    public GenderEnum gender = null;

    /**
     * Year, month and day of birth are separate nullable Integers, so any one of them can be
     * missing. Nothing here builds them into birthdayForInput, birthdayForUi or age.
     */
    public Integer yearOfBirth = null;

    public Integer monthOfBirth = null;

    public Integer dayOfBirth = null;

    public String occupation = null;

    public ContactMethodEnum contactMethod = null;

    public String description = null;

    public Integer createUserOid = null;

    public Integer updateUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * ctcPhoto is a T3File held apart from photoFile, and nothing here links the two.
     */
    public T3File ctcPhoto = null;

    /**
     * The curr* and disp* fields are plain values set from outside; this class does not derive
     * them from the related lists.
     */
    public Phone currPhone = null;

    public String currEmail = null;

    public String currCompany = null;

    public String currTitle = null;

    public String currAddress = null;

    public Date birthdayForInput = null;

    public String birthdayForUi = null;

    public Integer age = null;

    public String currCompName = null;

    public String currCompAddr = null;

    public String currJobTitle = null;

    /**
     * fullName and fullNameWithTitle are stored, not computed here from the name parts and title.
     */
    public String fullName = null;

    public String fullNameWithTitle = null;

    public Phone dispPhone = null;

    public String dispEmail = null;

    public String crossQuery = null;

    /**
     * This list and the other related-record lists have no initializer, so they stay null until
     * assigned.
     */
    public List<AddressInfoEbo> addressInfoList;

    public List<ActivityEbo> activityList;

    /**
     * This is the only collection that starts empty rather than null.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public List<SocialInfoEbo> socialInfoList;

    public List<WorkInfoEbo> workInfoList;

    /**
     * workEbo and workAppId are set apart from workInfoList, and nothing ties one work record to
     * the list.
     */
    public WorkInfoEbo workEbo = null;
    public String workAppId = null;

    public List<EmailInfoEbo> emailInfoList;

    public List<AttachmentEbo> attachmentList;

    public List<PhoneInfoEbo> phoneInfoList;

    public Account createUserEbo;
    public String createUserUid;
    public TenantMember createUserMemberEbo;

    /**
     * The owner triple matches ownerUserOid, but nothing here fills or checks it.
     */
    public Account ownerUserEbo;
    public String ownerUserUid;
    public TenantMember ownerUserMemberEbo;

    public Account updateUserEbo;
    public String updateUserUid;
    public TenantMember updateUserMemberEbo;


    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            // The output starts with the runtime class name and identity hash, e.g.
            // "...ContactEbo@1b6d3586[ctcOid=9,ownerUserOid=2,...]"; nested objects print through
            // their own toString.
            sb.append(this.getClass().getName())
              .append('@')
              .append(Integer.toHexString(System.identityHashCode(this)))
              .append("[");
            sb.append("ctcOid=").append(ctcOid).append(",");
            sb.append("ownerUserOid=").append(ownerUserOid).append(",");
            sb.append("ctcName=").append(ctcName).append(",");
            sb.append("firstName=").append(firstName).append(",");
            sb.append("lastName=").append(lastName).append(",");
            sb.append("title=").append(title).append(",");
            // photoFile is appended directly, not through getPhotoFile, so printing does not fill
            // in its name.
            sb.append("photoFile=").append(photoFile).append(",");
            sb.append("photoFileName=").append(photoFileName).append(",");
            sb.append("gender=").append(gender).append(",");
            sb.append("yearOfBirth=").append(yearOfBirth).append(",");
            sb.append("monthOfBirth=").append(monthOfBirth).append(",");
            sb.append("dayOfBirth=").append(dayOfBirth).append(",");
            sb.append("occupation=").append(occupation).append(",");
            sb.append("contactMethod=").append(contactMethod).append(",");
            sb.append("description=").append(description).append(",");
            sb.append("createUserOid=").append(createUserOid).append(",");
            sb.append("updateUserOid=").append(updateUserOid).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime).append(",");
            sb.append("ctcPhoto=").append(ctcPhoto).append(",");
            sb.append("currPhone=").append(currPhone).append(",");
            sb.append("currEmail=").append(currEmail).append(",");
            sb.append("currCompany=").append(currCompany).append(",");
            sb.append("currTitle=").append(currTitle).append(",");
            sb.append("currAddress=").append(currAddress).append(",");
            sb.append("birthdayForInput=").append(birthdayForInput).append(",");
            sb.append("birthdayForUi=").append(birthdayForUi).append(",");
            sb.append("age=").append(age).append(",");
            sb.append("currCompName=").append(currCompName).append(",");
            sb.append("currCompAddr=").append(currCompAddr).append(",");
            sb.append("currJobTitle=").append(currJobTitle).append(",");
            sb.append("fullName=").append(fullName).append(",");
            sb.append("fullNameWithTitle=").append(fullNameWithTitle).append(",");
            sb.append("dispPhone=").append(dispPhone).append(",");
            sb.append("dispEmail=").append(dispEmail).append(",");
            // crossQuery is the last field printed, so it has no trailing comma; the related lists
            // are not printed at all.
            sb.append("crossQuery=").append(crossQuery);
            sb.append("]");
        }
        catch (Exception e)
        {
            // An exception while appending is logged, and the partial text is returned instead of
            // being thrown.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
