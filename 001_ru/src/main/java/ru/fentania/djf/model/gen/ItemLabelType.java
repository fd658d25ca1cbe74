package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemLabelType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemLabelType")
public class ItemLabelType {

    /**
     * This class does not extend ItemInputType, so its align, tips and accessible are separate
     * fields from the ones on input items. Code handling both kinds must read each one on its own.
     * With field access, unmarshalling sets these fields directly and none of the setters run.
     */
    @XmlAttribute(name = "constraint")
    protected String constraint;
    @XmlAttribute(name = "tips")
    protected String tips;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    @XmlAttribute(name = "text")
    protected String text;
    /**
     * An absent align attribute leaves null. Callers switching on the enum must handle null first,
     * or the switch throws NullPointerException.
     */
    @XmlAttribute(name = "align")
    protected AttrAlignType align;
    @XmlAttribute(name = "mdClickAction")
    protected String mdClickAction;
    /**
     * Font and both colour attributes are kept as raw strings with no parsing or checking here.
     * Any format rule for them is applied wherever they are read, not in this class.
     */
    @XmlAttribute(name = "font")
    protected String font;
    @XmlAttribute(name = "fground")
    protected String fground;
    @XmlAttribute(name = "bground")
    protected String bground;
    /**
     * No uniqueness is checked for id here, so two labels in one document can share a value.
     */
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the constraint property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConstraint() {
        return constraint;
    }

    /**
     * Sets the value of the constraint property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConstraint(String value) {
        this.constraint = value;
    }

    /**
     * Gets the value of the tips property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTips() {
        return tips;
    }

    /**
     * Sets the value of the tips property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTips(String value) {
        this.tips = value;
    }

    /**
     * Gets the value of the accessible property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccessible() {
        return accessible;
    }

    /**
     * Sets the value of the accessible property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccessible(String value) {
        this.accessible = value;
    }

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the align property.
     * 
     * @return
     *     possible object is
     *     {@link AttrAlignType }
     *     
     */
    public AttrAlignType getAlign() {
        return align;
    }

    /**
     * Sets the value of the align property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttrAlignType }
     *     
     */
    public void setAlign(AttrAlignType value) {
        this.align = value;
    }

    /**
     * Gets the value of the mdClickAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMdClickAction() {
        return mdClickAction;
    }

    /**
     * Sets the value of the mdClickAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMdClickAction(String value) {
        this.mdClickAction = value;
    }

    /**
     * Gets the value of the font property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFont() {
        return font;
    }

    /**
     * Sets the value of the font property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFont(String value) {
        this.font = value;
    }

    /**
     * Gets the value of the fground property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFground() {
        return fground;
    }

    /**
     * Sets the value of the fground property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFground(String value) {
        this.fground = value;
    }

    /**
     * Gets the value of the bground property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBground() {
        return bground;
    }

    /**
     * Sets the value of the bground property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBground(String value) {
        this.bground = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

}
