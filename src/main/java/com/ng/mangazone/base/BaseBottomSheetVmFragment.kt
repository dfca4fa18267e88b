/*
 * Base for bottom-sheet dialog fragments that own a view binding and a BaseViewModel. The
 * lifecycle sets the order: onCreate applies the theme and reads arguments, onCreateView builds
 * the binding, and onViewCreated runs initView, createObserver, the view-model observers and then
 * initData. onStart then sizes and configures the sheet behavior from overridable getters. The
 * binding is cleared in onDestroyView, so getBinding works only between view creation and
 * destruction. Loading and message events from the view model are routed to showLoading,
 * dismissLoading and showMessage, which subclasses can override.
 */
package com.ng.mangazone.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ng.mangazone.R

import com.ng.mangazone.utils.ToastUtils

abstract class BaseBottomSheetVmFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var viewBinding: VB? = null

    private var behavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * The default theme, read through getThemeResId in onCreate, so setThemeResId must run before
     * onCreate to take effect.
     */
    private var themeResId: Int = R.style.bottomSheetDialogDimEnable

    abstract fun createViewBinding(): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initData()

    abstract fun initArgument(savedInstanceState: Bundle?)

    fun show(manager: FragmentManager) {
        super.show(manager, javaClass.simpleName)
    }

    open fun showLoading(message: String = "加载中，请稍候...") {
    }

    open fun dismissLoading() {
    }

    /**
     * 普通Toast
     */
    open fun showMessage(message: String) {
        ToastUtils.show(message)
    }

    /**
     * 普通Toast（id）
     */
    open fun showMessage(@StringRes messageRes: Int) {
        ToastUtils.show(messageRes)
    }


    private fun registerUiChange() {
        val mVm = getViewModel()
        mVm.loadingChange.loadingMessage.observe(this) {
            showLoading(it)
        }

        // Any loadingState value, true or false, dismisses the loading view; the value itself is
        // ignored.
        mVm.loadingChange.loadingState.observe(this) {
            dismissLoading()
        }

        mVm.messageData.observe(viewLifecycleOwner) {
            // messageData carries Any: a String goes to the text toast, an Int is treated as a
            // string resource id, and other types are dropped.
            when (it) {
                is String -> {
                    showMessage(it)
                }
                is Int -> {
                    showMessage(it)
                }
            }
        }
    }

    protected abstract fun getViewModel(): BaseViewModel

    open fun getBehaviorState() = BottomSheetBehavior.STATE_EXPANDED
    open fun getPeekHeight(): Int {
        return 0
    }
    open fun getIsSkipCollapsed() = false
    open fun getDraggable() = true

    open fun getBottomSheetCallback(): BottomSheetBehavior.BottomSheetCallback? {
        return null
    }

    /**
     * 通过反射来构建view绑定
     */
    @Suppress("UNCHECKED_CAST")
    protected inline fun <reified T : ViewBinding> bindingView(): T {
        // Looks up the generated static inflate(LayoutInflater) on the binding class and invokes
        // it with no receiver; reified T makes the class available at runtime. Throws
        // NoSuchMethodException if T lacks that overload.
        val method = T::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java
        )
        val result: Any? = method.invoke(null, layoutInflater)
        return result as T
    }

    open fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 设置高度，如果不设置，默认为自适应
     */
    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, getThemeResId())
        initArgument(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = createViewBinding()
        return viewBinding?.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment holds no views after they are destroyed; getBinding throws until
        // onCreateView runs again.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
        super.onCancel(dialog)
    }

    override fun onStart() {
        super.onStart()
        // 设置软键盘不自动弹出
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = getWidth()
            layoutParams.height = getHeight()
            // Stored so subclasses can reach it through getBehavior; it stays null until onStart
            // finds the sheet.
            behavior = BottomSheetBehavior.from(it)
            val peekHeight = getPeekHeight()
            // Only positive heights or -1 (BottomSheetBehavior.PEEK_HEIGHT_AUTO) are applied, so
            // the default of 0 keeps the behavior's own peek height.
            if (peekHeight > 0 || peekHeight == -1) {
                behavior?.peekHeight = peekHeight
            }
            behavior?.state = getBehaviorState()
            behavior?.setSkipCollapsed(getIsSkipCollapsed())
            behavior?.isDraggable = getDraggable()

            getBottomSheetCallback()?.let { callback -> behavior?.addBottomSheetCallback(callback) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        createObserver()
        registerUiChange()
        initData()
    }

    /**
     * The non-null assertion throws if this is called before onCreateView or after onDestroyView.
     */
    protected fun getBinding() = viewBinding!!
    protected fun getBehavior() = behavior
    protected open fun getThemeResId() = themeResId
    protected fun getViewBinding() = viewBinding
    protected fun setBehavior(behavior: BottomSheetBehavior<FrameLayout>?) {
        this.behavior = behavior
    }
    protected fun setViewBinding(viewBinding: VB?) {
        this.viewBinding = viewBinding
    }
    protected open fun setThemeResId(themeResId: Int) {
        this.themeResId = themeResId
    }
}
