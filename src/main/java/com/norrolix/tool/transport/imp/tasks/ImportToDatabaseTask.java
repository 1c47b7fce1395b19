/*
 * Writes rows produced by a reading task into one database table in batched, manually committed
 * transactions. run calls init, which switches the connection to manual commit, can truncate the
 * table and turn identity insert on, then prepares an INSERT built from the task's column map.
 * Rows come from the shared blocking queue through nextRow, are bound column by column, and are
 * committed every commitBatchSize data rows, with a final commit for the rest. On an error,
 * handleException rolls back the uncommitted rows and clears the queue. handleFinally then sets
 * the final status, restores auto-commit, turns identity insert off and releases the statement.
 */
package com.norrolix.tool.transport.imp.tasks;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.persistence.model.SQLColumn;
import com.norrolix.common.util.MiscUtil;
import com.norrolix.tool.model.ImportMetaData;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.task.AbstractDbOperateTask;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.BlockingQueue;

public class ImportToDatabaseTask extends AbstractDbOperateTask {
    /**
     * Auto-commit state found on the connection, which handleFinally puts back; it stays true if
     * init never reads it.
     */
    protected boolean oldAutoCommit = true;

    protected Connection conn;
    protected PreparedStatement pstmt;
    protected BufItem bufItem = null;
    /**
     * Number of data rows per executeBatch and commit; this initializer casts metaData, so it must
     * already be an ImportMetaData when the superclass constructor returns.
     */
    protected int commitBatchSize = ((ImportMetaData) metaData).getCommitBatchSize();

    /**
     * Position of the next row to return from bufItem; it is reset to 0 whenever a new item is
     * taken.
     */
    protected int bufReadIdx = 0;

    public ImportToDatabaseTask(TransportTaskInfo taskInfo, BlockingQueue<BufItem> buffer, TransportMetaData metaData) {
        super(taskInfo, buffer, metaData);
    }

