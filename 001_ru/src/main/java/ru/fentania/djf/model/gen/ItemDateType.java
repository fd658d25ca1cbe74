package ru.fentania.djf.model.gen;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Inherits whatever ItemInputType binds and adds the date attributes below on top of it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemDateType")
public class ItemDateType extends ItemInputType {

    /**
     * mask is stored exactly as written. Binding does no format check, so a malformed mask
     * surfaces only where it is used.
     */
    @XmlAttribute(name = "mask")
    protected String mask;
    @XmlAttribute(name = "belong")
    protected String belong;
    @XmlAttribute(name = "action")
    protected String action;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    /**
     * BigInteger order is null when the attribute is omitted and can exceed the int range.
     */
    @XmlAttribute(name = "order")
    protected BigInteger order;
    /**
     * This id is a plain String without XmlID, so uniqueness is not enforced by binding.
     */
    @XmlAttribute(name = "id")
    protected String id;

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
     * Gets the value of the action property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAction(String value) {
        this.action = value;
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

}
