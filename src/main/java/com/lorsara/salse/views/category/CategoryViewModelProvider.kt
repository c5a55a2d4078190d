package com.lorsara.salse.views.category

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * A kind of lazy() factory that resolves a [CategoryViewModel] from the root scope.
 *
 * @param callbacks instance that provide a Koin container instance
 * @param qualifier (optional) bean qualifier
 * @param parameters injected parameters into the definition
 */
class CategoryViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<CategoryViewModel> {
    /**
     * Every call does a fresh lookup in the root scope. Nothing is cached here, so any caching is
     * up to the lazy holder that calls this.
     */
    override fun invoke(): CategoryViewModel =
        callbacks.getKoin().scopeRegistry.rootScope
            .get(CategoryViewModel::class, qualifier, parameters)
}
