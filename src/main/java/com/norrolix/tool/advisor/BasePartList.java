package com.norrolix.tool.advisor;

import org.eclipse.ui.internal.presentations.defaultpresentation.DefaultPartList;
import org.eclipse.ui.internal.presentations.util.PresentablePartFolder;
import org.eclipse.ui.presentations.IStackPresentationSite;

/**
 * The list of the editors of a stack, opened from the chevron of the editor tabs: a filterable
 * table of the parts that selects the chosen editor and closes on focus loss. The workbench's
 * default part list does the work.
 */
public class BasePartList extends DefaultPartList {

	/**
	 * All behaviour is DefaultPartList's; the subclass only gives the list its own type.
	 */
	public BasePartList(IStackPresentationSite site, PresentablePartFolder folder) {
		super(site, folder);
	}
}
