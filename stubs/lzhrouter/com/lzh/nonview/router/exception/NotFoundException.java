// Stand-in for the lzh Router library (not served): no rule matches the URI.
package com.lzh.nonview.router.exception;

public class NotFoundException extends RuntimeException {
    public NotFoundException(String uri) {
        super("No route is registered for " + uri);
    }
}
