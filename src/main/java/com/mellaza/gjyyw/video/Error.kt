/*
 * Singleton LoadingState marking a failed request; the list view model sets it.
 */
package com.mellaza.gjyyw.video

object Error : LoadingState()
