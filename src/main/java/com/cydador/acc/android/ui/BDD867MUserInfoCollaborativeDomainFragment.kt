/*
 * Shows a list of domains, one row per CommonDomainData, with each row's photo and name taken from
 * the Domain stored under the item's did. A caller hands the list over through the companion's
 * static weak reference before the fragment sets itself up. afterInject then copies that list into
 * the fragment and clears the shared reference, and afterViews configures the list view and
 * attaches the adapter that reads the copy. If afterInject runs after the referenced list is gone,
 * commonDomainDataList stays null.
 */
package com.cydador.acc.android.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.belvalia.bdd.R
import com.belvalia.bdd.api.android.data.BuddyStatusEnum
import com.belvalia.bdd.api.android.data.CommonDomainData
import com.cydador.acc.android.data.chat.Domain
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.provider.DomainDao
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.ui.AmaFragment
import com.ralvovo.ama.util.DisplayUtil
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.parcel
import com.ralvovo.ama.widget.PDRListView
import com.ralvovo.ama.widget.RoundedImageView

import java.lang.ref.WeakReference

open class BDD867MUserInfoCollaborativeDomainFragment : AmaFragment<SingleFragmentActivity>() {
    protected open lateinit var uid: String
    /**
     * Filled only by afterInject; the adapter reads this copy, never the shared weak reference.
     */
    private var commonDomainDataList: ArrayList<CommonDomainData>? = null
    protected open lateinit var displayUtil: DisplayUtil
    protected open lateinit var skyMobileSetting: SkyMobileSetting

    private val mAdapter: Adapter by lazy {
        Adapter()
    }

    protected open lateinit var listView: PDRListView

    protected open fun afterInject() {
        // The weak reference may already be cleared, giving null here; the list then stays null.
        val data: List<CommonDomainData>? = paramsCommonDomainDataList?.get()
        if (data != null) {
            // Copying gives the fragment its own strong reference, so the rows survive even after
            // the caller drops its list.
            commonDomainDataList = ArrayList(data)
            // Clearing the shared slot means a later fragment gets no data unless
            // setCommonDomainDataList is called again.
            paramsCommonDomainDataList?.clear()
        }
    }

    protected open fun afterViews() {
        activity?.actionBar?.title = getString(R.string.bdd_867m_common_listItem_CommonDomain, skyMobileSetting.getDomainNamingByAppType())
        listView.setEnableLoadMore(false)
        listView.setPullRefreshEnable(false)
        // Both the divider inset and the height on the next line are given in dp and turned into
        // pixels for the current screen.
        listView.setDivider(UiUtils.getListViewDivider(displayUtil.getPxFromDp(88).toInt(), Color.parseColor("#FFFFFF")))
        listView.setDividerHeight(displayUtil.getPxFromDp(1).toInt())
        listView.setAdapter(mAdapter)
    }

    private inner class Adapter : BaseAdapter() {
        private val inflater: LayoutInflater by lazy {
            LayoutInflater.from(activity)
        }

        public override fun getCount(): Int {
            return commonDomainDataList?.size.parcel()
        }

        public override fun getItem(position: Int): CommonDomainData? {
            return commonDomainDataList?.get(position)
        }

        public override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        public override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val ret: View
            var holder: ViewHolder
            // A new row is inflated and its holder saved in the tag; a recycled row reuses the
            // holder from its tag, so findViewById runs once per inflated row.
            if (convertView == null) {
                ret = inflater.inflate(R.layout.bdd_867m_user_info_collaborative_domain_item, parent, false)
                holder = ViewHolder(ret)

                ret.tag = holder
            } else {
                ret = convertView

                holder = convertView.tag as ViewHolder
            }

            val item: CommonDomainData? = getItem(position)
            if (item != null) {
                // The Domain is looked up again each time a row is bound; a null result leaves the
                // title empty and the photo URL blank.
                val domain: Domain? = DomainDao.queryDomainByDid(item.did)

                holder.img?.let {
                    BDDImageLoader.loadPhoto(it, domain?.tinyPhotoUrl ?: "")
                }

                holder.title?.text = domain?.name

                // For example, a MyBuddy item shows the display name followed by the buddy string;
                // any other status shows the name alone, under a different request code.
                if (item.buddyStatus == BuddyStatusEnum.MyBuddy) {
                    holder.body?.text = "${DisplayNameRetriever.obtainUserDisplayName(uid, item.did, "A1166")} ${getString(R.string.bdd_867m_bdd_867m_2_listItem_isBuddy)}"
                } else {
                    holder.body?.text = DisplayNameRetriever.obtainUserDisplayName(uid, item.did, "A1167")
                }
            }

            return ret
        }

        private inner class ViewHolder(itemView: View) {
            /**
             * The nullable casts mean a view missing from the layout leaves its field null, and
             * the ?. calls in getView then skip it.
             */
            var img: RoundedImageView? = itemView.findViewById(R.id.img) as RoundedImageView?
            var title: TextView? = itemView.findViewById(R.id.title) as TextView?
            var body: TextView? = itemView.findViewById(R.id.body) as TextView?
        }//End of ViewHolder
    }//End of Adapter

    companion object {
        // List handed over before the fragment is created; copied and cleared in afterInject
        @JvmStatic
        var paramsCommonDomainDataList: WeakReference<List<CommonDomainData>>? = null

        @JvmStatic
        fun setCommonDomainDataList(photos: List<CommonDomainData>) {
            // Only a weak reference is kept, so the caller's list must stay reachable until
            // afterInject copies it.
            paramsCommonDomainDataList = WeakReference(photos)
        }
    }
}
