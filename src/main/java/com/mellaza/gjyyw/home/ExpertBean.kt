package com.mellaza.gjyyw.home

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//专家介绍
data class ExpertBean(
    val name: String? = null,
    val title: String? = null,
    val desc: String? = null,
    @SerializedName("avatar_image") val image: String? = null
) : Serializable
