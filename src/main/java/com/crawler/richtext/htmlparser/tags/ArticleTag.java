/*
 * Registers article as a composite tag, so the parser gathers everything up to its end tag as the
 * element's children.
 */
package com.crawler.richtext.htmlparser.tags;

import org.htmlparser.tags.CompositeTag;

public class ArticleTag extends CompositeTag{
	private static final String[] mIds = new String[] {"article"};
	private static final String[] mEndTagEnders = new String[] {"article"};
	
	@Override
	public String[] getIds() {
		return mIds;
	}

	@Override
	public String[] getEndTagEnders() {
		return mEndTagEnders;
	}
}
