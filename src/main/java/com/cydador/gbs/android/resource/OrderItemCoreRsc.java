/*
 * Gives Android code typed REST calls for order items by binding the SdtRsc base to OrderItemEbo
 * and OrderItemQueryBean. The overrides read the service code, REST path and context path from
 * string resources and turn an entity key into a URL segment. Public wrappers fix the response
 * type, either one entity or a Page of entities, and pass the session ids, path, query and log ids
 * through unchanged. The remaining methods fetch label and value lists for related events, event
 * items, orders and order item options, either in full from a query bean or as keyword
 * suggestions.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.EventItemQueryBean;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.data.OrderItemEbo;
import com.cydador.gbs.android.data.OrderItemOptionQueryBean;
import com.cydador.gbs.android.data.OrderItemQueryBean;
import com.cydador.gbs.android.data.OrderQueryBean;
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
 * The type parameters bind the base to OrderItemEbo as entity and OrderItemQueryBean as query; the
 * constructor also passes their Class objects, which erased type parameters cannot supply at
 * runtime.
 */
public class OrderItemCoreRsc extends SdtRsc<OrderItemEbo, OrderItemQueryBean> {
    public OrderItemCoreRsc(Context context) {
        super(context, OrderItemEbo.class, OrderItemQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercasing with Locale.US keeps the code the same on every device, since a default
        // locale such as Turkish would map a lowercase i to a dotted capital.
        return context.getString(R.string.gbs_service_name).toUpperCase(Locale.US);
	}

	@Override
    protected String getRestDwebPath() {
        // Read from the Context's string resources on each call rather than cached in a field.
        return context.getString(R.string.gbs_rest_dweb_path);
    }

	@Override
	protected String getServiceDwebContextPath() {
        return context.getString(R.string.gbs_service_dweb_context_path);
	}

    @Override
    protected String pkToPath(OrderItemEbo pk) {
        // A null key yields an empty string instead of throwing.
        if (pk == null)
            return "";
        // Uses the encoded id and always ends with a slash: an id value V gives "V/", and a null
        // id gives "0/".
        return new StringBuilder().append(pk.orderItemOidEnc != null ? pk.orderItemOidEnc : 0).append("/").toString();
    }

    public RestResult<OrderItemEbo> executeForOneSync(String userSessionId, String clientSessionId, String path,
                                 OrderItemQueryBean query, Ids logIds) {
        // Passing OrderItemEbo.class picks the base overload that decodes one entity, matching the
        // RestResult<OrderItemEbo> return type.
        return executeSync(userSessionId, clientSessionId, path, query, OrderItemEbo.class, logIds);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<OrderItemEbo> callback, final String userSessionId, final String clientSessionId, final String path,
                                final OrderItemQueryBean query, final Ids logIds) {
        // Asynchronous twin of executeForOneSync; the result reaches the callback, and the
        // returned CallWrapper refers to the pending call.
        return executeAsync(callback, userSessionId, clientSessionId, path, query, OrderItemEbo.class, logIds);
    }

    public RestResult<Page<OrderItemEbo>> executeSync(String userSessionId, String clientSessionId, String path,
                                   OrderItemQueryBean query, Ids logIds) {
        // The empty braces make an anonymous subclass, which keeps the full Page<OrderItemEbo>
        // type at runtime so Jackson can decode the page and its items; a plain Class could not
        // carry the type argument.
        final TypeReference<Page<OrderItemEbo>> ref = new TypeReference<Page<OrderItemEbo>>() {};
        return executeSync(userSessionId, clientSessionId, path, query, ref, logIds);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<OrderItemEbo>> callback, final String userSessionId, final String clientSessionId, final String path,
                                  final OrderItemQueryBean query, final Ids logIds) {
        final TypeReference<Page<OrderItemEbo>> ref = new TypeReference<Page<OrderItemEbo>>() {};
        return executeAsync(callback, userSessionId, clientSessionId, path, query, ref, logIds);
    }
    
    public RestResult<Page<OrderItemEbo>> querySync(String userSessionId, String clientSessionId, String path,
                                   OrderItemQueryBean query, Ids logIds) {
        // Builds the same type reference and calls the same base overload as executeSync, so both
        // give the same result for the same arguments.
        final TypeReference<Page<OrderItemEbo>> ref = new TypeReference<Page<OrderItemEbo>>() {};
        return executeSync(userSessionId, clientSessionId, path, query, ref, logIds);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<OrderItemEbo>> callback, final String userSessionId, final String clientSessionId, final String path,
                                  final OrderItemQueryBean query, final Ids logIds) {
        // Same call as executeAsync with the same arguments and type reference.
        final TypeReference<Page<OrderItemEbo>> ref = new TypeReference<Page<OrderItemEbo>>() {};
        return executeAsync(callback, userSessionId, clientSessionId, path, query, ref, logIds);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> getEventList(String userSessionId,
                                                                   String clientSessionId,
                                                                   EventQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        // Delegates to getFkListSync with the literal segment "events"; each get and suggest pair
        // in this class shares one literal, and any exception from the base propagates to the
        // caller.
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "events", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEventList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // The suggest path is built from both session ids, the segment, the sort order and the
        // keyword, then fetched with a GET on the base's OkHttp client; unlike the get variants
        // this declares no checked exception.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "events", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getEventItemList(String userSessionId,
                                                                   String clientSessionId,
                                                                   EventItemQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        // Same lookup pattern with the "eventItems" segment and an EventItemQueryBean filter.
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "eventItems", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEventItemList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // Keyword suggestions for event items; labels are Strings and values Integers.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "eventItems", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getOrderList(String userSessionId,
                                                                   String clientSessionId,
                                                                   OrderQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        // Lookup of orders through the "orders" segment, filtered by an OrderQueryBean.
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "orders", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestOrderList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // Suggest path for orders, fetched with the same GET as the other suggestions.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "orders", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getOrderItemOptionList(String userSessionId,
                                                                   String clientSessionId,
                                                                   OrderItemOptionQueryBean fkQueryBean,
                                                                   SortTypeEnum sortType, Ids logIds) throws Exception {
        // Lookup of order item options through the "orderItemOptions" segment, filtered by an
        // OrderItemOptionQueryBean.
        TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getFkListSync(userSessionId, clientSessionId, "orderItemOptions", fkQueryBean, sortType, 
                             ref, logIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestOrderItemOptionList(String userSessionId,
                                                                       String clientSessionId,
                                                                       SortTypeEnum sortType, String keyword, Ids logIds) {
        // Keyword suggestions for order item options, typed as String labels and Integer values.
        String fkSuggestPath = makeSuggestPath(userSessionId, clientSessionId, "orderItemOptions", sortType, keyword);
        final TypeReference<List<LabelValueBean<String, Integer>>> ref = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(fkSuggestPath, ref, logIds);
    }

}
