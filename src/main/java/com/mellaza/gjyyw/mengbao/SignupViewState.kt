/*
 * Immutable view state holding a file path, an address line, a countdown flag and its text, a
 * loading flag and message, and a province list with three selected region ids.
 */
package com.mellaza.gjyyw.mengbao

import com.velbelix.gjyunyingw.model.ProvinceBean

data class SignupViewState(
    val filePath: String? = null,
    val addressLine1: String? = null,


    val isCountDown: Boolean = false,
    val countDownTime: String? = null,

    val showLoading: Boolean = false,
    val loadingText: String = "",

    val areaInfo: List<ProvinceBean>? = null,
    val provinceId : String = "",
    val cityId : String = "",
    val areaId : String = "",


    )
