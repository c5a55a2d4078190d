/*
 * Carries three DataResource values of independent types together as one result.
 */
package com.lorsara.salse.utilities.db

import com.lorsara.salse.utilities.DataResource

data class OutDataSource<T,R,U>(val t:DataResource<T>, val r: DataResource<R>, val u:DataResource<U>)
