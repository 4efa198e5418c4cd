/*
 * Holds a list of selected food items, like BsCommitSelectFoodEvent but without a meal type.
 */
package com.telnonia.baselib.entity.event;

import com.telnonia.baselib.entity.HsFoodSelectEntityV1;

import java.util.List;

public class BsSelectFoodEvent {

	private List<HsFoodSelectEntityV1.ItemBean> mNoticeEntity;


	public List<HsFoodSelectEntityV1.ItemBean> getmNoticeEntity() {
		return mNoticeEntity;
	}

	public void setmNoticeEntity(List<HsFoodSelectEntityV1.ItemBean> mNoticeEntity) {
		this.mNoticeEntity = mNoticeEntity;
	}

	/**
	 * Stores the caller's list reference as is; null is allowed and is not checked.
	 */
	public BsSelectFoodEvent(List<HsFoodSelectEntityV1.ItemBean> mNoticeEntity) {
		this.mNoticeEntity = mNoticeEntity;
	}

	public BsSelectFoodEvent() {
	}
}
