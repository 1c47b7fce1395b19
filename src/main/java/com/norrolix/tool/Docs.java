/*
 * Resolves a documentation file path for a document type from a properties resource loaded once at
 * class initialization. getDoc maps four short type words to fixed keys, uses any other type as
 * the key itself, then reads a folder entry and a language-specific file name entry.
 */
package com.norrolix.tool;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;

import java.io.IOException;
import java.util.Properties;

public class Docs {

    public static Properties DOC = null;

    static {
        DOC = new Properties();
        try {
            // If reading throws IOException, the table stays empty and getDoc falls back to the
            // "doc" folder.
            DOC.load(Docs.class.getResourceAsStream("/com/norrolix/tool/resource/dm8_doc_file_name.properties"));
        } catch (IOException e) {
        }
    }

    public static String getDoc(String type) {
        String language = SystemUtil.getLanguagePostfixName(Messages.getDefaultLocale());
        String key = "";
        String dir = "";
        if (StringUtil.equalsIgnoreCase("dba", type)) {
            key = "dm7_dba";
        } else if (StringUtil.equalsIgnoreCase("sql", type)) {
            key = "dm7_sql";
        } else if (StringUtil.equalsIgnoreCase("install", type)) {
            key = "dm7_install";
        } else if (StringUtil.equalsIgnoreCase("program", type)) {
            key = "dm7_program";
        } else {
            key = type;
        }
        if (DOC.containsKey(key + "_path")) {
            dir += DOC.getProperty(key + "_path");
        } else {
            dir += "doc";
        }
        // Example: type "SQL" matches case-insensitively to key dm7_sql. With no dm7_sql_path
        // entry, the result is "doc/" followed by the value stored under dm7_sql_ plus the
        // lowercased language postfix.
        dir += "/" + DOC.getProperty(key + "_" + language.toLowerCase());
        return dir;
    }

    public static void main(String[] args) {
        System.out.println(Docs.class.getResource("/com/norrolix/tool/resource/dm8_doc_file_name.properties").getPath());
    }
}
