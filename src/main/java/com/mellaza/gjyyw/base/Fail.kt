/*
 * A failed result that carries its error, with complete and shouldLoad both true. Two failures are
 * equal when the error class, message and first stack frame all match, and hashCode hashes those
 * same three.
 */
package com.mellaza.gjyyw.base

data class Fail<T>(
        val error: Throwable
) : AsyncResult<T>(true, true) {
    override fun equals(other: Any?): Boolean {
        if (other !is Fail<*>) return false

        return error::class == other.error::class
                && error.message == other.error.message
                && error.stackTrace.firstOrNull() == other.error.stackTrace.firstOrNull()
    }

    override fun hashCode(): Int {
        return arrayOf(
                error::class,
                error.message,
                error.stackTrace.firstOrNull()
        ).contentHashCode()
    }

}
