/*
 * Treats every pair of elements as equal, so sorting never reorders them.
 */
package com.norrolix.tool.view;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class EditorTreeViewerSorter extends ViewerSorter {

    public int compare(Viewer viewer, Object e1, Object e2) {
        return 0;
    }

}
