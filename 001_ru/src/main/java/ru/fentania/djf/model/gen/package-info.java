/**
 * Places the XML type names of this package's JAXB classes, such as PanelType and TabType, in the
 * ru/fentania/djf/model namespace.
 */
@XmlSchema(namespace = "ru/fentania/djf/model")
package ru.fentania.djf.model.gen;

import javax.xml.bind.annotation.XmlSchema;
