package com.norrolix.tool.editor.xml.viewer;

import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Source viewer of the XML editor. It is a ProjectionViewer, so elements and comments that span
 * several lines can be folded (XMLReconcilingStrategy computes the folds).
 */
public class XMLViewer extends ProjectionViewer {

	/**
	 * getProjectionAnnotationModel gives null, and no folds show, until projection is enabled on
	 * the viewer.
	 */
	public XMLViewer(Composite parent, IVerticalRuler verticalRuler, IOverviewRuler overviewRuler,
			boolean showAnnotationsOverview, int styles) {
		super(parent, verticalRuler, overviewRuler, showAnnotationsOverview, styles);
	}
}
