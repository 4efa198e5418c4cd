package com.telnonia.yywlib.growthrecord;

/**
 * The /yyw/memberGrowingCare route: the growth curves and records of the logged-in member's baby.
 */
public class MemberGrowingCareActivity extends GrowingCareActivity {
}
