/*
 * Extends ItemInputType with attributes for the owning item, a column count, an action, a
 * constraint, an order and an id. JAXB binds these straight to the fields declared here, and any
 * attribute that is missing leaves its field null.
 */
package ru.fentania.djf.model.gen;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "ItemByteType" )
public class ItemByteType
        extends ItemInputType {

    @XmlAttribute(name = "belong")
    protected String belong;
    /**
     * cols is a BigInteger and is null when the attribute is missing, so code that sizes the input
     * must supply its own default.
     */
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
