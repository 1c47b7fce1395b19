/*
 * Writes the rows carried by buffer items to one or more delimited text files. beforeWrite must
 * run first, because it builds the TextCoder from the metadata, opens the first output file, picks
 * the column list and creates the shared builder. writeHeader and writeBufItem use all of these.
 * Before each row, writeBufItem calls switchToNewFile. Once splitting is on and the current
 * writer's length has reached maxSize, that call closes the file, opens the next generated name
 * and writes the header into it again.
 */
package com.norrolix.tool.transport.exp.tasks;

import com.norrolix.common.persistence.model.SQLRow;
import com.norrolix.common.util.StringEncoder;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;
import com.norrolix.tool.transport.support.TextWriter;
import com.norrolix.tool.transport.support.coder.TextCoder;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.Clob;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * 以文本格式（分隔符导出等）将队列中的数据写入到目标文件的任务
 * IO密集型线程
 */
public class WriteTextFileTask extends AbstractWriteFileTask
{
    private TextCoder coder;

    public WriteTextFileTask(TransportTaskInfo sourceInfo,
                             BlockingQueue<BufItem> buffer
        , TransportMetaData metaData)
    {
        super(sourceInfo, buffer, metaData);
    }

    @Override
    protected void beforeWrite() throws UnsupportedEncodingException, FileNotFoundException
    {
        // 文本导出时均支持分文件
        this.needSplit = metaData.isSplitFile();
        // The split size is treated as megabytes and converted to bytes, so a setting of 10 gives
        // 10 * 1024 * 1024 = 10485760. The long literals make the product long arithmetic.
        this.maxSize = metaData.getFileSplitSize() * 1024L * 1024L;

        this.coder = new TextCoder(
            metaData.getRowSeparator(),
            metaData.getColSeparator(),
            metaData.getTextQuota(),
            metaData.getNullString(),
            metaData.isColNameAtFirstRow());

        this.encoding = metaData.getEncoding();
        this.destFullFileName = generateFileName();
        // The writer's getLength() is what switchToNewFile compares against maxSize. The same
        // construction is repeated there for every later file.
        this.writer = new TextWriter(
            new OutputStreamWriter(new FileOutputStream(this.destFullFileName), this.encoding),
                this.needSplit,
                StringEncoder.getInstance(this.encoding));
        // Either only the selected columns or every column is written. columnCount bounds the
        // per-row loop in writeBufItem.
        this.columns = metaData.isExportSelectedColumns() ?
            Arrays.asList(this.taskInfo.getSelectedColumns()) :
            Arrays.asList(this.taskInfo.getAllColumns());
        this.columnCount = this.columns.size();
        this.builder = new StringBuilder();
    }

    @Override
    protected void writeHeader() throws IOException
    {
        if (metaData.isColNameAtFirstRow())
        {
            // The header line is assembled in the shared builder. The builder is reset to zero
            // length after writing so that the next use starts empty.
            coder.writeColumnHeader(this.builder, this.columns);
            this.builder.append(this.coder.getLineSeparator());
            this.writer.write(this.builder.toString());
            this.builder.setLength(0);
            this.writer.flush();
        }
    }

    @Override
    protected void writeBufItem() throws Throwable
    {
        for (int i = 0; i < this.bufItem.getRowCount(); i++)
        {
            // The size check runs before each row rather than after. A row that pushes a file past
            // maxSize therefore stays in that file, and only the following row goes to a new one.
            switchToNewFile();
            List<Object> valueObjectList = new ArrayList<Object>();
            // 获取要写入的值
            SQLRow row = (SQLRow)this.bufItem.getItem(i);
            for (int column = 0; column < this.columnCount; column++)
            {
                // 构建字符串，导出LOB时LOB对象直接交给coder处理
                Object value = row.getValue(column);
                // LOB objects are passed through untouched only when exportWithLob is set. Every
                // other value, including a LOB when LOB export is off, is first converted by
                // getColumnValue with the coder's quote.
                if (this.exportWithLob && (value instanceof Clob || value instanceof Blob))
                {
                    valueObjectList.add(value);
                }
                else
                {
                    valueObjectList.add(getColumnValue(row, column, coder.getTextQuote()));
                }
            }
            this.coder.writeRow(this.writer, valueObjectList, exportWithLob);
            // 换行
            String lineSep = metaData.getSelectedFileType() != TransportMetaData.SupportFileType.TXT && metaData.getSelectedFileType() != TransportMetaData.SupportFileType.CSV ? SystemUtil.LINE_SEPARATOR : this.metaData.getRowSeparator();
            this.writer.write(lineSep);
            this.rowTransported++;
        }
        this.writer.flush();
    }

    @Override
    protected void switchToNewFile() throws IOException
    {
        if (this.needSplit && this.writer.getLength() >= this.maxSize)
        {
            this.writer.flush();
            this.writer.close();
            // fileCount is incremented before the next name is generated. The header is then
            // written again, so each split file starts with column names when that option is on.
            this.fileCount++;
            this.destFullFileName = generateFileName();
            this.writer = new TextWriter(
                new OutputStreamWriter(new FileOutputStream(this.destFullFileName), this.encoding),
                this.needSplit, StringEncoder.getInstance(this.encoding));
            // 添加当前文件的列名
            writeHeader();
        }
    }

    /**
     * In text output every column is reported as a string type, whatever its database type.
     */
    @Override
    protected boolean isColumnTypeString(int columnIndex)
    {
        // 文本格式下所有列均按字符串类型处理
        return true;
    }
}
