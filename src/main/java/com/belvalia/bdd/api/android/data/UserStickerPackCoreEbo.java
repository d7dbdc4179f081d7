package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The base entity object for UserStickerPack.
 */
public abstract class UserStickerPackCoreEbo extends AmaEbo
{
	private static final Logger logger = LoggerFactory.getLogger(UserStickerPackCoreEbo.class);

	/**
	 * Primary key (do not edit directly).
	 */
	public UserStickerPackPk pk = null;
  /**
   * Table name (do not edit).
   */
  public String tblName = "UserStickerPack";

  /**
	 * The pack oid.
	 */
	public Integer packOid = null;
	/**
	 * The pack type.
	 */
	public StickerPackTypeEnum packType = null;
	/**
	 * The subscribed user.
	 */
	public Integer userOid = null;
	/**
	 * The user who subscribed this pack.
	 */
	public Integer createUserOid = null;
	/**
	 * System create time (do not modify).
	 */
	public Date createTime = null;
public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * The sticker pack.
	 */
	public StickerPackEbo packEbo = null;
	/**
	 * The pack app id.
	 */
	public String packAppId = null;


public Account createUserEbo;
public String createUserUid; //auxiliary information
public TenantMember createUserMemberEbo; //auxiliary information

 public String toString()
 {
   StringBuilder sb = new StringBuilder();

   try
   {
   	sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
   	.append("[");
   	sb.append("packOid=").append(packOid).append(",");
   	sb.append("packType=").append(packType).append(",");
   	sb.append("userOid=").append(userOid).append(",");
   	sb.append("createUserOid=").append(createUserOid).append(",");
   	sb.append("createTime=").append(createTime);
   	sb.append("]");
   }
   catch (Exception e)
   {
   	logger.warn("dbgstr failed", e);
   }

   return sb.toString();
 }

}
