/*
 * Holds the filter state for a paged table viewer: name text plus an only-selected flag, with
 * isUnFilterd telling whether either is active.
 */
package com.norrolix.tool.model;

import com.norrolix.common.util.StringUtil;

public class BaseTextFilter implements PagedTableViewerFilter
{
    private static final long serialVersionUID = 1L;

    private String  nameFilter;
    private boolean onlySelected;

    public String getNameFilter()
    {
        return nameFilter;
    }

    public void setNameFilter(String nameFilter)
    {
        this.nameFilter = nameFilter;
    }

    public boolean isOnlySelected()
    {
        return onlySelected;
    }

    public void setOnlySelected(boolean onlySelected)
    {
        this.onlySelected = onlySelected;
    }

    @Override
    public boolean isUnFilterd()
    {
        // Counts as unfiltered only when the name filter is empty and onlySelected is false;
        // setting either one makes it filtered.
        if(StringUtil.isEmpty(nameFilter) && !onlySelected)
            return true;
        else
            return false;
    }
}
