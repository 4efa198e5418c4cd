/*
 * Singleton LoadingState marking a finished load, also the idle default.
 */
package com.mellaza.gjyyw.video

object Success : LoadingState()
