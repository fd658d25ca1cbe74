/*
 * Binds the two border kinds allowed in XML to enum constants, and each constant keeps its XML
 * spelling. fromValue scans the constants one by one, so "line" gives LINE, while any other text,
 * including null, throws IllegalArgumentException.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType( name = "AttrBorderType" )
@XmlEnum
public enum AttrBorderType {

    @XmlEnumValue( "line" )
    LINE( "line" ),
    @XmlEnumValue( "raised" )
    RAISED( "raised" );
    private final String value;

    AttrBorderType( String v ) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static AttrBorderType fromValue( String v ) {
        for( AttrBorderType c : AttrBorderType.values() ) {
            if( c.value.equals( v ) ) {
                return c;
            }
        }
        throw new IllegalArgumentException( v );
    }

}
