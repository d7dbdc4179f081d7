/*
 * Declares client error codes as int constants, each named Error_ followed by its own value, so
 * Error_612 is 612 and a name never disagrees with its number. Interface fields are implicitly
 * public, static and final, and a class implementing this interface can use them without
 * qualification. The header comments group the codes by feature area, and the trailing comments
 * pair each number with a symbolic code name. The codes are compared as plain ints, and nothing
 * here maps a number back to its name.
 */
package com.belvalia.bdc.android.data;

/**
 * Since each name carries its value, Java's rule against two fields with the same name also keeps
 * a number from being declared twice in this interface. That holds only as long as new constants
 * follow the Error_<value> pattern.
 */
public interface BdcClientErrorCode {
    /**
     * Declared ahead of 157, and later blocks are out of numeric order too. The order of these
     * lines has no effect on the values or on comparisons.
     */
    public static final int Error_158 = 158;// com.belvalia.bdc.android.data.BdcClientErrorCode.ERR_FWK_BUILD_ERROR_DATA_FAILED.V()
    public static final int Error_157 = 157;// com.belvalia.bdc.android.data.BdcClientErrorCode.ERR_FWK_REMOTE_DATA_FAILED.V()
    public static final int Error_161 = 161;// com.belvalia.bdc.android.data.BdcClientErrorCode.ERR_FWK_ASYNC_COMP_SERVICE_EXCEPTION.V()
    public static final int Error_163 = 163;// com.belvalia.bdc.android.data.BdcClientErrorCode.ERR_CLIENT_ASYNC_COMP_NETWORK_EXCEPTION.V()
    /**
     * Together with 150 to 156, 159, 160 and 162 in the Android range block below, this block
     * fills 150 through 164 with each number used once. 157, 158, 161, 163 and 164 are here, and
     * the rest are there.
     */
    public static final int Error_164 = 164;// com.belvalia.bdc.android.data.BdcClientErrorCode.ERR_CLIENT_ASYNC_COMP_UNDEFINED_EXCEPTION.V()

	// Boot
	public static final int Error_200 = 200;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_BOOT_INVALID_INPUT.V() 
	/**
	 * Error_202 and the Error_200 above share name and value with BdcCallErrorMapping, as does
	 * Error_300 below. A class implementing both interfaces can't use them by simple name, because
	 * Java rejects the ambiguous reference, so it must write BdcClientErrorCode.Error_202 or
	 * BdcCallErrorMapping.Error_202. A bare 200, 202 or 300 at run time gives no sign of which
	 * interface it came from.
	 */
	public static final int Error_202 = 202;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_BOOT_INVALID_BRAND_TYPE.V() 
	/**
	 * Error_203 completes the Boot block of 200, 202 and 203. 201 has no constant in this
	 * interface, though BdcCallErrorMapping declares Error_201.
	 */
	public static final int Error_203 = 203;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_BOOT_EXPIRED_AUTH_TOKEN.V() 

