/*
 * Exposes a single lazily built ApiClient whose service is resolved from Koin's root scope when
 * the instance is first created.
 */
package com.lorsara.salse.network

import org.koin.core.component.KoinComponent

class ApiClient private constructor() : KoinComponent {
    var service: ApiService = getKoin().scopeRegistry.rootScope.get(ApiService::class)

    /**
     * Touching instance to call this forces construction, so Koin must already be started by then.
     */
    fun init() {
        // 當這個方法被呼叫時，最上面的 service 屬性就會立刻完成初始化
    }

    companion object {
        val instance: ApiClient by lazy { Holder.INSTANCE }
    }

    private object Holder {
        val INSTANCE = ApiClient()
    }
}
