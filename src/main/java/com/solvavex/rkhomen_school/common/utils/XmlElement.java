package com.solvavex.rkhomen_school.common.utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** An XML element with its text and child elements. */
public class XmlElement {

	private final String name;
	private final StringBuilder text = new StringBuilder();
	private final List<XmlElement> children = new ArrayList<XmlElement>();

	private XmlElement(String name) {
		this.name = name;
	}

	/** The root element of the document. */
	public static XmlElement parseXml(InputStream in) throws XmlPullParserException, IOException {
		XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		parser.setInput(in, "UTF-8");
		List<XmlElement> stack = new ArrayList<XmlElement>();
		XmlElement root = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				XmlElement e = new XmlElement(parser.getName());
				if (stack.isEmpty())
					root = e;
				else
					stack.get(stack.size() - 1).children.add(e);
				stack.add(e);
			} else if (event == XmlPullParser.END_TAG) {
				stack.remove(stack.size() - 1);
			} else if (event == XmlPullParser.TEXT && !stack.isEmpty()) {
				stack.get(stack.size() - 1).text.append(parser.getText());
			}
		}
		return root;
	}

	/** The index-th direct child with that name, or null. */
	public XmlElement getChild(String name, int index) {
		for (XmlElement child : children) {
			if (child.name.equals(name) && index-- == 0)
				return child;
		}
		return null;
	}

	public String getText() {
		return text.toString().trim();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<").append(name).append('>').append(getText());
		for (XmlElement child : children)
			sb.append(child);
		return sb.append("</").append(name).append('>').toString();
	}
}
