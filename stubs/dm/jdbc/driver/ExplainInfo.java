// Part of the stand-in for the vendor JDBC driver dm.jdbc.driver (not available here): the plan text of a statement, made from the stand-in server's own plan (H2 EXPLAIN).
package dm.jdbc.driver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns H2's plan of a statement (EXPLAIN) into the vendor's plan text: one numbered line per
 * operation, "#NAME: [cost, rows, own]; details", two more spaces of indent per level. The
 * operations are those H2 reports (table scans, index seeks, nested loop joins, filters,
 * grouping, distinct, sorting, set operators, inserts, updates, deletes). The figures are
 * estimates from the table row counts and column selectivity H2 keeps: rows is the rows the
 * operation gives (per probe of the outer row on the inner side of a join), own the rows it
 * handles itself, cost own plus the cost of its children.
 */
class ExplainInfo {
	private static final Pattern TABLE = Pattern.compile("^\"((?:[^\"]|\"\")*)\"\\.\"((?:[^\"]|\"\")*)\"(?: \"((?:[^\"]|\"\")*)\")?");
	private static final Pattern AGGREGATE = Pattern.compile("\\b(COUNT|SUM|AVG|MIN|MAX|LISTAGG|ARRAY_AGG|STDDEV_POP|STDDEV_SAMP|VAR_POP|VAR_SAMP|ANY|EVERY)\\(");
	private static final String[] CLAUSES = { "SELECT", "FROM ", "INNER JOIN", "LEFT OUTER JOIN", "RIGHT OUTER JOIN",
			"CROSS JOIN", "WHERE ", "GROUP BY", "HAVING ", "QUALIFY ", "WINDOW ", "ORDER BY", "OFFSET ", "FETCH ",
			"FOR UPDATE", "INSERT INTO", "MERGE INTO", "UPDATE ", "DELETE FROM", "SET", "VALUES", "/*" };
	private static final String[] SET_OPERATORS = { "UNION", "UNION ALL", "EXCEPT", "INTERSECT" };

	private final Connection conn;

	private ExplainInfo(Connection conn) {
		this.conn = conn;
	}

	static String explain(Connection conn, String sql) throws SQLException {
		String plan;
		try (Statement stmt = conn.createStatement(); ResultSet rs = stmt.executeQuery("EXPLAIN " + sql)) {
			rs.next();
			plan = rs.getString(1);
		}
		List<String> lines = new ArrayList<String>();
		for (String line : plan.split("\r?\n")) {
			lines.add(line);
		}
		ExplainInfo info = new ExplainInfo(conn);
		String first = lines.get(0);
		Node root;
		if (first.startsWith("INSERT") || first.startsWith("MERGE")) {
			root = info.insert(lines);
		} else if (first.startsWith("UPDATE") || first.startsWith("DELETE")) {
			root = info.change(lines);
		} else {
			Node query = info.query(lines);
			root = new Node("NSET2", "", query.rows, query.rows, query);
		}
		// the first line of the text is not part of the plan
		StringBuilder text = new StringBuilder();
		root.write(text, 0, new int[1]);
		return text.toString();
	}

	/**
	 * A query: a select, or selects joined by set operators, maybe in parentheses with a sort after.
	 */
	private Node query(List<String> lines) throws SQLException {
		int[] depths = depths(lines);
		List<Integer> operators = new ArrayList<Integer>();
		for (int i = 0; i < lines.size(); i++) {
			if (depths[i] == 0 && isSetOperator(lines.get(i))) {
				operators.add(i);
			}
		}
		List<String> trailing = new ArrayList<String>();
		if (operators.isEmpty()) {
			if (!lines.get(0).startsWith("(")) {
				return select(lines);
			}
			return sort(query(unwrap(lines, trailing)), trailing);
		}
		operators.add(lines.size());
		Node node = operand(lines.subList(0, operators.get(0)), trailing);
		for (int i = 0; i + 1 < operators.size(); i++) {
			String operator = lines.get(operators.get(i)).trim();
			Node right = operand(lines.subList(operators.get(i) + 1, operators.get(i + 1)), trailing);
			long rows = node.rows + right.rows;
			node = new Node(operator.startsWith("UNION") ? "UNION" : operator, operator.endsWith("ALL") ? "ALL" : "",
					rows, rows, node, right);
		}
		return sort(node, trailing);
	}

	private Node operand(List<String> lines, List<String> trailing) throws SQLException {
		trailing.clear();
		return lines.get(0).startsWith("(") ? query(unwrap(lines, trailing)) : select(lines);
	}

