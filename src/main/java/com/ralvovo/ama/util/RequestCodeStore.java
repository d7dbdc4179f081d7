package com.ralvovo.ama.util;

/**
 * Request and result codes for startActivityForResult and setResult. Values are compared by
 * number, so each must stay distinct among codes handled by the same receiver.
 */
public class RequestCodeStore {

    /**
     * 322 sits among the 320-331 onActivityResult codes; keep new codes clear of it.
     */
    public static final int BACK_CODE = 322;//for getParcelableExtra
    public static final int COMMENT_LIKE_UPDATED = 320;//for onActivityResult
    public static final int CLOCK_SETTING = 321;//for onActivityResult
    public static final int INVITED_COMMENT = 323;//for onActivityResult
    public static final int SELECT_MEMBER = 324;//for onActivityResult
    public static final int EMPLOYEE_UPDATED = 325;//for onActivityResult
    public static final int ALBUM_PHOTO_MOVETO = 326;//for onActivityResult
    public static final int ALBUM_PHOTO_VIEW_PAGER = 327;//for onActivityResult update SystemBar status
    public static final int JOIN_REQUEST_COMMENT = 329;//for onActivityResult
    public static final int REMOTE_CLOCKING = 331;//for onActivityResult update my clocking info dialog
    public static final int SELECT_CONFERENCE_MEMBER = 330;//for onActivityResult
    public static final int WEB_VIEW_DETAIL = 328;//for WebView Detail
    /**for onActivityResult*/
    public static final int RESULT_ENTITY_CREATED = 1001;
    public static final int RESULT_ENTITY_UPDATED = 1002;
    public static final int RESULT_ENTITY_DELETED = 1003;
    public static final int RESULT_QUERY = 1004;

    public static final int MY_ACCOUNT_PROFILE = 502;
    public static final int MY_ACCOUNT_Company = 503;
    public static final int MY_ACCOUNT_job = 504;
    public static final int EDIT_BUDDY_ALIAS = 505;
    public static final int PROJECT_NAME = 506;
    /**
     * Shares 506 with PROJECT_NAME, so a receiver handling both cannot tell them apart.
     */
    public static final int MY_ACCOUNT_PUBLISH_EMAIL = 506;
    public static final int RESULT_COUNTRY_PICKER = 501;

    //onActivityResult , for TenantSelection
    public static final int SELECT_REGION = 300;
    public static final int SELECT_CURRENCY = 301;
    public static final int EDIT_FIRST_NAME = 302;
    public static final int EDIT_LAST_NAME = 303;
    public static final int SELECT_TENANT = 304;

    public static final int POST_SEARCH = 305;
    public static final int DETAIL_DELETE = 306;
    public static final int SELECT_CONTACTS = 307;
    public static final int SELECT_BUDDY = 308;

    public static final int FINISHED_SELECT_BUDDY = 309; //From GroupSelectBuddyContainerFragment to ChatList.

    public static final int DIRECT_TO_EXIST_CHAT_ROOM = 310;

    public static final int EDIT_SVC_DETAIL = 311;
    public static final int EDIT_CREATE_ALBUM = 312;
    public static final int UPDATE_READ_CODE = 313;

    public static final int SAMSUNG_DRAW = 314;

    public static final int SELECT_ASSIGNEE = 315;
    public static final int SELECT_ASSIGNEE_INDEX = 316;

    public static final int ADV_SEARCH_SELECT_SVC = 317;
    public static final int ADV_SEARCH_SELECT_CREATOR = 318;
    public static final int ADV_SEARCH_SELECT_ASSIGNEE = 319;

    //onActivityResult , for GetFilePath
    public static final int GET_FILE_PATH = 201;
    //onActivityResult , for openGallery
    public static final int GALLERY = 202;
    //onActivityResult , for ImageCapture
    public static final int IMAGE_CAPTURE = 203;
    //onActivityResult , for ImageCrop
    public static final int IMAGE_CROP = 204;
    //onActivityResult , for GalleryMultiChoice
    public static final int GALLERY_MULTI_CHOICE = 205;
    //onActivityResult, for StickerGallery
    public static final int STICKER_GALLERY = 206;
    //onActivityResult , for StickerPreview
    public static final int STICKER_PREVIEW = 207;
    //onActivityResult, for ImageVideoGallery
        public static final int IMAGE_VIDEO_GALLERY = 208;
    //onActivityResult, for VideoPicker
    public static final int VIDEO_PICKER = 209;
    //onActivityResult, for PlacePicker
    public static final int PLACE_PICKER = 210;
    //onActivityResult, for ImagePicker
    public static final int IMAGE_PICKER = 211;
    //onActivityResult, for FilePicker
    public static final int FILE_PICKER = 212;
    //onActivityResult, for Camera
    public static final int CAMERA = 213;
    //onActivityResult, for CameraUtil
    public static final int CAMERA_UTIL = 214;
    //onActivityResult, for CameraPreviewActivity
    public static final int CAMERA_PREVIEW_CODE = 215;
    //onActivityResult, for PUNCH POINT PICKER
    public static final int PUNCH_POINT_PICKER = 219;
    //onActivityResult, for PUNCH WIFI PICKER
    public static final int WIFI_PICKER = 220;

    //onActivityResult, for RUNTIME PERMISSION Setting
    public static final int RUNTIME_PERMISSION = 216;
    //onActivityResult, for Setting
    public static final int SETTING = 217;
    //onActivityResult, for Write storage Permission
    public static final int STORAGE_WRITE_ACCESS_PERMISSION = 218;

    //onActivityResult, for create albumDashBoard
    public static final int CREATE_ALBUM_DASHBOARD = 406;

    //onActivityResult, for create calendar
    public static final int CREATE_NOTE = 400;
    public static final int CREATE_TASK = 401;
    public static final int CREATE_EVENT = 402;
    public static final int CREATE_ALBUM = 403;
    public static final int CREATE_FMS = 404;
    public static final int CREATE_POLL = 405;
    public static final int CREATE_LINK = 407;
    public static final int CREATE_BBS = 409;
    public static final int USER_INFO = 408;
}