	// Bim
	public static final int Error_300 = 300;// com.belvalia.bdc.android.data.BdcClientErrorCode.DEVICE_TOKEN_INVALID_INPUT.V()
	/**
	 * The Bim block runs without gaps from 300 to 332, 33 constants in all. For example, a test
	 * 300 <= code && code <= 332 matches this block and nothing else declared in this interface.
	 */
	public static final int Error_301 = 301;// com.belvalia.bdc.android.data.BdcClientErrorCode.ADVERTISEMT_INVALID_INPUT.V()
	public static final int Error_302 = 302;// com.belvalia.bdc.android.data.BdcClientErrorCode.DEVICE_TOKEN_EXIST.V()
	public static final int Error_303 = 303;// com.belvalia.bdc.android.data.BdcClientErrorCode.DEVICE_TOKEN_NOT_EXIT.V()
	public static final int Error_304 = 304;// com.belvalia.bdc.android.data.BdcClientErrorCode.ADVERTISEMT_NOT_EXIT.V()
	public static final int Error_305 = 305;// com.belvalia.bdc.android.data.BdcClientErrorCode.BOOT_ADVERTISEMT_INVALID_INPUT.V()
	public static final int Error_306 = 306;// com.belvalia.bdc.android.data.BdcClientErrorCode.BADGE_INVALID_INPUT.V()
	public static final int Error_307 = 307;// com.belvalia.bdc.android.data.BdcClientErrorCode.EXPIRED_INVALID_TOKEN.V()
	public static final int Error_308 = 308;// com.belvalia.bdc.android.data.BdcClientErrorCode.INVALID_DEVICETOKEN_BARCODE.V()
	public static final int Error_309 = 309;// com.belvalia.bdc.android.data.BdcClientErrorCode.ADVERTISE_DEVICETOKEN_KEYING.V()
	public static final int Error_310 = 310;// com.belvalia.bdc.android.data.BdcClientErrorCode.DEVICETOKEN_NOT_EXIT.V()
	public static final int Error_311 = 311;// com.belvalia.bdc.android.data.BdcClientErrorCode.DEVICETOKEN_ACCOUNTID_NOT_IN_SYNC_WITH_MEM.V()
	public static final int Error_312 = 312;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_BADGE_INVALID_INPUT.V()
	public static final int Error_313 = 313;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_BADGE_NO_PERMISSION.V()
	public static final int Error_314 = 314;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_BADGE_MISSING_DATA.V()
	public static final int Error_315 = 315;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_BADGE_NULL_RESULT.V()
	public static final int Error_316 = 316;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_SET_BADGE_INVALID_INPUT.V()
	public static final int Error_317 = 317;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_SET_BADGE_NO_PERMISSION.V()
	public static final int Error_318 = 318;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_SET_BADGE_MISSING_DATA.V()
	public static final int Error_319 = 319;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_SET_BADGE_INCORRECT_DEV_ACCOUNT_ID.V()
	public static final int Error_320 = 320;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_ADVERTISE_INVALID_INPUT.V()
	public static final int Error_321 = 321;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_ADVERTISE_NO_PERMISSION.V()
	public static final int Error_322 = 322;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_ADVERTISE_MISSING_DATA.V()
	public static final int Error_323 = 323;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_ADVERTISE_NULL_RESULT.V()
	public static final int Error_324 = 324;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_DEVICE_TOKEN_INVALID_INPUT.V()
	public static final int Error_325 = 325;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_DEVICE_TOKEN_NO_PERMISSION.V()
	public static final int Error_326 = 326;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_DEVICE_TOKEN_MISSING_DATA.V()
	public static final int Error_327 = 327;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_GET_DEVICE_TOKEN_INVALID_GRANT.V()
	public static final int Error_328 = 328;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_UPDATE_ADVERTISEMT_BADGE_COUNT_INVALID_INPUT.V()
	public static final int Error_329 = 329;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_UPDATE_ADVERTISEMT_BADGE_COUNT_NO_PERMISSION.V()
	public static final int Error_330 = 330;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_UPDATE_ADVERTISEMT_BADGE_COUNT_MISSING_DATA.V()
	public static final int Error_331 = 331;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_UPDATE_ADVERTISEMT_BADGE_COUNT_INVALID_GRANT.V()
	public static final int Error_332 = 332;// com.belvalia.bdc.android.data.BdcClientErrorCode.BDC_UPDATE_ADVERTISEMT_BADGE_SYNC_FROM_SERVER_FAILED.V()

	// group-mgmt
	public static final int Error_501 = 501;// com.belvalia.bdc.android.data.BdcClientErrorCode.ERR_FREEZE_GRPSTATUS.V()
	/**
	 * The group-mgmt block covers 501 to 509. There is no Error_500 in this interface, so 500
	 * falls in no block here.
	 */
	public static final int Error_502 = 502;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_SOCKET_ERROR.V()
	public static final int Error_503 = 503;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_FREEZE_GRPSTATUS_ERROR.V()
	public static final int Error_504 = 504;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_LEAVE_ERROR.V()
	public static final int Error_505 = 505;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_SOCKET_UPDATE_ERROR.V()
	public static final int Error_506 = 506;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_SOCKET_ADD_ERROR.V()
	public static final int Error_507 = 507;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_SOCKET_DELETE_ERROR.V()
	public static final int Error_508 = 508;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_SOCKET_DATA_ERROR.V()
	/**
	 * Error_509 closes the group-mgmt block, and the next value in use is 600, so 510 to 599 have
	 * no constants in this interface.
	 */
	public static final int Error_509 = 509;// com.belvalia.bdc.android.data.BdcClientErrorCode.CHANGE_GROUP_NAME_USING_THIS_NAME_ALREADY_EXIST.V()

