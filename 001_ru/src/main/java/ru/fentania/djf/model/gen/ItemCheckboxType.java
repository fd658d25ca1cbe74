package ru.fentania.djf.model.gen;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends the checkbox base, so one element carries enabled, bind, accessible and tips from the
 * parent plus the attributes declared here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemCheckboxType")
public class ItemCheckboxType extends ItemCheckboxBaseType {

    /**
     * The name string is the XML attribute name. Renaming the Java field leaves the document
     * format unchanged, but editing this string breaks existing XML.
     */
    @XmlAttribute(name = "text")
    protected String text;
    @XmlAttribute(name = "belong")
    protected String belong;
    @XmlAttribute(name = "action")
    protected String action;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    /**
     * BigInteger takes an integer of any size from the document. It is null when the attribute is
     * absent, so check for null before converting it to an int.
     */
    @XmlAttribute(name = "order")
    protected BigInteger order;
    /**
     * This id is a plain String without XmlID, so binding neither checks that it is unique nor
     * resolves references to it.
     */
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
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
