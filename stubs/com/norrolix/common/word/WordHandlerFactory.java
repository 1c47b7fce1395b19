// Stand-in for the maker's common library class com.norrolix.common.word.WordHandlerFactory (not available here): the members this project calls.
package com.norrolix.common.word;

/**
 * Gives out the Word reader for a file.
 */
public class WordHandlerFactory {

	/**
	 * @param fileName a .doc or .docx file
	 */
	public static WordReader getWordReader(String fileName) {
		String name = fileName.toLowerCase();
		if (!name.endsWith(".doc") && !name.endsWith(".docx")) {
			throw new IllegalArgumentException("Not a Word file: " + fileName);
		}
		return new WordReader();
	}
}
