/*
 * Holds a screen's state in LiveData, which callers change with setState and watch with
 * observeState. Messages and view results travel on two separate channels, and each value on them
 * is wrapped in an Event. Observers get the content only when getContentIfNotHandled returns
 * non-null. The initial state is stored in init, which is what lets getState assert non-null.
 * After onInit returns once, later setup calls do nothing, so a screen recreated against the same
 * ViewModel does not initialise again.
 */
package com.mellaza.gjyyw.base

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

open class BaseViewModel<S>(
        initState: S
) : ViewModel() {

    private var isInited = false

    //state状态，通过setState set， 通过observeState监听
    private val viewStateLiveData = MutableLiveData<S>()

    //消息，通过showMsg set， 通过observeMessage监听
    private val msgLiveData = MutableLiveData<Event<String>>()

    //视图层返回结果，通过setViewResult set， 通过observeViewResult监听
    private val viewResult = MutableLiveData<Event<Any>>()


    fun setup(bundle: Bundle?) {
        if (isInited.not()) {
            onInit(bundle)
            isInited = true
        }
    }

    protected open fun onInit(bundle: Bundle?) {}

    init {
        //viewStateLiveData.value 非null约束，赋值 初始值
        viewStateLiveData.value = initState
    }

    //设置新的状态
    fun setState(state: S) {
        // Assigning value directly must happen on the main thread, because LiveData throws
        // otherwise.
        viewStateLiveData.value = state
    }

    //以当前状态为接收者计算新状态
    fun setState(reducer: S.() -> S) {
        // The reducer receives the current state as its receiver, and its return value replaces
        // that state through the plain setState.
        setState(getState().reducer())
    }

    fun getState(): S = viewStateLiveData.value!!

    val state: S
        @JvmName("currentState") get() = getState()

    fun observeState(lifecycleOwner: LifecycleOwner, block: (state: S) -> Unit) {
        viewStateLiveData.observe(lifecycleOwner, Observer { state ->
            block(state)
        })
    }

    fun observeMessage(lifecycleOwner: LifecycleOwner, block: (msg: String) -> Unit) {
        msgLiveData.observe(lifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let(block)
        })
    }

    fun observeViewResult(lifecycleOwner: LifecycleOwner, block: (result: Any) -> Unit) {
        viewResult.observe(lifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let(block)
        })
    }

    fun setViewResult(result: Any) {
        viewResult.value = Event(result)
    }

    fun showMsg(msg: String) {
        msgLiveData.value = Event(msg)
    }
}
