/*
 * Gives Android code typed REST calls for order item options by binding the SdtRsc base to
 * OrderItemOptionEbo and OrderItemOptionQueryBean. Service code and paths come from string
 * resources, and the option id becomes the key segment of a URL. Wrappers fix the response to one
 * entity or a Page of entities and pass their other arguments through unchanged. Lookup methods
 * fetch label and value lists of styles, sizes, event items, colors and flavors, each either in
 * full from a query bean or as keyword suggestions.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.EventItemOptionQueryBean;
import com.cydador.gbs.android.data.EventItemQueryBean;
import com.cydador.gbs.android.data.OrderItemOptionEbo;
import com.cydador.gbs.android.data.OrderItemOptionQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Entity and query classes are passed as Class objects as well as type parameters, because erased
 * generics cannot supply them at runtime.
 */
public class OrderItemOptionCoreRsc extends SdtRsc<OrderItemOptionEbo, OrderItemOptionQueryBean> {
    public OrderItemOptionCoreRsc(Context context) {
        super(context, OrderItemOptionEbo.class, OrderItemOptionQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the uppercase service code independent of the device language, so
        // characters such as i always map to plain I.
        return context.getString(R.string.gbs_service_name).toUpperCase(Locale.US);
	}

	@Override
    protected String getRestDwebPath() {
        // Looked up from the Context's string resources each time it is called.
        return context.getString(R.string.gbs_rest_dweb_path);
    }

	@Override
	protected String getServiceDwebContextPath() {
        return context.getString(R.string.gbs_service_dweb_context_path);
	}

    /**
     * Unlike the order item and subscription resources, the key comes from orderItemOptionOid, not
     * from an encoded id field.
     */
    @Override
    protected String pkToPath(OrderItemOptionEbo pk) {
        // A null key gives an empty string rather than an exception.
        if (pk == null)
            return "";
        // A trailing slash is always appended: an oid value V becomes "V/" and a null oid becomes
        // "0/".
        return new StringBuilder().append(pk.orderItemOptionOid != null ? pk.orderItemOptionOid : 0).append("/").toString();
    }

    public RestResult<OrderItemOptionEbo> executeForOneSync(String userSessionId, String clientSessionId, String path,
                                 OrderItemOptionQueryBean query, Ids logIds) {
        // Passing the entity Class selects the base overload that decodes one OrderItemOptionEbo,
        // not a page.
        return executeSync(userSessionId, clientSessionId, path, query, OrderItemOptionEbo.class, logIds);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<OrderItemOptionEbo> callback, final String userSessionId, final String clientSessionId, final String path,
                                final OrderItemOptionQueryBean query, final Ids logIds) {
        // Non-blocking form of executeForOneSync; the callback gets the entity and the CallWrapper
        // stands for the pending call.
        return executeAsync(callback, userSessionId, clientSessionId, path, query, OrderItemOptionEbo.class, logIds);
    }

    public RestResult<Page<OrderItemOptionEbo>> executeSync(String userSessionId, String clientSessionId, String path,
                                   OrderItemOptionQueryBean query, Ids logIds) {
        // The anonymous subclass keeps Page<OrderItemOptionEbo> as a runtime type, letting Jackson
        // decode the page and the options inside it; a Class literal cannot express the type
        // argument.
        final TypeReference<Page<OrderItemOptionEbo>> ref = new TypeReference<Page<OrderItemOptionEbo>>() {};
        return executeSync(userSessionId, clientSessionId, path, query, ref, logIds);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<OrderItemOptionEbo>> callback, final String userSessionId, final String clientSessionId, final String path,
                                  final OrderItemOptionQueryBean query, final Ids logIds) {
        // Same type capture as the synchronous version, with the decoded page delivered to the
        // callback.
        final TypeReference<Page<OrderItemOptionEbo>> ref = new TypeReference<Page<OrderItemOptionEbo>>() {};
        return executeAsync(callback, userSessionId, clientSessionId, path, query, ref, logIds);
    }
    
    public RestResult<Page<OrderItemOptionEbo>> querySync(String userSessionId, String clientSessionId, String path,
                                   OrderItemOptionQueryBean query, Ids logIds) {
        // Identical to executeSync here: same type reference and same base call, so both return
        // the same page for the same arguments.
        final TypeReference<Page<OrderItemOptionEbo>> ref = new TypeReference<Page<OrderItemOptionEbo>>() {};
        return executeSync(userSessionId, clientSessionId, path, query, ref, logIds);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<OrderItemOptionEbo>> callback, final String userSessionId, final String clientSessionId, final String path,
                                  final OrderItemOptionQueryBean query, final Ids logIds) {
        // Calls the same base method with the same arguments as executeAsync.
        final TypeReference<Page<OrderItemOptionEbo>> ref = new TypeReference<Page<OrderItemOptionEbo>>() {};
        return executeAsync(callback, userSessionId, clientSessionId, path, query, ref, logIds);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> getStyleList(String userSessionId,
                                                                   String clientSessionId,
                                                                   EventItemOptionQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        // Delegates to getFkListSync with the literal segment "styles"; the style, size and color
        // lookups take an EventItemOptionQueryBean as filter, and any exception from the base
        // propagates.
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "styles", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestStyleList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // The suggest path combines both session ids, the segment, sort order and keyword, and is
        // then read with a GET on the base's OkHttp client; no checked exception is declared here.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "styles", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getSizeList(String userSessionId,
                                                                   String clientSessionId,
                                                                   EventItemOptionQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        // Size lookup, same pattern with the "sizes" segment.
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "sizes", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestSizeList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // Keyword suggestions for sizes, typed as String labels and Integer values.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "sizes", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getEventItemList(String userSessionId,
                                                                   String clientSessionId,
                                                                   EventItemQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        // The event item lookup is the only one here that filters with an EventItemQueryBean
        // instead of an EventItemOptionQueryBean.
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "eventItems", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEventItemList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // Suggestions for event items through the "eventItems" segment.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "eventItems", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getColorList(String userSessionId,
                                                                   String clientSessionId,
                                                                   EventItemOptionQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        // Color lookup through the "colors" segment, filtered by an EventItemOptionQueryBean.
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "colors", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestColorList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // Keyword suggestions for colors, fetched with the same GET as the other suggest methods.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "colors", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getFlavorList(String userSessionId,
                                                                   String clientSessionId,
                                                                   EventItemOptionQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        // Flavor lookup through the "flavors" segment, also filtered by an
        // EventItemOptionQueryBean.
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "flavors", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestFlavorList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // Suggest path for flavors; the segment literal matches the one used by getFlavorList.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "flavors", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

}
