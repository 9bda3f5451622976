/*
 * Client interface for the RPC-style ServiceInterface SOAP port, which offers the single operation
 * setDataAndExecute in three forms. The blocking form returns a ReturnDataModel or throws
 * Exception_Exception. Both Async forms map to the same operationName: one returns a Response to
 * poll or wait on, and the other passes the result to an AsyncHandler and returns a Future.
 */
package de.telberix.rman.ws;

import de.telberix.rman.model.ReturnDataModel;
import de.telberix.rman.model.SendDataModel;

import java.util.concurrent.Future;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.AsyncHandler;
import javax.xml.ws.Response;

/**
 * The ServiceInterface
 *
 */
@WebService(targetNamespace = "http://org.jboss.ws/jaxws/asynchronous", name = "ServiceInterface")
@XmlSeeAlso({
		// Adds ObjectFactory's element declarations, including the Exception fault element, to the
		// JAXB context used for this interface.
		ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface ServiceInterface {

	/**
	 *
	 * @param sendData
	 *            Properties
	 * @return returns javax.xml.ws.Response<ReturnDataModel>
	 */
	@WebMethod(operationName = "setDataAndExecute")
	public Response<ReturnDataModel> setDataAndExecuteAsync(
			@WebParam(targetNamespace = "", name = "SendData", partName = "SendData") SendDataModel sendData);

	/**
	 *
	 * @param sendData
	 *            Properties
	 * @param asyncHandler
	 *            handler for returning ReturnDataModel
	 * @return returns java.util.concurrent.Future<? extends java.lang.Object>
	 */
	@WebMethod(operationName = "setDataAndExecute")
	public Future<?> setDataAndExecuteAsync(
			@WebParam(targetNamespace = "", name = "SendData", partName = "SendData") SendDataModel sendData,
			@WebParam(name = "asyncHandler", targetNamespace = "") AsyncHandler<ReturnDataModel> asyncHandler);

	// The result part Rresult is placed in the service namespace and matches the name in the
	// endpoint's @WebResult.
	@WebResult(name = "Rresult", targetNamespace = "http://org.jboss.ws/jaxws/asynchronous", partName = "Rresult")
	@WebMethod
	public ReturnDataModel setDataAndExecute(
			@WebParam(name = "SendData", partName = "SendData") SendDataModel sendData)
			throws Exception_Exception;
}
