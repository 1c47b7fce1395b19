// Stand-in for the maker's common library class com.norrolix.common.gui.text.HtmlText (not available here): the members this project calls.
package com.norrolix.common.gui.text;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * StyledText showing simple HTML given to setText: &lt;br/&gt; and &lt;p&gt; break lines, &lt;b&gt;
 * is bold, &lt;font color="#rrggbb"&gt; colours, &lt;a href="..."&gt; is an underlined link that calls
 * openLink(href) when clicked; other tags are dropped and the usual entities decoded.
 */
public class HtmlText extends StyledText {

	/** The links of the current text: start offset, end offset, href. */
	private final List<Object[]> links = new ArrayList<Object[]>();

	private final List<Color> colors = new ArrayList<Color>();

	public HtmlText(Composite parent, int style) {
		super(parent, style);
		Listener listener = new Listener() {
			public void handleEvent(Event e) {
				String href = linkAt(e.x, e.y);
				if (e.type == SWT.MouseMove) {
					setCursor(href == null ? null : getDisplay().getSystemCursor(SWT.CURSOR_HAND));
				} else if (e.type == SWT.MouseUp && e.button == 1 && href != null) {
					openLink(href);
				} else if (e.type == SWT.Dispose) {
					disposeColors();
				}
			}
		};
		addListener(SWT.MouseMove, listener);
		addListener(SWT.MouseUp, listener);
		addListener(SWT.Dispose, listener);
	}

	/**
	 * Called when a link is clicked; does nothing by default.
	 */
	public void openLink(String href) {
	}

	/**
	 * Shows html: the text without its tags, styled by them.
	 */
	public void setText(String html) {
		links.clear();
		disposeColors();
		StringBuilder out = new StringBuilder();
		List<StyleRange> ranges = new ArrayList<StyleRange>();
		String href = null;
		int linkStart = 0;
		int bold = 0;
		List<Color> colorStack = new ArrayList<Color>();
		String src = html == null ? "" : html;
		int i = 0;
		while (i < src.length()) {
			char c = src.charAt(i);
			if (c == '<') {
				int end = src.indexOf('>', i);
				if (end < 0) {
					end = src.length() - 1;
				}
				String tag = src.substring(i + 1, end).trim();
				String name = tagName(tag);
				if (name.equals("br") || name.equals("br/")) {
					out.append('\n');
				} else if (name.equals("p")) {
					if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
						out.append('\n');
					}
				} else if (name.equals("/p")) {
					out.append('\n');
				} else if (name.equals("b") || name.equals("strong")) {
					bold++;
				} else if ((name.equals("/b") || name.equals("/strong")) && bold > 0) {
					bold--;
				} else if (name.equals("font")) {
					colorStack.add(parseColor(attribute(tag, "color")));
				} else if (name.equals("/font") && !colorStack.isEmpty()) {
					colorStack.remove(colorStack.size() - 1);
				} else if (name.equals("a")) {
					href = attribute(tag, "href");
					linkStart = out.length();
				} else if (name.equals("/a") && href != null) {
					links.add(new Object[] {Integer.valueOf(linkStart), Integer.valueOf(out.length()), href});
					href = null;
				}
				i = end + 1;
				continue;
			}
			int from = out.length();
			if (c == '&') {
				int semi = src.indexOf(';', i);
				String entity = semi > i ? entity(src.substring(i + 1, semi)) : null;
				if (entity != null) {
					out.append(entity);
					i = semi + 1;
				} else {
					out.append(c);
					i++;
				}
			} else {
				// line ends in the source are blanks, as in HTML
				out.append(c == '\r' || c == '\n' ? ' ' : c);
				i++;
			}
			Color color = lastColor(colorStack);
			if (bold > 0 || color != null || href != null) {
				StyleRange last = ranges.isEmpty() ? null : ranges.get(ranges.size() - 1);
				if (last != null && last.start + last.length == from && last.foreground == color
						&& last.fontStyle == (bold > 0 ? SWT.BOLD : SWT.NORMAL) && last.underline == (href != null)) {
					// same style as the text just before: one range for both
					last.length = out.length() - last.start;
					continue;
				}
				StyleRange range = new StyleRange();
				range.start = from;
				range.length = out.length() - from;
				range.fontStyle = bold > 0 ? SWT.BOLD : SWT.NORMAL;
				range.foreground = color;
				range.underline = href != null;
				ranges.add(range);
			}
		}
		super.setText(out.toString());
		for (StyleRange range : ranges) {
			setStyleRange(range);
		}
	}

	private String linkAt(int x, int y) {
		if (links.isEmpty()) {
			return null;
		}
		int offset = getOffsetAtPoint(new Point(x, y));
		if (offset < 0) {
			return null;
		}
		for (Object[] link : links) {
			if (offset >= ((Integer) link[0]).intValue() && offset < ((Integer) link[1]).intValue()) {
				return (String) link[2];
			}
		}
		return null;
	}

	private static String tagName(String tag) {
		int space = 0;
		while (space < tag.length() && !Character.isWhitespace(tag.charAt(space))) {
			space++;
		}
		return tag.substring(0, space).toLowerCase();
	}

	/** The value of attribute name in tag, quoted or not; null when absent. */
	private static String attribute(String tag, String name) {
		String lower = tag.toLowerCase();
		int at = lower.indexOf(name + "=");
		if (at < 0) {
			return null;
		}
		int start = at + name.length() + 1;
		if (start < tag.length() && (tag.charAt(start) == '"' || tag.charAt(start) == '\'')) {
			int end = tag.indexOf(tag.charAt(start), start + 1);
			return tag.substring(start + 1, end < 0 ? tag.length() : end);
		}
		int end = start;
		while (end < tag.length() && !Character.isWhitespace(tag.charAt(end)) && tag.charAt(end) != '/') {
			end++;
		}
		return tag.substring(start, end);
	}

	private static String entity(String name) {
		if (name.equals("amp")) {
			return "&";
		}
		if (name.equals("lt")) {
			return "<";
		}
		if (name.equals("gt")) {
			return ">";
		}
		if (name.equals("quot")) {
			return "\"";
		}
		if (name.equals("nbsp")) {
			return " ";
		}
		if (name.equals("copy")) {
			return "\u00a9";
		}
		if (name.startsWith("#")) {
			try {
				int code = name.startsWith("#x") ? Integer.parseInt(name.substring(2), 16)
						: Integer.parseInt(name.substring(1));
				return new String(Character.toChars(code));
			} catch (IllegalArgumentException e) {
				return null;
			}
		}
		return null;
	}

	/** A colour from "#rrggbb"; null when the value is not one. */
	private Color parseColor(String value) {
		if (value == null || !value.startsWith("#") || value.length() != 7) {
			return null;
		}
		try {
			int rgb = Integer.parseInt(value.substring(1), 16);
			Color color = new Color(getDisplay(), (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
			colors.add(color);
			return color;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static Color lastColor(List<Color> stack) {
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i) != null) {
				return stack.get(i);
			}
		}
		return null;
	}

	private void disposeColors() {
		for (Color color : colors) {
			color.dispose();
		}
		colors.clear();
	}
}
