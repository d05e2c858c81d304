import com.crawler.richtext.serializer.MiniProgramRichTextSerializer;
import com.crawler.richtext.utils.RichTextUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Prints the mini program nodes of an HTML file, then a bean holding it as Jackson writes it
 * in a request without and with the header Platform: mini_program.
 */
public class Example {

	public static class Article {
		@JsonSerialize(using = MiniProgramRichTextSerializer.class)
		public String content;
	}

	public static void main(String[] args) throws Exception {
		// The first argument is a path to an HTML file, read as UTF-8.
		String html = new String(Files.readAllBytes(Paths.get(args[0])), "UTF-8");
		System.out.println(RichTextUtils.toMiniProgramNodes(html));

		MockHttpServletRequest request = new MockHttpServletRequest();
		// The serializer looks at the request bound to this thread, so a request must be bound
		// before writing.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		Article article = new Article();
		article.content = html;
		ObjectMapper mapper = new ObjectMapper();
		System.out.println(mapper.writeValueAsString(article));
		// The header is added after the first write, so that write prints the HTML as a string and
		// the next prints nodes.
		request.addHeader("Platform", "mini_program");
		System.out.println(mapper.writeValueAsString(article));
	}
}
