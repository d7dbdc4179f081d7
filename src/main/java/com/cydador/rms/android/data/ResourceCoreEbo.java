/*
 * Holds one lendable resource: descriptive columns, an image, a set of allowed use types, a
 * status, creator and updater audit fields, and extra columns such as ISBN and publisher,
 * manufacturer and serial number, and vehicle type, model and brand. Another group summarizes
 * current lending: the borrow request state, borrower, borrow and expected return dates,
 * availability and the owner of an unfinished request. Related user objects and lists of lending
 * log entries and requests link it to those records. getImageFile is the only method here with
 * logic beyond storing or printing fields.
 */
package com.cydador.rms.android.data;

import java.util.List;

public abstract class ResourceCoreEbo extends com.ralvovo.ama.data.AmaEbo {
	private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ResourceCoreEbo.class);

	public ResourcePk pk = null;
	public java.lang.String tblName = "Resource";
	public java.lang.Integer resOid= null;
	public java.lang.String resOidEnc= null;
	/**
	 * 資源名稱
	 */
	public java.lang.String resName= null;
	public java.lang.String description= null;
	public java.lang.String location= null;
	public java.lang.String remark= null;
	/**
	 * 資產編號 (Optional)
	 */
	public java.lang.String itemNo= null;
	/**
	 * 類別
	 */
	public CategoryEnum category= null;
	/**
	 * 圖片
	 */
	public com.ralvovo.ama.data.UploadFileInfo imageFile= null;
	/**
	 * A separate name string that getImageFile copies into imageFile when that object has no name
	 * of its own.
	 */
	public java.lang.String imageFileName= null;
	public java.lang.Float maxPeriod= null;
	/**
	 * 可使用類型
	 */
	public com.ralvovo.ama.data.Bitmap<UseTypeEnum> useType= null;
	/**
	 * 狀態序號
	 */
	public StatusEnum status= null;
	/**
	 * ISBN
	 */
	public java.lang.String isbn= null;
	/**
	 * 副標題
	 */
	public java.lang.String subTitle= null;
	public java.lang.String author= null;
	/**
	 * 出版社
	 */
	public java.lang.String publisher= null;
	public java.lang.String language= null;
	/**
	 * 出廠商
	 */
	public java.lang.String manufctr= null;
	public java.lang.String serialNo= null;
	/**
	 * 車輛類型
	 */
	public VehicleTypeEnum vehicleType= null;
	public java.lang.String model= null;
	/**
	 * 品牌
	 */
	public java.lang.String brand= null;
	/**
	 * 建立者
	 */
	public java.lang.Integer createUserOid= null;
	/**
	 * 修改者
	 */
	public java.lang.Integer updateUserOid= null;
	/**
	 * 建立時間
	 */
	public java.util.Date createTime= null;
	/**
	 * 修改時間
	 */
	public java.util.Date updateTime= null;
	/**
	 * 狀態序號
	 */
	public StatusEnum reqState= null;
	/**
	 * 借用申請狀態
	 */
	public BorrowReqStateFsm borrowReqState= null;
	/**
	 * 借用者名稱
	 */
	public java.lang.String borrowerName= null;
	/**
	 * 預計歸回日期
	 */
	public java.util.Date expectReturnTime= null;
	/**
	 * 借用日期
	 */
	public java.util.Date borrowTime= null;
	public java.util.Date maxRsvDate= null;
	/**
	 * 是否可借用
	 */
	public java.lang.Boolean available= null;
	public java.util.Date rtnDate= null;
	/**
	 * 未完成的借取Request的所有者
	 */
	public java.lang.Integer ongoingReqOwnerOid= null;
	/**
	 * Starts empty rather than null, and toString leaves it out.
	 */
	public java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap= new java.util.HashMap<java.lang.String, com.ralvovo.ama.data.UploadFileInfo>();

	/**
	 * Fills the name on read: if imageFile exists but getFileName() is null, imageFileName is
	 * written into that same object, so every holder of it sees the change. A null imageFile
	 * returns null, and a null imageFileName leaves the name null.
	 */
	public com.ralvovo.ama.data.UploadFileInfo getImageFile() {
		if (imageFile != null && imageFile.getFileName() == null) {
			imageFile.setFileName(imageFileName);
		}
		return this.imageFile;
	}

	/**
	 * Stores the object as given, with no name fill, which happens only in getImageFile.
	 */
	public void setImageFile(com.ralvovo.ama.data.UploadFileInfo imageFile) {
		this.imageFile = imageFile;
	}
	/**
	 * The creator is kept as an Account, a TenantMember and a uid. None of them has an
	 * initializer, so all start null, and toString omits them.
	 */
	public com.ralvovo.ama.data.Account createUserEbo;

	public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

	public java.lang.String createUserUid;
	/**
	 * The same trio of Account, TenantMember and uid, for the last updater.
	 */
	public com.ralvovo.ama.data.Account updateUserEbo;

	public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;

	public java.lang.String updateUserUid;
	/**
	 * These lists start null rather than empty, unlike fileInfoMap, so check them before
	 * iterating.
	 */
	public List<ResLendingLogEbo> resLendingLogList;
	public List<ResLendingReqEbo> resLendingReqList;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("resOid=");
			sb.append(this.resOid);
			sb.append(",");
			sb.append("resName=");
			sb.append(this.resName);
			sb.append(",");
			sb.append("description=");
			sb.append(this.description);
			sb.append(",");
			sb.append("location=");
			sb.append(this.location);
			sb.append(",");
			sb.append("remark=");
			sb.append(this.remark);
			sb.append(",");
			sb.append("itemNo=");
			sb.append(this.itemNo);
			sb.append(",");
			sb.append("category=");
			sb.append(this.category);
			sb.append(",");
			sb.append("imageFile=");
			// Reads the field directly, not through getImageFile, so printing never fills in the
			// file name and may show the image without one.
			sb.append(this.imageFile);
			sb.append(",");
			sb.append("imageFileName=");
			sb.append(this.imageFileName);
			sb.append(",");
			sb.append("maxPeriod=");
			sb.append(this.maxPeriod);
			sb.append(",");
			// useType is not printed, and the output goes from maxPeriod straight to status.
			sb.append("status=");
			sb.append(this.status);
			sb.append(",");
			sb.append("isbn=");
			sb.append(this.isbn);
			sb.append(",");
			sb.append("subTitle=");
			sb.append(this.subTitle);
			sb.append(",");
			sb.append("author=");
			sb.append(this.author);
			sb.append(",");
			sb.append("publisher=");
			sb.append(this.publisher);
			sb.append(",");
			sb.append("language=");
			sb.append(this.language);
			sb.append(",");
			sb.append("manufctr=");
			sb.append(this.manufctr);
			sb.append(",");
			sb.append("serialNo=");
			sb.append(this.serialNo);
			sb.append(",");
			sb.append("vehicleType=");
			sb.append(this.vehicleType);
			sb.append(",");
			sb.append("model=");
			sb.append(this.model);
			sb.append(",");
			sb.append("brand=");
			sb.append(this.brand);
			sb.append(",");
			sb.append("createUserOid=");
			sb.append(this.createUserOid);
			sb.append(",");
			sb.append("updateUserOid=");
			sb.append(this.updateUserOid);
			sb.append(",");
			sb.append("createTime=");
			sb.append(this.createTime);
			sb.append(",");
			sb.append("updateTime=");
			sb.append(this.updateTime);
			sb.append(",");
			// reqState prints a StatusEnum, the same type as status, while borrowReqState prints a
			// BorrowReqStateFsm value.
			sb.append("reqState=");
			sb.append(this.reqState);
			sb.append(",");
			sb.append("borrowReqState=");
			sb.append(this.borrowReqState);
			sb.append(",");
			sb.append("borrowerName=");
			sb.append(this.borrowerName);
			sb.append(",");
			sb.append("expectReturnTime=");
			sb.append(this.expectReturnTime);
			sb.append(",");
			sb.append("borrowTime=");
			sb.append(this.borrowTime);
			sb.append(",");
			sb.append("maxRsvDate=");
			sb.append(this.maxRsvDate);
			sb.append(",");
			sb.append("available=");
			sb.append(this.available);
			sb.append(",");
			sb.append("rtnDate=");
			sb.append(this.rtnDate);
			sb.append(",");
			sb.append("ongoingReqOwnerOid=");
			sb.append(this.ongoingReqOwnerOid);
			sb.append("]");
		} catch (Exception e) {
			// A failed append is logged and the partial text is returned instead of an exception.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
