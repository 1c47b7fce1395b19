/*
 * Connection group with an id and a display name. WORKING_SET_DEFAULT is the shared default group,
 * and isDefault compares ids against it.
 */
package com.norrolix.tool.model;

import com.norrolix.common.i18n.Messages;
import com.norrolix.common.util.IdGenerator;
import com.norrolix.common.util.StringUtil;

/**
 * 数据连接【连接分组】类
 */
public class ConnectionWorkingSet
{
    public static final ConnectionWorkingSet WORKING_SET_DEFAULT         = new ConnectionWorkingSet("", Messages.getMessage("manager.workingSet.other.name"));

    /**
     * Each new instance gets a generated id; the two-argument constructor then overwrites it.
     */
    public String                            id                          = String.valueOf(IdGenerator.generate());
    public String                            name;

    public ConnectionWorkingSet()
    {
    }

    public ConnectionWorkingSet(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    /**
     * Copies both fields, so afterwards isDefault gives the same answer as it does for the source
     * group.
     */
    public void reset(ConnectionWorkingSet workingSet)
    {
        this.id = workingSet.id;
        this.name = workingSet.name;
    }

    public String resetId()
    {
        // Assigns a new generated id and returns that same value.
        return this.id = String.valueOf(IdGenerator.generate());
    }

    /**
     * id是否为默认分组的id
     */
    public boolean isDefault()
    {
        return StringUtil.equals(id, WORKING_SET_DEFAULT.id);
    }

    @Override
    public String toString()
    {
        return String.format("%s: %s", id, name);
    }

}
