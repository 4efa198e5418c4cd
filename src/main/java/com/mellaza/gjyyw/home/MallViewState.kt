/*
 * Holds the shop URL, which stays null until the view model sets it.
 */
package com.mellaza.gjyyw.home

data class MallViewState(val url: String? = null)
