/*
 * Builds a text editor for XML. A document provider, optionally given a length limit, supplies the
 * text, and createSourceViewer installs an XMLViewer with its configuration. createPartControl
 * then adds folding support and switches it on. Dirty-state changes also refresh the navigator
 * view.
 */
package com.norrolix.tool.editor.xml;

import com.norrolix.tool.editor.xml.viewer.XMLViewer;
import com.norrolix.tool.editor.xml.viewer.XMLViewerConfiguration;
import com.norrolix.tool.view.EditorNavigator;

import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionSupport;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.editors.text.TextEditor;

/**
 * 基于文本视图窗体的XML编辑器
 */
public class XMLEditor extends TextEditor {

  public XMLEditor() {
    setDocumentProvider(new XMLDocumentProvider());
  }
  
  /**
   * Sets maxLen on the provider before the provider is attached to the editor.
   */
  public XMLEditor(int maxLen) {
	XMLDocumentProvider xmlDocumentProvider = new XMLDocumentProvider();
	xmlDocumentProvider.setMaxLen(maxLen);
    setDocumentProvider(xmlDocumentProvider);
  }

  @Override
  public void createPartControl(Composite parent) {
    // This creates the source viewer through createSourceViewer, so it must run before the
    // projection steps below.
    super.createPartControl(parent);
    // The cast relies on the viewer built by createSourceViewer being a ProjectionViewer.
    ProjectionViewer viewer = (ProjectionViewer) getSourceViewer();
    ProjectionSupport projectionSupport = new ProjectionSupport(viewer, getAnnotationAccess(), getSharedColors());
    projectionSupport.install();
    //turn projection mode on
    viewer.doOperation(ProjectionViewer.TOGGLE);
  }

  @Override
  protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
    ISourceViewer viewer = new XMLViewer(parent, ruler, getOverviewRuler(), isOverviewRulerVisible(), styles);
    // The configuration keeps this viewer so that its reconciler can be tied to it.
    setSourceViewerConfiguration(new XMLViewerConfiguration((XMLViewer) viewer));
    // ensure decoration support has been created and configured.
    getSourceViewerDecorationSupport(viewer);
    return viewer;
  }

  /**
   * A dirty-state change also refreshes the editor navigator, as EditorPartBase does.
   */
  @Override
  protected void firePropertyChange(int property) {
    super.firePropertyChange(property);
    if (property == PROP_DIRTY) {
      EditorNavigator.refresh();
    }
  }

  public ISourceViewer getTextViewer() {
    return getSourceViewer();
  }
}
