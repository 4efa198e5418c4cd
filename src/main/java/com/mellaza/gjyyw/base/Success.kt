package com.mellaza.gjyyw.base

// Wraps a succeeded value
data class Success<T>(
        private val value: T
) : AsyncResult<T>(true, false) {
    // Extra data attached via AsyncResult.setMetadata
    internal var metadata: Any? = null
    /**
     * Only Success yields a value; every other state returns null from invoke.
     */
    override operator fun invoke(): T = value
}