    @Override
    protected void init() throws Throwable {
        setSession(metaData.isOpenNewSession());
        //拼接insert to语句
        String sql = buildInsertSql();
        conn = session.getConnection();
        try {
            oldAutoCommit = conn.getAutoCommit();
            // Manual commit lets run group rows into batches and lets handleException roll back
            // every row inserted after the last commit.
            conn.setAutoCommit(false);
            if(((ImportMetaData)metaData).isOptTruncate()) {
                try(Statement stmt = conn.createStatement()) {
                    stmt.executeUpdate(new StringBuilder().append("truncate table ").append(((ImportMetaData)metaData).getFullTableName(0)).toString());
                }
            }
            if(((ImportMetaData)metaData).isIdentityInsert()) {
                try(Statement stmt = conn.createStatement()) {
                    stmt.executeUpdate(new StringBuilder().append("SET IDENTITY_INSERT ").append(((ImportMetaData)metaData).getFullTableName(0)).append(" ON WITH REPLACE NULL").toString());
                }
            }
            pstmt = conn.prepareStatement(sql);
        } catch (SQLException e) {
            e.printStackTrace();
            // Wrapping the SQLException unchecked lets it reach the catch block in run and so go
            // through handleException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void run() {
        try {
            taskInfo.setTimeStart(System.currentTimeMillis());
            //初始化导入需要的相关资源
            init();

            //拿到本次导入的列映射信息
            ImportMetaData.ColumnMap[] setColMaps = ((ImportMetaData.ImportTaskInfo) taskInfo).getColumnMapArray();

            //等待填充缓冲区
            buffer.take();

            Object[] row;
            // The blocking take just above waits until the reader has queued something, and that
            // item is not read as rows; the loop ends when nextRow meets an item with zero rows.
            while ((row = (Object[]) nextRow()) != null) {
                //导入非json文件时,是否去掉首行
                if (deprecateFirstRow() && rowTransported == 0) {
                    // The skipped header still counts in rowTransported, and both the commit test
                    // and getRowTransported correct for it.
                    rowTransported++;
                    continue;
                }
                //构造本行sql语句
                int indexInPstmt = 1;
                for (int j = 0; j < setColMaps.length; j++) {
                    SQLColumn columnInfo = (SQLColumn) taskInfo.getColumnInfo(setColMaps[j].getDbColumnName());
                    int fileColumnIndex = setColMaps[j].getFileColumnIndex() - 1;
                    // Unset columns have no placeholder in the INSERT, so indexInPstmt advances
                    // only for set columns, which keeps it in step with the question marks that
                    // buildInsertSql emits.
                    if (!setColMaps[j].isUnset()) {
                        // The file column index in the map is one-based; a row shorter than the
                        // mapping binds NULL for its missing trailing columns.
                        Object value = getOrNull(row, fileColumnIndex);
                        pstmt.setObject(indexInPstmt++, value, columnInfo.getType());
                    }
                }
                pstmt.addBatch();
                rowTransported++;

                // With commitBatchSize 100 and a header row, the 100th data row leaves
                // rowTransported at 101, and (101 - 1) % 100 == 0 commits; without a header the
                // commit comes at rowTransported 100.
                if (rowTransported >= commitBatchSize && (deprecateFirstRow() ? rowTransported - 1 : rowTransported) % commitBatchSize == 0) {
                    pstmt.executeBatch();
                    conn.commit();
                }
            }

            // The reading task failed or the tasks were stopped: the rows not committed are rolled back
            if (errorOccured.get()) {
                // Throwing skips the final executeBatch and commit, so handleException rolls back
                // everything since the last commit. The stored status error is rethrown if there
                // is one; otherwise an InterruptedException marks a stop.
                throw taskInfo.getStatusInfo() != null ? (Throwable) taskInfo.getStatusInfo() : new InterruptedException();
            }
            // Flushes the last partial batch, e.g. data rows 201 to 250 when commitBatchSize is
            // 100.
            pstmt.executeBatch();
            conn.commit();
            taskInfo.setStatus(TransportTaskInfo.TransportTaskStatus.SUCCESS);
            observer.taskFinish();

        } catch (Throwable e) {
            handleException(e);
        } finally {
            handleFinally();
        }
    }

    /**
     * Returns null for a column index past the row's end instead of failing on it.
     */
    private Object getOrNull(Object[] row, int col) {
        if (col >= row.length) {
            return null;
        }
        return row[col];
    }

    @Override
    protected void handleException(Throwable e) {
        e.printStackTrace();
        errorOccured.set(true);
        //发生异常后清空缓冲区,以让生产者之前因为向buffer填充而一直处于阻塞状态的线程跳出阻塞状态并正常结束
        buffer.clear();
        // Keeps the first recorded error, for example one the reading task stored, instead of
        // overwriting it with this one.
        if (taskInfo.getStatusInfo() == null) {
            taskInfo.setStatusInfo(e);
        }
        observer.taskFail();
        // Rollback errors are ignored so that the failure which triggered this handler stays the
        // reported one.
        try {
            if (conn != null) {
                conn.rollback();
            }
        } catch (SQLException ex) {
            /* don't care*/
        }
    }

    @Override
    protected void handleFinally() {
        Object statusObject = taskInfo.getStatusInfo();
        /*判断最终的任务状态是失败还是取消,statusObject异常为null表示成功,是失败还是取消取决于字符串是否一致*/
        if (null != statusObject) {
            // Cancellation is recognised only by a message equal to the localized canceled text;
            // any other stored object, including a non-exception, means FAIL, and a null status
            // leaves the SUCCESS set by run.
            if (statusObject instanceof Exception && Messages.getMessage("tool.export.page.progress.error_message.canceled").equals(((Exception) statusObject).getMessage())) {
                taskInfo.setStatus(TransportTaskInfo.TransportTaskStatus.CANCELED);
            } else {
                taskInfo.setStatus(TransportTaskInfo.TransportTaskStatus.FAIL);
            }
        }

        try {
            if (conn != null) {
                // Done before closeResource, which may close the session this connection came
                // from; setIdentityInsertOff below also still needs the connection.
                conn.setAutoCommit(oldAutoCommit);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (((ImportMetaData) metaData).isIdentityInsert()) {
            setIdentityInsertOff();
        }
        closeResource();
        observer.allTaskFinished();
    }

    @Override
    protected void closeResource() {
        MiscUtil.close(pstmt);
        // A shared session is left open, and only a session opened for this task is closed.
        if (metaData.isOpenNewSession()) {
            MiscUtil.close(session);
        }
    }

    //关闭 identity insert
    protected void setIdentityInsertOff() {
        // Failures are only printed, so a failed reset leaves the task's status unchanged.
        try {
            try (Statement stmt = conn.createStatement()) {
                stmt.executeUpdate(new StringBuilder().append("SET IDENTITY_INSERT ").append(((ImportMetaData) metaData).getFullTableName(0)).append(" OFF").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 下一行数据
     */
    @Override
    protected Object nextRow() throws Exception {
        // Takes a new queue item when none is held yet or every row of the current one has been
        // returned; take blocks until the reader supplies one.
        if (bufItem == null || bufReadIdx == bufItem.getRowCount()) {
            bufItem = buffer.take();
            bufReadIdx = 0;
        }
        // An item with zero rows marks the end of the data.
        if (bufItem.getRowCount() == 0) {
            //如果没有新数据了,直接返回空
            return null;
        }
        return bufItem.getItem(bufReadIdx++);
    }

    /**
     * @return 是否要去掉首行,只会在非json文件导入且第一行为列信息时返回true
     */
    private boolean deprecateFirstRow() {
        if (metaData.getSelectedFileType() == TransportMetaData.SupportFileType.JSON || !metaData.isColNameAtFirstRow()) {
            return false;
        }
        return true;
    }

    @Override
    public int getRowTransported() {
        // Hides the header line from the reported count and never goes below 0, e.g. 0 when only
        // the header has been read.
        int row = deprecateFirstRow() ? super.getRowTransported() - 1 : super.getRowTransported();
        return row < 0 ? 0 : row;
    }

    /**
     * 构建insert语句
     * insert into SOURCE_TABLE(col1,col2) values(?,?)
     */
    private String buildInsertSql() {
        // Table and column names come from the metadata's first task info, while the unset flags
        // come from this task's column map, indexed by the same column position, so the map needs
        // at least as many entries as there are columns.
        TransportTaskInfo info = metaData.getTaskInfo(0);
        String[] columns = info.getAllColumns();
        ImportMetaData.ColumnMap[] setColMaps = ((ImportMetaData.ImportTaskInfo) taskInfo).getColumnMapArray();
        StringBuilder insertSql = new StringBuilder();
        insertSql.append("INSERT INTO ");
        insertSql.append("\"").append(info.getSourceOrDestSchema()).append("\".\"").append(info.getSourceOrDestTable()).append("\"");
        insertSql.append("(");
        for (int i = 0; i < columns.length; i++) {
            if (!setColMaps[i].isUnset()) {
                insertSql.append("\"").append(columns[i]).append("\",");
            }
        }
        // Drops the trailing comma; e.g. columns A and B with B unset give INSERT INTO
        // "S"."T"("A") values (?);
        insertSql.deleteCharAt(insertSql.length() - 1);
        insertSql.append(") values (");
        for (int i = 0; i < columns.length; i++) {
            if (!setColMaps[i].isUnset()) {
                insertSql.append("?,");
            }
        }
        insertSql.deleteCharAt(insertSql.length() - 1);
        insertSql.append(");");
        return insertSql.toString();
    }
}
