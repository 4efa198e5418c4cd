package com.telnonia.yywlib.main.adapter;

import com.telnonia.yywlib.forum.adapter.YyForumAdapter;

/**
 * The training row of the yyw home: the forum's own rows (photo and title).
 */
public class YyPeixunAdapter extends YyForumAdapter {
}
