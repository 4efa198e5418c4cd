package com.mellaza.gjyyw.base;

import java.io.Serializable;

/**
 * Entity bean must implements this {@link Serializable}
 */
public interface Bean extends Serializable {
}
