/*
 * Makes u a composite tag whose enclosed nodes become children, matched by the single id u and
 * closed by a u end tag.
 */
package com.crawler.richtext.htmlparser.tags;

import org.htmlparser.tags.CompositeTag;

public class UTag extends CompositeTag{
	private static final String[] mIds = new String[] {"u"};
	private static final String[] mEndTagEnders = new String[] {"u"};
	
	@Override
	public String[] getIds() {
		return mIds;
	}

	@Override
	public String[] getEndTagEnders() {
		return mEndTagEnders;
	}
}
