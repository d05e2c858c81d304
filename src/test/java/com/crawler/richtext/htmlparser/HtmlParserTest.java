/*
 * Checks that HtmlParser maps font, strong, u, article and section to its own tag classes, each
 * nested in the one before.
 */
package com.crawler.richtext.htmlparser;

import static org.junit.Assert.assertEquals;

import com.crawler.richtext.htmlparser.tags.ArticleTag;
import com.crawler.richtext.htmlparser.tags.FontTag;
import com.crawler.richtext.htmlparser.tags.SectionTag;
import com.crawler.richtext.htmlparser.tags.StrongTag;
import com.crawler.richtext.htmlparser.tags.UTag;

import org.htmlparser.Node;
import org.junit.Test;

public class HtmlParserTest {

	@Test
	public void containerTagsNestTheirChildren() throws Exception {
		Node node = new HtmlParser("<font><strong><u><article><section>x</section></article></u></strong></font>")
				.parse(null).elementAt(0);
		// Compares each level's class, then steps to its first child, so this array's order must
		// follow the markup's nesting.
		for (Class<?> type : new Class<?>[] {FontTag.class, StrongTag.class, UTag.class, ArticleTag.class, SectionTag.class}) {
			assertEquals(type, node.getClass());
			node = node.getChildren().elementAt(0);
		}
		assertEquals("x", node.getText());
	}
}
