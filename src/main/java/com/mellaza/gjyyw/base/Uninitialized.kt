package com.mellaza.gjyyw.base

// The operation has not started
object Uninitialized : AsyncResult<Nothing>(false, true), Incomplete
