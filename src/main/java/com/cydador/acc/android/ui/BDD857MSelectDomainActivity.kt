/*
 * Lets the user pick a destination domain, and passes the pick back to the caller as an activity
 * result. afterViews sets up the action bar, the title and the list, then loads active domains in
 * a LifecycleAwareTask and hands them to setViews. setViews fills domainList, which DomainAdapter
 * reads on every call. A tapped domain opens BDD857MSelectTenantFrameActivity_ for result, and a
 * successful result is forwarded unchanged. A tap on the My Shelf footer sets the result right
 * away and finishes.
 */
package com.cydador.acc.android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvalia.bdd.R
import com.cydador.acc.android.data.chat.Domain
import com.cydador.acc.android.util.SelectTenantHelper.ShareTargetType
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.util.LifecycleAwareTask
import com.ralvovo.ama.util.RequestCodeStore
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.ViewHolder
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.show

open class BDD857MSelectDomainActivity : FragmentActivity() {

    /**
     * Not read here: it is only forwarded to the tenant frame activity when a domain is picked.
     */
    @JvmField
    protected var showMyMoment = false
    /**
     * Checked only in afterViews, so it must be set before that runs to add or leave out the My
     * Shelf footer.
     */
    @JvmField
    protected var showMyShelf = true
    /**
     * Forwarded as-is to the tenant frame activity; an empty array is passed through unchanged.
     */
    @JvmField
    protected var shareTargetTypes = arrayOf<ShareTargetType>()

    private val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(this) }
    private val listView by lazy { findViewById<ListView>(R.id.content_list) }
    /**
     * The anonymous subclass reads the activity's live domainList, so the adapter never keeps its
     * own copy of the rows.
     */
    private val adapter: DomainAdapter by lazy {
        object : DomainAdapter(this) {
            override fun getDataList() = domainList
        }
    }
    internal val domainList = mutableListOf<Domain>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bdd_857m_select_domain)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Must run after onCreate has set the content view, because listView is resolved lazily by id
     * on first use.
     */
    protected open fun afterViews() {
        actionBar?.run {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
        }


        title = getString(R.string.bdd_857m_1_header_selectDomainW, setting.domainNamingByAppType)

        listView.run {
            // The same spacer layout is used for header and footer, not selectable, so a tap on it
            // is not taken as My Shelf; headers must be added before setAdapter.
            addHeaderView(View.inflate(this@BDD857MSelectDomainActivity, R.layout.bdd_753m_9_join_community_space, null), null, false)
            addFooterView(View.inflate(this@BDD857MSelectDomainActivity, R.layout.bdd_753m_9_join_community_space, null), null, false)

            // Added after the spacer footer, so My Shelf sits below it. Unlike the spacers it
            // stays selectable, and its tag is null, which the click listener below treats as My
            // Shelf.
            if (showMyShelf) {
                View.inflate(this@BDD857MSelectDomainActivity, R.layout.bdd_857m_select_domain_item_view, null).run {
                    findViewById<View>(R.id.iv_divider_s).hide()
                    findViewById<View>(R.id.iv_divider_l).show()
                    findViewById<ImageView>(R.id.iv_domain).setImageResource(R.drawable.ic_bdd857m_myshelf)
                    findViewById<TextView>(R.id.tv_domain_name).setText(R.string.bdd_system_common_btn_myShelf)
                    addFooterView(this)
                }
            }

            setAdapter(this@BDD857MSelectDomainActivity.adapter)
            // Domain rows carry their Domain in the view tag, set by DomainAdapter.getView. Any
            // other clickable row is taken as My Shelf.
            setOnItemClickListener { _, it, _, _ ->
                val domain = it.tag as? Domain
                if (domain != null) {
                    selectedDomain(domain.id)
                } else {
                    // my shelf
                    selectedMyShelf()
                }
            }
        }
        // The current domain id is read here, before the task starts, and passed in as a plain
        // value.
        val currentDomain = setting.currentDomainId
        object : LifecycleAwareTask<List<Domain>>(this@BDD857MSelectDomainActivity) {
            override fun doTask(): List<Domain> = prepareData(currentDomain)
            override fun onResult(result: List<Domain>) = setViews(result)
        }.start()
    }

    /**
     * Sorts by Domain's natural order, then moves the current domain to the front. For example,
     * sorted [A, B, C] with current C gives [C, A, B]. A null id or one not in the list leaves the
     * sorted order as it is.
     */
    internal fun prepareData(currentDomainId: String?): List<Domain> {
        return DomainDao.queryActiveDomains().sorted().toMutableList()
            .apply { firstOrNull { it.id == currentDomainId }?.apply { remove(this); add(0, this) } }
    }

    /**
     * Refills the shared backing list in place rather than replacing it, because the adapter reads
     * this same instance.
     */
    internal fun setViews(domainList: List<Domain>) {
        this.domainList.clear()
        this.domainList.addAll(domainList)
        adapter.notifyDataSetChanged()
    }


    /**
     * The tenant screen is started for SELECT_TENANT so that onActivityResult can pass its choice
     * back up.
     */
    private fun selectedDomain(did: String) {
        BDD857MSelectTenantFrameActivity_.intent(this@BDD857MSelectDomainActivity)
            .did(did)
            .showMyMoment(showMyMoment)
            .shareTargetTypes(shareTargetTypes)
            .startForResult(RequestCodeStore.SELECT_TENANT)
    }

    /**
     * Returns a one-element group list holding the shelf id, with the Post share target. No tenant
     * screen is shown.
     */
    private fun selectedMyShelf() {
        val groupIds = arrayOf(setting.myShelfDid)
        Intent().apply {
            putExtra("group_tenant_list", groupIds)
            putExtra("extra_did", setting.buddyOrDomainIdByAppType)
            putExtra("share_target", ShareTargetType.Post.value)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only an OK result carrying data is forwarded. A cancel, or OK without data, leaves
            // this screen open so the user can pick again.
            requestCode == RequestCodeStore.SELECT_TENANT && resultCode == Activity.RESULT_OK && data != null -> {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Row count and items come from getDataList, and row ids are just positions. The outer
     * subclass supplies the list.
     */
    private abstract class DomainAdapter(val context: Context) : BaseAdapter() {
        abstract fun getDataList(): List<Domain>
        override fun getCount() = getDataList().size
        override fun getItem(position: Int) = getDataList()[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            return (convertView ?: LayoutInflater.from(context).inflate(R.layout.bdd_857m_select_domain_item_view, parent, false)).apply {
                val domain = getItem(position)
                // The tag is what the activity's click listener uses to tell domain rows from the
                // My Shelf footer.
                tag = domain
                val ivDomain = ViewHolder.get<ImageView>(this, R.id.iv_domain)
                val tvDomainName = ViewHolder.get<TextView>(this, R.id.tv_domain_name)
                ivDomain.loadPhoto(domain.tinyPhotoUrl)
                tvDomainName.text = DisplayNameRetriever.obtainDomainName(domain.id)
                val ivDividerS = ViewHolder.get<View>(this, R.id.iv_divider_s)
                // The small divider is hidden only on the last domain row. With count 3, positions
                // 0 and 1 show it and position 2 does not.
                ivDividerS.show(position != count - 1)
            }
        }
    }

}
