package ru.fentania.djf.model.gen;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Has no superclass, unlike the other item types. Every attribute this element accepts is declared
 * in this class, so attributes added to ItemInputType do not reach it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemFileType")
public class ItemFileType {

    /**
     * tips, accessible and enabled are all kept as raw strings. Values such as "true" are not
     * converted to booleans during binding.
     */
    @XmlAttribute(name = "tips")
    protected String tips;
    @XmlAttribute(name = "belong")
    protected String belong;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    @XmlAttribute(name = "enabled")
    protected String enabled;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    /**
     * order is a BigInteger and is null when the attribute is omitted. It can exceed the int
     * range, so convert with care.
     */
    @XmlAttribute(name = "order")
    protected BigInteger order;
    /**
     * This id is a plain String without XmlID, so duplicates are not detected during binding.
     */
    @XmlAttribute(name = "id")
    protected String id;
    /**
     * cols is also a BigInteger and is null when absent. It sits after id here, and with FIELD
     * access the field order can affect the order in which attributes are written on marshal.
     */
    @XmlAttribute(name = "cols")
    protected BigInteger cols;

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
     * Gets the value of the belong property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBelong() {
        return belong;
    }

    /**
     * Sets the value of the belong property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBelong(String value) {
        this.belong = value;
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
     * Gets the value of the constraint property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConstraint() {
        return constraint;
    }

    /**
     * Sets the value of the constraint property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConstraint(String value) {
        this.constraint = value;
    }

    /**
     * Gets the value of the order property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setOrder(BigInteger value) {
        this.order = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the cols property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCols() {
        return cols;
    }

    /**
     * Sets the value of the cols property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCols(BigInteger value) {
        this.cols = value;
    }

}
