/*
 * Turns the text of an indented execution plan into a PlanTree. parse reads line by line, takes
 * the column of each '#' as the node's depth, climbs up from the last node until it finds a
 * shallower parent, and splits each row into name, bracketed statistics and trailing content. Each
 * node's cost is shown as a percent of the top node's cost, and rows without '#' are appended to
 * the previous node's content. After all lines are read, a post-order walk numbers the nodes,
 * leaves before their parents.
 */
package com.norrolix.tool.plan;

import com.norrolix.common.tree.ITreeNode;
import com.norrolix.common.util.StringUtil;

import java.io.BufferedReader;
import java.io.StringReader;
import java.text.DecimalFormat;

/**
 * 解析如下数据：
 * 
 **<pre>

 #INSERT : [0, 0, 0]; table(TEST_LX), type(select), hp_opt(0), mpp_opt(0)
   #PRJT2: [964, 2006, 48]; exp_num(4), is_atom(FALSE)
     #INDEX JOIN(HASH) LEFT JOIN2: [964, 2006, 48]  ret_null(0)
       #PRJT2: [18, 1003, 48]; exp_num(1), is_atom(FALSE)
         #DISTINCT: [18, 1003, 48]
           #CSCN2: [11, 100308, 48]; INDEX33558936(T1)
       #PARALLEL: [189, 2, 48]; scan_type(FULL), key_num(0, 0, 0), simple(0)
         #BLKUP2: [189, 2, 48]; QQQQ(T2)
           #SSEK2: [189, 2, 48]; scan_type(ASC), QQQQ(T2), scan_range[(T.A,min),(T.A,max))

</pre>
 * 
 */
public class PlanParser {

	/**
	 * Holds no fields; all parse state lives in locals of parse, so one instance can parse any
	 * number of texts.
	 */
	public PlanParser() {
		super();
	}

	/**
	 * 
	 * @param planText
	 *            执行计划文本，第一行被忽略
	 * @return 计划树，文本为空时返回null
	 * @throws Exception
	 */
	public PlanTree parse(String planText) throws Exception {
		// Empty input yields null rather than an empty tree.
		if (StringUtil.isEmpty(planText)) {
			return null;
		}
		// 需要格式化
		DecimalFormat percentFormat = new DecimalFormat("##.##%");
		// 无法展示的root
		PlanTreeNode invisibleRootNode = new PlanTreeNode(null, null);
		// 当前的parent节点
		PlanTreeNode parentNode = invisibleRootNode;
		// The most recent plan node, which receives any following lines that carry no '#'.
		PlanTreeNode lastPlanTreeNode = null;
		PlanTreeNode planTreeNode = null;
		String line = null;
		String currentPlan = null;
		String planName = null;
		String planContent = null;
		String planStatistics = null;
		// cost, card and cpuTime hold the three numbers from the bracket, and totalCost keeps the
		// top node's cost as the base for percentages.
		String cost = null;
		String totalCost = null;
		String card = null;
		String cpuTime = null;
		// column is the '#' position plus one, so it is at least 1 and always greater than the -1
		// column of the invisible root.
		int column = -1;
		int wellMarkIndex = -1;
		int colonIndex = -1;
		int semicolonIndex = -1;
		int commaIndex1 = -1;
		int commaIndex2 = -1;
		BufferedReader reader = new BufferedReader(new StringReader(planText));
		// The first line is read and dropped unparsed; in main it is the empty line before the
		// first plan row.
		reader.readLine();
		while ((line = reader.readLine()) != null) {
			wellMarkIndex = line.indexOf('#');
			// 忽略不是一个计划的行
			if (wellMarkIndex != -1) {
				// Example: in "3       #INDEX JOIN..." the '#' is at index 8, so column is 9 and
				// currentPlan starts at the operator name.
				currentPlan = line.substring(wellMarkIndex + 1);
				// 记录那一列
				column = wellMarkIndex + 1;
				colonIndex = currentPlan.indexOf(':');
				if (colonIndex != -1) {
					planName = currentPlan.substring(0, colonIndex);
					semicolonIndex = currentPlan.indexOf(';');
					if (semicolonIndex != -1) {
						// With a ';', statistics are the text between ':' and ';' and content is
						// everything after ';'.
						planStatistics = currentPlan.substring(colonIndex + 1, semicolonIndex);
						planContent = currentPlan.substring(semicolonIndex + 1);
					} else {
						// 防止没有';'
						semicolonIndex = currentPlan.indexOf(']');
						// Without ';', statistics end at ']' inclusive, as in "[964, 2006, 48]
						// ret_null(0)", where content becomes "  ret_null(0)" and is trimmed when
						// stored.
						if (semicolonIndex != -1) {
							planStatistics = currentPlan.substring(colonIndex + 1, semicolonIndex + 1);
							planContent = currentPlan.substring(semicolonIndex + 1);
						} else {
							// Neither ';' nor ']': everything after ':' is statistics and there is
							// no content.
							planStatistics = currentPlan.substring(colonIndex + 1);
							planContent = null;
						}
					}
					planStatistics = planStatistics.trim();
					// The trimmed text is expected as "[a, b, c]": for "[964, 2006, 48]" the
					// commas sit at 4 and 10, giving cost "964", card " 2006" and cpuTime " 48"
					// without the closing bracket, all trimmed when set.
					commaIndex1 = planStatistics.indexOf(',');
					commaIndex2 = planStatistics.indexOf(',', commaIndex1 + 1);
					cost = planStatistics.substring(1, commaIndex1);
					card = planStatistics.substring(commaIndex1 + 1, commaIndex2);
					cpuTime = planStatistics.substring(commaIndex2 + 1, planStatistics.length() - 1);
				} else {
					// A row with '#' but no ':' keeps only its name; statistics and content are
					// null.
					planName = currentPlan;
					planStatistics = null;
					planContent = null;
				}
				// 回溯到合适的parent节点下
				while (parentNode.getColumn() >= column) {
					// Climb while the parent is at the same or a deeper column: PARALLEL at column
					// 11 after CSCN2 at 15 pops CSCN2 (15), DISTINCT (13) and PRJT2 (11) and stops
					// at the join (9), which becomes its parent; the invisible root's -1 always
					// ends the climb.
					parentNode = (PlanTreeNode) parentNode.getParent();
				}
				// 创建当前计划节点
				planTreeNode = new PlanTreeNode(parentNode, planName);
				planTreeNode.setContent(StringUtil.trimToEmpty(planContent));
				planTreeNode.setStatistics(planStatistics);
				if (cost != null) {
					planTreeNode.setCost(cost.trim());
				}
				if (card != null) {
					planTreeNode.setCard(card.trim());
				}
				if (cpuTime != null) {
					planTreeNode.setCpuTime(cpuTime.trim());
				}
				// 设置百分比
				planTreeNode.setColumn(column);
				lastPlanTreeNode = planTreeNode;
				// A node directly under the invisible root is the top operator: it gets 100% and
				// its cost becomes the base for all later rows.
				if (parentNode == invisibleRootNode) {
					planTreeNode.setPercent("100%");
					totalCost = planTreeNode.getCost();
				} else {
					// A zero total cost gives 0% for every descendant instead of dividing; the
					// sample's INSERT root costs 0, so all its nodes show 0%.
					if ("0".equals(totalCost)) {
						planTreeNode.setPercent("0%");
					} else {
						// The ratio is formatted with ##.##%, which multiplies by 100: cost 18
						// under a total of 964 gives 0.01867, shown as "1.87%".
						float percent = Float.parseFloat(cost) / Float.parseFloat(totalCost);
						planTreeNode.setPercent(percentFormat.format(percent));
					}
				}
				// 添加到当前节点的父节点下
				parentNode.addChild(planTreeNode);
				// 设置当前节点为新的parent节点
				parentNode = planTreeNode;
			} else {
				// 非计划行追加到上一个计划节点的内容中
				planContent = lastPlanTreeNode.getContent();
				// Each continuation line is trimmed and joined to the previous node's content with
				// a newline.
				planContent = (planContent == null ? "" : planContent) + "\n" + line.trim();
				lastPlanTreeNode.setContent(planContent);
			}
		}
		// 遍历，修改索引
		Count count = new Count(0);
		// Only the first child of the invisible root is numbered and returned; further top-level
		// rows stay out of the tree.
		postorderTraversal((PlanTreeNode) invisibleRootNode.getChildren()[0], count);
		return new PlanTree((PlanTreeNode) invisibleRootNode.getChildren()[0]);
	}

