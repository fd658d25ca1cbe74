package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemInputType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemInputType")
@XmlSeeAlso({
    // Listing the subclasses makes them known to a JAXB context built from this class alone, so
    // they can be bound. A new input subclass has to be added here or registered with the context
    // in some other way.
    ItemPhoneBaseType.class,
    ItemNumType.class,
    ItemIntType.class,
    ItemSnilsBaseType.class,
    ItemByteType.class,
    ItemPasswordType.class,
    ItemPeriodBaseType.class,
    ItemShortType.class,
    ItemGridIntType.class,
    ItemGridByteType.class,
    ItemGridNumType.class,
    ItemDateType.class,
    ItemGridDateType.class,
    ItemLongType.class,
    ItemTextType.class,
    ItemGridLongType.class,
    ItemGridShortType.class,
    ItemGridTextType.class
})
public class ItemInputType {

    // Only the attributes shared by every input subclass live here. Each subclass declares its own
    // constraint, order and id, so code holding only this base type cannot read them without a
    // cast.
    @XmlAttribute(name = "enabled")
    protected String enabled;
    @XmlAttribute(name = "bind")
    protected String bind;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    // An absent align attribute leaves null here, so callers must handle null before switching on
    // it.
    @XmlAttribute(name = "align")
    protected AttrAlignType align;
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
     * Gets the value of the align property.
     * 
     * @return
     *     possible object is
     *     {@link AttrAlignType }
     *     
     */
    public AttrAlignType getAlign() {
        return align;
    }

    /**
     * Sets the value of the align property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttrAlignType }
     *     
     */
    public void setAlign(AttrAlignType value) {
        this.align = value;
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
