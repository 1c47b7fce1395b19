/*
 * Tree viewer tied to one workbench part: nodes without their own image get folder icons, and
 * adapter requests are answered from that part.
 */
package com.norrolix.tool.tree;

import com.norrolix.common.gui.tree.CommonTreeViewer;
import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.tree.ITreeNode;
import com.norrolix.tool.resource.image.Images;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;

public class WorkbenchPartTreeViewer extends CommonTreeViewer implements IAdaptable {
    protected IWorkbenchPart workbenchPart;
	
	public WorkbenchPartTreeViewer(IWorkbenchPart workbenchPart, Composite parent, int style) {
		super(parent, style);
		this.workbenchPart = workbenchPart;
	}

	public Image getNodeImage(ITreeNode treeNode, boolean expand) {
		Image image = super.getNodeImage(treeNode, expand);
		// This fallback applies only when the base viewer supplies no image: an open folder when
		// expanded, a closed one otherwise.
		if (image == null) {
			image = expand ? ImageFactory.getImage(Images.FOLDER_OPEN)
					: ImageFactory.getImage(Images.FOLDER_CLOSE);
		}
		return image;
	}
	
	public IWorkbenchPart getWorkbenchPart() {
		return workbenchPart;
	}
	
	@Override
	public Object getAdapter(Class adapter) {
		if (adapter == IWorkbenchPart.class) {
			return workbenchPart;
		} 
		// Every other adapter type, such as the ActionRegistry that tree nodes use, is delegated
		// to the part, which must then be non-null.
		return workbenchPart.getAdapter(adapter);
	}
}
