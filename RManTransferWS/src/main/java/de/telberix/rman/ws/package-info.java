/**
 * Gives the JAXB types in this package the service's target namespace by default.
 */
@XmlSchema(namespace = "http://org.jboss.ws/jaxws/asynchronous")
package de.telberix.rman.ws;

import javax.xml.bind.annotation.XmlSchema;
