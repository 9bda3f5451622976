/*
 * Empty JAXB type abstractList extending AbstractCollection, whose @XmlSeeAlso adds ArrayList so
 * that binding the base reaches the whole type chain.
 */
package de.telberix.rman.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractList")
@XmlSeeAlso({

		ArrayList.class
})

public abstract class AbstractList extends AbstractCollection {

}
