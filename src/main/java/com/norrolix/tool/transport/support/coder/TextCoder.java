/*
 * Writes rows as delimited text using a configurable column separator and text quote, and maps
 * separator values to localized display labels. Column names go out quoted through
 * writeColumnHeader. Row values go out either into a StringBuilder or streamed to a TextWriter,
 * with Blob and Clob values delegated to lobObjectWriter when exportWithLob is set. The static tag
 * and value arrays are index-aligned, and the three tag lookups rely on that alignment.
 */
package com.norrolix.tool.transport.support.coder;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.transport.support.LobObjectWriter;
import com.norrolix.tool.transport.support.TextWriter;

import java.sql.Blob;
import java.sql.Clob;
import java.util.List;
import java.util.stream.Collectors;

public class TextCoder {

    protected LobObjectWriter lobObjectWriter;
    /**
     * Labels are read from Messages when the class loads. Each position matches the same index in
     * rowSeps, so reordering one array without the other breaks getRowTag.
     */
    public static final String[] rowTags = {"{CR}{LF}", "{CR}", "{LF}", Messages.getMessage("common.seperator.semicolon"), Messages.getMessage("common.seperator.vertical"), Messages.getMessage("common.seperator.comma")};
    public static final String[] columnTags = {Messages.getMessage("common.seperator.comma"), Messages.getMessage("common.seperator.semicolon"), Messages.getMessage("common.seperator.vertical")};
    public static final String[] textTags = {Messages.getMessage("common.seperator.doublequota") + "{\"}", Messages.getMessage("common.seperator.singlequota"), Messages.getMessage("common.seperator.none")};
    // Separator values, index-aligned with the display tags above
    public static final String[] rowSeps = {"\r\n", "\r", "\n", ";", "|", ","};
    public static final String[] colSeps = {",", ";", "|"};
    public static final String[] textQuos = {"\"", "'", ""};
    /**
     * These defaults are used by the no-argument constructor and replace any null argument given
     * to the five-argument one.
     */
    private String lineSeparator = SystemUtil.LINE_SEPARATOR;
    private String colSeparator = ",";
    private String textQuote = "\"";
    private String nullString = "NULL";
    private boolean colNameAtFirstRow = true;

    private StringBuilder buffer = new StringBuilder();

    public TextCoder() {
        lobObjectWriter = new LobObjectWriter();
    }

    /**
     * Null arguments keep the field defaults. This constructor leaves lobObjectWriter unset, and
     * writeRow creates it on first use.
     */
    public TextCoder(String rowSep, String colSep, String textQuo, String nullStr, boolean colNameRow) {
        this.lineSeparator = rowSep == null ? this.lineSeparator : rowSep;
        this.colSeparator = colSep == null ? this.colSeparator : colSep;
        this.textQuote = textQuo == null ? this.textQuote : textQuo;
        this.nullString = nullStr == null ? this.nullString : nullStr;
        this.colNameAtFirstRow = colNameRow;
    }

    public String getLineSeparator() {
        return lineSeparator;
    }

    public String getColSeparator() {
        return colSeparator;
    }

    public String getTextQuote() {
        return textQuote;
    }

    public String getNullString() {
        return nullString;
    }

    public boolean isColNameAtFirstRow() {
        return colNameAtFirstRow;
    }

    /**
     * Names are wrapped in textQuote and joined by colSeparator, so with quote " and separator ;
     * columns a,b give "a";"b". No line separator is appended.
     */
    public void writeColumnHeader(StringBuilder builder, List<String> columnList) {
        int columnCount = columnList.size();
        for (int i = 0; i < columnCount; i++) {
            builder.append(textQuote).append(columnList.get(i)).append(textQuote);
            if (i != columnCount - 1)
                builder.append(colSeparator);
        }
    }

    /**
     * Values are joined exactly as given, so any quoting or null text must already be applied by
     * the caller.
     */
    public void writeRow(StringBuilder builder, List<String> valueList) {
        int columnCount = valueList.size();
        for (int i = 0; i < columnCount; i++) {
            builder.append(valueList.get(i));
            if (i != columnCount - 1)
                builder.append(colSeparator);
        }
    }

    public void writeRow(TextWriter writer, List<Object> valueObjectList, boolean exportWithLob) throws Throwable {
        // Needed because the five-argument constructor does not create a LOB writer.
        if (lobObjectWriter == null)
            lobObjectWriter = new LobObjectWriter();
        if (exportWithLob) {
            for (int i = 0; i < valueObjectList.size(); i++) {
                Object val = valueObjectList.get(i);
                // LOB content is written with textQuote as its quote, while other values go out
                // verbatim through toString.
                if (val instanceof Blob)
                    lobObjectWriter.writeBlob((Blob) val, writer, textQuote);
                else if (val instanceof Clob)
                    lobObjectWriter.writeClob((Clob) val, writer, textQuote);
                else
                    writer.write(val.toString());
                if (i < valueObjectList.size() - 1)
                    writer.write(colSeparator);
                writer.flush();
            }
        } else {
            List<String> valueList = valueObjectList.stream().map(Object::toString).collect(Collectors.toList());
            writeRow(buffer, valueList);
            writer.write(buffer.toString());
            writer.flush();
            // Cleared after writing so the shared buffer starts empty on the next call.
            buffer.setLength(0);
        }
    }

    public void writeRow(TextWriter writer, List<Object> valueObjList) throws Throwable {
        writeRow(writer, valueObjList, false);
    }

    /**
     * Returns the label at the matching index, or the separator itself when it is not a preset.
     * getRowTag("\n") finds index 2 and returns {LF}, while a tab comes back unchanged.
     */
    public static String getRowTag(String rowSep) {
        for (int index = 0; index < rowSeps.length; ++index) {
            if (rowSeps[index].equals(rowSep)) {
                return rowTags[index];
            }
        }
        return rowSep;
    }

    public static String getColTag(String colSep) {
        for (int index = 0; index < colSeps.length; ++index) {
            if (colSeps[index].equals(colSep)) {
                return columnTags[index];
            }
        }
        return colSep;
    }

    /**
     * An empty quote string matches the last preset and returns the none label.
     */
    public static String getTextTag(String textSep) {
        for (int index = 0; index < textQuos.length; ++index) {
            if (textQuos[index].equals(textSep)) {
                return textTags[index];
            }
        }
        return textSep;
    }
}
