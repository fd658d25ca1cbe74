/*
 * Describes one tree-grid cell through six optional XML attributes. All of them are held as plain
 * Strings that JAXB copies in and out through field access without conversion.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemTreeGridCellType")
public class ItemTreeGridCellType
{

    @XmlAttribute(name = "enabled")
    protected String enabled;
    @XmlAttribute(name = "bind")
    protected String bind;
    /**
     * width is text, not a number, so any value passes through untouched, and turning it into a
     * size is up to the reader.
     */
    @XmlAttribute(name = "width")
    protected String width;
    @XmlAttribute(name = "title")
    protected String title;
    @XmlAttribute(name = "tips")
    protected String tips;
    /**
     * noResize is also a String; Boolean.parseBoolean treats null and any text other than true, in
     * any case, as false.
     */
    @XmlAttribute(name = "noResize")
    protected String noResize;

    
    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String value) {
        this.enabled = value;
    }

   
    public String getBind() {
        return bind;
    }

    public void setBind(String value) {
        this.bind = value;
    }

    
    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        this.width = value;
    }

    
    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    
    public String getTips() {
        return tips;
    }

    public void setTips(String value) {
        this.tips = value;
    }

    
    public String getNoResize() {
        return noResize;
    }

    public void setNoResize(String value) {
        this.noResize = value;
    }

}
