/*
 * Binds a layout element that names a class in the required clazz attribute and carries an ordered
 * list of param child elements.
 */
package ru.fentania.djf.model.gen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LayoutType", propOrder = {
    "param"
})
public class LayoutType {

    protected List<MethParamType> param;
    @XmlAttribute(name = "clazz", required = true)
    protected String clazz;

    

    // Creates the list on the first call and returns the live list, so callers add parameters to
    // it directly; there is no setter.
    public List<MethParamType> getParam() {
        if (param == null) {
            param = new ArrayList<MethParamType>();
        }
        return this.param;
    }

    

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String value) {
        this.clazz = value;
    }

}
