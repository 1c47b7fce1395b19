/*
 * Progress-dialog task that writes one value to the file named by fileName. run() picks the write
 * by the runtime type of data: a JDBC Blob is streamed as bytes, a Clob as characters, and
 * anything else falls back to the stored byte array or, when that is null, the text.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.gui.dialog.ProgressDialog;
import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Blob;
import java.sql.Clob;

class SaveDataTask extends ProgressDialog.Task{
    private String fileName;
    private Object data;
    private String text;
    private byte[] bytes;

    public SaveDataTask(String fileName, Object data, String text,
            byte[] bytes) {
        this.fileName = fileName;
        this.data = data;
        this.text = text;
        this.bytes = bytes;
    }

    /**
     * Output is closed before input so the buffered writer flushes its bytes to disk after the
     * copy completes.
     */
    public void run() throws Exception {
        if (data instanceof Blob){
            InputStream in = new BufferedInputStream(((Blob)data).getBinaryStream());
            OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(fileName)));
            FileUtil.copy(in, out);
            out.close();
            in.close();
        }else if(data instanceof Clob){
            Reader reader = new BufferedReader( ((Clob)data).getCharacterStream());
            // FileWriter encodes the Clob characters with the platform default charset.
            Writer writer = new BufferedWriter(new FileWriter(new File(fileName)));
            FileUtil.copy(reader, writer);
            writer.close();
            reader.close();
        }else{
            // When both bytes and text are supplied, bytes win and text is ignored.
            if(bytes != null){
                FileUtil.writeBytes(new File(fileName), bytes);
            }else{
                FileUtil.writeText(new File(fileName), text);
            }
        }
    }

    public String getTitle() {
        return Messages.getMessage("tool.dialog.view_content_dialog.savedatatofile");
    }

    public String getName() {
        return Messages.getMessage("tool.dialog.view_content_dialog.savingdatatofile");
    }
    
}
