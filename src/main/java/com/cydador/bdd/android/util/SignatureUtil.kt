/*
 * Computes a Base64 SHA-1 digest of the app's first signing certificate and compares it with a
 * constant chosen by app type. The certificate is read lazily, once per instance, using the pre-P
 * signatures API or the P+ signing-info API.
 */
package com.cydador.bdd.android.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.ISignatureUtil
import java.security.MessageDigest

private const val SIGNATURE_SHA_DO = "a+094COYuwC43PhTogOLgpih9l8=\n"
private const val SIGNATURE_SHA_GO = "9dtB8bxEESKVuDnFAeedn3diPEo=\n"

class SignatureUtil(val context : Context) : ISignatureUtil {

    /**
     * Only the first signer is used, and the result is null if there are none.
     */
    private val currentSignature by lazy {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()
        } else {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.apkContentsSigners?.firstOrNull()
        }
    }

    private val appSignatureSha : String
        get() = when {
            AppType.isBelvaLia(context) || AppType.isWorkDo(context) -> SIGNATURE_SHA_DO
            AppType.isBuddyGo(context) || AppType.isWorkGo(context) -> SIGNATURE_SHA_GO
            else -> ""
        }

    override fun getCurrentSignatureSHA() : String? = currentSignature?.let {
        val md = MessageDigest.getInstance("SHA")
        md.update(it.toByteArray())
        Base64.encodeToString(md.digest(), Base64.DEFAULT)
    }

    /**
     * Returns -1 when no signature was found.
     */
    override fun getCurrentSignatureHashCode() : Int = currentSignature?.hashCode() ?: -1

    /**
     * Newlines are removed because Base64.DEFAULT adds one, and the comparison ignores case. A
     * missing signature never matches.
     */
    override fun isSignatureValid() : Boolean = appSignatureSha.trimNewLine().equals(getCurrentSignatureSHA().trimNewLine(), true)

    private fun String?.trimNewLine() : String? = this?.replace("\n", "")
}
