package ru.fentania.djf.model.gen;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Adds belong, cols, constraint, order and id to the combobox base. tipsItem, fill and parent come
 * from the parent class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemComboboxType")
public class ItemComboboxType extends ItemComboboxBaseType {

    @XmlAttribute(name = "belong")
    protected String belong;
    /**
     * cols is an unbounded integer and is null when absent. Values larger than int survive binding
     * and fail only when converted.
     */
    @XmlAttribute(name = "cols")
    protected BigInteger cols;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    /**
     * order is null when the attribute is absent, so code that sorts by it must handle null.
     */
    @XmlAttribute(name = "order")
    protected BigInteger order;
    /**
     * This is a plain String, not an XmlID, so duplicate ids pass binding unnoticed.
     */
    @XmlAttribute(name = "id")
    protected String id;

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
