/*
 * Binds the XML type ItemSnilsType by adding five optional attributes to those inherited from
 * ItemSnilsBaseType. With field access, JAXB fills the protected fields directly on unmarshal and
 * reads them on marshal, and the getters and setters only pass the same values through.
 */
package ru.fentania.djf.model.gen;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemSnilsType")
public class ItemSnilsType
    extends ItemSnilsBaseType
{

    @XmlAttribute(name = "belong")
    protected String belong;
    @XmlAttribute(name = "action")
    protected String action;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    /**
     * Kept as BigInteger so integer text of any length parses without overflow; null means the
     * attribute was absent.
     */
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
