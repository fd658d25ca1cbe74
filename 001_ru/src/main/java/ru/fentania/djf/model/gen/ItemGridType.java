package ru.fentania.djf.model.gen;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemGridType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemGridType", propOrder = {
    "cols"
})
public class ItemGridType {

    // Marked required for the schema, but unmarshalling alone does not enforce it. A document with
    // no cols element leaves this field null unless schema validation is on, so callers of getCols
    // must expect null.
    @XmlElement(required = true)
    protected ItemGridType.Cols cols;
    // With field access JAXB reads and writes these fields directly. The setters below are
    // bypassed, so logic added to a setter will not run when a document is unmarshalled.
    @XmlAttribute(name = "constraint")
    protected String constraint;
    // An XML integer maps to BigInteger, so no range is imposed at parse time. Narrowing with
    // intValue keeps only the low 32 bits: 4294967301 becomes 5.
    @XmlAttribute(name = "order")
    protected BigInteger order;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    @XmlAttribute(name = "enabled")
    protected String enabled;
    // Boolean wrappers stay null when the attribute is absent. Assigning isAppend() straight to a
    // boolean then throws NullPointerException.
    @XmlAttribute(name = "append")
    protected Boolean append;
    @XmlAttribute(name = "selectAble")
    protected String selectAble;
    // Follows the same rule as append: an absent attribute gives null, not false.
    @XmlAttribute(name = "noInfoColumn")
    protected Boolean noInfoColumn;
    @XmlAttribute(name = "bindPref")
    protected String bindPref;
    // Unlike order, this is held as Integer, so it is limited to the 32-bit int range. An absent
    // attribute still gives null.
    @XmlAttribute(name = "initRow")
    protected Integer initRow;
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the cols property.
     * 
     * @return
     *     possible object is
     *     {@link ItemGridType.Cols }
     *     
     */
    public ItemGridType.Cols getCols() {
        // Returns null when the cols element was missing from the document; see the field note.
        return cols;
    }

    /**
     * Sets the value of the cols property.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemGridType.Cols }
     *     
     */
    public void setCols(ItemGridType.Cols value) {
        this.cols = value;
    }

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
     * Gets the value of the order property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setOrder(BigInteger value) {
        this.order = value;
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
     * Gets the value of the enabled property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEnabled(String value) {
        this.enabled = value;
    }

    /**
     * Gets the value of the append property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAppend() {
        return append;
    }

    /**
     * Sets the value of the append property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAppend(Boolean value) {
        this.append = value;
    }

    /**
     * Gets the value of the selectAble property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelectAble() {
        return selectAble;
    }

    /**
     * Sets the value of the selectAble property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelectAble(String value) {
        this.selectAble = value;
    }

    /**
     * Gets the value of the noInfoColumn property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNoInfoColumn() {
        return noInfoColumn;
    }

    /**
     * Sets the value of the noInfoColumn property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNoInfoColumn(Boolean value) {
        this.noInfoColumn = value;
    }

    /**
     * Gets the value of the bindPref property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBindPref() {
        return bindPref;
    }

    /**
     * Sets the value of the bindPref property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBindPref(String value) {
        this.bindPref = value;
    }

    /**
     * Gets the value of the initRow property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getInitRow() {
        return initRow;
    }

    /**
     * Sets the value of the initRow property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setInitRow(Integer value) {
        this.initRow = value;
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


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "textOrCheckboxOrDate"
    })
    public static class Cols {

        // Each XML element name selects the class its entry is unmarshalled into. On marshalling,
        // the class of each entry selects the element name written. Entries keep document order,
        // so mixed column kinds stay interleaved as written. An object of a class not listed has
        // no element name here.
        @XmlElements({
            @XmlElement(name = "text", type = ItemGridTextType.class),
            @XmlElement(name = "checkbox", type = ItemGridCheckboxType.class),
            @XmlElement(name = "date", type = ItemGridDateType.class),
            @XmlElement(name = "combobox", type = ItemGridComboboxType.class),
            @XmlElement(name = "tree", type = ItemTreeGridCellType.class),
            @XmlElement(name = "period", type = ItemGridPeriodType.class),
            @XmlElement(name = "byte", type = ItemGridByteType.class),
            @XmlElement(name = "short", type = ItemGridShortType.class),
            @XmlElement(name = "int", type = ItemGridIntType.class),
            @XmlElement(name = "long", type = ItemGridLongType.class),
            @XmlElement(name = "num", type = ItemGridNumType.class),
            @XmlElement(name = "phone", type = ItemGridPhoneType.class),
            @XmlElement(name = "snils", type = ItemGridSnilsType.class)
        })
        protected List<Object> textOrCheckboxOrDate;

        /**
         * Gets the value of the textOrCheckboxOrDate property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the textOrCheckboxOrDate property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getTextOrCheckboxOrDate().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ItemGridCheckboxType }
         * {@link ItemGridByteType }
         * {@link ItemGridComboboxType }
         * {@link ItemGridShortType }
         * {@link ItemGridIntType }
         * {@link ItemGridNumType }
         * {@link ItemGridTextType }
         * {@link ItemGridPeriodType }
         * {@link ItemTreeGridCellType }
         * {@link ItemGridDateType }
         * {@link ItemGridLongType }
         * {@link ItemGridSnilsType }
         * {@link ItemGridPhoneType }
         * 
         * 
         */
        public List<Object> getTextOrCheckboxOrDate() {
            // The list is created on first access, so this getter never returns null even though
            // the field can be. A null or empty list marshals to no child elements.
            if (textOrCheckboxOrDate == null) {
                textOrCheckboxOrDate = new ArrayList<Object>();
            }
            return this.textOrCheckboxOrDate;
        }

    }

}
