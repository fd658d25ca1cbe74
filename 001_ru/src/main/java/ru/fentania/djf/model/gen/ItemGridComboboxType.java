package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends the combobox base, which declares tipsItem but no tips attribute. That is why tips is
 * declared in this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemGridComboboxType")
public class ItemGridComboboxType extends ItemComboboxBaseType {

    /**
     * "tips" is a different attribute from the inherited Boolean "tipsItem". Both can appear on
     * one element and are stored independently.
     */
    @XmlAttribute(name = "tips")
    protected String tips;
    /**
     * width is text, not a number, and is null when the attribute is omitted.
     */
    @XmlAttribute(name = "width")
    protected String width;
    @XmlAttribute(name = "title")
    protected String title;
    /**
     * noResize is kept as a string and is null when absent. It is not converted to a boolean.
     */
    @XmlAttribute(name = "noResize")
    protected String noResize;

    /**
     * Gets the value of the tips property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTips() {
        return tips;
    }

    /**
     * Sets the value of the tips property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTips(String value) {
        this.tips = value;
    }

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
