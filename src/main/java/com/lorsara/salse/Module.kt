/*
 * Koin modules that wire the app's dependency graph. httpModule builds a shared OkHttp client and
 * the Retrofit-backed ApiService. mainVmModule constructs each view model together with its
 * use-case and repository chain. dbModule exposes the shared-preferences helper built from a
 * Context. Every get() inside these blocks is resolved lazily from any of the three modules when
 * the definition is first created.
 */
package com.lorsara.salse

import android.content.Context
import com.lorsara.salse.network.ApiService
import com.lorsara.salse.network.createOkHttpClient
import com.lorsara.salse.utilities.SharedPreferencesHelperCase
import com.lorsara.salse.utilities.SharedPreferencesImp
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.utilities.db.HistorySharedPreferencesHelperCase
import com.lorsara.salse.views.category.CategoryViewModel
import com.lorsara.salse.views.eccoupon.repository.CouponReturnApplyRepository
import com.lorsara.salse.views.eccoupon.repository.TicketsOrderFeaturesRepository
import com.lorsara.salse.views.eccoupon.usercase.CouponReturnApplyRepositoryUserCase
import com.lorsara.salse.views.eccoupon.usercase.TicketsOrderFeaturesUserCase
import com.lorsara.salse.views.eccoupon.viewmodel.CouponReturnApplyViewModel
import com.lorsara.salse.views.eccoupon.viewmodel.ElectronicCouponDetailViewModel
import com.lorsara.salse.views.member.repository.MemberRepository
import com.lorsara.salse.views.member.repository.MemberRepositoryCase
import com.lorsara.salse.views.member.viewmodel.MemberViewModel
import com.lorsara.salse.views.order.viewmodel.OrderInformationViewModel
import com.lorsara.salse.views.order.viewmodel.OrderReturnApplyViewModel
import com.lorsara.salse.views.search.repository.HotSearchRepository
import com.lorsara.salse.views.search.repository.HotSearchRepositoryUserCase
import com.lorsara.salse.views.search.repository.HotSearchSharedPreferencesHelperCase
import com.lorsara.salse.views.search.viewmodel.HotSearchViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

val httpModule = module {

    // The argument is resolved by the parameter type of createOkHttpClient; single means every
    // consumer shares one client.
    single { createOkHttpClient(get()) }
    // Only the ApiService proxy from create() is registered, not the Retrofit instance, so
    // requests for ApiService resolve here.
    single { Retrofit.Builder()
        .baseUrl("https://api.store.example/")
        .addConverterFactory(MoshiConverterFactory.create(
            Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(get())
        .build()
        .create(ApiService::class.java)
    }
}

val mainVmModule = module {

    // Registered with single rather than viewModel, so one instance is shared app-wide and is not
    // scoped to a ViewModelStore.
    single { HomeViewModel() }
    viewModel { HotSearchViewModel(HotSearchRepositoryUserCase(HotSearchRepository(),
        HotSearchSharedPreferencesHelperCase(get()))) }
    // Each viewModel block builds a fresh repository and use-case chain per view model instance;
    // only the dependencies obtained through get() are shared.
    viewModel { MemberViewModel(MemberRepositoryCase(MemberRepository(get()),
        HistorySharedPreferencesHelperCase(get()))) }
    // Each use case here gets its own SharedPreferencesHelperCase and repository objects; the
    // trailing get() is resolved by that use case's constructor parameter type.
    viewModel { CouponReturnApplyViewModel(
        CouponReturnApplyRepositoryUserCase(CouponReturnApplyRepository(get(), SharedPreferencesHelperCase(get())), get()),
        TicketsOrderFeaturesUserCase(TicketsOrderFeaturesRepository(get(), SharedPreferencesHelperCase(get())))) }
    viewModel { ElectronicCouponDetailViewModel(
        TicketsOrderFeaturesUserCase(TicketsOrderFeaturesRepository(get(), SharedPreferencesHelperCase(get())))) }
    viewModel { OrderInformationViewModel(
        TicketsOrderFeaturesUserCase(TicketsOrderFeaturesRepository(get(), SharedPreferencesHelperCase(get())))) }
    viewModel { OrderReturnApplyViewModel(
        CouponReturnApplyRepositoryUserCase(CouponReturnApplyRepository(get(), SharedPreferencesHelperCase(get())), get()),
        TicketsOrderFeaturesUserCase(TicketsOrderFeaturesRepository(get(), SharedPreferencesHelperCase(get())))) }
    viewModel { CategoryViewModel() }
}

/**
 * The declared return type makes the dbModule single register under SharedPreferencesImp, so
 * lookups must request that type.
 */
private fun getSharedPreferencesHelper(context: Context) : SharedPreferencesImp{
    return SharedPreferencesUtil(context)
}

val dbModule = module {
    // Requires a Context to be available in the graph when this single is first created.
    single { getSharedPreferencesHelper(get()) }
}


val diModules = listOf(httpModule, mainVmModule, dbModule)
