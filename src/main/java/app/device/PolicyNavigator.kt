/*
 * Opens the privacy policy or the service terms in the hybrid H5 page through ARouter. Both build
 * the URL from the policy base URL of the current system settings, a fixed path, a language suffix
 * and the page file name. Each also passes a localized title.
 */
package app.device

import ai.star.oem.R
import app.util.ActivityStack
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrovo.argracesdk.ArgSessionManager
import com.dorrovo.argracesdk.ArgSystemSettings
import com.dorrovo.argracesdk.utils.ArgSystemUtils

object PolicyNavigator {

    /**
     * The suffix sits between the fixed path and the file name, e.g. HK gives
     * "public/xingfaxianzn/tw/law_policy.html" after the base URL.
     */
    fun getLanguageSuffix(): String {
        return when (ArgSessionManager.sharedInstance().systemSettings.languageType) {
            ArgSystemSettings.ArgLanguageType.ArgLanguageType_CN -> ""
            ArgSystemSettings.ArgLanguageType.ArgLanguageType_HK -> "/tw"
            else -> "/en"
        }
    }

    @JvmStatic
    fun openPrivacyPolicy() {
        val url = ArgSystemUtils.policyServiceBaseUrl(
            ArgSessionManager.sharedInstance().systemSettings
        ) + "public/xingfaxianzn" + getLanguageSuffix() + "/law_policy.html"
        ARouter.getInstance().build("/hybrid/h5")
            .withString("title", ActivityStack.getString(R.string.register_privacy_agreement))
            .withString("url", url)
            .navigation()
    }

    @JvmStatic
    fun openServiceTerms() {
        val url = ArgSystemUtils.policyServiceBaseUrl(
            ArgSessionManager.sharedInstance().systemSettings
        ) + "public/xingfaxianzn" + getLanguageSuffix() + "/service_agreement.html"
        ARouter.getInstance().build("/hybrid/h5")
            .withString("title", ActivityStack.getString(R.string.register_service_terms))
            .withString("url", url)
            .navigation()
    }
}
