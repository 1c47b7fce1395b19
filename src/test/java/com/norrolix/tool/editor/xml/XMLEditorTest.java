package com.norrolix.tool.editor.xml;

import static org.junit.Assert.*;

import com.norrolix.tool.editor.xml.rule.XMLPartitionScanner;
import com.norrolix.tool.editor.xml.rule.XMLWordScanner;
import com.norrolix.tool.editor.xml.viewer.XMLContentAssistantProcessor;
import com.norrolix.tool.editor.xml.viewer.XMLViewerConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.swt.widgets.Display;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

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
		assertEquals(HighlightConstant.XML_DEFAULT, document.getContentType(1));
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
		String text = "<?xml v=1?><a id =2 b></a>";
		scanner.setRange(new Document(text), 0, text.length());
		List<String> elements = new ArrayList<String>();
		List<String> names = new ArrayList<String>();
		for (IToken token = scanner.nextToken(); !token.isEOF(); token = scanner.nextToken()) {
			String word = text.substring(scanner.getTokenOffset(), scanner.getTokenOffset() + scanner.getTokenLength());
			if (token.getData() == configuration.XML_ELEMENT_ATTRIBUTE) {
				elements.add(word);
			} else if (token.getData() == configuration.XML_ATTRIBUTE_NAME_ATTRIBUTE) {
				names.add(word);
			}
		}
		assertEquals(List.of("<?xml", "?>", "<a", ">", "</a", ">"), elements);
		// a name with no '=' after it is no attribute name
		assertEquals(List.of(" v", " id "), names);
	}

	@Test
	public void contentAssistInsertsAtTheCaret() {
		IDocument document = new Document("<a><</a>");
		new XMLContentAssistantProcessor().computeCompletionProposals(null, 4)[1].apply(document);
		assertEquals("<a></</a>", document.get());
	}
}
