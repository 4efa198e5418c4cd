package com.telnonia.baselib.utils;

/**
 * The screen and unit helpers under their shorter name.
 */
public class ScreenUtils extends ScreenUtils2 {
}
