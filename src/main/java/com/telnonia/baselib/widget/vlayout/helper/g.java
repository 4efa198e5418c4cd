package com.telnonia.baselib.widget.vlayout.helper;

/**
 * The list helper under its compiled name: one item per row.
 */
public class g extends OffsetLayoutHelper {
}
