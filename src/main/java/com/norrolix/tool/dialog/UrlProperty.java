/*
 * Serializable key/value pair whose two strings are each held in a CryptFieldModel; every getter
 * and setter delegates to that field's getFieldStr or setFieldStr.
 */
package com.norrolix.tool.dialog;

import com.norrolix.common.util.CryptFieldModel;

import java.io.Serializable;

public class UrlProperty implements Serializable{
    
    /**
     * Fixed id keeps serialized instances readable as long as the serialized fields stay
     * compatible.
     */
    private static final long serialVersionUID = -3596713288391853795L;
    private CryptFieldModel key = new CryptFieldModel();
    private CryptFieldModel value = new CryptFieldModel();
    
    /**
     * Both fields start as fresh CryptFieldModel objects, so the getters work before any setter is
     * called.
     */
    public UrlProperty() {
    }
    
    public UrlProperty(String key,String value){
        this.key.setFieldStr(key);
        this.value.setFieldStr(value);
    }
    
    public String getKey() {
        return key.getFieldStr();
    }
    public void setKey(String key) {
        this.key.setFieldStr(key);
    }
    public String getValue() {
        return value.getFieldStr();
    }
    public void setValue(String value) {
        this.value.setFieldStr(value);
    }
}
