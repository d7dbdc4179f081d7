/*
 * Builds Uri.Builder values that point either at a known photo URL or at an imageloader-scheme
 * virtual Uri, whose query parameters describe what to fetch: user, member, group, temp chat, app
 * icon, map, text drawable or bdd_user photos. Most create methods first ask PhotoUrlManager, or
 * the AppIconDao cache for icons, for a URL and parse it. When that URL is empty, they fall back
 * to the matching virtual builder, which starts from createDefaultBuilder and adds a type
 * parameter, ids and image_size. For user, member and icon lookups, the RETRIEVE_TEXT_DRAWABLE
 * marker also counts as no URL. The long userOid variants first try UserExtDao to turn the oid
 * into a uid, then choose a uid-based or an oid-based virtual Uri.
 */
package com.ralvovo.ama.util;

import android.net.Uri;
import android.text.TextUtils;

import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.bdd.android.data.cache.AppIcon;
import com.cydador.bdd.android.data.cache.AppIconDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralvovo.ama.photo.GroupPhotoResult;
import com.ralvovo.ama.photo.PhotoUrlManager;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * A Uri builder that provides virtual path or direct path to retrieve image data.
 */
@EBean
public class ImageUriBuilder {
	@Bean
	SkyMobileSetting setting;

	@Bean
	PhotoUrlManager photoUrlManager;
	
	/**
	 * Icon cache that createAppIconBuilder queries by app code.
	 */
	@Bean
	AppIconDao appIcon;

    /**
     * Used only by getUidByUserOid to map a user oid to a uid.
     */
    @Bean
    protected UserExtDao userExtDao;
    
	/**
	 * Every virtual Uri starts from this base: scheme imageloader plus a photo path segment.
	 * Callers then append the type and id parameters.
	 */
	private Uri.Builder createDefaultBuilder() {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("imageloader");
		builder.appendPath("/photo");
		return builder;
	}
	
	/**
	 * if non empty url is returned by photoUrlManager, use it 
	 * else use virtual Uri
	 * should not be used, should use the createUserPhotoVirtualBuilder(did, uid .., image_size) to directly query by uid
	 */
	@Deprecated
	public Uri.Builder createUserPhotoBuilder(String did, String uid, String imageSize) {
		String url = photoUrlManager.getUserPhotoUrl(did, uid, imageSize);
		// A URL equal to the RETRIEVE_TEXT_DRAWABLE marker is treated like no URL, so the virtual
		// Uri is built instead.
		if(StringUtil.isNonEmpty(url) && !url.equals("RETRIEVE_TEXT_DRAWABLE")) {
			return Uri.parse(url).buildUpon();
		} else {
			return createUserPhotoVirtualBuilder(did, uid, imageSize);			
		}
	}

	/**
	 * Builds the uid-based user photo Uri straight away, without asking PhotoUrlManager, so the
	 * image is resolved from these parameters later.
	 */
	public Uri.Builder createUserPhotoVirtualBuilder(String did, String uid, String imageSize) {

		Uri.Builder builder = createDefaultBuilder();
		builder.appendQueryParameter("did", did);
		builder.appendQueryParameter("type", "user_photo");
		builder.appendQueryParameter("uid", uid);
		builder.appendQueryParameter("image_size", imageSize);
		
		return builder;
	}
	
	public Uri.Builder createGroupPhotoBuilder(String tid, String imageSize) {

        //GroupPhotoResult tells whether this is a temporary chat or not
		GroupPhotoResult res = photoUrlManager.getGroupPhotoUrl(tid, imageSize);
        String url = res.photoUrl;
		// Unlike the user and member lookups, no RETRIEVE_TEXT_DRAWABLE check is made here; any
		// non-empty URL is parsed.
		if(StringUtil.isNonEmpty(url)) {
			return Uri.parse(url).buildUpon();
		} else {
            // With no URL, the tenant type picks the virtual form: TempChat tenants get a
            // temp_chat_photo Uri, and every other type gets group_photo.
            if (TenantTypeEnum.TempChat.name().equals(res.tenantType))
            {
                //temp chat photo is composed from the members' photo urls and uids
                return createTempChatPhotoVirtualBuilder(tid, imageSize);
            }
            else
            {
                return createGroupPhotoVirtualBuilder(tid, imageSize);
            }
		}
	}

