/*
 * Describes one bean property read from XML: its name, an optional length, a not-null flag, a
 * pre-scale, a fill and a display name. Each is mapped from an attribute with the same name or
 * with a hyphenated form of it. Because of field access, JAXB writes the fields directly, and the
 * setters serve code that builds the object by hand.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "BeanPropertyType" )
public class BeanPropertyType {

    @XmlAttribute(name = "name")
    protected String name;
    /**
     * Wrapper types stay null when the attribute is missing, so callers must test for null before
     * unboxing length or notNull.
     */
    @XmlAttribute(name = "length")
    protected Integer length;
    @XmlAttribute(name = "not-null")
    protected Boolean notNull;
    @XmlAttribute(name = "pre-scale")
    protected String preScale;
    @XmlAttribute(name = "fill")
    protected String fill;
    @XmlAttribute(name = "humanName")
    protected String humanName;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer value) {
        this.length = value;
    }

    public Boolean isNotNull() {
        return notNull;
    }

    public void setNotNull(Boolean value) {
        this.notNull = value;
    }

    public String getPreScale() {
        return preScale;
    }

    public void setPreScale(String value) {
        this.preScale = value;
    }

    public String getFill() {
        return fill;
    }

    public void setFill(String value) {
        this.fill = value;
    }

    public String getHumanName() {
        return humanName;
    }

    public void setHumanName(String value) {
        this.humanName = value;
    }

}
