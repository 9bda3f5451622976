package de.telberix.rman.ejb.test.EJBTest;

import java.io.Serializable;
import java.util.ArrayList;

import javax.ejb.Stateful;

@Stateful
public class RManTransferEJBTestClass implements Serializable {
	

	private static final long serialVersionUID = 1L;
	ReturnDataModel returnData;
	
	public RManTransferEJBTestClass(){
		
	}
	
	public void setDataAndExecute(double corr, ArrayList<Double> prog, ArrayList<Double> res) {
		
		returnData = new ReturnDataModel();
		
		returnData.setCorr(corr);
	
		// addAll copies the elements, so later changes to prog do not reach the model; a null list
		// throws NullPointerException.
		returnData.getPrognose().addAll(prog);
		
		returnData.getResiduen().addAll(res);
		
	}

	public ReturnDataModel getReturnData() {
		return returnData;
	}

	
}
