package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends the checkbox base, so it shares enabled, bind, accessible and tips. It does not have the
 * text, order or id attributes of ItemCheckboxType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemGridCheckboxType")
public class ItemGridCheckboxType extends ItemCheckboxBaseType {

    /**
     * width is stored as text and is null when omitted. Numeric parsing, if any, happens outside
     * this class.
     */
    @XmlAttribute(name = "width")
    protected String width;
    @XmlAttribute(name = "title")
    protected String title;
    /**
     * noResize is a raw string, not a boolean, and is null when absent.
     */
    @XmlAttribute(name = "noResize")
    protected String noResize;

    /**
     * Gets the value of the width property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWidth() {
        return width;
    }

    /**
     * Sets the value of the width property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWidth(String value) {
        this.width = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the noResize property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoResize() {
        return noResize;
    }

    /**
     * Sets the value of the noResize property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoResize(String value) {
        this.noResize = value;
    }

}
