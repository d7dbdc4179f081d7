/*
 * Dialog for searching members, which writes the chosen entry into the target CgMemberSuggestView
 * and then closes. The caller sets the target view, the CgPage and, if needed, extra info before
 * showing it. Once the views are bound, every search input change cancels the running LoadingTask
 * and starts a new one. That task builds a resource class name and a suggest method name from the
 * page metadata and calls them by reflection. Results fill the list through Adapter; in work-type
 * apps a roster map is also fetched and given to the adapter so approver rows can show photos.
 */
package com.belvalia.codegen.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvalia.codegen.R;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.meta.CgPage;
import com.belvalia.codegen.utils.CgUtils;
import com.belvalia.codegen.utils.Task;
import com.belvalia.codegen.widget.CgMemberSuggestView;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.service.CallSvcApiByCodegenCallBack;
import com.ralvovo.ama.service.CallSvcApiByCodegenIntf;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.RoundedImageView;
import com.ralvovo.ama.widget.loadingIndicatorDialog.AVLoadingIndicatorView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberSuggestFragment extends DialogFragment {
	private static final Logger logger = LoggerFactory.getLogger(MemberSuggestFragment.class);

	private CgMemberSuggestView targetView;
	private CgPage cgPage;

	/**
	 * When empty, approvers for the page's flow are suggested; otherwise it names the list to
	 * suggest, and rows show no photo.
	 */
	private String extraInfo;

	public void setTargetView(CgMemberSuggestView targetView) {
		this.targetView = targetView;
	}

	@ViewById(resName = "member_suggest_indicator")
	protected AVLoadingIndicatorView indicator;

	@ViewById(resName = "member_suggest_search")
	protected IconSearchView searchView;

	@ViewById(resName = "member_suggest_list")
	protected ListView listView;

	@ViewById(resName = "member_suggest_empty")
	protected TextView emptyMsg;

	/**
	 * Replaced on every non-empty result; the roster callback updates whichever adapter is
	 * current.
	 */
	private Adapter adapter;

	/**
	 * Only the latest query's task is kept; startLoadingTask cancels the previous one with
	 * interruption allowed.
	 */
	private LoadingTask task;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog gets its content as soon as the view is created, before afterViews runs, so
		// the title is turned off here.
		setStyle(STYLE_NO_TITLE, 0);
	}

	@AfterViews
	protected void afterViews() {
		// A transparent window background leaves only the layout's own content visible.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

		searchView.setListener(searchListener);
		searchView.setHint(getString(R.string.abs_system_button_search));

		listView.setOnItemClickListener(itemClickListener);

		// The initial load uses an empty query; onPostExecute treats that case specially for eForm
		// pages.
		startLoadingTask("");
	}

	private IconSearchView.Listener searchListener = new IconSearchView.Listener() {
		@Override
		public void onSearchInputChanged(CharSequence query, boolean trigger) {
			startLoadingTask(query.toString());
		}

		@Override
		public void onActionButtonClicked() {
		}
	};

	private void startLoadingTask(String query) {
		if (task != null) {
			task.cancel(true);
		}

		task = new LoadingTask(this);
		task.execute(query);
	}

	public void setCgPage(CgPage cgPage) {
		this.cgPage = cgPage;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	// calls the suggest method of the function's Rsc class by reflection
	private List<LabelValueBean<String, ?>> suggest(String query) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
		Object rsc = getRsc();

		String upperPage = StringUtil.upperCaseFirstChar(cgPage.getPageId());
		// Example: with empty extraInfo, flow code F1 and page id edit, the name is
		// suggestApprover4F1Inedit, with the page id left as is; with extraInfo dept it is
		// suggestDeptList4Edit.
		String methodName = StringUtil.isEmpty(extraInfo)?
				"suggestApprover4" + cgPage.getFlowCode() + "In" + cgPage.getPageId():
				"suggest" + StringUtil.upperCaseFirstChar(extraInfo) + "List" + "4" + upperPage;
		// The hosting activity must implement CgContext; its tenant id is passed to the method
		// inside Ids.
		CgContext ctx = (CgContext) getActivity();
		// getMethod finds only public methods taking a String and Ids; a missing method or a
		// failing call propagates to the task as an exception.
		RestResult<List<LabelValueBean<String, ?>>> ret = (RestResult<List<LabelValueBean<String, ?>>>) rsc.getClass().getMethod(methodName, String.class, Ids.class).invoke(rsc, query, new Ids().tid(ctx.getTenantId()));
		return ret.getEntity();
	}

	private Object getRsc() {
		String projectCode = cgPage.getApp().getAppCode();
		String functionCode = cgPage.getCgFunction().getFunctionCode();

		// Example: app code Abc looks up the string resource abc_base_package, and with function
		// code Order the class becomes that base package plus .android.resource.ABCOrderRsc.
		int resId = getActivity().getResources().getIdentifier(projectCode.toLowerCase() + "_base_package", "string", getActivity().getPackageName());
		String basePackage = getString(resId);

		String rscName = basePackage + ".android.resource." + projectCode.toUpperCase() + functionCode + "Rsc";

		// The Rsc class needs a public constructor taking a Context; any reflection failure is
		// rethrown unchecked.
		try {
			Class<?> rscClass = Class.forName(rscName);
			Constructor<?> constructor = rscClass.getConstructor(Context.class);
			Object rsc = constructor.newInstance(getActivity());
			return rsc;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected void emptyMsgClicked() {
		dismiss();
	}

	private class LoadingTask extends Task<String, Void, List<LabelValueBean<String, ?>>> {
		private String keyword;

		public LoadingTask(Fragment fragment) {
			super(fragment);
		}

		@Override
		protected List<LabelValueBean<String, ?>> run(String... params) throws Throwable {
			// The keyword is kept so onPostExecute can tell the initial empty query from a user
			// search.
			keyword = params[0];
			return suggest(keyword);
		}

		@Override
		protected void onPostExecute(Activity activity, View view, List<LabelValueBean<String, ?>> suggestions) {
			super.onPostExecute(activity, view, suggestions);
			// The roster is fetched again every time results arrive in a work-type app, even when
			// the list is empty.
			if(AppType.isWorkType(activity)) {
				listRosterFromHrs(((CgContext)activity).getTenantId());
			}

			indicator.setVisibility(View.GONE);

			// For eForm pages, an empty result on an empty query shows a no-approvers message
			// whose wording depends on app type; any other empty result shows the generic no-data
			// message.
			if (cgPage.isEform() && (suggestions == null || suggestions.size() == 0) && StringUtil.isEmpty(keyword)) {
				emptyMsg.setText(getString(AppType.isBuddyType(MemberSuggestFragment.this.getActivity()) ? R.string.abs_system_common_empPageContent_noApprovers : R.string.abs_system_common_empPageContent_noApproversW));
				emptyMsg.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				if (suggestions == null || suggestions.isEmpty()) {
					emptyMsg.setText(getString(R.string.abs_system_common_empPageContent_noData));
					emptyMsg.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				} else {
					adapter = new Adapter(getActivity(), suggestions);
					listView.setAdapter(adapter);
					emptyMsg.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					// Photos are enabled only for approver suggestions, which matches the
					// empty-extraInfo branch of suggest.
					adapter.setSuggestApprover(StringUtil.isEmpty(extraInfo));
				}
			}
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Writes the tapped entry into targetView, so setTargetView must have been called
			// before the user can pick.
			LabelValueBean<String, ?> lvb = (LabelValueBean<String, ?>) parent.getItemAtPosition(position);
			targetView.setValue(lvb);
			dismiss();
		}
	};

	/**
	 * List rows show the label and, for approver suggestions, a photo; each item's value is read
	 * as an Integer member id.
	 */
	public static class Adapter extends ArrayAdapter<LabelValueBean<String, ?>> {

		private List<LabelValueBean<String, ?>> rawObjects = new ArrayList<>();
		private boolean isSuggestApprover;

		//empId, userLoginAcc
		private Map<Integer, String> rosterMap;

		public Adapter(Context context, List<LabelValueBean<String, ?>> objects) {
			super(context, 0, objects);
			rawObjects.addAll(objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row only when there is no recycled view to reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.member_suggest_item, parent, false);
			}

			@SuppressWarnings("unchecked")
			LabelValueBean<String, Integer> item1 = (LabelValueBean<String, Integer>) getItem(position);

			TextView text = (TextView) convertView.findViewById(R.id.text);
			RoundedImageView image = (RoundedImageView) convertView.findViewById(R.id.photo);
			text.setText(item1.getLabel());

			// In work-type apps the photo URL comes from the roster entry for the item's value, so
			// photos appear only after the roster callback supplies the map; the image view is
			// shown even when there is no entry.
			if (AppType.isWorkType(getContext())) {
				if (isSuggestApprover) {
					if (rosterMap != null && StringUtil.isNonEmpty(rosterMap.get(item1.getValue()))) {
						String photoUrl = CgUtils.getUserPhotoUrl(rosterMap.get(item1.getValue()));
						CgUtils.displayUserPhoto(photoUrl, image);
					}
					image.setVisibility(View.VISIBLE);
				} else {
					image.setVisibility(View.GONE);
				}
			} else {
				// Other app types build the photo URL directly from the item's integer value.
				if (isSuggestApprover) {
					String photoUrl = CgUtils.getUserPhotoUrl(item1.getValue().intValue());
					CgUtils.displayUserPhoto(photoUrl, image);
					image.setVisibility(View.VISIBLE);
				} else {
					image.setVisibility(View.GONE);
				}
			}

			return convertView;
		}

		public void setRosterMap(Map<Integer, String> rosterMap) {
			this.rosterMap = rosterMap;
		}

		public void setSuggestApprover(boolean suggestApprover) {
			isSuggestApprover = suggestApprover;
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// show and dismiss log an IllegalStateException from the fragment manager instead of
		// letting it crash the app.
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			logger.error("", e);
		}
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (IllegalStateException e) {
			logger.error("", e);
		}
	}

	private CallSvcApiByCodegenCallBack<Map<Integer, String>> callback =
			new CallSvcApiByCodegenCallBack<Map<Integer, String>>() {
				@Override
				public void codegenCallback(Map<Integer, String> rosterMap) {
					// A roster that arrives after the dialog has gone or been hidden is ignored.
					if(isDetached() || isRemoving() || !isVisible()){
						return;
					}

					// The adapter is null until a non-empty result has been shown, and then the
					// roster is dropped.
					if(adapter != null){
						adapter.setRosterMap(rosterMap);
						adapter.notifyDataSetChanged();
					}

				}
			};

	/**
	 * The caller comes from a static getInstance_ factory found by reflection; any failure,
	 * including a missing class, is logged and the roster is skipped, which leaves approver photos
	 * unset.
	 */
	private void listRosterFromHrs(String tenantId) {
		try{
			Class<?> rscClass = Class.forName("com.ralvovo.ama.util.CallSvcApiByCodegen_");
			Method method = rscClass.getDeclaredMethod("getInstance_", Context.class);
			CallSvcApiByCodegenIntf caller = (CallSvcApiByCodegenIntf) method.invoke(null, getActivity());
			caller.listRoster(this, tenantId, callback);

		}catch (Exception e){
			logger.error("invoke listRoster api failed!");
		}
	}
}
