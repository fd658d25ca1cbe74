/*
 * Describes a bean read from XML. Its class, name, include, selfSet and parent references are
 * attributes, while nested property entries and nested bean sets are child elements, written in
 * prop-then-set order. Through set, a BeanType can contain further BeanType objects, so one
 * element can describe a whole tree of beans.
 */
package ru.fentania.djf.model.gen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "BeanType", propOrder = {
    "prop",
    "set"
} )
public class BeanType {

    // Child elements are bound by field name. There is no setter, so callers add to the live list
    // that getProp or getSet returns.
    protected List<BeanPropertyType> prop;
    protected List<BeanType> set;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "clazz")
    protected String clazz;
    @XmlAttribute(name = "include")
    protected String include;
    @XmlAttribute(name = "selfCreated")
    protected Boolean selfCreated;
    @XmlAttribute(name = "selfSet")
    protected String selfSet;
    @XmlAttribute(name = "parent")
    protected String parent;

    // Creates the list on first access, so getProp never returns null. An element with no prop
    // children yields an empty list, and later getProp calls return that same list.
    public List<BeanPropertyType> getProp() {
        if( prop == null ) {
            prop = new ArrayList<BeanPropertyType>();
        }
        return this.prop;
    }

    public List<BeanType> getSet() {
        if( set == null ) {
            set = new ArrayList<BeanType>();
        }
        return this.set;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String value) {
        this.clazz = value;
    }

    public String getInclude() {
        return include;
    }

    public void setInclude(String value) {
        this.include = value;
    }

    // Returns null, not false, when selfCreated is absent.
    public Boolean isSelfCreated() {
        return selfCreated;
    }

    public void setSelfCreated(Boolean value) {
        this.selfCreated = value;
    }

    public String getSelfSet() {
        return selfSet;
    }

    public void setSelfSet(String value) {
        this.selfSet = value;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String value) {
        this.parent = value;
    }

}
