/*
 * Sealed base for load status; Loading and Success are its shown cases.
 */
package com.mellaza.gjyyw.video

sealed class LoadingState
