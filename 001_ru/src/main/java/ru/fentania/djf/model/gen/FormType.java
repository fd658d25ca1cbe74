/*
 * Describes one form read from XML. The child elements, in this order, are a description, a
 * layout, panels, an optional assist class and a required models block. Attributes cover idForm,
 * welcome, size, modality and the onlyOnce, refresh and close-on-save flags. JAXB fills the fields
 * directly. The nested Models class wraps the list of ModelType entries so that they sit inside
 * one models element. Panels and models come back as lazily created lists; the other children are
 * plain references that stay null when absent.
 */
package ru.fentania.djf.model.gen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "FormType", propOrder = {
    "description",
    "layout",
    "panel",
    "assist",
    "models"
} )
public class FormType {

    protected String description;
    protected LayoutType layout;
    protected List<PanelType> panel;
    protected AssistType assist;
    // required = true does not make unmarshalling reject a form without models: the field is then
    // left null, so getModels can return null.
    @XmlElement(required = true)
    protected Models models;
    @XmlAttribute(name = "idForm")
    protected String idForm;
    @XmlAttribute(name = "welcome")
    protected String welcome;
    // The Boolean flags are wrappers and stay null when the attribute is omitted, so callers must
    // choose a default for a missing onlyOnce, modal, parRefresh or closeOnSave.
    @XmlAttribute(name = "onlyOnce")
    protected Boolean onlyOnce;
    @XmlAttribute(name = "modal")
    protected Boolean modal;
    @XmlAttribute(name = "size")
    protected String size;
    @XmlAttribute(name = "parRefresh")
    protected Boolean parRefresh;
    @XmlAttribute(name = "closeOnSave")
    protected Boolean closeOnSave;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public LayoutType getLayout() {
        return layout;
    }

    public void setLayout(LayoutType value) {
        this.layout = value;
    }

    // Lazily creates the panel list, so callers always get a modifiable list, which is empty when
    // the form has no panel elements.
    public List<PanelType> getPanel() {
        if( panel == null ) {
            panel = new ArrayList<PanelType>();
        }
        return this.panel;
    }

    public AssistType getAssist() {
        return assist;
    }

    public void setAssist(AssistType value) {
        this.assist = value;
    }

    public Models getModels() {
        return models;
    }

    public void setModels(Models value) {
        this.models = value;
    }

    public String getIdForm() {
        return idForm;
    }

    public void setIdForm(String value) {
        this.idForm = value;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String value) {
        this.welcome = value;
    }

    public Boolean isOnlyOnce() {
        return onlyOnce;
    }

    public void setOnlyOnce(Boolean value) {
        this.onlyOnce = value;
    }

    public Boolean isModal() {
        return modal;
    }

    public void setModal(Boolean value) {
        this.modal = value;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String value) {
        this.size = value;
    }

    public Boolean isParRefresh() {
        return parRefresh;
    }

    public void setParRefresh(Boolean value) {
        this.parRefresh = value;
    }

    public Boolean isCloseOnSave() {
        return closeOnSave;
    }

    public void setCloseOnSave(Boolean value) {
        this.closeOnSave = value;
    }

    // Anonymous XML type, with an empty name, that serves only as the content of the models
    // element; each model child becomes one ModelType in the list.
    @XmlAccessorType( XmlAccessType.FIELD )
    @XmlType( name = "", propOrder = {
        "model"
    } )
    public static class Models {

        @XmlElement(required = true)
        protected List<ModelType> model;

        public List<ModelType> getModel() {
            if( model == null ) {
                model = new ArrayList<ModelType>();
            }
            return this.model;
        }

    }

}
