package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TabType complex type.</p>
 * 
 * < documentation>
 *         <![CDATA[
 *         < sequence>
 *           < element name="panel" type="{ru/fentania/djf/model}panelType" /> < br/>
 *         </ sequence> < br/>
 *         < attribute name="title" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
 *         < attribute name="accessible" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
 *         < attribute name="tips" type="{http://www.w3.org/2001/XMLSchema }string" /> < br/>
 *         ]]>
 *         </ documentation>
 * 
 * <p>The following schema fragment specifies the expected content contained
 * within this class.</p>
 *
 * <pre>
 * < complexType name="TabType"&gt;
 *   < complexContent&gt;
 *     < restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       < sequence&gt;
 *         < element ref="{ru/fentania/djf/model}panel"/&gt;
 *       < /sequence&gt;
 *       < attribute name="title" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       < attribute name="accessible" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       < attribute name="tips" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     < /restriction&gt;
 *   < /complexContent&gt;
 * < /complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TabType", propOrder = {
    "panel"
})
public class TabType {

    // Each tab holds exactly one panel in the schema, and that panel may contain further tab
    // panels. This recursion is how nested layouts are expressed. Without validation, the field
    // can still be null.
    @XmlElement(required = true)
    protected PanelType panel;
    // Title, accessible and tips are plain strings; any absent attribute is null.
    @XmlAttribute(name = "title")
    protected String title;
    @XmlAttribute(name = "accessible")
    protected String accessible;
    @XmlAttribute(name = "tips")
    protected String tips;

    /**
     * Gets the value of the panel property.
     * 
     * @return
     *     possible object is
     *     {@link PanelType }
     *     
     */
    public PanelType getPanel() {
        // Can return null when the document omitted <panel> and was not validated.
        return panel;
    }

    /**
     * Sets the value of the panel property.
     * 
     * @param value
     *     allowed object is
     *     {@link PanelType }
     *     
     */
    public void setPanel(PanelType value) {
        this.panel = value;
    }

    /**
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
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

    public String getTips() {
        return tips;
    }

    public void setTips(String value) {
        this.tips = value;
    }

}
