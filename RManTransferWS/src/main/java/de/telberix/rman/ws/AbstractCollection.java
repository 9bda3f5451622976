/*
 * Empty JAXB base type named abstractCollection, whose @XmlSeeAlso also brings AbstractList into
 * any JAXB context that binds it.
 */
package de.telberix.rman.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractCollection")
@XmlSeeAlso({

		AbstractList.class
})

public abstract class AbstractCollection {

}
