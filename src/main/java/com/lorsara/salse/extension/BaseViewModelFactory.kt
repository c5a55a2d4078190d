/*
 * Adapts a creator lambda into a ViewModelProvider.Factory; create ignores the requested class and
 * unchecked-casts whatever the lambda returns.
 */
package com.lorsara.salse.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel 建構工廠
 * */
@Suppress("UNCHECKED_CAST")
class BaseViewModelFactory<T>(val creator: () -> T) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return creator() as T
    }
}
