package ru.fentania.djf.model.gen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TabPanelType complex type.</p>
 * 
 * < documentation>
 *         <![CDATA[
 *         < sequence>
 *           < element name="tabs" type="{ru/fentania/djf/model}tabsType" /> < br/>
 *         </ sequence> < br/>
 *         < attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
 *         < attribute name="accessible" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
 *         < attribute name="selAction" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
 *         ]]>
 *         </ documentation>
 * 
 * <p>The following schema fragment specifies the expected content contained
 * within this class.</p>
 *
 * <pre>
 * < complexType name="TabPanelType"&gt;
 *   < complexContent&gt;
 *     < restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       < sequence&gt;
 *         < element ref="{ru/fentania/djf/model}tabs"/&gt;
 *       < /sequence&gt;
 *       < attribute name="constraint" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       < attribute name="accessible" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       < attribute name="selAction" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     < /restriction&gt;
 *   < /complexContent&gt;
 * < /complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TabPanelType", propOrder = {
    "tabs"
})
public class TabPanelType {

    // required=true only shapes the schema. Without validation, a tab panel read without <tabs>
    // leaves this null, so callers of getTabs() must expect null.
    @XmlElement(required = true)
    protected Tabs tabs;
    @XmlAttribute(name = "constraint")
    protected String constraint;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    // Kept as a raw string; nothing here checks or resolves it.
    @XmlAttribute(name = "selAction")
    protected String selAction;

    /**
     * Gets the value of the tabs property.
     * 
     * @return
     *     possible object is
     *     {@link Tabs }
     *     
     */
    public Tabs getTabs() {
        // May return null, unlike the list getters, which create their list on demand.
        return tabs;
    }

    /**
     * Sets the value of the tabs property.
     * 
     * @param value
     *     allowed object is
     *     {@link Tabs }
     *     
     */
    public void setTabs(Tabs value) {
        this.tabs = value;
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

    public String getSelAction() {
        return selAction;
    }

    public void setSelAction(String value) {
        this.selAction = value;
    }


    /**
     * < element name="tabs" type="{ru/fentania/djf/model}tabsType" />
     * 
     * < sequence>
     *             < element name="tab" type="{ru/fentania/djf/model}tabType" maxOccurs="unbounded" />
     *           </ sequence>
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
     *         < element ref="{ru/fentania/djf/model}tab" maxOccurs="unbounded"/&gt;
     *       < /sequence&gt;
     *     < /restriction&gt;
     *   < /complexContent&gt;
     * < /complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tab"
    })
    public static class Tabs {

        // required=true makes the schema demand at least one <tab>. The runtime does not enforce
        // it, so the list may be empty, and an empty list marshals to a bare <tabs/>.
        @XmlElement(required = true)
        protected List<TabType> tab;

        /**
         * Gets the value of the tab property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the tab property.</p>
         * 
         * <p>
         * For example, to add a new item, do as follows:</p>
         * <pre>
         *    getTab().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link TabType }</p>
         * 
         * 
         */
        public List<TabType> getTab() {
            // Never returns null. It returns the live list, so additions made by callers are what
            // gets marshalled.
            if (tab == null) {
                tab = new ArrayList<TabType>();
            }
            return this.tab;
        }

    }

}
