// Stand-in for the maker's common library class com.norrolix.common.xml.XMLStreamReader (not available here): the members this project calls.
package com.norrolix.common.xml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.util.StreamReaderDelegate;

/**
 * The JDK's StAX pull parser over a stream; close() also closes the stream.
 */
public class XMLStreamReader extends StreamReaderDelegate implements AutoCloseable {

	private final InputStream in;

	public XMLStreamReader(InputStream in) throws XMLStreamException {
		super(createFactory().createXMLStreamReader(in));
		this.in = in;
	}

	private static XMLInputFactory createFactory() {
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// no DTDs or external entities
		factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		return factory;
	}

	@Override
	public void close() throws XMLStreamException {
		try {
			super.close();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing more to release
			}
		}
	}
}
