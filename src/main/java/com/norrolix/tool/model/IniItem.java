/*
 * Mutable holder for one configuration entry: name, several string values, Chinese and English
 * descriptions, min and max bounds, a controlType code and extra fields. The four constructors
 * fill different subsets of these fields, and everything else is set through public fields or
 * setters. clone returns a field-by-field copy. All fields are Strings or ints, so the copy and
 * the original share only immutable values.
 */
package com.norrolix.tool.model;

public class IniItem implements Cloneable {

    /**
     * The CONTROLE_TYPE_* constants are distinct codes from 0 to 14, stored in controlType; a new
     * item starts at 0 unless a constructor sets it.
     */
    public final static int CONTROLE_TYPE_DEFAULT_STR = 0;

    public final static int CONTROLE_TYPE_DEFAULT_NUMBER = 1;

    public final static int CONTROLE_TYPE_DIR = 2;

    public final static int CONTROLE_TYPE_FILE = 3;

    public final static int CONTROLE_TYPE_COMBOX_TWO = 4;

    public final static int CONTROLE_TYPE_COMBOX_THREE = 5;

    public final static int CONTROLE_TYPE_COMBOX_FOUR = 6;
    
    public final static int CONTROLE_TYPE_COMBOX_FIVE = 7;
    
    public final static int CONTROLE_TYPE_COMBOX_TWO_BAK12 = 8;
    
    public final static int CONTROLE_TYPE_COMBOX_TWO_BAK13 = 9;
    
    public final static int CONTROLE_TYPE_COMBOX_FIVE_BAK01248 = 10;
    
    public final static int CONTROLE_TYPE_COMBOX_SIX_BAK0124816 = 11;
    
    public final static int CONTROLE_TYPE_IP = 12;    
    
    public final static int CONTROLE_TYPE_COMBOX_FOUR_0124 = 13;
    
    public final static int CONTROLE_TYPE_COMBOX_SEVEN_BAK012481632 = 14;

    public String name;
    
    public String value;
    
    /**
     * old_value, sys_value and file_value are never set by a constructor; they start null and
     * change only through setters or direct field writes.
     */
    public String old_value;
    
    public String sys_value;
    
    public String file_value;
    
    public String desc;
    
    public String descEng;
    
    public String valueDef;
    
    public int controlType = CONTROLE_TYPE_DEFAULT_STR;
    
    public String minValid;
    
    public String maxValid;
    
    public String ip;
    
    public String port;
    
    
    /**
     * col2 to col6 are filled only by the column-style constructor, which stores its first column
     * in name.
     */
    public String col2;		
    public String col3; 
    public String col4;    
    public String col5;
    public String col6;
    
    /**
     * Stays 0 unless it is given to the ten-argument constructor or to setProperties.
     */
    private int properties;
    private String category; //配置项模块分类
    public String tip;
    public String default_value;
    public String mpp_chk;    
    public String sync_flag;
    public String sync_level;
 
    
	/**
	 * value starts null here; col2 to col6, category, properties and tip are left at their
	 * defaults.
	 */
	public IniItem(String name, String valueDef, String desc, int controlType, String minValid, String maxValid, String descEng ) {
    	super();
    	this.name = name;
    	this.value = null;
    	this.desc = desc;
    	this.descEng = descEng;
    	this.valueDef = valueDef;    	
    	this.controlType = controlType;
    	this.minValid = minValid;
    	this.maxValid = maxValid;
    } 
	
	/**
	 * Same as the seven-argument constructor, except that value is taken from the caller.
	 */
	public IniItem(String name, String value, String valueDef, String desc, int controlType, String minValid, String maxValid, String descEng ) {
    	super();
    	this.name = name;
    	this.value = value;
    	this.desc = desc;
    	this.descEng = descEng;
    	this.valueDef = valueDef;    	
    	this.controlType = controlType;
    	this.minValid = minValid;
    	this.maxValid = maxValid;
    } 
    
