/*
 * Bundles reason strings with string-keyed maps of detail lists and nested detail codes.
 */
package com.lorsara.salse.utilities.db

import java.util.ArrayList
import java.util.HashMap

data class OutReason(val reason:ArrayList<String>, val reasonDetail:HashMap<String,ArrayList<String>>, val reasonDetailCode: HashMap<String, HashMap<String, String>>) {
}
