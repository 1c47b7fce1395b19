/*
 * Wires up the XML viewer's services: the three partition types, one scanner-driven
 * damager-repairer per partition for coloring, content assist in the default partition, and a
 * reconciler bound to the viewer. The public text attributes are per-instance fields that each
 * scanner reads through the configuration passed to its constructor. Reassigning one after
 * getPresentationReconciler runs leaves the existing tokens on the old attribute.
 */
package com.norrolix.tool.editor.xml.viewer;

import com.norrolix.common.gui.text.highlight.HighlightTextAttribute;
import com.norrolix.common.gui.util.ColorFactory;
import com.norrolix.tool.editor.xml.HighlightConstant;
import com.norrolix.tool.editor.xml.rule.XMLAttributeValueScanner;
import com.norrolix.tool.editor.xml.rule.XMLCommentScanner;
import com.norrolix.tool.editor.xml.rule.XMLWordScanner;

import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.reconciler.IReconciler;
import org.eclipse.jface.text.reconciler.MonoReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.SWT;

public class XMLViewerConfiguration extends SourceViewerConfiguration {
  /**
   * Used by the word scanner for characters that none of its rules match.
   */
  public HighlightTextAttribute DEFAULT_ATTRIBUTE = new HighlightTextAttribute(
      ColorFactory.getSystemColor(SWT.COLOR_BLACK));

  public HighlightTextAttribute XML_COMMENT_ATTRIBUTE = new HighlightTextAttribute(
      ColorFactory.getColor(128, 128, 128));
  public HighlightTextAttribute XML_ELEMENT_ATTRIBUTE = new HighlightTextAttribute(
      ColorFactory.getColor(63, 127, 127));
  public HighlightTextAttribute XML_ATTRIBUTE_NAME_ATTRIBUTE = new HighlightTextAttribute(
      ColorFactory.getColor(127, 0, 127));
  public HighlightTextAttribute XML_ATTRIBUTE_VALUE_ATTRIBUTE = new HighlightTextAttribute(
      ColorFactory.getColor(42, 0, 255));

  /**
   * Kept only to hand to the reconciling strategy in getReconciler.
   */
  private XMLViewer xmlViewer;

  public XMLViewerConfiguration(XMLViewer xmlViewer) {
    this.xmlViewer = xmlViewer;
  }

  /**
   * Returns the configured content types.
   * 
   * @param sourceViewer
   *          The sources viewer.
   * @return The configured content types.
   */
  public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
    // Returns the shared array itself, so these names must match the ones the partition scanner
    // emits and the ones the reconciler registers below.
    return HighlightConstant.PARTITION_TYPES;
  }

  /**
   * {@inheritDoc}
   */
  public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
    PresentationReconciler reconciler = new PresentationReconciler();

    // Each damager-repairer is registered as both damager and repairer for one partition type; a
    // type left unregistered gets no coloring from these scanners.
    DefaultDamagerRepairer dr = new DefaultDamagerRepairer(new XMLWordScanner(this));
    reconciler.setDamager(dr, HighlightConstant.XML_DEFAULT);
    reconciler.setRepairer(dr, HighlightConstant.XML_DEFAULT);

    dr = new DefaultDamagerRepairer(new XMLCommentScanner(this));
    reconciler.setDamager(dr, HighlightConstant.XML_COMMENT);
    reconciler.setRepairer(dr, HighlightConstant.XML_COMMENT);

    dr = new DefaultDamagerRepairer(new XMLAttributeValueScanner(this));
    reconciler.setDamager(dr, HighlightConstant.XML_ATTRIBUTE_VALUE);
    reconciler.setRepairer(dr, HighlightConstant.XML_ATTRIBUTE_VALUE);

    return reconciler;
  }

  /**
   * {@inheritDoc}
   */
  public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
    ContentAssistant assistant = new ContentAssistant();
    // Registered only for the default partition, so assist does not run inside comments or quoted
    // values.
    assistant.setContentAssistProcessor(new XMLContentAssistantProcessor(), HighlightConstant.XML_DEFAULT);
    // Lets the '<' auto-activation character open assist without a key command.
    assistant.enableAutoActivation(true);
    return assistant;
  }

  @Override
  public IReconciler getReconciler(ISourceViewer sourceViewer) {
    XMLReconcilingStrategy strategy = new XMLReconcilingStrategy(this.xmlViewer);
    // Passing false makes the strategy reconcile the whole document each time instead of only the
    // changed regions.
    return new MonoReconciler(strategy, false);
  }
}
