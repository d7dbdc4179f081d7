/*
 * Fills a key, value and arrow row for two data kinds; any other pairing of data and holder,
 * including nulls, leaves the row untouched.
 */
package com.cydador.bdd.android.ui.userinfo

import com.ralvovo.ama.util.show

object UserInfoHorizontalValueStrategy : UserInfoViewStrategy {
    override fun update(data: UserInfoData?, viewHolder: UserInfoViewHolder?) {
        when {
            data is UserInfoData.CollaborationDomain && viewHolder is UserInfoViewHolder.HorizontalValue -> {
                // The arrow's show call gets count > 0: for example, 3 domains gives "3" and true,
                // and 0 gives "0" and false.
                val commonDomainCount = data.commonDomainDataList.size
                viewHolder.keyTv.text = data.key
                viewHolder.valueTv.text = commonDomainCount.toString()
                viewHolder.arrowIv.show(commonDomainCount > 0)
            }
            data is UserInfoData.Entrance && viewHolder is UserInfoViewHolder.HorizontalValue -> {
                // Entrance rows leave the arrow as it was.
                viewHolder.keyTv.text = data.title
                viewHolder.valueTv.text = data.content
            }
        }
    }
}
