/*
 * Import settings built on TransportMetaData: truncate, identity-insert and commit batch size
 * options, plus one ImportTaskInfo per target table. Each ImportTaskInfo keeps an ordered list of
 * ColumnMap entries that link a database column to a file column. Column maps are found by
 * position or by case-insensitive column name. addTaskInfo creates the task infos and appends them
 * to the inherited taskInfoList.
 */
package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;

import java.util.ArrayList;
import java.util.List;

public class ImportMetaData extends TransportMetaData
{
    private static final long          serialVersionUID = 3883417606937771650L;
    /**
     * The file types listed as importable: TXT, CSV, JSON and EXCEL.
     */
    public static final SupportFileType importFileTypes[] = { SupportFileType.TXT, SupportFileType.CSV, SupportFileType.JSON, SupportFileType.EXCEL };
	
    protected boolean          optTruncate; // DML导入前，删除(TRUNCATE)已经存在的表（慎用，先DROP其依赖对象）；否则追加
    protected boolean          identityInsert;
    protected int                commitBatchSize;

    public static class ColumnMap
    {
        private String        dbColumnName; // 目标表的字段名
        private String        fileColumnName; // 指定导入数据文件中对应列名（不推荐用名称，属性）
        private int           fileColumnIndex; // 指定导入数据文件中对应列号[1-N]（推荐用列号）

        /**
         * Instance fields rather than static ones, so each ColumnMap looks the message up again
         * when it is created.
         */
        public final String   FILE_COLUMN_NAME_UNSET  = Messages.getMessage("manager.editor.table_browse.table_browse_editor.import_dialog.unset");
        public final int      FILE_COLUMN_INDEX_UNSET = 0;

        public ColumnMap(String dbColumnName)
        {
            this.dbColumnName = dbColumnName;
            // Calling unset here means every new mapping starts out unset.
            unset();
        }

        public void unset()
        {
            this.fileColumnName = FILE_COLUMN_NAME_UNSET;
            this.fileColumnIndex = FILE_COLUMN_INDEX_UNSET;
        }

        public boolean isUnset()
        {
            // Only the index decides this: setting just a file column name leaves the mapping
            // unset while the index stays 0.
            if(fileColumnIndex == FILE_COLUMN_INDEX_UNSET)
                return true;
            else
                return false;
        }

        public String getDbColumnName()
        {
            return dbColumnName;
        }

        public void setDbColumnName(String dbColumnName)
        {
            this.dbColumnName = dbColumnName;
        }

        public String getFileColumnName()
        {
            return fileColumnName;
        }

        public void setFileColumnName(String fileColumnName)
        {
            this.fileColumnName = fileColumnName;
        }

        public int getFileColumnIndex()
        {
            return fileColumnIndex;
        }

        public void setFileColumnIndex(int fileColumnIndex)
        {
            this.fileColumnIndex = fileColumnIndex;
        }
    }

    public static class ImportTaskInfo extends TransportTaskInfo
    {
        private static final long       serialVersionUID = 7589293348973309511L;

        protected String                excelSheetName; // Microsoft Excel文件才有可能（如没有，默认是第一个Sheet）
        /**
         * Starts empty; columns are added through addColumnMap in call order, and that order
         * defines the indexes used by getColumnMap(int).
         */
        protected List<ColumnMap> columnMapList    = new ArrayList<ColumnMap>();

        public ImportTaskInfo(String schemaName, String tableName, String fullSqlSataement, Object sourceTv)
        {
            super(schemaName, tableName, fullSqlSataement, sourceTv);
        }

        public String getExcelSheetName()
        {
            return excelSheetName;
        }

        public void setExcelSheetName(String excelSheetName)
        {
            this.excelSheetName = excelSheetName;
        }

        public List<ColumnMap> getColumnMapList()
        {
            return columnMapList;
        }

        public ColumnMap[] getColumnMapArray()
        {
            return columnMapList.toArray(new ColumnMap[columnMapList.size()]);
        }

        /**
         * Ignores a name that is already present regardless of case; for example, adding "ID" and
         * then "id" keeps one entry, named "ID".
         */
        public void addColumnMap(String dbColumnName)
        {
            for(ColumnMap columnMap : columnMapList)
            {
                if(columnMap.getDbColumnName().equalsIgnoreCase(dbColumnName))
                    return;
            }
            ColumnMap newColumnMap = new ColumnMap(dbColumnName);
            columnMapList.add(newColumnMap);
        }

        public ColumnMap getColumnMap(int columnMapIndex)
        {
            // Returns null for an index outside 0 to size-1 instead of throwing.
            if(columnMapIndex >= 0 && columnMapIndex < columnMapList.size())
                return columnMapList.get(columnMapIndex);
            else
                return null;
        }

        public ColumnMap getColumnMap(String dbColumnName)
        {
            for(ColumnMap columnMap : columnMapList)
            {
                // Case-insensitive like addColumnMap, so the first entry whose name matches is
                // returned, or null if none matches.
                if(columnMap.getDbColumnName().equalsIgnoreCase(dbColumnName))
                    return columnMap;
            }
            return null;
        }
    }

    public int getCommitBatchSize()
    {
        return commitBatchSize;
    }

    public void setCommitBatchSize(int commitBatchSize)
    {
        this.commitBatchSize = commitBatchSize;
    }

    public boolean isOptTruncate()
    {
        return optTruncate;
    }

    public void setOptTruncate(boolean optTruncate)
    {
        this.optTruncate = optTruncate;
    }

    public boolean isIdentityInsert()
    {
        return identityInsert;
    }

    public void setIdentityInsert(boolean identityInsert)
    {
        this.identityInsert = identityInsert;
    }

    /**
     * Narrows the return type to ImportTaskInfo, so callers can add column maps without a cast.
     */
    @Override
    public ImportTaskInfo addTaskInfo(String schemaName, String tableName, String fullSqlSataement, Object sourceTv)
    {
        ImportTaskInfo taskInfo = new ImportTaskInfo(schemaName, tableName, fullSqlSataement, sourceTv);
        taskInfoList.add(taskInfo);
        return taskInfo;
    }

    public String getFullTableName(int infoIndex)
    {
        // Unlike getColumnMap, this does not check the range; a bad index throws
        // IndexOutOfBoundsException from the list.
        return taskInfoList.get(infoIndex).getfullTableName();
    }
}
