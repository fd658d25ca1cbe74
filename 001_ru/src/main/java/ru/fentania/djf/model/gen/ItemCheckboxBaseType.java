package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB reads and writes these fields directly. The getters and setters below are
 * never called during binding, so logic added to them will not run on unmarshal or marshal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemCheckboxBaseType")
@XmlSeeAlso({
    // Listing both subclasses here registers them with any context built from this base type. XML
    // typed as either subclass then unmarshals to that class rather than to the base.
    ItemGridCheckboxType.class,
    ItemCheckboxType.class
})
public class ItemCheckboxBaseType {

    // An attribute absent from the XML leaves its field null. "enabled" is kept as raw text and is
    // not parsed as a boolean during binding.
    @XmlAttribute(name = "enabled")
    protected String enabled;
    @XmlAttribute(name = "bind")
    protected String bind;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    @XmlAttribute(name = "tips")
    protected String tips;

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

}
