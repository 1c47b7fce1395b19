/*
 * Names the document partitions used for XML highlighting, shared by the partition scanner and the
 * viewer configuration.
 */
package com.norrolix.tool.editor.xml;

import org.eclipse.jface.text.IDocument;

/**
 * XML高亮相关常量
 * 
 */
public class HighlightConstant {
  public static final String DOCUMENT_PARTITIONING = "___doc_partitioning"; //$NON-NLS-1$
  /**
   * Text outside comments and quoted values lands in the platform's default partition.
   */
  public static final String XML_DEFAULT = IDocument.DEFAULT_CONTENT_TYPE;
  public static final String XML_ATTRIBUTE_VALUE = "__xml_attribute_value"; //$NON-NLS-1$
  public static final String XML_COMMENT = "__xml_comment"; //$NON-NLS-1$

  public static final String[] PARTITION_TYPES = new String[] { XML_DEFAULT, XML_ATTRIBUTE_VALUE, XML_COMMENT };
}
