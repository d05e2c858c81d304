/*
 * Gives strong composite-tag handling, so text and tags between its start and end tags are
 * collected as its children.
 */
package com.crawler.richtext.htmlparser.tags;

import org.htmlparser.tags.CompositeTag;

public class StrongTag extends CompositeTag{
	private static final String[] mIds = new String[] {"strong"};
	private static final String[] mEndTagEnders = new String[] {"strong"};
	
	@Override
	public String[] getIds() {
		return mIds;
	}

	@Override
	public String[] getEndTagEnders() {
		return mEndTagEnders;
	}
}
