// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.event.TipsEvent
import com.aleyn.mvvm.event.ToastBean
import com.aleyn.mvvm.utils.AppManager
import java.lang.reflect.ParameterizedType
import java.util.WeakHashMap

/**
 * Screen base: the binding comes from type argument 1 (its static inflate(LayoutInflater)), the view
 * model from type argument 0; the view model's UI events are observed, then initView and initData run.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewBinding> : AppCompatActivity() {

    private lateinit var vm: VM

    @get:JvmName("viewModel")
    val viewModel: VM get() = vm

    fun getViewModel(): VM = vm

    lateinit var mBinding: DB

    private var loading: Dialog? = null
    private val clickTimes = WeakHashMap<View, Long>()

    abstract fun layoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()

    /** Receives each Message the view model posts on defUI.msgEvent. */
    open fun handleEvent(msg: Message) {}

    open fun onTipsBtnEvent(event: TipsEvent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.addActivity(this)
        @Suppress("UNCHECKED_CAST")
        mBinding = typeArgument<DB>(this, 1).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DB
        setContentView(mBinding.root)
        vm = createViewModel(this, this)
        vm.defUI.let { ui ->
            ui.showDialog.observe(this) { showLoading() }
            ui.dismissDialog.observe(this) { dismissLoading() }
            ui.toastEvent.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
            ui.msgEvent.observe(this) { handleEvent(it) }
        }
        initView(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        loading?.dismiss()
        AppManager.removeActivity(this)
        super.onDestroy()
    }

    /** True when the same view was tapped less than 500 ms ago; every call records the tap. */
    fun isDoubleClick(v: View): Boolean = debounced(clickTimes, v)

    /** Shows the modal loading dialog, once however often it is asked for. */
    fun showLoading() {
        if (isFinishing || loading?.isShowing == true) return
        val dialog = loading ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
        loading = dialog
        dialog.show()
    }

    fun dismissLoading() {
        loading?.takeIf { it.isShowing }?.dismiss()
    }

    /** An application toast, so it stays after the activity finishes; longer than 2 s shows it long. */
    fun showToast(bean: ToastBean) {
        val text = bean.msg ?: return
        Toast.makeText(applicationContext, text, if (bean.duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}

/** The class given as type argument [index] by the nearest superclass that names concrete classes. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(obj: Any, index: Int): Class<T> {
    var c: Class<*> = obj.javaClass
    while (true) {
        val type = c.genericSuperclass
        if (type is ParameterizedType) {
            val arg = type.actualTypeArguments[index]
            if (arg is Class<*>) return arg as Class<T>
        }
        c = c.superclass
    }
}

internal fun <VM : BaseViewModel> createViewModel(owner: ViewModelStoreOwner, screen: Any): VM =
    ViewModelProvider(owner)[typeArgument<VM>(screen, 0)]

internal fun debounced(times: MutableMap<View, Long>, v: View): Boolean {
    val now = System.currentTimeMillis()
    val last = times.put(v, now)
    return last != null && now - last < 500
}
