/*
 * Extends the htmlparser Parser so that every instance builds nodes through one shared factory.
 * That factory also knows font, strong, article, section and u as composite tags, so those
 * elements hold their contents as children.
 */
package com.crawler.richtext.htmlparser;

import com.crawler.richtext.htmlparser.tags.ArticleTag;
import com.crawler.richtext.htmlparser.tags.FontTag;
import com.crawler.richtext.htmlparser.tags.SectionTag;
import com.crawler.richtext.htmlparser.tags.StrongTag;
import com.crawler.richtext.htmlparser.tags.UTag;

import org.htmlparser.Parser;
import org.htmlparser.PrototypicalNodeFactory;
import org.htmlparser.lexer.Lexer;
import org.htmlparser.util.ParserException;
import org.htmlparser.util.ParserFeedback;

public class HtmlParser extends Parser {
	
	/**
	 * Built once when the class loads and shared by all instances, so a tag registered here
	 * affects every parser.
	 */
	private static PrototypicalNodeFactory factory = null;
	static{
		factory = new PrototypicalNodeFactory();
		factory.registerTag(new FontTag());
		factory.registerTag(new StrongTag());
		factory.registerTag(new ArticleTag());
		factory.registerTag(new SectionTag());
		factory.registerTag(new UTag());
	}

    public HtmlParser() {
        super();
        // Replaces the factory that the superclass constructor installed, so the added tags take
        // effect.
        setNodeFactory(factory);
    }

    public HtmlParser(String resource) throws ParserException {
        super(resource);
        setNodeFactory(factory);
    }

    public HtmlParser(Lexer lexer, ParserFeedback fb) {
        super(lexer, fb);
        setNodeFactory(factory);
    }

}
