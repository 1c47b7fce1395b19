// Stand-in for the maker's common library class com.norrolix.common.word.WordReader (not available here): the members this project calls.
package com.norrolix.common.word;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * Extracts the plain text of a Word file with Apache POI: .docx through XWPF; .doc (Word 97-2003)
 * through POI's extractor factory, which needs HWPF from poi-scratchpad on the class path.
 */
public class WordReader {

	public String getText(String fileName) throws IOException {
		if (fileName.toLowerCase().endsWith(".docx")) {
			try (InputStream in = new FileInputStream(fileName); XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
				return extractor.getText();
			}
		}
		POITextExtractor extractor;
		try {
			extractor = ExtractorFactory.createExtractor(new File(fileName));
		} catch (IOException | RuntimeException e) {
			throw new IOException(fileName + ": cannot read a .doc file without poi-scratchpad (HWPF): " + e.getMessage(), e);
		}
		if (extractor == null) {
			throw new IOException(fileName + ": cannot read a .doc file without poi-scratchpad (HWPF)");
		}
		try {
			return extractor.getText();
		} finally {
			extractor.close();
		}
	}
}
