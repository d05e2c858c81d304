/*
 * Jackson serializer for String values. When the current HTTP request carries the header Platform:
 * mini_program, it writes the HTML as a JSON array of nodes built by RichTextUtils; otherwise it
 * writes the plain string. getPlatform reads that header from the request Spring binds to the
 * current thread.
 */
package com.crawler.richtext.serializer;

import com.crawler.richtext.utils.RichTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class MiniProgramRichTextSerializer extends JsonSerializer<String> {

	private static Logger logger = LoggerFactory.getLogger(MiniProgramRichTextSerializer.class);

	@Override
	public void serialize(String value, JsonGenerator gen, SerializerProvider serializers) throws IOException,
			JsonProcessingException {
		String platform = getPlatform();
		// A null platform, from a missing header or no bound request, also takes this plain-string
		// path.
		if (!"mini_program".equals(platform)) {
			gen.writeObject(value);
			return;
		}

		// Stays empty for null or empty input and when conversion throws, so a mini-program client
		// always receives an array.
		JSONArray jsonArray = new JSONArray();
		if(value == null || "".equals(value)){
		
		}else{
			try {
				jsonArray = RichTextUtils.toMiniProgramNodes(value);
			} catch (RuntimeException ex) {
				logger.error(ex.getMessage(), ex);
			}
		}
		gen.writeObject(jsonArray);
	}
	
	public static String getPlatform() {
		String platform = null;
		try {
			// Outside a request thread getRequestAttributes returns null, and the resulting
			// exception is logged, so the method returns null.
			HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes())
					.getRequest();
			platform = request.getHeader("Platform");
		} catch (RuntimeException | Error e) {
			logger.error(e.getMessage(), e);
		}
		return platform;
	}
}