	public Uri.Builder createGroupPhotoVirtualBuilder(String tid, String imageSize) {

		Uri.Builder builder = createDefaultBuilder();
		builder.appendQueryParameter("type", "group_photo");
		builder.appendQueryParameter("tid", tid);
		builder.appendQueryParameter("image_size", imageSize);

		return builder;
	}

    /**
     * Unlike the other virtual builders, this one queries PhotoUrlManager now and embeds the
     * result. The lists under KEY_URL_LIST and KEY_UID_LIST are written as JSON strings into the
     * url_list and uid_list parameters.
     */
    private Uri.Builder createTempChatPhotoVirtualBuilder(String tid, String imageSize)
    {
        Uri.Builder builder = createDefaultBuilder();
        builder.appendQueryParameter("type", "temp_chat_photo");
        builder.appendQueryParameter("tid", tid);

        Map<String, List<String>> resultMap = photoUrlManager.getVirtualTempChatPhotoUrlData(tid, imageSize);

        JsonUtil<List<String>> jsonUtil = new JsonUtil<>();
        builder.appendQueryParameter("url_list", jsonUtil.writeJson(resultMap.get("KEY_URL_LIST")));
        builder.appendQueryParameter("uid_list", jsonUtil.writeJson(resultMap.get("KEY_UID_LIST")));
        builder.appendQueryParameter("image_size", imageSize);

        return builder;
    }

	
	/**
	 * For 2-step text drawable migration, combined the two steps into one Uri
	 */
	public Uri.Builder createTextDrawablePhotoPathBuilder(String name, String key, String imageSize) {

		// The type RETRIEVE_TEXT_DRAWABLE_DIRECT carries both the display name and the key, stored
		// under uid, in a single Uri.
		Uri.Builder builder = createDefaultBuilder();
		builder.appendQueryParameter("type", "RETRIEVE_TEXT_DRAWABLE_DIRECT");
		builder.appendQueryParameter("name", name);
		builder.appendQueryParameter("uid", key);
		builder.appendQueryParameter("image_size", imageSize);

		return builder;
	}

	public Uri.Builder createMemberPhotoBuilder(String tid, String uid, String imageSize) {
		String url = photoUrlManager.getMemberPhotoUrl(tid, uid, imageSize);
		// Same rule as the user lookup: an empty URL or the text drawable marker leads to the
		// member_photo virtual Uri.
		if(StringUtil.isNonEmpty(url) && !url.equals("RETRIEVE_TEXT_DRAWABLE")) {
			return Uri.parse(url).buildUpon();
		} else {
			return createMemberPhotoVirtualBuilder(tid, uid, imageSize);
		}
	}

	public Uri.Builder createMemberPhotoVirtualBuilder(String tid, String uid, String imageSize) {

		Uri.Builder builder = createDefaultBuilder();
		builder.appendQueryParameter("type", "member_photo");
		builder.appendQueryParameter("tid", tid);
		builder.appendQueryParameter("uid", uid);
		builder.appendQueryParameter("image_size", imageSize);

		return builder;
	}
	
	/**
	 * A SQLException from the icon cache is printed and treated as a cache miss, so cached stays
	 * null.
	 */
	public Uri.Builder createAppIconBuilder(String appCode, String imageSize) {
		AppIcon cached = null;
		try {
			cached = appIcon.query(appCode);
		} catch (SQLException e) {
			ThrowableExtension.printStackTrace(e);
		}
		Uri.Builder uriBuilder;
		// The cached URL is used only when the record exists, its URL is non-empty and that URL is
		// not the text drawable marker. Otherwise an app_icon virtual Uri is built from appCode.
		if (cached != null && StringUtil.isNonEmpty(cached.getUrl()) && !cached.getUrl().equals("RETRIEVE_TEXT_DRAWABLE")) {
			uriBuilder = Uri.parse(cached.getUrl()).buildUpon();
		} else {
			uriBuilder = createDefaultBuilder();
			uriBuilder.appendQueryParameter("type", "app_icon");
			uriBuilder.appendQueryParameter("app_code", appCode);
			uriBuilder.appendQueryParameter("image_size", imageSize);
		}
		return uriBuilder;
	}

	public Uri.Builder createMapPhotoBuilder(double lat, double lng, String imageSize)
	{
		Uri.Builder builder = createDefaultBuilder();
		builder.appendQueryParameter("type", "type_map");
		// Coordinates are written with String.valueOf, so 25.03 becomes "25.03" and a whole 121.0
		// stays "121.0".
		builder.appendQueryParameter("lat", String.valueOf(lat));
		builder.appendQueryParameter("lng", String.valueOf(lng));
		builder.appendQueryParameter("image_size", imageSize);
		return builder;
	}
	
