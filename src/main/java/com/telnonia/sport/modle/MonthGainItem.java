/*
 * Empty class with no fields or methods.
 */
package com.telnonia.sport.modle;

public class MonthGainItem {
}
