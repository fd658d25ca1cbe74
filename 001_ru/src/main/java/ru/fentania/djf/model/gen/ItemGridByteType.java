package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A grid column item that inherits the ItemInputType attributes and adds width, title and
 * noResize.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemGridByteType")
public class ItemGridByteType extends ItemInputType {

    /**
     * width is a String, not a number, so any text passes binding unchanged and must be parsed by
     * the code that uses it.
     */
    @XmlAttribute(name = "width")
    protected String width;
    @XmlAttribute(name = "title")
    protected String title;
    /**
     * noResize is kept as text and is null when absent. It is not converted to a boolean here.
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
