package de.telberix.rman.ws;

import de.telberix.mt.rman.ejb.RManProvider;
import de.telberix.mt.rman.util.CorrelationType;
import de.telberix.mt.rman.util.DescriptiveStatistic;
import de.telberix.rman.model.ReturnDataModel;
import de.telberix.rman.model.SendDataModel;

import javax.ejb.EJB;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The Class RManTransferWS
 */
@WebService(targetNamespace = "http://org.jboss.ws/jaxws/asynchronous", name = "ServiceInterface")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public class RManTransferWS {

	/** Provided by the application server: provides the R session. */
	@EJB
	private RManProvider provider;
	/**
	 * Instance fields are overwritten by every call, so setDataAndExecute is synchronized: concurrent
	 * requests on the one endpoint instance run one after the other.
	 */
	private ReturnDataModel retData;
	private SendDataModel sendData;

	private double[] x; // x-values from the table
	private double[] y; // y-values from the table

	/**
	 * Sets the data and execute.
	 *
	 * @param sendDataModel
	 *            the properties
	 * @return retData from the r operation
	 * @throws Exception
	 *             the exception
	 */
	@WebMethod
	@WebResult(name = "Rresult")
	public synchronized ReturnDataModel setDataAndExecute(
			@WebParam(name = "SendData") SendDataModel sendDataModel)
			throws java.lang.Exception {
		sendData = sendDataModel;
		retData = new ReturnDataModel();

		// A null data-pair list throws NullPointerException here before the size check runs.
		int size = sendData.getDataPairs().size();

		// the number of data pairs has to be between 4 and 10000
		if (size < 4 || size > 10000) {
			// Same 4..10000 inclusive limits as the JSF validator, enforced again on the server
			// side.
			throw new IllegalArgumentException(
					"Es müssen zwischen 4 und 10000 Werte übergeben werden!");
		}

		// create arrays with the size of the table
		x = new double[size];
		y = new double[size];

		// Copies pairs by index; x[i] and y[i] always come from the same pair.
		for (int i = 0; i < sendData.getDataPairs().size(); i++) {
			x[i] = sendData.getDataPairs().get(i).getX();
			y[i] = sendData.getDataPairs().get(i).getY();
		}

		DescriptiveStatistic stat = new DescriptiveStatistic();

		stat.setFeatures(x, y);
		// The same dim value is used for both plot width and height, so plots are square.
		stat.setPlotDim(sendData.getDim(), sendData.getDim());
		stat.setSmoothFactor(sendData.getSmoothFactor());
		stat.setNames(sendData.getFactor1(), sendData.getFactor2());

		// Evaluate correlation method
		switch (sendData.getCorrMethod()) {
		case "pearson":
			stat.setCorType(CorrelationType.pearson);
			break;
		case "kendall":
			stat.setCorType(CorrelationType.kendall);
			break;
		case "spearman":
			stat.setCorType(CorrelationType.spearman);
			break;
		default:
			stat.setCorType(CorrelationType.kendall);
		}

		// All getters below read results from this compute call; they must come after it.
		stat.compute(provider.getRMSession());

		retData.setCorr(stat.getCorrelation());
		for (double prognose : stat.getFittedValues()) {
			retData.getPrognose().add(prognose);
		}
		for (double residuum : stat.getResiduals()) {
			retData.getResiduen().add(residuum);
		}

		// Picture order is fixed and clients index by it: line plot, plain scatter, smoothed line,
		// then every barplot, boxplot and histogram image.
		retData.getPictures().add(stat.getScatterPlotWithLine()); // write the image in the ReturnModel
		retData.getPictures().add(stat.getScatterPlot());
		retData.getPictures().add(stat.getScatterPlotWithLineSmooth());

		byte[][] bplot = stat.getBarplot();
		byte[][] boxplot = stat.getBoxplot();
		byte[][] hist = stat.getHistogram();

		// The getters are called again for the length; this relies on their returning arrays of
		// the same size as the cached ones.
		for (int i = 0; i < stat.getBarplot().length; i++) {
			retData.getPictures().add(bplot[i]);
		}
		for (int i = 0; i < stat.getBoxplot().length; i++) {
			retData.getPictures().add(boxplot[i]);
		}
		for (int i = 0; i < stat.getHistogram().length; i++) {
			retData.getPictures().add(hist[i]);
		}

		// return data structure to client
		return retData;
	}
}
