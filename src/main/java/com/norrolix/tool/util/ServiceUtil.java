/*
 * Finds the database instance services and related monitor services installed on the host and
 * builds OsService model objects for them. It reads the registry when the OS code is 1, and
 * otherwise the service scripts under DM_HOME/bin, the init.d service directory (skipped when
 * Globals.IS_EL7 is set) and systemd unit files. getOsServiceList is the main entry: for each
 * candidate it collects config paths and passwords, then fills start type, state and, for
 * instances, mount/open mode through the check helpers. Last it parses the instance ini with
 * readIni and drops entries whose Item fails check. Other helpers parse a "name/password@ip:port"
 * user id, test write access to the service directory and resolve a server bin directory from a
 * command line or script.
 */
package com.norrolix.tool.util;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.log.Log;
import com.norrolix.common.log.LogFactory;
import com.norrolix.common.osservice.dm.DmOsServiceTypeUtil;
import com.norrolix.common.osservice.dm.Typeable;
import com.norrolix.common.osservice.dm.model.process.DmAP;
import com.norrolix.common.osservice.dm.model.process.DmASMSvr;
import com.norrolix.common.osservice.dm.model.process.DmAuditMonitor;
import com.norrolix.common.osservice.dm.model.process.DmServer;
import com.norrolix.common.osservice.os.OsServiceConstant;
import com.norrolix.common.osservice.os.OsServiceUtil;
import com.norrolix.common.util.FileUtil;
import com.norrolix.common.util.RegistryUtil;
import com.norrolix.common.util.StringUtil;
import com.norrolix.common.util.SystemUtil;
import com.norrolix.tool.Globals;
import com.norrolix.tool.model.Item;
import com.norrolix.tool.model.OsInstanceService;
import com.norrolix.tool.model.OsMonService;
import com.norrolix.tool.model.OsService;
import com.norrolix.tool.model.UserID;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers and no state apart from the logger. The check* helpers change the
 * model they are given in place, and getOsServiceList relies on that rather than on their return
 * values.
 */
public class ServiceUtil
{
    /**
     * Receives errors for services whose script cannot be read or whose user id cannot be
     * resolved. Those services are skipped and the listing goes on.
     */
    private static final Log log = LogFactory.getLog(ServiceUtil.class);
    
    /**
     * Returns only names that start with "DmService", without reading any configuration. A name
     * can therefore appear here even when getOsServiceList would drop it for a missing ini or a
     * failed Item check. The order follows the registry enumeration or the directory listing.
     */
    public static List<String> getOsServiceNameList()
    {
        List<String> osServiceNameList = new ArrayList<String>();// 服务名列表
        
        // Registry branch: every subkey of the Services key is a candidate. The name prefix is the
        // only filter here, while getOsServiceList also requires "dmsvc" in ImagePath.
        if (SystemUtil.CURRENT_OS == 1)
        {
            // 1、获取注册表中的所有字键名
            String servicesKey = "HKLM\\SYSTEM\\CurrentControlSet\\Services";
            // The loop below iterates this list directly, so it has to be non-null. An empty list
            // gives an empty result.
            List<String> keys = RegistryUtil.getSubKeys(servicesKey);
            
            // 2、取出其中名称以“DmService”开始的项
            for (String serviceName : keys)
            {
                if (serviceName.startsWith("DmService"))// 判断服务名是否以"DmService"开头
                {
                    osServiceNameList.add(serviceName);
                }
            }
            
            return osServiceNameList;
        }
        else
        {
            // tmpFileList gathers the raw candidates from both directories. fileList keeps only
            // those that LinuxServiceUtil accepts as DM services.
            List<File> fileList = new ArrayList<File>();
            List<File> tmpFileList = new ArrayList<File>();
            
            // 1、获取DM_HOME/bin下的所有文件
            File binFile = new File(Globals.DM_HOME + "/bin");
            if (binFile.exists())
            {
                // Only direct entries of bin are taken; subdirectories are not walked.
                File[] binFileArr = binFile.listFiles();
                tmpFileList.addAll(Arrays.asList(binFileArr));
            }
            
            // 2、非EL7时获取系统服务目录中的服务脚本
            if (!Globals.IS_EL7)
            {
                // When Globals.IS_EL7 is set this block is skipped, so only scripts in DM_HOME/bin
                // are considered.
                File systemFile = new File(OsServiceConstant.LINUX_INITD_SERVICE_DIR);
                if (systemFile.exists())
                {
                    File[] systemFileArr = systemFile.listFiles();
                    tmpFileList.addAll(Arrays.asList(systemFileArr));
                }
            }
            
            // 3、过滤服务文件列表
            tmpFileList = LinuxServiceUtil.getFilterServiceFileList(tmpFileList);
            
            // 4、过滤掉不是DM服务的文件
            for (File tmpFile : tmpFileList)
            {
                String serviceName = tmpFile.getName();
                // isDmService accepts monitor and helper scripts as well. The prefix test below
                // narrows the list to instance services.
                if (LinuxServiceUtil.isDmService(serviceName))
                {
                    fileList.add(tmpFile);
                }
            }
            
            for (File file : fileList)
            {
                String serviceName = file.getName();
                // Only the "DmService" prefix counts, so names such as "DmAPService" or
                // "DmWatcherServiceX" are left out even though they passed isDmService.
                if (serviceName.startsWith("DmService"))
                {
                    osServiceNameList.add(serviceName);
                }
            }
            
            return osServiceNameList;
            
        }
    }
    
