/*
 * Holds lazily created UnPeekLiveData channels that BaseBottomSheetVmFragment observes: a loading
 * message, a loading state, and messageData. messageData is typed Any, and the fragment handles
 * String and Int values from it.
 */
package com.ng.mangazone.base

import androidx.lifecycle.ViewModel

import com.kunminx.architecture.ui.callback.UnPeekLiveData

open class BaseViewModel : ViewModel() {
    val loadingChange : LoadingChange by lazy { LoadingChange() }
    val messageData by lazy { UnPeekLiveData<Any>() }

    inner class LoadingChange {
        val loadingState by lazy { createLoadingStateLiveData() }
        val loadingMessage by lazy { createLoadingMessageLiveData() }

        private fun createLoadingStateLiveData(): UnPeekLiveData<Boolean> {
            return UnPeekLiveData()
        }

        private fun createLoadingMessageLiveData(): UnPeekLiveData<String> {
            return UnPeekLiveData()
        }
    }
}
