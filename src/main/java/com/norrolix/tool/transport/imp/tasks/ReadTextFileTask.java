/*
 * Reads delimited text files row by row, splitting on quote, column and row separator strings of
 * any length. init skips a leading byte-order mark and wraps the file in buffered byte and
 * character readers with the configured encoding. readRow scans one character at a time and tracks
 * quote parity to tell separators inside quoted text from real ones, returning the fields of one
 * row. nextRow adds that row's encoded byte size to currentFileSize. getColumns reads the header
 * the same way, as the first row.
 */
package com.norrolix.tool.transport.imp.tasks;

import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.MiscUtil;
import com.norrolix.tool.model.TransportMetaData;
import com.norrolix.tool.model.TransportTaskInfo;
import com.norrolix.tool.transport.support.BufItem;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

public class ReadTextFileTask extends AbstractReadFileTask {

    protected Reader reader;
    protected FileInputStream fileInputStream;
    protected InputStream bufferInputStream;
    protected InputStreamReader in;
    /**
     * Running total of encoded bytes for the rows read so far, separators and quotes included.
     */
    protected long currentFileSize = 0;
    /**
     * Encoded byte size of the row last read by readRow.
     */
    protected int currentRowSize = 0;

    public ReadTextFileTask(TransportTaskInfo taskInfo, BlockingQueue<BufItem> buffer, TransportMetaData metaData) {
        super(taskInfo, buffer, metaData);
    }

    @Override
    public void init() throws Exception {
        fullFileName = taskInfo.getFileName();
        int bom_size=FileUtil.isBomFile(new File(fullFileName),metaData.getEncoding());
        fileInputStream = new FileInputStream(fullFileName);
        // Skips as many bytes as FileUtil.isBomFile returns for this file and encoding, before any
        // decoding starts.
        fileInputStream.skip(bom_size);
        // Both the byte layer and the character layer use 10 MiB buffers.
        bufferInputStream = new BufferedInputStream(fileInputStream, 10 * 1024 * 1024);
        in = new InputStreamReader(bufferInputStream, metaData.getEncoding());
        reader = new BufferedReader(in, 10 * 1024 * 1024);
    }

    @Override
    public Object nextRow() throws Exception {
        String[] strings = readRow(reader);
        currentFileSize += currentRowSize;

        // readRow returns an empty array at end of file when nothing is left, so both cases end
        // the data.
        if (null == strings || strings.length == 0) {
            return null;
        } else {
            return strings;
        }
    }

    @Override
    public Object getColumns() throws Exception {
        return nextRow();
    }

    @Override
    public void closeResource() {
        // Closes from the outermost wrapper inward; the null checks allow subclasses that set only
        // reader.
        if (reader != null) {
            MiscUtil.close(reader);
        }
        if (in != null) {
            MiscUtil.close(in);
        }
        if (bufferInputStream != null) {
            MiscUtil.close(bufferInputStream);
        }
        if (fileInputStream != null) {
            MiscUtil.close(fileInputStream);
        }
    }

    /**
     * split row
     */
    protected String[] readRow(Reader reader) throws Exception {
        String textQuote = metaData.getTextQuota();
        String rowSeparator = metaData.getRowSeparator();
        String columnSeparator = metaData.getColSeparator();
        return readRow(reader, textQuote, rowSeparator, columnSeparator, metaData.getEncoding());
    }

