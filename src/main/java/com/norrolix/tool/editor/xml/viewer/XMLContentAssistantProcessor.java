/*
 * Supplies content assist for the default XML partition. Typing '<' triggers it, and it always
 * offers the same two insertions, '>' and '/', without looking at the viewer or the text.
 */
package com.norrolix.tool.editor.xml.viewer;

import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ContextInformation;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;

/**
 * 用于在XML编辑器控件内提供内容提示
 * 
 */
public class XMLContentAssistantProcessor implements IContentAssistProcessor {

  public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer,
      int documentOffset) {
    // Always the same two proposals; each inserts its text at the caret and places the cursor
    // after it.
    ICompletionProposal[] result = new ICompletionProposal[2];
    // Replacement length 0 inserts without overwriting, and cursor position 1 puts the caret just
    // past the single inserted character; for example, at offset 10 the caret lands at 11.
    result[0] = new CompletionProposal(">", documentOffset, 0, 1); //$NON-NLS-1$
    result[1] = new CompletionProposal("/", documentOffset, 0, 1); //$NON-NLS-1$
    return result;
  }

  public IContextInformation[] computeContextInformation(ITextViewer viewer,
      int documentOffset) {
    // Context information mirrors the proposals, with each entry's display string and information
    // both set to the character.
    IContextInformation[] result = new IContextInformation[2];
    result[0] = new ContextInformation(">", ">"); //$NON-NLS-1$ //$NON-NLS-2$
    result[1] = new ContextInformation("/", "/"); //$NON-NLS-1$ //$NON-NLS-2$
    return result;
  }

  public char[] getCompletionProposalAutoActivationCharacters() {
    return new char[] { '<' };
  }

  public char[] getContextInformationAutoActivationCharacters() {
    return new char[] { '<' };
  }

  public String getErrorMessage() {
    return null;
  }

  /**
   * Returning null leaves context information without a validator.
   */
  public IContextInformationValidator getContextInformationValidator() {
    return null;
  }

}
