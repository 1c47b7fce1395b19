// Stand-in for the maker's common library class com.norrolix.common.xml.XMLReader (not available here): the members this project calls.
package com.norrolix.common.xml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses a document with the JDK's DOM parser and finds nodes by XPath. Documents and nodes are
 * handed out as Objects (org.w3c.dom nodes).
 */
public class XMLReader {

	/**
	 * Parses the whole document from the reader (the reader's charset wins over the XML
	 * declaration). External DTDs are not fetched.
	 * @return the org.w3c.dom.Document
	 */
	public Object parse(InputStreamReader reader) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse(new InputSource(reader));
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * @param node document or node the path starts from
	 * @param xpath e.g. "/contexts/context" or "topic"
	 * @return the matching nodes in document order (empty when none)
	 */
	public List<Object> getNodeList(Object node, String xpath) {
		List<Object> result = new ArrayList<Object>();
		if (node == null) {
			return result;
		}
		NodeList nodes = (NodeList) evaluate(node, xpath, true);
		for (int i = 0; i < nodes.getLength(); i++) {
			result.add(nodes.item(i));
		}
		return result;
	}

	/**
	 * @return the first node matching the path, or null
	 */
	public Object getNode(Object node, String xpath) {
		if (node == null) {
			return null;
		}
		return evaluate(node, xpath, false);
	}

	/**
	 * @return the attribute's value, or null when the node or the attribute is missing
	 */
	public String getAttributeValue(Object node, String name) {
		if (!(node instanceof Element) || !((Element) node).hasAttribute(name)) {
			return null;
		}
		return ((Element) node).getAttribute(name);
	}

	private Object evaluate(Object node, String xpath, boolean list) {
		try {
			return XPathFactory.newInstance().newXPath().evaluate(xpath, (Node) node, list ? XPathConstants.NODESET : XPathConstants.NODE);
		} catch (XPathExpressionException e) {
			throw new IllegalArgumentException(xpath + ": " + e.getMessage(), e);
		}
	}
}
