// Stand-in for the maker's common library class com.norrolix.common.gui.text.highlight.TextViewerConfiguration (not available here): the members this project calls.
package com.norrolix.common.gui.text.highlight;

import com.norrolix.common.gui.util.ColorFactory;

import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;

/**
 * Default highlighting of a HighlightTextViewer, for SQL text: comments (-- and block comments),
 * string literals and SQL keywords in any case.
 */
public class TextViewerConfiguration extends SourceViewerConfiguration {

	private static final String[] KEYWORDS = { "ADD", "ALL", "ALTER", "AND", "AS", "ASC", "BEGIN", "BETWEEN", "BY",
			"CASE", "CHECK", "COLUMN", "COMMENT", "COMMIT", "CONSTRAINT", "CREATE", "CROSS", "DECLARE", "DEFAULT",
			"DELETE", "DESC", "DISTINCT", "DROP", "ELSE", "END", "EXCEPT", "EXISTS", "FOREIGN", "FROM", "FULL",
			"FUNCTION", "GRANT", "GROUP", "HAVING", "IF", "IN", "INDEX", "INNER", "INSERT", "INTERSECT", "INTO", "IS",
			"JOIN", "KEY", "LEFT", "LIKE", "LIMIT", "MINUS", "NOT", "NULL", "OFFSET", "ON", "OR", "ORDER", "OUTER",
			"PRIMARY", "PROCEDURE", "REFERENCES", "REPLACE", "RETURN", "REVOKE", "RIGHT", "ROLLBACK", "SCHEMA",
			"SELECT", "SEQUENCE", "SET", "TABLE", "THEN", "TOP", "TRIGGER", "TRUNCATE", "UNION", "UNIQUE", "UPDATE",
			"USER", "VALUES", "VIEW", "WHEN", "WHERE", "WITH" };

	@Override
	public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
		IToken comment = new Token(new HighlightTextAttribute(ColorFactory.getColor(63, 127, 95)));
		IToken string = new Token(new HighlightTextAttribute(ColorFactory.getColor(42, 0, 255)));
		IToken keyword = new Token(new HighlightTextAttribute(ColorFactory.getColor(127, 0, 85)));

		WordRule words = new WordRule(new IWordDetector() {
			public boolean isWordStart(char c) {
				return Character.isLetter(c) || c == '_';
			}

			public boolean isWordPart(char c) {
				return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
			}
		}, Token.UNDEFINED, true);
		for (String word : KEYWORDS) {
			words.addWord(word, keyword);
		}
		RuleBasedScanner scanner = new RuleBasedScanner();
		scanner.setRules(new IRule[] { new EndOfLineRule("--", comment), new MultiLineRule("/*", "*/", comment, (char) 0, true),
				new SingleLineRule("'", "'", string, (char) 0, true), words });

		// A comment or quote typed on one line can change the colours of the lines after it, so the
		// whole text is damaged on every change.
		DefaultDamagerRepairer dr = new DefaultDamagerRepairer(scanner) {
			@Override
			public IRegion getDamageRegion(ITypedRegion partition, DocumentEvent event, boolean partitioningChanged) {
				return partition;
			}
		};
		PresentationReconciler reconciler = new PresentationReconciler();
		reconciler.setDamager(dr, IDocument.DEFAULT_CONTENT_TYPE);
		reconciler.setRepairer(dr, IDocument.DEFAULT_CONTENT_TYPE);
		return reconciler;
	}
}
