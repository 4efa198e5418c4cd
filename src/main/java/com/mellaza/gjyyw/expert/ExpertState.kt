/*
 * Holds the expert list as an async result, which starts out Uninitialized.
 */
package com.mellaza.gjyyw.expert

import com.velbelix.gjyunyingw.model.BaseEntity
import com.mellaza.gjyyw.base.AsyncResult
import com.mellaza.gjyyw.base.Uninitialized
import com.mellaza.gjyyw.home.ExpertBean

data class ExpertState(
    val expertList: AsyncResult<BaseEntity<List<ExpertBean>>> = Uninitialized
)
