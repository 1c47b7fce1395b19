// Stand-in for the maker's common library class com.norrolix.common.xml.XMLHandlerFactory (not available here): the members this project calls.
package com.norrolix.common.xml;

/**
 * Gives out the XML readers.
 */
public class XMLHandlerFactory {

	/**
	 * @return a DOM reader with XPath look-ups
	 */
	public static XMLReader getXMLReader() {
		return new XMLReader();
	}
}
