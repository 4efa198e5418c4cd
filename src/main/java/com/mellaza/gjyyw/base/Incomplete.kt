package com.mellaza.gjyyw.base

/**
 * The operation is known to be incomplete
 */
sealed interface Incomplete
