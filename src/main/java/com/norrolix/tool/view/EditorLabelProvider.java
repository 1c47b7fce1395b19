/*
 * Supplies the navigator fonts for editor nodes. Four styled fonts are built once, when the class
 * loads, from a font registry entry. getFont marks the node whose editor is the workbench's active
 * editor with the bold font and all other nodes with the normal font.
 */
package com.norrolix.tool.view;

import com.norrolix.common.gui.navigator.ResourceLabelProvider;
import com.norrolix.tool.WorkbenchManager;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;

public class EditorLabelProvider extends ResourceLabelProvider {

  public static final Font FONT_NORMAL = getStyledFont(SWT.NORMAL);

  public static final Font FONT_BOLD = getStyledFont(SWT.BOLD);

  public static final Font FONT_ITALIC = getStyledFont(SWT.ITALIC);

  public static final Font FONT_BOLD_ITALIC = getStyledFont(SWT.ITALIC | SWT.BOLD);

  /**
   * ORs the requested style into each base FontData's own style. SWT.NORMAL adds no bits, so
   * FONT_NORMAL keeps whatever style the registry font already has.
   */
  private static Font getStyledFont(int style) {
    FontData[] fontDatas =
        JFaceResources.getFontRegistry().getFontData("org.norrolix.common.gui.navigator_font");
    FontData[] fd = new FontData[fontDatas.length];
    for (int i = 0; i < fd.length; i++) {
      FontData base = fontDatas[i];
      fd[i] = new FontData(base.getName(), base.getHeight(), base.getStyle() | style);
    }

    return new Font(Display.getCurrent(), fd);
  }

  /** Shows the active editor's node in bold. */
  public Font getFont(Object element) {
    // Every element passed in must be an EditorNode, or the cast throws ClassCastException.
    EditorNode editorNode = (EditorNode) element;
    IEditorPart activeEditor = WorkbenchManager.getActiveEditor();
    IEditorPart curEditor = editorNode.editorRef.getEditor(false);
    // Compares by identity, so only the same editor instance is shown in bold.
    if (curEditor == activeEditor) {
      return FONT_BOLD;
    } else {
      return FONT_NORMAL;
    }
  }

}
