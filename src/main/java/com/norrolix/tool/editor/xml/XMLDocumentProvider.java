package com.norrolix.tool.editor.xml;

import com.norrolix.tool.editor.xml.rule.XMLPartitionScanner;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.editors.text.FileDocumentProvider;

/**
 * Document provider of the XML editor: loads the file (a workspace file, a local file opened with
 * File > Open File..., or a storage) and partitions the document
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
		// setDocumentContent sets the flag during super.createDocument, so it is cleared first to
		// belong to this element only.
		cut = false;
		IDocument document = super.createDocument(element);
		if (cut) {
			cutElements.add(element);
		}
		// The partitions are made over the content as loaded, cut or not.
		if (document != null) {
			IDocumentPartitioner partitioner = new FastPartitioner(new XMLPartitionScanner(),
					HighlightConstant.PARTITION_TYPES);
			partitioner.connect(document);
			document.setDocumentPartitioner(partitioner);
		}
		return document;
	}

	/**
	 * FileDocumentProvider gives an annotation model to workspace files only; other inputs get a
	 * plain one, which the viewer's folds need.
	 */
	@Override
	protected IAnnotationModel createAnnotationModel(Object element) throws CoreException {
		IAnnotationModel model = super.createAnnotationModel(element);
		return model != null ? model : new AnnotationModel();
	}

	@Override
	protected void setDocumentContent(IDocument document, InputStream contentStream, String encoding)
			throws CoreException {
		super.setDocumentContent(document, contentStream, encoding);
		// With maxLen 1000 and 2500 characters loaded, the first 1000 stay and the element becomes
		// read-only.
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
	protected boolean setDocumentContent(IDocument document, IEditorInput editorInput, String encoding)
			throws CoreException {
		// Local files outside the workspace are read through the stream overload above, in the
		// given encoding, so the maximal length applies to them too.
		File file = getLocalFile(editorInput);
		if (file == null) {
			return super.setDocumentContent(document, editorInput, encoding);
		}
		try {
			// the stream is closed by setDocumentContent
			setDocumentContent(document, new FileInputStream(file), encoding);
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.norrolix.tool", e.getMessage(), e));
		}
		return true;
	}

	@Override
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite)
			throws CoreException {
		// Workspace files and storages are saved by FileDocumentProvider.
		File file = getLocalFile(element);
		if (file == null) {
			super.doSaveDocument(monitor, element, document, overwrite);
			return;
		}
		try {
			// such a file is read in the default encoding too
			Files.write(file.toPath(), document.get().getBytes(getDefaultEncoding()));
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.norrolix.tool", e.getMessage(), e));
		}
	}

	@Override
	public boolean isReadOnly(Object element) {
		File file = getLocalFile(element);
		// A cut document stays read-only even when its file can be written.
		return cutElements.contains(element) || (file != null ? !file.canWrite() : super.isReadOnly(element));
	}

	@Override
	public boolean isModifiable(Object element) {
		File file = getLocalFile(element);
		// Kept the opposite of isReadOnly.
		return !cutElements.contains(element) && (file != null ? file.canWrite() : super.isModifiable(element));
	}

	/**
	 * The local file of an input from outside the workspace (File > Open File... gives one), which
	 * FileDocumentProvider does not read; null for other inputs.
	 */
	private static File getLocalFile(Object element) {
		// Workspace file inputs are URI inputs too, but FileDocumentProvider handles them.
		if (element instanceof IURIEditorInput && !(element instanceof IFileEditorInput)) {
			URI uri = ((IURIEditorInput) element).getURI();
			// Only file URIs give a File; other schemes give null.
			if (uri != null && "file".equals(uri.getScheme())) {
				return new File(uri);
			}
		}
		return null;
	}

	@Override
	protected void disposeElementInfo(Object element, ElementInfo info) {
		// The cut is forgotten with the element's document, so a reopened element is judged again.
		cutElements.remove(element);
		super.disposeElementInfo(element, info);
	}
}
