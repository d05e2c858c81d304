/*
 * Turns an HTML fragment into a mini-program rich-text node array: elements become objects with
 * name, attrs and children, and every other node becomes a text object. toMiniProgramNodes cleans
 * the string with regular expressions, parses it with the custom HtmlParser and walks the
 * top-level nodes. parseJSONArray recurses into children with the same mapping, getAttrs collects
 * attributes, and px2Rpx doubles pixel sizes in style values.
 */
package com.crawler.richtext.utils;

import com.crawler.richtext.htmlparser.HtmlParser;

import java.math.BigDecimal;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.htmlparser.Attribute;
import org.htmlparser.Node;
import org.htmlparser.Parser;
import org.htmlparser.lexer.Lexer;
import org.htmlparser.nodes.TagNode;
import org.htmlparser.tags.ImageTag;
import org.htmlparser.util.NodeIterator;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RichTextUtils {

	private static Logger logger = LoggerFactory.getLogger(RichTextUtils.class);

	/**
	 * html格式富文本转换为微信小程序结构体
	 */
	public static JSONArray toMiniProgramNodes(String content) {
		JSONArray nodes = new JSONArray();
		if (content == null || "".equals(content)) {
			return nodes;
		} else {			
			try {
				// The greedy patterns keep what lies between the last body start tag and the last
				// closing body tag. Without a closing tag the pattern does not match, and the
				// content is left as is.
				if(content.indexOf("<body")>-1) {
					content = content.replaceAll("[\\s\\S]*<body[^>]*>([\\s\\S]+)</body>[\\s\\S]*", "$1");
				}

				//图片缩放
				content= content.replaceAll("<img[^>]+src=\"(.*?)(\\?.*?)*\"[^>]*?>","<img style=\"max-width:100%;\" src=\"$1?imageView2/2/w/0/h/0/q/80\" />");

				// Drops each width declaration above 300px: for example, width: 640px is removed
				// while width:300px stays. The matcher keeps scanning the unmodified string, and
				// replace removes every identical occurrence.
				Pattern pattern = Pattern.compile("width\\s*:\\s*([\\d\\.]+)px");
				Matcher matcher = pattern.matcher(content);
				while(matcher.find()) {
					Double width = Double.parseDouble(matcher.group(1));
					if(width>300) content = content.replace(matcher.group(), "");
				}

				Parser parser = new HtmlParser(new Lexer(content), null);
				// Only top-level nodes are iterated here; tags registered as composite carry their
				// nested content as children.
				NodeIterator i = parser.elements();
				while (i.hasMoreNodes()) {
					Node node = i.nextNode();
					if (node instanceof TagNode) {
						TagNode tag = (TagNode) node;

						JSONObject item = new JSONObject();
						String tagName = tag.getTagName().toLowerCase();
						if ("article".equals(tagName) || "section".equals(tagName)) {
							tagName = "div";
						}
						item.put("name", tagName);
						item.put("attrs", getAttrs(tag));
						// parseJSONArray yields null rather than an empty array for a tag without
						// children.
						item.put("children", parseJSONArray(node));
						nodes.add(item);
					} else{
						// Any node that is not a tag becomes a text item carrying its raw
						// getText().
						JSONObject item = new JSONObject();
						item.put("type", "text");
						item.put("text", node.getText());
						nodes.add(item);
					}
				}
			} catch (ParserException ex) {
				// A parse failure is logged, and the nodes collected before it are returned.
				logger.error(ex.getMessage(), ex);
			}
			return nodes;
		}
	}

	/**
	 * 解析html节点树
	 */
	private static JSONArray parseJSONArray(Node parent) {
		JSONArray nodes = new JSONArray();
		NodeList nodeList = parent.getChildren();

		if (nodeList == null || nodeList.size() == 0) {

		} else {
			for (int i = 0; i < nodeList.size(); i++) {
				Node node = nodeList.elementAt(i);
				if (node instanceof TagNode) {
					TagNode tag = (TagNode) node;
					JSONObject item = new JSONObject();
					String tagName = tag.getTagName().toLowerCase();
					if ("article".equals(tagName) || "section".equals(tagName)) {
						tagName = "div";
					}
					item.put("name", tagName);
					item.put("attrs", getAttrs(tag));
					item.put("children", parseJSONArray(node));
					nodes.add(item);
				} else{
					JSONObject item = new JSONObject();
					item.put("type", "text");
					item.put("text", node.getText());
					nodes.add(item);
				}
			}
		}
		return nodes.size() > 0 ? nodes : null;
	}

	/**
	 * 获取节点属性
	 */
	private static JSONObject getAttrs(TagNode tag) {
		JSONObject attrs = new JSONObject();
		Vector attributes = tag.getAttributesEx();
		if (null != attributes) {
			int size = attributes.size();
			for (int i = 0; i < size; i++) {
				Attribute attribute = (Attribute) attributes.elementAt(i);
				String name = attribute.getName();
				if (null != name && name.equalsIgnoreCase(name)) {
					String value = attribute.getValue();
					// Attributes with a null or empty value are left out of attrs.
					if (value == null || "".equals(value)) {

					}else{
						
						// Lower-casing means a later attribute differing only in case overwrites
						// an earlier one in attrs.
						name = name.toLowerCase();
						if ("style".equals(name)) {
							value = px2Rpx(value);
						}
						attrs.put(name, value);
					}
				}
			}
		}
		if (tag instanceof ImageTag) {}
		// Returns null rather than an empty object when no attribute was kept.
		return attrs.size() > 0 ? attrs : null;
	}

	/**
	 * 转换样式单位
	 */
	private static String px2Rpx(String style) {
		// Doubles every number followed by px, because BigDecimal keeps the input's scale: for
		// example, font-size:14px;margin:1.5px becomes font-size:28rpx;margin:3.0rpx.
		Matcher matcher = Pattern.compile("(\\d*\\.?\\d+)px").matcher(style);
		matcher.reset();
		boolean result = matcher.find();
		if (result) {
			StringBuffer sb = new StringBuffer();
			do {
				BigDecimal val = new BigDecimal(matcher.group(1)).multiply(new BigDecimal(2));
				// The replacement holds only digits, a dot and rpx, so appendReplacement sees no
				// group references or escapes.
				matcher.appendReplacement(sb, val + "rpx");
				result = matcher.find();
			} while (result);
			matcher.appendTail(sb);
			return sb.toString();
		}
		return style;
	}

}
