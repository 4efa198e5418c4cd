/*
 * Does decimal arithmetic on doubles, strings and BigDecimals by passing values through BigDecimal
 * and rounding to a chosen scale, mostly HALF_UP, before converting back. calculateAndFormat
 * chains divide and power to compute BMI from height in centimetres and weight in kilograms.
 * getBodyType then turns a BMI string into a body-type label. divide and divideStrings return 0
 * for a zero divisor, whereas the BigDecimal overloads let BigDecimal throw.
 */
package com.telnonia.baselib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BigDecimalUtils {

	/** 两数相加 */
	public static double add(double value1,double value2){
		// BigDecimal.valueOf(double) uses the double's shortest decimal string, so 0.1 stays 0.1.
		// The sum is then rounded to 2 places.
		BigDecimal bigValue1 = BigDecimal.valueOf(value1);
		BigDecimal bigValue2 = BigDecimal.valueOf(value2);
		BigDecimal bigResult = bigValue1.add(bigValue2);
		bigResult = bigResult.setScale(2, BigDecimal.ROUND_HALF_UP);
		// For example, 0.1 plus 0.2 gives exactly 0.3 here.
		return bigResult.doubleValue();
	}
	/** 两数相乘 */
	public static double multiplyScaled(double value1,double value2,int scale){
		BigDecimal bigValue1 = BigDecimal.valueOf(value1);
		BigDecimal bigValue2 = BigDecimal.valueOf(value2);
		BigDecimal bigResult = bigValue1.multiply(bigValue2);
		// For example, 1.25 × 1.1 = 1.375, which rounds to 1.38 at scale 2.
		bigResult = bigResult.setScale(scale, BigDecimal.ROUND_HALF_UP);
		return bigResult.doubleValue();
	}
	/*
	* 两数相乘
	* */
	public static double multiply(double value1, double value2){
		BigDecimal bigValue1 = BigDecimal.valueOf(value1);
		BigDecimal bigValue2 = BigDecimal.valueOf(value2);
		BigDecimal bigResult = bigValue1.multiply(bigValue2);
		bigResult = bigResult.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bigResult.doubleValue();
	}

	public static BigDecimal multiplyStrings(String str1, String str2){
		BigDecimal bigValue1 = new BigDecimal(str1);
		BigDecimal bigValue2 = new BigDecimal(str2);
		return bigValue1.multiply(bigValue2);
	}

	/** bmi 体质计算 */
	public static String calculateAndFormat(double value1,double value2){  // 单位 cm kg
		// Trace for 175 cm and 70 kg: 1.75 m, squared 3.0625, then 70/3.0625 = 22.857143, rounded
		// up to 22.86 and formatted as "22.86". A height of 0 gives divisor 0, so divide returns 0
		// and the text is ".00".
		double meter = divide(value1,100.0,4);
		double div = power(meter,2,6);
		double mark = divide(value2,div,6);// 体质（mark）
		BigDecimal b = BigDecimal.valueOf(mark);
		mark = b.setScale(2, BigDecimal.ROUND_UP).doubleValue();
		DecimalFormat df = new DecimalFormat("#.00");
		return df.format(mark);
	}

	//幂运算
	public static double power(double value1, int value2, int scale) {
		BigDecimal bigValue1 = BigDecimal.valueOf(value1);
		// BigDecimal.pow throws ArithmeticException for a negative exponent.
		BigDecimal bigResult = bigValue1.pow(value2);
		bigResult = bigResult.setScale(scale, BigDecimal.ROUND_HALF_UP);
		return bigResult.doubleValue();
	}

	/** 两数相除 */
	public static double divide(double a, double b, int scale) {
		// A zero divisor or a zero dividend returns 0 instead of throwing; for example, divide(1,
		// 3, 4) = 0.3333.
		if (b == 0)
			return 0;
		if (scale < 0)
			scale = 2;
		if(a==0)
			return 0.0;
		return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b),scale,BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static double divideStrings(String strA, String strB, int scale) {
		// An unparseable divisor also parses to 0 here, so it returns 0. An unparseable dividend
		// still throws NumberFormatException.
		if (TextUtils.isEmpty(strA) || TextUtils.isEmpty(strB)
				|| AppUtils.parseDoubleSafe(strB) == 0)
			return 0;
		if (scale < 0)
			scale = 2;
		return new BigDecimal(strA).divide(new BigDecimal(strB),scale,BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/** 两数相除,保留小数点后两位，直接舍去 */
	public static BigDecimal divideRoundDown(BigDecimal a, BigDecimal b) {
		// Truncates toward zero: 2/3 gives 0.66. A zero divisor throws ArithmeticException.
		return a.divide(b, 2, BigDecimal.ROUND_DOWN);
	}


	public static BigDecimal divideScaled(BigDecimal a, BigDecimal b, int scale) {
		if (scale < 0)
			scale = 2;
		return a.divide(b, scale, BigDecimal.ROUND_HALF_UP);
	}

	/** 数据格式转为保留小数点后两位的字符串 */
	public static String formatTwoDecimals(double value) {
		AppUtils.ensureChineseLocale();
		DecimalFormat df = new DecimalFormat("#.##");
		return df.format(value);
	}

	/** 根据身体质量指数(BMI)（单位：kg/m2） 判断体型 */
	public static String getBodyType(String bmi){
		double value = AppUtils.parseDoubleSafe(bmi);
		String type;
		// Below 18.5 gives the thin label, below 23.9 the standard label, and anything else the
		// obese label. Unparseable input parses to 0 and is classed as thin.
		if(value<18.5){
			type="偏瘦身材";
		}else if(value<23.9){
			type="标准身材";
		}else {
			type="肥胖身材";
		}
		return type;
	}

}