    /**
     * 获取所有DB服务，及有监听服务
     * @param isFull 是否包含其他服务
     * @return 服务列表
     */
    public static List<OsService> getOsServiceList(boolean isFull)
    {
        // Instance services (prefix "DmService") are appended in discovery order. Monitor-type
        // services are inserted at index 0, so with isFull true the monitors come first and in
        // reverse discovery order. Example: discovery order DmServiceA, DmAPService,
        // DmWatcherServiceX gives [DmWatcherServiceX, DmAPService, DmServiceA]. With isFull false
        // only instance services are returned.
        List<OsService> osServices = new ArrayList<OsService>();
        
        if (SystemUtil.CURRENT_OS == 1)
        {
            // 1、获取注册表中的所有字键名
            String servicesKey = "HKLM\\SYSTEM\\CurrentControlSet\\Services";
            List<String> keys = RegistryUtil.getSubKeys(servicesKey);
            
            // 2、取出其中名称以“DmService”开始的项，并判断其ImagePath中是否包含dmsvc这个字串
            for (String serviceName : keys)
            {
                // An instance needs both the prefix and an ImagePath containing "dmsvc". A
                // prefixed name whose ImagePath fails that test is ignored, because the monitor
                // branch below is never reached for it.
                if (serviceName.startsWith("DmService"))// 判断服务名是否以"DmService"开头
                {
                    // 3、获取服务ImagePath值，并判断是否为空
                    String imagePath = RegistryUtil.getValue(
                                    servicesKey + "\\" + serviceName,
                                    "ImagePath");
                    // A substring test, so a quoted path to dmsvc.exe followed by arguments
                    // qualifies as well.
                    if (StringUtil.isNotEmpty(imagePath) && (imagePath.indexOf("dmsvc") != -1))// 判断ImagePath中是否包含dmsvc字串
                    {
                        // 5、读取注册表中的值，若值为空，则不显示
                        String serviceRegKey = "HKLM\\Software\\Dameng\\" + serviceName;
                        // Per-service settings are kept under a separate key named after the
                        // service. An empty value map means nothing was stored, and the service is
                        // skipped. The param-key getters are called with true throughout the
                        // registry branch and with false in the script branch.
                        Map<String, String> serviceRegValues = RegistryUtil.getValues(serviceRegKey);
                        if (serviceRegValues.size() == 0)
                        {
                            continue;
                        }
                        
                        Item item = new Item();
                        
                        // The ini path is stored on the Item before it is validated. An empty or
                        // non-existent path skips the service, because readIni and Item.check
                        // below both depend on it.
                        String iniPath = StringUtil.trimToEmpty(serviceRegValues.get(DmServer.getPathParamKey(true)));// ini路径
                        item.setIniPath(iniPath);
                        if (StringUtil.isEmpty(iniPath) || !new File(iniPath).exists())
                        {
                            continue;
                        }
                        
                        // 4、获取dmdcr_cfg.ini路径
                        String dcrIniPath = StringUtil.trimToEmpty(serviceRegValues.get(DmServer.getDcrIniPathParamKey(true))); // ini路径
                        // The dmdcr_cfg.ini path is stored as read, with no existence check, and
                        // may be empty.
                        item.setDcrIniPath(dcrIniPath);
                        
                        // DPC_MODE
                        String dpcMode = StringUtil.trimToEmpty(serviceRegValues.get(DmServer.getDPCModeParamKey(true))); // DPC_MODE
                        // Only BP, SP or MP, in any letter case, is kept. For example "sp" stays
                        // "sp", while "XX" is stored as "".
                        if (!dpcMode.equalsIgnoreCase("BP") && !dpcMode.equalsIgnoreCase("SP") && !dpcMode.equalsIgnoreCase("MP"))
                        {
                            dpcMode = "";
                        }
                        item.setDpcMode(dpcMode);
                        
                        // SIGNKEY_PASS
                        String signkeyPass = StringUtil.trimToEmpty(serviceRegValues.get(DmServer.getSignkeyPassParamKey(true))); // SIGNKEY_PASS
                        // Both key passwords are stored trimmed and not decoded. Monitor SSL
                        // passwords, by contrast, are decoded in getUserID.
                        item.setSignkeyPass(signkeyPass);
                        
                        // ENCKEY_PASS
                        String enckeyPass = StringUtil.trimToEmpty(serviceRegValues.get(DmServer.getEnckeyPassParamKey(true))); // ENCKEY_PASS
                        item.setEnckeyPass(enckeyPass);
                        
                        // 6.1、显示的服务名
                        String displayName = RegistryUtil.getValue(
                                        servicesKey + "\\" + serviceName,
                                        "DisplayName");// 在"控制面板\管理工具\服务"中的服务名
                        // The display name falls back to the service name, so the result always
                        // has a name to show.
                        if (StringUtil.isEmpty(displayName))
                        {
                            displayName = serviceName;
                        }
                        // 6.2、服务描述
                        String description = RegistryUtil.getValue(
                                        servicesKey + "\\" + serviceName,
                                        "Description");// 在"控制面板\管理工具\服务"中的服务描述（右键“服务”的常规）
                        if (StringUtil.isEmpty(description))
                        {
                            // With no registry description, a generic text from the message bundle
                            // is used.
                            description = Messages.getMessage("ServiceViewer.OsServiceTableViewer.Desc");
                        }
                        // 6.3、依赖服务
                        String dependOnService = StringUtil.trimToEmpty(RegistryUtil.getValue(
                                        servicesKey + "\\" + serviceName,
                                        "DependOnService"));// 依赖服务
                        
                        // 7、加入服务列表(显示的服务名，服务名，ImagePath)
                        OsInstanceService osService = new OsInstanceService(displayName, serviceName, imagePath);
                        osService.setDescription(description);
                        osService.setServiceType("DB");
                        // Dependent services come straight from the registry value here. The
                        // script branch gets them from checkDependentService instead.
                        osService.setDependentService(dependOnService);
                        
                        // 7.1、设置服务启动类型
                        checkServiceStartType(osService);
                        // 7.2、设置服务的状态
                        checkServiceState(osService);
                        // 7.3、设置服务的模式
                        checkServiceModel(osService);
                        
                        // 8、dm.ini读取系统路径、端口等
                        readIni(item);
                        // 8.1、检查dm.ini里的内容是否正确，如果不正确就不显示
                        if (!item.check())
                        {
                            // Item.check runs after readIni, so it sees SYSTEM_PATH, PORT_NUM and
                            // the other parsed values. A failing check drops the service even
                            // though its start type, state and mode were already queried.
                            continue;
                        }
                        // The Item is attached only after it passes check, so every instance
                        // service in the result carries a checked Item.
                        osService.setItem(item);
                        
                        osServices.add(osService);
                    }
                }
                else if (StringUtil.equals(serviceName, "DmAuditMonitorService")
                        || StringUtil.equals(serviceName, "DmJobMonitorService")
                        || StringUtil.equals(serviceName, "DmInstanceMonitorService")
                        || StringUtil.equals(serviceName, "DmAPService")
                        || (serviceName.startsWith("DmWatchService")
                                || serviceName.startsWith("DmWatchMonitorService")
                                || serviceName.startsWith("DmRWWatchService")) && !Globals.DM8
                        || serviceName.startsWith("DmWatcherService")
                        || serviceName.startsWith("DmMonitorService")
                        || serviceName.startsWith("DmCSSService")
                        || serviceName.startsWith("DmCSSMonitorService")
                        || serviceName.startsWith("DmASMSvrService")
                        || serviceName.startsWith("DmASMSvrmService")
                        || serviceName.startsWith("DmGroupMonitorService"))
                {
                    // Reached for the exact monitor names listed or for any of the prefixes. The
                    // Watch, WatchMonitor and RWWatch prefixes count only when Globals.DM8 is
                    // false, because && binds tighter than ||. Without isFull, these services are
                    // skipped before any registry read.
                    if (!isFull)
                    {
                        continue;
                    }
                    // 3、获取服务ImagePath值，并判断是否为空
                    String imagePath = RegistryUtil.getValue(
                                    servicesKey + "\\" + serviceName,
                                    "ImagePath");
                    // Same ImagePath test as for instances; a monitor whose ImagePath does not
                    // contain "dmsvc" is ignored.
                    if (StringUtil.isNotEmpty(imagePath) && (imagePath.indexOf("dmsvc") != -1))// 判断ImagePath中是否包含dmsvc字串
                    {
                        // 5、读取注册表中的子键，若为空，则不显示
                        String serviceRegKey = "HKLM\\Software\\Dameng\\" + serviceName;
                        // Here the test is for subkeys under the service's key, not for values as
                        // with instances. A key that has values but no subkeys is skipped.
                        List<String> subKeys = RegistryUtil.getSubKeys(serviceRegKey);
                        if (subKeys.size() == 0)
                        {
                            continue;
                        }
                        // The type comes from the service name alone. A name that
                        // DmOsServiceTypeUtil does not map gives an empty type, and the service is
                        // skipped.
                        String osServiceType = DmOsServiceTypeUtil.getOsServiceTypeByName(serviceName);
                        
                        if (StringUtil.isEmpty(osServiceType))
                        {
                            continue;
                        }
                        
                        // 6.1、显示的服务名
                        String displayName = RegistryUtil.getValue(
                                        servicesKey + "\\" + serviceName,
                                        "DisplayName");// 在"控制面板\管理工具\服务"中的服务名
                        if (StringUtil.isEmpty(displayName))
                        {
                            displayName = serviceName;
                        }
                        // 6.2、服务描述
                        String description = RegistryUtil.getValue(
                                        servicesKey + "\\" + serviceName,
                                        "Description");// 在"控制面板\管理工具\服务"中的服务描述（右键“服务”的常规）
                        if (StringUtil.isEmpty(description))
                        {
                            // The fallback description depends on the resolved type and uses the
                            // default locale, rather than the single generic text used for
                            // instances.
                            description = DmOsServiceTypeUtil.getDmOsServiceDesc(osServiceType,
                                            Messages.getDefaultLocale());
                        }
                        // 6.3、依赖服务
                        String dependOnService = StringUtil.trimToEmpty(RegistryUtil.getValue(
                                        servicesKey + "\\" + serviceName,
                                        "DependOnService"));// 依赖服务
                        
                        // 7、加入服务列表(显示的服务名，服务名，ImagePath)
                        OsMonService osMonService = new OsMonService(displayName, serviceName, imagePath);
                        osMonService.setDescription(description);
                        osMonService.setServiceType(osServiceType);
                        osMonService.setDependentService(dependOnService);
                        
                        String monValueKey = "HKLM\\SOFTWARE\\Dameng\\";
                        // Values come from the service's own key, which is the same path as
                        // serviceRegKey except for letter case. They supply the user id, SSL
                        // settings and config paths.
                        Map<String, String> monServiceRegValues = RegistryUtil
                                        .getValues(monValueKey + serviceName);
                        String userIDStr = StringUtil
                                        .trimToEmpty(monServiceRegValues.get(DmAuditMonitor.getUserIDParamKey(true)));// UserID
                        String sslPath = StringUtil
                                        .trimToEmpty(monServiceRegValues.get(DmAuditMonitor.getSslPathParamKey(true)));// ssl证书路径
                        String sslPwd = StringUtil
                                        .trimToEmpty(monServiceRegValues.get(DmAuditMonitor.getSslPwdParamKey(true)));// ssl证书密码
                        String path = StringUtil.trimToEmpty(monServiceRegValues.get(DmAuditMonitor.getPathParamKey(true)));// 配置文件路径
                        try
                        {
                            // A malformed user id string or a failed decode of sslPwd throws. The
                            // error is logged with the service name and only this service is left
                            // out.
                            UserID userID = getUserID(userIDStr, sslPath, sslPwd);
                            osMonService.setUserIDClass(userID);
                        }
                        catch (Exception e)
                        {
                            log.error(Messages.getMessage("com.norrolix.tool.util.service_util.failed_to_resolve_service_userid", new Object[] { serviceName }), e);
                            
                            continue;
                        }
                        osMonService.setIniPath(StringUtil.trimToEmpty(path));
                        
                        // The dmap.ini and dmdcr_cfg.ini paths are stored as read. These keys may
                        // be absent for types that do not use them, leaving empty strings.
                        String dmapIniPath = StringUtil.trimToEmpty(monServiceRegValues.get(DmAP.getDmapIniPathParamKey(true)));// dmap.ini路径
                        osMonService.setDmapIniPath(dmapIniPath);
                        
                        String dcrIniPath = StringUtil.trimToEmpty(monServiceRegValues.get(DmASMSvr.getDcrIniPathParamKey(true)));// dmdcr_cfg.ini路径
                        osMonService.setDcrIniPath(dcrIniPath);
                        
                        // 7.1、设置服务启动类型
                        checkServiceStartType(osMonService);
                        // 7.2、设置服务状态
                        checkServiceState(osMonService);
                        
                        // Inserting at 0 puts monitors ahead of instances, as described for this
                        // method.
                        osServices.add(0, osMonService);
                    }
                }
            }
        }
        else
        {
            List<File> fileList = new ArrayList<File>();
            List<File> tmpFileList = new ArrayList<File>();
            
            // 1、获取DM_HOME/bin下的所有文件
            File binFile = new File(Globals.DM_HOME + "/bin");
            // service_desc_list in DM_HOME/bin is referenced whether or not it exists.
            // getServiceDesc receives its path for each service and an empty answer falls back to
            // default text.
            File serviceDescFile = new File(binFile.getPath() + SystemUtil.FILE_SEPARATOR + "service_desc_list");// 获取服务描述文件
            if (binFile.exists())
            {
                File[] binFileArr = binFile.listFiles();
                tmpFileList.addAll(Arrays.asList(binFileArr));
            }
            
            // 2、非EL7时获取系统服务目录中的服务脚本
            if (!Globals.IS_EL7)
            {
                File systemFile = new File(OsServiceConstant.LINUX_INITD_SERVICE_DIR);// linux服务安装目录
                if (systemFile.exists())
                {
                    File[] systemFileArr = systemFile.listFiles();
                    tmpFileList.addAll(Arrays.asList(systemFileArr));
                }
            }
            
            // 3、过滤服务文件列表
            tmpFileList = LinuxServiceUtil.getFilterServiceFileList(tmpFileList);
            
            // 4、过滤掉不是DM服务的文件
            for (File tmpFile : tmpFileList)
            {
                String serviceName = tmpFile.getName();
                if (LinuxServiceUtil.isDmService(serviceName))
                {
                    fileList.add(tmpFile);
                }
            }
            
            for (File file : fileList)
            {
                String serviceName = file.getName();
                String serviceFilePath = file.getPath();
                // Script branch: each file name is the service name, and values are read from the
                // script's variable assignments.
                if (serviceName.startsWith("DmService"))
                {
                    Item item = new Item();
                    
                    // The value is read from the variable named by getPathParamKey(false),
                    // unescaped with removeTransferStrForLinuxShell, trimmed, and then checked for
                    // existence as in the registry branch.
                    String iniPath = StringUtil.trimToEmpty(LinuxServiceUtil.removeTransferStrForLinuxShell(
                                    LinuxServiceUtil.getValueForServiceFile(file.getPath(), DmServer.getPathParamKey(false)),
                                    true));
                    item.setIniPath(iniPath);
                    if (StringUtil.isEmpty(iniPath) || !new File(iniPath).exists())
                    {
                        continue;
                    }
                    
                    // 4、获取dmdcr_cfg.ini路径
                    String dcrIniPath = StringUtil
                                    .trimToEmpty(LinuxServiceUtil.removeTransferStrForLinuxShell(
                                                    LinuxServiceUtil.getValueForServiceFile(file.getPath(), DmServer.getDcrIniPathParamKey(false)),
                                                    true));
                    // The literal "%DCR_INI_PATH%" is treated as no value, so an unfilled
                    // placeholder does not reach the Item as a path.
                    if (dcrIniPath.equals("%DCR_INI_PATH%"))
                    {
                        dcrIniPath = "";
                    }
                    item.setDcrIniPath(dcrIniPath);
                    
                    // DPC_MODE
                    String dpcMode = StringUtil.trimToEmpty(LinuxServiceUtil.getValueForServiceFile(file.getPath(),
                                                        DmServer.getDPCModeParamKey(false)));
                    
                    // Only the "%DPC_MODE%" placeholder is cleared here. Any other text, such as
                    // "XX", is stored without the BP/SP/MP test used in the registry branch.
                    if (dpcMode.equals("%DPC_MODE%"))
                    {
                        dpcMode = "";
                    }
                    item.setDpcMode(dpcMode);
                    
                    // SIGNKEY_PASS
                    String signkeyPass = LinuxServiceUtil.getValueForServiceFile(file.getPath(),
                                    DmServer.getSignkeyPassParamKey(false)); // SIGNKEY_PASS
                    // Both passwords are taken as returned by getValueForServiceFile, without the
                    // unescape and trim applied to the paths above.
                    item.setSignkeyPass(signkeyPass);
                    
                    // ENCKEY_PASS
                    String enckeyPass = LinuxServiceUtil.getValueForServiceFile(file.getPath(),
                                    DmServer.getEnckeyPassParamKey(false)); // ENCKEY_PASS
                    item.setEnckeyPass(enckeyPass);
                    
                    // 6.1、显示的服务名
                    OsInstanceService osService = new OsInstanceService(serviceName, serviceName, serviceFilePath);
                    osService.setServiceType("DB");
                    
                    // 6.2、服务描述
                    String serviceDesc = LinuxServiceUtil.getServiceDesc(serviceDescFile.getPath(), serviceName);
                    if (StringUtil.isEmpty(serviceDesc))
                    {
                        osService.setDescription(Messages.getMessage("ServiceViewer.OsServiceTableViewer.Desc"));
                    }
                    else
                    {
                        osService.setDescription(serviceDesc);
                    }
                    // 6.3、服务状态
                    checkServiceState(osService);
                    // 6.4、服务启动方式
                    checkServiceStartType(osService);
                    // 6.5、服务模式
                    checkServiceModel(osService);
                    
                    // 6.6、依赖服务(EL7)
                    checkDependentService(osService);
                    
                    // 8、dm.ini读取系统路径、端口等
                    readIni(item);
                    // 8.1、检查dm.ini里的内容是否正确，如果不正确就不显示
                    if (!item.check())
                    {
                        // Same rule as in the registry branch: a failing check drops the instance
                        // after its state, start type, mode and dependencies were already queried.
                        continue;
                    }
                    osService.setItem(item);
                    osServices.add(osService);
                }
                else if (serviceName.equals("DmJobMonitorService")
                        || serviceName.equals("DmAuditMonitorService")
                        || serviceName.equals("DmInstanceMonitorService")
                        || serviceName.equals("DmAPService")
                        || (serviceName.startsWith("DmWatchService")
                                || serviceName.startsWith("DmWatchMonitorService")
                                || serviceName.startsWith("DmRWWatchService")) && !Globals.DM8
                        || serviceName.startsWith("DmWatcherService")
                        || serviceName.startsWith("DmMonitorService")
                        || serviceName.startsWith("DmCSSService")
                        || serviceName.startsWith("DmCSSMonitorService")
                        || serviceName.startsWith("DmASMSvrService")
                        || serviceName.startsWith("DmASMSvrmService")
                        || serviceName.startsWith("DmGroupMonitorService"))
                {
                    // Same name test as the registry branch. Without isFull, monitor scripts are
                    // skipped before their file is read.
                    if (!isFull)
                    {
                        continue;
                    }
                    String osServiceType = DmOsServiceTypeUtil.getOsServiceTypeByName(serviceName);
                    
                    if (StringUtil.isEmpty(osServiceType))
                    {
                        continue;
                    }
                    // 6.1、显示的服务名
                    OsMonService osMonService = new OsMonService(serviceName, serviceName, serviceFilePath);
                    osMonService.setServiceType(osServiceType);
                    
                    // The script is read once into this list, and every variable below is looked
                    // up in it, while the instance branch passes the file path for each lookup.
                    List<String> fileContentStrList = new ArrayList<String>();
                    
                    try
                    {
                        File serviceFile = new File(serviceFilePath);
                        // The encoding is detected first so readLines decodes the script with it.
                        String fileEncoding = FileUtil.getFileEncode(new File(serviceFilePath));
                        fileContentStrList = FileUtil.readLines(serviceFile, fileEncoding);
                    }
                    catch (IOException e)
                    {
                        // An unreadable script is logged with its path and skipped; the remaining
                        // files are still processed.
                        log.error(Messages.getMessage("com.norrolix.tool.util.service_util.failed_to_resolve_service_file", new Object[] { serviceFilePath }), e);
                        
                        continue;
                    }
                    // The user id and SSL values are unescaped before getUserID parses them, so
                    // the "/", "@" and ":" separators must survive unescaping.
                    String userIDStr = LinuxServiceUtil.removeTransferStrForLinuxShell(LinuxServiceUtil.getValueForServiceFile(fileContentStrList, DmAuditMonitor.getUserIDParamKey(false)), true);// UserID
                    String sslPath = LinuxServiceUtil.removeTransferStrForLinuxShell(LinuxServiceUtil.getValueForServiceFile(fileContentStrList, DmAuditMonitor.getSslPathParamKey(false)), true);// ssl证书路径
                    String sslPwd = LinuxServiceUtil
                                    .removeTransferStrForLinuxShell(LinuxServiceUtil.getValueForServiceFile(fileContentStrList, DmAuditMonitor.getSslPwdParamKey(false)), true);// ssl证书密码
                    
                    // 6.2、服务描述
                    String serviceDesc = LinuxServiceUtil.getServiceDesc(serviceDescFile.getPath(), serviceName);
                    if (StringUtil.isEmpty(serviceDesc))
                    {
                        osMonService.setDescription(DmOsServiceTypeUtil.getDmOsServiceDesc(osServiceType,
                                        Messages.getDefaultLocale()));
                    }
                    else
                    {
                        osMonService.setDescription(serviceDesc);
                    }
                    
                    try
                    {
                        UserID userID = getUserID(userIDStr, sslPath, sslPwd);
                        osMonService.setUserIDClass(userID);
                    }
                    catch (Exception e)
                    {
                        log.error(Messages.getMessage("com.norrolix.tool.util.service_util.failed_to_resolve_service_userid", new Object[] { serviceName }), e);
                        
                        continue;
                    }
                    
                    String iniPath = LinuxServiceUtil
                                    .removeTransferStrForLinuxShell(LinuxServiceUtil.getValueForServiceFile(fileContentStrList, DmAuditMonitor.getPathParamKey(false)), true);// 配置文件路径
                    // The placeholder is built from the key itself as "%" + key + "%". A value
                    // equal to that literal token is cleared to "". The same rule is applied to
                    // the dmdcr_cfg.ini and dmap.ini paths below.
                    if (StringUtil.equals(iniPath, "%" + DmAuditMonitor.getPathParamKey(false) + "%"))
                    {
                        iniPath = "";
                    }
                    osMonService.setIniPath(iniPath);
                    
                    String dcrIniPath = LinuxServiceUtil
                                    .removeTransferStrForLinuxShell(LinuxServiceUtil.getValueForServiceFile(fileContentStrList, DmASMSvr.getDcrIniPathParamKey(false)), true);// dmdcr_cfg.ini路径
                    if (StringUtil.equals(dcrIniPath, "%" + DmASMSvr.getDcrIniPathParamKey(false) + "%"))
                    {
                        dcrIniPath = "";
                    }
                    osMonService.setDcrIniPath(dcrIniPath);
                    
                    String dmapPath = LinuxServiceUtil.removeTransferStrForLinuxShell(LinuxServiceUtil.getValueForServiceFile(fileContentStrList, DmAP.getDmapIniPathParamKey(false)), true);// dmap.ini路径
                    if (StringUtil.equals(dmapPath, "%" + DmAP.getDmapIniPathParamKey(false) + "%"))
                    {
                        dmapPath = "";
                    }
                    osMonService.setDmapIniPath(dmapPath);
                    
                    // 7.1、设置服务状态
                    checkServiceState(osMonService);
                    // 7.2、设置服务启动类型
                    checkServiceStartType(osMonService);
                    
                    // 6.6、依赖服务(EL7)
                    checkDependentService(osMonService);
                    
                    // Inserted at 0, as in the registry branch, so monitors precede instances.
                    osServices.add(0, osMonService);
                }
            }
        }
        
        return osServices;
    }
    
