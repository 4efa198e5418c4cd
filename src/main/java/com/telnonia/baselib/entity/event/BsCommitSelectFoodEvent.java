/*
 * Pairs a list of selected food items with the meal they belong to, as a mutable holder with no
 * logic.
 */
package com.telnonia.baselib.entity.event;

import com.telnonia.baselib.entity.HsFoodSelectEntityV1;

import java.util.List;

public class BsCommitSelectFoodEvent {

	/**
	 * The constructor and the setter store the caller's list reference as is, so later changes to
	 * that list show through here.
	 */
	private List<HsFoodSelectEntityV1.ItemBean> mNoticeEntity;
	private MealType mealType;


	public MealType getMealType() {
		return mealType;
	}

	public void setMealType(MealType mealType) {
		this.mealType = mealType;
	}

	public List<HsFoodSelectEntityV1.ItemBean> getmNoticeEntity() {
		return mNoticeEntity;
	}

	public void setmNoticeEntity(List<HsFoodSelectEntityV1.ItemBean> mNoticeEntity) {
		this.mNoticeEntity = mNoticeEntity;
	}

	public BsCommitSelectFoodEvent(List<HsFoodSelectEntityV1.ItemBean> mNoticeEntity, MealType mealType) {
		this.mNoticeEntity = mNoticeEntity;
		this.mealType = mealType;
	}

	/**
	 * Leaves both the list and the meal type null until the setters run.
	 */
	public BsCommitSelectFoodEvent() {
	}
}
