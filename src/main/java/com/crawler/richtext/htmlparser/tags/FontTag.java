/*
 * Lets the parser treat font as a composite tag whose enclosed nodes become children, closed by a
 * font end tag.
 */
package com.crawler.richtext.htmlparser.tags;

import org.htmlparser.tags.CompositeTag;

public class FontTag extends CompositeTag {
	private static final String[] mIds = new String[] {"font"};
	private static final String[] mEndTagEnders = new String[] {"font"};
	
	@Override
	public String[] getIds() {
		return mIds;
	}

	@Override
	public String[] getEndTagEnders() {
		return mEndTagEnders;
	}
}
