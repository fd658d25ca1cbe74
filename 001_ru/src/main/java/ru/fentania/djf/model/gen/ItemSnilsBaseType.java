/*
 * Adds no fields to ItemInputType; it only serves as the shared JAXB base type for the two snils
 * input types below.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemSnilsBaseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemSnilsBaseType")
@XmlSeeAlso({
    // Makes a JAXB context that binds this class bind these subclasses too.
    ItemGridSnilsType.class,
    ItemSnilsType.class
})
public class ItemSnilsBaseType
    extends ItemInputType
{


}
