package ru.fentania.djf.model.gen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PanelType complex type.</p>
 * 
 * < documentation>
 *         <![CDATA[
 *         < sequence>
 *           < element name="layout" type="{ru/fentania/djf/model}layoutType" /> < br/>
 *           < element name="items" type="{ru/fentania/djf/model}itemsType" /> < br/>
 *         </ sequence> < br/>
 *         < attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
 *         < attribute name="label" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
 *         < attribute name="default" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
 *         < attribute name="scroll" type="{http://www.w3.org/2001/XMLSchema }boolean" /> < br/>
 *         < attribute name="border" type="{ru/fentania/djf/model}attrBorderType" /> < br/>
 *         ]]>
 *         </ documentation>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PanelType", propOrder = {
    "layout",
    "items",
    "panel",
    "tabpanel"
})
public class PanelType {

    // With field access and no annotation, this field maps to an optional child element named
    // "layout". propOrder puts it first, before items, panel and tabpanel. Any new element field
    // must also be listed in propOrder, or the JAXB context fails to build.
    protected LayoutType layout;
    // required=true only sets minOccurs=1 in the schema. Without schema validation, a document
    // lacking <items> still unmarshals, and getItems() then returns null.
    @XmlElement(required = true)
    protected Items items;
    // Repeated <panel> children, kept in document order. A panel can nest panels of its own type,
    // and these classes set no limit on depth.
    protected List<PanelType> panel;
    // The element name is the field name, so the XML tag is the all-lowercase "tabpanel". Through
    // TabType, each tab panel holds a PanelType again.
    protected List<TabPanelType> tabpanel;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    // Absent attributes stay null; these classes assign no defaults.
    @XmlAttribute(name = "include")
    protected String include;
    @XmlAttribute(name = "includeBindPref")
    protected String includeBindPref;
    @XmlAttribute(name = "label")
    protected String label;
    // "default" is a Java keyword, so the field carries an underscore. The XML name is fixed by
    // the annotation, so renaming the field does not change the XML.
    @XmlAttribute(name = "default")
    protected String _default;
    // Boolean rather than boolean, so a missing attribute stays null and can be told apart from
    // false. Callers must null-check before unboxing.
    @XmlAttribute(name = "scroll")
    protected Boolean scroll;
    @XmlAttribute(name = "border")
    protected AttrBorderType border;
    @XmlAttribute(name = "accessible")
    protected String accessible;

    /**
     * Gets the value of the layout property.
     * 
     * @return
     *     possible object is
     *     {@link LayoutType }
     *     
     */
    public LayoutType getLayout() {
        return layout;
    }

    /**
     * Sets the value of the layout property.
     * 
     * @param value
     *     allowed object is
     *     {@link LayoutType }
     *     
     */
    public void setLayout(LayoutType value) {
        this.layout = value;
    }

    /**
     * Gets the value of the items property.
     * 
     * @return
     *     possible object is
     *     {@link Items }
     *     
     */
    public Items getItems() {
        return items;
    }

    /**
     * Sets the value of the items property.
     * 
     * @param value
     *     allowed object is
     *     {@link Items }
     *     
     */
    public void setItems(Items value) {
        this.items = value;
    }

    /**
     * Gets the value of the panel property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the panel property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:</p>
     * <pre>
     *    getPanel().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PanelType }</p>
     * 
     * 
     */
    public List<PanelType> getPanel() {
        // Created on first access, so callers never get null, even when the document had no nested
        // panels. There is no setter; changes go through this live list.
        if (panel == null) {
            panel = new ArrayList<PanelType>();
        }
        return this.panel;
    }

    // Same lazy rule as getPanel(): never null, and it is the live list rather than a copy.
    public List<TabPanelType> getTabpanel() {
        if (tabpanel == null) {
            tabpanel = new ArrayList<TabPanelType>();
        }
        return this.tabpanel;
    }

    public String getConstraint() {
        return constraint;
    }

    public void setConstraint(String value) {
        this.constraint = value;
    }

    public String getInclude() {
        return include;
    }

    public void setInclude(String value) {
        this.include = value;
    }

    public String getIncludeBindPref() {
        return includeBindPref;
    }

