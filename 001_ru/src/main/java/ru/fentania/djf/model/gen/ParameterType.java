/*
 * JAXB-bound enum of seven XML strings that give the source of a method parameter's value; value()
 * returns the XML text and fromValue maps the text back to a constant.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Откуда берется значение параметра метода (load/save/layout).
 */
@XmlType( name = "ParameterType" )
@XmlEnum
public enum ParameterType {

    @XmlEnumValue( "string" )
    STRING( "string" ),
    @XmlEnumValue( "session" )
    SESSION( "session" ),
    @XmlEnumValue( "form" )
    FORM( "form" ),
    @XmlEnumValue( "enum" )
    ENUM( "enum" ),
    @XmlEnumValue( "object" )
    OBJECT( "object" ),
    @XmlEnumValue( "deleted" )
    DELETED( "deleted" ),
    /**
     * "null" here is an XML literal string and has nothing to do with Java null.
     */
    @XmlEnumValue( "null" )
    NULL( "null" );
    private final String value;

    ParameterType( String v ) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * This is a linear scan over values() with a case-sensitive match; a null or unmatched
     * argument throws IllegalArgumentException.
     */
    public static ParameterType fromValue( String v ) {
        for( ParameterType c : ParameterType.values() ) {
            if( c.value.equals( v ) ) {
                return c;
            }
        }
        throw new IllegalArgumentException( v );
    }

}
