/*
 * Holds one parameter entry as five XML attributes that JAXB reads and writes straight through the
 * fields. LayoutType and ModelType's Load and Save keep lists of these.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MethParamType")
public class MethParamType {

    /**
     * JAXB converts the type attribute text into ParameterType; null when absent.
     */
    @XmlAttribute(name = "type")
    protected ParameterType type;
    @XmlAttribute(name = "value")
    protected String value;
    @XmlAttribute(name = "clazz")
    protected String clazz;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    /**
     * Named _default because default is a Java keyword; the XML attribute is still called default,
     * and getDefault and setDefault read and write it.
     */
    @XmlAttribute(name = "default")
    protected String _default;

  

    public ParameterType getType() {
        return type;
    }

    public void setType(ParameterType value) {
        this.type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String value) {
        this.clazz = value;
    }

   
    public String getAccessible() {
        return accessible;
    }

    public void setAccessible(String value) {
        this.accessible = value;
    }

   
    public String getDefault() {
        return _default;
    }

    public void setDefault(String value) {
        this._default = value;
    }

}
