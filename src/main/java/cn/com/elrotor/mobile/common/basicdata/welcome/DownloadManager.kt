package cn.com.elrotor.mobile.common.basicdata.welcome

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.util.MD5Tools
import java.io.File

/**
 * Where the launch ads' downloaded files are kept: one file per url in the app's files.
 */
class DownloadManager {
    companion object {
        /**
         * The file of the url's download (which may not be there yet); null for no url.
         */
        fun getLocalPath(url: String?): String? {
            if (url.isNullOrEmpty()) return null
            return File(File(BaseApplication.INSTANCE.filesDir, "welcome"), MD5Tools.getMD5StrFull(url)).path
        }
    }
}
