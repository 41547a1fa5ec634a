/*
 * Hosts a news list chosen by the extras that start puts in. The type becomes both the list's
 * class type and its class id, and the title fills the title bar. XhnNewsCategoryComposable draws
 * the list and receives the activity's lifecycle through listStatus. The status starts at
 * ON_CREATE and is then set to ON_RESUMED and ON_PAUSED as the activity resumes and pauses.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ActivityReadHistoryBinding
import com.evnedor.wxhn.newslist.home.XhnNewsCategoryComposable

/**
 * The news-list module's page of a list chosen by its type: the read history (足迹) or the user's
 * favourites (我的收藏), under the title bar.
 */
class ReadHistoryActivity : FragmentActivity() {
    /**
     * Compose state, so each write in onResume or onPause reaches the list as a new status.
     */
    private val listStatus = mutableStateOf(ComposableStatus.ON_CREATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityReadHistoryBinding>(this, R.layout.activity_read_history)
        val params = NewsListParams().apply {
            // The !! throws when the extra is absent; start always puts it. The class id reuses
            // the type string, so the read-history list gets both its type and its id from
            // NewsListStringType.READ_HISTORY.type.
            classType = intent.getStringExtra(CLASS_TYPE)!!
            classId = classType
            title = intent.getStringExtra(TITLE)
        }
        // The title bar's views are looked up straight from the content view; the left one closes
        // the page.
        findViewById<TextView>(R.id.common_center).text = params.title
        findViewById<View>(R.id.common_left).setOnClickListener { finish() }
        binding.newsList.setContent { XhnNewsCategoryComposable(params, listStatus) }
    }

    override fun onResume() {
        super.onResume()
        listStatus.value = ComposableStatus.ON_RESUMED
    }

    override fun onPause() {
        super.onPause()
        listStatus.value = ComposableStatus.ON_PAUSED
    }

    companion object {
        private const val CLASS_TYPE = "class_type"
        private const val TITLE = "title"

        /**
         * Starts the page from the application context, which is not an activity and so needs
         * FLAG_ACTIVITY_NEW_TASK. Because of this, callers need no activity of their own.
         */
        fun start(type: NewsListStringType, title: String) {
            BaseApplication.INSTANCE.startActivity(
                Intent(BaseApplication.INSTANCE, ReadHistoryActivity::class.java)
                    .putExtra(CLASS_TYPE, type.type).putExtra(TITLE, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
