package de.telberix.rman.ws;

import de.telberix.rman.model.DataPairs;
import de.telberix.rman.model.ReturnDataModel;
import de.telberix.rman.model.SendDataModel;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The Class ObjectFactory. Provides the factory for JAXB to create java
 * representations of XML-content for the SOAP-services.
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _Exception_QNAME = new QName(
			"http://org.jboss.ws/jaxws/asynchronous", "Exception");

	/**
	 * Instantiates a new object factory.
	 */
	public ObjectFactory() {
	}

	/**
	 * Creates a new Exception object.
	 * 
	 * @return exception
	 */
	public Exception createException() {
		// JAXB uses these no-argument factory methods to instantiate types while unmarshalling.
		return new Exception();
	}

	/**
	 * Creates a new ReturnDataModel object.
	 * 
	 * @return returnDataModels
	 */
	public ReturnDataModel createReturnDataModel() {
		return new ReturnDataModel();
	}

	/**
	 * Creates a new ArrayList object.
	 * 
	 * @return arrayLists
	 */
	public ArrayList createArrayList() {
		return new ArrayList();
	}

	/**
	 * Creates a new SendDataModel object.
	 * 
	 * @return sendDataModels
	 */
	public SendDataModel createSendDataModel() {
		return new SendDataModel();
	}

	/**
	 * Creates a new DataPairs object.
	 * 
	 * @return dataPairss
	 */
	public DataPairs createDataPairs() {
		return new DataPairs();
	}

	/**
	 * Creates a new JAXBElement for Exception object.
	 * 
	 * @param value the value
	 * @return jaxBElements
	 */
	@XmlElementDecl(namespace = "http://org.jboss.ws/jaxws/asynchronous", name = "Exception")
	public JAXBElement<Exception> createException(Exception value) {
		// The scope argument is null, so the element is treated as global rather than local to a
		// type.
		return new JAXBElement<Exception>(_Exception_QNAME, Exception.class,
				null, value);
	}
}
