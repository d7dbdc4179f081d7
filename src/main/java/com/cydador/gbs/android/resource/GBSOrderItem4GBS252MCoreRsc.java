/*
 * Lists the order items of one event for page List252M6 and suggests members for the updateUserOid
 * field. The list call is keyed by FUNC_CODE with a "/reverse/fk/orderItems/" path built from
 * pkToPath. The suggest call is keyed by ADOPTED_FUNC_CODE.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.OrderItemEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class GBSOrderItem4GBS252MCoreRsc extends OrderItemRsc {
	public static final String FUNC_CODE = "GBS252M";
	public static final String ADOPTED_FUNC_CODE = "OrderItem4GBS252M";
	
	protected static final String PAGE_ID_List252M6 = "List252M6";

	public GBSOrderItem4GBS252MCoreRsc(Context context) {
		super(context);
	}

	protected String pkToPath(EventEbo ebo) {
		// A null event gives "", and a null eventOidEnc gives "0/".
		if (ebo == null) return "";
	
		StringBuilder sb = new StringBuilder();
		sb.append(ebo.eventOidEnc != null ? ebo.eventOidEnc : 0).append("/");
	
		return sb.toString();
	}

	public RestResult<List<OrderItemEbo>> listOrderItem4List252M6Sync(
			EventEbo ebo,
			Ids ids) {
		String path = pkToPath(ebo);
	
		TypeReference<List<OrderItemEbo>> typeRef = new TypeReference<List<OrderItemEbo>>() {};
		// For example, eventOidEnc "x7" gives "List252M6/reverse/fk/orderItems/x7/" under GBS252M.
		String pagePath = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List252M6 + "/reverse/fk/orderItems/" + path);
		RestResult<List<OrderItemEbo>> rv = getOkHttpClient().get(pagePath, typeRef, ids);
	
		return rv;
	}

	public RestResult<List<LabelValueBean<String,Integer>>> memberSuggest4UpdateUserOidInList252M6(
			String term, 
			SortTypeEnum sortType,
			Ids ids) {
		// The suggest path uses ADOPTED_FUNC_CODE, while the list above uses FUNC_CODE. The term
		// and sortType are passed straight into the path builder.
		String path = makeMemberSuggestPath(ADOPTED_FUNC_CODE, PAGE_ID_List252M6,
				"updateUserOid", sortType, term);
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
	}

}
