/*
 * Extends OsService with settings for a monitoring service: three configuration-file paths, the
 * name of the database service it belongs to, and a UserID object. Both constructors run
 * initMonService after the OsService constructor has finished, so userIDClass is non-null straight
 * after construction. The path and server fields start as empty strings rather than null. Setters
 * store whatever they are given, with no checks.
 */
package com.norrolix.tool.model;

import java.io.Serializable;

/**
 * OS监视器服务.
 */
public class OsMonService extends OsService implements Serializable {

    private static final long serialVersionUID = -7846836463684432386L;
    /**
     * Created by initMonService. A later setUserIDClass(null) would make getUserIDClass return
     * null.
     */
    private UserID userIDClass;
    //    dm监视工具配置文件路径
    private String iniPath = "";
    //    dcr配置文件路径
    private String dcrIniPath = "";
    //     dmRMAN配置文件路径
    private String dmapIniPath = "";
    //    所属数据库服务
    private String server = "";

    /**
     * Implicitly runs OsService's no-arg constructor first, so the state and start-type holders
     * already exist when initMonService runs.
     */
    public OsMonService() {
        initMonService();
    }

    public OsMonService(String displayName, String serviceName, String executePath) {
        super(displayName, serviceName, executePath);
        initMonService();
    }

    private void initMonService() {
        userIDClass = new UserID();
    }

    public UserID getUserIDClass() {
        return userIDClass;
    }

    public void setUserIDClass(UserID userIDClass) {
        this.userIDClass = userIDClass;
    }

    public String getIniPath() {
        return iniPath;
    }

    public void setIniPath(String iniPath) {
        this.iniPath = iniPath;
    }

    public String getDcrIniPath() {
        return dcrIniPath;
    }

    public void setDcrIniPath(String dcrIniPath) {
        this.dcrIniPath = dcrIniPath;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Static access to the serialization id, matching the name pattern of the other accessors.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getDmapIniPath() {
        return dmapIniPath;
    }

    public void setDmapIniPath(String dmapIniPath) {
        this.dmapIniPath = dmapIniPath;
    }
}
