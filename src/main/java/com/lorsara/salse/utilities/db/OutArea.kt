/*
 * Holds area lookup data: a city list plus two string-keyed maps of districts and district
 * strings.
 */
package com.lorsara.salse.utilities.db

import com.lorsara.salse.model.area.Districts

import java.util.ArrayList
import java.util.HashMap

data class OutArea(val city:ArrayList<String>, val cityDistrict:HashMap<String,ArrayList<Districts>>, val districtMap:HashMap<String,ArrayList<String>>)
