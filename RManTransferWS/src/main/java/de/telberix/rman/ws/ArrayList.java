/*
 * Empty concrete JAXB type arrayList ending the chain; it is a different class from
 * java.util.ArrayList.
 */
package de.telberix.rman.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "arrayList")

public class ArrayList extends AbstractList {

}
