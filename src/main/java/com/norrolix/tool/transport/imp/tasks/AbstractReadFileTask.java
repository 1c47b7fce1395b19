/*
 * Runs on the producer side of an import and feeds rows into a shared blocking queue in batches.
 * run calls the subclass's init, queues a one-slot BufItem, and then pulls rows with nextRow.
 * String rows are converted to column-typed values through the task's column mappings. Each full
 * batch of readBatchSize is queued, followed by the last partial batch. handleFinally always
 * queues another one-slot BufItem and then calls closeResource, so the queue receives a trailing
 * item even after a failure. The shared errorOccured flag stops both the setup step and the read
 * loop.
 */
package com.norrolix.tool.transport.imp.tasks;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.util.StringUtil;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.task.AbstractTransportTask;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.concurrent.BlockingQueue;

/**
 * 从各种不同的文件中读取数据，并把数据放入到缓存队列中；各种不同的文件取决于子类的实现
 */
public abstract class AbstractReadFileTask extends AbstractTransportTask {
    /**
     * Batch currently being filled; it is replaced by a new one each time a full batch is queued.
     */
    protected BufItem bufItem;
    protected String fullFileName;
    /**
     * Current row returned by nextRow. String[] rows may be converted, and any other object is
     * queued as is.
     */
    Object element;

    public AbstractReadFileTask(TransportTaskInfo taskInfo, BlockingQueue<BufItem> buffer, TransportMetaData metaData) {
        super(taskInfo, buffer, metaData);
    }

    @Override
    public void run() {
        try {
            // If an error is already flagged, init and the leading one-slot item are skipped. The
            // loop below then exits at once, and only an empty batch and the trailing item are
            // queued.
            if (!errorOccured.get()) {
                taskInfo.setStatus(TransportTaskInfo.TransportTaskStatus.INPROGRESS);
                observer.updateUI();
                init();
                buffer.put(new BufItem(1));
            }
            // 读取文件
            bufItem = new BufItem(metaData.getReadBatchSize());
            while (!errorOccured.get() && (element = this.nextRow()) != null) {
                if (element instanceof String[]) { // 不是excel文件的，逐行做转化处理。
                    // Only the very first row is left unconverted when it holds column names
                    // (rowTransported is still 0 there). That header row is still put in the batch
                    // and counted in rowTransported.
                    if (!deprecateFirstRow() || rowTransported != 0) {
                        element = this.convertStringsToValuesByRow((String[]) element);
                    }
                }
                bufItem.putItem(element);
                rowTransported++;
                // With readBatchSize 100, rows 100 and 200 each trigger a put of a full batch.
                if (bufItem.isFull()) {
                    buffer.put(bufItem);
                    bufItem = new BufItem(metaData.getReadBatchSize());
                }
                // 数据导出限制于仅为前几行数据
                if (metaData.isExportRowLimit() && rowTransported == metaData.getRowLimitCount()) {
                    break;
                }
            }
            // The last batch is queued whether the loop ended on null, the row limit or the error
            // flag. It may be empty, e.g. 200 rows at batch size 100 leave an empty item here.
            buffer.put(bufItem);
        } catch (Throwable e) {
            handleException(e);
        } finally {
            handleFinally();
        }
    }

    @Override
    protected void handleException(Throwable e) {
        // Setting the flag makes the read loop and the start-up check in run stop.
        taskInfo.setStatusInfo(e);
        errorOccured.set(true);
        e.printStackTrace();
    }

