/*
 * Defines section as a composite tag for the shared parser factory, nesting its enclosed content
 * as the element's children.
 */
package com.crawler.richtext.htmlparser.tags;

import org.htmlparser.tags.CompositeTag;

public class SectionTag extends CompositeTag{
	private static final String[] mIds = new String[] {"section"};
	private static final String[] mEndTagEnders = new String[] {"section"};
	
	@Override
	public String[] getIds() {
		return mIds;
	}

	@Override
	public String[] getEndTagEnders() {
		return mEndTagEnders;
	}
}
