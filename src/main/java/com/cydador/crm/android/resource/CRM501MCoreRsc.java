/*
 * Maps each CRM501M contact screen action to a REST request. Each path is built from the function
 * code CRM501M, usually a page id, and an action name, and the call goes either to helpers
 * inherited from ContactRsc or straight to the shared OkHttp client. Most operations have a form
 * that returns a RestResult, and some also have a form that takes an OkHttpApiCallback and returns
 * a CallWrapper. The photo path getters add the contact's update time, so the URL changes whenever
 * the record is saved again.
 */
package com.cydador.crm.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.crm.android.data.ContactBatchCreateFromMobileArgData;
import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.ContactQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * All landing pages and sub-functions of CRM501M
 */
public class CRM501MCoreRsc extends ContactRsc {

	/**
	 * First path segment of every request in this class, for both page-scoped and page-less calls.
	 */
	public static final String FUNC_CODE = "CRM501M";
	/**
	 * Equal to FUNC_CODE here; the EmailInfo and AddressInfo resources set it to a different value
	 * for their sub-resource calls.
	 */
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	protected static final String PAGE_ID_Query501M1 = "Query501M1";

	protected static final String PAGE_ID_List501M2 = "List501M2";

	protected static final String PAGE_ID_View501M3 = "View501M3";

	protected static final String PAGE_ID_Create501M4 = "Create501M4";

	protected static final String PAGE_ID_Update501M5 = "Update501M5";

	public CRM501MCoreRsc(Context context) {
		super(context);
	}
	
	/**
	 * INPUT : ContactBatchCreateFromMobileArg.
	 * OUTPUT : List of the created contacts.
	 */
	public CallWrapper batchCreateFromMobileAsync(ContactBatchCreateFromMobileArgData arg, Ids ids
	,OkHttpApiCallback<SkyListWrapper<ContactEbo>> callback) {
		// Built from the function code and action only, with no page id, unlike the page-scoped
		// helpers further down.
		String path = makeRestApiPath(FUNC_CODE, "batchCreateFromMobile");

        // An anonymous TypeReference subclass keeps the full generic type
        // SkyListWrapper<ContactEbo> at runtime so Jackson can deserialize the response into it; a
        // plain Class literal would lose the ContactEbo type argument.
        TypeReference<SkyListWrapper<ContactEbo>> valueType = new TypeReference<SkyListWrapper<ContactEbo>>() {
		};
		// postFG takes the callback first and returns a CallWrapper, and the result is reported
		// through the callback; the twin below uses post on the same path and type and returns the
		// RestResult itself.
		return this.getOkHttpClient().postFG(callback, path, arg, valueType, ids);
    }

	/**
	 * INPUT : ContactBatchCreateFromMobileArg.
	 * OUTPUT : List of the created contacts.
	 */
	public RestResult<SkyListWrapper<ContactEbo>> batchCreateFromMobileSync(ContactBatchCreateFromMobileArgData arg, Ids ids) {
		String path = makeRestApiPath(FUNC_CODE, "batchCreateFromMobile");

        TypeReference<SkyListWrapper<ContactEbo>> valueType = new TypeReference<SkyListWrapper<ContactEbo>>() {
		};
		return this.getOkHttpClient().post(path, arg, valueType, ids);
    }

