/*
 * Supplies the return reasons, bank list and area list for the coupon return form as RxJava
 * Singles, each backed by a local table. For each list, an empty flag in shared preferences sends
 * the repository's network call to the io scheduler. The body is unwrapped through
 * MainBodyException, and the table is cleared, refilled and flagged before being read back. A set
 * flag reads the table directly instead. Results arrive on the Android main thread, and the public
 * methods zip two or three lists so a caller receives them together.
 */
package com.lorsara.salse.views.eccoupon.usercase

import com.lorsara.salse.network.response.BankInfo
import com.lorsara.salse.network.response.MainReturnReason
import com.lorsara.salse.network.response.ResponseTaiwanArea
import com.lorsara.salse.utilities.DataResource
import com.lorsara.salse.utilities.HttpTransformDatabaseModel
import com.lorsara.salse.utilities.MainBodyException
import com.lorsara.salse.utilities.SharedPreferencesImp
import com.lorsara.salse.utilities.db.OutArea
import com.lorsara.salse.utilities.db.OutBank
import com.lorsara.salse.utilities.db.OutDataSource
import com.lorsara.salse.utilities.db.OutReason
import com.lorsara.salse.utilities.db.TableAreaController
import com.lorsara.salse.utilities.db.TableBankController
import com.lorsara.salse.utilities.db.TableReturnReasonController
import com.lorsara.salse.views.eccoupon.repository.CouponReturnApplyRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

class CouponReturnApplyRepositoryUserCase(
    private val couponReturnApplyRepository: CouponReturnApplyRepository,
    private val sharedPreferencesImp: SharedPreferencesImp
) {

    /**
     * zipWith subscribes to both Singles and emits one Pair only after both succeed. An error from
     * either side ends the result with that error and no pair.
     */
    fun getCouponReturnApplyZipBankInformation(): Single<Pair<DataResource<OutReason>, DataResource<OutBank>>> =
        this.getCouponReturnApply().zipWith(this.getBankInformation(),
            BiFunction<DataResource<OutReason>, DataResource<OutBank>, Pair<DataResource<OutReason>, DataResource<OutBank>>> { first, second ->
                Pair(first, second)
            })

    /**
     * The three private getters run their flag checks here, when the Singles are built, not at
     * subscription. A Single built before a flag was set will still fetch from the network when
     * subscribed.
     */
    fun getReasonBankArea(): Single<OutDataSource<OutReason, OutBank, OutArea>> {
        val couponReturnApply = this.getCouponReturnApply()
        val bankInformation = this.getBankInformation()
        val taiwanArea = this.getTaiwanArea()
        return Single.zip(couponReturnApply, bankInformation, taiwanArea,
            Function3<DataResource<OutReason>, DataResource<OutBank>, DataResource<OutArea>, OutDataSource<OutReason, OutBank, OutArea>> { first, second, third ->
                OutDataSource(first, second, third)
            })
    }

    // Without today's daily flag the data is fetched and stored in the local table, otherwise it is read from the table.
    private fun getCouponReturnApply(): Single<DataResource<OutReason>> =
        if (sharedPreferencesImp.getDaily(KEY_DAILY_FLAG_RETURN_REASON).isEmpty())
            this.couponReturnApplyRepository.getCouponReturnApply()
                .subscribeOn(Schedulers.io())
                .map {
                    // If body() returns a different type, the cast throws inside map, and RxJava
                    // delivers it to the subscriber as an error.
                    val body: MainReturnReason = MainBodyException(it).body() as MainReturnReason
                    // Clearing first keeps a new fetch from stacking on old rows. When
                    // returnReasons is null, the table stays empty and the flag is not set, so the
                    // next call fetches again.
                    TableReturnReasonController.clearTable()
                    body.returnReasons?.let { reasons ->
                        reasons.forEach { reason -> reason.details?.forEach { detail -> TableReturnReasonController.insertData(reason, detail) } }
                        sharedPreferencesImp.setDaily(KEY_DAILY_FLAG_RETURN_REASON)
                    }
                    // Both branches read from the table, so callers get the same shape whether the
                    // data came from the network or the cache.
                    DataResource.Success(TableReturnReasonController.getReasonAll()) as DataResource<OutReason>
                }
                .observeOn(AndroidSchedulers.mainThread())
        else
            Single.fromCallable { DataResource.Success(TableReturnReasonController.getReasonAll()) as DataResource<OutReason> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    private fun getBankInformation(): Single<DataResource<OutBank>> =
        if (sharedPreferencesImp.getDaily(KEY_DAILY_FLAG_BANK).isEmpty())
            this.couponReturnApplyRepository.getBankInformation()
                .subscribeOn(Schedulers.io())
                .map {
                    val body: BankInfo = MainBodyException(it).body() as BankInfo
                    // The conversion happens before clearTable, so a failing conversion leaves the
                    // previous bank rows in place.
                    val data = HttpTransformDatabaseModel().bankInfoTransformBankDao(body)
                    TableBankController.clearTable()
                    TableBankController.insertData(data)
                    // Unlike the reasons branch, this flag is set after every successful insert
                    // with no null check on the body content.
                    sharedPreferencesImp.setDaily(KEY_DAILY_FLAG_BANK)
                    DataResource.Success(TableBankController.getOutBankAll()) as DataResource<OutBank>
                }
                .observeOn(AndroidSchedulers.mainThread())
        else
            Single.fromCallable { DataResource.Success(TableBankController.getOutBankAll()) as DataResource<OutBank> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    fun getTaiwanArea(): Single<DataResource<OutArea>> =
        if (sharedPreferencesImp.getDaily(KEY_DAILY_FLAG_AREA).isEmpty())
            this.couponReturnApplyRepository.getTaiwanArea()
                .subscribeOn(Schedulers.io())
                .map {
                    val body: ResponseTaiwanArea = MainBodyException(it).body() as ResponseTaiwanArea
                    TableAreaController.clearTable()
                    // Rows are inserted per area and district pair. The flag below is set even
                    // when data is null, leaving an empty table that later calls read until the
                    // flag is cleared.
                    body.data?.forEach { taiwan -> taiwan.districs?.forEach { dis -> TableAreaController.insertData(taiwan, dis) } }
                    sharedPreferencesImp.setDaily(KEY_DAILY_FLAG_AREA)
                    DataResource.Success(TableAreaController.getAllArea()) as DataResource<OutArea>
                }
                .observeOn(AndroidSchedulers.mainThread())
        else
            Single.fromCallable { DataResource.Success(TableAreaController.getAllArea()) as DataResource<OutArea> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each list has its own key, so the three caches refresh independently of one another.
     */
    companion object {
        private const val KEY_DAILY_FLAG_RETURN_REASON = "daily_flag_return_reason"
        private const val KEY_DAILY_FLAG_BANK = "daily_flag_bank"
        private const val KEY_DAILY_FLAG_AREA = "daily_flag_area"
    }
}
