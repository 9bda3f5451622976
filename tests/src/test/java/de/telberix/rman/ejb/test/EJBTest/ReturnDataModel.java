/*
 * Result model of the test bean, holding one correlation and lists of residuals and fitted values,
 * without pictures. The getters create an empty list on first access. The setters replace a list
 * outright, and after a null is set the next get creates a new empty list.
 */
package de.telberix.rman.ejb.test.EJBTest;

import java.util.ArrayList;

public class ReturnDataModel {

	private double corr;
	private ArrayList<Double> residuen;
	private ArrayList<Double> prognose;

	public double getCorr() {
		return corr;
	}

	public void setCorr(double corr) {
		this.corr = corr;
	}

	public ArrayList<Double> getResiduen() {
		if(residuen == null){
			residuen = new ArrayList<Double>();
		}
		return residuen;
	}

	public void setResiduen(ArrayList<Double> residuen) {
		this.residuen = residuen;
	}

	public ArrayList<Double> getPrognose() {
		if(prognose == null){
			prognose = new ArrayList<Double>();
		}
		return prognose;
	}

	public void setPrognose(ArrayList<Double> prognose) {
		this.prognose = prognose;
	}

	
	
}
