package com.mellaza.gjyyw.base

/**
 * complete marks a finished outcome; shouldLoad is true for Uninitialized and Fail, where a new
 * load may start.
 */
sealed class AsyncResult<out T>(val complete: Boolean, val shouldLoad: Boolean) {
    // Returns the value when available, null otherwise
    open operator fun invoke(): T? = null

    companion object {
        /**
         * Add [metadata] to a [Success] instance. Obtain the metadata later in the resulting state flow with
         * [getMetadata].
         */
        fun <T> Success<*>.setMetadata(metadata: T) {
            // Stored in a body property of Success, so it takes no part in the data class equals
            // or hashCode.
            this.metadata = metadata
        }

        /**
         * Obtain [metadata] added to a [Success] instance with [setMetadata].
         */
        fun <T> Success<*>.getMetadata(): T? = this.metadata as T?
    }
}
