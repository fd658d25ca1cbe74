/*
 * Holds the attributes of one ItemStepperPercentType element, each in a protected field that JAXB
 * reads and writes directly through field access. The class has no behaviour: getters and setters
 * pass values through unchanged, and no range rule in this class ties low, high and delta
 * together.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemStepperPercentType")
public class ItemStepperPercentType
{

    @XmlAttribute(name = "tips")
    protected String tips;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "bind")
    protected String bind;
    /**
     * Boxed Integer rather than int, so an absent attribute stays null instead of becoming 0;
     * callers must check for null before unboxing.
     */
    @XmlAttribute(name = "delta")
    protected Integer delta;
    @XmlAttribute(name = "low")
    protected Integer low;
    @XmlAttribute(name = "high")
    protected Integer high;
    /**
     * Boolean, so there are three states: true, false, and null when the attribute is missing.
     */
    @XmlAttribute(name = "persist")
    protected Boolean persist;

    
    public String getTips() {
        return tips;
    }

    public void setTips(String value) {
        this.tips = value;
    }

    
    public String getAccessible() {
        return accessible;
    }

    public void setAccessible(String value) {
        this.accessible = value;
    }

    
    public String getConstraint() {
        return constraint;
    }

    public void setConstraint(String value) {
        this.constraint = value;
    }

    
    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

   
    public String getBind() {
        return bind;
    }

    public void setBind(String value) {
        this.bind = value;
    }

    
    public Integer getDelta() {
        return delta;
    }

    public void setDelta(Integer value) {
        this.delta = value;
    }

    
    public Integer getLow() {
        return low;
    }

    public void setLow(Integer value) {
        this.low = value;
    }

    
    public Integer getHigh() {
        return high;
    }

    public void setHigh(Integer value) {
        this.high = value;
    }

    
    /**
     * Returns the boxed field as stored, so the result may be null, and unboxing it in an if test
     * then throws NullPointerException.
     */
    public Boolean isPersist() {
        return persist;
    }

    public void setPersist(Boolean value) {
        this.persist = value;
    }

}
