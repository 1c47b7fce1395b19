/*
 * Reads a JSON file row by row, converting each value to a Java type chosen from the target
 * column's JDBC type. init opens the file and a JSON reader and fills classOfRow in column order.
 * nextRow hands that array to JsonUtil.rowFromJsonNeo and flattens the returned map's values into
 * an Object array. getColumns reads one row as a plain map and returns its keys as column names.
 * Two JsonUtil error codes are turned into localized messages. closeResource closes the text
 * reader through the superclass, then the JSON reader.
 */
package com.norrolix.tool.transport.imp.tasks;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.util.JsonUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;

import java.io.FileReader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Struct;
import java.sql.Types;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

public class ReadJsonFileTask extends ReadTextFileTask {

    /**
     * Reader handle from JsonUtil, shared by getColumns, nextRow and closeResource.
     */
    Object jsonReader = null;

    /**
     * Target class for each column position, in the order of taskInfo.getColumnsInfo(); nextRow
     * relies on JSON values arriving in that order.
     */
    Class<?>[] classOfRow = null;

    public ReadJsonFileTask(TransportTaskInfo taskInfo, BlockingQueue<BufItem> buffer, TransportMetaData metaData) {
        super(taskInfo, buffer, metaData);
    }

    @Override
    public void init() throws Exception {
        // The file name comes from this task's info.
        fullFileName = taskInfo.getFileName();
        // Only reader is set here; the superclass's stream fields stay null, so its closeResource
        // closes just this reader.
        reader = new FileReader(fullFileName);
        try {
            jsonReader = JsonUtil.getJsonReader(reader);
            Object[] columnInfos = taskInfo.getColumnsInfo();
            classOfRow = new Class<?>[columnInfos.length];
            for (int i = 0; i < columnInfos.length; i++) {
                SQLColumn columnInfo = (SQLColumn) columnInfos[i];
                switch (columnInfo.getType()) {
                    case (Types.SMALLINT):
                        classOfRow[i] = Short.class;
                        break;
                    // BIT is read as an Integer, not as a Boolean.
                    case Types.BIT:
                    case (Types.INTEGER):
                        classOfRow[i] = Integer.class;
                        break;
                    case Types.TINYINT:
                        classOfRow[i] = Byte.class;
                        break;
                    case (Types.BIGINT):
                        classOfRow[i] = Long.class;
                        break;
                    case Types.DECIMAL:
                    case Types.NUMERIC:
                        classOfRow[i] = BigDecimal.class;
                        break;
                    case Types.REAL:
                    case Types.FLOAT:
                        classOfRow[i] = Float.class;
                        break;
                    case Types.DOUBLE:
                        classOfRow[i] = Double.class;
                        break;
                    case Types.BOOLEAN:
                        classOfRow[i] = Boolean.class;
                        break;
                    case Types.BINARY:
                    case Types.VARBINARY:
                    case Types.LONGVARBINARY:
                    case Types.BLOB:
                        classOfRow[i] = byte[].class;
                        break;
                    case Types.STRUCT:
                        classOfRow[i] = Struct.class;
                        break;
                    case Types.ARRAY:
                        classOfRow[i] = Array.class;
                        break;
                    // Date and time values, and any JDBC type not listed above, are kept as
                    // strings.
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                    default:
                        classOfRow[i] = String.class;
                        break;
                }
            }
        } catch (Exception e) {
            // Only code 7001 is replaced by the localized JSON format message; every other
            // failure, including other ReadJsonException codes, is rethrown unchanged.
            if ((Object) e instanceof JsonUtil.ReadJsonException) {
                if (((JsonUtil.ReadJsonException) (Object) e).getErrCode() == 7001) {
                    throw new Exception(Messages.getMessage("tool.transport.error.json.format"));
                }
            }
            throw e;
        }
    }

    @Override
    public Object nextRow() throws Exception {
        LinkedHashMap<String, Object> read = null;
        try {
            read = JsonUtil.rowFromJsonNeo(jsonReader, classOfRow);
        } catch (Exception e) {
            if ((Object) e instanceof JsonUtil.ReadJsonException) {
                // Code 7002 becomes a message that carries the offending data and target type
                // taken from the exception.
                if (((JsonUtil.ReadJsonException) (Object) e).getErrCode() == 7002) {
                    JsonUtil.ReadJsonException exception = (JsonUtil.ReadJsonException) (Object) e;
                    throw new Exception(Messages.getMessage("tool.transport.error.type.transform", new Object[]{exception.getErrData(), exception.getErrType()}));
                }
            }
            throw e;
        }
        // A null from the JSON reader marks the end of input.
        if (null == read) {
            return null;
        }

        Object[] row = new Object[read.size()];

        // row.length一定要等于classOfRow.length
        final int[] idx = {0};
        // Values are copied in the map's iteration order, which for a LinkedHashMap is insertion
        // order.
        read.forEach((k, v) -> {
            row[idx[0]++] = v;
        });
        return row;
    }

    @Override
    public String[] getColumns() throws Exception {
        // 只需要第一行就可以了
        Map<?, ?> read = (Map<?, ?>) JsonUtil.rowFromJson(jsonReader, Map.class);
        // The row read here is consumed, so the reader moves past it; the result is null when the
        // file has no rows.
        if (null == read) {
            return null;
        }
        String[] columns = new String[read.size()];
        final int[] idx = {0};
        // Column order follows the iteration order of the map returned by rowFromJson.
        read.forEach((k, v) -> {
            columns[idx[0]++] = k.toString();
        });
        return columns;
    }

    @Override
    public void closeResource() {
        super.closeResource();
        JsonUtil.closeJsonReader(jsonReader);
    }
}