	/**
	 * The lines inside the parentheses that open the first line; the lines after them go to trailing.
	 */
	private static List<String> unwrap(List<String> lines, List<String> trailing) {
		int[] depths = depths(lines);
		int close = lines.size() - 1;
		for (int i = 1; i < lines.size(); i++) {
			if (depths[i] == 0) {
				close = i - 1;
				break;
			}
		}
		List<String> inner = new ArrayList<String>(lines.subList(0, close + 1));
		inner.set(0, inner.get(0).substring(1));
		String last = inner.get(close);
		inner.set(close, last.substring(0, last.lastIndexOf(')')));
		trailing.clear();
		trailing.addAll(lines.subList(close + 1, lines.size()));
		return inner;
	}

	private Node select(List<String> lines) throws SQLException {
		List<List<String>> clauses = clauses(lines);
		Node node = null;
		for (List<String> clause : clauses) {
			String head = clause.get(0);
			if (head.startsWith("FROM ") || head.contains(" JOIN ")) {
				node = join(node, clause);
			}
		}
		node = filter("WHERE ", clauses, node);
		List<String> select = clause("SELECT", clauses);
		List<String> group = clause("GROUP BY", clauses);
		long rows = node == null ? 1 : node.rows;
		if (group != null) {
			node = new Node("HAGR2", text(group), rows, rows, node);
		} else if (select != null && AGGREGATE.matcher(text(select)).find()) {
			node = new Node("AAGR2", "", 1, rows, node);
		}
		node = filter("HAVING ", clauses, node);
		rows = node == null ? 1 : node.rows;
		int expressions = 0;
		for (String line : select) {
			if (line.startsWith("    ") && line.charAt(4) != ' ') {
				expressions++;
			}
		}
		node = new Node("PRJT2", "exp_num(" + expressions + "), is_atom(FALSE)", rows, rows, node);
		if (select.get(0).startsWith("SELECT DISTINCT")) {
			node = new Node("DISTINCT", "", rows, rows, node);
		}
		return sort(node, lines);
	}

	/**
	 * A sort over the node for an ORDER BY among the lines, unless H2 reads the rows in order from an index.
	 */
	private static Node sort(Node node, List<String> lines) {
		List<List<String>> clauses = clauses(lines);
		List<String> order = clause("ORDER BY", clauses);
		if (order == null || clause("/* index sorted", clauses) != null) {
			return node;
		}
		return new Node("SORT3", text(order), node.rows, node.rows, node);
	}

	private static Node filter(String keyword, List<List<String>> clauses, Node node) {
		List<String> clause = clause(keyword, clauses);
		if (clause == null) {
			return node;
		}
		long rows = node == null ? 1 : node.rows;
		return new Node("SLCT2", text(clause).substring(keyword.length()), rows, rows, node);
	}

	/**
	 * The table or nested join of a FROM or JOIN clause, joined to the rows before it by a nested loop.
	 */
	private Node join(Node left, List<String> clause) throws SQLException {
		String head = clause.get(0);
		String keyword = head.startsWith("FROM ") ? "FROM" : head.substring(0, head.indexOf(" JOIN ") + 5);
		String source = head.substring(keyword.length() + 1);
		String on = null;
		Node right;
		if ("(".equals(source)) {
			// a derived table or a nested join: the lines up to the closing parenthesis, one level less indented
			int close = 1;
			while (!clause.get(close).startsWith(")")) {
				close++;
			}
			List<String> inner = new ArrayList<String>();
			for (String line : clause.subList(1, close)) {
				inner.add(line.length() > 4 ? line.substring(4) : line.trim());
			}
			String after = clause.get(close).substring(1).trim();
			if (inner.get(0).startsWith("SELECT") || inner.get(0).startsWith("(")) {
				right = query(inner);
			} else {
				inner.set(0, "FROM " + inner.get(0));
				right = null;
				for (List<String> innerClause : clauses(inner)) {
					right = join(right, innerClause);
				}
				on = after.startsWith("ON ") ? after.substring(3) : null;
			}
		} else {
			right = table(source, clause);
		}
		for (String line : clause) {
			if (line.startsWith("    ON ")) {
				on = line.trim().substring(3);
			}
		}
		if (left == null) {
			return right;
		}
		String type = keyword.startsWith("LEFT") ? "LEFT" : keyword.startsWith("RIGHT") ? "RIGHT" : keyword
				.startsWith("CROSS") ? "CROSS" : "INNER";
		Node join = new Node("NEST LOOP " + type + " JOIN2", on == null ? "" : unquote(on), left.rows * right.rows,
				left.rows, left, right);
		join.cost = left.rows + left.cost + left.rows * right.cost;
		return join;
	}

