package com.telnonia.baselib.view;

/**
 *
 * 具有搜索功能的头部
 *
 */

public interface SearchableTitleBar extends TitleBar {


}