	// group-room-mgmt
	public static final int Error_600 = 600;// com.belvalia.bdc.android.data.BdcClientErrorCode.GROUP_ROOM_INVALID_INPUT.V() 
	/**
	 * The group-room-mgmt block is contiguous from 600 to 642, 43 constants in all, so a range
	 * test over 600..642 stays inside this block.
	 */
	public static final int Error_601 = 601;// com.belvalia.bdc.android.data.BdcClientErrorCode.GROUP_ROOM_NOT_EXIST.V() 
	public static final int Error_602 = 602;// com.belvalia.bdc.android.data.BdcClientErrorCode.GROUP_MEMBER_NOT_GIVEN.V() 
	public static final int Error_603 = 603;// com.belvalia.bdc.android.data.BdcClientErrorCode.DELETE_GROUP_TYPE_NOT_MATCH.V()
	public static final int Error_604 = 604;// com.belvalia.bdc.android.data.BdcClientErrorCode.FWK_ERR_CLIENT_JPARSE.V()
	public static final int Error_605 = 605;// com.belvalia.bdc.android.data.BdcClientErrorCode.FWK_ERR_RPC_JPARSE.V()
	public static final int Error_606 = 606;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_CREATE_GRP_MAX_ROOM_LIMIT.V()
	public static final int Error_607 = 607;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_CREATE_MAX_GROUP_MEMBER_LIMIT.V()
	public static final int Error_608 = 608;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_MAX_GROUP_MEMBER_LIMIT.V()
	public static final int Error_609 = 609;// com.belvalia.bdc.android.data.BdcClientErrorCode.GROUP_EXIST.V() 
	public static final int Error_610 = 610;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_ADMIN_CANNOT_EDIT_GRP.V()
	public static final int Error_611 = 611;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_NOT_FOUND.V()
	public static final int Error_612 = 612;// com.belvalia.bdc.android.data.BdcClientErrorCode.ENTITY_EXISTED.V()
	public static final int Error_613 = 613;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_COMM_RESTRICT.V()
	public static final int Error_614 = 614;// com.belvalia.bdc.android.data.BdcClientErrorCode.GROUP_PREDEFINED_ROOM_NOT_FOUND.V()
	public static final int Error_615 = 615;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_ONLY_MEMBER_ADMIN_CAN_CHANGE_CLASSTEACHER.V()
	public static final int Error_616 = 616;// com.belvalia.bdc.android.data.BdcClientErrorCode.GROUP_ROOM_INVALID_ROLE.V()
	public static final int Error_617 = 617;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_NO_SETTINGS_PERMISSION.V()
	public static final int Error_618 = 618;// com.belvalia.bdc.android.data.BdcClientErrorCode.USER_NOT_ALLOW_TO_CREATE_GRP.V()
	public static final int Error_619 = 619;// com.belvalia.bdc.android.data.BdcClientErrorCode.USER_CANNOT_CREATE_GRP_FUNCTION.V()
	public static final int Error_620 = 620;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_NOT_ALLOW_TO_CREATE_GRP.V()
	public static final int Error_621 = 621;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_ONLY_MEMBER_ADMIN_CAN_KICKOUT_ADMIN.V()
	public static final int Error_622 = 622;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_MEMBER_ONLY_ADMIN_CAN_BE_CHANGED_TO_ADMIN.V()
	public static final int Error_623 = 623;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_MEMBER_CANNOT_BE_ADMIN.V()
	public static final int Error_624 = 624;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_CANNOT_ADDUSER_MEMBERCREATEDENIED.V()
	public static final int Error_625 = 625;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_CANNOT_TRANSFER_ADMIN_TO_SELF.V()
	public static final int Error_626 = 626;// com.belvalia.bdc.android.data.BdcClientErrorCode.TRANFER_GROUP_ADMINISTRATION_ONLY_MOBILE.V()
	public static final int Error_627 = 627;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_CANNOT_DELETE_AS_ONLY_ADMIN_REMAIN.V()
	public static final int Error_628 = 628;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_ONLY_ALLOWED_FOR_PARENT_GROUP.V()
	public static final int Error_629 = 629;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_ONLY_ALLOW_TO_ADD_ACCOUNT_WITH_MOBILE_APP.V()
	public static final int Error_630 = 630;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_ONLY_PARENT_ROLE_USER_CAN_ADD_USER.V()
	public static final int Error_631 = 631;// com.belvalia.bdc.android.data.BdcClientErrorCode.IM_CANNOT_CANCEL_ROOM_CREATION.V()
	public static final int Error_632 = 632;// com.belvalia.bdc.android.data.BdcClientErrorCode.IM_CREATE_GROUP_CANNOT_USE_PREDEFINED_GROUP_NAME.V()
	public static final int Error_633 = 633;// com.belvalia.bdc.android.data.BdcClientErrorCode.IM_CANNOT_CHANGE_ACCOUNT.V()
	public static final int Error_634 = 634;// com.belvalia.bdc.android.data.BdcClientErrorCode.PARENT_GROUP_ADMIN_CANNOT_LEAVE_CHILD_ROOMS.V()
	public static final int Error_635 = 635;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_ONLY_ALLOW_TO_ADD_ACCOUNT_WITH_COMMUNICATOR.V()
	public static final int Error_636 = 636;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_ONLY_ALLOW_TO_ADD_ACCOUNT_WITHIN_SAME_STUDENT.V()
	public static final int Error_637 = 637;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_ONLY_ALLOW_TO_ADD_MEM_FOR_COMPANY_GROUP.V()
	public static final int Error_638 = 638;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_CHANGE_MEMBER_TYPE_TO_ADMIN_REQUIRES_ACCEPT_REJECT_DENY.V()
	public static final int Error_639 = 639;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_ACCEPT_ERROR.V()
	public static final int Error_640 = 640;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_CANNOT_BE_ADMIN_OF_SYSTEM_GROUP.V()
	public static final int Error_641 = 641;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_CANNOT_DELETE_ADMIN_OF_SYSTEM_GROUP.V()
	/**
	 * Error_642 is the last room code, and group-buying resumes at 701, leaving 643 to 700 unused
	 * here.
	 */
	public static final int Error_642 = 642;// com.belvalia.bdc.android.data.BdcClientErrorCode.GRP_CANNOT_ADMIN_IT_OF_SYSTEM_GROUP.V()

