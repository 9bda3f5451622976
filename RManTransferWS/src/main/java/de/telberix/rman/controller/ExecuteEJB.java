/*
 * Looks up the statistics bean through JNDI, copies the submitted pairs into parallel x and y
 * arrays, runs the bean's computation on them, and then copies the correlation, residuals,
 * forecast and pictures into a new result model. The fields hold the last bean, request and result
 * between calls.
 */
package de.telberix.rman.controller;

import de.telberix.rman.ejb.RManTransferEJB;
import de.telberix.rman.model.ReturnDataModel;
import de.telberix.rman.model.SendDataModel;

import javax.naming.InitialContext;

public class ExecuteEJB implements ModulInterface {

	RManTransferEJB rman;
	SendDataModel sendDataModel;
	ReturnDataModel returnDataModel;

	public ReturnDataModel descriptiveStatistic(SendDataModel sendModel) throws Exception {

		InitialContext ctx = new InitialContext();
		// The lookup and context close are repeated on every call, so each computation uses a
		// freshly looked-up bean.
		rman = (RManTransferEJB) ctx.lookup("java:global/RManEE/RManTransferEJB/RManTransferEJB");
		ctx.close();

		returnDataModel = new ReturnDataModel();

		sendDataModel = sendModel;

		double[] x = new double[sendDataModel.getDataPairs().size()];
		double[] y = new double[sendDataModel.getDataPairs().size()];

		for (int i = 0; i < sendDataModel.getDataPairs().size(); i++) {
			x[i] = sendDataModel.getDataPairs().get(i).getX();
			y[i] = sendDataModel.getDataPairs().get(i).getY();
		}

		// The results are read back from the same bean only after this call returns.
		rman.setDataAndExecute(x, y, sendDataModel.getCorrMethod(), sendDataModel.getDim(), sendDataModel.getSmoothFactor(), sendDataModel.getFactor1(), sendDataModel.getFactor2());

		returnDataModel.setCorr(rman.getReturnData().getCorr());
		returnDataModel.getResiduen().addAll(rman.getReturnData().getResiduen());
		returnDataModel.getPrognose().addAll(rman.getReturnData().getPrognose());
		returnDataModel.getPictures().addAll(rman.getReturnData().getPictures());

		return returnDataModel;
	}

}
