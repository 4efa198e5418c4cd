/*
 * Lists five kinds of setting input, from number and time pickers to choice lists and free text.
 */
package com.telnonia.lsweight.lsdevices.data;

public enum SettingOptions {
    NumberPicker, TimePicker, SingleChoice, MultipleChoice, Text;
}
