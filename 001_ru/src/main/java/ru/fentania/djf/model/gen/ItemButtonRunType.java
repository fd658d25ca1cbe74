/*
 * Holds the attributes of a run-button entry from XML: a tooltip, a target form, accessibility and
 * constraint strings, an action, an ordering number and an id. Unlike ItemButtonType, it carries
 * no text, icon or enabled state. Every value comes from an attribute bound straight to its field,
 * so any missing attribute leaves that field null.
 */
package ru.fentania.djf.model.gen;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "ItemButtonRunType" )
public class ItemButtonRunType {

    @XmlAttribute(name = "tips")
    protected String tips;
    @XmlAttribute(name = "form")
    protected String form;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    @XmlAttribute(name = "action")
    protected String action;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    /**
     * order is a BigInteger, so it has no fixed range, and it is null when omitted; callers that
     * compare orders must handle null and use compareTo.
     */
    @XmlAttribute(name = "order")
    protected BigInteger order;
    @XmlAttribute(name = "id")
    protected String id;

    public String getTips() {
        return tips;
    }

    public void setTips(String value) {
        this.tips = value;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String value) {
        this.form = value;
    }

    public String getAccessible() {
        return accessible;
    }

    public void setAccessible(String value) {
        this.accessible = value;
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