    public void setIncludeBindPref(String value) {
        this.includeBindPref = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Gets the value of the default property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefault() {
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefault(String value) {
        this._default = value;
    }

    /**
     * Gets the value of the scroll property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isScroll() {
        // Returns the wrapper Boolean, which is null when the attribute is absent.
        return scroll;
    }

    /**
     * Sets the value of the scroll property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setScroll(Boolean value) {
        this.scroll = value;
    }

    /**
     * Gets the value of the border property.
     * 
     * @return
     *     possible object is
     *     {@link AttrBorderType }
     *     
     */
    public AttrBorderType getBorder() {
        return border;
    }

    /**
     * Sets the value of the border property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttrBorderType }
     *     
     */
    public void setBorder(AttrBorderType value) {
        this.border = value;
    }

    public String getAccessible() {
        return accessible;
    }

    public void setAccessible(String value) {
        this.accessible = value;
    }


    /**
     * < documentation>
     *        <![CDATA[
     *        < sequence>
     *           < choice minOccurs="0" maxOccurs="unbounded">
     *             < element name="grid" type="{ru/fentania/djf/model}itemGridType" />
     *             < element name="date" type="{ru/fentania/djf/model}itemDateType" />
     *             < element name="button" type="{ru/fentania/djf/model}itemButtonType" />
     *             < element name="combobox" type="{ru/fentania/djf/model}itemComboboxType" />
     *             < element name="label" type="{ru/fentania/djf/model}itemLabelType" />
     *             < element name="text" type="{ru/fentania/djf/model}itemTextType" />
     *             < element name="checkbox" type="{ru/fentania/djf/model}itemCheckboxType" />
     *             < element name="password" type="{ru/fentania/djf/model}itemPasswordType" />
     *             < element name="run" type="{ru/fentania/djf/model}itemButtonRunType" />
     *             < element name="period" type="{ru/fentania/djf/model}itemPeriodType" />
     *             < element name="byte" type="{ru/fentania/djf/model}itemByteType" />
     *             < element name="short" type="{ru/fentania/djf/model}itemShortType" />
     *             < element name="int" type="{ru/fentania/djf/model}itemIntType" />
     *             < element name="long" type="{ru/fentania/djf/model}itemLongType" />
     *             < element name="num" type="{ru/fentania/djf/model}itemNumType" />
     *             < element name="oper" type="{ru/fentania/djf/model}itemOperatorType" />
     *             < element name="separator" type="{ru/fentania/djf/model}separatorType" />
     *             < element name="textarea" type="{ru/fentania/djf/model}itemTextAreaType" />
     *             < element name="file" type="{ru/fentania/djf/model}itemFileType" />
     *             < element name="group" type="{ru/fentania/djf/model}itemGroupType" />
     *             < element name="phone" type="{ru/fentania/djf/model}itemPhoneType" />
     *             < element name="stepPercent" type="{ru/fentania/djf/model}itemStepperPercentType" />
     *             < element name="snils" type="{ru/fentania/djf/model}itemSnilsType" />
     *           </ choice>
     *         </ sequence>
     *         < attribute name="accessible" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
     *         < attribute name="bindPref" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
     *         ]]>
     *        </ documentation>
     * 
     * <p>Java class for anonymous complex type.</p>
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.</p>
     * 
     * <pre>
     * < complexType&gt;
     *   < complexContent&gt;
     *     < restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       < sequence&gt;
     *         < choice maxOccurs="unbounded" minOccurs="0"&gt;
     *           < element ref="{ru/fentania/djf/model}grid"/&gt;
     *           < element ref="{ru/fentania/djf/model}date"/&gt;
     *           < element ref="{ru/fentania/djf/model}button"/&gt;
     *           < element ref="{ru/fentania/djf/model}combobox"/&gt;
     *           < element ref="{ru/fentania/djf/model}label"/&gt;
     *           < element ref="{ru/fentania/djf/model}text"/&gt;
     *           < element ref="{ru/fentania/djf/model}checkbox"/&gt;
     *           < element ref="{ru/fentania/djf/model}password"/&gt;
     *           < element ref="{ru/fentania/djf/model}run"/&gt;
     *           < element ref="{ru/fentania/djf/model}period"/&gt;
     *           < element ref="{ru/fentania/djf/model}byte"/&gt;
     *           < element ref="{ru/fentania/djf/model}short"/&gt;
     *           < element ref="{ru/fentania/djf/model}int"/&gt;
     *           < element ref="{ru/fentania/djf/model}long"/&gt;
     *           < element ref="{ru/fentania/djf/model}num"/&gt;
     *           < element ref="{ru/fentania/djf/model}oper"/&gt;
     *           < element ref="{ru/fentania/djf/model}separator"/&gt;
     *           < element ref="{ru/fentania/djf/model}textarea"/&gt;
     *           < element ref="{ru/fentania/djf/model}file"/&gt;
     *           < element ref="{ru/fentania/djf/model}group"/&gt;
     *           < element ref="{ru/fentania/djf/model}phone"/&gt;
     *           < element ref="{ru/fentania/djf/model}stepPercent"/&gt;
     *           < element ref="{ru/fentania/djf/model}snils"/&gt;
     *         < /choice&gt;
     *       < /sequence&gt;
     *       < attribute name="accessible" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
     *       < attribute name="bindPref" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
     *     < /restriction&gt;
     *   < /complexContent&gt;
     * < /complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "gridOrDateOrButton"
    })
    public static class Items {

        // Each XML name is tied to one class. On read, each child becomes an instance of the
        // mapped class, and all of them land in one list in document order. On write, the runtime
        // class of each entry selects the element name, so an entry of a class not listed here
        // cannot be marshalled. Adding a widget type means adding both the class and the name
        // here. This "label" element is separate from the label attribute on PanelType.
        @XmlElements({
            @XmlElement(name = "grid", type = ItemGridType.class),
            @XmlElement(name = "date", type = ItemDateType.class),
            @XmlElement(name = "button", type = ItemButtonType.class),
            @XmlElement(name = "combobox", type = ItemComboboxType.class),
            @XmlElement(name = "label", type = ItemLabelType.class),
            @XmlElement(name = "text", type = ItemTextType.class),
            @XmlElement(name = "checkbox", type = ItemCheckboxType.class),
            @XmlElement(name = "password", type = ItemPasswordType.class),
            @XmlElement(name = "run", type = ItemButtonRunType.class),
            @XmlElement(name = "period", type = ItemPeriodType.class),
            @XmlElement(name = "byte", type = ItemByteType.class),
            @XmlElement(name = "short", type = ItemShortType.class),
            @XmlElement(name = "int", type = ItemIntType.class),
            @XmlElement(name = "long", type = ItemLongType.class),
            @XmlElement(name = "num", type = ItemNumType.class),
            @XmlElement(name = "oper", type = ItemOperatorType.class),
            @XmlElement(name = "separator", type = SeparatorType.class),
            @XmlElement(name = "textarea", type = ItemTextAreaType.class),
            @XmlElement(name = "file", type = ItemFileType.class),
            @XmlElement(name = "group", type = ItemGroupType.class),
            @XmlElement(name = "phone", type = ItemPhoneType.class),
            @XmlElement(name = "stepPercent", type = ItemStepperPercentType.class),
            @XmlElement(name = "snils", type = ItemSnilsType.class)
        })
        protected List<Object> gridOrDateOrButton;
        // Attribute on the <items> element itself, not on the enclosing panel.
        @XmlAttribute(name = "accessible")
        protected String accessible;
        // Stored verbatim; null when absent.
        @XmlAttribute(name = "bindPref")
        protected String bindPref;

        /**
         * Gets the value of the gridOrDateOrButton property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the gridOrDateOrButton property.</p>
         * 
         * <p>
         * For example, to add a new item, do as follows:</p>
         * <pre>
         *    getGridOrDateOrButton().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ItemGridType }
         * {@link ItemDateType }
         * {@link ItemButtonType }
         * {@link ItemComboboxType }
         * {@link ItemLabelType }
         * {@link ItemTextType }
         * {@link ItemCheckboxType }
         * {@link ItemPasswordType }
         * {@link ItemButtonRunType }
         * {@link ItemPeriodType }
         * {@link ItemByteType }
         * {@link ItemShortType }
         * {@link ItemIntType }
         * {@link ItemLongType }
         * {@link ItemNumType }
         * {@link ItemOperatorType }
         * {@link SeparatorType }
         * {@link ItemTextAreaType }
         * {@link ItemFileType }
         * {@link ItemGroupType }
         * {@link ItemPhoneType }
         * {@link ItemStepperPercentType }
         * {@link ItemSnilsType }
         * 
         * 
         */
        public List<Object> getGridOrDateOrButton() {
            // Lazily created like the other list getters. An empty list marshals to an <items>
            // element with no children.
            if (gridOrDateOrButton == null) {
                gridOrDateOrButton = new ArrayList<Object>();
            }
            return this.gridOrDateOrButton;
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

        public String getBindPref() {
            return bindPref;
        }

        public void setBindPref(String value) {
            this.bindPref = value;
        }

    }

}
