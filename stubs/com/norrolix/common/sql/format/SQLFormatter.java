// Stand-in for the maker's common library class com.norrolix.common.sql.format.SQLFormatter (not available here): the members this project calls.
package com.norrolix.common.sql.format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Lays out SQL text: keywords in upper case (other words as given), each main clause (SELECT,
 * FROM, WHERE, GROUP BY, ORDER BY, ...) on a new line with its content indented below it, one
 * select item or condition per line, subqueries indented one more level. Comments and literals
 * are kept as they are; statements end with ';' and a blank line.
 */
public class SQLFormatter {

	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("ADD", "ALL", "ALTER", "AND",
			"ANY", "AS", "ASC", "BEGIN", "BETWEEN", "BY", "CASE", "CHECK", "COLUMN", "COMMENT", "COMMIT",
			"CONSTRAINT", "CREATE", "CROSS", "DECLARE", "DEFAULT", "DELETE", "DESC", "DISTINCT", "DROP", "ELSE",
			"END", "EXCEPT", "EXISTS", "FOREIGN", "FROM", "FULL", "FUNCTION", "GRANT", "GROUP", "HAVING", "IF", "IN",
			"INDEX", "INNER", "INSERT", "INTERSECT", "INTO", "IS", "JOIN", "KEY", "LEFT", "LIKE", "LIMIT", "MINUS",
			"NATURAL", "NOT", "NULL", "OFFSET", "ON", "OR", "ORDER", "OUTER", "OVER", "PARTITION", "PRIMARY",
			"PROCEDURE", "REFERENCES", "REPLACE", "RETURN", "REVOKE", "RIGHT", "ROLLBACK", "SELECT", "SET", "SOME",
			"TABLE", "THEN", "TOP", "TRIGGER", "TRUNCATE", "UNION", "UNIQUE", "UPDATE", "USING", "VALUES", "VIEW",
			"WHEN", "WHERE", "WITH"));

	/** Keywords that start a clause: a new line at the query's level, content one level deeper. */
	private static final Set<String> CLAUSES = new HashSet<String>(Arrays.asList("SELECT", "FROM", "WHERE", "GROUP",
			"ORDER", "HAVING", "INSERT", "VALUES", "UPDATE", "SET", "DELETE", "LIMIT", "OFFSET", "UNION", "INTERSECT",
			"MINUS", "EXCEPT"));

	/** Words kept on the clause keyword's line: GROUP BY, UNION ALL, INSERT INTO, DELETE FROM, SELECT DISTINCT. */
	private static final Set<String> CLAUSE_TAILS = new HashSet<String>(Arrays.asList("BY", "ALL", "INTO", "FROM",
			"DISTINCT"));

	private static final Set<String> SET_OPERATORS = new HashSet<String>(Arrays.asList("UNION", "INTERSECT",
			"MINUS", "EXCEPT"));

	private static final Set<String> JOIN_WORDS = new HashSet<String>(Arrays.asList("JOIN", "LEFT", "RIGHT",
			"INNER", "FULL", "CROSS", "NATURAL"));

	public static String format(String sql) {
		if (sql == null) {
			return null;
		}
		return new SQLFormatter().layout(tokenize(sql));
	}

	private final StringBuilder out = new StringBuilder();

	/** Indent level of the current query's clauses. */
	private int level;

	/** Level to break to before the next token; -1 for none. */
	private int pendingBreak = -1;

	/** Level of the line being written. */
	private int lineLevel;

	/** For each open parenthesis: the enclosing query's level, or -1 when it holds no subquery. */
	private final LinkedList<Integer> parens = new LinkedList<Integer>();

	private String previous = "";

	/** No space before the next token (it follows a sign). */
	private boolean glue;

	private String layout(List<String> tokens) {
		boolean between = false;
		for (int i = 0; i < tokens.size(); i++) {
			String token = tokens.get(i);
			String upper = token.toUpperCase(Locale.ENGLISH);
			boolean word = Character.isLetter(token.charAt(0)) || token.charAt(0) == '_';
			if (word && KEYWORDS.contains(upper)) {
				token = upper;
			}
			String next = i + 1 < tokens.size() ? tokens.get(i + 1).toUpperCase(Locale.ENGLISH) : "";
			// Clause and join breaks apply at query level, not inside the parentheses of a call.
			boolean queryLevel = parens.isEmpty() || parens.getFirst() >= 0;
			if (token.startsWith("--")) {
				emit(token);
				pendingBreak = pendingBreak >= 0 ? pendingBreak : lineLevel;
			} else if (word && queryLevel && CLAUSES.contains(token)) {
				breakTo(level);
				emit(token);
				while (i + 1 < tokens.size() && CLAUSE_TAILS.contains(next)) {
					emit(next);
					i++;
					next = i + 1 < tokens.size() ? tokens.get(i + 1).toUpperCase(Locale.ENGLISH) : "";
				}
				pendingBreak = SET_OPERATORS.contains(token) ? level : level + 1;
			} else if (word && queryLevel && JOIN_WORDS.contains(token) && !"(".equals(next)
					&& !JOIN_WORDS.contains(previous) && !"OUTER".equals(previous)) {
				breakTo(level + 1);
				emit(token);
			} else if (word && queryLevel && ("AND".equals(token) || "OR".equals(token)) && !between) {
				breakTo(level + 1);
				emit(token);
			} else if (",".equals(token)) {
				emit(token);
				if (queryLevel) {
					pendingBreak = level + 1;
				}
			} else if ("(".equals(token)) {
				emit(token);
				if ("SELECT".equals(next) || "WITH".equals(next)) {
					parens.addFirst(level);
					level = lineLevel + 1;
				} else {
					parens.addFirst(-1);
				}
			} else if (")".equals(token)) {
				int outer = parens.isEmpty() ? -1 : parens.removeFirst();
				if (outer >= 0) {
					level = outer;
					breakTo(outer + 1);
				}
				emit(token);
			} else if (";".equals(token)) {
				emit(token);
				out.append('\n');
				pendingBreak = 0;
				level = 0;
				parens.clear();
			} else if (("-".equals(token) || "+".equals(token)) && isSignAfter(previous)) {
				// a sign: no space between it and its number
				emit(token);
				glue = true;
			} else {
				emit(token);
			}
			if ("BETWEEN".equals(token)) {
				between = true;
			} else if ("AND".equals(token)) {
				between = false;
			}
		}
		return out.toString().trim();
	}

	private void breakTo(int breakLevel) {
		if (out.length() > 0) {
			pendingBreak = breakLevel;
		}
	}

	/** Appends the token after the pending line break or a space, where one belongs. */
	private void emit(String token) {
		if (pendingBreak >= 0 && out.length() > 0) {
			while (out.length() > 0 && out.charAt(out.length() - 1) == ' ') {
				out.setLength(out.length() - 1);
			}
			out.append('\n');
			for (int i = 0; i < pendingBreak; i++) {
				out.append('\t');
			}
			lineLevel = pendingBreak;
		} else if (out.length() > 0 && !glue && needsSpace(previous, token)) {
			out.append(' ');
		}
		pendingBreak = -1;
		glue = false;
		out.append(token);
		previous = token;
	}

	/** True when a '+' or '-' after this token is a sign, not an operator. */
	private static boolean isSignAfter(String before) {
		if (before.length() == 0 || KEYWORDS.contains(before)) {
			return true;
		}
		char last = before.charAt(before.length() - 1);
		return !(Character.isLetterOrDigit(last) || last == '_' || last == ')' || last == '\'' || last == '"');
	}

	private static boolean needsSpace(String before, String token) {
		if (before.equals("(") || before.endsWith(".") || token.startsWith(".")) {
			return false;
		}
		if (token.equals(")") || token.equals(",") || token.equals(";")) {
			return false;
		}
		// A call or a column list: no space between the name and its parenthesis.
		char first = before.charAt(0);
		if (token.equals("(") && (Character.isLetterOrDigit(first) || first == '_' || first == '"')
				&& !KEYWORDS.contains(before)) {
			return false;
		}
		return true;
	}

	/**
	 * Splits the text into words, numbers, quoted literals and names, comments, operators and
	 * punctuation; white space is dropped.
	 */
	private static List<String> tokenize(String sql) {
		List<String> tokens = new ArrayList<String>();
		int i = 0;
		int n = sql.length();
		while (i < n) {
			char c = sql.charAt(i);
			int start = i;
			if (Character.isWhitespace(c)) {
				i++;
				continue;
			} else if (sql.startsWith("--", i)) {
				i = sql.indexOf('\n', i);
				i = i < 0 ? n : i;
			} else if (sql.startsWith("/*", i)) {
				i = sql.indexOf("*/", i + 2);
				i = i < 0 ? n : i + 2;
			} else if (c == '\'' || c == '"') {
				i++;
				while (i < n) {
					if (sql.charAt(i) == c) {
						// a doubled quote stands for one quote inside the literal
						if (i + 1 < n && sql.charAt(i + 1) == c) {
							i += 2;
							continue;
						}
						i++;
						break;
					}
					i++;
				}
			} else if (i + 1 < n && isTwoCharOperator(sql.substring(i, i + 2))) {
				i += 2;
			} else if (Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#' || c == '.' || c == '@'
					|| c == ':') {
				i++;
				while (i < n) {
					char d = sql.charAt(i);
					if (!(Character.isLetterOrDigit(d) || d == '_' || d == '$' || d == '#' || d == '.')) {
						break;
					}
					i++;
				}
			} else {
				i++;
			}
			tokens.add(sql.substring(start, i).trim());
		}
		return tokens;
	}

	private static boolean isTwoCharOperator(String s) {
		return s.equals("<>") || s.equals("<=") || s.equals(">=") || s.equals("!=") || s.equals("||")
				|| s.equals(":=") || s.equals("=>") || s.equals("::");
	}
}
