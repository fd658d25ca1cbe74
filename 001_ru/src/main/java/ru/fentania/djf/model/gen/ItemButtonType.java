/*
 * Holds the attributes of a button entry from XML. These are the visible text, a tooltip, an icon,
 * the item the button belongs to, accessibility, enabled and constraint strings, and a target
 * form. There are also a normal action, a long-running action with its message, an order and an
 * id. Every value is a String except order. JAXB writes each value straight into its field,
 * leaving null for any omitted attribute.
 */
package ru.fentania.djf.model.gen;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "ItemButtonType" )
public class ItemButtonType {

    @XmlAttribute(name = "text")
    protected String text;
    @XmlAttribute(name = "tips")
    protected String tips;
    @XmlAttribute(name = "belong")
    protected String belong;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    @XmlAttribute(name = "form")
    protected String form;
    /**
     * enabled is kept as raw text rather than a Boolean, so the code that reads it decides its
     * meaning; an absent attribute gives null.
     */
    @XmlAttribute(name = "enabled")
    protected String enabled;
    @XmlAttribute(name = "icon")
    protected String icon;
    /**
     * actionLong and actionLongMsg are independent attributes, separate from action, and nothing
     * here requires them to be set together.
     */
    @XmlAttribute(name = "actionLong")
    protected String actionLong;
    @XmlAttribute(name = "actionLongMsg")
    protected String actionLongMsg;
    @XmlAttribute(name = "action")
    protected String action;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    /**
     * Null when omitted; a BigInteger holds an integer of any size from the attribute without
     * overflow.
     */
    @XmlAttribute(name = "order")
    protected BigInteger order;
    @XmlAttribute(name = "id")
    protected String id;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String value) {
        this.tips = value;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String value) {
        this.belong = value;
    }

    public String getAccessible() {
        return accessible;
    }

    public void setAccessible(String value) {
        this.accessible = value;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String value) {
        this.form = value;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String value) {
        this.enabled = value;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String value) {
        this.icon = value;
    }

    public String getActionLong() {
        return actionLong;
    }

    public void setActionLong(String value) {
        this.actionLong = value;
    }

    public String getActionLongMsg() {
        return actionLongMsg;
    }

    public void setActionLongMsg(String value) {
        this.actionLongMsg = value;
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
