/*
 * Draws a query plan tree into a scrollable canvas. The tree comes either from plan text parsed by
 * PlanParser or from a PlanTree passed in. init lays the nodes out: the root sits at the margins,
 * each child goes 150 px right of its parent, and each later sibling sits below the whole subtree
 * of the one before it. init then sizes an off-screen image from the node bounds and paints the
 * tree into it once. The paint listener copies that image at a shared scroll origin, which the
 * scroll bar and resize listeners keep up to date. Hovering shows a tooltip with the statistics of
 * the node under the pointer.
 */
package com.norrolix.tool.plan;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.tree.ITreeNode;
import com.norrolix.common.util.StringUtil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;

public class PlanImageCanvas extends Canvas {

	/**
	 * The root is placed this far from the left and top, and the same amount is added again to the
	 * right and bottom of the image.
	 */
	private static final int HORIZONTAL_MARGIN = 30; //报表图边缘的偏移量
	private static final int VERTICAL_MARGIN = 30;

	private String planText;
	/**
	 * Grown with Math.max from 0 over every node's bounds by computePlanImageSize, then padded by
	 * the margins.
	 */
	private int imageWidth;
	private int imageHeight;
	private Image planImage;
	private PlanTree planTree;

	public PlanImageCanvas(Composite parent) {
		// NO_REDRAW_RESIZE stops a full repaint on resize; the paint listener fills the area
		// beyond the image itself.
		super(parent, SWT.NO_REDRAW_RESIZE | SWT.V_SCROLL | SWT.H_SCROLL);
		init();
	}

	public PlanImageCanvas(Composite parent, String text) {
		super(parent, SWT.NO_REDRAW_RESIZE | SWT.V_SCROLL | SWT.H_SCROLL);
		this.planText = text;
		init();
	}

	public PlanImageCanvas(Composite parent, PlanTree planTree) {
		super(parent, SWT.NO_REDRAW_RESIZE | SWT.V_SCROLL | SWT.H_SCROLL);
		this.planTree = planTree;
		init();
	}

