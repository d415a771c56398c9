/*
 * Base class for data-bound dialogs: a subclass supplies the layout id, initView and initListener,
 * and may override the size, gravity, margin, animation and dimming hooks. onCreate sets the
 * untitled style. onCreateView inflates binding and then calls initView, initListener and
 * initViewObservable in that order, so binding is ready inside all three. onActivityCreated
 * applies the window hooks once the dialog exists. Showing always goes through a transaction
 * committed with state loss allowed.
 */
package com.talrivel.chihirotelephone.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.lifecycle.ActivityManager
import com.talrivel.chihirotelephone.utils.ScreenUtil

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * 是否允许取消弹出框
     */
    open fun cancelable(): Boolean {
        return true
    }

    abstract fun getLayoutId(): Int

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun getAnimation(): Int {
        // -1 means no custom animation; any other value is passed to setWindowAnimations as a
        // style resource id.
        return -1
    }

    open fun hideBackgroundShadow(): Boolean {
        return false
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun getMargin(): Int {
        return 0
    }

    open fun getWidth(): Int {
        return ScreenUtil.getScreenWidth(requireContext())
    }

    abstract fun initView()
    abstract fun initListener()
    open fun initViewObservable() {}

    override fun onClick(v: View) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Controls whether back press or a touch outside can cancel the dialog.
        isCancelable = cancelable()

        if (getAnimation() != -1) {
            dialog?.window?.setWindowAnimations(getAnimation())
        }

        dialog?.window?.also { window ->
            window.attributes?.also { params ->
                params.gravity = getGravity()
                // The margin is subtracted once from the total width, not once per side: on a 1080
                // px screen with a margin of 100 the dialog is 980 px wide.
                params.width = getWidth() - getMargin()

                params.height = getHeight()
                // A dim amount of zero leaves the content behind the dialog undimmed.
                if (hideBackgroundShadow()) params.dimAmount = 0f
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No parent is given and attachToParent is false, because DialogFragment places the
        // returned root into its dialog itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        initView()
        initListener()
        initViewObservable()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_style)
    }


    /**
     * The tag defaults to the runtime subclass's simple name, so each dialog type gets its own
     * tag.
     */
    fun show(content: LifecycleOwner?, tag: String? = this.javaClass.simpleName) {
        // An activity uses its support manager and a fragment its child manager. Null or any other
        // owner falls back to the current activity, and the cast throws if that is not a
        // FragmentActivity.
        when (content) {
            is FragmentActivity -> {
                show(content.supportFragmentManager, tag)
            }
            is Fragment -> {
                show(content.childFragmentManager, tag)
            }
            else -> show(ActivityManager.getCurrentActivity() as FragmentActivity, tag)
        }

    }

    /**
     * Routes every show call, including ones made with a FragmentManager directly, through the
     * state-loss path.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }


    private fun showAllowingStateLoss(
        fm: FragmentManager,
        tag: String?
    ) {
        try {
            // Sets by reflection the same private DialogFragment flags that the normal show sets,
            // since this path bypasses it. A missing or inaccessible field is only printed, and
            // showing goes on.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the added dialog
        // may be lost if the activity is later restored.
        val ft = fm.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
