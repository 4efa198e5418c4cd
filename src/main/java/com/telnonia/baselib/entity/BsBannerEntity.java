package com.telnonia.baselib.entity;

/**
 * A home banner, as the home answer lists it.
 */
public class BsBannerEntity {
}
