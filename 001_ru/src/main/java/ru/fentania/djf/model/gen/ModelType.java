/*
 * Binds a model element with load, an optional save and bean as children, in that order, plus an
 * id and four boxed Boolean flags. The nested Load and Save types each hold a method attribute and
 * a lazily created list of MethParamType entries; Load also keeps a delay attribute as raw text. A
 * null flag means the attribute was absent, and callers must treat that separately from false.
 */
package ru.fentania.djf.model.gen;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the marshalled child order as load, save, bean, matching the schema sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModelType", propOrder = {
    "load",
    "save",
    "bean"
})
public class ModelType {

    // required = true marks load and bean as mandatory in a generated schema; unmarshalling
    // without a schema does not reject a missing one, so getLoad and getBean can still return
    // null.
    @XmlElement(required = true)
    protected Load load;
    // save has no required flag, so it is optional and null when the element is absent.
    protected Save save;
    @XmlElement(required = true)
    protected BeanType bean;
    @XmlAttribute(name = "id")
    protected String id;
    @XmlAttribute(name = "readOnly")
    protected Boolean readOnly;
    @XmlAttribute(name = "noAppend")
    protected Boolean noAppend;
    @XmlAttribute(name = "noSave")
    protected Boolean noSave;
    @XmlAttribute(name = "noDelete")
    protected Boolean noDelete;


    public Load getLoad() {
        return load;
    }

   
    public void setLoad(Load value) {
        this.load = value;
    }


    public Save getSave() {
        return save;
    }

   
    public void setSave(Save value) {
        this.save = value;
    }

   
    public BeanType getBean() {
        return bean;
    }

    
    public void setBean(BeanType value) {
        this.bean = value;
    }

   
    public String getId() {
        return id;
    }

  
    public void setId(String value) {
        this.id = value;
    }

    
    // Returns the boxed flag, which is null when readOnly is absent;
    // Boolean.TRUE.equals(isReadOnly()) avoids a NullPointerException. The same holds for the
    // three no-flags below.
    public Boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(Boolean value) {
        this.readOnly = value;
    }

    
    public Boolean isNoAppend() {
        return noAppend;
    }

   
    public void setNoAppend(Boolean value) {
        this.noAppend = value;
    }

   
    public Boolean isNoSave() {
        return noSave;
    }

    
    public void setNoSave(Boolean value) {
        this.noSave = value;
    }

    
    public Boolean isNoDelete() {
        return noDelete;
    }

    
    public void setNoDelete(Boolean value) {
        this.noDelete = value;
    }




    // Anonymous XML type (empty name), so it exists only inside ModelType and is created through
    // ObjectFactory.createModelTypeLoad.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "param"
    })
    public static class Load {

        protected List<MethParamType> param;
        @XmlAttribute(name = "method")
        protected String method;
        @XmlAttribute(name = "delay")
        protected String delay;

  

        public List<MethParamType> getParam() {
            if (param == null) {
                param = new ArrayList<MethParamType>();
            }
            return this.param;
        }

  

        public String getMethod() {
            return method;
        }

        public void setMethod(String value) {
            this.method = value;
        }

        

        public String getDelay() {
            return delay;
        }

        public void setDelay(String value) {
            this.delay = value;
        }

    }



    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "param"
    })
    public static class Save {

        protected List<MethParamType> param;
        @XmlAttribute(name = "method")
        protected String method;

     

        public List<MethParamType> getParam() {
            if (param == null) {
                param = new ArrayList<MethParamType>();
            }
            return this.param;
        }

       

        public String getMethod() {
            return method;
        }

        public void setMethod(String value) {
            this.method = value;
        }

    }

}
