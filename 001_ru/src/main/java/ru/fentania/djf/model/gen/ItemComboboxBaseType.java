package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, binding goes through the fields and never through these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemComboboxBaseType")
@XmlSeeAlso({
    // Registers both combobox subclasses with any context that knows this base, so either one can
    // be unmarshalled as its own class.
    ItemGridComboboxType.class,
    ItemComboboxType.class
})
public class ItemComboboxBaseType {

    @XmlAttribute(name = "bind")
    protected String bind;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    @XmlAttribute(name = "fill")
    protected String fill;
    @XmlAttribute(name = "enabled")
    protected String enabled;
    // This is a Boolean wrapper, not a primitive boolean. An absent attribute gives null, not
    // false.
    @XmlAttribute(name = "tipsItem")
    protected Boolean tipsItem;
    @XmlAttribute(name = "parent")
    protected String parent;
    // The XML attribute is exactly "pSet", and the accessors are getPSet and setPSet with a
    // capital P. Matching is case-sensitive, so "pset" in a document is ignored.
    @XmlAttribute(name = "pSet")
    protected String pSet;

    /**
     * Gets the value of the bind property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBind() {
        return bind;
    }

    /**
     * Sets the value of the bind property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBind(String value) {
        this.bind = value;
    }

    /**
     * Gets the value of the accessible property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccessible() {
        return accessible;
    }

    /**
     * Sets the value of the accessible property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccessible(String value) {
        this.accessible = value;
    }

    /**
     * Gets the value of the fill property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFill() {
        return fill;
    }

    /**
     * Sets the value of the fill property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFill(String value) {
        this.fill = value;
    }

    /**
     * Gets the value of the enabled property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEnabled(String value) {
        this.enabled = value;
    }

    /**
     * Gets the value of the tipsItem property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isTipsItem() {
        return tipsItem;
    }

    /**
     * Sets the value of the tipsItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTipsItem(Boolean value) {
        this.tipsItem = value;
    }

    /**
     * Gets the value of the parent property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParent() {
        return parent;
    }

    /**
     * Sets the value of the parent property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParent(String value) {
        this.parent = value;
    }

    /**
     * Gets the value of the pSet property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPSet() {
        return pSet;
    }

    /**
     * Sets the value of the pSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPSet(String value) {
        this.pSet = value;
    }

}
