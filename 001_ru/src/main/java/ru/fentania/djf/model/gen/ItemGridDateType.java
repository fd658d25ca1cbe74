package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A grid date column that carries the ItemInputType attributes plus a mask and the grid column
 * attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemGridDateType")
public class ItemGridDateType extends ItemInputType {

    /**
     * mask is stored exactly as given, with no format validation during binding.
     */
    @XmlAttribute(name = "mask")
    protected String mask;
    /**
     * width is a String, so any unit or text is accepted unchanged and is null when absent.
     */
    @XmlAttribute(name = "width")
    protected String width;
    @XmlAttribute(name = "title")
    protected String title;
    /**
     * noResize is raw text, not a parsed boolean, and is null when absent.
     */
    @XmlAttribute(name = "noResize")
    protected String noResize;

    /**
     * Gets the value of the mask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMask() {
        return mask;
    }

    /**
     * Sets the value of the mask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMask(String value) {
        this.mask = value;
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
