package cn.com.elrotor.mobile.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface

/**
 * A fragment with a presenter: its view is the data-binding view when it uses data binding, else
 * the layout of setContentView; init runs once the view is made.
 */
abstract class BaseMvpFragment<P : BasePresenterInterface<*>> : BaseFragment() {
    protected var presenter: P? = null

    abstract fun setContentView(): Int

    abstract fun init()

    open fun createPresenter(): P? = null

    open fun isUserDataBinding(): Boolean = false

    open fun getDataBindingView(container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = createPresenter()
        contentView = if (isUserDataBinding()) getDataBindingView(container)
        else inflater.inflate(setContentView(), container, false)
        init()
        return contentView
    }
}
