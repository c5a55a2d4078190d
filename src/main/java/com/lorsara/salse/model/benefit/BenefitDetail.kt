/*
 * Serializable model that Gson fills from the JSON keys "RO" and "vcashLogs": a response object
 * plus a list of VCashLog entries.
 */
package com.lorsara.salse.model.benefit

import com.google.gson.annotations.SerializedName
import com.lorsara.salse.model.ResponseObject
import java.io.Serializable

data class BenefitDetail(

	@field:SerializedName("RO")
	var responseObject: ResponseObject?,

	@field:SerializedName("vcashLogs")
	var vcashLogs: ArrayList<VCashLog>?
) : Serializable
