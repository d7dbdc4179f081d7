/*
 * Shows a call participant's photo, name, domain and an info message, and switches the text
 * between light and dark styles for video mode. Each constructor inflates the layout and attaches
 * it as a wrap-content child. The lazy view lookups search that child. Every setter works inside
 * threadUIReuse. It compares each value with the last one it stored, touches a view only when the
 * value changed, and then stores the new value.
 */
package com.belvalia.call

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.belvalia.bdd.R
import com.cydador.bdd.android.imageloader.loadPhoto
import com.ralvovo.ama.util.threadUIReuse

class BDD784M1CallInfoView: FrameLayout{
    private val infoView = View.inflate(context, R.layout.bdd784m1_call_info_view, null)

    private val ivDisplayPhoto by lazy {findViewById<ImageView>(R.id.iv_displayPhoto)}
    private val tvDisplayName by lazy {findViewById<TextView>(R.id.tv_displayName)}
    private val tvDomainName by lazy {findViewById<TextView>(R.id.tv_domainName)}
    private val tvInfoMsg by lazy {findViewById<TextView>(R.id.tv_infoMsg)}

    /**
     * These hold the last values applied and start as null. The first setter call therefore
     * updates its views unless the new value is also null.
     */
    private var displayName: String? = null
    private var domainName: String? = null
    private var displayPhotoUrl: String? = null
    private var infoMsg: String? = null
    private var videoMode: Boolean? = null

    constructor(context: Context) : super(context){
        addView(infoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        addView(infoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        addView(infoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    /**
     * displayPhotoUrl cannot be null, and the cached URL starts as null, so the first call always
     * loads a photo. Passing the same URL again skips the reload.
     */
    fun setInfoData(displayName: String?, domainName: String?, displayPhotoUrl: String) {
        threadUIReuse {
            if(this.displayName != displayName) tvDisplayName.text = displayName

            if(this.domainName != domainName) tvDomainName.text = domainName

            if(this.displayPhotoUrl != displayPhotoUrl) ivDisplayPhoto.loadPhoto(displayPhotoUrl)
            
            // The cache is written after the comparisons above. If the order were swapped, every
            // comparison would find equal values and no view would update.
            this.displayName = displayName
            this.domainName = domainName
            this.displayPhotoUrl = displayPhotoUrl
        }
    }

    fun setInfoMsg(infoMsg: String?){
        threadUIReuse {

            if(this.infoMsg != infoMsg) tvInfoMsg.text = infoMsg

            this.infoMsg = infoMsg
        }
    }

    /**
     * videoMode starts as null, so the first call always applies styles. For example, calling
     * setVideoMode(true) twice applies the light styles once, and the second call changes nothing.
     */
    fun setVideoMode(videoMode: Boolean) {
        threadUIReuse {
            if(this.videoMode != videoMode) {
                TextViewCompat.setTextAppearance(tvDisplayName, if (videoMode) R.style.buddycall_name_light else R.style.buddycall_name_dark)

                TextViewCompat.setTextAppearance(tvDomainName, if (videoMode) R.style.buddycall_title_light else R.style.buddycall_title_dark)

                TextViewCompat.setTextAppearance(tvInfoMsg, if (videoMode) R.style.buddycall_body_light else R.style.buddycall_body_dark)
            }
            this.videoMode = videoMode
        }
    }
}
