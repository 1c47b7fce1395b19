package com.norrolix.tool.editor.xml.viewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.swt.custom.StyledText;

/**
 * Reconciling strategy of the XML viewer: finds the elements, comments, CDATA sections and
 * processing instructions that span several lines and shows each as a fold of the viewer. Folds
 * that did not move keep their collapsed state.
 */
public class XMLReconcilingStrategy implements IReconcilingStrategy, IReconcilingStrategyExtension {

	private final XMLViewer viewer;

	private IDocument document;

	/** Folds now in the viewer's projection model. */
	private final List<Annotation> folds = new ArrayList<Annotation>();

	public XMLReconcilingStrategy(XMLViewer viewer) {
		this.viewer = viewer;
	}

	public void setDocument(IDocument document) {
		this.document = document;
	}

	/**
	 * Progress is not reported; the folds are always computed in full.
	 */
	public void setProgressMonitor(IProgressMonitor monitor) {
	}

	public void initialReconcile() {
		updateFolds();
	}

	/**
	 * Any change recomputes the folds of the whole document, not only the dirty region.
	 */
	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
		updateFolds();
	}

	public void reconcile(IRegion partition) {
		updateFolds();
	}

	/**
	 * Computes the folds from a copy of the text (this runs in the reconciler's thread) and hands
	 * them to the UI thread.
	 */
	private void updateFolds() {
		// Read once, so the null test and the copy below see the same document.
		IDocument doc = document;
		StyledText widget = viewer.getTextWidget();
		if (doc == null || widget == null || widget.isDisposed()) {
			return;
		}
		// Scanning a copy keeps later edits out; its positions refer to the text as it was then.
		final List<Position> positions = computeFolds(new Document(doc.get()));
		widget.getDisplay().asyncExec(new Runnable() {
			public void run() {
				applyFolds(positions);
			}
		});
	}

	private void applyFolds(List<Position> positions) {
		ProjectionAnnotationModel model = viewer.getProjectionAnnotationModel();
		IDocument doc = viewer.getDocument();
		// By the time this runs, projection may be off or the viewer may have no document.
		if (model == null || doc == null) {
			return;
		}
		List<Position> wanted = new LinkedList<Position>(positions);
		List<Annotation> deletions = new ArrayList<Annotation>();
		// A fold at a position still wanted stays as it is.
		for (Iterator<Annotation> it = folds.iterator(); it.hasNext();) {
			Annotation annotation = it.next();
			Position position = model.getPosition(annotation);
			// Positions compare by offset and length, so a fold whose range did not change keeps
			// its annotation and its collapsed state. remove() takes one match, so two equal folds
			// stay two.
			if (position == null || !wanted.remove(position)) {
				deletions.add(annotation);
				it.remove();
			}
		}
		Map<Annotation, Position> additions = new HashMap<Annotation, Position>();
		for (Position position : wanted) {
			// The text may have changed since the folds were computed.
			if (position.getOffset() + position.getLength() <= doc.getLength()) {
				ProjectionAnnotation annotation = new ProjectionAnnotation();
				additions.put(annotation, position);
				folds.add(annotation);
			}
		}
		// All deletions and additions go in one call.
		model.modifyAnnotations(deletions.toArray(new Annotation[deletions.size()]), additions, null);
	}

	/**
	 * The whole lines of each multi-line element, comment, CDATA section and processing
	 * instruction of the document.
	 */
	static List<Position> computeFolds(IDocument doc) {
		List<Position> positions = new ArrayList<Position>();
		String text = doc.get();
		// Open elements: name and offset of '<'.
		LinkedList<Object[]> open = new LinkedList<Object[]>();
		int i = text.indexOf('<');
		// A '<' as the last character ends the scan, since the character after it is read.
		while (i >= 0 && i < text.length() - 1) {
			int end;
			if (text.startsWith("<!--", i)) {
				end = endAfter(text, "-->", i + 4);
				addFold(doc, positions, i, end);
			} else if (text.startsWith("<![CDATA[", i)) {
				end = endAfter(text, "]]>", i + 9);
				addFold(doc, positions, i, end);
			} else if (text.startsWith("<?", i)) {
				end = endAfter(text, "?>", i + 2);
				addFold(doc, positions, i, end);
			} else {
				// end is the offset after '>', or, for an unclosed tag, where the next '<' starts.
				end = tagEnd(text, i + 1);
				boolean closing = text.charAt(i + 1) == '/';
				String name = tagName(text, closing ? i + 2 : i + 1);
				if (text.charAt(i + 1) == '!' || name.length() == 0) {
					// DOCTYPE and other declarations, or a lone '<'
				} else if (closing) {
					// The element closed is the innermost open one of that name; elements opened
					// inside it and left unclosed are dropped. A stray closing tag is ignored.
					int index = 0;
					// The innermost open element is first. With open [b, a], "</a>" closes a and
					// drops b.
					while (index < open.size() && !name.equals(open.get(index)[0])) {
						index++;
					}
					if (index < open.size()) {
						addFold(doc, positions, (Integer) open.get(index)[1], end);
						// Drops the closed element and all elements opened inside it.
						open.subList(0, index + 1).clear();
					}
				} else if (end <= text.length() && text.charAt(end - 1) == '>' && text.charAt(end - 2) == '/') {
					// A self-closing tag such as "<br\n/>" folds only when it spans lines.
					addFold(doc, positions, i, end);
				} else {
					// An element never closed gives no fold.
					open.addFirst(new Object[] { name, Integer.valueOf(i) });
				}
			}
			// An unterminated comment, CDATA section or tag runs to the end of the text and ends
			// the scan.
			i = end >= text.length() ? -1 : text.indexOf('<', end);
		}
		return positions;
	}

	/** Offset after the terminator found from the offset, or the text's length. */
	private static int endAfter(String text, String terminator, int from) {
		int index = text.indexOf(terminator, from);
		return index < 0 ? text.length() : index + terminator.length();
	}

	/** Offset after the '>' of a tag, skipping quoted attribute values. */
	private static int tagEnd(String text, int from) {
		// A quoted '>' or '<' does not end the tag: in a="x>y" the tag goes on after the value.
		char quote = 0;
		for (int i = from; i < text.length(); i++) {
			char c = text.charAt(i);
			if (quote != 0) {
				if (c == quote) {
					quote = 0;
				}
			} else if (c == '"' || c == '\'') {
				quote = c;
			} else if (c == '>') {
				return i + 1;
			} else if (c == '<') {
				// an unclosed tag ends where the next one starts
				return i;
			}
		}
		return text.length();
	}

	/**
	 * The name runs to white space, '>', '/', '<' or the end; "<a:b x='1'>" gives "a:b". It is
	 * empty when one of those follows at once.
	 */
	private static String tagName(String text, int from) {
		int i = from;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (Character.isWhitespace(c) || c == '>' || c == '/' || c == '<') {
				break;
			}
			i++;
		}
		return text.substring(from, i);
	}

	/** Adds the whole lines from start to end when they are more than one. */
	private static void addFold(IDocument doc, List<Position> positions, int start, int end) {
		try {
			int startLine = doc.getLineOfOffset(start);
			int endLine = doc.getLineOfOffset(Math.max(start, end - 1));
			if (endLine > startLine) {
				int offset = doc.getLineOffset(startLine);
				// After the last line there is no next line, so the fold ends at the document's
				// end.
				int stop = endLine + 1 < doc.getNumberOfLines() ? doc.getLineOffset(endLine + 1) : doc.getLength();
				positions.add(new Position(offset, stop - offset));
			}
		} catch (BadLocationException e) {
			// cannot happen: the offsets lie inside the document
		}
	}
}
