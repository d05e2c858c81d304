/*
 * Pins down the JSON text toMiniProgramNodes yields: only body content survives, section and
 * article become div, and whitespace between tags stays as text nodes.
 */
package com.crawler.richtext.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RichTextUtilsTest {

	@Test
	public void toMiniProgramNodes() {
		String page = "<html><head><title>t</title></head><body class=\"main\">\n"
				+ "<section ID=\"a\" title=\"\"><p style=\"width: 400px; font-size:16px\">Hi</p><article style=\"width:300px\">x</article></section>\n"
				+ "<img src=\"http://x/a.png?w=1\">"
				+ "</body></html>";
		// Expects ID lowercased, the empty title dropped, 16px and 300px doubled to rpx, the p's
		// width removed, and the image's query replaced.
		assertEquals("[{\"type\":\"text\",\"text\":\"\\n\"},"
				+ "{\"name\":\"div\",\"attrs\":{\"id\":\"a\"},\"children\":["
				+ "{\"name\":\"p\",\"attrs\":{\"style\":\"; font-size:32rpx\"},\"children\":[{\"type\":\"text\",\"text\":\"Hi\"}]},"
				+ "{\"name\":\"div\",\"attrs\":{\"style\":\"width:600rpx\"},\"children\":[{\"type\":\"text\",\"text\":\"x\"}]}]},"
				+ "{\"type\":\"text\",\"text\":\"\\n\"},"
				+ "{\"name\":\"img\",\"attrs\":{\"style\":\"max-width:100%;\",\"src\":\"http://x/a.png?imageView2/2/w/0/h/0/q/80\"}}]",
				RichTextUtils.toMiniProgramNodes(page).toString());
		// Leading text gets its own node; 1.5px doubling to 3.0rpx shows decimal output.
		assertEquals("[{\"type\":\"text\",\"text\":\"Hi \"},{\"name\":\"p\",\"attrs\":{\"style\":\"font-size:3.0rpx\"},\"children\":[{\"type\":\"text\",\"text\":\"x\"}]}]",
				RichTextUtils.toMiniProgramNodes("Hi <p style=\"font-size:1.5px\">x</p>").toString());
		// Empty input gives no nodes.
		assertEquals(0, RichTextUtils.toMiniProgramNodes("").size());
	}
}
