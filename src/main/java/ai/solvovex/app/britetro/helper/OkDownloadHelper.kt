/*
 * Builds one OkDownload instance with an OkHttp3 connection factory and the application context,
 * then installs it as OkDownload's singleton.
 */
package ai.solvovex.app.britetro.helper

import ai.solvovex.app.britetro.MainApplication
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection

class OkDownloadHelper private constructor(){
  var downloader: OkDownload? = null

  companion object {
    private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OkDownloadHelper() }
    fun getInstance() = lazyInstance
  }

  /**
   * Only the first call builds. Later calls find downloader set and do nothing.
   */
  fun initDownloader() {
    if (downloader == null) {
      val factory = DownloadOkHttp3Connection.Factory()

      downloader = OkDownload.Builder(MainApplication.instance)
          .connectionFactory(factory)
          .build()
      OkDownload.setSingletonInstance(downloader!!)
    }
  }
}