	/**
	 * The access to one table: its scan or index seek as the comment after it in H2's plan says.
	 */
	private Node table(String source, List<String> clause) throws SQLException {
		Matcher m = TABLE.matcher(source);
		String schema = null;
		String table = source;
		if (m.find()) {
			schema = m.group(1).replace("\"\"", "\"");
			table = m.group(2).replace("\"\"", "\"");
		}
		long rows = rows(schema, table);
		String access = comment(clause);
		String cond = "";
		int colon = access.indexOf(": ");
		if (colon > 0 && !access.startsWith("SELECT")) {
			cond = access.substring(colon + 2);
			access = access.substring(0, colon);
		}
		access = access.replace("\"", "");
		if (access.endsWith(".tableScan") || access.indexOf('.') < 0 || access.startsWith("SELECT")) {
			String scan = access.startsWith("SELECT") ? "view" : access.substring(access.lastIndexOf('.') + 1);
			return new Node("CSCN2", scan + "(" + table + ")", rows, rows);
		}
		String index = access.substring(access.lastIndexOf('.') + 1);
		String indexSchema = access.substring(0, access.lastIndexOf('.'));
		String type = "";
		String column = null;
		int selectivity = 50;
		try (PreparedStatement ps = conn.prepareStatement("SELECT I.INDEX_TYPE_NAME, C.COLUMN_NAME, COL.SELECTIVITY"
				+ " FROM INFORMATION_SCHEMA.INDEXES I JOIN INFORMATION_SCHEMA.INDEX_COLUMNS C"
				+ " ON C.INDEX_SCHEMA = I.INDEX_SCHEMA AND C.INDEX_NAME = I.INDEX_NAME AND C.ORDINAL_POSITION = 1"
				+ " JOIN INFORMATION_SCHEMA.COLUMNS COL ON COL.TABLE_SCHEMA = C.TABLE_SCHEMA"
				+ " AND COL.TABLE_NAME = C.TABLE_NAME AND COL.COLUMN_NAME = C.COLUMN_NAME"
				+ " WHERE I.INDEX_SCHEMA = ? AND I.INDEX_NAME = ?")) {
			ps.setString(1, indexSchema);
			ps.setString(2, index);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					type = rs.getString(1);
					column = rs.getString(2);
					selectivity = Math.max(1, rs.getInt(3));
				}
			}
		}
		boolean primary = "PRIMARY KEY".equals(type);
		String named = index + "(" + table + ")";
		if (cond.length() == 0) {
			// the whole index read in its order
			return primary ? new Node("CSCN2", named, rows, rows) : new Node("BLKUP2", named, rows, rows, new Node(
					"SSCN", named, rows, rows));
		}
		long found = rows;
		if (column != null && cond.startsWith(column + " = ")) {
			found = type.startsWith("PRIMARY") || type.startsWith("UNIQUE") && !cond.contains(" AND ") ? 1 : Math.min(
					rows, (99 + selectivity) / selectivity);
		}
		String seek = "scan_type(ASC), " + named + ", scan_range[" + cond + "]";
		return primary ? new Node("CSEK2", seek, found, found) : new Node("BLKUP2", named, found, found, new Node(
				"SSEK2", seek, found, found));
	}

	/**
	 * INSERT or MERGE, of values or of the rows of a query.
	 */
	private Node insert(List<String> lines) throws SQLException {
		String name = lines.get(0).startsWith("MERGE") ? "MERGE" : "INSERT";
		String table = tableName(lines.get(0).substring(name.length() + 6));
		List<String> rest = lines.subList(1, lines.size());
		if (rest.get(0).startsWith("VALUES")) {
			long rows = 0;
			for (String line : rest) {
				if (line.startsWith("(") || line.startsWith("VALUES (")) {
					rows++;
				}
			}
			return new Node(name, "table(" + table + "), type(values)", rows, rows);
		}
		Node query = query(rest);
		return new Node(name, "table(" + table + "), type(select)", query.rows, query.rows, query);
	}

	/**
	 * UPDATE or DELETE: the rows found by the access to the table and the filter.
	 */
	private Node change(List<String> lines) throws SQLException {
		String name = lines.get(0).startsWith("UPDATE") ? "UPDATE" : "DELETE";
		String source = lines.get(0).substring(name.length() + ("UPDATE".equals(name) ? 1 : 6));
		List<List<String>> clauses = clauses(lines);
		Node node = filter("WHERE ", clauses, table(source, clauses.get(0)));
		return new Node(name, "table(" + tableName(source) + ")", node.rows, node.rows, node);
	}

	/**
	 * The estimated rows of a table; 1 for a source H2 keeps no count of.
	 */
	private long rows(String schema, String table) throws SQLException {
		if (schema == null) {
			return 1;
		}
		try (PreparedStatement ps = conn.prepareStatement("SELECT ROW_COUNT_ESTIMATE FROM INFORMATION_SCHEMA.TABLES"
				+ " WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ?")) {
			ps.setString(1, schema);
			ps.setString(2, table);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? Math.max(1, rs.getLong(1)) : 1;
			}
		}
	}

	private static String tableName(String source) {
		Matcher m = TABLE.matcher(source);
		return m.find() ? m.group(2).replace("\"\"", "\"") : source.trim();
	}

	/**
	 * The first comment after the clause's first line that is not a pushed-down condition, one line.
	 */
	private static String comment(List<String> clause) {
		StringBuilder text = null;
		int nesting = 0;
		for (String line : clause.subList(1, clause.size())) {
			String trimmed = line.trim();
			if (text == null && (!trimmed.startsWith("/*") || trimmed.startsWith("/* WHERE "))) {
				continue;
			}
			text = text == null ? new StringBuilder() : text.append(' ');
			text.append(trimmed);
			nesting += count(trimmed, "/*") - count(trimmed, "*/");
			if (nesting <= 0) {
				break;
			}
		}
		if (text == null) {
			return "";
		}
		String comment = text.toString();
		return comment.substring(2, comment.lastIndexOf("*/")).replaceAll("\\s+", " ").trim();
	}

	private static int count(String text, String part) {
		int n = 0;
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + part.length())) {
			n++;
		}
		return n;
	}

	/**
	 * The lines split into clauses: each starts at a line that begins with a clause keyword.
	 */
	private static List<List<String>> clauses(List<String> lines) {
		List<List<String>> clauses = new ArrayList<List<String>>();
		for (String line : lines) {
			boolean head = clauses.isEmpty();
			for (String keyword : CLAUSES) {
				head |= line.startsWith(keyword);
			}
			if (head) {
				clauses.add(new ArrayList<String>());
			}
			clauses.get(clauses.size() - 1).add(line);
		}
		return clauses;
	}

	private static List<String> clause(String keyword, List<List<String>> clauses) {
		for (List<String> clause : clauses) {
			if (clause.get(0).startsWith(keyword)) {
				return clause;
			}
		}
		return null;
	}

	/**
	 * The clause as one line, without the quotes of names.
	 */
	private static String text(List<String> clause) {
		return unquote(String.join(" ", clause).replaceAll("\\s+", " ").trim());
	}

	private static String unquote(String text) {
		return text.replaceAll("\"((?:[^\"]|\"\")*)\"", "$1");
	}

	private static boolean isSetOperator(String line) {
		for (String operator : SET_OPERATORS) {
			if (line.equals(operator)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The depth of parentheses at the start of each line, those in quotes not counted.
	 */
	private static int[] depths(List<String> lines) {
		int[] depths = new int[lines.size()];
		int depth = 0;
		char quote = 0;
		for (int i = 0; i < lines.size(); i++) {
			depths[i] = depth;
			for (char c : lines.get(i).toCharArray()) {
				if (quote != 0) {
					quote = c == quote ? 0 : quote;
				} else if (c == '\'' || c == '"') {
					quote = c;
				} else if (c == '(') {
					depth++;
				} else if (c == ')') {
					depth--;
				}
			}
		}
		return depths;
	}

	/**
	 * One operation of the plan.
	 */
	private static class Node {
		final String name;
		final String detail;
		final long rows;
		final long own;
		long cost;
		final Node[] children;

		Node(String name, String detail, long rows, long own, Node... children) {
			this.name = name;
			this.detail = detail;
			this.rows = rows;
			this.own = own;
			this.children = children.length == 1 && children[0] == null ? new Node[0] : children;
			cost = own;
			for (Node child : this.children) {
				cost += child.cost;
			}
		}

		void write(StringBuilder text, int depth, int[] line) {
			text.append('\n').append(String.format("%-4d", ++line[0]));
			for (int i = 0; i < depth; i++) {
				text.append("  ");
			}
			text.append('#').append(name).append(": [").append(cost).append(", ").append(rows).append(", ")
					.append(own).append(']');
			if (detail.length() > 0) {
				text.append("; ").append(detail.replace('#', ' '));
			}
			for (Node child : children) {
				child.write(text, depth + 1, line);
			}
		}
	}
}
