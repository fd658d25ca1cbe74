/*
 * Holds one XML attribute, clazz, which JAXB binds straight to the field; it stays null when the
 * attribute is absent from the element.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "AssistType" )
public class AssistType {

    @XmlAttribute(name = "clazz")
    protected String clazz;

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String value) {
        this.clazz = value;
    }

}
