package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SeparatorType complex type.</p>
 * 
 * < documentation>
 *         <![CDATA[
 *         < attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
 *         < attribute name="vertical" type="{http://www.w3.org/2001/XMLSchema }boolean" /> < br/>
 *         ]]>
 *         </ documentation>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeparatorType")
public class SeparatorType {

    /**
     * This type has no child elements, so an empty <separator/> unmarshals to an instance whose
     * fields are all null.
     */
    @XmlAttribute(name = "constraint")
    protected String constraint;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    /**
     * null when the attribute is missing. Unboxing the result of isVertical() then throws
     * NullPointerException.
     */
    @XmlAttribute(name = "vertical")
    protected Boolean vertical;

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

    public String getAccessible() {
        return accessible;
    }

    public void setAccessible(String value) {
        this.accessible = value;
    }

    /**
     * Gets the value of the vertical property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isVertical() {
        return vertical;
    }

    /**
     * Sets the value of the vertical property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setVertical(Boolean value) {
        this.vertical = value;
    }

}
