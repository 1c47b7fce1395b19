/*
 * Node of a parsed execution plan that carries the row's text and numbers and also measures itself
 * for drawing. The parser fills name, column, statistics, content, cost, card, cpuTime, percent
 * and index; computeBounds then picks an icon from the name and uses a graphics context to place
 * the name label and statistics label centred under it. The public x, y, width and height fields
 * are shared with the caller that lays nodes out, and computeBounds reads width before resetting
 * it to the icon size.
 */
package com.norrolix.tool.plan;

import com.norrolix.common.gui.util.ImageFactory;
import com.norrolix.common.tree.AbstractTreeNode;
import com.norrolix.common.tree.ITreeNode;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.resource.image.Images;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

public class PlanTreeNode extends AbstractTreeNode {

	private static final int NODE_ICON_MARGIN = 10;
	private String name;
	/**
	 * Default -1 is below every parsed column, which the parser relies on to stop climbing at its
	 * invisible root.
	 */
	private int column = -1;
	private String statistics;
	private String content;

	// 代价
	private String cost;
	// 行数
	private String card;
	// CPU时间
	private String cpuTime;
	// 百分比
	private String percent;
	/**
	 * Post-order number set after parsing; leaves get the smallest values.
	 */
	private int index;

	public Image icon;
	// computed in layout process
	public int x = 0;
	public int y = 0;
	public int width;
	public int height;
	public Rectangle nodeNameBounds;
	public Rectangle nodeStatBounds;

	public PlanTreeNode(PlanTreeNode parent, String name) {
		super(parent, name);
		this.name = name;
		// Children are attached by the parser, so no lazy loading is requested.
		this.needLoad = false;
	}

	/**
	 * Nothing to load; the parser already built the subtree.
	 */
	protected void loadChildren() {
	}

	public boolean hasChildren() {
		if (children.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 获取child的索引
	 * 
	 * @param child
	 *            子节点
	 * @return 返回索引,如果不存在，那么返回-1
	 */
	public int getChildIndex(ITreeNode child) {
		// Uses the list's equals-based search; -1 when the node is not a child.
		return children.indexOf(child);
	}

	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	
	/**
	 * Derives a table label from content: for "scan_type(ASC), QQQQ(T2), scan_range[..." the text
	 * between the "), " closing scan_type and ", scan_range[" is kept, giving "QQQQ(T2)".
	 */
	public String getTable() {
		String tempContent = StringUtil.trimToEmpty(content);
		if(StringUtil.isEmpty(tempContent)) {
			return "";
		}
		
		int idx1 = tempContent.indexOf("scan_type(");
		if(idx1>=0) {
			// idx1 moves to the ")," that closes scan_type, and idx1 + 2 skips past it.
			idx1 = tempContent.indexOf("),", idx1 + 1);
		}
		int idx2 = tempContent.indexOf(", scan_range[");
		// Cut only when both markers exist in that order; otherwise the whole trimmed content is
		// kept.
		if(idx1>= 0 && idx1 + 2 < idx2) {
			tempContent = tempContent.substring(idx1 + 2, idx2);
			tempContent = StringUtil.trimToEmpty(tempContent);
		}
		//CSCN2,CSEK2
		if(StringUtil.equalsIgnoreCase("CSCN2", name) || StringUtil.equalsIgnoreCase("CSEK2", name)) {
			idx1 = tempContent.indexOf("(");
			idx2 = tempContent.lastIndexOf(")");
			if(idx1>=0 && idx1 < idx2) {
				tempContent = tempContent.substring(idx1+ 1, idx2);
			}
		}
		return tempContent;
	}

	/**
	 * @return the statistics
	 */
	public String getStatistics() {
		return statistics;
	}

	/**
	 * @param statistics
	 *            the statistics to set
	 */
	public void setStatistics(String statistics) {
		this.statistics = statistics;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getCpuTime() {
		return cpuTime;
	}

	/**
	 * @param cpuTime
	 *            the cpuTime to set
	 */
	public void setCpuTime(String cpuTime) {
		this.cpuTime = cpuTime;
	}

	/**
	 * @return the card
	 */
	public String getCard() {
		return card;
	}

	/**
	 * @param card
	 *            the card to set
	 */
	public void setCard(String card) {
		this.card = card;
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void computeBounds(GC gc) {
		if (icon == null) {
			try {
				// The icon file is the operator name trimmed, upper-cased, with spaces as
				// underscores, so "INDEX JOIN LEFT JOIN2" becomes INDEX_JOIN_LEFT_JOIN2.png; a
				// failed lookup is ignored.
				icon = ImageFactory.getImage(Images.PREFIX + "plan/" + name.trim().toUpperCase().replace(' ', '_') + ".png");
			} catch (Exception e) {
			}
			if (icon == null) {
				// Fallback icon when no image is found for the name.
				icon = ImageFactory.getImage(Images.PREFIX + "plan/NSET2.png");
			}
		}
		Rectangle iconBounds = icon.getBounds();

		// Statistics may be null for rows without ':', and is then measured as empty text.
		Point nodeStatSize = gc.textExtent(statistics == null ? "" : statistics);

		Point nodeNameSize = null;
		if (this.hasChildren()) {
			nodeNameSize = gc.textExtent(name);
		} else {
			// Leaves show "name -> table"; when that label or the statistics are wider than the
			// current width, x shifts right by half the excess, e.g. width 32 and label 100 adds
			// 34, and both shifts can apply.
			nodeNameSize = gc.textExtent(name + " -> " + this.getTable());
			if (width < nodeNameSize.x) {
				x += (nodeNameSize.x - width) / 2;
			}

			if (width < nodeStatSize.x) {
				x += (nodeStatSize.x - width) / 2;
			}
		}
		// Labels are centred on the icon's horizontal middle; the name sits 10 pixels below the
		// icon and the statistics 2 pixels below the name.
		nodeNameBounds = new Rectangle(x + (iconBounds.width - nodeNameSize.x) / 2, y + iconBounds.height + NODE_ICON_MARGIN, nodeNameSize.x, nodeNameSize.y);
		nodeStatBounds = new Rectangle(x + (iconBounds.width - nodeStatSize.x) / 2, y + iconBounds.height + NODE_ICON_MARGIN + nodeNameBounds.height + 2, nodeStatSize.x, nodeStatSize.y);
		// Width and height become the icon size, so a later call measures overflow against the
		// icon width.
		width = iconBounds.width;
		height = iconBounds.height;
	}
}
