/*
 * Wraps one SearchResultList in a fragment and passes the SearchInterface calls on to it. The
 * list's kind comes from the arguments that newInstance sets, so the kind survives the fragment
 * being recreated. requireArguments throws for a fragment made without them.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.common.router.search.SearchInterface

/**
 * A result tab of the search screens: the news, wenzheng or Xiangwen found for the keyword.
 */
class SearchResultFragment : Fragment(), SearchInterface {
    /**
     * Created on first use and kept while the view is rebuilt, so rows already found stay when the
     * view is made again.
     */
    private val results by lazy { SearchResultList(requireArguments().getString(KIND)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        val empty = TextView(requireContext()).apply {
            text = "没有找到相关内容"
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        // The empty text lies over the list in the frame and stays hidden until a search finds
        // nothing.
        results.attach(list, empty)
        return FrameLayout(requireContext()).apply {
            addView(list)
            addView(empty)
        }
    }

    override fun search(keyword: String?) = results.search(keyword)

    override fun reset() = results.reset()

    companion object {
        const val KIND = "kind"
        const val NEWS = "news"
        const val WENZHENG = "wenzheng"
        const val XIANGWEN = "xiangwen"

        fun newInstance(kind: String) = SearchResultFragment().apply {
            arguments = Bundle().apply { putString(KIND, kind) }
        }
    }
}