	// group-buying
	public static final int Error_701 = 701; // com.belvalia.bdc.android.data.BdcClientErrorCode.GB_ERR_GRP_BUY_CHG_NOT_ALLOWED.V()
	/**
	 * Group-buying codes are 701 to 704. Error_763, declared after them under a separate header,
	 * is the only code here whose comment names a server-side error class instead of a client code
	 * name.
	 */
	public static final int Error_702 = 702; // com.belvalia.bdc.android.data.BdcClientErrorCode.GB_ERR_PICK_DATE_BEFORE_ADD_ITEM_DATE.V()
	public static final int Error_703 = 703; // com.belvalia.bdc.android.data.BdcClientErrorCode.GB_ERR_PICK_DATE_BEFORE_TODAY.V()
	public static final int Error_704 = 704; // com.belvalia.bdc.android.data.BdcClientErrorCode.GB_ERR_ALREADY_CHECK_IN_ITEM.V()
	
	// com.belvalia.bdc.errorcode.server.BdcServerErrorCode
	public static final int Error_763 = 763;
	
	// authorization
	public static final int Error_800 = 800;// com.belvalia.bdc.android.data.BdcClientErrorCode.ERR_FREETRIAL_SPACE_LIMIT.V()
	
	// supportmgmt
	public static final int Error_999 = 999; // com.belvalia.bdc.errorcode.client.BdcServerErrorCode.FWK_ERR_SUPPORT_NOT_RECORDED.V()
	
	// Follow Android error code range
	public static final int Error_103 = 103;
	/**
	 * The Android range constants have no symbolic name beside them, so only their numbers
	 * identify them. The block starts at 103, right after BdcCallErrorMapping's 100 to 102. Its
	 * 1xx numbers skip 106 and 109, which no constant in either interface uses.
	 */
	public static final int Error_104 = 104;
	public static final int Error_105 = 105;
	public static final int Error_107 = 107;
	public static final int Error_108 = 108;
	public static final int Error_110 = 110;
	public static final int Error_111 = 111;
	public static final int Error_112 = 112;
	/**
	 * This 15x run interlocks with the block at the top of the interface, so changing a value in
	 * either place can clash with the other. The Error_<value> naming turns such a clash into a
	 * duplicate field that fails to compile.
	 */
	public static final int Error_150 = 150;
	public static final int Error_151 = 151;
	public static final int Error_152 = 152;
	public static final int Error_153 = 153;
	public static final int Error_154 = 154;
	public static final int Error_155 = 155;
	public static final int Error_156 = 156;
	public static final int Error_159 = 159;
    public static final int Error_160 = 160;
	public static final int Error_162 = 162;
	/**
	 * 250 to 253 sit between the Boot block's 200 to 203 and the Bim block's 300s. None of them
	 * collides with another code in this interface or in BdcCallErrorMapping.
	 */
	public static final int Error_250 = 250;
	public static final int Error_251 = 251;
	public static final int Error_252 = 252;
	public static final int Error_253 = 253;

	// ama's gentled MsgEnum.FWK_ERR_BDC_HTTP_CONNECTION_FAILED/FWK_ERR_BDC_CALL_HTTP_ERROR
	public static final int Error_801 = 801;
	/**
	 * Numerically this block continues straight on from Error_800 under the authorization header,
	 * so 800 through 810 form one unbroken run of eleven codes. A range test over 800..810 would
	 * also catch the authorization code, while 801..810 keeps to this block alone.
	 */
	public static final int Error_802 = 802;
	public static final int Error_803 = 803;
	public static final int Error_804 = 804;
	public static final int Error_805 = 805;
	public static final int Error_806 = 806;
	public static final int Error_807 = 807;
	public static final int Error_808 = 808;
	public static final int Error_809 = 809;
	public static final int Error_810 = 810;
}