	/**
	 * Leaves value, desc, descEng, valueDef and the min and max bounds null.
	 */
	public IniItem(String col1,String col2,String col3,String col4,String col5,String col6,int controlType ) {
        
        super();
        this.name = col1;		
		this.col2 = col2;		
		this.col3 = col3; 
	    this.col4 = col4;    
	    this.col5 = col5;
	    this.col6 = col6;
        this.controlType = controlType;
        
    }
	
	/**
	 * Fills the same fields as the seven-argument constructor, plus category, properties and tip.
	 */
	public IniItem(String name, String valueDef, String desc, int controlType, String minValid, String maxValid, String descEng,String category, int properties, String tip) {
    	super();
    	this.name = name;
    	this.value = null;
    	this.desc = desc;
    	this.descEng = descEng;
    	this.valueDef = valueDef;    	
    	this.controlType = controlType;
    	this.minValid = minValid;
    	this.maxValid = maxValid;
    	this.properties=properties;
    	this.category = category;
    	this.tip = tip;
    }
    
    
	public int getProperties() {
		return properties;
	}

	public void setProperties(int properties) {
		this.properties = properties;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	public String getSys_value() {
		return sys_value;
	}

	public void setSys_value(String sys_value) {
		this.sys_value = sys_value;
	}

	public String getFile_value() {
		return file_value;
	}

	public void setFile_value(String file_value) {
		this.file_value = file_value;
	}

	/**
	 * Returns name alone, so anything that displays the item through toString shows only its name.
	 */
	@Override
	public String toString(){
		return name;		
	}

	/**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }
    
    /**
     * @return the old_value
     */
    public String getOld_value() {
    	
        return old_value;
    }


    /**
     * @param old_value the old_value to set
     */
    public void setOld_value(String old_value) {
        this.old_value = old_value;
    }


    /**
     * @return the desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * @param desc the desc to set
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * @return the descEng
     */
    public String getDescEng() {
        return descEng;
    }

    /**
     * @param descEng the descEng to set
     */
    public void setDescEng(String descEng) {
        this.descEng = descEng;
    }

    /**
     * @return the valueDef
     */
    public String getValueDef() {
        return valueDef;
    }

    /**
     * @param valueDef the valueDef to set
     */
    public void setValueDef(String valueDef) {
        this.valueDef = valueDef;
    }

    /**
     * @return the controlType
     */
    public int getControlType() {
        return controlType;
    }

    /**
     * @param controlType the controlType to set
     */
    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    /**
     * @return the minValid
     */
    public String getMinValid() {
        return minValid;
    }

    /**
     * @param minValid the minValid to set
     */
    public void setMinValid(String minValid) {
        this.minValid = minValid;
    }

    /**
     * @return the maxValid
     */
    public String getMaxValid() {
        return maxValid;
    }

    /**
     * @param maxValid the maxValid to set
     */
    public void setMaxValid(String maxValid) {
        this.maxValid = maxValid;
    }
    
    public String getIp() {
        return ip;
    }
    
    public void setIp(String ip) {
        this.ip = ip;
    }
    
    public String getPort() {
        return port;
    }
    
    public void setPort(String port) {
        this.port = port;
    }

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	
	/**
	 * Declared after its accessors; field position has no effect in Java.
	 */
	public String siteId;

	/**
	 * The class implements Cloneable, so Object.clone does not throw here; the catch only
	 * satisfies the checked exception, and the cast gives callers an IniItem.
	 */
	@Override
	public IniItem clone() {
		try {
			return (IniItem) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getDefault_value() {
		return default_value;
	}

	public void setDefault_value(String default_value) {
		this.default_value = default_value;
	}
	
	public String getMpp_chk() {
		return mpp_chk;
	}

	public void setMpp_chk(String mpp_chk) {
		this.mpp_chk = mpp_chk;
	}
	
	public String getSync_flag() {
		return sync_flag;
	}

	public void setSync_flag(String sync_flag) {
		this.sync_flag = sync_flag;
	}
	
	public String getSync_level() {
		return sync_level;
	}

	public void setSync_level(String sync_level) {
		this.sync_level = sync_level;
	}	
	
}
