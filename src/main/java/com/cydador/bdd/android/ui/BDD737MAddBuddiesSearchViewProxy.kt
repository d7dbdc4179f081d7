/*
 * Fills a search result row for either the Info or the Item wrapper. Each hook reads the entity
 * and, only when it is a UserIdentityData, passes the needed fields to the four-argument or
 * two-argument helpers of the same name: uid, photo URL and nickname for the photo, nickname for
 * the name, and buddyStatus for the state. Entities of any other type, and any other data case,
 * leave the view untouched.
 */
package com.cydador.bdd.android.ui

import android.content.Context
import android.widget.TextView
import com.belvalia.bdd.api.android.data.UserIdentityData
import com.ralvovo.ama.widget.RoundedImageView

public class BDD737MAddBuddiesSearchViewProxy(context: Context): BaseAddBuddiesSearchProxy(context) {
    override fun initPhoto(photoIv: RoundedImageView, data: BDD737MAddBuddiesData){
        // The Info and Item branches do the same work. Both use star projections, so the entity's
        // real type is only known from the runtime check below.
        when(data){
            is BDD737MAddBuddiesData.Info<*> ->{
                val entity = data.entity
                when(entity){
                    is UserIdentityData ->{
                        initPhoto(photoIv, entity.uid, entity.userPhotoUrl, entity.userNickname)
                    }
                }
            }
            is BDD737MAddBuddiesData.Item<*> ->{
                val entity = data.entity
                when(entity){
                    is UserIdentityData ->{
                        initPhoto(photoIv, entity.uid, entity.userPhotoUrl, entity.userNickname)
                    }
                }
            }

        }
    }

    override fun initName(nameTv: TextView, data: BDD737MAddBuddiesData) {
        when(data){
            is BDD737MAddBuddiesData.Info<*> ->{
                val entity = data.entity
                when(entity){
                    is UserIdentityData ->{
                        initName(nameTv, entity.userNickname)
                    }
                }
            }
            is BDD737MAddBuddiesData.Item<*> ->{
                val entity = data.entity
                when(entity){
                    is UserIdentityData ->{
                        initName(nameTv, entity.userNickname)
                    }
                }
            }
        }
    }

    /**
     * The state is derived only from buddyStatus, and the mapping to the view's state is left to
     * the helper.
     */
    override fun initState(view: BDD737M1AddBuddiesViewState, data: BDD737MAddBuddiesData) {
        when(data){
            is BDD737MAddBuddiesData.Info<*> ->{
                val entity = data.entity
                when(entity){
                    is UserIdentityData ->{
                        initState(view, entity.buddyStatus)
                    }
                }
            }
            is BDD737MAddBuddiesData.Item<*> ->{
                val entity = data.entity
                when(entity){
                    is UserIdentityData ->{
                        initState(view, entity.buddyStatus)
                    }
                }
            }
        }
    }
}
