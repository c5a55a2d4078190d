/*
 * Serializable model that Gson fills with an active and an inactive balance, detail paging totals,
 * and a list of VCashDetail entries beside a response object.
 */
package com.lorsara.salse.model.benefit

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable

data class BenefitList(

	@field:SerializedName("RO")
	var responseObject: ResponseObject?,

	@field:SerializedName("balance")
	var balance: Int?,

	@field:SerializedName("inactiveBalance")
	var inactiveBalance: Int?,

	@field:SerializedName("detailTotalCount")
	var detailTotalCount: Int?,

	@field:SerializedName("detailTotalPage")
	var detailTotalPage : Int?,

	@field:SerializedName("vcashDetails")
	var vcashDetails: ArrayList<VCashDetail>?
) : Serializable
