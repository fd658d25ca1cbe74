/*
 * Adds no fields to ItemInputType; it only serves as the shared JAXB base type for the two period
 * input types below.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemPeriodBaseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemPeriodBaseType")
@XmlSeeAlso({
    // Makes a JAXB context that binds this class bind these subclasses too.
    ItemGridPeriodType.class,
    ItemPeriodType.class
})
public class ItemPeriodBaseType
    extends ItemInputType
{


}
