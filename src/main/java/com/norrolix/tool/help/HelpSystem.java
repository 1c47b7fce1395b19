/*
 * Static wrapper around the Eclipse standalone Help that is started once and then opens help pages
 * for context ids. initialize builds the launch options and creates the Help instance. It then
 * calls loadContext, which fills mapProperties from an XML entry read out of a help plugin jar.
 * setHelp attaches SWT help listeners that route to displayHelp, and displayHelp turns an id into
 * a plugin-relative href. Before initialize runs, helpSystem and mapProperties are null, so each
 * display or shutdown call ends in its catch and at most logs at debug level.
 */
package com.norrolix.tool.help;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.util.EncodingDetector;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.xml.XMLHandlerFactory;
import com.norrolix.common.xml.XMLReader;
import com.norrolix.tool.Globals;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.help.standalone.Help;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.widgets.Control;

public class HelpSystem
{
    private static final Log log = LogFactory.getLog(HelpSystem.class);

    private static final String HELP_URL_PREFIX = "/com.norrolix.help/";

    /**
     * Set true only as the last step of initialize, so an exception thrown earlier leaves it false
     * and a later call starts over.
     */
    private static boolean init = false;
    private static Help helpSystem;
    private static Properties mapProperties;
    private static File workspaceDir;
    private static String eclipseHome;

    public static void initialize(String contextFileName)
    {
        // Passes isZh true, so no -nl option is added.
        initialize(contextFileName, true);
    }

    public static void initialize(String contextFileName, boolean isZh)
    {
        if(init) return;

        List<String> options = new ArrayList<String>();
        
        // loadContext also reads this field to locate the help jar, so it must be assigned before
        // loadContext is called.
        eclipseHome = new File(Globals.DM_HOME, "tool").getAbsolutePath();
        options.add("-eclipseHome");
        options.add(eclipseHome);
        
        workspaceDir = new File(Globals.getToolDataDirPath(), "help");
        // mkdir creates only the last directory level, so the tool data directory itself must
        // already exist.
        if (!workspaceDir.exists())
            workspaceDir.mkdir();
        
        // Only the non-Chinese case forces the US locale through -nl; otherwise the platform's
        // default locale applies.
        if (!isZh)
        {
            options.add("-nl");
            options.add(StringUtil.localeToString(Locale.US));
        }
        options.add("-data");
        options.add(workspaceDir.getAbsolutePath());

        options.add("-product");
        options.add("com.norrolix.help.product");
        options.add("-noexec");

        helpSystem = new Help(options.toArray(new String[options.size()]));

        loadContext(contextFileName, isZh);

        init = true;
    }

    private static void loadContext(String contextFileName, boolean isZh){
        // A new, empty map replaces any previous one, so if reading fails it stays empty or keeps
        // only the entries read before the failure.
        mapProperties = new Properties();
        File helpJarFile = new File(eclipseHome, "dropins/com.norrolix/plugins/com.norrolix.help_8.0.0.jar");
        // The jar version follows Globals.DM8: 8.0.0 when it is set, 7.0.0 otherwise.
        if(!Globals.DM8){
            helpJarFile = new File(eclipseHome, "dropins/com.norrolix/plugins/com.norrolix.help_7.0.0.jar");
        }
        EncodingDetector encodingDetector = new EncodingDetector();
        // The returned index selects the charset name from EncodingDetector.javaname that is used
        // to decode the matching entry.
        int encoding = encodingDetector.detectEncoding(helpJarFile, 10000);
        ZipInputStream zin = null;
        try
        {
            zin = new ZipInputStream(new FileInputStream(helpJarFile));
            ZipEntry entry = null;
            while((entry = zin.getNextEntry()) != null)
            {
                // This is a substring match on the entry path, and the first match wins because of
                // the break below.
                if(entry.getName().contains(contextFileName) )
                {
                    XMLReader xmlReader = XMLHandlerFactory.getXMLReader();
                    // The reader wraps zin directly, so it reads only the bytes of the current
                    // entry.
                    Object doc = xmlReader.parse(new InputStreamReader(zin, EncodingDetector.javaname[encoding]));

                    List<Object> contexts = xmlReader.getNodeList(doc, "/contexts/context");
                    for(Object context : contexts)
                    {
                        String key = xmlReader.getAttributeValue(context, "id");
                        Object topic = xmlReader.getNode(context, "topic");
                        String value = topic == null ? null : xmlReader.getAttributeValue(topic, "href");
                        // Contexts without an id, or without a topic that has an href, are
                        // skipped; a repeated id overwrites the earlier href.
                        if(key == null || value == null)
                            continue;
                        mapProperties.put(key, value);
                    }

                    break;
                }
                zin.closeEntry();
            }
            zin.close();

        }
        catch (IOException e)
        {
        	// Only a warning is logged; initialize still finishes and sets init with whatever map
        	// was built.
        	log.warn(Messages.getMessage("tool.help.help_system.cannotfind"));
        }
        finally
        {
            // Closes the stream on paths that skipped the earlier close, such as an exception
            // thrown during parsing; any close error is ignored.
            if(zin != null){
                try
                {
                    zin.close();
                }
                catch (IOException e){}
            }
        }
    }
    
    public static void setHelp(Control control, final String id)
    {
        control.addHelpListener(new HelpListener()
        {
            public void helpRequested(HelpEvent e)
            {
                // A null id opens the general help page instead of a mapped topic.
                if(id == null)
                    HelpSystem.displayHelp();
                else
                    HelpSystem.displayHelp(id);
            }
        });
    }

    public static void displayHelp()
    {
        try
        {
            helpSystem.displayHelp();
        }
        catch(Exception e)
        {
            if(log.isDebugEnabled())
                log.debug(e.getMessage());
        }
    }

    public static void displayHelp(String id)
    {
        try
        {
            // For example, if id "a" maps to "topics/x.html", the URL is
            // "/com.norrolix.help/topics/x.html"; an unmapped id makes getProperty return null,
            // which is concatenated as the text "null".
            helpSystem.displayHelp(HELP_URL_PREFIX + mapProperties.getProperty(id));
        }
        catch(Exception e)
        {
            if(log.isDebugEnabled())
                log.debug(e.getMessage());
        }
    }

    public static void displayHelpWithURI(String uri)
    {
        try
        {
            // The uri is passed on as given, without HELP_URL_PREFIX.
            helpSystem.displayHelp(uri);
        }
        catch(Exception e)
        {
            if(log.isDebugEnabled())
                log.debug(e.getMessage());
        }
    }

    public static void shutdown()
    {
        try
        {
            helpSystem.shutdown();
        }
        catch(Exception e)
        {
            if(log.isDebugEnabled())
                log.debug(e.getMessage());
        }
    }
}