    @Override
    protected void handleFinally() {
        try {
            // Queued on every exit path after the data batches. If the put is interrupted the item
            // is not queued, but closeResource still runs.
            buffer.put(new BufItem(1));// puts the flag
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.closeResource();
    }

    /**
     * Returns an array as long as the file row, with each mapped value written at its own file
     * position. Mappings are 1-based, so file column 3 reads and writes index 2. Unset mappings,
     * and mappings past the end of the row, leave null at that position.
     */
    protected Object convertStringsToValuesByRow(String[] row) throws Exception {
        ImportMetaData.ColumnMap[] setColMaps = ((ImportMetaData.ImportTaskInfo) taskInfo).getColumnMapArray();
        Object[] valuesRow = new Object[row.length];

        for (int j = 0; j < setColMaps.length; j++) {
            // 找到数据库列名对应的数据类型
            SQLColumn columnInfo = (SQLColumn) taskInfo.getColumnInfo(setColMaps[j].getDbColumnName());
            // 数据库列名对应的某行值
            int fileColumnIndex = setColMaps[j].getFileColumnIndex() - 1;
            // 转化为Object
            if (!setColMaps[j].isUnset() && fileColumnIndex < row.length) {
                Object value = row[fileColumnIndex];
                // JSON values are kept as read; null values are left null.
                if ((metaData.getSelectedFileType() != TransportMetaData.SupportFileType.JSON) && (value != null)) {
                    value = this.convertStringsToValues(value.toString(), columnInfo, metaData.getNullString());
                }
                valuesRow[fileColumnIndex] = value;
            }
        }
        return valuesRow;
    }

    /**
     * Checks run in order: a match with nullString gives null, then an empty string gives null for
     * non-text types. Otherwise the string is parsed by the column's JDBC type. Any parse failure
     * becomes an Exception whose message carries the string and type name.
     */
    protected Object convertStringsToValues(String valString, SQLColumn columnInfo, String nullString)
            throws Exception {
        String typeName = "";
        String str = "";
        Object value = null;
        try {
            typeName = columnInfo.getTypeName();
            str = valString;
            if (StringUtil.equals(nullString, str)) {
                value = null;
            } else if (StringUtil.isEmpty(valString) &&
                    (columnInfo.getType() != Types.CHAR) && (columnInfo.getType() != Types.VARCHAR) &&
                    (columnInfo.getType() != Types.CLOB) && (columnInfo.getType() != Types.LONGVARCHAR)) {
                value = null;
            } else {
                switch (columnInfo.getType()) {
                    case Types.DECIMAL:
                    case Types.NUMERIC:
                        value = new BigDecimal(str);
                        break;
                    case Types.BINARY:
                    case Types.VARBINARY:
                    case Types.LONGVARBINARY:
                    case Types.BLOB:
                        value = StringUtil.hexStringToBytes(str);
                        break;

                    case Types.INTEGER:
                    case Types.TINYINT:
                    case Types.SMALLINT:
                    case Types.BIGINT:
                    case Types.BIT:
                        // Integer types cut at the first dot instead of rounding: "12.7" becomes
                        // 12 and "-3.9" becomes -3.
                        if (str.indexOf('.') != -1) {
                            str = str.substring(0, str.indexOf('.'));
                        }
                        switch (columnInfo.getType()) {
                            case Types.INTEGER:
                                value = Integer.valueOf(str);
                                break;
                            case Types.TINYINT:
                                value = Byte.valueOf(str);
                                break;
                            case Types.SMALLINT:
                                value = Short.valueOf(str);
                                break;
                            case Types.BIGINT:
                                value = Long.valueOf(str);
                                break;
                            default:
                                // BIT accepts "true"/"1" as 1 and "false"/"0" as 0,
                                // case-insensitively for the words. Any other text is parsed as an
                                // int, so "2" stays 2.
                                if ("true".equalsIgnoreCase(str) || "1".equals(str)) {
                                    value = 1;
                                } else if ("false".equalsIgnoreCase(str) || "0".equals(str)) {
                                    value = 0;
                                } else {
                                    value = Integer.parseInt(str);
                                }
                                break;
                        }
                        break;
                    case Types.BOOLEAN:
                        // True for "true" in any case or "1"; any other text, such as "yes", gives
                        // false.
                        value = Boolean.valueOf(Boolean.parseBoolean(str) || "1".equals(str));
                        break;
                    case Types.DOUBLE:
                    case Types.FLOAT:
                        value = Double.valueOf(str);
                        break;
                    case Types.REAL:
                        // REAL maps to Float, whereas DOUBLE and FLOAT map to Double.
                        value = Float.valueOf(str);
                        break;
                    case Types.CHAR:
                    case Types.VARCHAR:
                    case Types.CLOB:
                    case Types.LONGVARCHAR:
                        value = str;
                        break;
                    default:
                        value = str;
                        break;
                }
            }
        } catch (Exception e) {
            // For integer types the message shows the string after truncation at the dot.
            throw new Exception(Messages.getMessage("tool.transport.error.type.transform", new Object[]{str, typeName}));
        }
        return value;
    }

    /**
     * 非JSON文件且首行为列名时，首行不做数据转化
     */
    private boolean deprecateFirstRow() {
        if ((metaData.getSelectedFileType() != TransportMetaData.SupportFileType.JSON) && metaData.isColNameAtFirstRow())
            return true;
        return false;
    }

    @Override
    public int getRowTransported() {
        // The header row counted in rowTransported is subtracted. Clamping keeps the result at 0
        // rather than -1 before any row has been read.
        int row = deprecateFirstRow() ? super.getRowTransported() - 1 : super.getRowTransported();
        return row < 0 ? 0 : row;
    }

    /**
     * init runs once before reading. nextRow must return null at the end of the data.
     * closeResource is called each time run finishes; getColumns is not used by this class.
     */
    public abstract void init() throws Exception;

    public abstract Object nextRow() throws Exception;

    public abstract Object getColumns() throws Exception;

    public abstract void closeResource();
}
