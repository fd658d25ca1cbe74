/*
 * JAXB-bound enum that maps the XML strings left, right and center to constants; value() and
 * fromValue convert between the two forms.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType( name = "AttrAlignType" )
@XmlEnum
public enum AttrAlignType {

    @XmlEnumValue( "left" )
    LEFT( "left" ),
    @XmlEnumValue( "right" )
    RIGHT( "right" ),
    @XmlEnumValue( "center" )
    CENTER( "center" );
    private final String value;

    AttrAlignType( String v ) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive; an unknown string, or null, throws
     * IllegalArgumentException.
     */
    public static AttrAlignType fromValue( String v ) {
        for( AttrAlignType c : AttrAlignType.values() ) {
            if( c.value.equals( v ) ) {
                return c;
            }
        }
        throw new IllegalArgumentException( v );
    }

}