	/**
	 * first try the photo url
	 * then try to convert user oid to uid
	 * finally use virtual uri and process conversion inside the loader
	 */
	@Deprecated
	public Uri.Builder createUserPhotoBuilder(String did, long userOid, String imageSize) {
		String url = photoUrlManager.getUserPhotoUrl(did, userOid, imageSize);
		if(StringUtil.isNonEmpty(url) && !url.equals("RETRIEVE_TEXT_DRAWABLE")) {
			return Uri.parse(url).buildUpon();
		} else {
			// Fallback order: a uid found through UserExtDao yields the uid-based user_photo Uri.
			// A missing record or an empty uid yields the oid-based user_photo_deprecated Uri.
			String uid = getUidByUserOid(did, userOid);
			if (TextUtils.isEmpty(uid)) {
				return createUserPhotoVirtualBuilder(did, userOid, imageSize);
			} else {
				return createUserPhotoVirtualBuilder(did, uid, imageSize);	
			}
		}
	}
	
	/**
	 * directly go to virtual
	 * will do the retrieval inside the loader
	 */
	@Deprecated
	public Uri.Builder createUserPhotoVirtualBuilder(String did, long userOid, String imageSize) {

		Uri.Builder builder = createDefaultBuilder();
		builder.appendQueryParameter("did", did);
		builder.appendQueryParameter("type", "user_photo_deprecated");
		// Concatenating with "" gives the decimal form, so an oid of 42 becomes "42".
		builder.appendQueryParameter("user_oid", "" + userOid);
		builder.appendQueryParameter("image_size", imageSize);
		
		return builder;
	}
	
	@Deprecated
	public Uri.Builder createMemberPhotoBuilder(String tid, long userOid, String imageSize) {
		String url = photoUrlManager.getMemberPhotoUrl(tid, userOid, imageSize);
		if(StringUtil.isNonEmpty(url) && !url.equals("RETRIEVE_TEXT_DRAWABLE")) {
			return Uri.parse(url).buildUpon();
		} else {
			// Same fallback as the user variant, with tid passed as the first key to the UserExt
			// lookup.
			String uid = getUidByUserOid(tid, userOid);
			if (TextUtils.isEmpty(uid)) {
				return createMemberPhotoVirtualBuilder(tid, userOid, imageSize);
			} else {
				return createMemberPhotoVirtualBuilder(tid, uid, imageSize);	
			}
		}
	}

	@Deprecated
	public Uri.Builder createMemberPhotoVirtualBuilder(String tid, long userOid, String imageSize) {
		Uri.Builder builder = createDefaultBuilder();
		builder.appendQueryParameter("type", "member_photo_deprecated");
		builder.appendQueryParameter("tid", tid);
		builder.appendQueryParameter("user_oid", "" + userOid);
		builder.appendQueryParameter("image_size", imageSize);

		return builder;
	}

	/**
	 * Same URL lookup as createGroupPhotoBuilder, but with no URL it always falls back to a
	 * bdd_user_photo Uri, whatever the tenant type.
	 */
	public Uri.Builder getBddUserPhotoPath(String tid, String imageSize) {
		GroupPhotoResult res = photoUrlManager.getGroupPhotoUrl(tid, imageSize);
		String url = res.photoUrl;
		if (StringUtil.isNonEmpty(url)) {
			return Uri.parse(url).buildUpon();
		} else {
			return getBddUserPhotoVirtualPath(tid, imageSize);
		}
	}

	public Uri.Builder getBddUserPhotoVirtualPath(String tid, String imageSize) {
		Uri.Builder builder = createDefaultBuilder();
		builder.appendQueryParameter("type", "bdd_user_photo");
		builder.appendQueryParameter("tid", tid);
		builder.appendQueryParameter("image_size", imageSize);
		return builder;
	}
	/**
	 * Returns null when no UserExt row matches. Callers test the result with TextUtils.isEmpty,
	 * which also catches an empty uid.
	 */
	private String getUidByUserOid(String did, long userOid) {
		UserExt userExt = userExtDao.queryByUserOid(did, userOid);
		if (userExt != null) {
			return userExt.uid;
		}
		return null;
	}
}
