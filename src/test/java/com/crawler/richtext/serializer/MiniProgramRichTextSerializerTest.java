/*
 * Runs MiniProgramRichTextSerializer through Jackson and checks that the field stays a plain HTML
 * string unless the bound Spring request carries Platform: mini_program, when it becomes a JSON
 * array of nodes.
 */
package com.crawler.richtext.serializer;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class MiniProgramRichTextSerializerTest {

	public static class Article {
		@JsonSerialize(using = MiniProgramRichTextSerializer.class)
		public String content;

		Article(String content) {
			this.content = content;
		}
	}

	@After
	public void unbindRequest() {
		// Request attributes are bound to the thread, so this keeps the mock request from reaching
		// other tests.
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	public void writesNodesOnlyForMiniProgram() throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		// No request is bound yet, so the field is written unchanged.
		assertEquals("{\"content\":\"<p>Hi</p>\"}", mapper.writeValueAsString(new Article("<p>Hi</p>")));
		MockHttpServletRequest request = new MockHttpServletRequest();
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));

		assertEquals("{\"content\":\"<p>Hi</p>\"}", mapper.writeValueAsString(new Article("<p>Hi</p>")));
		request.addHeader("Platform", "mini_program");
		assertEquals("{\"content\":[{\"name\":\"p\",\"children\":[{\"type\":\"text\",\"text\":\"Hi\"}]}]}",
				mapper.writeValueAsString(new Article("<p>Hi</p>")));
		// Empty HTML yields an empty node array, not an empty string.
		assertEquals("{\"content\":[]}", mapper.writeValueAsString(new Article("")));
	}
}
