/*
 * Binds ItemTextType as an extension of ItemInputType, adding seven optional attributes that JAXB
 * maps straight onto the protected fields. Inherited attributes stay in the base class. belong,
 * action, constraint, order and id have the same names and types here as in ItemSnilsType and
 * ItemTextAreaType.
 */
package ru.fentania.djf.model.gen;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemTextType")
public class ItemTextType
    extends ItemInputType
{

    @XmlAttribute(name = "belong")
    protected String belong;
    /**
     * JAXB converts the attribute text into AttrTransformType when unmarshalling and back into
     * text when marshalling; the field is null when the attribute is absent.
     */
    @XmlAttribute(name = "transform")
    protected AttrTransformType transform;
    @XmlAttribute(name = "cols")
    protected BigInteger cols;
    @XmlAttribute(name = "action")
    protected String action;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    @XmlAttribute(name = "order")
    protected BigInteger order;
    @XmlAttribute(name = "id")
    protected String id;

  

    public String getBelong() {
        return belong;
    }

    public void setBelong(String value) {
        this.belong = value;
    }

  

    /**
     * Returns the converted value, not the raw attribute text.
     */
    public AttrTransformType getTransform() {
        return transform;
    }

    public void setTransform(AttrTransformType value) {
        this.transform = value;
    }

    
    public BigInteger getCols() {
        return cols;
    }

    public void setCols(BigInteger value) {
        this.cols = value;
    }

    
    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        this.action = value;
    }

    
    public String getConstraint() {
        return constraint;
    }

    public void setConstraint(String value) {
        this.constraint = value;
    }

   
    /**
     * Null when order is absent; compare BigInteger values with compareTo, because == tests
     * identity.
     */
    public BigInteger getOrder() {
        return order;
    }

    public void setOrder(BigInteger value) {
        this.order = value;
    }

    
    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
