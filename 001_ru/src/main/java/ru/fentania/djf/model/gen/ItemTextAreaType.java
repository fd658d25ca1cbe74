/*
 * Maps the eleven attributes of an ItemTextAreaType element onto protected fields, which JAXB
 * fills directly under field access and the paired getters and setters expose unchanged. Values
 * such as enabled, accessible and syntax stay as raw attribute text, so their meaning is decided
 * by whoever reads them. No attribute is marked required, so any getter may return null.
 */
package ru.fentania.djf.model.gen;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemTextAreaType")
public class ItemTextAreaType
{

    /**
     * Stored as String, not Boolean, so whatever text the attribute holds is kept as written and
     * is never converted on unmarshal.
     */
    @XmlAttribute(name = "enabled")
    protected String enabled;
    @XmlAttribute(name = "bind")
    protected String bind;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    @XmlAttribute(name = "tips")
    protected String tips;
    @XmlAttribute(name = "syntax")
    protected String syntax;
    @XmlAttribute(name = "belong")
    protected String belong;
    /**
     * cols and rows are BigInteger, so whole numbers of any size convert without overflow;
     * narrowing with intValue() keeps only the low 32 bits of values beyond Integer.MAX_VALUE.
     */
    @XmlAttribute(name = "cols")
    protected BigInteger cols;
    @XmlAttribute(name = "rows")
    protected BigInteger rows;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    /**
     * order follows the same rules as cols and rows: BigInteger, and null when absent.
     */
    @XmlAttribute(name = "order")
    protected BigInteger order;
    @XmlAttribute(name = "id")
    protected String id;

    
    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String value) {
        this.enabled = value;
    }

    
    public String getBind() {
        return bind;
    }

    public void setBind(String value) {
        this.bind = value;
    }

    
    public String getAccessible() {
        return accessible;
    }

    public void setAccessible(String value) {
        this.accessible = value;
    }

    
    public String getTips() {
        return tips;
    }

    public void setTips(String value) {
        this.tips = value;
    }

    
    public String getSyntax() {
        return syntax;
    }

    public void setSyntax(String value) {
        this.syntax = value;
    }

    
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

    
    public BigInteger getRows() {
        return rows;
    }

    public void setRows(BigInteger value) {
        this.rows = value;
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
