package com.lorsara.salse.model.bank

/**
 * One row of the bankInfo table: a branch together with its bank.
 */
data class BankDao(
    val bank_name: String,
    val bank_code: String,
    val branch_name: String,
    val branch_code: String
)