    // 从EL7的systemd服务文件的After=行读取依赖服务
    private static void checkDependentService(OsService osService)
    {
        // Only with Globals.IS_EL7 and a DB, ASM or ASMM type is the unit file under
        // Globals.getEL7SystemdPath() read. Other services keep whatever dependent service they
        // already had.
        if (Globals.IS_EL7 && (Typeable.isDb(osService.getServiceType()) || Typeable.equals(osService.getServiceType(), "ASM") || Typeable.equals(osService.getServiceType(), "ASMM")))
        {
            File serviceFile = new File(Globals.getEL7SystemdPath(),
                            osService.getServiceName() + ".service");
            
            // A missing unit file, or one that is not a regular file, leaves the model unchanged.
            if (!serviceFile.isFile() || !serviceFile.exists())
            {
                return;
            }
            
            try
            {
                // An unreadable file is skipped silently. IOException from reading is swallowed by
                // the empty catch, so a failure here never stops the service listing.
                if (serviceFile.canRead())
                {
                    List<String> strLines = FileUtil.readLines(serviceFile, FileUtil.getFileEncode(serviceFile));
                    
                    for (String tmpStr : strLines)
                    {
                        tmpStr = StringUtil.trimToEmpty(tmpStr);
                        
                        if (tmpStr.startsWith("After="))
                        {
                            // substring(6) removes the six characters of "After=". The rest is
                            // split on single spaces, and network.target and remote-fs.target are
                            // dropped. Example: "After=network.target DmASMSvrServiceA
                            // remote-fs.target" sets "DmASMSvrServiceA".
                            String serviceName = tmpStr.substring(6);
                            
                            serviceName = StringUtil.trimToEmpty(serviceName);
                            String[] serviceNameArr = serviceName.split(" ");
                            List<String> serviceNameList = new ArrayList<String>();
                            
                            for (int i = 0; i < serviceNameArr.length; i++)
                            {
                                String tmpServiceName = serviceNameArr[i];
                                
                                tmpServiceName = StringUtil.trimToEmpty(tmpServiceName);
                                
                                // split(" ") on repeated spaces yields empty tokens, and this test
                                // skips them along with the two system targets.
                                if (StringUtil.isEmpty(tmpServiceName)
                                                || tmpServiceName.equals("network.target")
                                                || tmpServiceName.equals("remote-fs.target"))
                                {
                                    continue;
                                }
                                else
                                {
                                    serviceNameList.add(tmpServiceName);
                                }
                            }
                            
                            if (serviceNameList.size() > 0)
                            {
                                // Names are joined with commas. If only system targets were
                                // listed, the dependent service is left as it was.
                                osService.setDependentService(StringUtil.join(serviceNameList.toArray(), ","));
                            }
                            
                            // Only the first After= line is used; the method returns after it,
                            // even when that line added nothing.
                            return;
                        }
                    }
                }
            }
            catch (IOException e)
            {
            }
        }
    }
    
