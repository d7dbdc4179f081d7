/*
 * Shows one tab's list of tenants for a given TenantType, with items taken from the fragment
 * arguments that build sets. Taps go to the callback passed to build. onViewCreated keeps the root
 * view, sets a TenantAdapter over the live dataList, and loads the argument list through
 * updateDataSet. The activity can later call updateDataSet again to swap the rows and switch the
 * empty page.
 */
package com.cydador.acc.android.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.belvalia.bdd.R
import com.cydador.bdd.android.ui.SelectTenantItemView
import com.cydador.bdd.android.ui.SelectTenantItemView_
import com.ralvovo.ama.ui.AmaListFragment
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.show

class BDD857MSelectTenantFragment : AmaListFragment<BDD857MSelectTenantFrameActivity_>() {
    /**
     * Read lazily from arguments, so it is only valid on instances made by build. Any type other
     * than Buddy, Group or Starred gets the recents empty text.
     */
    val tenantType by lazy { requireArguments().getSerializable(ARG_TENANT_TYPE) as BDD857MSelectTenantFrameActivity.TenantType }
    private lateinit var rootView: View
    /**
     * These getters look up the view again on each access, and they need rootView to be set
     * already.
     */
    private val emptyPage: View get() = rootView.findViewById<View>(R.id.empty_container)
    private val tvHintText: TextView get() = rootView.findViewById<TextView>(R.id.empty_hint)
    /**
     * A cast of the list adapter that setViews installs, so it is only usable after setViews has
     * run.
     */
    private val adapter: TenantAdapter get() = listAdapter as TenantAdapter
    private val dataList = mutableListOf<BDD857MSelectTenantFrameActivity.TenantViewModel>()
    /**
     * Set only through build(); a fragment recreated by the system without build() leaves this
     * uninitialized, so onCreate removes that fragment and the activity builds the tab again.
     */
    private lateinit var onItemClicked: (BDD857MSelectTenantFrameActivity.TenantViewModel) -> Unit

    companion object {
        private const val ARG_TENANT_TYPE = "tenant_type"
        private const val ARG_TENANT_DATA_LIST = "tenant_data_list"
        fun build(tenantType: BDD857MSelectTenantFrameActivity.TenantType,
                  dataList: ArrayList<BDD857MSelectTenantFrameActivity.TenantViewModel>,
                  onItemClicked: (BDD857MSelectTenantFrameActivity.TenantViewModel) -> Unit) = BDD857MSelectTenantFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TENANT_TYPE, tenantType)
                putParcelableArrayList(ARG_TENANT_DATA_LIST, dataList)
            }
            this.onItemClicked = onItemClicked
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removed with commitAllowingStateLoss, so the removal can still be committed after the
        // activity's state has been saved.
        if (!::onItemClicked.isInitialized) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bdd_custom857m, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews(view)
    }

    private fun setViews(rootView: View) {
        this.rootView = rootView
        // The position goes straight to the adapter, since this list adds no header rows that
        // would shift it.
        listView.setOnItemClickListener { _, _, position, _ ->
            val item = adapter.getItem(position)
            onItemClicked(item)
        }
        // The lambda returns this fragment's dataList, so updateDataSet only needs to refill that
        // list and notify.
        listAdapter = TenantAdapter(requireContext()) { dataList }
        arguments?.getParcelableArrayList<BDD857MSelectTenantFrameActivity.TenantViewModel>(ARG_TENANT_DATA_LIST)?.apply {
            updateDataSet(this)
        }

    }

    /**
     * Precondition: the view must have been created, since rootView and the adapter are set in
     * setViews. A non-empty list hides the empty page, while an empty one sets the hint text for
     * this tab's type and shows it.
     */
    fun updateDataSet(dataList: ArrayList<BDD857MSelectTenantFrameActivity.TenantViewModel>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        adapter.notifyDataSetChanged()

        if (dataList.isNotEmpty()) emptyPage.hide()
        else {
            tvHintText.setText(when(tenantType){
                BDD857MSelectTenantFrameActivity.TenantType.Buddy -> R.string.bdd_857m_1_empPageContent_buddies
                BDD857MSelectTenantFrameActivity.TenantType.Group -> R.string.bdd_857m_1_empPageContent_groups
                BDD857MSelectTenantFrameActivity.TenantType.Starred -> R.string.bdd_857m_1_empPageContent_starred
                else -> R.string.bdd_857m_1_empPageContent_recents
            })
            emptyPage.show()
        }


    }

    /**
     * A no-op: the rows change only through updateDataSet.
     */
    override fun refresh() {}

    private class TenantAdapter(val context: Context,
                                val queryDataList: () -> List<BDD857MSelectTenantFrameActivity.TenantViewModel>) : BaseAdapter() {
        override fun getCount(): Int = queryDataList().size
        override fun getItem(position: Int): BDD857MSelectTenantFrameActivity.TenantViewModel = queryDataList()[position]
        override fun getItemId(position: Int): Long = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled view is reused only if it is a SelectTenantItemView. Any other view, or
            // none, leads to a newly built item view.
            return (convertView as? SelectTenantItemView ?: SelectTenantItemView_.build(context)).apply {
                bind(getItem(position))
            }
        }

    }
}