    protected String[] readRow(Reader reader, String textQuote, String rowSeparator, String columnSeparator, String enoding) throws Exception {
        // A doubled quote is how a quote character is written inside quoted text.
        String doubleQuote = new StringBuilder().append(textQuote).append(textQuote).toString();
        int quoteCount = 0;
        int quoteLength = textQuote.length();
        int rowSepLength = rowSeparator.length();
        int colSepLength = columnSeparator.length();
        // Counts every column separator in this row, quoted ones included; it is used to add an
        // empty last field.
        int colSepCount = 0;
        int c;
        StringBuilder str = new StringBuilder(1024);
        List<String> values = new ArrayList<>();
        StringBuilder currentRowStr = new StringBuilder(1024); //当前行的字符

        while ((c = reader.read()) != -1) {
            str.append((char) c);
            currentRowStr.append((char) c);
            // Parity trace for the field "a""b": its quotes set quoteCount to 1, 2, 1 and 2, so
            // the count is even again only after the closing quote, and the next column separator
            // ends the field.
            if (quoteLength > 0 && str.length() >= quoteLength && endsWith(str, textQuote)) {
                //to check period of quoted text, handle char should not be escaped
                if (str.length() > 2 * quoteLength && endsWith(str, doubleQuote)) {
                    quoteCount--;
                } else {
                    quoteCount++;
                }
            } else if (str.length() >= colSepLength && endsWith(str, columnSeparator)) {
                colSepCount++;
                // Odd parity means the separator sits inside quoted text and stays part of the
                // value.
                if (quoteCount % 2 == 0) {
                    String value = str.substring(0, str.length() - colSepLength);
                    if (quoteLength > 0 && value.startsWith(textQuote)) {
                        // Only the outer quotes are removed, and doubled quotes inside stay as
                        // they are, e.g. "a""b" becomes a""b.
                        value = textToValue(value, textQuote);
                    }
                    values.add(value);
                    str.delete(0, str.length());
                }
            } else if (str.length() >= rowSepLength && endsWith(str, rowSeparator) && quoteCount % 2 == 0) {
                String value = str.substring(0, str.length() - rowSepLength);
                if (value.length() > 0) {
                    if (quoteLength > 0 && value.startsWith(textQuote)) {
                        value = textToValue(value, textQuote);
                    }
                    values.add(value);
                } else {
                    //处理只能把空行读出来的情况
                    if(values.size()==colSepCount) {
                        values.add("");
                    }
                }
                // Size of this row's raw characters in the given encoding, separators included.
                currentRowSize = currentRowStr.toString().getBytes(enoding).length;
                if (values.size() == 0) {
                    //空行时，str和currentRowStr清空，重新读取一行
                    str = new StringBuilder(1024);
                    currentRowStr = new StringBuilder(1024);
                } else {
                    return values.toArray(new String[values.size()]);
                }
            }
        }
        //如果读到EOF，但str内部的值时\r\n,不计算最后一条记录
        if (str.length() > 0) {
            String temp = str.toString().replace("\r", "");
            temp = temp.replace("\n", "");
            if (temp.length() > 0) {
                // textToValue is applied even without a leading quote; it strips only when the
                // text both starts and ends with the quote.
                values.add(textToValue(str.toString(), textQuote));
            }
        } else if (colSepCount != 0) {
            //最后一列为空且行分隔符缺失，eg：'1,2,'
            if (values.size() == colSepCount) {
                // e.g. input ending in 1,2, with no row separator returns 1, 2 and an empty field.
                values.add("");
            }
        }
        //最后一行的大小
        currentRowSize = currentRowStr.toString().getBytes(enoding).length;
        // An empty array here means nothing was left to read.
        return values.toArray(new String[values.size()]);
    }

    protected boolean endsWith(StringBuilder sb, String str) {
        // Compares the last str.length() characters of sb with str; callers first check that sb is
        // long enough, and an empty str always matches.
        int i = sb.length() - str.length();
        for (int j = 0, len = sb.length(); i < len; i++, j++) {
            if (sb.charAt(i) != str.charAt(j)) {
                return false;
            }
        }
        return true;
    }

    protected String textToValue(String text, String textQuote) {
        // Text shorter than two quotes, such as a lone quote, is returned as it is.
        if (textQuote.length() == 0 || text.length() < 2 * textQuote.length()) {
            return text;
        } else {
            if (text.startsWith(textQuote) && text.endsWith(textQuote)) {
                // e.g. "abc" with the quote " becomes abc.
                text = text.substring(textQuote.length(), text.length() - textQuote.length());
            }
            return text;
        }
    }

}
