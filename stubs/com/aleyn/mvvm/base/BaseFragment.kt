// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.event.TipsEvent
import java.util.WeakHashMap

/**
 * Fragment base: the view model (type argument 0) exists from onCreate, the binding (type argument 1,
 * static inflate(LayoutInflater, ViewGroup, boolean)) is the view; once it is created the UI events
 * are observed and initView and initData run, before the first onResume.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewBinding> : Fragment() {

    lateinit var viewModel: VM
        private set

    lateinit var mBinding: DB

    private val clickTimes = WeakHashMap<View, Long>()

    abstract fun layoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    /** Receives each Message the view model posts on defUI.msgEvent. */
    open fun handleEvent(msg: Message) {}

    open fun onTipsBtnEvent(event: TipsEvent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel(this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        mBinding = typeArgument<DB>(this, 1)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as DB
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        viewModel.defUI.let { ui ->
            // The loading dialog is the host screen's.
            ui.showDialog.observe(owner) { (activity as? BaseActivity<*, *>)?.showLoading() }
            ui.dismissDialog.observe(owner) { (activity as? BaseActivity<*, *>)?.dismissLoading() }
            ui.toastEvent.observe(owner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            ui.msgEvent.observe(owner) { handleEvent(it) }
        }
        initView(savedInstanceState)
        initData()
    }

    /** True when the same view was tapped less than 500 ms ago; every call records the tap. */
    fun isDoubleClick(v: View): Boolean = debounced(clickTimes, v)
}
