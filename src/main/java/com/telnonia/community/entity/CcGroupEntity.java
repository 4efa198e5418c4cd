/*
 * Adds no fields or methods of its own beyond BaseEntity.
 */
package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class CcGroupEntity extends BaseEntity {
}
