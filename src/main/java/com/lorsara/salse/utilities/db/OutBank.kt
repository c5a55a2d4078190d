/*
 * Bundles bank names with string-keyed maps of bank codes, branch lists and nested branch codes.
 */
package com.lorsara.salse.utilities.db

import java.util.ArrayList
import java.util.HashMap

data class OutBank(val bank:ArrayList<String>, val bankCodeMap:HashMap<String,String>, val branchMap: HashMap<String, ArrayList<String>>, val branchCodeMap: HashMap<String,HashMap<String,String>>)
