package com.norrolix.tool.editor.xml;

import com.norrolix.tool.editor.xml.rule.XMLPartitionScanner;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.ui.editors.text.FileDocumentProvider;

/**
 * Document provider of the XML editor: loads the file (or storage) and partitions the document
 * into comments, attribute values and the rest with XMLPartitionScanner. With a maximal length
 * set, only that many characters of the content are loaded, and a document cut that way is read-only
 * so that saving cannot lose the rest of the file.
 */
public class XMLDocumentProvider extends FileDocumentProvider {

	/** Most characters loaded into the document; 0 or less means no limit. */
	private int maxLen;

	/** Set by setDocumentContent when it cut the content of the document being created. */
	private boolean cut;

	/** Elements whose documents were cut. */
	private final Set<Object> cutElements = new HashSet<Object>();

	public void setMaxLen(int maxLen) {
		this.maxLen = maxLen;
	}

	@Override
	protected IDocument createDocument(Object element) throws CoreException {
		cut = false;
		IDocument document = super.createDocument(element);
		if (cut) {
			cutElements.add(element);
		}
		if (document != null) {
			IDocumentPartitioner partitioner = new FastPartitioner(new XMLPartitionScanner(),
					HighlightConstant.PARTITION_TYPES);
			partitioner.connect(document);
			document.setDocumentPartitioner(partitioner);
		}
		return document;
	}

	@Override
	protected void setDocumentContent(IDocument document, InputStream contentStream, String encoding)
			throws CoreException {
		super.setDocumentContent(document, contentStream, encoding);
		if (maxLen > 0 && document.getLength() > maxLen) {
			try {
				document.set(document.get(0, maxLen));
				cut = true;
			} catch (BadLocationException e) {
				// cannot happen: the range lies inside the document
			}
		}
	}

	@Override
	public boolean isReadOnly(Object element) {
		return cutElements.contains(element) || super.isReadOnly(element);
	}

	@Override
	public boolean isModifiable(Object element) {
		return !cutElements.contains(element) && super.isModifiable(element);
	}

	@Override
	protected void disposeElementInfo(Object element, ElementInfo info) {
		cutElements.remove(element);
		super.disposeElementInfo(element, info);
	}
}
