/*
 * Exercises the XML editor parts without a running workbench: the partition scanner behind a
 * FastPartitioner, the colour tokens of the word scanner, a content-assist proposal, and the fold
 * positions that the reconciling strategy puts into a viewer's projection model. One Display is
 * shared by all tests; it is created before the first and disposed after the last.
 */
package com.norrolix.tool.editor.xml;

import static org.junit.Assert.*;

import com.norrolix.tool.editor.xml.rule.XMLPartitionScanner;
import com.norrolix.tool.editor.xml.rule.XMLWordScanner;
import com.norrolix.tool.editor.xml.viewer.XMLContentAssistantProcessor;
import com.norrolix.tool.editor.xml.viewer.XMLViewerConfiguration;

import com.norrolix.tool.editor.xml.viewer.XMLReconcilingStrategy;
import com.norrolix.tool.editor.xml.viewer.XMLViewer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.VerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IURIEditorInput;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sun.misc.Unsafe;

public class XMLEditorTest {

	private static Display display;

	@BeforeClass
	public static void createDisplay() {
		display = new Display();
	}

	@AfterClass
	public static void disposeDisplay() {
		display.dispose();
	}

	/**
	 * Connects a FastPartitioner built from the scanner and the partition types, so getContentType
	 * answers from the partitions.
	 */
	private static IDocument partitioned(String text) {
		IDocument document = new Document(text);
		FastPartitioner partitioner = new FastPartitioner(new XMLPartitionScanner(), HighlightConstant.PARTITION_TYPES);
		partitioner.connect(document);
		document.setDocumentPartitioner(partitioner);
		return document;
	}

	@Test
	public void partitionsCommentsAndAttributeValues() throws Exception {
		String text = "<a x=\"1\"><!-- \"q\" --></a>";
		IDocument document = partitioned(text);
		// Offset 1 is the tag name a, inside the default partition.
		assertEquals(HighlightConstant.XML_DEFAULT, document.getContentType(1));
		// The character 1 lies between the quotes of x="1".
		assertEquals(HighlightConstant.XML_ATTRIBUTE_VALUE, document.getContentType(text.indexOf('1')));
		// a quote inside a comment stays part of the comment
		assertEquals(HighlightConstant.XML_COMMENT, document.getContentType(text.indexOf('q')));
		assertEquals(HighlightConstant.XML_DEFAULT, document.getContentType(text.indexOf("</a")));
		// an unclosed value runs to the end
		assertEquals(HighlightConstant.XML_ATTRIBUTE_VALUE, partitioned("<a x=\"1></a>").getContentType(10));
	}

	@Test
	public void wordScannerColoursTagsAndAttributeNames() {
		XMLViewerConfiguration configuration = new XMLViewerConfiguration(null);
		XMLWordScanner scanner = new XMLWordScanner(configuration);
		// v and id are followed by =, the second with a space before it; b is not.
		String text = "<?xml v=1?><a id =2 b></a>";
		scanner.setRange(new Document(text), 0, text.length());
		List<String> elements = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		for (IToken token = scanner.nextToken(); !token.isEOF(); token = scanner.nextToken()) {
			// Each word is cut out of the text using the token's offset and length.
			String word = text.substring(scanner.getTokenOffset(), scanner.getTokenOffset() + scanner.getTokenLength());
			// Tokens are told apart by their data, compared by identity with the configuration's
			// attribute objects.
			if (token.getData() == configuration.XML_ELEMENT_ATTRIBUTE) {
				elements.add(word);
			} else if (token.getData() == configuration.XML_ATTRIBUTE_NAME_ATTRIBUTE) {
				names.add(word);
			}
		}
		// Each tag opening and each closing > come out as element tokens, the processing
		// instruction included.
		assertEquals(List.of("<?xml", "?>", "<a", ">", "</a", ">"), elements);
		// a name with no '=' after it is no attribute name
		assertEquals(List.of(" v", " id "), names);
	}

	@Test
	public void contentAssistInsertsAtTheCaret() {
		IDocument document = new Document("<a><</a>");
		// Offset 4 is just after the second <; proposal 1 inserts / there, turning <a><</a> into
		// <a></</a>.
		new XMLContentAssistantProcessor().computeCompletionProposals(null, 4)[1].apply(document);
		assertEquals("<a></</a>", document.get());
	}

	@Test
	public void aFileOpenedFromDiskGetsTheFoldsOfItsElements() throws Exception {
		// The file need not exist; only its URI is ever asked for.
		URI uri = new File("two.xml").toURI();
		// The proxy answers getURI with that URI and returns null for any other method.
		IURIEditorInput input = (IURIEditorInput) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IURIEditorInput.class }, (proxy, method, args) -> method.getName().equals("getURI") ? uri : null);
		XMLViewer viewer = new XMLViewer(new Shell(display), new VerticalRuler(12), null, false, SWT.NONE);
		IDocument document = new Document("<a>\n  <b>\n  </b>\n</a>\n");
		// FileDocumentProvider's constructor needs the running workspace, which a test doesn't have
		Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		// allocateInstance creates the provider without running any constructor, so all of its
		// fields start at their default values.
		XMLDocumentProvider provider = (XMLDocumentProvider) ((Unsafe) unsafe.get(null)).allocateInstance(XMLDocumentProvider.class);
		viewer.setDocument(document, provider.createAnnotationModel(input));
		// Projection is enabled before the reconcile, so there is a projection model for the folds
		// to go into.
		viewer.enableProjection();
		XMLReconcilingStrategy strategy = new XMLReconcilingStrategy(viewer);
		strategy.setDocument(document);
		strategy.initialReconcile();
		Set<Position> folds = new HashSet<Position>();
		// Polls for up to five seconds, dispatching events on each turn, until the projection
		// model holds any annotation.
		for (long end = System.currentTimeMillis() + 5000; folds.isEmpty() && System.currentTimeMillis() < end;) {
			display.readAndDispatch();
			ProjectionAnnotationModel model = viewer.getProjectionAnnotationModel();
			for (Iterator<?> it = model.getAnnotationIterator(); it.hasNext();) {
				folds.add(model.getPosition((Annotation) it.next()));
			}
		}
		// the lines of <a> and those of <b>
		assertEquals(Set.of(new Position(0, 22), new Position(4, 13)), folds);
	}
}
