/*
 * An in-progress result; every Loading equals every other Loading and has the same hash.
 */
package com.mellaza.gjyyw.base

// We're loading an async return
class Loading<T> : AsyncResult<T>(false, false), Incomplete {
    override fun equals(other: Any?): Boolean {
        return other is Loading<*>
    }

    override fun hashCode(): Int {
        return "Loading".hashCode()
    }
}
