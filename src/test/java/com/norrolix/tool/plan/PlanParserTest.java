/*
 * Checks that PlanParser builds a tree from the numbered plan rows, nesting them by indent and
 * giving each node a name, statistics, content and cost share. Rows without a number are added to
 * the node before them. The test also checks that PlanImageCanvas leaves a zero-width statistics
 * box for a row that has no statistics.
 */
package com.norrolix.tool.plan;

import static org.junit.Assert.*;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class PlanParserTest {

	@Test
	public void parsesThePlanTextIntoATree() throws Exception {
		// The text opens with a blank line; each row has a number, an indent, a # name and
		// bracketed figures, whose first two the asserts read as cost and card.
		String plan = "\r\n"
				+ "1   #NSET2: [2, 10, 48]\r\n"
				+ "2     #PRJT2: [2, 10, 48]; exp_num(2), is_atom(FALSE)\r\n"
				+ "3       #HASH2 INNER JOIN: [2, 10, 48];\r\n"
				+ "4         #CSCN2: [1, 100, 24]; INDEX33558936(T1)\r\n"
				+ "5         #SSEK2: [1, 2, 24]; scan_type(ASC), IDX(T2)\r\n";
		PlanTree tree = new PlanParser().parse(plan);
		PlanTreeNode root = tree.getRoot();
		assertEquals("NSET2", root.getName());
		assertEquals("2", root.getCost());
		assertEquals("10", root.getCard());
		// The root carries the whole cost, 2 of 2, so its share is 100%.
		assertEquals("100%", root.getPercent());

		// PRJT2 sits between the root and the join, one level deeper.
		PlanTreeNode join = (PlanTreeNode) root.getChildren()[0].getChildren()[0];
		assertEquals("HASH2 INNER JOIN", join.getName());
		assertEquals(2, join.getChildren().length);
		PlanTreeNode scan = (PlanTreeNode) join.getChildren()[0];
		assertEquals("CSCN2", scan.getName());
		assertEquals("INDEX33558936(T1)", scan.getContent());
		assertEquals("SSEK2", ((PlanTreeNode) join.getChildren()[1]).getName());
		// numbered in post order: the root last
		assertEquals(4, root.getIndex());
		// Empty text gives no tree at all.
		assertNull(new PlanParser().parse(""));
	}

	@Test
	public void linesWithoutAMarkGoToTheNodeBeforeAndAZeroCostRootGivesZeroPercent() throws Exception {
		String plan = "header\n"
				+ "1   #INSERT : [0, 0, 0]; table(T1), type(select)\n"
				+ "2     #PRJT2: [3, 5, 8] exp_num(1)\n"
				+ "        second line of the projection\n"
				+ "3     #DISTINCT\n";
		PlanTreeNode root = new PlanParser().parse(plan).getRoot();
		// The name keeps the space written before the colon.
		assertEquals("INSERT ", root.getName());
		PlanTreeNode project = (PlanTreeNode) root.getChildren()[0];
		assertEquals("[3, 5, 8]", project.getStatistics());
		// The unnumbered line is joined to the content with a newline.
		assertEquals("exp_num(1)\nsecond line of the projection", project.getContent());
		// With a root cost of 0, the share is reported as 0%.
		assertEquals("0%", project.getPercent());
		// a row at the same column is a sibling
		assertEquals(2, root.getChildren().length);
	}

	@Test
	public void drawsARowWithoutStatistics() throws Exception {
		PlanTree tree = new PlanParser().parse("header\n1   #NSET2: [2, 10, 48]\n2     #DISTINCT\n");
		Display display = Display.getDefault();
		try {
			new PlanImageCanvas(new Shell(display), tree);
			// The canvas constructor lays the rows out, and the statistics box of DISTINCT gets
			// width 0.
			assertEquals(0, ((PlanTreeNode) tree.getRoot().getChildren()[0]).nodeStatBounds.width);
		} finally {
			display.dispose();
		}
	}
}
