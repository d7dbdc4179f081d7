package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.ReadBatchListCreatorArgData;
import com.belvalia.bdc.android.data.ReadCreateAndCountReadArgData;
import com.belvalia.bdc.android.data.ReadEbo;
import com.belvalia.bdc.android.data.ReadListCreatorArgData;
import com.belvalia.bdc.android.data.ReadListReadArgData;
import com.belvalia.bdc.android.data.ReadQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST client for Read records, bound to the shared service resource strings; the record key is
 * readUuid.
 */
public class ReadCoreRsc extends SdtRsc<ReadEbo, ReadQueryBean> {
	public ReadCoreRsc(Context context) {
		super(context, ReadEbo.class, ReadQueryBean.class);

	}
	
	@Override
	protected String getSystemCode() {
		// Upper-cased with Locale.US so the system code stays the same under any device locale (a
		// Turkish locale would otherwise map "i" to a dotted capital I).
		return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
	}
	
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdc_rest_dweb_path);
	}
	
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.bdc_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(ReadEbo ebo) {
		// A null record yields an empty path, so no key segment is added.
		if(ebo==null)
			return "";
		
		StringBuffer resourcePath = new StringBuffer();
		// A null readUuid still adds the trailing slash, giving "/" rather than skipping the
		// segment; a readUuid of "abc" gives "abc/".
		resourcePath.append(ebo.readUuid!=null?ebo.readUuid:"").append("/");
		return resourcePath.toString();
	}

	/**
	 * invoke REST [defaultQuery] API synchronously
	 * 
	 * @param userId
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public RestResult<ReadEbo> executeForOneSync(String userId, String target, String procUuid, ReadQueryBean queryBean, final Ids ids) {
		// Same defaultQuery call as executeSync, but decodes the response as a single ReadEbo
		// instead of a Page.
		return executeSync(userId, target, procUuid, queryBean, ReadEbo.class, ids);
	}
	
	/**
	 * invoke REST [defaultQuery] API asynchronously
	 * 
	 * @param userId
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param callback
	 * 		Callback for the response
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<ReadEbo> callback, String userId, String target, String procUuid, ReadQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, ReadEbo.class, ids);
	}
	
	/**
	 * invoke REST [defaultQuery] API
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public RestResult<Page<ReadEbo>> executeSync(String userId, String target, String procUuid, ReadQueryBean queryBean, final Ids ids) {
		// The anonymous TypeReference subclass keeps the generic type Page<ReadEbo> at runtime so
		// Jackson can decode the page contents.
		return executeSync(userId, target, procUuid, queryBean, new TypeReference<Page<ReadEbo>>(){}, ids);
	}
	
	/**
	 * invoke REST [defaultQuery] API asynchronously
	 * 
	 * @param userId
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param callback
	 * 		Callback for the response
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<ReadEbo>> callback, String userId, String target, String procUuid, ReadQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, new TypeReference<Page<ReadEbo>>(){}, ids);
	}

	/**
	 * invoke REST [defaultQuery] API
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public RestResult<Page<ReadEbo>> querySync(String userId, String target, String procUuid, ReadQueryBean queryBean, final Ids ids) {
		// Identical request to executeSync; both names are kept as entry points to the same query.
		return executeSync(userId, target, procUuid, queryBean, new TypeReference<Page<ReadEbo>>(){}, ids);
	}
	
	/**
	 * invoke REST [defaultQuery] API asynchronously
	 * 
	 * @param userId
	 * 
	 * @param target
	 * 		The target object name on which the API is invoked
	 *
	 * @param callback
	 * 		Callback for the response
	 *
	 * @param queryBean
	 * 		The QueryBean
	 */
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<ReadEbo>> callback, String userId, String target, String procUuid, ReadQueryBean queryBean, final Ids ids) {
		return executeAsync(callback, userId, target, procUuid, queryBean, new TypeReference<Page<ReadEbo>>(){}, ids);
	}
	
    /**
     * invoke REST [listRead] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<List<ReadEbo>> listReadSync(String userId, String target, ReadListReadArgData data, final Ids ids) {
        // The last argument names the operation, so it must match the server's operation name
        // exactly.
        final String resourcePath = makeResourcePath(userId, target, "listRead");
        // Sent as PUT with the argument object as the request body, even though the call only
        // reads data.
        return getOkHttpClient().<List<ReadEbo>>put(resourcePath, data, new TypeReference<List<ReadEbo>>(){}, ids);
    }
    
    /**
     * invoke REST [listCreator] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<List<Integer>> listCreatorSync(String userId, String target, ReadListCreatorArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "listCreator");
        return getOkHttpClient().<List<Integer>>put(resourcePath, data, new TypeReference<List<Integer>>(){}, ids);
    }
    
    /**
     * invoke REST [batchListCreator] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<Map<String, Set<Integer>>> batchListCreatorSync(String userId, String target, ReadBatchListCreatorArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "batchListCreator");
        // The result maps each string key to a set of integers, so a key never lists the same
        // integer twice.
        return getOkHttpClient().<Map<String, Set<Integer>>>put(resourcePath, data, new TypeReference<Map<String, Set<Integer>>>(){}, ids);
    }
    
    /**
     * invoke REST [createAndCountRead] API synchronously
     * 
     * @param userId
     *
     * @param target
     *     The target object name on which the API is invoked
     *
     * @param data
     *     The argument
     */
    public RestResult<Integer> createAndCountReadSync(String userId, String target, ReadCreateAndCountReadArgData data, final Ids ids) {
        final String resourcePath = makeResourcePath(userId, target, "createAndCountRead");
        // Integer.class is enough here because the result has no generic type to keep.
        return getOkHttpClient().<Integer>put(resourcePath, data, Integer.class, ids);
    }
}
