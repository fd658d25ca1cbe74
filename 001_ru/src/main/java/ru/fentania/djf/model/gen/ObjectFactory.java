/*
 * Gives JAXB one no-argument create method for each bound type in the package, including the
 * nested Load, Save, Tabs, Cols, Items and Models classes. It is marked @XmlRegistry so that a
 * JAXBContext built from this package finds it and learns the model classes from the methods'
 * return types. Each method returns a new empty instance. The factory keeps no state and shares
 * nothing between calls.
 */
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The annotation lets JAXBContext.newInstance on the package name discover this class and, through
 * it, the types it creates.
 */
@XmlRegistry
public class ObjectFactory {



    /**
     * Public no-argument constructor, so JAXB and callers can instantiate the factory
     * reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a ModelType with every field null; load and bean are the schema's required children,
     * so set them before marshalling against that schema.
     */
    public ModelType createModelType() {
        return new ModelType();
    }

    public TabPanelType createTabPanelType() {
        return new TabPanelType();
    }

    public ItemGridType createItemGridType() {
        return new ItemGridType();
    }

    public PanelType createPanelType() {
        return new PanelType();
    }

    public FormType createFormType() {
        return new FormType();
    }

    public ItemGridNumType createItemGridNumType() {
        return new ItemGridNumType();
    }

     public ItemGridIntType createItemGridIntType() {
        return new ItemGridIntType();
    }

    public ItemGridCheckboxType createItemGridCheckboxType() {
        return new ItemGridCheckboxType();
    }

    /**
     * A new LayoutType keeps a null param field until getParam is first called.
     */
    public LayoutType createLayoutType() {
        return new LayoutType();
    }

     public ItemGridComboboxType createItemGridComboboxType() {
        return new ItemGridComboboxType();
    }

   public ItemGridTextType createItemGridTextType() {
        return new ItemGridTextType();
    }

    public ItemShortType createItemShortType() {
        return new ItemShortType();
    }

    public ItemGroupType createItemGroupType() {
        return new ItemGroupType();
    }

    public ItemTreeGridCellType createItemTreeGridCellType() {
        return new ItemTreeGridCellType();
    }

    public ItemButtonRunType createItemButtonRunType() {
        return new ItemButtonRunType();
    }

    public ItemGridSnilsType createItemGridSnilsType() {
        return new ItemGridSnilsType();
    }

   public ItemRadioType createItemRadioType() {
        return new ItemRadioType();
    }

    public AssistType createAssistType() {
        return new AssistType();
    }

    public ItemPhoneType createItemPhoneType() {
        return new ItemPhoneType();
    }

    public ItemPasswordType createItemPasswordType() {
        return new ItemPasswordType();
    }

    /**
     * The new stepper starts with low, high, delta and persist all null, not zero or false,
     * because the fields are boxed.
     */
    public ItemStepperPercentType createItemStepperPercentType() {
        return new ItemStepperPercentType();
    }

    public ItemLongType createItemLongType() {
        return new ItemLongType();
    }

   public ItemGridShortType createItemGridShortType() {
        return new ItemGridShortType();
    }

   public ItemTextType createItemTextType() {
        return new ItemTextType();
    }

    public BeanType createBeanType() {
        return new BeanType();
    }

    public ItemGridDateType createItemGridDateType() {
        return new ItemGridDateType();
    }

    public ItemGridPhoneType createItemGridPhoneType() {
        return new ItemGridPhoneType();
    }

   public ItemInputType createItemInputType() {
        return new ItemInputType();
    }

    public ItemDateType createItemDateType() {
        return new ItemDateType();
    }

    public ItemFileType createItemFileType() {
        return new ItemFileType();
    }

    /**
     * New MethParamType with all five attributes null, including the one stored in _default.
     */
    public MethParamType createMethParamType() {
        return new MethParamType();
    }

    public ItemGridPeriodType createItemGridPeriodType() {
        return new ItemGridPeriodType();
    }

   public ItemTextAreaType createItemTextAreaType() {
        return new ItemTextAreaType();
    }

     public ItemComboboxType createItemComboboxType() {
        return new ItemComboboxType();
    }

     public ItemCheckboxBaseType createItemCheckboxBaseType() {
        return new ItemCheckboxBaseType();
    }

    public ItemOperatorType createItemOperatorType() {
        return new ItemOperatorType();
    }

    public ItemLabelType createItemLabelType() {
        return new ItemLabelType();
    }

     public TabType createTabType() {
        return new TabType();
    }

    public ItemIntType createItemIntType() {
        return new ItemIntType();
    }

    /**
     * Base classes such as ItemSnilsBaseType are concrete and have their own create methods, so
     * the base type can be instantiated directly as well as through ItemSnilsType.
     */
    public ItemSnilsBaseType createItemSnilsBaseType() {
        return new ItemSnilsBaseType();
    }

   public ItemGridByteType createItemGridByteType() {
        return new ItemGridByteType();
    }

    public BeanPropertyType createBeanPropertyType() {
        return new BeanPropertyType();
    }

    public ItemPeriodBaseType createItemPeriodBaseType() {
        return new ItemPeriodBaseType();
    }

    public ItemPhoneBaseType createItemPhoneBaseType() {
        return new ItemPhoneBaseType();
    }

     public ItemByteType createItemByteType() {
        return new ItemByteType();
    }

    public ItemButtonType createItemButtonType() {
        return new ItemButtonType();
    }

    public ItemSnilsType createItemSnilsType() {
        return new ItemSnilsType();
    }

    public ItemPeriodType createItemPeriodType() {
        return new ItemPeriodType();
    }

    public ItemCheckboxType createItemCheckboxType() {
        return new ItemCheckboxType();
    }

   public ItemGridLongType createItemGridLongType() {
        return new ItemGridLongType();
    }

     public SeparatorType createSeparatorType() {
        return new SeparatorType();
    }

     public ItemComboboxBaseType createItemComboboxBaseType() {
        return new ItemComboboxBaseType();
    }

    public ItemNumType createItemNumType() {
        return new ItemNumType();
    }

    /**
     * Nested types with an empty XML type name are anonymous, so they are built through these
     * qualified create methods, each named after its outer and inner class.
     */
    public ModelType.Load createModelTypeLoad() {
        return new ModelType.Load();
    }

    /**
     * Save lacks Load's delay attribute but is built the same way.
     */
    public ModelType.Save createModelTypeSave() {
        return new ModelType.Save();
    }

    /**
     * Tabs, Cols, Items and Models follow the same pattern for TabPanelType, ItemGridType,
     * PanelType and FormType.
     */
    public TabPanelType.Tabs createTabPanelTypeTabs() {
        return new TabPanelType.Tabs();
    }

    public ItemGridType.Cols createItemGridTypeCols() {
        return new ItemGridType.Cols();
    }

    public PanelType.Items createPanelTypeItems() {
        return new PanelType.Items();
    }

   public FormType.Models createFormTypeModels() {
        return new FormType.Models();
    }



}