	/**
	 * Runs the parser on a fixed sample and prints the resulting PlanTree.
	 */
	public static void main(String[] args) throws Exception {
		String plan = "\r\n" + 
				"1   #INSERT : [0, 0, 0]; table(TEST_LX), type(select), hp_opt(0), mpp_opt(0)\r\n" + 
				"2     #PRJT2: [964, 2006, 48]; exp_num(4), is_atom(FALSE) \r\n" + 
				"3       #INDEX JOIN LEFT JOIN2: [964, 2006, 48]  ret_null(0)\r\n" + 
				"4         #PRJT2: [18, 1003, 48]; exp_num(1), is_atom(FALSE) \r\n" + 
				"5           #DISTINCT: [18, 1003, 48]\r\n" + 
				"6             #CSCN2: [11, 100308, 48]; INDEX33558936(T1)\r\n" + 
				"7         #PARALLEL: [189, 2, 48]; scan_type(FULL), key_num(0, 0, 0), simple(0)\r\n" + 
				"8           #BLKUP2: [189, 2, 48]; QQQQ(T2)\r\n" + 
				"9             #SSEK2: [189, 2, 48]; scan_type(ASC), QQQQ(T2), scan_range[(T.A,min),(T.A,max))";
		System.out.println(new PlanParser().parse(plan));
	}

	/**
	 * Numbers children before their parent, left to right: in the sample CSCN2 gets 0, DISTINCT 1,
	 * and the INSERT root the last index, 8.
	 */
	private void postorderTraversal(PlanTreeNode root, Count count) {
		if (root == null) {
			return;
		}

		ITreeNode[] children = root.getChildren();
		for (int i = 0; i < children.length; i++) {
			PlanTreeNode child = (PlanTreeNode) children[i];
			postorderTraversal(child, count);
		}

		// Post-increment assigns the current count, then advances the shared counter.
		root.setIndex(count.count++);
	}

	/**
	 * 计数器，辅助遍历用
	 */
	class Count {
		/**
		 * A mutable holder so every recursive call advances the same counter; a plain int
		 * parameter would be copied per call.
		 */
		public int count;

		public Count(int count) {
			this.count = count;
		}
	}

}