	private void init() {
		// Only the text constructor sets planText; the PlanTree constructor keeps the given tree,
		// and the no-argument constructor has neither.
		if (planText != null) {
			PlanParser parser = new PlanParser();
			try {
				planTree = parser.parse(planText);
			} catch (Exception ex) {
				ex.printStackTrace();
				// A failed parse falls through to the message branch below instead of propagating
				// the exception.
				planTree = null;
			}
		}
		//If parse exception, stop to draw
		if (planTree == null) {
			// With no tree, the message is drawn once through a temporary GC; no image or
			// listeners are set up, so planImage stays null.
			GC gc = new GC(this);
			gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
			gc.drawText(Messages.getMessage("tool.plan.plan_image_canvas.cannotshowplan"), 0, 0); //$NON-NLS-1$
			gc.dispose();
			return;
		}
		// Coordinates must be set first, because computeBounds fills in the name and statistics
		// bounds that the size calculation reads.
		setNodeCoordinate();
		computePlanImageSize(planTree.getRoot());
		imageWidth += HORIZONTAL_MARGIN;
		imageHeight += VERTICAL_MARGIN;

		planImage = new Image(getDisplay(), imageWidth, imageHeight);
		// The off-screen image is not owned by the widget; it goes with the canvas, also when
		// the parent disposes its children.
		addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				planImage.dispose();
			}
		});
		GC gc = new GC(planImage);
		paint(gc);
		gc.dispose();
		setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));

		// Shared by the scroll, resize, hover and paint listeners; it holds the negated scroll
		// offsets, so it is always zero or negative.
		final Point origin = new Point(0, 0);
		final ScrollBar hBar = getHorizontalBar();

		hBar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				int hSelection = hBar.getSelection();
				// From origin.x 0, selecting 40 gives destX -40, shifting the pixels left by 40;
				// selecting 10 next gives -10 + 40 = 30, shifting them back right.
				int destX = -hSelection - origin.x;

				// Copies the already drawn pixels instead of repainting everything; false leaves
				// child controls out of the scroll.
				scroll(destX, 0, 0, 0, imageWidth, imageHeight, false);
				origin.x = -hSelection;
			}
		});

		final ScrollBar vBar = getVerticalBar();
		vBar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				int vSelection = vBar.getSelection();
				int destY = -vSelection - origin.y;
				scroll(0, destY, 0, 0, imageWidth, imageHeight, false);
				origin.y = -vSelection;
			}
		});
		addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
				resizeCanvas(hBar, vBar, origin);
			}
		});

		addMouseTrackListener(new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				setFocus();
			}
		});

		addListener(SWT.MouseHover, new Listener() {
			public void handleEvent(Event event) {
				// Adds the scroll offset to convert the pointer position into image coordinates:
				// origin.x -40 and event.x 10 give 50.
				showToolTip(planTree.getRoot(), -origin.x + event.x, -origin.y + event.y);
			}
		});

		addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				GC gc = e.gc;
				Rectangle client = getClientArea();
				// The null check keeps painting working when there is no image, by filling the
				// client area with the background.
				if( planImage == null ) {
					gc.fillRectangle(client);
					return;
				}
				gc.drawImage(planImage, origin.x, origin.y);
				Rectangle rect = planImage.getBounds();
				// The strips right of and below the image are filled explicitly, because
				// NO_REDRAW_RESIZE leaves them unpainted.
				int marginWidth = client.width - rect.width;
				if (marginWidth > 0) {
					gc.fillRectangle(rect.width, 0, marginWidth, client.height);
				}
				int marginHeight = client.height - rect.height;
				if (marginHeight > 0) {
					gc.fillRectangle(0, rect.height, client.width, marginHeight);
				}
			}
		});

		redraw();
		// Sets the scroll ranges for the current client size before any resize event arrives.
		resizeCanvas(hBar, vBar, origin);

	}

	/**
	 * 调整画布
	 * 
	 * @param hBar
	 *            横向右滚动条
	 * @param vBar
	 *            纵向向滚动条
	 * @param origin
	 *            偏移原点
	 */
	private void resizeCanvas(ScrollBar hBar, ScrollBar vBar, Point origin) {
		Rectangle client = getClientArea();
		// The maximum is the image size and the thumb is the visible part, so the bars scroll
		// exactly over the hidden part.
		hBar.setMaximum(imageWidth);
		vBar.setMaximum(imageHeight);
		hBar.setThumb(Math.min(imageWidth, client.width));
		vBar.setThumb(Math.min(imageHeight, client.height));
		int hPage = imageWidth - client.width;
		int vPage = imageHeight - client.height;
		int hSelection = hBar.getSelection();
		int vSelection = vBar.getSelection();
		// Once the client grows past the current selection, the origin follows the selection; an
		// image of 800 in a client of 600 gives hPage 200, while a client of 900 gives -100, so
		// the selection and origin reset to 0.
		if (hSelection >= hPage) {
			if (hPage <= 0)
				hSelection = 0;
			origin.x = -hSelection;
		}
		if (vSelection >= vPage) {
			if (vPage <= 0)
				vSelection = 0;
			origin.y = -vSelection;
		}
		redraw();
	}

	/**
	 * 设置树节点的坐标
	 */
	private void setNodeCoordinate() {
		GC gc = new GC(this);
		PlanTreeNode rootNode = planTree.getRoot();
		rootNode.x = HORIZONTAL_MARGIN;
		rootNode.y = VERTICAL_MARGIN;
		// computeBounds measures the text with this GC, so the name and statistics bounds depend
		// on the current font.
		rootNode.computeBounds(gc);
		//计算根节点的左边空间 ：在根节点的文字太长时，根节点的左边空间会出现负值
		if (rootNode.nodeStatBounds.x < 0) {
			// A statistics text 20 px left of the root (x -20) moves the root to x 50, so the text
			// starts at the margin; the bounds are then recomputed.
			rootNode.x = HORIZONTAL_MARGIN - rootNode.nodeStatBounds.x;
			rootNode.computeBounds(gc); //重新计算边界
		}
		// Children are laid out in order, because each later sibling's y depends on the already
		// placed subtree of the one before it.
		for (ITreeNode childNode : rootNode.getChildren()) {
			setNodeCoordinate((PlanTreeNode) childNode, gc);
		}
		gc.dispose();
	}

	private void setNodeCoordinate(PlanTreeNode currentNode, GC gc) {
		// 用当前结点的父节点来算x
		PlanTreeNode parentNode = (PlanTreeNode) currentNode.getParent();
		// Each tree level sits a fixed 150 px right of its parent.
		currentNode.x = parentNode.x + 150;
		int childIndex = parentNode.getChildIndex(currentNode);
		if (childIndex == 0) {
			// The first child stays on its parent's row, which is why drawLine connects it with a
			// straight line.
			currentNode.y = parentNode.y;
		} else {
			// 如果不是第一个子节点，就应考虑它前一个兄弟节点的高度
			PlanTreeNode brotherNode = (PlanTreeNode) parentNode.getChildren()[childIndex - 1];
			// 两个子节点的y坐标相差，为前一兄弟节点的高度加上一个固定的垂直方向空格
			int height = brotherNode.height + 50;
			// A one-element array lets the recursion return its maximum; -1 is the value before
			// any node is seen.
			int[] maxYs = { -1 };

			// 还应考虑前一兄弟节点的整个子树（递归求最大y值）
			getNodeMaxY(brotherNode, maxYs);
			if (maxYs[0] == -1) {
				currentNode.y = parentNode.y + height;
			} else {
				// Brother height 40 gives a gap of 90; if the deepest y in the brother's subtree
				// is 170, this node goes to y 260.
				currentNode.y = maxYs[0] + height;
			}
		}
		currentNode.computeBounds(gc);
		for (ITreeNode childNode : currentNode.getChildren()) {
			setNodeCoordinate((PlanTreeNode) childNode, gc);
		}
	}

	/**
	 * 递归寻找树中最大的y值
	 * 
	 * @param node
	 * @param maxYs
	 *            只有一个元素的数组，用来带回结果
	 */
	private void getNodeMaxY(PlanTreeNode node, int[] maxYs) {
		// A null node contributes nothing; otherwise the node and all its descendants are visited
		// depth first.
		if (node != null) {
			if (node.y > maxYs[0])
				maxYs[0] = node.y;
			for (ITreeNode childNode : node.getChildren()) {
				getNodeMaxY((PlanTreeNode) childNode, maxYs);
			}
		} else {
			return;
		}
	}

	/**
	 * 计算报表图片大小
	 * 
	 * @param node
	 */
	private void computePlanImageSize(PlanTreeNode node) {
		Rectangle nodeNameBounds = node.nodeNameBounds;
		Rectangle nodeStatBounds = node.nodeStatBounds;
		// Width takes the rightmost edge of the node box, the name text and the statistics text;
		// height takes only the bottom of the name text.
		imageWidth = Math.max(imageWidth, node.x + node.width);
		imageWidth = Math.max(imageWidth, nodeNameBounds.x + nodeNameBounds.width);
		imageWidth = Math.max(imageWidth, nodeStatBounds.x + nodeStatBounds.width);
		imageHeight = Math.max(imageHeight, nodeNameBounds.y + nodeNameBounds.height);

		for (ITreeNode childNode : node.getChildren()) {
			computePlanImageSize((PlanTreeNode) childNode);
		}
	}

	private void paint(GC gc) {
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_BLACK));
		PlanTreeNode rootNode = planTree.getRoot();
		drawNode(rootNode, gc);
		// Nodes are drawn first in black; the connector lines are then drawn at width 2.
		gc.setLineWidth(2);
		drawLine(rootNode, gc);
	}

	private void showToolTip(PlanTreeNode currentNode, int x, int y) {
		int node_x = currentNode.x;
		int node_y = currentNode.y;
		int node_width = currentNode.width;
		int node_height = currentNode.height;

		// 如果光标处在这个图形当中
		if (x >= node_x && x <= (node_x + node_width) && y >= node_y && y <= (node_y + node_height)) {
			String hint = null;
			String content = currentNode.getContent();
			String cost = currentNode.getCost();
			String percent = currentNode.getPercent();
			String resultSize = currentNode.getCard();
			String cpuTime = currentNode.getCpuTime();
			if (content != null) {
				hint = content;
			}
			if (cost != null) {
				if (hint != null) {
					hint += "\r\n" + Messages.getMessage("tool.plan.plan_image_canvas.cost") + cost; //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					hint = Messages.getMessage("tool.plan.plan_image_canvas.cost") + cost; //$NON-NLS-1$
				}
				// Every cost line is followed by a ratio line built from getPercent.
				hint += "\r\n" + Messages.getMessage("tool.plan.plan_image_canvas.costratio") + percent; //$NON-NLS-1$ //$NON-NLS-2$
			}

			if (resultSize != null) {
				if (hint != null) {
					hint += "\r\n" + Messages.getMessage("tool.plan.plan_image_canvas.expectrssize") + resultSize; //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					hint = Messages.getMessage("tool.plan.plan_image_canvas.expectrssize") + resultSize; //$NON-NLS-1$
				}
			}
			if (cpuTime != null) {
				if (hint != null) {
					hint += "\r\n" + Messages.getMessage("tool.plan.plan_image_canvas.cputimecost") + cpuTime; //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					hint = Messages.getMessage("tool.plan.plan_image_canvas.cputimecost") + cpuTime; //$NON-NLS-1$
				}
			}
			// When the hit node has no information, the tooltip set earlier is left as it is.
			if (hint == null) {
				return;
			} else {
				hint = hint.trim();
			}
			// The text is set only when something remains after trimming.
			if (!StringUtil.isEmpty(hint))
				setToolTipText(hint);
		} else {
			for (ITreeNode childNode : currentNode.getChildren())
				showToolTip((PlanTreeNode) childNode, x, y);
		}
	}

	/**
	 * 
	 * draw tree nodes
	 * 
	 * @param node
	 * @param gc
	 */
	private void drawNode(PlanTreeNode node, GC gc) {
		gc.drawImage(node.icon, node.x, node.y);
		// Only leaf nodes append " -> " and their table name to the label.
		if (node.hasChildren()) {
			gc.drawString(node.getName(), node.nodeNameBounds.x, node.nodeNameBounds.y);
		} else {
			gc.drawString(node.getName() + " -> " + node.getTable(), node.nodeNameBounds.x, node.nodeNameBounds.y); //$NON-NLS-1$
		}
		// Missing statistics are drawn as an empty string.
		gc.drawString(node.getStatistics() == null ? "" : node.getStatistics(), node.nodeStatBounds.x, node.nodeStatBounds.y);
		for (ITreeNode childNode : node.getChildren()) {
			drawNode((PlanTreeNode) childNode, gc);
		}
	}

	private void drawLine(PlanTreeNode parentNode, GC gc) {
		for (ITreeNode child : parentNode.getChildren()) {
			PlanTreeNode childNode = (PlanTreeNode) child;
			// The first child lies on the parent's row, so a single line is enough; the other
			// children get an elbow 75 px right of the parent's edge.
			if (parentNode.getChildIndex(childNode) == 0) {
				gc.drawLine(parentNode.x + parentNode.width, parentNode.y + parentNode.height / 2, childNode.x,
						childNode.y + childNode.height / 2);
				// 向上的箭头
				gc.drawLine(parentNode.x + parentNode.width, parentNode.y + parentNode.height / 2, parentNode.x + parentNode.width + 5, parentNode.y
						+ parentNode.height / 2 - 5);
				// 向下的箭头
				gc.drawLine(parentNode.x + parentNode.width, parentNode.y + parentNode.height / 2, parentNode.x + parentNode.width + 5, parentNode.y
						+ parentNode.height / 2 + 5);

			} else {
				gc.drawLine(parentNode.x + parentNode.width, parentNode.y + parentNode.height / 2, parentNode.x + parentNode.width + 75, parentNode.y
						+ parentNode.height / 2);
				gc.drawLine(parentNode.x + parentNode.width + 75, parentNode.y + parentNode.height / 2, parentNode.x + parentNode.width + 75, childNode.y
						+ childNode.height / 2);
				gc.drawLine(parentNode.x + parentNode.width + 75, childNode.y + childNode.height / 2, childNode.x, childNode.y + childNode.height / 2);

				// 向上的箭头
				gc.drawLine(parentNode.x + parentNode.width, parentNode.y + parentNode.height / 2, parentNode.x + parentNode.width + 5, parentNode.y
						+ parentNode.height / 2 - 5);
				// 向下的箭头
				gc.drawLine(parentNode.x + parentNode.width, parentNode.y + parentNode.height / 2, parentNode.x + parentNode.width + 5, parentNode.y
						+ parentNode.height / 2 + 5);

			}
			// Recursing after a child's own lines draws the connectors of every level of the tree.
			drawLine(childNode, gc);
		}
	}

}
