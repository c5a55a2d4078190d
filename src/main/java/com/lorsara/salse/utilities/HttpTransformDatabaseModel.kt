/*
 * Flattens a bank-info response into a list with one BankDao per branch, copying the bank's name
 * and code onto each branch row. A null bank list or a null branch list throws MainException.
 */
package com.lorsara.salse.utilities

import com.lorsara.salse.model.bank.BankDao

class HttpTransformDatabaseModel {

    fun bankInfoTransformBankDao(bankInfo: com.lorsara.salse.network.response.BankInfo): ArrayList<BankDao> {

        val banks = bankInfo.banks ?: throw MainException("Response banks data is null")

        val bankArray = ArrayList<BankDao>()

        banks.forEach { bank->
            val branches = bank.branch ?: throw MainException("Response branch data is null")
            // For example, two banks with 3 and 1 branches give 4 rows. A bank with an empty
            // branch list adds no rows.
            branches.forEach { branch->
                bankArray.add(
                    BankDao(
                        bank_name = bank.name.toString(),
                        bank_code = bank.code.toString(),
                        branch_name = branch.name.toString(),
                        branch_code =  branch.code.toString()
                    ))
            }
        }

        return bankArray
    }
}