    /**
     * 获取服务状态
     * @param osService
     * @return
     */
    public static OsService.OsServiceState checkServiceState(OsService osService)
    {
        // Changes the model's own state object in place and returns that same object, so callers
        // may ignore the return value, as getOsServiceList does.
        OsService.OsServiceState osServiceState = osService.getServiceState();
        osServiceState.setState(getOsServiceState(osService.getServiceName()));
        
        return osServiceState;
    }
    
    /**
     * Starts from OsServiceUtil's answer, or UNKNOW if it throws. When the OS code is 1 that value
     * is returned as is. Otherwise it is usually overridden by systemctl or by the script's status
     * output.
     */
    public static int getOsServiceState(String serviceName)
    {
        int osServiceState = OsService.OsServiceState.UNKNOW;
        
        try
        {
            osServiceState = OsServiceUtil.getOsServiceStatus(serviceName);
        }
        catch (Exception e)
        {
            
        }
        
        if (SystemUtil.CURRENT_OS != 1)
        {
            // systemctl is consulted only under IS_EL7 without Globals.HAS_REMOTE_SERVICE, and
            // only when the unit file exists and the start type resolves to AUTO. In every other
            // case control falls through to the script check below.
            if (Globals.IS_EL7 && !Globals.HAS_REMOTE_SERVICE)
            {
                File systemctlServiceFile = new File(Globals.EL7_SYSTEMD_PATH
                                + SystemUtil.FILE_SEPARATOR
                                + SystemUtil.FILE_SEPARATOR
                                + serviceName + ".service");
                
                if (systemctlServiceFile.exists() && systemctlServiceFile.isFile())
                {
                    // For a unit that is not enabled, the state is read from the script's status
                    // output below instead of from systemctl.
                    int startType = getOsServiceStartType(serviceName);
                    
                    if (startType == OsService.OsServiceStartType.AUTO)
                    {
                        // active maps to RUNNING, inactive and failed map to STOPPED, and unknown,
                        // any other text or empty output map to UNKNOW.
                        String text = StringUtil.trimToEmpty(LinuxServiceUtil.getCommandOutText(new String[] { "systemctl", "is-active", serviceName + ".service" }));
                        
                        if (StringUtil.isNotEmpty(text))
                        {
                            if (text.equalsIgnoreCase("active"))
                            {
                                osServiceState = OsService.OsServiceState.RUNNING;
                            }
                            else if (text.equalsIgnoreCase("inactive"))
                            {
                                osServiceState = OsService.OsServiceState.STOPPED;
                            }
                            else if (text.equalsIgnoreCase("unknown"))
                            {
                                osServiceState = OsService.OsServiceState.UNKNOW;
                            }
                            else if (text.equalsIgnoreCase("failed"))
                            {
                                osServiceState = OsService.OsServiceState.STOPPED;
                            }
                            else
                            {
                                osServiceState = OsService.OsServiceState.UNKNOW;
                            }
                        }
                        else
                        {
                            osServiceState = OsService.OsServiceState.UNKNOW;
                        }
                        
                        return osServiceState;
                    }
                }
            }
            
            String osServiceFilePath = LinuxServiceUtil.getServiceFilePath(serviceName);
            
            // With no script file, the value obtained from OsServiceUtil is returned unchanged.
            if (!new File(osServiceFilePath).exists())
            {
                return osServiceState;
            }
            
            // 使用服务脚本的status命令来判断服务状态
            List<String> textList = LinuxServiceUtil.getCommandOutStrList(new String[] { osServiceFilePath, "status" });
            
            // The script is run with the argument "status". No output at all gives UNKNOW.
            if (textList.size() > 0)
            {
                String text = "";
                
                // Scans backwards for the last non-empty line that does not contain "logout". If
                // every line is skipped, text ends up as the trimmed first line. Example: the
                // lines "x is running", "", "logout" give text "x is running", hence RUNNING.
                for (int i = textList.size() - 1; i >= 0; i--)
                {
                    text = StringUtil.trimToEmpty(textList.get(i));
                    if (StringUtil.isEmpty(text) || text.contains("logout"))
                    {
                        continue;
                    }
                    else
                    {
                        break;
                    }
                }
                
                // The substring tests are case-sensitive and checked in order, so a line
                // containing both "stopped" and "running" counts as STOPPED.
                if (text.indexOf("stopped") != -1)
                {
                    osServiceState = OsService.OsServiceState.STOPPED;// 已停止
                    return osServiceState;
                }
                else if (text.indexOf("running") != -1)
                {
                    osServiceState = OsService.OsServiceState.RUNNING;// 运行中
                    return osServiceState;
                }
                else if (text.indexOf("paused") != -1)
                {
                    osServiceState = OsService.OsServiceState.PAUSED;// 已暂停
                    return osServiceState;
                }
                else if (text.indexOf("dead but pid file exists") != -1)
                {
                    try
                    {
                        // A stale pid report also deletes /var/run/<serviceName>.pid before
                        // STOPPED is returned. File.delete reports failure through its boolean
                        // result, which is ignored here.
                        new File("/var/run/" + serviceName + ".pid").delete();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    
                    osServiceState = OsService.OsServiceState.STOPPED;
                    return osServiceState;
                }
                else
                {
                    osServiceState = OsService.OsServiceState.UNKNOW;//未知
                    return osServiceState;
                }
            }
            else
            {
                osServiceState = OsService.OsServiceState.UNKNOW;
                return osServiceState;
            }
        }
        
        return osServiceState;
    }
    
    /**
     * 获取服务启动类型
     * @param serviceName
     * @return
     */
    public static int getOsServiceStartType(String serviceName)
    {
        // Starts from OsServiceUtil, or UNKNOW if it throws. When the OS code is 1 that value is
        // final.
        int osServiceStartType = OsService.OsServiceStartType.UNKNOW;
        try
        {
            osServiceStartType = OsServiceUtil.getOsServiceStartType(serviceName);
        }
        catch (Exception e)
        {
            
        }
        
        if (SystemUtil.CURRENT_OS != 1)
        {
            // EL7下通过systemctl判断是否开机自启
            if (Globals.IS_EL7)
            {
                // Only an "enabled" answer from systemctl is-enabled returns AUTO at once. Any
                // other answer, including "disabled", falls through to the script checks below,
                // which then decide the result.
                File systemctlServiceFile = new File(Globals.EL7_SYSTEMD_PATH
                                + SystemUtil.FILE_SEPARATOR
                                + serviceName + ".service");
                
                if (systemctlServiceFile.exists() && systemctlServiceFile.isFile())
                {
                    String text = StringUtil.trimToEmpty(LinuxServiceUtil.getCommandOutText(new String[] { "systemctl", "is-enabled", serviceName + ".service" }));// Linux系统的状态值
                    
                    if (StringUtil.isEmpty(text))
                    {
                        osServiceStartType = OsService.OsServiceStartType.UNKNOW;
                    }
                    else if (text.equalsIgnoreCase("enabled"))
                    {
                        osServiceStartType = OsService.OsServiceStartType.AUTO;
                        
                        return osServiceStartType;
                    }
                }
            }
            
            // A script in DM_HOME/bin decides by its IS_DISABLED variable, compared without case.
            // "true" gives DISABLED, "false" or empty gives DEMAND, and anything else gives
            // UNKNOW.
            String osServiceFilePath = Globals.DM_HOME + "/bin/" + serviceName;
            
            if (new File(osServiceFilePath).exists())
            {
                String disabledStr = LinuxServiceUtil.getValueForServiceFile(osServiceFilePath,
                                "IS_DISABLED");
                
                if (StringUtil.equalsIgnoreCase(disabledStr, "true"))
                {
                    osServiceStartType = OsService.OsServiceStartType.DISABLED;
                }
                else if (StringUtil.equalsIgnoreCase(disabledStr, "false") || StringUtil.isEmpty(disabledStr))
                {
                    osServiceStartType = OsService.OsServiceStartType.DEMAND;
                }
                else
                {
                    osServiceStartType = OsService.OsServiceStartType.UNKNOW;
                }
            }
            else if (new File(OsServiceConstant.LINUX_INITD_SERVICE_DIR + "/" + serviceName).exists())
            {
                // A script found only in the init.d directory counts as AUTO. Because bin is
                // checked first, a script in both places is judged by IS_DISABLED.
                osServiceStartType = OsService.OsServiceStartType.AUTO;
            }
            else
            {
                osServiceStartType = OsService.OsServiceStartType.UNKNOW;
            }
        }
        
        return osServiceStartType;
    }
    
    public static void checkServiceModel(OsInstanceService osInstanceService)
    {
        // Maps the mode text to MOUNT or OPEN, ignoring case, and anything else, including empty
        // text, to UNKNOW. On Linux a missing script yields the UNKNOW description text, which
        // goes through the same comparisons.
        OsInstanceService.OsServiceModel serviceModel = osInstanceService.getServiceModel();
        String modelText = ServiceUtil.getOsServiceModel(osInstanceService.getServiceName());
        
        if (StringUtil.isNotEmpty(modelText))
        {
            if (modelText.equalsIgnoreCase("mount"))
            {
                serviceModel.setModel(OsInstanceService.OsServiceModel.MOUNT);
            }
            else if (modelText.equalsIgnoreCase("open"))
            {
                serviceModel.setModel(OsInstanceService.OsServiceModel.OPEN);
            }
            else
            {
                serviceModel.setModel(OsInstanceService.OsServiceModel.UNKNOW);
            }
        }
        else
        {
            serviceModel.setModel(OsInstanceService.OsServiceModel.UNKNOW);
        }
        
        // The model object was already changed in place; setting it back keeps the service's
        // reference the same.
        osInstanceService.setServiceModel(serviceModel);
    }
    
    public static void checkServiceStartType(OsService osService)
    {
        // Same in-place pattern as checkServiceState: the existing start-type object is updated
        // with getOsServiceStartType's result and set back.
        OsService.OsServiceStartType serviceStartType = osService.getServiceStartType();
        serviceStartType.setStartType(getOsServiceStartType(osService.getServiceName()));
        
        osService.setServiceStartType(serviceStartType);
    }
    
    public static String getOsServiceModel(String serviceName)
    {
        // Uses SystemUtil.getOS() where most of this class uses CURRENT_OS; both are compared with
        // 1 to choose the registry branch.
        if (1 == SystemUtil.getOS())// Windows
        {
            String fullKey = "HKLM\\SOFTWARE\\Dameng\\"
                            + serviceName;
            
            // The mode is the registry value named by getMountParamKey(true) under the service's
            // own key, trimmed.
            String modelText = RegistryUtil.getValue(fullKey,
                            DmServer.getMountParamKey(true));
            
            return StringUtil.trimToEmpty(modelText);
        }
        else// linux
        {
            // DM_HOME/bin is looked up first and then the init.d directory, the same order
            // getOsServiceStartType uses.
            String osServiceFilePath = Globals.DM_HOME + "/bin/" + serviceName;
            
            if (!new File(osServiceFilePath).exists())
            {
                osServiceFilePath = OsServiceConstant.LINUX_INITD_SERVICE_DIR + "/" + serviceName;
            }
            
            if (!new File(osServiceFilePath).exists())
            {
                return OsInstanceService.OsServiceModel.getDesc(OsInstanceService.OsServiceModel.UNKNOW);// 未知服务
            }
            // The script variable named by getMountParamKey(false) is returned as read from the
            // file, with no trimming in this method.
            return LinuxServiceUtil.getValueForServiceFile(osServiceFilePath,
                            DmServer.getMountParamKey(false));
        }
    }
    
    /**
     * 获取UserID
     * */
    public static UserID getUserID(String userIDStr, String sslPath, String sslPwd) throws Exception
    {
        // Splits userIDStr at the first "/", "@" and ":". Example: "u/p@host:99" gives name "u",
        // password "p", ip "host" and port "99". An empty string leaves all four fields unset.
        UserID userIDClass = new UserID();
        
        if (StringUtil.isNotEmpty(userIDStr))// userid非空时解析 用户名/密码@IP:端口
        {
            // Any of these characters inside the name or password shifts the split. A missing
            // separator, or separators out of the order / @ :, makes substring throw. Callers
            // catch this and skip the service.
            int indexStart = userIDStr.indexOf("/");
            int indexMon = userIDStr.indexOf("@");
            int indexEnd = userIDStr.indexOf(":");
            
            userIDClass.setName(userIDStr.substring(0, indexStart));
            userIDClass.setPassword(userIDStr.substring(indexStart + 1, indexMon));
            userIDClass.setIp(userIDStr.substring(indexMon + 1, indexEnd));
            userIDClass.setPort(userIDStr.substring(indexEnd + 1));
        }
        
        // The SSL path is stored even when no user id is given.
        userIDClass.setSslPath(sslPath);// 设置证书路径
        
        try
        {
            // Any decode failure is rethrown as a checked Exception with a localized message and
            // the original as cause, so callers handle parse and decode errors alike.
            String sslPwdTmp = CryptDllUtil.decodeStr(sslPwd);// 解密证书密码
            userIDClass.setSslPwd(sslPwdTmp);
        }
        catch (Exception e)
        {
            throw new Exception(Messages.getMessage("com.norrolix.tool.util.service_util.failed_to_decode_ssl_pwd"), e);
        }
        
        return userIDClass;
    }
    
    public static void readIni(Item item)
    {
        // Matches each trimmed line by key prefix, so a commented line such as "#PORT_NUM=1" is
        // ignored, but "PORT_NUM_X=1" also counts as PORT_NUM. Later matches overwrite earlier
        // ones. The three paths are set only when non-empty, while PORT_NUM and INSTANCE_NAME are
        // set even when empty.
        try
        {
            File iniFile = new File(item.getIniPath());
            // A missing file leaves the Item untouched. Any exception is printed and swallowed, so
            // Item.check alone decides whether the service is shown.
            if (!iniFile.exists())
            {
                return;
            }
            
            List<String> strList = FileUtil.readLines(iniFile, FileUtil.getFileEncode(iniFile));
            for (String line : strList)
            {
                line = StringUtil.trimToEmpty(line);
                
                if (line.startsWith("SYSTEM_PATH"))
                {
                    String systemPath = getValueForLineStr(line, "SYSTEM_PATH");
                    if (StringUtil.isNotEmpty(systemPath))
                    {
                        item.setDataPath(systemPath);
                    }
                }
                else if (line.startsWith("CTL_PATH"))
                {
                    String ctlPath = getValueForLineStr(line, "CTL_PATH");
                    if (StringUtil.isNotEmpty(ctlPath))
                    {
                        item.setCtlPath(ctlPath);
                    }
                }
                else if (line.startsWith("TEMP_PATH"))
                {
                    String tempPath = getValueForLineStr(line, "TEMP_PATH");
                    if (StringUtil.isNotEmpty(tempPath))
                    {
                        item.setTempPath(tempPath);
                    }
                }
                else if (line.startsWith("PORT_NUM"))
                {
                    String port = getValueForLineStr(line, "PORT_NUM");
                    item.setPort(port);
                }
                else if (line.startsWith("INSTANCE_NAME"))
                {
                    String instanceName = getValueForLineStr(line, "INSTANCE_NAME");
                    item.setInstanceName(instanceName);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private static String getValueForLineStr(String lineStr, String key)
    {
        // Returns the text between the first "=" and the first "#", trimmed. Example: "PORT_NUM =
        // 99  # port" gives "99". A "#" before the "=" makes substring throw, which readIni
        // catches, ending its scan. The key argument is not consulted.
        if (StringUtil.isEmpty(lineStr))
        {
            return "";
        }
        
        int begin = lineStr.indexOf("=");
        if (begin == -1)
        {
            return "";
        }
        
        int end = lineStr.indexOf("#");
        if (end == -1)
        {
            end = lineStr.length();
        }
        
        return StringUtil.trimToEmpty(lineStr.substring(begin + 1, end));
    }
    
    /**
     * 判断当前用户是否有创建服务的权限
     */
    public static boolean hasPermissionToCreateService()
    {
        // The registry branch always reports permission. Otherwise the answer is whether the
        // systemd directory (IS_EL7) or the init.d directory is writable; File.canWrite is false
        // for a missing directory.
        if (SystemUtil.getOS() == 1)
            return true;
        
        File systemDirFile = null;
        if (Globals.IS_EL7)
        {
            systemDirFile = new File(Globals.EL7_SYSTEMD_PATH);
        }
        else
        {
            systemDirFile = new File(OsServiceConstant.LINUX_INITD_SERVICE_DIR);
        }
        
        return systemDirFile.canWrite();
    }
    
    public static String getDmBinPath(String imagePath)
    {
        // On the registry branch imagePath is a command line, and otherwise it is a script path.
        // In both cases only element 0 of the parsed pair is used, and it must name an existing
        // directory or "" is returned.
        if (SystemUtil.CURRENT_OS == 1)
        {
            String[] binArr = getServicePorcessTypeStrFromCmd(imagePath);
            if (binArr.length == 0)
            {
                return "";
            }
            
            File serverBinFile = new File(binArr[0]);
            if (!serverBinFile.exists() || !serverBinFile.isDirectory())
            {
                return "";
            }
            else
            {
                return serverBinFile.getPath();
            }
        }
        else
        {
            File file = new File(imagePath);
            
            String[] binArr = getServicePorcessTypeStrForLinuxFromScript(file);
            if (binArr.length == 0)
            {
                return "";
            }
            
            File serverBinFile = new File(binArr[0]);
            if (!serverBinFile.exists() || !serverBinFile.isDirectory())
            {
                return "";
            }
            else
            {
                return serverBinFile.getPath();
            }
        }
    }
    
    private static String[] getServicePorcessTypeStrFromCmd(String cmdStr)
    {
        // Element 0 is the canonical parent directory of the executable, and element 1 is the
        // service type token. Elements stay null when parsing stops early.
        String[] binArr = new String[2];
        String exePath = "";
        String partCmdStr = "";
        
        // A leading double quote means the path runs to the next quote. Example:
        // "\"C:\\d\\bin\\dmsvc.exe\" TYPE C:\\x.ini" gives exePath C:\d\bin\dmsvc.exe and the
        // remainder "TYPE C:\x.ini".
        if (cmdStr.charAt(0) == '\"')
        {
            int index = cmdStr.indexOf('\"', 1);
            
            if (index == -1)
            {
                return binArr;
            }
            
            exePath = cmdStr.substring(1, index);
            partCmdStr = StringUtil.trimToEmpty(cmdStr.substring(index + 1));
        }
        else
        {
            // Unquoted, the executable is the first space-separated token, so a path containing
            // spaces has to be quoted to be read whole.
            String[] tmpStrArr = cmdStr.split(" ");
            exePath = StringUtil.trimToEmpty(tmpStrArr[0]);
            partCmdStr = StringUtil.trimToEmpty(cmdStr.substring(exePath.length()));
        }
        
        File exeFile = new File(exePath);
        
        try
        {
            // The canonical form resolves "." and ".." segments; an IOException returns the pair
            // with both elements still null.
            binArr[0] = exeFile.getParentFile().getCanonicalPath();
        }
        catch (IOException e)
        {
            return binArr;
        }
        
        if (1 == SystemUtil.getOS())
        {
            // For dmsvc.exe the type is the first argument after it. For the example above that is
            // "TYPE". Any other executable gives its own file name without extension.
            if (exeFile.getName().toLowerCase().endsWith("dmsvc.exe"))
            {
                String[] tmpStrArr = partCmdStr.split(" ");
                binArr[1] = tmpStrArr[0];
            }
            else
            {
                binArr[1] = FileUtil.getFileNameWithoutExtension(exeFile.getName());
            }
        }
        else
        {
            // On other systems svc_ctl_linux plays the same wrapper role, with the type taken as
            // its first argument.
            if (exeFile.getName().toLowerCase().endsWith("svc_ctl_linux"))
            {
                String[] tmpStrArr = partCmdStr.split(" ");
                binArr[1] = tmpStrArr[0];
            }
            else
            {
                binArr[1] = FileUtil.getFileNameWithoutExtension(exeFile.getName());
            }
        }
        
        return binArr;
    }
    
    private static String[] getServicePorcessTypeStrForLinuxFromScript(File serviceScriptFile)
    {
        // Collects the DM_HOME, DM_BIN_DIR and SERVICE_TYPE_NAME assignments and returns [binDir,
        // typeName] once all three have been seen. If any is empty at that point, or the file ends
        // first or cannot be read, an empty array is returned.
        String[] binArr = new String[2];
        boolean HAS_DM_HOME = false;
        boolean HAS_DM_BIN_DIR = false;
        boolean HAS_SERVICE_TYPE_NAME = false;
        String dmHome = "";
        String serverBinPath = "";
        String serviceTypeName = "";
        
        try
        {
            List<String> lineStrList = FileUtil.readLines(serviceScriptFile,
                            FileUtil.getFileEncode(serviceScriptFile));
            
            for (int i = 0; i < lineStrList.size(); i++)
            {
                String str = StringUtil.trimToEmpty(lineStrList.get(i));
                
                if (str.startsWith("DM_HOME") && str.indexOf("=") != -1)
                {
                    dmHome = StringUtil.trimToEmpty(str.substring(str.indexOf("=") + 1));
                    dmHome = StringUtil
                                    .trimToEmpty(LinuxServiceUtil.removeTransferStrForLinuxShell(dmHome, true));
                    HAS_DM_HOME = true;
                }
                
                if (str.startsWith("DM_BIN_DIR") && str.indexOf("=") != -1)
                {
                    serverBinPath = StringUtil.trimToEmpty(str.substring(str.indexOf("=") + 1));
                    serverBinPath = LinuxServiceUtil.removeTransferStrForLinuxShell(serverBinPath, true);
                    // $DM_HOME is replaced with the DM_HOME value seen so far. Example:
                    // DM_HOME=/opt/x followed by DM_BIN_DIR=$DM_HOME/bin gives /opt/x/bin, but in
                    // the reverse order the replacement is empty and the result is /bin.
                    serverBinPath = StringUtil.trimToEmpty(serverBinPath.replace("$DM_HOME", dmHome));
                    HAS_DM_BIN_DIR = true;
                }
                
                if (str.startsWith("SERVICE_TYPE_NAME") && str.indexOf("=") != -1)
                {
                    // Unlike the two paths, SERVICE_TYPE_NAME is not unescaped, only trimmed.
                    serviceTypeName = StringUtil.trimToEmpty(str.substring(str.indexOf("=") + 1));
                    HAS_SERVICE_TYPE_NAME = true;
                }
                
                // Tested after every line, so the first moment all three keys have appeared
                // decides the result, and later assignments are never read.
                if (HAS_DM_HOME && HAS_DM_BIN_DIR && HAS_SERVICE_TYPE_NAME)
                {
                    if (StringUtil.isEmpty(dmHome)
                                    || StringUtil.isEmpty(serverBinPath)
                                    || StringUtil.isEmpty(serviceTypeName))
                    {
                        return new String[0];
                    }
                    else
                    {
                        binArr[0] = serverBinPath;
                        binArr[1] = serviceTypeName;
                        
                        return binArr;
                    }
                    
                }
            }
        }
        catch (IOException e)
        {
            return new String[0];
        }
        
        return new String[0];
    }
    
}
