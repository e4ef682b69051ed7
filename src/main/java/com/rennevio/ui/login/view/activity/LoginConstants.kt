/*
 * Holds a request-code constant and an adapter that turns a plain function into an androidx
 * Observer, so each value delivered to the observer is passed straight to that function.
 */
package com.rennevio.ui.login.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * @description 登录相关常量
 */

const val REQUEST_CODE = 0x22

/**
 * 适配器类，将函数适配为 [Observer]，相等性和哈希值按被包装的函数判断
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two wrappers are equal when they wrap the same function, and the hash comes from that
     * function too; anything that is not both an Observer and a FunctionAdapter is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
