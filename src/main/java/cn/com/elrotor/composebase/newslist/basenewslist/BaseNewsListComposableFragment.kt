/*
 * Hosts a Compose screen inside a Fragment that sits in a ViewPager, and publishes a simple
 * lifecycle status that the composed content can read. onCreateView builds a ComposeView that
 * renders the subclass's Content inside ComposeTheme. onPause, onResume and onPageSelected write
 * composableStatus, so composables that read it recompose when it changes.
 */
package cn.com.elrotor.composebase.newslist.basenewslist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.theme.ComposeTheme

/**
 * 注意不能有参数构造
 */
abstract class BaseNewsListComposableFragment : Fragment(), ViewPager.OnPageChangeListener {

    /**
     * Starts at ON_CREATE. It becomes ON_PAUSED on every pause, and ON_RESUMED when the page is
     * selected or on a resume that passes isVisibleToUser.
     */
    protected val composableStatus = mutableStateOf<ComposableStatus>(ComposableStatus.ON_CREATE)

    abstract fun getFragmentTag(): String

    @Composable
    abstract fun Content()

    /**
     * Walks up the parentFragment chain. It returns false as soon as any level has userVisibleHint
     * false or is not resumed. It returns true only on reaching a fragment with no parent.
     * Example: a resumed child whose parent's hint is false gives false.
     */
    private fun isVisibleToUser(): Boolean{
        var current:Fragment? = this
        while(true){
            if(current!!.userVisibleHint == false || current.isResumed == false)
                return false
            if(current.parentFragment == null)
                return true
            else
                current = current.parentFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // for a fragment follows its view lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ComposeTheme {
                    this@BaseNewsListComposableFragment.Content()
                }
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Marks the fragment resumed on any selection, whatever position was chosen.
     */
    override fun onPageSelected(position: Int) {
        composableStatus.value = ComposableStatus.ON_RESUMED
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPause() {
        super.onPause()
        composableStatus.value = ComposableStatus.ON_PAUSED
        Log.d("NewsCategoryFragment","${getFragmentTag()}setUserVisibleHint-------${this}---------onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.d("NewsCategoryFragment","${getFragmentTag()}setUserVisibleHint-------${this}---------onResume")
        if (isVisibleToUser()){
            Log.d(
                "NewsCategoryFragment",
                "${getFragmentTag()}setUserVisibleHint-------${this}---------onResume::isVisible${isVisible}"
            )
            composableStatus.value = ComposableStatus.ON_RESUMED
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Empties the bundle after the superclass has written to it, so nothing placed in outState
        // here reaches savedInstanceState on recreation.
        outState.clear()
    }
}
