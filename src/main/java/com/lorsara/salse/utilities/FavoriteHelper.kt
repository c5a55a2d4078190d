/*
 * Keeps the app-wide SenaoApplication.favoriteMap in step with the server and toggles one
 * product's favorite state. The map is keyed by mart id, and each value is the server's favorite
 * id. getMartFavoriteList rebuilds the map from the server's list. editFavorite uses isFavorite to
 * choose between delete and add, and its delete request sends the favorite id stored in the map,
 * so the list is normally loaded before any edit. Each request runs on the io scheduler and
 * delivers on the main thread, and each method returns its Disposable to the caller.
 */
package com.lorsara.salse.utilities

import android.content.Context
import android.widget.Toast

import com.google.gson.Gson
import com.lorsara.salse.R
import com.lorsara.salse.SenaoApplication
import com.lorsara.salse.api.ApiCode
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.extension.isFavorite
import com.lorsara.salse.model.mart.MartDetail
import com.lorsara.salse.model.mart.ProductFavoriteItems
import com.lorsara.salse.network.ApiClient
import com.lorsara.salse.views.member.activity.MemberLoginActivity

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class FavoriteHelper {

    companion object {
        const val TAG = "FavoriteHelper"
    }

    /**
     * The shared map changes only in the callbacks below, so it keeps its old contents until this
     * request finishes.
     */
    @CheckReturnValue
    fun getMartFavoriteList(context: Context): Disposable {
        // A network error empties the map, while a reply whose code is not SUCCESS leaves it
        // unchanged.
        return ApiClient.instance.service
            .getMartFavoriteList(
                InitialKey.EC_MartFavoriteList.getUrl(context),
                Config.getUserProfile(context)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    SenaoApplication.favoriteMap.clear()
                },
                onSuccess = {
                    it.body()?.also { body ->
                        if (ApiCode.SUCCESS == body.ro?.code) {
                            // Clearing first drops marts no longer on the server list before the
                            // returned entries are written.
                            SenaoApplication.favoriteMap.clear()

                            // Keys are martId converted to a string, so they must match the string
                            // ids passed to editFavorite; a mart listed twice keeps its last
                            // favoriteId.
                            body.simpleProductList?.forEach { productItem ->
                                SenaoApplication.favoriteMap[productItem.martId.toString()] =
                                    productItem.favoriteId
                            }
                        }
                    }
                }
            )
    }

    /**
     * onEditResponse gets true only when the server confirmed the change and the map was updated;
     * a reply with no body invokes no callback.
     */
    @CheckReturnValue
    fun editFavorite(
        mContext: Context,
        martId: String,
        productNo: String,
        gaData: GaData,
        onEditResponse: (isFavorite: Boolean) -> Unit = {},
        martDetail: MartDetail
    ): Disposable {


        // Without a login the user is sent to the login screen, the callback gets false and no
        // request is made; the Single.just subscription only supplies a Disposable to return.
        return if (!SharedPreferencesUtil(mContext).isLogin()) {
            MemberLoginActivity.start(mContext)
            onEditResponse.invoke(false)
            Single.just(Unit).subscribeBy(
                onSuccess = {}
            )
        } else {
            if (isFavorite(martId)) {
                ApiClient.instance.service
                    .removeMartFavorite(
                        InitialKey.EC_MartFavoriteDelete.getUrl(mContext),
                        Config.getUserProfile(mContext),
                        SenaoApplication.favoriteMap[martId] ?: ""
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            onEditResponse.invoke(false)
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.abnormal_connect),
                                Toast.LENGTH_LONG
                            ).show()
                        },
                        onSuccess = {
                            it.body()?.also { body ->
                                if (ApiCode.SUCCESS == body.ro?.code) {
                                    // The map changes only after a SUCCESS code, so a rejected
                                    // removal leaves the mart marked as favorite.
                                    SenaoApplication.favoriteMap.remove(martId)
                                    InsiderHelper.instances.removedFromWishlist(martId)
                                    onEditResponse.invoke(true)
                                } else {
                                    // A rejection shows the server's own description, while a
                                    // network error shows the generic abnormal_connect text.
                                    Toast.makeText(
                                        mContext,
                                        body.ro?.desc,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    onEditResponse.invoke(false)
                                }
                            }
                        }
                    )
            } else {
                // The add endpoint takes a JSON array, so the single product goes into a
                // one-element list that Gson serializes, with its third field left empty.
                val productList = ArrayList<ProductFavoriteItems>().apply {
                    add(
                        ProductFavoriteItems(
                            productNo,
                            martId,
                            ""
                        )
                    )
                }

                ApiClient.instance.service
                    .addMartFavorite(
                        InitialKey.EC_MartFavoriteNew.getUrl(mContext),
                        Config.getUserProfile(mContext),
                        Gson().toJson(productList)
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            onEditResponse.invoke(false)
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.abnormal_connect),
                                Toast.LENGTH_LONG
                            ).show()
                        },
                        onSuccess = {
                            it.body()?.also { body ->
                                if (ApiCode.SUCCESS == body.ro?.code) {
                                    // This event is logged on any SUCCESS code, even when the data
                                    // list below is empty.
                                    logEventAddToWishlist(gaData)
                                    // Only the first returned entry is stored, keyed by the martId
                                    // the server returned; an empty list makes the callback get
                                    // false.
                                    if (body.data.isNotEmpty()) {
                                        SenaoApplication.favoriteMap[body.data[0].martId] =
                                            body.data[0].favoriteId
                                        InsiderHelper.instances.addedToWishlist(martDetail)
                                        onEditResponse.invoke(true)
                                    } else {
                                        onEditResponse.invoke(false)
                                    }

                                } else {
                                    Toast.makeText(
                                        mContext,
                                        body.ro?.desc,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    onEditResponse.invoke(false)
                                }
                            }
                        }
                    )
            }
        }
    }
}