	/**
	 * Execute the specified contact query.
	 */
	public RestResult<Page<ContactEbo>> queryFromQuery501M1Sync(ContactQueryBean queryBean, Ids ids) {
		// Page Query501M1 with action "query"; the async twin below passes exactly the same
		// arguments plus the callback.
		return this.querySync(FUNC_CODE, PAGE_ID_Query501M1, "query", queryBean, ids); 
	}
	/**
	 * Execute the specified contact query and return to the contact list page.
	 */
	public CallWrapper queryFromQuery501M1Async(OkHttpApiCallback<Page<ContactEbo>> callback, ContactQueryBean queryBean, Ids ids) {
		return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query501M1, "query", queryBean, ids);
	}

	/**
	 * Go to contact creation page.
	 */
	public RestResult<ContactEbo> createFromQuery501M1Sync(Ids ids) {
		// Sends no bean, only the ids, under action "create" on the query page.
		return this.createSync(FUNC_CODE, PAGE_ID_Query501M1, "create", ids);
	}


	/**
	 * View contact detail.
	 */
	public RestResult<ContactEbo> viewFromList501M2Sync(ContactEbo pk, Ids ids) {
		// No action name is passed; the helper receives the ebo itself as the key of the record to
		// load.
		return this.viewSync(FUNC_CODE, PAGE_ID_List501M2, pk, ids);
	}

	public String getCtcPhotoPath4List501M2(ContactEbo ebo) {
		// Tiny image for list rows. ebo.updateTime must be non-null. An updateTime of 12345 ms
		// gives "<image path>?12345", so a re-saved contact gets a new URL.
		return this.makeImageDownloadPath(FUNC_CODE, "ctcPhoto", ebo, ImageSizeEnum.Tiny) + "?" + ebo.updateTime.getTime();
	}

	/**
	 * Update this contact.
	 */
	public RestResult<ContactEbo> updateFromView501M3Sync(ContactEbo bean, Ids ids) {
        return this.updateSync(FUNC_CODE, PAGE_ID_View501M3, "update", bean, ids);
    }

	/**
	 * Delete this contact.
	 */
	public RestResult<Object> deleteFromView501M3Sync(ContactEbo bean, Ids ids) {
        return this.deleteSync(FUNC_CODE, PAGE_ID_View501M3, "delete", bean, ids);
    }
	
	public String getCtcPhotoPath4View501M3(ContactEbo ebo) {
		// Same shape as the list getter but asks for the Small size for the detail page.
		return this.makeImageDownloadPath(FUNC_CODE, "ctcPhoto", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
	}

	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4OwnerUserOidInView501M3(String keyWord,
			SortTypeEnum sortType, Ids ids) {
		// Suggestions are scoped to the ownerUserOid field of View501M3, with the caller's sort
		// order and keyword in the path; the response is read as label/value pairs with Integer
		// values.
		String path = this.makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View501M3, "ownerUserOid", sortType, keyWord);
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}
	
	/**
	 * Create this contact.
	 */
	public RestResult<ContactEbo> saveFromCreate501M4Sync(ContactEbo bean, Ids ids) {
		// Passing ContactEbo.class makes the helper read the response as a ContactEbo; create and
		// update both use action "save" and differ only in the page id.
		return this.saveSync(FUNC_CODE, PAGE_ID_Create501M4, "save", bean, ContactEbo.class, ids);
	}
	
	public RestResult<UploadFileInfo> uploadCtcPhotoFromCreate501M4(final Uri uri, Ids ids) {
		// The create and update upload methods both delegate here without a page id, so the photo
		// upload request does not depend on which page starts it.
		return uploadCtcPhoto(uri, ids);
	}

	public String getCtcPhotoPath4Create501M4(ContactEbo ebo) {
		return this.makeImageDownloadPath(FUNC_CODE, "ctcPhoto", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
	}
	
	/**
	 * Update this contact.
	 */
	public RestResult<ContactEbo> saveFromUpdate501M5Sync(ContactEbo bean, Ids ids) {
		return this.saveSync(FUNC_CODE, PAGE_ID_Update501M5, "save", bean, ContactEbo.class, ids);
	}

	public RestResult<UploadFileInfo> uploadCtcPhotoFromUpdate501M5(final Uri uri, Ids ids) {
		return uploadCtcPhoto(uri, ids);
	}

	public String getCtcPhotoPath4Update501M5(ContactEbo ebo) {
		return this.makeImageDownloadPath(FUNC_CODE, "ctcPhoto", ebo, ImageSizeEnum.Small) + "?" + ebo.updateTime.getTime();
	}
	
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4OwnerUserOidInUpdate501M5(String keyWord,
			SortTypeEnum sortType, Ids ids) {
		String path = this.makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Update501M5, "ownerUserOid", sortType, keyWord);
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}
	
	/**
	 * Query specified contact data
	 */
	public RestResult<Page<ContactEbo>> execute501MFromMenuSync(ContactQueryBean execute501M, Ids ids) {
		// The page segment is the literal "Menu", not a PAGE_ID constant, and the action is
		// "execute501M".
		return this.executeSync(FUNC_CODE, "Menu", "execute501M", execute501M, ids);
	}
	/**
	 * Query specified contact data
	 */
	public CallWrapper execute501MFromMenuAsync(OkHttpApiCallback<Page<ContactEbo>> callback, ContactQueryBean execute501M, Ids ids) {
		return this.executeAsync(callback, FUNC_CODE, "Menu", "execute501M", execute501M, ids);
	}
}
