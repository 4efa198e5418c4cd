/*
 * Singleton LoadingState marking a load that is still running.
 */
package com.mellaza.gjyyw.video

object Loading : LoadingState()
