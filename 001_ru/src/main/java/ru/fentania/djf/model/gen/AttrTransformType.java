/*
 * Binds the single allowed transform value "ru-eng" to RU_ENG. fromValue compares the given text
 * with each constant's stored value and returns the match; anything else, even null or "RU-ENG" in
 * another case, throws IllegalArgumentException.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType( name = "AttrTransformType" )
@XmlEnum
public enum AttrTransformType {

    @XmlEnumValue( "ru-eng" )
    RU_ENG( "ru-eng" );
    private final String value;

    AttrTransformType( String v ) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static AttrTransformType fromValue( String v ) {
        for( AttrTransformType c : AttrTransformType.values() ) {
            if( c.value.equals( v ) ) {
                return c;
            }
        }
        throw new IllegalArgumentException( v );
    }

}
