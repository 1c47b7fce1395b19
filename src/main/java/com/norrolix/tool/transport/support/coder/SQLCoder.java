/*
 * Renders table rows as SQL insert or update statements, either into a caller's StringBuilder or
 * streamed to a TextWriter. The TextWriter entry points branch on exportWithLob. When it is false
 * they stringify every value and delegate to the StringBuilder builders. When it is true they
 * build column text in the instance buffer and hand Blob and Clob values to lobObjectWriter, so
 * large objects go straight to the writer. Values are emitted verbatim, so they must already be
 * valid SQL literals.
 */
package com.norrolix.tool.transport.support.coder;

import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.transport.support.LobObjectWriter;
import com.norrolix.tool.transport.support.TextWriter;

import java.sql.Blob;
import java.sql.Clob;
import java.util.List;
import java.util.stream.Collectors;

public class SQLCoder {

    protected LobObjectWriter lobObjectWriter = new LobObjectWriter();

    private StringBuilder buffer = new StringBuilder();

    /**
     * Column names are double-quoted while values are appended unquoted and unchanged, so columns
     * a,b with values 1,'x' give insert into T ("a", "b") values (1, 'x'); and empty lists give
     * empty parentheses.
     */
    public void writeRow(StringBuilder buffer, String tableName, List<String> columnList, List<String> valueList) {
        buffer.append("insert into ");
        buffer.append(tableName);
        buffer.append(" (");
        int columnCount = columnList.size();
        for (int i = 0; i < columnCount; i++) {
            buffer.append('"').append(columnList.get(i)).append('"');
            if (i != columnCount - 1)
                buffer.append(", ");
        }
        buffer.append(") values (");
        int valueCount = valueList.size();
        for (int i = 0; i < valueCount; i++) {
            buffer.append(valueList.get(i));
            if (i != valueCount - 1)
                buffer.append(", ");
        }
        buffer.append(");");
    }

    /**
     * In LOB mode the statement head is written first, then each value in turn, so no Blob or Clob
     * is ever built into one string. An empty Blob becomes the literal '', Clob content is given a
     * single-quote prefix and Blob content none.
     */
    public void writeRow(TextWriter writer, String tableName, List<String> columnList, List<Object> valueObjectList, boolean exportWithLob) throws Throwable {
        if (exportWithLob) {
            buffer.append("insert into ");
            buffer.append(tableName);
            buffer.append(" (");
            int columnCount = columnList.size();
            for (int i = 0; i < columnCount; i++) {
                buffer.append('"').append(columnList.get(i)).append('"');
                if (i != columnCount - 1)
                    buffer.append(", ");
            }
            buffer.append(") values (");
            // The head has to reach the writer before any value, because LOB values bypass the
            // buffer and go directly to the writer.
            writer.write(buffer.toString());
            // Emptying the shared buffer here keeps this head from being written again by the next
            // statement on this instance.
            buffer.setLength(0);
            for (int i = 0, valueCount = valueObjectList.size(); i < valueCount; i++) {
                Object val = valueObjectList.get(i);
                if (val instanceof Blob) {
                    if (((Blob) val).length() == 0)
                        writer.write("''");
                    else
                        lobObjectWriter.writeBlob((Blob) val, writer, "");
                } else if (val instanceof Clob)
                    lobObjectWriter.writeClob((Clob) val, writer, "'");
                else
                    writer.write(val.toString());
                if (i < valueCount - 1)
                    writer.write(", ");
                writer.flush();
            }
            writer.write(");");
        } else {
            // Cleared first because the StringBuilder overload appends to whatever the buffer
            // already holds.
            buffer.setLength(0);
            List<String> valueList = valueObjectList.stream().map(Object::toString).collect(Collectors.toList());
            writeRow(buffer, tableName, columnList, valueList);
            writer.write(buffer.toString());
            writer.flush();
        }
    }

    /**
     * Emits update T set "c" = v, ... where "c" = v and ...; with every column in both the set
     * list and the where clause. valueObjectList therefore needs at least as many entries as
     * columnList. In LOB mode each column name is flushed from the buffer before its value is
     * streamed.
     */
    public void writeUpdateRow(TextWriter writer, String tableName, List<String> columnList, List<Object> valueObjectList, boolean exportWithLob) throws Throwable {
        if (exportWithLob) {
            buffer.append("update ");
            buffer.append(tableName);
            buffer.append(" set ");
            int columnCount = columnList.size();

            for (int i = 0; i < columnCount; i++) {
                buffer.append('"').append(columnList.get(i)).append('"');
                buffer.append(" = ");
                writer.write(buffer.toString());
                buffer.setLength(0);

                Object val = valueObjectList.get(i);
                if (val instanceof Blob) {
                    if (((Blob) val).length() == 0)
                        writer.write("''");
                    else
                        lobObjectWriter.writeBlob((Blob) val, writer, "");
                } else if (val instanceof Clob)
                    lobObjectWriter.writeClob((Clob) val, writer, "'");
                else
                    writer.write(val.toString());
                if (i < columnCount - 1)
                    writer.write(", ");
                writer.flush();
            }
            // The buffer is empty after the last set column, so it holds only the where keyword,
            // which the first where column writes out together with its name.
            buffer.append(" where ");

            for (int i = 0; i < columnCount; i++) {
                buffer.append('"').append(columnList.get(i)).append('"');
                writer.write(buffer.toString());
                buffer.setLength(0);

                // A non-LOB value whose text is null in any letter case becomes is null, since =
                // null never matches in SQL. LOB values always use =.
                Object val = valueObjectList.get(i);
                if (val instanceof Blob) {
                    writer.write(" = ");
                    if (((Blob) val).length() == 0)
                        writer.write("''");
                    else
                        lobObjectWriter.writeBlob((Blob) val, writer, "");
                } else if (val instanceof Clob) {
                    writer.write(" = ");
                    lobObjectWriter.writeClob((Clob) val, writer, "'");
                } else if (StringUtil.equalsIgnoreCase(val.toString(), "null"))
                    writer.write(" is null");
                else {
                    writer.write(" = ");
                    writer.write(val.toString());
                }

                if (i < columnCount - 1)
                    writer.write(" and ");
                writer.flush();
            }
            // Only the terminator is left to write, because every where term has already been
            // streamed.
            writer.write(";");
        } else {
            buffer.setLength(0);
            List<String> valueList = valueObjectList.stream().map(Object::toString).collect(Collectors.toList());
            writeUpdateRow(buffer, tableName, columnList, valueList);
            writer.write(buffer.toString());
            writer.flush();
        }
    }

    /**
     * StringBuilder form of the same update shape, choosing is for any value that reads null
     * ignoring case. Columns a,b with values 5 and NULL give where "a" = 5 and "b" is NULL;
     */
    private void writeUpdateRow(StringBuilder buffer, String tableName, List<String> columnList, List<String> valueList) {
        buffer.append("update ");
        buffer.append(tableName);
        buffer.append(" set ");
        int columnCount = columnList.size();

        for (int i = 0; i < columnCount; i++) {
            buffer.append('"').append(columnList.get(i)).append('"');
            buffer.append(" = ");
            buffer.append(valueList.get(i));
            if (i < columnCount - 1)
                buffer.append(", ");
        }
        buffer.append(" where ");

        for (int i = 0; i < columnCount; i++) {
            buffer.append('"').append(columnList.get(i)).append('"');
            String value = valueList.get(i);
            buffer.append(StringUtil.equalsIgnoreCase(value, "null") ? " is " : " = ");
            buffer.append(value);
            if (i < columnCount - 1)
                buffer.append(" and ");
        }
        buffer.append(";");
    }
}
